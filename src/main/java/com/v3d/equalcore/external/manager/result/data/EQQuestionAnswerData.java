/*
 * Pairs a survey question with its answer so the pair can travel by Java serialization or through
 * an Android Parcel. The fields are public and can change after construction, and only the answer
 * has a setter. Parcel writing and reading must mirror each other: writeToParcel stores the answer
 * and then the question, and the Parcel constructor reads them back in that same order. CREATOR is
 * how Android rebuilds instances from a Parcel.
 */
package com.v3d.equalcore.external.manager.result.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.os.ParcelCompat;

import com.v3d.equalcore.internal.survey.service.EQAnswerImpl;
import com.v3d.equalcore.internal.survey.service.EQQuestionImpl;

import java.io.Serializable;

/**
 * Data container for questions/answer.
 */
@SuppressWarnings("WeakerAccess")
public class EQQuestionAnswerData implements Serializable, Parcelable {

    /**
     * Fixed so Java deserialization does not depend on a computed version id.
     */
    @SuppressWarnings({"UnusedDeclaration", "RedundantSuppression"})
    private static final long serialVersionUID = 1L;
    
    public EQAnswerImpl answer;
    public EQQuestionImpl question;

    public EQQuestionAnswerData(EQQuestionImpl question, EQAnswerImpl answer) {
        this.question = question;
        this.answer = answer;
    }

    /**
     * Get the answer
     * @return EQAnswerImpl answer
     */
    public EQAnswerImpl getAnswer() {
        return answer;
    }

    /**
     * Get the question
     * @return EQQuestionImpl question
     */
    public EQQuestionImpl getQuestion() {
        return question;
    }

    /**
     * Set the answer
     * @param answer EQAnswerImpl answer
     */
    public void setAnswer(EQAnswerImpl answer) {
        this.answer = answer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

       // The answer goes first. Any change to this order must be matched in the Parcel
       // constructor, or the two values are read into the wrong fields.
       dest.writeParcelable(answer, 0);
       dest.writeParcelable(question, 0);
    }

    /**
     * Android finds this public static field by name when unparceling, and it hands the work to
     * the Parcel constructor.
     */
    public static final Creator<EQQuestionAnswerData> CREATOR = new Creator<EQQuestionAnswerData>() {

        @Override
        public EQQuestionAnswerData createFromParcel(Parcel source) {
            return new EQQuestionAnswerData(source);
        }

        @Override
        public EQQuestionAnswerData[] newArray(int size) {
            return new EQQuestionAnswerData[size];
        }
    };

    public EQQuestionAnswerData(Parcel p) {

        // Each read passes the expected class and its own class loader so the stored object can be
        // recreated.
        answer = ParcelCompat.readParcelable(p, EQAnswerImpl.class.getClassLoader(), EQAnswerImpl.class);
        question = ParcelCompat.readParcelable(p, EQQuestionImpl.class.getClassLoader(), EQQuestionImpl.class);
    }
}
