/*
 * Carries six on/off switches read from JSON, each parcelled as one byte in a fixed order.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TariffOptionFlagsModel implements Parcelable {

    /**
     * The fields are primitives, so any key missing from the JSON leaves its flag false.
     */
    @SerializedName("tariffBlock")
    boolean mTariffBlock;
    @SerializedName("loyaltyBlock")
    boolean mLoyaltyBlock;
    @SerializedName("ctaTariffChangeWebView")
    boolean mCtaTariffChangeWebView;
    @SerializedName("ctaTariffChangeNative")
    boolean mCtaTariffChangeNative;
    @SerializedName("ctaManageOptionsWebView")
    boolean mCtaManageOptionsWebView;
    @SerializedName("ctaManageOptionsNative")
    boolean mCtaManageOptionsNative;

    public TariffOptionFlagsModel(Parcel in) {
        // Any non-zero byte reads as true. The order must match writeToParcel exactly, because the
        // bytes carry no names.
        mTariffBlock = in.readByte() != 0;
        mLoyaltyBlock = in.readByte() != 0;
        mCtaTariffChangeWebView = in.readByte() != 0;
        mCtaTariffChangeNative = in.readByte() != 0;
        mCtaManageOptionsWebView = in.readByte() != 0;
        mCtaManageOptionsNative = in.readByte() != 0;
    }

    public static final Creator<TariffOptionFlagsModel> CREATOR = new Creator<TariffOptionFlagsModel>() {
        @Override
        public TariffOptionFlagsModel createFromParcel(Parcel in) {
            return new TariffOptionFlagsModel(in);
        }

        @Override
        public TariffOptionFlagsModel[] newArray(int size) {
            return new TariffOptionFlagsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 for true and 0 for false, in the same order the constructor reads them.
        dest.writeByte((byte) (mTariffBlock ? 1 : 0));
        dest.writeByte((byte) (mLoyaltyBlock ? 1 : 0));
        dest.writeByte((byte) (mCtaTariffChangeWebView ? 1 : 0));
        dest.writeByte((byte) (mCtaTariffChangeNative ? 1 : 0));
        dest.writeByte((byte) (mCtaManageOptionsWebView ? 1 : 0));
        dest.writeByte((byte) (mCtaManageOptionsNative ? 1 : 0));
    }
}
