/*
 * Holds one loyalty voucher, bound from JSON by Gson: its code and format, expiry and redemption
 * dates kept as strings, location, partner name and type. Only the code and format have getters,
 * and all seven strings travel through the parcel in declaration order.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LoyaltyVoucherModel implements Parcelable {

    @SerializedName("voucherCode")
    private String mVoucherCode;
    @SerializedName("voucherFormat")
    private String mVoucherFormat;
    @SerializedName("expiryDate")
    private String mExpiryDate;
    /**
     * Filled from the JSON key redeemedDate.
     */
    @SerializedName("redeemedDate")
    private String mRedeemeDate;
    @SerializedName("location")
    private String mLocation;
    @SerializedName("partnerName")
    private String mPartnerName;
    @SerializedName("type")
    private String mType;

    /**
     * Reads the seven strings in the order writeToParcel writes them. Strings carry no tag, so a
     * reordered write would silently put, say, the expiry date into the format field.
     */
    public LoyaltyVoucherModel(Parcel in) {
        mVoucherCode = in.readString();
        mVoucherFormat = in.readString();
        mExpiryDate = in.readString();
        mRedeemeDate = in.readString();
        mLocation = in.readString();
        mPartnerName = in.readString();
        mType = in.readString();
    }

    public static final Parcelable.Creator<LoyaltyVoucherModel> CREATOR = new Parcelable.Creator<LoyaltyVoucherModel>() {
        @Override
        public LoyaltyVoucherModel createFromParcel(Parcel source) {
            return new LoyaltyVoucherModel(source);
        }

        @Override
        public LoyaltyVoucherModel[] newArray(int size) {
            return new LoyaltyVoucherModel[size];
        }
    };

    public String getVoucherCode() {
        return mVoucherCode;
    }

    /**
     * Returns the value from the voucherFormat key, not from the type key.
     */
    public String getVoucherType() {
        return mVoucherFormat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mVoucherCode);
        dest.writeString(mVoucherFormat);
        dest.writeString(mExpiryDate);
        dest.writeString(mRedeemeDate);
        dest.writeString(mLocation);
        dest.writeString(mPartnerName);
        dest.writeString(mType);
    }
}
