/*
 * Wraps a payment failure as an error id plus a list of PaymentErrorModel details, read by Gson
 * from "errorId" and "errors" and passed through Parcel. The Parcel constructor reads the id and
 * then the list, in the same order writeToParcel writes them. Each list entry is handled by
 * PaymentErrorModel's own Parcel code.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PaymentError implements Parcelable {

    public PaymentError(Parcel in) {
        errorId = in.readString();
        // Returns null when a null list was written, so getErrors can return null as well as an
        // empty list.
        errors = in.createTypedArrayList(PaymentErrorModel.CREATOR);
    }
    public static final Creator<PaymentError> CREATOR = new Creator<PaymentError>() {
        @Override
        public PaymentError createFromParcel(Parcel in) {
            return new PaymentError(in);
        }

        @Override
        public PaymentError[] newArray(int size) {
            return new PaymentError[size];
        }
    };

    @SerializedName("errorId")
    @Expose
    private String errorId;
    @SerializedName("errors")
    @Expose
    private ArrayList<PaymentErrorModel> errors;

    public String getErrorId() {
        return errorId;
    }

    public void setErrorId(String errorId) {
        this.errorId = errorId;
    }

    public ArrayList<PaymentErrorModel> getErrors() {
        return errors;
    }

    public void setErrors(ArrayList<PaymentErrorModel> errors) {
        this.errors = errors;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(errorId);
        dest.writeTypedList(errors);
    }
}
