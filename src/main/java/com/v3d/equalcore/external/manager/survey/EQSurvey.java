package com.v3d.equalcore.external.manager.survey;

import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.equalcore.external.manager.result.data.EQQuestionAnswerData;
import com.v3d.equalcore.internal.survey.service.EQSurveyImpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Interface where all data relative to a survey object are managed
 */
public interface EQSurvey extends Serializable, Parcelable {

    /**
     * Serial Version for storing objects in files
     */
    long serialVersionUID = 1L;
    /**
     * Parcelable requires a static CREATOR; this one delegates to EQSurveyImpl, so every survey
     * unparcelled through the interface is an EQSurveyImpl.
     */
    Creator<EQSurvey> CREATOR = new Creator<EQSurvey>() {
        @Override
        public EQSurveyImpl createFromParcel(Parcel source) {
            // Reading must follow the same field order that EQSurveyImpl writes, which is why
            // decoding is delegated to that class.
            return EQSurveyImpl.CREATOR.createFromParcel(source);
        }

        @Override
        public EQSurveyImpl[] newArray(int size) {
            // Returns an EQSurveyImpl array, which covariant returns allow in place of EQSurvey[].
            return EQSurveyImpl.CREATOR.newArray(size);
        }
    };
    /**
     * Get label
     *
     * @return String
     */
    String getSurveyLabel();

    /**
     * Return the event questionnaire identifier of the survey
     *
     * @return int
     */
    int getEventQuestionnaireIdentifier();

    /**
     * Return to the first Question
     *
     * @return EQQuestion
     */
    EQQuestion getFirstQuestion();

    /**
     * Select an answer among question's possibilities
     *
     * @param question question from which the answer will be selected
     * @param answer   answer to select
     * @return the next question to set
     * @throws IllegalArgumentException answer must exists in the given question
     */
    EQQuestion addAnswer(EQQuestion question, EQAnswer answer) throws IllegalArgumentException;

    /**
     * Unique identifier
     *
     * @return int
     */
    int getUniqueId();

    /**
     * Returns an ArrayList of all questions with associated answers
     *
     * @return An ArrayList<EQQuestionAnswerData> questionsResponse
     */
    ArrayList<EQQuestionAnswerData> getQuestionAnswers();
}
