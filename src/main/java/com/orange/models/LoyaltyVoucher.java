/*
 * Wraps a single loyalty voucher found under the JSON key voucher and passes it between Android
 * components as a Parcelable, leaving the voucher's own fields to LoyaltyVoucherModel.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LoyaltyVoucher implements Parcelable {

    @SerializedName("voucher")
    private LoyaltyVoucherModel voucherModel;

    public LoyaltyVoucher(Parcel in) {
        // Reads what writeToParcel wrote with writeParcelable. The class loader lets the stored
        // class name resolve, and a null voucher comes back as null.
        voucherModel = in.readParcelable(LoyaltyVoucherModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<LoyaltyVoucher> CREATOR = new Parcelable.Creator<LoyaltyVoucher>() {
        @Override
        public LoyaltyVoucher createFromParcel(Parcel source) {
            return new LoyaltyVoucher(source);
        }

        @Override
        public LoyaltyVoucher[] newArray(int size) {
            return new LoyaltyVoucher[size];
        }
    };

    public LoyaltyVoucherModel getVoucherModel() {
        return voucherModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(voucherModel, flags);
    }
}
