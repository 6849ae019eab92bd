/*
 * A voucher with a code, an expiry date and a type, all strings, filled by Gson or rebuilt from a
 * Parcel. With no setters and no no-argument constructor, instances come from the JSON mapping or
 * from createFromParcel.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CampaignsVoucherModel implements Parcelable {

    @SerializedName("code")
    private String mCode;
    @SerializedName("expiryDate")
    private String mExpiryDate;
    @SerializedName("type")
    private String mType;

    /**
     * Reads code, expiry date and type in the order writeToParcel writes them; the expiry date
     * stays an unparsed string.
     */
    public CampaignsVoucherModel(Parcel in) {
        mCode = in.readString();
        mExpiryDate = in.readString();
        mType = in.readString();
    }

    public static final Creator<CampaignsVoucherModel> CREATOR = new Creator<CampaignsVoucherModel>() {
        @Override
        public CampaignsVoucherModel createFromParcel(Parcel in) {
            return new CampaignsVoucherModel(in);
        }

        @Override
        public CampaignsVoucherModel[] newArray(int size) {
            return new CampaignsVoucherModel[size];
        }
    };

    public String getCode() {
        return mCode;
    }

    public String getExpiryDate() {
        return mExpiryDate;
    }

    public String getType() {
        return mType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mCode);
        parcel.writeString(mExpiryDate);
        parcel.writeString(mType);
    }
}
