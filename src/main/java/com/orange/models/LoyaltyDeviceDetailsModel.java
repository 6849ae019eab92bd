/*
 * Describes a device offer for a loyalty flow: an id, the device type and four money amounts held
 * as doubles, filled from JSON by Gson. It has no getters or setters, so its fields are set only
 * through Gson or the parcel constructor.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LoyaltyDeviceDetailsModel implements Parcelable {

    @SerializedName("id")
    private String mId;
    /**
     * A missing JSON key leaves a double at 0.0, so a zero price cannot be told apart from an
     * absent one.
     */
    @SerializedName("upfrontPrice")
    private double mUpFrontPrice;
    @SerializedName("devicePrice")
    private double mDevicePrice;
    @SerializedName("typeOfDevice")
    private String mTypeOfDevice;
    @SerializedName("monthlyDeviceFee")
    private double mMonthlyDeviceFee;
    @SerializedName("deviceVoucherValue")
    private double mDeviceVoucherValue;

    public static final Parcelable.Creator<LoyaltyDeviceDetailsModel> CREATOR = new Parcelable.Creator<LoyaltyDeviceDetailsModel>() {
        @Override
        public LoyaltyDeviceDetailsModel createFromParcel(Parcel in) {
            return new LoyaltyDeviceDetailsModel(in);
        }

        @Override
        public LoyaltyDeviceDetailsModel[] newArray(int size) {
            return new LoyaltyDeviceDetailsModel[size];
        }
    };

    public LoyaltyDeviceDetailsModel(Parcel in) {
        mId = in.readString();
        // Reads up-front price and device price, then after the type string reads monthly fee and
        // voucher value. writeToParcel must keep this order, because doubles carry no field tag
        // and a swap would silently exchange two amounts.
        mUpFrontPrice = in.readDouble();
        mDevicePrice = in.readDouble();
        mTypeOfDevice = in.readString();
        mMonthlyDeviceFee = in.readDouble();
        mDeviceVoucherValue = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeDouble(mUpFrontPrice);
        dest.writeDouble(mDevicePrice);
        dest.writeString(mTypeOfDevice);
        dest.writeDouble(mMonthlyDeviceFee);
        dest.writeDouble(mDeviceVoucherValue);
    }
}
