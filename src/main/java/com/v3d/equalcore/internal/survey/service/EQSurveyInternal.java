/*
 * Holds one survey definition copied from a Condition together with its questions, and carries it
 * between components as a Parcelable. The Parcel constructor must read fields in exactly the order
 * and types writeToParcel writes them, or every later field is misread.
 */
package com.v3d.equalcore.internal.survey.service;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.QuestionConfig;
import com.v3d.equalcore.Condition;
import com.v3d.equalcore.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * Survey definition built from a Condition and passed between components as a Parcelable.
 */
public class EQSurveyInternal implements Serializable, Parcelable {
    public int id = -1;
    public String label = null;
    public String description = null;
    public int firstQuestionId = -1;
    public int timeOut = -1;

    public ArrayList<EQQuestionImpl> questions;

    public EQSurveyInternal(@NonNull Condition config) {
        // Condition fields are renamed on copy: key becomes label, label becomes description,
        // priority the first question id and weight the timeout.
        id = config.getId();
        label = config.getKey();
        description = config.getLabel();
        firstQuestionId = config.getPriority();
        timeOut = config.getWeight();


        questions = new ArrayList<>();

        // Params are cast to a String-to-QuestionConfig map; questions follow that map's iteration
        // order and the keys are dropped.
        for (Map.Entry<String, QuestionConfig> entry : ((Map<String, QuestionConfig>) config.getParams()).entrySet()) {

            questions.add(new EQQuestionImpl(entry.getValue()));

        }
    }

    public EQQuestionImpl getFirstQuestion() {

        // Linear search by id that returns the first match; when firstQuestionId, -1 by default,
        // matches no question, a warning is logged and null returned.
        for (EQQuestionImpl q : questions) {

            if (q.getId() == firstQuestionId) {
                return q;
            }
        }

        EQLog.w("V3D-EQ-SURVEY", "Didn't found First Question");

        return null;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public ArrayList<EQQuestionImpl> getQuestions() {
        return questions;
    }

    @Override
    public String toString() {
        return "[ SurveyId = " + StringUtils.nullSafeString(id) +
                ";Label = " + StringUtils.nullSafeString(label) +
                ";mDescription = " + StringUtils.nullSafeString(description) +
                ";mFirstQuestionId = " + StringUtils.nullSafeString(firstQuestionId) +
                ";mTimeOut = " + StringUtils.nullSafeString(timeOut) +
                ";mQuestions = " + StringUtils.nullSafeString(questions);
    }

    @SuppressWarnings("unchecked")
    public EQSurveyInternal(Parcel in) {
        id = in.readInt();
        label = in.readString();
        description = in.readString();
        firstQuestionId = in.readInt();
        timeOut = in.readInt();
        questions = new ArrayList<>();
        // Questions are rebuilt with EQQuestionImpl's class loader into the freshly created list.
        in.readList(questions, EQQuestionImpl.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(label);
        dest.writeString(description);
        dest.writeInt(firstQuestionId);
        dest.writeInt(timeOut);
        dest.writeList(questions);
    }

    public static final Creator<EQSurveyInternal> CREATOR = new Creator<EQSurveyInternal>() {
        @Override
        public EQSurveyInternal createFromParcel(Parcel in) {
            return new EQSurveyInternal(in);
        }

        @Override
        public EQSurveyInternal[] newArray(int size) {
            return new EQSurveyInternal[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
