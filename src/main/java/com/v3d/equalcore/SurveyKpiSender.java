/*
 * Builds survey-related KPIs and sends each one through KpiEnvelopeHandler to the ManagerRegistry,
 * wrapped in a KpiMessage whose bundle sets isResult to false. There are three paths: a
 * questionnaire status event filled with base and end data from the event log, a survey KPI
 * carrying the answers of a completed survey, and a bare survey KPI built from a survey id and
 * request id alone.
 */
package com.v3d.equalcore;

import android.os.Bundle;
import android.text.TextUtils;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.data.EQQuestionAnswerData;
import com.v3d.equalcore.internal.kpi.base.EventQuestionnaireKpi;
import com.v3d.equalcore.internal.kpi.survey.EQSurveyAnswerKpi;
import com.v3d.equalcore.internal.kpi.survey.EQSurveyKpi;
import com.v3d.equalcore.internal.kpi.survey.EQSurveyQuestionKpi;
import com.v3d.equalcore.internal.survey.service.EQAnswerImpl;
import com.v3d.equalcore.internal.survey.service.EQQuestionImpl;
import com.v3d.equalcore.internal.survey.service.EQSurveyImpl;
import com.v3d.equalcore.internal.survey.service.EQSurveyORM;

public class SurveyKpiSender {

    public final ManagerRegistry kpiSender;
    public final KpiProviderHost eventLog;

    public SurveyKpiSender(ManagerRegistry pSender, KpiProviderHost pEventLog) {

        this.kpiSender = pSender;
        this.eventLog = pEventLog;
    }

    public void sendQuestionnaireStatus(long pTimestamp, int pStatus) {

        EventQuestionnaireKpi lEventQuestionnaireKpi = new EventQuestionnaireKpi(EQServiceMode.SSM);
        // The timestamp is passed both as the KPI time and in the scenario id position, with step
        // position 0.
        KpiManager.getInstance().fillBaseIndexedKpi(lEventQuestionnaireKpi, pTimestamp, pTimestamp, 0, eventLog);
        lEventQuestionnaireKpi.mEventQuestionnaireKpiPart.setEndId(pStatus);
        KpiManager.getInstance().populateEndKpi(lEventQuestionnaireKpi, eventLog);

        EQLog.i("V3D-EQ-EVENT-QUEST", "KPI: " + lEventQuestionnaireKpi + " status: " + pStatus);

        Bundle lBundle = new Bundle();
        lBundle.putSerializable("isResult", false);

        KpiEnvelopeHandler.dispatchEnvelope(new KpiMessage(lEventQuestionnaireKpi, lBundle), kpiSender);
    }

    /**
     * Answers are added only when the survey is completed; an incomplete survey still sends a KPI
     * with scenario, service, mode and survey id but no responses.
     */
    public void sendSurveyKpi(EQSurveyImpl answeredSurvey, EQSurveyORM lEqSurveyOrm) {
        EQLog.v("V3D-EQ-EVENT-QUEST", "sendSurveyKPI");

        EQSurveyKpi lEqSurveyKpi = new EQSurveyKpi();

        // i counts answered questions and gives each response its position, starting at 0 in the
        // order getQuestionAnswers returns them.
        int i = 0;
        if (answeredSurvey.isCompleted()) {
            for (EQQuestionAnswerData qa : answeredSurvey.getQuestionAnswers()) {
                EQQuestionImpl question =  qa.getQuestion();
                EQAnswerImpl answer =  qa.getAnswer();

                // The answer text is the label when the comment is null or empty, else the
                // comment: label "Yes" with comment "too slow" sends "too slow".
                if(TextUtils.isEmpty(answer.getComment()))
                    lEqSurveyKpi.addQuestionsResponses(i, new EQSurveyQuestionKpi(question.getId(), question.getLabel(), new EQSurveyAnswerKpi(answer.getId(), answer.getLabel(), answer.isFreeText()))) ;
                else {
                    lEqSurveyKpi.addQuestionsResponses(i, new EQSurveyQuestionKpi(question.getId(), question.getLabel(), new EQSurveyAnswerKpi(answer.getId(), answer.getComment(), answer.isFreeText()))) ;

                }
                i++;

            }
        }
        // Scenario id, service and mode come from the stored survey record, and the survey id from
        // the answered survey.
        lEqSurveyKpi.setScenarioId(lEqSurveyOrm.getScenarioId());
        lEqSurveyKpi.setService(lEqSurveyOrm.getService());
        lEqSurveyKpi.setServiceMode(lEqSurveyOrm.getServiceMode());
        lEqSurveyKpi.setSurveyId(answeredSurvey.getSurvey().getId());

        EQLog.d("V3D-EQ-EVENT-QUEST", "Save Survey Kpi : " + lEqSurveyKpi);

        Bundle lBundle = new Bundle();
        lBundle.putSerializable("isResult", false);

        KpiEnvelopeHandler.dispatchEnvelope(new KpiMessage(lEqSurveyKpi, lBundle), kpiSender);
    }

    /**
     * Sends a survey KPI with no responses and no base or end data, under the event questionnaire
     * service in SSM mode, with pRequestId as its scenario id.
     */
    public void sendSurveyKpiForId(int pSurveyId, long pRequestId) {
        EQLog.v("V3D-EQ-EVENT-QUEST", "sendSurveyKPI");

        EQSurveyKpi lEqSurveyKpi = new EQSurveyKpi();
        lEqSurveyKpi.setScenarioId(pRequestId);
        lEqSurveyKpi.setService(EQService.EVENT_QUESTIONNAIRE);
        lEqSurveyKpi.setServiceMode(EQServiceMode.SSM);
        lEqSurveyKpi.setSurveyId(pSurveyId);

        EQLog.d("V3D-EQ-EVENT-QUEST", "Save Survey Kpi : " + lEqSurveyKpi);

        Bundle lBundle = new Bundle();
        lBundle.putSerializable("isResult", false);

        KpiEnvelopeHandler.dispatchEnvelope(new KpiMessage(lEqSurveyKpi, lBundle), kpiSender);
    }
}
