/*
 * Carries an integer error code and a message, taken from a functional or technical exception or
 * given directly, and moves both through an Android Parcel; CREATOR is the one declared on
 * EQError.
 */
package com.v3d.equalcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.equalcore.external.exception.EQError;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;

public class ErrorInfo implements EQError {
    public static final Parcelable.Creator CREATOR = EQError.CREATOR;
    public final int errorCode;
    public final String errorMessage;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getErrorCode() {
        return this.errorCode;
    }

    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    public ErrorInfo(EQTechnicalException exception) {
        // Both exception constructors copy getCodeError and getMessage, so the stored message may
        // be null.
        this(exception.getCodeError(), exception.getMessage());
    }

    public ErrorInfo(EQFunctionalException exception) {
        this(exception.getCodeError(), exception.getMessage());
    }

    public ErrorInfo(int errorCode, String errorMessage) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The message is written before the code, and the Parcel constructor reads them in this
        // same order, so the two must change together.
        parcel.writeString(this.errorMessage);
        parcel.writeInt(this.errorCode);
    }

    public ErrorInfo(Parcel parcel) {
        this.errorMessage = parcel.readString();
        this.errorCode = parcel.readInt();
    }
}
