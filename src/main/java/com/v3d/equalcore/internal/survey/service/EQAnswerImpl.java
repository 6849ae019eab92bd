/*
 * Holds one possible answer to a survey question, built either from an AnswerConfig or from a
 * Parcel. The config constructor maps code, label, active flag, level and tag onto answerId,
 * label, freeText, nextQuestionId and exitMessage. hasNextQuestion treats -1 and 99 as having no
 * next question. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.v3d.equalcore.internal.survey.service;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.v3d.equalcore.AnswerConfig;
import com.v3d.equalcore.StringUtils;
import com.v3d.equalcore.external.manager.survey.EQAnswer;

import java.io.Serializable;

/**
 * Implementation of the EQAnswer EqualCore interface.
 * Stores a possible answer to a question.
 */
public class EQAnswerImpl implements Serializable, EQAnswer, Parcelable
{

    public int answerId = -1;

    public String label = null;

    public boolean freeText;

    public int nextQuestionId = -1;

    /**
     * Stays -1 unless restored from a parcel, because the config constructor never assigns it.
     */
    public int free = -1;

    public String comment = null;

    /**
     * Final, so each constructor must assign it. From config it comes from the tag, and it may be
     * null.
     */
    public final String exitMessage;

    public static final Parcelable.Creator<EQAnswerImpl> CREATOR = new Parcelable.Creator<EQAnswerImpl>() {
        @Override
        public EQAnswerImpl createFromParcel(final Parcel source) {
            return new EQAnswerImpl(source);
        }

        @Override
        public EQAnswerImpl[] newArray(final int size) {
            return new EQAnswerImpl[size];
        }
    };

    /**
     * Constructor from an answer configuration item.
     * @param item the answer configuration item.
     */
    public EQAnswerImpl(AnswerConfig item) {
        answerId = item.getCode();
        label = item.getLabel();
        freeText = item.isActive();
        // The config level is used as the id of the question to show after this answer is chosen.
        nextQuestionId = item.getLevel();
        comment = null;
        exitMessage = item.getTag();
    }

    public int getId() {
        return answerId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nullable
    public String getExitMessage() {
        return exitMessage;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLabel() {
        return label;
    }

    public boolean isFreeText() {
        return this.freeText;
    }

    /**
     * Boxes the int, so the result is never null, and an unset -1 comes back as -1.
     */
    public Integer getNextQuestionId() {
        return nextQuestionId;
    }

    @Override
    public boolean hasNextQuestion() {
        // Example: nextQuestionId 3 gives true, while -1 or 99 gives false. EQSurveyImpl.addAnswer
        // also treats 99 as survey completion.
        return nextQuestionId != -1 && nextQuestionId != 99;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public String getComment() {
        return comment;
    }

    @Override
    public String toString() {
        return " [AnswerId = " + StringUtils.nullSafeString(answerId) + "; "
                + "mLabel = " + StringUtils.nullSafeString(label) + "; "
                + "mFreeText = " + StringUtils.nullSafeString(freeText) + "; "
                + "mNextQuestionId = " + StringUtils.nullSafeString(nextQuestionId) + "; "
                + "mFree = " + StringUtils.nullSafeString(free) + "; "
                + "mComment = " + StringUtils.nullSafeString(comment) + "; "
                + "mExitMessage = " + StringUtils.nullSafeString(exitMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in exactly the order the Parcel constructor reads them, so adding or
        // reordering a field means changing both.
        dest.writeInt(this.answerId);
        dest.writeString(this.label);
        // The boolean travels as one byte, 1 or 0, and any nonzero byte is read back as true.
        dest.writeByte(this.freeText ? (byte) 1 : (byte) 0);
        dest.writeInt(this.nextQuestionId);
        dest.writeInt(this.free);
        dest.writeString(this.comment);
        dest.writeString(this.exitMessage);
    }

    @SuppressWarnings("WeakerAccess")
    public EQAnswerImpl(Parcel in) {
        this.answerId = in.readInt();
        this.label = in.readString();
        this.freeText = in.readByte() != 0;
        this.nextQuestionId = in.readInt();
        this.free = in.readInt();
        this.comment = in.readString();
        this.exitMessage = in.readString();
    }

}
