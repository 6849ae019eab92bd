package com.v3d.equalcore.internal.survey.service;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.ParcelCompat;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.StringUtils;
import com.v3d.equalcore.external.manager.result.data.EQQuestionAnswerData;
import com.v3d.equalcore.external.manager.survey.EQAnswer;
import com.v3d.equalcore.external.manager.survey.EQQuestion;
import com.v3d.equalcore.external.manager.survey.EQSurvey;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implementation of the EQSurvey EqualCore interface.
 *
 *  Defined to have a mutable collection of EQQuestionAnswerData objects
 *  which store a question and the answer provided by the user for that question.
 *
 */
public class EQSurveyImpl implements Serializable, EQSurvey  {

    public int surveyId = 0;
    public int uniqueId = 0;
    /**
     * Required non-null by the survey constructors; label, first question and next-question lookup
     * all go through it.
     */
    public EQSurveyInternal survey = null;
    public boolean completed = false;
    public int eventQuestionnaireId = -1;

    /**
     * Holds at most one entry per question id, in the order questions were first answered.
     */
    public final ArrayList<EQQuestionAnswerData> questionAnswers = new ArrayList<>();
    public long scenarioId;

    public static final Parcelable.Creator<EQSurveyImpl> CREATOR = new Parcelable.Creator<EQSurveyImpl>() {
        @Override
        public EQSurveyImpl createFromParcel(final Parcel source) {
            return new EQSurveyImpl(source);
        }

        @Override
        public EQSurveyImpl[] newArray(final int size) {
            return new EQSurveyImpl[size];
        }
    };

    public int requestCode;

    /**
     * Constructor
     */
    public EQSurveyImpl() {

    }

    /**
     * Constructor
     * @param surveyID identifier of the survey.
     * @param survey the EQSurveyInternal configuration item.
     */
    public EQSurveyImpl (int surveyID, EQSurveyInternal survey) {
        this();
        if (survey == null) {
            // Rejects a null survey early, since later calls dereference it without checks.
            throw new IllegalArgumentException();
        }
        this.surveyId = surveyID;
        this.survey = survey;
    }

    /**
     * Constructor
     * @param surveyID identifier of the survey.
     * @param survey the EQSurveyInternal configuration item.
     * @param requestCode request code associated to the survey.
     */
    public EQSurveyImpl (int surveyID, EQSurveyInternal survey, int requestCode) {
        this(surveyID,survey);
        this.requestCode = requestCode;
    }

    @Nullable
    @Override
    public EQQuestion addAnswer(@Nullable EQQuestion question, @Nullable EQAnswer answer) {
        EQLog.v("V3D-EQ-SURVEY", "addAnswer, question : " + question + " ; answer : " + answer);
        EQAnswerImpl eqAnswer;
        // The free-field branch and the plain branch give the same result; anything that is not an
        // EQAnswerImpl is ignored.
        if (answer instanceof EQAnswerFreeFieldImpl) {
            eqAnswer = (EQAnswerFreeFieldImpl) answer;
        } else if (answer instanceof EQAnswerImpl) {
            eqAnswer = (EQAnswerImpl) answer;
        } else {
            return null;
        }

        if (!(question instanceof EQQuestionImpl)) {
            return null;
        }

        EQQuestionImpl eqQuestion = (EQQuestionImpl) question;

        boolean isQuestionExist = false;
        EQQuestionAnswerData qaData;
        // Re-answering a question overwrites its answer and drops every entry recorded after it,
        // so changing an earlier answer discards the now-stale branch. For example with entries
        // for questions 1, 2, 3 and question 1 re-answered, entries 2 and 3 are removed.
        for (int i = 0; i < questionAnswers.size(); i++) {
            qaData = questionAnswers.get(i);
            if (isQuestionExist) {
                // Step the index back after removing so the element that shifts into position i
                // is examined next and every later entry is removed on this pass.
                questionAnswers.remove(i--);
            }
            if (eqQuestion.getId() == qaData.getQuestion().getId()) {
                qaData.setAnswer(eqAnswer);
                isQuestionExist = true;
            }
        }

        if (!isQuestionExist) {
            // A question seen for the first time is appended at the end.
            questionAnswers.add(new EQQuestionAnswerData(eqQuestion, eqAnswer));
        }

        // Only 99 marks completion here; a next id of -1 matches no question and returns null
        // without setting completed.
        if (eqAnswer.getNextQuestionId() != null && eqAnswer.getNextQuestionId() != 99) {
            // Linear search of the configured questions; if the id is not found the method returns
            // null and the survey is not marked completed.
            for (EQQuestionImpl staticQuestion : survey.getQuestions()) {
                if (staticQuestion.getId() == eqAnswer.getNextQuestionId()) {
                    EQLog.d("V3D-EQ-SURVEY", "Found Next Question : " + staticQuestion);
                    return staticQuestion;
                }
            }

        } else {
            EQLog.d("V3D-EQ-SURVEY", "Survey is completed");
            completed = true;
        }

        return null;
    }

