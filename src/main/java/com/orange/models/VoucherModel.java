/*
 * Holds a voucher's code, expiry date and type, and carries them as a Parcelable. Gson fills them
 * from the code, expiryDate and type keys, or the setters do. toString joins the three into one
 * readable line. The Parcel constructor reads back code, expiry date, then type, in the order
 * writeToParcel writes them.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VoucherModel implements Parcelable {

    @SerializedName("code")
    private String mCode;

    @SerializedName("expiryDate")
    private String mExpiryDate;

    @SerializedName("type")
    private String mType;

    public VoucherModel() {}

    public String getCode() {
        return mCode;
    }

    public String getExpiryDate() {
        return mExpiryDate;
    }

    public String getType() {
        return mType;
    }

    public void setCode(String mCode) {
        this.mCode = mCode;
    }

    public void setExpiryDate(String mExpiryDate) {
        this.mExpiryDate = mExpiryDate;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    /**
     * Leaves the expiry date null, which toString then prints as "null".
     */
    public VoucherModel(String mCode, String mType) {
        this.mCode = mCode;
        this.mType = mType;

    }

    @Override
    public String toString() {
        // Example: code "A1", type "DATA" and no expiry give "Code :A1, Type :DATA , Expiry Date
        // :null". The spacing around the commas is kept exactly as written.
        return "Code :" + getCode() + ", Type :" + getType() + " , Expiry Date :" + getExpiryDate();
    }


    /* ------------------------------ Parcelable Implementation ------------------------------*/

    public VoucherModel(Parcel in) {
        mCode = in.readString();
        mExpiryDate = in.readString();
        mType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCode);
        dest.writeString(mExpiryDate);
        dest.writeString(mType);
    }

    public static final Creator<VoucherModel> CREATOR = new Creator<VoucherModel>() {
        @Override
        public VoucherModel createFromParcel(Parcel in) {
            return new VoucherModel(in);
        }

        @Override
        public VoucherModel[] newArray(int size) {
            return new VoucherModel[size];
        }
    };
}
