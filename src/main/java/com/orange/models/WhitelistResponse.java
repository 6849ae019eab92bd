/*
 * Holds one number's whitelist result as Gson decodes it from the msisdn and whitelisted keys, and
 * passes it between components as a Parcelable. writeToParcel sends the msisdn string, then one
 * byte for the flag. The Parcel constructor reads them back in the same order.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WhitelistResponse implements Parcelable {
    @Expose
    @SerializedName("msisdn")
    String msisdn;

    @Expose
    @SerializedName("whitelisted")
    boolean whitelisted;

    public String getMsisdn() {
        return msisdn;
    }

    public boolean isWhitelisted() {
        return whitelisted;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setWhitelisted(boolean whitelisted) {
        this.whitelisted = whitelisted;
    }

    //Parcel
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(msisdn);
        // The flag is stored as 1 or 0, and the Parcel constructor treats any non-zero byte as
        // true.
        dest.writeByte((byte) (whitelisted ? 1 : 0));
    }

    public WhitelistResponse(Parcel in) {
        msisdn = in.readString();
        whitelisted = in.readByte() != 0;
    }

    public static final Creator<WhitelistResponse> CREATOR = new Creator<WhitelistResponse>() {
        @Override
        public WhitelistResponse createFromParcel(Parcel in) {
            return new WhitelistResponse(in);
        }

        @Override
        public WhitelistResponse[] newArray(int size) {
            return new WhitelistResponse[size];
        }
    };
}