    @Override
    public int getUniqueId() {
        return uniqueId;
    }

    @Override
    public String getSurveyLabel() {
        return survey.getLabel();
    }

    @Override
    public EQQuestionImpl getFirstQuestion() {
        return survey.getFirstQuestion();
    }

    @Override
    public ArrayList<EQQuestionAnswerData> getQuestionAnswers() {
        if (questionAnswers != null) {
            // Returns a copy so callers cannot change the recorded answers; the null check cannot
            // fail because the field is final and initialised.
            return new ArrayList<>(questionAnswers);
        }
        return new ArrayList<>();
    }

    /**
     * Tells if this survey has been completed
     * @return true if completed, false if not
     */
    public boolean isCompleted () {
        return completed;
    }

    /**
     * Set the unique identifier of the survey
     * @param uniqueId unique identifier for the survey that can be displayed in UI
     */
    public void setUniqueId (int uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Return event questionnaire identifier
     * @return event questionnaire identifier otherwise -1
     */
    @Override
    public int getEventQuestionnaireIdentifier() {
        return eventQuestionnaireId;
    }

    /**
     * Set Event Questionnaire identifier
     * @param eventQuestionnaireIdentifier event questionnaire identifier
     */
    public void setEventQuestionnaireIdentifier(int eventQuestionnaireIdentifier) {
        this.eventQuestionnaireId = eventQuestionnaireIdentifier;

    }

    /**
     * Returns if the collection is empty
     * @return boolean
     */
    public boolean isEmpty () {
        return questionAnswers.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Getter of scenario ID
     * @return scenario ID linked to questionnaire
     */
    public long getScenarioId() {
        return scenarioId;
    }

    /**
     * Setter of scenario ID
     * @param scenarioId scenario ID linked to questionnaire
     */
    public void setScenarioId(long scenarioId) {
        this.scenarioId = scenarioId;
    }

    public EQSurveyInternal getSurvey() {
        return survey;
    }

    /**
     * Get the requestCode associated to questionnaire
     * @return the request code
     */
    public int getRequestCode() {
        return this.requestCode;
    }

    @Override
    @NonNull
    public String toString() {

        return StringUtils.nullSafeString(surveyId) + ";" +
                StringUtils.nullSafeString(requestCode) + ";";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel field order must match the Parcel constructor exactly; the list goes first with
        // its element classes recorded.
        dest.writeList(this.questionAnswers);
        dest.writeInt(this.surveyId);
        dest.writeInt(this.uniqueId);
        // The survey is written as a nested parcelable and may be null when the default
        // constructor was used.
        dest.writeParcelable(this.survey, 0);
        dest.writeByte(this.completed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.requestCode);
        dest.writeLong(this.scenarioId);
        dest.writeInt(this.eventQuestionnaireId);
    }

    @SuppressWarnings("WeakerAccess")
    public EQSurveyImpl(Parcel in) {
        // Fills the final list created at field initialisation rather than replacing it.
        ParcelCompat.readList(in, this.questionAnswers, EQQuestionAnswerData.class.getClassLoader(), EQQuestionAnswerData.class);
        this.surveyId = in.readInt();
        this.uniqueId = in.readInt();
        this.survey = ParcelCompat.readParcelable(in, EQSurveyInternal.class.getClassLoader(), EQSurveyInternal.class);
        this.completed = in.readByte() != 0;
        this.requestCode = in.readInt();
        this.scenarioId = in.readLong();
        this.eventQuestionnaireId = in.readInt();
    }

}
