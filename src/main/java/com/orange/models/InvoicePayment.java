/*
 * Holds the payment items and loosely typed characteristic entries of an invoice payment, as bound
 * from JSON by Gson. It declares Parcelable and has a CREATOR that builds instances through the
 * Parcel constructor.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoicePayment implements Parcelable {
    @SerializedName("paymentItem")
    @Expose
    private List<InvoicePaymentItem> paymentItem = null;
    @SerializedName("characteristic")
    @Expose
    private List<Object> characteristic = null;

    public InvoicePayment(Parcel in) {
    }

    /**
     * Parcel.readParcelable, as used by InvoicePaymentLinkstatus, reaches this creator to rebuild
     * an instance.
     */
    public static final Creator<InvoicePayment> CREATOR = new Creator<InvoicePayment>() {
        @Override
        public InvoicePayment createFromParcel(Parcel in) {
            return new InvoicePayment(in);
        }

        @Override
        public InvoicePayment[] newArray(int size) {
            return new InvoicePayment[size];
        }
    };

    public List<Object> getCharacteristic() {
        return characteristic;
    }

    public List<InvoicePaymentItem> getPaymentItem() {
        return paymentItem;
    }

    public void setCharacteristic(List<Object> characteristic) {
        this.characteristic = characteristic;
    }

    public void setPaymentItem(List<InvoicePaymentItem> paymentItem) {
        this.paymentItem = paymentItem;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {

    }
}
