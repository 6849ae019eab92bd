/*
 * Manages the survey lifecycle. Each shown survey is first saved as an EQSurveyORM record and then
 * announced with an ACTION_NEW_SURVEY broadcast. It is usually also watched by a
 * SurveyTimeoutManager held in timers under the record id. When an answer arrives through send, or
 * a timer fires, sendSurvey stops the timer and reloads the record. It then either dispatches a
 * survey KPI (OCM mode) or hands the survey to the consumer registered under the record's provider
 * name, and finally deletes the record. Cancel calls broadcast a CANCELED event, delete the
 * matching records and drop their timers, so the record id links the database, the timers map and
 * the broadcasts.
 */
package com.v3d.equalcore.internal.survey.service;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.AbstractManager;
import com.v3d.equalcore.BroadcastSender;
import com.v3d.equalcore.BundleBuilder;
import com.v3d.equalcore.ItemGroup;
import com.v3d.equalcore.KpiEnvelopeHandler;
import com.v3d.equalcore.KpiMessage;
import com.v3d.equalcore.LicenseManager;
import com.v3d.equalcore.OrmEntityMarker;
import com.v3d.equalcore.Matchable;
import com.v3d.equalcore.ManagerRegistry;
import com.v3d.equalcore.Condition;
import com.v3d.equalcore.SurveyListener;
import com.v3d.equalcore.SurveyItemSet;
import com.v3d.equalcore.SurveyTimeoutManager;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.data.EQQuestionAnswerData;
import com.v3d.equalcore.external.manager.survey.EQSurvey;
import com.v3d.equalcore.external.manager.survey.EQSurveyConsumer;
import com.v3d.equalcore.internal.database.dao.DaoFactory;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;
import com.v3d.equalcore.internal.kpi.survey.EQSurveyAnswerKpi;
import com.v3d.equalcore.internal.kpi.survey.EQSurveyKpi;
import com.v3d.equalcore.internal.kpi.survey.EQSurveyQuestionKpi;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class EQSurveyImplManager extends AbstractManager implements SurveyListener {

    /**
     * Consumers keyed by provider name; sendSurvey routes non-OCM results to the entry whose key
     * equals the stored record's provider name. Registration rejects null names or consumers and
     * names already present, so each key maps to exactly one consumer.
     */
    public final HashMap<String, EQSurveyConsumer> consumers = new HashMap<>();
    public final BroadcastSender broadcaster;
    public final Looper looper;
    public final LicenseManager dqaProvider;
    public final ManagerRegistry managerRegistry;
    /**
     * Created lazily by initTimeOutTimer with the looper given to the constructor, then shared by
     * every timer started afterwards.
     */
    public EQSurveyHandler timeoutListener;
    /**
     * Running timeout timers keyed by survey unique id, which is the id of the saved EQSurveyORM
     * record. Null until the first initTimeOutTimer call, so every reader checks for null before
     * use.
     */
    public HashMap<Integer, SurveyTimeoutManager> timers;

    public EQSurveyImplManager(Context context, ManagerRegistry managerRegistry, SurveyItemSet config, BroadcastSender broadcaster, Looper looper, LicenseManager licenseProvider) {
        super(context, config);
        this.managerRegistry = managerRegistry;
        this.broadcaster = broadcaster;
        this.looper = looper;
        // The license provider is used only to stamp the DQA id on survey KPIs.
        this.dqaProvider = licenseProvider;
    }

    @Override
    public String getName() {
        return "SURVEY";
    }

    /**
     * No work at start; the timers map and timeout listener are created on demand by
     * initTimeOutTimer.
     */
    @Override
    public void start() {

    }

    /**
     * Stopping leaves stored surveys and running timers untouched.
     */
    @Override
    public void stop(EQKpiEvents events) {

    }

    private void createTimeoutListener() {
        timeoutListener = new EQSurveyHandler(looper) {

            @Override
            public void onSurvey(EQSurveyImpl survey) {

                // A timer whose survey has no definition is ignored: nothing is broadcast,
                // forwarded or deleted.
                if (survey == null || survey.getSurvey() == null) {
                    return;
                }

                EQLog.d("V3D-EQ-SURVEY", "onTimeOutReached for survey : " + survey + " Unique id =  " + survey.getUniqueId());

                // Get DB object
                EQSurveyORM surveyInDB = null;
                try {
                    // The record is reloaded by unique id; when it is no longer stored, only the
                    // warning in the else branch is logged and no broadcast or consumer call
                    // happens.
                    surveyInDB = getSurveyStatic(EQSurveyImplManager.this, survey.getUniqueId());
                    // The definition is looked up again in the current configuration, by the
                    // survey id carried by the timer's survey.
                    Condition surveyConfig = ((SurveyItemSet) getManagerConfig(EQSurveyImplManager.this)).getItem(survey.getSurvey().getId());
                    if (surveyInDB != null) {
                        EQLog.i("V3D-EQ-SURVEY", "Got Survey Object from DB : " + surveyInDB);

                        // The forwarded survey is rebuilt from the stored survey id and request
                        // code plus that definition, not taken from the timer's object, and gets
                        // the record id as unique id so sendSurvey finds the same record.
                        EQSurveyImpl timedOutSurvey = new EQSurveyImpl(surveyInDB.getSurveyId(), new EQSurveyInternal(surveyConfig), surveyInDB.getRequestCode());
                        timedOutSurvey.setUniqueId(surveyInDB.getId());


                        // Notify the timeout
                        sendTimeout(EQSurveyImplManager.this, new SurveyEnvelope(timedOutSurvey, surveyInDB.getId()));

                        try {
                            // Forward the survey with the timeout state
                            sendSurvey(timedOutSurvey, 1, null);
                        } catch (EQFunctionalException e) {
                            // A functional failure from sendSurvey, such as the record being gone
                            // by then, is only logged.
                            EQLog.i("V3D-EQ-SURVEY", "Failed to send survey after timeout: " + e);
                        } finally {
                            // Remove from DB
                            removeSurveyStatic(EQSurveyImplManager.this, surveyInDB);
                        }
                    } else {
                        EQLog.w("V3D-EQ-SURVEY", "Failed to get Survey in DataBase that timedOut : " + survey.getSurvey().getId());
                    }
                } catch (EQTechnicalException e) {
                    // Technical failures, from the reload or from sendSurvey after the finally
                    // block, end the callback with a debug log.
                    EQLog.d("V3D-EQ-SURVEY", e.toString());
                }

            }
        };
    }

    /**
     * Start TimerManager
     */
    public final void initTimeOutTimer(EQService serviceAsked, long surveyWeight, EQSurveyImpl survey) {
        EQLog.v("V3D-EQ-SURVEY", "initTimeOutTimer");

        // The map and the listener are created on the first call and reused by all later timers.
        if (timers == null) {
            timers = new HashMap<>();
        }

        if (timeoutListener == null) {
            createTimeoutListener();
        }

        if (survey != null && survey.getSurvey() != null) {

            SurveyTimeoutManager timeoutManager = new SurveyTimeoutManager();

            // Event questionnaire timers use the fixed-date start, all others the plain one;
            // surveyWeight is the caller's timeoutInMillis for event questionnaires and the
            // configured weight for other surveys.
            if (serviceAsked != EQService.EVENT_QUESTIONNAIRE) {
                timeoutManager.startTimeOutTimer(timeoutListener, survey, surveyWeight);
            } else {
                timeoutManager.startTimeOutTimerAtFixedDate(timeoutListener, survey, surveyWeight);
            }


            // Keyed by unique id so sendSurvey and the cancel methods can stop it later; a second
            // timer for the same id replaces the map entry.
            timers.put(survey.getUniqueId(), timeoutManager);
        } else {
            // Without a survey or its definition no timer is started or stored.
            EQLog.w("V3D-EQ-SURVEY", "Can't start timer because of NPE");
        }
    }

    /**
     * Convert survey object to kpi object and dispatch it.
     */
    public final void fillSurveyKpi(EQSurveyImpl survey, EQSurveyORM surveyDB, String servicesInOCM) {
        EQLog.v("V3D-EQ-SURVEY", "fillSurveyKpi");
        // An empty survey produces no KPI and nothing is dispatched.
        if (!survey.isEmpty()) {
            EQSurveyKpi kpi = new EQSurveyKpi();
            kpi.setDqaId(dqaProvider.getDqaInfo().getDqaId());

            // count is each pair's position in the order getQuestionAnswers returns them, starting
            // at 0.
            int count = 0;
            for (EQQuestionAnswerData fillAnswer : survey.getQuestionAnswers()) {

                EQQuestionImpl question = fillAnswer.getQuestion();
                EQAnswerImpl answer = fillAnswer.getAnswer();

                // The answer text is its label unless a comment was entered, in which case the
                // comment is sent instead; e.g. a free-text answer with comment "slow" is recorded
                // as "slow".
                if (TextUtils.isEmpty(answer.getComment())) {
                    kpi.addQuestionsResponses(count,
                            new EQSurveyQuestionKpi(question.getId(), question.getLabel(),
                                    new EQSurveyAnswerKpi(answer.getId(), answer.getLabel(), answer.isFreeText())));
                } else {
                    kpi.addQuestionsResponses(count,
                            new EQSurveyQuestionKpi(question.getId(), question.getLabel(),
                                    new EQSurveyAnswerKpi(answer.getId(), answer.getComment(), answer.isFreeText())));
                }

                count++;
            }

            // Edit Scenario Id depending on survey source
            Long getScenarioId = surveyDB.getScenarioId();
            // A positive scenario id on the record wins, otherwise the survey's own is used;
            // createSurvey stores 0, so its records always take the value set on the survey
            // object.
            if (getScenarioId > 0) {
                kpi.setScenarioId(getScenarioId);
            } else {
                kpi.setScenarioId(survey.getScenarioId());
            }

            // Service, mode and survey id come from the stored record, not from the survey object.
            kpi.setService(surveyDB.getService());
            kpi.setServiceMode(surveyDB.getServiceMode());
            kpi.setSurveyId(surveyDB.getSurveyId());

            // Null leaves the KPI's OCM services unset, which is what fillSurveyKpiDefault relies
            // on.
            if (servicesInOCM != null) {
                kpi.setServicesInOcm(servicesInOCM);
            }
            EQLog.d("V3D-EQ-SURVEY", "Save Survey Kpi : " + kpi);


            Bundle b = new Bundle();
            // The KPI is flagged as not a result and handed to the manager registry for dispatch.
            b.putSerializable("isResult", Boolean.FALSE);
            KpiMessage message = new KpiMessage(kpi, b);
            KpiEnvelopeHandler.dispatchEnvelope(message, managerRegistry);
        } else {
            EQLog.d("V3D-EQ-SURVEY", "Survey Empty");
        }

    }

    /**
     * Send broadcast for Survey Available
     */
    public final void sendSurveyAvailable(SurveyEnvelope surveyEnvelope) {
        EQLog.d("V3D-EQ-SURVEY", "sendSurveyAvailable()");

        // The survey travels as a Parcelable and service and mode as enum ordinals, so receivers
        // need the same enum order. Only the three-argument SurveyEnvelope constructor sets
        // service and mode, and both ordinal calls need them non-null.
        broadcaster.sendBroadcastWithExtras(getContext(),
                "com.v3d.equalone.ACTION_NEW_SURVEY",
                new BundleBuilder()
                        .put("com.v3d.eqcore.equalone.EXTRA_SURVEY", (Parcelable) surveyEnvelope.getSurvey())
                        .put("com.v3d.eqcore.equalone.EXTRA_SERVICE", surveyEnvelope.getService().ordinal())
                        .put("com.v3d.eqcore.equalone.EXTRA_MODE", surveyEnvelope.getServiceMode().ordinal())
                        .getBundle());
    }

    /**
     * Delete Object from DataBase
     */
    public final void removeSurveyFromDB(EQSurveyORM surveyInDB) {
        EQLog.v("V3D-EQ-SURVEY", "removeSurveyFromDB");
        DaoFactory factory = managerRegistry.getDaoManager();
        try {
            // Failures are logged and swallowed, so callers carry on as if the delete had worked.
            factory.deleteFromDataBase(surveyInDB);
        } catch (Exception e) {
            EQLog.d("V3D-EQ-SURVEY", e.toString());
        }
    }

    public final void sendSurveyCancel(SurveyEnvelope surveyEnvelope) {
        EQLog.d("V3D-EQ-SURVEY", "sendSurveyCancel()");
        // The CANCELED event carries only the record id and request code, no survey object;
        // envelopes come from the (uniqueId, requestCode) constructor.
        broadcaster.sendBroadcastWithExtras(getContext(),
                "com.v3d.equalone.ACTION_SURVEY_EVENT",
                new BundleBuilder()
                        .put("com.v3d.eqcore.equalone.EXTRA_SURVEY", surveyEnvelope.getUniqueId())
                        .put("com.v3d.eqcore.equalone.EXTRA_REQUEST_CODE", surveyEnvelope.getRequestCode())
                        .put("com.v3d.eqcore.equalone.EXTRA_EVENT", "CANCELED")
                        .getBundle());
    }

    public final void saveSurveyToDB(EQSurveyORM objectToSave) throws EQTechnicalException {

        DaoFactory factory = managerRegistry.getDaoManager();
        EQLog.v("V3D-EQ-SURVEY", "saveSurveyToDB : " + objectToSave);
        try {
            // Any DAO failure is rethrown as code 7000, which aborts the show and create calls
            // before a survey object, timer or broadcast exists.
            factory.saveToDataBase(objectToSave);
        } catch (Exception e) {
            EQLog.d("V3D-EQ-SURVEY", e.toString());
            throw new EQTechnicalException(7000, "Failed to save survey to DataBase", e);
        }
    }

    public final void sendSurveyTimeout(SurveyEnvelope surveyEnvelope) {
        EQLog.d("V3D-EQ-SURVEY", "sendSurveyTimeout()");
        // Uses the same action as cancellation, told apart by EXTRA_EVENT; no request code is sent
        // with a timeout.
        broadcaster.sendBroadcastWithExtras(getContext(),
                "com.v3d.equalone.ACTION_SURVEY_EVENT",
                new BundleBuilder().
                        put("com.v3d.eqcore.equalone.EXTRA_SURVEY", surveyEnvelope.getUniqueId())
                        .put("com.v3d.eqcore.equalone.EXTRA_EVENT", "TIMEOUT")
                        .getBundle());
    }

    public final EQSurveyORM getSurveyFromDB(int id) throws EQTechnicalException {
        EQLog.v("V3D-EQ-SURVEY", "getSurveyFromDB");
        DaoFactory factory = managerRegistry.getDaoManager();
        EQSurveyORM objectToReturn;

        try {
            // Callers treat a null result as a survey that is no longer stored; DAO exceptions
            // become code 7000.
            objectToReturn = (EQSurveyORM) factory.getTechnicalForId(EQSurveyORM.class, id);
        } catch (Exception e) {
            EQLog.d("V3D-EQ-SURVEY", e.toString());
            throw new EQTechnicalException(7000, "Failed to get Survey from DataBase : ", e);
        }

        return objectToReturn;
    }

    // -------------- APIS

    /**
     * Cancel the Surveys of the given service which are waiting in Database
     */
    public void cancelSurveyForService(EQService serviceToStop) throws EQTechnicalException {
        EQLog.d("V3D-EQ-SURVEY", "cancelSurveyForService : " + serviceToStop);

        DaoFactory factory = managerRegistry.getDaoManager();
        List<OrmEntityMarker> surveyListFromDB;
        try {
            // Retrieve objects stored in DB
            surveyListFromDB = factory.getFromDataBase(EQSurveyORM.class);

            // For all surveys in DB with service to stop
            for (OrmEntityMarker survey : surveyListFromDB) {
                final EQSurveyORM eqSurvey = (EQSurveyORM) survey;
                if (eqSurvey.getService() == serviceToStop) {
                    // Each match is announced as CANCELED before its record is deleted.
                    sendSurveyCancel(new SurveyEnvelope(eqSurvey.getId(), eqSurvey.getRequestCode()));
                    factory.deleteFromDataBase(survey);

                    // Then kill the Timeout timer for the concerned surveyWorker

                    if (timers != null) {

                        // The timer entry is removed from a copy that then replaces the field,
                        // leaving the previous map object unchanged; the alarm is stopped through
                        // cancelTimeoutAlarm.
                        HashMap<Integer, SurveyTimeoutManager> timersLeft = new HashMap<>(timers);

                        if (timersLeft.containsKey(((EQSurveyORM) survey).getId())) {
                            timersLeft.get(((EQSurveyORM) survey).getId()).cancelTimeoutAlarm();
                            timersLeft.remove(((EQSurveyORM) survey).getId());
                        }
                        timers = timersLeft;
                    } else {
                        // With no timers map a match is only logged; its record has already been
                        // deleted.
                        EQLog.w("V3D-EQ-SURVEY", "Tried to cancel EventQuestionnaire Surveys while none was already registered");
                    }

                }
            }
        } catch (Exception e) {
            // Any exception, including one from a broadcast or delete midway, stops the loop;
            // matches already handled stay cancelled and the error is rethrown as code 7000.
            EQLog.d("V3D-EQ-SURVEY", "Can't cancel surveys from DB : " + e);
            throw new EQTechnicalException(7000, "Failed to cancel survey %s", e);
        }

    }

    /**
     * Register a surveyWorker consumer.
     *
     * @param providerName Name of the provider
     * @param provider     Callback interface
     * @return TRUE in the case of a successful registration
     */
    public boolean registerSurveyConsumer(String providerName, EQSurveyConsumer provider) throws EQFunctionalException {
        EQLog.d("V3D-EQ-SURVEY", "addSurveyConsumerInterface()");

        // Null arguments raise IllegalArgumentException, not a functional error.
        if (providerName == null || provider == null) {
            EQLog.w("V3D-EQ-SURVEY", "Null params, don't add survey consumer");
            throw new IllegalArgumentException();
        }

        // A name already present throws 11006 and keeps the existing consumer, so a name must be
        // unregistered before it can be registered again.
        if (consumers.containsKey(providerName)) {
            EQLog.d("V3D-EQ-SURVEY", "Provider already registered : " + providerName);
            throw new EQFunctionalException(11006, "EQSurveyConsumerInterface already registered in EQSurveyService");
        } else {
            EQLog.d("V3D-EQ-SURVEY", "Add New Survey ConsumerInterface : " + providerName);
            consumers.put(providerName, provider);
        }

        // Returns true on every path that does not throw.
        return true;
    }

    /**
     * Unregisters a previously registered surveyWorker consumer.
     *
     * @param providerName The name of the provider to unregister
     * @return TRUE in case of successful unregistration
     */
    public boolean unregisterSurveyConsumer(String providerName) throws EQFunctionalException {
        EQLog.d("V3D-EQ-SURVEY", "unregisterSurveyConsumerInterface()");

        // An empty registry and an unknown name both throw 11007; a null name always reaches the
        // unknown case because registration never stores a null key.
        if (consumers.isEmpty()) {
            EQLog.w("V3D-EQ-SURVEY", "No SurveyConsumerInterface found to be unregistered");
            throw new EQFunctionalException(11007, "No EQSurveyConsumerInterface registered");
        }

        Set<String> surveyProviders = consumers.keySet();


        if (surveyProviders.contains(providerName)) {
            consumers.remove(providerName);
        } else {
            EQLog.w("V3D-EQ-SURVEY", "No SurveyConsumerInterfaces found for provider : " + providerName);
            throw new EQFunctionalException(11007, "No EQSurveyConsumerInterface found for provider : " + providerName);
        }

        return true;
    }

    /**
     * Cancel an Event Questionnaire Survey which is waiting in Database
     */
    public void cancelEventQuestionnaireSurvey(int eqServiceUniqueId) throws Exception {
        EQLog.d("V3D-EQ-SURVEY", "cancelEventQuestionnaireSurvey : " + eqServiceUniqueId);

        DaoFactory factory = managerRegistry.getDaoManager();
        List<OrmEntityMarker> surveyListFromDB;
        try {
            // Retrieve objects stored in DB
            surveyListFromDB = factory.getFromDataBase(EQSurveyORM.class);

            // For all event questionnaire surveys in DB with the given request code
            for (OrmEntityMarker survey : surveyListFromDB) {

                if (((EQSurveyORM) survey).getService() == EQService.EVENT_QUESTIONNAIRE) {
                    // eqServiceUniqueId is compared with the stored request code, not the record
                    // id; every event questionnaire record sharing that request code is cancelled.
                    if (eqServiceUniqueId == ((EQSurveyORM) survey).getRequestCode()) {
                        EQLog.d("V3D-EQ-SURVEY", "send cancel Event Questionnaire survey");
                        sendSurveyCancel(new SurveyEnvelope(((EQSurveyORM) survey).getId(), ((EQSurveyORM) survey).getRequestCode()));
                        factory.deleteFromDataBase(survey);

                        // Then kill the Timeout timer for the concerned surveyWorker

                        if (timers != null) {

                            HashMap<Integer, SurveyTimeoutManager> timersLeft = new HashMap<>(timers);

                            if (timersLeft.containsKey(((EQSurveyORM) survey).getId())) {
                                timersLeft.get(((EQSurveyORM) survey).getId()).cancelTimeoutAlarm();
                                timersLeft.remove(((EQSurveyORM) survey).getId());
                            }
                            timers = timersLeft;
                        } else {
                            EQLog.w("V3D-EQ-SURVEY", "Tried to cancel EventQuestionnaire Surveys while none was already registered");
                        }

                    }

                }

            }
        } catch (SQLException e) {
            // Only SQLException is wrapped as code 7000; other exceptions propagate unchanged
            // through the throws clause.
            EQLog.d("V3D-EQ-SURVEY", "Can't cancel surveys from DB : " + e);
            throw new EQTechnicalException(7000, "Failed to cancel survey %s", e);
        }

    }


    /**
     * Saves and sends a new Survey for Event Questionnaire Use.
     *
     * @param scenarioId  id of scenario
     * @param requestCode request code of the survey
     * @param provider    name of the provider requesting the survey
     */
    public void showEventQuestionnaireSurvey(ItemGroup eventQuestionnaire, long scenarioId,
                                             int requestCode, String provider, long timeoutInMillis) throws EQTechnicalException {
        EQLog.d("V3D-EQ-SURVEY", "showEvenQuestionnaireSurvey asked by provider : " + provider);

        EQService serviceAsked = EQService.EVENT_QUESTIONNAIRE;
        // Event questionnaires are always stored in SSM mode, so sendSurvey hands their results to
        // a consumer rather than building a KPI.
        EQServiceMode mode = EQServiceMode.SSM;

        // Save object
        EQSurveyORM objectSaved = new EQSurveyORM(serviceAsked, mode, scenarioId, eventQuestionnaire.getType(), provider);
        objectSaved.setRequestCode(requestCode);
        // Saved first: the record id read below becomes the unique id that keys the timer and the
        // later database lookup in sendSurvey.
        saveSurveyToDB(objectSaved);


        // Send survey
        EQSurveyImpl surveyToSend = new EQSurveyImpl(objectSaved.getSurveyId(), new EQSurveyInternal(((SurveyItemSet) getConfig()).getItem(eventQuestionnaire.getType())), requestCode);
        surveyToSend.setScenarioId(objectSaved.getScenarioId());
        surveyToSend.setUniqueId(objectSaved.getId());
        surveyToSend.setEventQuestionnaireIdentifier(eventQuestionnaire.getKind());

        // Start Timeout
        if (timeoutInMillis > 0) {
            initTimeOutTimer(serviceAsked, timeoutInMillis, surveyToSend);
        }

        sendSurveyAvailable(new SurveyEnvelope(serviceAsked, mode, surveyToSend));
    }

    /**
     * Saves and sends a new Survey.
     *
     * @param service     service from where the survey was requested
     * @param scenarioId  id of scenario
     * @param surveyId    survey to show
     * @param provider    name of the provider requesting the survey
     * @param requestCode request code of the survey
     */
    public void showSurvey(EQService service, EQServiceMode mode, Long scenarioId, int surveyId, int requestCode, String provider) throws EQTechnicalException {
        EQLog.d("V3D-EQ-SURVEY", "showSurvey asked by provider : " + provider);

        // Save object
        EQSurveyORM objectSaved = new EQSurveyORM(service, mode, scenarioId, surveyId, provider);
        objectSaved.setRequestCode(requestCode);

        Condition surveyConfig = null;

        // A missing definition is only logged here.
        if (((SurveyItemSet) getConfig()).getItem(surveyId) != null) {
            surveyConfig = ((SurveyItemSet) getConfig()).getItem(surveyId);
        } else {
            EQLog.w("V3D-EQ-SURVEY", "Failed to get Survey Configuration for TBQ");
        }

        // The record is saved even without a definition; in that case no survey is built, no timer
        // started and nothing broadcast, and the record stays until a cancel call removes it.
        saveSurveyToDB(objectSaved);

        if (surveyConfig != null) {

            // Send survey
            EQSurveyImpl surveyToSend = new EQSurveyImpl(objectSaved.getSurveyId(), new EQSurveyInternal(surveyConfig), requestCode);
            surveyToSend.setUniqueId(objectSaved.getId());

            // TICKET surveys never time out; all other services time out after the configured
            // weight.
            if (service != EQService.TICKET) {
                initTimeOutTimer(service, surveyConfig.getWeight(), surveyToSend);
            }
            surveyToSend.setScenarioId(objectSaved.getScenarioId());
            sendSurveyAvailable(new SurveyEnvelope(service, mode, surveyToSend));

        }

    }


    /**
     * Saves and sends a new Survey.
     *
     * @param service  service from where the survey was requested
     * @param surveyId survey to show
     * @param provider name of the provider requesting the survey
     * @return the survey sent, or null when no configuration exists for it
     */
    public EQSurveyImpl createSurvey(EQService service, EQServiceMode mode, int surveyId, String provider) throws EQTechnicalException {

        // Save object
        EQSurveyORM objectSaved = new EQSurveyORM(service, mode, 0L, surveyId, provider);
        // Request code is derived from the survey id: survey 12 gets 1012.
        int requestCode = surveyId + 1000;
        objectSaved.setRequestCode(requestCode);
        saveSurveyToDB(objectSaved);

        EQSurveyImpl surveyToSend = null;

        Condition surveyConfig = ((SurveyItemSet) getConfig()).getItem(surveyId);

        // Without a definition the record remains saved, no broadcast is sent and null is
        // returned.
        if (surveyConfig != null) {

            // Send survey
            surveyToSend = new EQSurveyImpl(objectSaved.getSurveyId(), new EQSurveyInternal(surveyConfig), requestCode);
            surveyToSend.setUniqueId(objectSaved.getId());

            if (service != EQService.TICKET) {
                initTimeOutTimer(service, surveyConfig.getWeight(), surveyToSend);
            }

            sendSurveyAvailable(new SurveyEnvelope(service, mode, surveyToSend));

        }


        return surveyToSend;
    }

    /**
     * Request to send a survey.
     *
     * @param survey survey to send
     */
    @Override
    public void send(EQSurvey survey, String serviceInOCM) throws EQFunctionalException, EQTechnicalException {

        EQLog.v("V3D-EQ-SURVEY", "send(" + survey + ")");

        // Only EQSurveyImpl instances are accepted; a scenario id of zero or less is refused
        // before any timer or record is touched.
        EQSurveyImpl surveyImpl = (EQSurveyImpl) survey;
        if (surveyImpl.getScenarioId() <= 0) {
            throw new EQTechnicalException(Integer.MAX_VALUE, "This survey haven't scenario ID");
        }

        sendSurvey(surveyImpl, surveyImpl.isCompleted() ? 0 : 2, serviceInOCM);

    }

    /**
     * Stops the survey timer, then saves the survey as kpi in OCM mode or sends it to its survey consumer.
     */
    public boolean sendSurvey(EQSurveyImpl survey, int state, String serviceInOCM) throws EQFunctionalException, EQTechnicalException {

        if (survey == null) {
            EQLog.w("V3D-EQ-SURVEY", "Try to save Survey with null value");
            throw new EQFunctionalException(11000, "Try to save Survey with null value");
        }

        EQLog.v("V3D-EQ-SURVEY", "sendSurvey : " + survey + " ; is complete : " + survey.isCompleted());

        // Both timer forms are cancelled and the entry removed before the record is read, so the
        // map no longer holds a timer for an answered survey.
        if (timers != null && timers.get(survey.getUniqueId()) != null) {
            timers.get(survey.getUniqueId()).cancelTimeOutTimer();

            timers.get(survey.getUniqueId()).cancelTimeoutAlarm();

            timers.remove(survey.getUniqueId());
        }


        // Get DB object
        EQSurveyORM surveyDB = getSurveyFromDB(survey.getUniqueId());
        EQLog.v("V3D-EQ-SURVEY", "Survey DB Object = " + surveyDB);

        if (surveyDB != null) {

            // OCM records become a KPI with no consumer call; any other mode goes to a registered
            // consumer.
            if (surveyDB.getServiceMode() == EQServiceMode.OCM) {
                // Send Kpi, no listener
                fillSurveyKpi(survey, surveyDB, serviceInOCM);
            } else {

                // We consider this scenario as finished and send corresponding to caller ,
                if (surveyDB.getProviderName() != null) {

                    // A missing consumer is only logged; the survey is then delivered to no one.
                    if (consumers.isEmpty()) {
                        EQLog.w("V3D-EQ-SURVEY", "No SurveyConsumerInterfaces found to send surveyWorker");
                    } else {
                        Set<String> surveyProviders = consumers.keySet();

                        if (surveyProviders.contains(surveyDB.getProviderName())) {
                            EQSurveyConsumer provider = consumers.get(surveyDB.getProviderName());
                            // state is passed through unchanged: 0 completed, 2 not completed from
                            // send, 1 from a timeout.
                            provider.onReceiveSurvey(survey, surveyDB, state);
                        } else {
                            EQLog.w("V3D-EQ-SURVEY", "No SurveyConsumerInterfaces found for provider : " + surveyDB.getProviderName());
                        }
                    }


                } else {
                    EQLog.w("V3D-EQ-SURVEY", "No Provider linked to this DB Object");
                }
            }


            // The record is deleted in every found case, whether or not a consumer received it, so
            // a second send for the same unique id fails with 11005.
            removeSurveyFromDB(surveyDB);

        } else {
            EQLog.w("V3D-EQ-SURVEY", "Failed to get EQSurveyORM from DataBase");
            throw new EQFunctionalException(11005, "Survey not found into DataBase, maybe already answered or timeout");
        }

        return true;

    }

    public void fillSurveyKpiDefault(EQSurveyImpl survey, EQSurveyORM surveyDB) {
        // Builds the KPI without an OCM services value.
        fillSurveyKpi(survey, surveyDB, null);
    }

    /**
     * Broadcast carrier whose three constructors each fill a different subset; fields a
     * constructor leaves alone stay null or 0. (service, mode, survey) feeds sendSurveyAvailable,
     * (survey, uniqueId) sendSurveyTimeout and (uniqueId, requestCode) sendSurveyCancel.
     */
    public class SurveyEnvelope implements Serializable {

        public EQService service;
        public EQServiceMode mode;
        public EQSurvey survey;
        public int uniqueId;
        public int requestCode;

        public SurveyEnvelope(EQService service, EQServiceMode mode, EQSurvey survey) {
            this.service = service;
            this.mode = mode;
            this.survey = survey;
        }

        public int getRequestCode() {
            return requestCode;
        }

        public SurveyEnvelope(EQSurvey survey, int uniqueId) {
            this.survey = survey;
            this.uniqueId = uniqueId;
        }

        public SurveyEnvelope(int uniqueId, int requestCode) {
            this.uniqueId = uniqueId;
            this.requestCode = requestCode;
        }

        public EQServiceMode getServiceMode() {
            return mode;
        }

        public int getUniqueId() {
            return uniqueId;
        }

        public EQSurvey getSurvey() {
            return survey;
        }

        public EQService getService() {
            return service;
        }
    }

    /**
     * Allows to remove objects from DB
     */
    public static void removeSurveyStatic(EQSurveyImplManager item, EQSurveyORM emptySurvey) {
        // Lets the timeout listener reach the instance method; delete failures are swallowed
        // there.
        item.removeSurveyFromDB(emptySurvey);
    }


    /**
     * Send Timeout objects
     */
    public static void sendTimeout(EQSurveyImplManager item, SurveyEnvelope timedOutSurvey) {
        // The envelope only needs its unique id set, which is all sendSurveyTimeout reads.
        item.sendSurveyTimeout(timedOutSurvey);
    }

    /**
     * Get survey from DB
     */
    public static EQSurveyORM getSurveyStatic(EQSurveyImplManager item, int id) throws EQTechnicalException {
        // Keeps getSurveyFromDB's null result and code 7000 wrapping unchanged.
        return item.getSurveyFromDB(id);
    }


    public static Matchable getManagerConfig(EQSurveyImplManager item) {
        // Returned as Matchable; the timeout listener casts it to SurveyItemSet before looking up
        // a definition.
        return item.getConfig();
    }


}
