/*
 * Immutable, serializable record of one survey answer: its id, its label and whether it was free
 * text, all fixed by the constructor. EQSurveyQuestionKpi holds it, so it travels with the survey
 * KPI whenever that KPI is serialized.
 */
package com.v3d.equalcore.internal.kpi.survey;

import java.io.Serializable;

/**
 * An answer given to a survey question; a free-text answer carries the user's text as label.
 */
public class EQSurveyAnswerKpi implements Serializable {

    private static final long serialVersionUID = 1L;

    private final int mAnswerId;
    private final String mLabel;
    private final boolean mFreeText;

    public EQSurveyAnswerKpi(int answerId, String label, boolean freeText) {
        mAnswerId = answerId;
        mLabel = label;
        mFreeText = freeText;
    }

    public int getAnswerId() {
        return mAnswerId;
    }

    public String getLabel() {
        return mLabel;
    }

    public boolean isFreeText() {
        return mFreeText;
    }

    @Override
    public String toString() {
        // Prints all three fields, so the user's text of a free-text answer appears wherever
        // EQSurveyKpi.toString is logged.
        return "EQSurveyAnswerKpi{answerId=" + mAnswerId + ", label=" + mLabel + ", freeText=" + mFreeText + "}";
    }
}
