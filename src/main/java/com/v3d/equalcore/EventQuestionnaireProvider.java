/*
 * Handles event questionnaire surveys for the survey manager. start registers this object as a
 * survey consumer under getProviderId, and stop unregisters it under the same key. Both start and
 * stop cancel any pending EVENT_QUESTIONNAIRE surveys. When a survey comes back through
 * onReceiveSurvey, answerQuestionnaire runs. It merges the follow-up counter with the config,
 * sends the questionnaire status and the survey KPI, marks the questionnaire as answered in the
 * follow-up wrapper, and saves that wrapper.
 */
package com.v3d.equalcore;

import android.content.Context;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.survey.EQSurveyConsumer;
import com.v3d.equalcore.internal.enums.EQServiceFactory;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.services.event.questionnaire.followup.FollowUpEventQuestionnaireWrapper;
import com.v3d.equalcore.internal.survey.service.EQSurveyImpl;
import com.v3d.equalcore.internal.survey.service.EQSurveyImplManager;
import com.v3d.equalcore.internal.survey.service.EQSurveyORM;

public class EventQuestionnaireProvider extends AbstractManager implements EQSurveyConsumer {

    /**
     * Holds follow-up questionnaire state. It is obtained from the WrappedTask passed to the
     * constructor.
     */
    public final FollowUpQuestionnaireCounter wrapperFactory;

    /**
     * Sends the questionnaire status and survey KPIs. It is built from both registries given to
     * the constructor.
     */
    public final SurveyKpiSender followUpSaver;

    public final ManagerRegistry surveyManager;

    public EventQuestionnaireProvider(Context context, EventQuestionnaireConfig config, ManagerRegistry providerReg, KpiProviderHost providerRegistry, WrappedTask task) {
        super(context, config);
        this.surveyManager = providerReg;
        this.wrapperFactory = task.getTask();
        this.followUpSaver = new SurveyKpiSender(providerReg, providerRegistry);
    }

    /**
     * The wrapper is loaded once and merged with the current config before the questionnaire is
     * marked answered. Saving it last stores both the merge and the answered flag together.
     */
    public final void answerQuestionnaire(EQSurveyImpl surveyWorker, EQSurveyORM parent, int status) {
        int eventQuestionnaireId = surveyWorker.getEventQuestionnaireIdentifier();
        FollowUpEventQuestionnaireWrapper localWrapper = this.wrapperFactory.getWrapper();
        this.wrapperFactory.mergeCounter((EventQuestionnaireConfig) getConfig(), localWrapper);
        // The status sent here is the value chosen by onReceiveSurvey, not the status the survey
        // arrived with.
        this.followUpSaver.sendQuestionnaireStatus(parent.getScenarioId().longValue(), status);
        this.followUpSaver.sendSurveyKpi(surveyWorker, parent);
        localWrapper.setAnswered(eventQuestionnaireId);
        this.wrapperFactory.save(localWrapper);
    }

    @Override
    public void onReceiveSurvey(EQSurveyImpl sw, EQSurveyORM parent, int status) {
        // If either argument is null, the only action is a warning log, and nothing is sent or
        // saved.
        if ((parent != null) && (sw != null)) {
            EQLog.v("V3D-EQ-EVENT-QUEST", "onReceiveSurvey(ORM survey id:" + parent.getId() + ", status:" + status + ")");
            EQLog.v("V3D-EQ-EVENT-QUEST", "SurveyWorker(survey id:" + sw.getSurvey().getId() + " (" + sw.getSurveyLabel() + "), event questionnaire id: " + sw.getEventQuestionnaireIdentifier() + ")");

            EQLog.v("V3D-EQ-EVENT-QUEST", "onReceiveSurveyAnswer(" + sw.getRequestCode() + ")");

            // Incoming status 2 is forwarded as 5, and status 0 is forwarded as 1. Any other
            // status is only logged, so no KPI is sent and the wrapper is not updated.
            switch (status) {
                case 2:
                    answerQuestionnaire(sw, parent, 5);
                    break;

                case 0:
                    answerQuestionnaire(sw, parent, 1);
                    break;

                default:
                    EQLog.w("V3D-EQ-EVENT-QUEST", "Receive survey with status " + status);

            }

        } else {
            EQLog.w("V3D-EQ-EVENT-QUEST", "Try to save Kpi without Informations");
        }
    }

    @Override
    public void start() {
        EQLog.i("V3D-EQ-EVENT-QUEST", "start()");
        EQSurveyImplManager surveyManager = this.surveyManager.getSurveyManager();

        try {
            // A failed registration is only logged, and start still goes on to cancel pending
            // surveys.
            surveyManager.registerSurveyConsumer(getProviderIdentifier(), this);
        } catch (EQFunctionalException eq) {
            EQLog.d("V3D-EQ-EVENT-QUEST", "Can't add surveyConsumerInterface : " + eq);
        }

        try {
            // Pending event questionnaire surveys are cleared at start, so none left over from an
            // earlier run stay queued.
            surveyManager.cancelSurveyForService(EQService.EVENT_QUESTIONNAIRE);
        } catch (EQTechnicalException eq) {
            EQLog.i("V3D-EQ-EVENT-QUEST", "Can't cancel surveys from DB : %s" + eq);
        }

    }

    @Override
    public void stop(EQKpiEvents eventRegistry) {
        EQLog.i("V3D-EQ-EVENT-QUEST", "stop()");
        EQSurveyImplManager surveyManager = this.surveyManager.getSurveyManager();

        try {
            // Cancels pending surveys first and unregisters afterwards. Each step has its own try,
            // so a failure in one does not prevent the other.
            surveyManager.cancelSurveyForService(EQService.EVENT_QUESTIONNAIRE);
        } catch (EQTechnicalException error) {
            EQLog.i("V3D-EQ-EVENT-QUEST", "Can't cancel surveys from DB : " + error);
        }

        try {
            surveyManager.unregisterSurveyConsumer(getProviderIdentifier());
        } catch (EQFunctionalException error) {
            EQLog.d("V3D-EQ-EVENT-QUEST", error.getMessage());
        }

    }

    @Override
    public String getName() {
        return "EventQuestionnaires";
    }

    @Override
    public String getProviderIdentifier() {
        return getProviderId();
    }

    /**
     * Static so the key can be read without an instance. getProviderIdentifier returns it, which
     * makes registration and unregistration use the same configured name.
     */
    public static String getProviderId() {
        return EQServiceFactory.fromService(EQService.EVENT_QUESTIONNAIRE).getConfigName();
    }

}
