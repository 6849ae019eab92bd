/*
 * Represents one survey question with its answer list, built from a QuestionConfig or restored
 * from a Parcel. From config, each AnswerConfig becomes an EQAnswerFreeFieldImpl when isActive()
 * is true and a plain EQAnswerImpl otherwise, so callers can tell the kinds apart with instanceof.
 * Logo, color, maxAnswer and mcq are fixed defaults on that path and only carry other values
 * through a parcel. Parcel writing and reading follow the same field order.
 */
package com.v3d.equalcore.internal.survey.service;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.core.os.ParcelCompat;

import com.v3d.equalcore.AnswerConfig;
import com.v3d.equalcore.QuestionConfig;
import com.v3d.equalcore.StringUtils;
import com.v3d.equalcore.external.manager.survey.EQAnswer;
import com.v3d.equalcore.external.manager.survey.EQQuestion;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implementation of the EQQuestion EqualCore interface.
 * Stores a Question that can be shown on the UI, its possible answers and its characteristics.
 */
public class EQQuestionImpl implements Serializable, EQQuestion, Parcelable {

    public final ArrayList<EQAnswer> answers;

    public final int id;

    public final String label;

    public final String logo;

    public final String color;

    public final int maxAnswer;

    /**
     * Boxed Integer so it can be written with writeValue, which also records the value's type.
     * From config it is always -1.
     */
    public final Integer mcq;

    public static final Parcelable.Creator<EQQuestionImpl> CREATOR = new Parcelable.Creator<EQQuestionImpl>() {
        @Override
        public EQQuestionImpl createFromParcel(final Parcel source) {
            return new EQQuestionImpl(source);
        }

        @Override
        public EQQuestionImpl[] newArray(final int size) {
            return new EQQuestionImpl[size];
        }
    };

    /**
     * Constructor from a question configuration item.
     * @param staticQuestion the question configuration item.
     */
    public EQQuestionImpl(QuestionConfig staticQuestion) {
        this.id = staticQuestion.getId();
        this.label = staticQuestion.getName();
        logo = null;
        color = null;
        maxAnswer = -1;
        mcq = -1;
        // Pre-sized to the config item count, and every item is added in config order, inactive
        // ones included.
        answers = new ArrayList<>(staticQuestion.getItems().size());
        for (AnswerConfig staticAnswer : staticQuestion.getItems()) {
            if (staticAnswer.isActive()) {
                answers.add(new EQAnswerFreeFieldImpl(staticAnswer));
            } else {
                answers.add(new EQAnswerImpl(staticAnswer));
            }
        }
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public ArrayList<EQAnswer> getAnswers() {
        // Returns the live list itself, so a caller that modifies it changes this question.
        return answers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @NonNull
    public String toString() {
        return "[ mNextQuestionId = " + StringUtils.nullSafeString(id) + ";"
                + "mLabel = " + StringUtils.nullSafeString(label) + ";"
                + "mLogo = " + StringUtils.nullSafeString(logo) + ";"
                + "mColor = " + StringUtils.nullSafeString(color) + ";"
                + "mMaxAnswer = " + StringUtils.nullSafeString(maxAnswer) + ";"
                + "mMcq = " + StringUtils.nullSafeString(mcq);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The answer list goes first and the mcq value last, matching the order the Parcel
        // constructor reads them.
        dest.writeList(this.answers);
        dest.writeInt(this.id);
        dest.writeString(this.label);
        dest.writeString(this.logo);
        dest.writeString(this.color);
        dest.writeInt(this.maxAnswer);
        dest.writeValue(this.mcq);
    }

    @SuppressWarnings("WeakerAccess")
    public EQQuestionImpl(Parcel in) {
        this.answers = new ArrayList<>();
        // Each element is restored through its own class's CREATOR, so free-field answers come
        // back as EQAnswerFreeFieldImpl.
        ParcelCompat.readList(in, this.answers, EQAnswer.class.getClassLoader(), EQAnswer.class);
        this.id = in.readInt();
        this.label = in.readString();
        this.logo = in.readString();
        this.color = in.readString();
        this.maxAnswer = in.readInt();
        // readValue returns the boxed value as it was written, null included.
        this.mcq = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
