/*
 * Marks an answer whose configuration item reports isActive() as a free-field answer. It adds no
 * state, so construction and parcelling delegate to EQAnswerImpl and the parcel layout is the base
 * one.
 */
package com.v3d.equalcore.internal.survey.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.equalcore.AnswerConfig;
import com.v3d.equalcore.external.manager.survey.EQAnswerFreeField;

public class EQAnswerFreeFieldImpl extends EQAnswerImpl implements EQAnswerFreeField
{
    /**
     * Needed so that unparcelling rebuilds this subclass rather than a plain EQAnswerImpl, which
     * keeps instanceof checks on the type working.
     */
    public static final Parcelable.Creator<EQAnswerFreeFieldImpl> CREATOR = new Parcelable.Creator<EQAnswerFreeFieldImpl>() {
        @Override
        public EQAnswerFreeFieldImpl createFromParcel(final Parcel source) {
            return new EQAnswerFreeFieldImpl(source);
        }

        @Override
        public EQAnswerFreeFieldImpl[] newArray(final int size) {
            return new EQAnswerFreeFieldImpl[size];
        }
    };

    public EQAnswerFreeFieldImpl(AnswerConfig item)
    {
        super(item);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
    }

    @SuppressWarnings("WeakerAccess")
    public EQAnswerFreeFieldImpl(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
