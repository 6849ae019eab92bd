/*
 * Request body for a hosted checkout. It is built with a channel and return URL, completed through
 * setters, then serialized by Gson under the @SerializedName keys. It is also Parcelable:
 * writeToParcel and the Parcel constructor walk the same six fields in the same order, and the
 * nested PaymentInfo is written as its own parcelable.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HostedCheckoutRequest implements Parcelable {

    public static final Creator<HostedCheckoutRequest> CREATOR = new Creator<HostedCheckoutRequest>() {
        @Override
        public HostedCheckoutRequest createFromParcel(Parcel parcel) {
            return new HostedCheckoutRequest(parcel);
        }

        @Override
        public HostedCheckoutRequest[] newArray(int i) {
            return new HostedCheckoutRequest[i];
        }
    };

    @SerializedName("language")
    @Expose
    private String language;

    @SerializedName("returnURL")
    @Expose
    private String returnURL;

    @SerializedName("msisdnReloaded")
    @Expose
    private String msisdnReloaded;

    @SerializedName("msisdnReloader")
    @Expose
    private String msisdnReloader;

    @SerializedName("channel")
    @Expose
    private String channel;

    @SerializedName("paymentInfo")
    @Expose
    private PaymentInfo paymentInfo;

    public String getChannel() {
        return channel;
    }

    public String getLanguage() {
        return language;
    }

    public String getMsisdnReloaded() {
        return msisdnReloaded;
    }

    public String getMsisdnReloader() {
        return msisdnReloader;
    }

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public String getReturnURL() {
        return returnURL;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMsisdnReloaded(String msisdnReloaded) {
        this.msisdnReloaded = msisdnReloaded;
    }

    public void setMsisdnReloader(String msisdnReloader) {
        this.msisdnReloader = msisdnReloader;
    }

    public void setPaymentInfo(PaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public void setReturnURL(String returnURL) {
        this.returnURL = returnURL;
    }

    /**
     * Only channel and returnURL are set here. Language, both msisdn values and paymentInfo stay
     * null until their setters run.
     */
    public HostedCheckoutRequest(String channel, String returnURL) {
        this.channel = channel;
        this.returnURL = returnURL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // The order must match the Parcel constructor exactly: five strings first, then
        // paymentInfo. A new field must be added at the same position in both places, or every
        // later value lands in the wrong field.
        parcel.writeString(language);
        parcel.writeString(returnURL);
        parcel.writeString(msisdnReloaded);
        parcel.writeString(msisdnReloader);
        parcel.writeString(channel);
        // Passes flags 0 instead of the incoming i, so no write flags reach PaymentInfo. A null
        // paymentInfo is written as null and read back as null.
        parcel.writeParcelable(paymentInfo, 0);
    }

    public HostedCheckoutRequest(Parcel parcel) {
        language = parcel.readString();
        returnURL = parcel.readString();
        msisdnReloaded = parcel.readString();
        msisdnReloader = parcel.readString();
        channel = parcel.readString();
        // PaymentInfo's class loader lets the framework find its CREATOR while unparcelling.
        paymentInfo = parcel.readParcelable(PaymentInfo.class.getClassLoader());
    }
}
