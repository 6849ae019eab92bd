/*
 * Converts a survey KPI to and from the top-level Kpi protobuf message. It fills the shared header
 * fields itself: identifier, scenario time, type, agent time zone and mode. On the way out it
 * hands the survey body to SurveyPojoAdapter. On the way back it rebuilds the header and decodes
 * the answers inline into the same question-map layout that SurveyPojoAdapter produces. The
 * scenario id is sent in seconds and multiplied back to milliseconds when read.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.enums.EQServiceFactory;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;
import com.v3d.equalcore.internal.kpi.survey.EQSurveyAnswerKpi;
import com.v3d.equalcore.internal.kpi.survey.EQSurveyKpi;
import com.v3d.equalcore.internal.kpi.survey.EQSurveyQuestionKpi;

import fr.v3d.model.proto.Kpi;
import fr.v3d.model.proto.SurveyAnswers;

import java.util.HashMap;
import java.util.TimeZone;

public class SurveyKpiPojoAdapter
        implements KpiPartProtoAdapter<EQSurveyKpi, Kpi> {

    @Nullable
     @Override
    public Kpi generateProtocolBufferFromKpi(@Nullable EQSurveyKpi kpi) {
        if (kpi != null) {
            Kpi.Builder kpiBuilder = new Kpi.Builder();

            // The scenario id is normalized to seconds twice: once wrapped for scenario_id and
            // once as a raw Long for timestamp_agent, so both fields carry the same number. The
            // time zone is the device default at the moment of encoding.
            kpiBuilder
                    .v3d_id(ProtocolBufferWrapper.getValue(kpi.getDqaId()))
                    .scenario_id(ProtocolBufferWrapper.getValue(getScenarioIdInSeconds(kpi.getScenarioId())))
                    .timestamp_agent(getScenarioIdInSeconds(kpi.getScenarioId()))
                    .kpi_type(kpi.getServiceName())
                    .timezone_agent(ProtocolBufferWrapper.getValue(TimeZone.getDefault().getID()))
                    .mode_id(ProtocolBufferWrapper.getValue(EQServiceFactory.fromMode(kpi.getServiceMode()).getKey()))
                    .survey(new SurveyPojoAdapter().generateProtocolBufferFromKpi(kpi))
            ;

            return kpiBuilder.build();
        }

        return null;
    }

    @NonNull
    @Override
    public EQSurveyKpi generateKpiFromProtocolBuffer(@Nullable Kpi kpiProto) {
        EQSurveyKpi kpi = new EQSurveyKpi();

        if (kpiProto != null) {
            kpi.setDqaId(ProtocolBufferWrapper.getValue(kpiProto.v3d_id));

            // Seconds are turned back into milliseconds, so the sub-second part is lost on a round
            // trip: 1700000000123 is sent as 1700000000 and read back as 1700000000000. A missing
            // scenario_id leaves the new KPI's default.
            Long scenarioId = ProtocolBufferWrapper.getValue(kpiProto.scenario_id);
            if (scenarioId != null)
                kpi.setScenarioId(scenarioId * 1000);

            // The service and survey id are restored only when survey_service is present;
            // otherwise both keep the new KPI's defaults.
            if (kpiProto.survey != null && kpiProto.survey.survey_service != null) {

                String serviceName = ProtocolBufferWrapper.getValue(kpiProto.survey.survey_service);
                kpi.setService(EQServiceFactory.getServiceFromName(serviceName));
                kpi.setSurveyId(kpiProto.survey.survey_id.value);
            }

            Integer modeKey = ProtocolBufferWrapper.getValue(kpiProto.mode_id);

            if (modeKey != null) {
                kpi.setServiceMode(EQServiceFactory.EQServiceModeInternal.getServiceModeForKey(modeKey));
            }

            HashMap<Integer, EQSurveyQuestionKpi> questionKpis = new HashMap<>();
            if(kpiProto.survey != null && kpiProto.survey.survey_answers != null) {
                for (SurveyAnswers answer : kpiProto.survey.survey_answers) {
                    // Answers lacking either id are dropped. A present answer_label marks the
                    // answer as free text, matching the encoder, which passes a label only for
                    // free-text answers. The question text is not carried and stays null.
                    if(answer.answer_id != null && answer.question_id != null) {
                        int answerId = answer.answer_id.value;
                        int questionId = answer.question_id.value;

                        boolean isFreeText = answer.answer_label != null;
                        String label = isFreeText ? answer.answer_label.value : null;

                        EQSurveyAnswerKpi answerKpi = new EQSurveyAnswerKpi(answerId , label, isFreeText);
                        EQSurveyQuestionKpi questionKpi = new EQSurveyQuestionKpi(questionId, null, answerKpi);

                        // Keys follow arrival order because the encoder walks keys 0 to size-1.
                        // Three answers for questions 7, 9 and 12 land under keys 0, 1 and 2.
                        questionKpis.put(questionKpis.size(), questionKpi);
                    }
                }
            }

            kpi.setQuestionsResponses(questionKpis);
        }

        return kpi;
    }

    /**
     * @param inputTimeStampInMilliSeconds a timestamp in milliseconds or in seconds
     * @return the timestamp in seconds as a Long object
     */
    @Nullable
    private Long getScenarioIdInSeconds(@Nullable Long inputTimeStampInMilliSeconds) {

        // Anything above the largest ten-digit seconds value is taken as milliseconds and divided
        // by 1000. For example, 1700000000123 gives 1700000000, while 1700000000 is returned
        // unchanged and null passes through as null.
        if (inputTimeStampInMilliSeconds != null && inputTimeStampInMilliSeconds > MAX_TIMESTAMP_VALUE_IN_SECONDS) {
            return inputTimeStampInMilliSeconds / 1000;
        }

        return inputTimeStampInMilliSeconds;
    }

    private static final long MAX_TIMESTAMP_VALUE_IN_SECONDS = 9999999999L;
}
