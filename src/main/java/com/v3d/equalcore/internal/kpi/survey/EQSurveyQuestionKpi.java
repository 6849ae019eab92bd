/*
 * Immutable, serializable pairing of a survey question, by id and label, with the
 * EQSurveyAnswerKpi given to it. EQSurveyKpi stores these by position, and they travel with it
 * when it is serialized.
 */
package com.v3d.equalcore.internal.kpi.survey;

import java.io.Serializable;

/**
 * A question of a survey with the answer given.
 */
public class EQSurveyQuestionKpi implements Serializable {

    private static final long serialVersionUID = 1L;

    private final int mQuestionId;
    private final String mLabel;
    private final EQSurveyAnswerKpi mSurveyAnswer;

    public EQSurveyQuestionKpi(int questionId, String label, EQSurveyAnswerKpi surveyAnswer) {
        mQuestionId = questionId;
        mLabel = label;
        mSurveyAnswer = surveyAnswer;
    }

    public int getQuestionId() {
        return mQuestionId;
    }

    public String getLabel() {
        return mLabel;
    }

    public EQSurveyAnswerKpi getSurveyAnswer() {
        return mSurveyAnswer;
    }

    @Override
    public String toString() {
        // Omits the question label and prints only the question id and the nested answer's own
        // toString.
        return "EQSurveyQuestionKpi{questionId=" + mQuestionId + ", answer=" + mSurveyAnswer + "}";
    }
}
