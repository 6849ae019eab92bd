/*
 * Holds a promo price as a nullable Long amount with a unit and charge period, mapped from the
 * JSON keys amount, unit and chargePeriod. It is copied through Android parcels with a presence
 * byte ahead of the amount.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceLocalPromo implements Parcelable {

    @SerializedName("amount")
    @Expose
    private Long amount;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("chargePeriod")
    @Expose
    private String chargePeriod;

    public PriceLocalPromo(Parcel in) {
        // Byte 0 means there is no amount and no long follows. An amount of 300 appears as byte 1
        // then long 300, after which the two strings are read.
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readLong();
        }
        unit = in.readString();
        chargePeriod = in.readString();
    }

    public static final Creator<PriceLocalPromo> CREATOR = new Creator<PriceLocalPromo>() {
        @Override
        public PriceLocalPromo createFromParcel(Parcel in) {
            return new PriceLocalPromo(in);
        }

        @Override
        public PriceLocalPromo[] newArray(int size) {
            return new PriceLocalPromo[size];
        }
    };

    public Long getAmount() {
        return amount;
    }

    public String getChargePeriod() {
        return chargePeriod;
    }

    public String getUnit() {
        return unit;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setChargePeriod(String chargePeriod) {
        this.chargePeriod = chargePeriod;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag avoids unboxing a null Long into writeLong, which would throw
        // NullPointerException, and it must match the check in the constructor.
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(amount);
        }
        dest.writeString(unit);
        dest.writeString(chargePeriod);
    }
}
