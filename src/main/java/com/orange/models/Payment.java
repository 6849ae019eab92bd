/*
 * Describes one payment by its id, status, method, amount and currency. Gson fills it from JSON,
 * and as a Parcelable it can be passed between components. The parcel constructor and
 * writeToParcel must list the five fields in the same order, or the values land in the wrong
 * fields.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Payment of an invoice payment link.
 */
public class Payment implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("status")
    private String status;

    @SerializedName("paymentMethod")
    private String paymentMethod;

    /**
     * A boxed Float, so a missing amount stays null instead of 0; the currency is a separate field
     * and is not part of this value.
     */
    @SerializedName("amount")
    private Float amount;

    @SerializedName("currency")
    private String currency;

    public Payment() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * The order is id, status, paymentMethod, amount, currency, matching writeToParcel. The amount
     * uses readValue and a cast because it may be null.
     */
    public Payment(Parcel in) {
        id = in.readString();
        status = in.readString();
        paymentMethod = in.readString();
        amount = (Float) in.readValue(Float.class.getClassLoader());
        currency = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(status);
        dest.writeString(paymentMethod);
        // writeValue writes a type tag and then the float, or only a null tag, and readValue in
        // the parcel constructor reads that back.
        dest.writeValue(amount);
        dest.writeString(currency);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR rebuilds a Payment through the parcel constructor and allocates Payment arrays.
     */
    public static final Creator<Payment> CREATOR = new Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel in) {
            return new Payment(in);
        }

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };
}
