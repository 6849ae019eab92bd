/*
 * Converts the survey body of a survey KPI (its service, survey id and answers) to and from the
 * Survey protobuf message. Encoding walks the KPI's question map by integer key and emits one
 * SurveyAnswers entry per question. Decoding rebuilds that map with keys numbered in message
 * order, so encoding after decoding visits the same entries.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.internal.enums.EQServiceFactory;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;
import com.v3d.equalcore.internal.kpi.survey.EQSurveyAnswerKpi;
import com.v3d.equalcore.internal.kpi.survey.EQSurveyKpi;
import com.v3d.equalcore.internal.kpi.survey.EQSurveyQuestionKpi;

import fr.v3d.model.proto.Survey;
import fr.v3d.model.proto.SurveyAnswers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SurveyPojoAdapter
        implements KpiPartProtoAdapter<EQSurveyKpi, Survey>{

    @Override
    @Nullable
    public Survey generateProtocolBufferFromKpi(@Nullable EQSurveyKpi kpi) {
        if (kpi != null) {
            // The map is read as an index-ordered list: only keys 0 to size-1 are looked up. Every
            // entry must sit under one of those keys to be sent, and a null slot is skipped.
            HashMap<Integer, EQSurveyQuestionKpi> questionsResponses = kpi.getQuestionsResponses();
            List<SurveyAnswers> surveyAnswers = new ArrayList<>();

            for(int i = 0; i < questionsResponses.size(); i++) {
                SurveyAnswers.Builder surveyAnswerBuilder = new SurveyAnswers.Builder();
                EQSurveyQuestionKpi questionKpi = questionsResponses.get(i);

                if(questionKpi != null) {
                    // The label is passed only when the answer is free text; for other answers
                    // null is handed to the wrapper instead.
                    surveyAnswerBuilder
                            .question_id(ProtocolBufferWrapper.getValue(questionKpi.getQuestionId()))
                            .answer_id(ProtocolBufferWrapper.getValue(questionKpi.getSurveyAnswer().getAnswerId()))
                            .answer_label(ProtocolBufferWrapper.getValue(questionKpi.getSurveyAnswer().isFreeText()? questionKpi.getSurveyAnswer().getLabel() : null));

                    surveyAnswers.add(surveyAnswerBuilder.build());
                }
            }

            // Requires a non-null service, since equals is called on it. Chained tests send the
            // KPI's own OCM service string; every other service sends the name the service factory
            // maps it to.
            return new Survey.Builder()
                    .survey_service( kpi.getService().equals(EQService.CHAINED_TEST) ? ProtocolBufferWrapper.getValue(kpi.getProtoServicesInOcm()) : ProtocolBufferWrapper.getValue(EQServiceFactory.fromService(kpi.getService()).getServiceName()) )
                    .survey_id(ProtocolBufferWrapper.getValue(kpi.getSurveyId()))
                    .survey_answers(surveyAnswers)
                    .build();
        }

        return null;
    }

    @NonNull
    @Override
    public EQSurveyKpi generateKpiFromProtocolBuffer(@Nullable Survey survey) {
        EQSurveyKpi kpi = new EQSurveyKpi();

        if (survey != null) {
            // survey_id is read only alongside survey_service, so a message without a service
            // leaves both the service and the survey id at their defaults.
            if (survey.survey_service != null) {
                String serviceName = ProtocolBufferWrapper.getValue(survey.survey_service);
                kpi.setService(EQServiceFactory.getServiceFromName(serviceName));
                kpi.setSurveyId(survey.survey_id.value);
            }

            HashMap<Integer, EQSurveyQuestionKpi> questionKpis = new HashMap<>();
            if(survey.survey_answers != null) {
                for (SurveyAnswers answer : survey.survey_answers) {
                    // Each answer with both ids becomes one question holding a single answer. The
                    // presence of answer_label is what marks the answer as free text, and the
                    // question text is left null.
                    if(answer.answer_id != null && answer.question_id != null) {
                        int answerId = answer.answer_id.value;
                        int questionId = answer.question_id.value;

                        boolean isFreeText = answer.answer_label != null;
                        String label = isFreeText ? answer.answer_label.value : null;

                        EQSurveyAnswerKpi answerKpi = new EQSurveyAnswerKpi(answerId , label, isFreeText);
                        EQSurveyQuestionKpi questionKpi = new EQSurveyQuestionKpi(questionId, null, answerKpi);

                        // Using the current size as the key numbers entries 0, 1, 2 in message
                        // order, which is the layout the encoder's index loop expects.
                        questionKpis.put(questionKpis.size(), questionKpi);
                    }
                }
            }

            kpi.setQuestionsResponses(questionKpis);
        }

        return kpi;
    }
}
