/*
 * Status of a hosted checkout: payment id, hosted checkout id, merchant reference and status, all
 * strings read from JSON by Gson. It travels between Android components as a Parcelable, with the
 * four strings written and read in the same fixed order. The status stays a raw string, so any
 * check against expected values happens in callers.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckoutStatusResponse implements Parcelable {

    @SerializedName("paymentId")
    @Expose
    private String paymentId;
    @SerializedName("hostedCheckoutId")
    @Expose
    private String hostedCheckoutId;
    @SerializedName("merchantReference")
    @Expose
    private String merchantReference;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Reads paymentId, hostedCheckoutId, merchantReference and then status. Since all four are
     * strings, swapping two reads without the same change in writeToParcel would silently exchange
     * their values.
     */
    public CheckoutStatusResponse(Parcel in) {
        paymentId = in.readString();
        hostedCheckoutId = in.readString();
        merchantReference = in.readString();
        status = in.readString();
    }

    public static final Creator<CheckoutStatusResponse> CREATOR = new Creator<CheckoutStatusResponse>() {
        @Override
        public CheckoutStatusResponse createFromParcel(Parcel in) {
            return new CheckoutStatusResponse(in);
        }

        @Override
        public CheckoutStatusResponse[] newArray(int size) {
            return new CheckoutStatusResponse[size];
        }
    };

    public String getHostedCheckoutId() {
        return hostedCheckoutId;
    }

    public String getMerchantReference() {
        return merchantReference;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getStatus() {
        return status;
    }

    public void setHostedCheckoutId(String hostedCheckoutId) {
        this.hostedCheckoutId = hostedCheckoutId;
    }

    public void setMerchantReference(String merchantReference) {
        this.merchantReference = merchantReference;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel argument is marked non-null, while each writeString accepts a null field and
     * restores it as null.
     */
    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(paymentId);
        parcel.writeString(hostedCheckoutId);
        parcel.writeString(merchantReference);
        parcel.writeString(status);
    }
}
