/*
 * Holds what a hosted checkout call returns: a checkout id, full and partial redirect URLs, a
 * merchant reference and a RETURNMAC value, all read by Gson from their JSON keys. As a
 * Parcelable, it writes the five strings and reads them back in one fixed order.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HostedCheckoutResponse implements Parcelable {

    public static final Creator<HostedCheckoutResponse> CREATOR = new Creator<HostedCheckoutResponse>() {
        @Override
        public HostedCheckoutResponse createFromParcel(Parcel parcel) {
            return new HostedCheckoutResponse(parcel);
        }

        @Override
        public HostedCheckoutResponse[] newArray(int i) {
            return new HostedCheckoutResponse[i];
        }
    };

    /**
     * This JSON key is upper case, unlike the camel-case keys of the other fields. Removing the
     * annotation would break the mapping.
     */
    @Expose
    @SerializedName("RETURNMAC")
    private String returnmac;
    @Expose
    @SerializedName("partialRedirectUrl")
    private String partialRedirectUrl;
    @Expose
    @SerializedName("hostedCheckoutId")
    private String hostedCheckoutId;
    @Expose
    @SerializedName("redirectUrl")
    private String redirectUrl;
    @Expose
    @SerializedName("merchantReference")
    private String merchantReference;

    public String getHostedCheckoutId() {
        return hostedCheckoutId;
    }

    public String getMerchantReference() {
        return merchantReference;
    }

    public String getPartialRedirectUrl() {
        return partialRedirectUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getReturnmac() {
        return returnmac;
    }

    public void setHostedCheckoutId(String hostedCheckoutId) {
        this.hostedCheckoutId = hostedCheckoutId;
    }

    public void setMerchantReference(String merchantReference) {
        this.merchantReference = merchantReference;
    }

    public void setPartialRedirectUrl(String partialRedirectUrl) {
        this.partialRedirectUrl = partialRedirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setReturnmac(String returnmac) {
        this.returnmac = returnmac;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // Writes the fields in this order: returnmac, partialRedirectUrl, hostedCheckoutId,
        // redirectUrl, merchantReference. The constructor below must read them in the same order.
        parcel.writeString(returnmac);
        parcel.writeString(partialRedirectUrl);
        parcel.writeString(hostedCheckoutId);
        parcel.writeString(redirectUrl);
        parcel.writeString(merchantReference);
    }

    /**
     * Any of these strings may come back null, because writeString and readString carry null
     * through.
     */
    public HostedCheckoutResponse(Parcel parcel) {
        returnmac = parcel.readString();
        partialRedirectUrl = parcel.readString();
        hostedCheckoutId = parcel.readString();
        redirectUrl = parcel.readString();
        merchantReference = parcel.readString();
    }
}
