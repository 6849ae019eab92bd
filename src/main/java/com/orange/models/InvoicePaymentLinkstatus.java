/*
 * Pairs an invoice payment with a status string, bound from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel stores the payment first and the status
 * second, and the Parcel constructor reads them in that same order.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoicePaymentLinkstatus implements Parcelable {

    @SerializedName("payment")
    @Expose
    private InvoicePayment payment;
    @SerializedName("status")
    @Expose
    private String status;

    public static final Creator<InvoicePaymentLinkstatus> CREATOR = new Creator<InvoicePaymentLinkstatus>() {
        @Override
        public InvoicePaymentLinkstatus createFromParcel(Parcel in) {
            return new InvoicePaymentLinkstatus(in);
        }

        @Override
        public InvoicePaymentLinkstatus[] newArray(int size) {
            return new InvoicePaymentLinkstatus[size];
        }
    };

    public InvoicePaymentLinkstatus(Parcel in) {
        // The class loader lets readParcelable resolve InvoicePayment from the class name that
        // writeParcelable stored.
        payment = in.readParcelable(InvoicePayment.class.getClassLoader());
        status = in.readString();
    }

    public InvoicePayment getPayment() {
        return payment;
    }

    public String getStatus() {
        return status;
    }

    public void setPayment(InvoicePayment payment) {
        this.payment = payment;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Writes the payment's class name and then asks the payment to write itself, so the bytes
        // here depend on InvoicePayment.writeToParcel.
        dest.writeParcelable(payment, flags);
        dest.writeString(status);
    }
}
