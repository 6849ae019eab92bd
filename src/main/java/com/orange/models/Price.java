/*
 * Holds a price as a nullable integer tax rate plus two nested amount objects, mapped from the
 * JSON keys taxRate, dutyFreeAmount and taxIncludedAmount, and passes it between Android
 * components as a parcel. writeToParcel and the Parcel constructor share one layout: a presence
 * byte, an optional int, then the two nested parcelables.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Price implements Parcelable {

    @SerializedName("taxRate")
    @Expose
    private Integer taxRate;
    @SerializedName("dutyFreeAmount")
    @Expose
    private DutyFreeAmount dutyFreeAmount;
    @SerializedName("taxIncludedAmount")
    @Expose
    private TaxIncludedAmount taxIncludedAmount;

    public Price(Parcel in) {
        // A leading 0 byte means taxRate was null and no int follows. For a rate of 20, the parcel
        // holds byte 1 and then int 20.
        if (in.readByte() == 0) {
            taxRate = null;
        } else {
            taxRate = in.readInt();
        }
        // Each nested object is read with its own class's loader so the parcel can locate that
        // type's CREATOR.
        dutyFreeAmount = in.readParcelable(DutyFreeAmount.class.getClassLoader());
        taxIncludedAmount = in.readParcelable(TaxIncludedAmount.class.getClassLoader());
    }

    public static final Creator<Price> CREATOR = new Creator<Price>() {
        @Override
        public Price createFromParcel(Parcel in) {
            return new Price(in);
        }

        @Override
        public Price[] newArray(int size) {
            return new Price[size];
        }
    };

    public DutyFreeAmount getDutyFreeAmount() {
        return dutyFreeAmount;
    }

    public TaxIncludedAmount getTaxIncludedAmount() {
        return taxIncludedAmount;
    }

    public Integer getTaxRate() {
        return taxRate;
    }

    public void setDutyFreeAmount(DutyFreeAmount dutyFreeAmount) {
        this.dutyFreeAmount = dutyFreeAmount;
    }

    public void setTaxIncludedAmount(TaxIncludedAmount taxIncludedAmount) {
        this.taxIncludedAmount = taxIncludedAmount;
    }

    public void setTaxRate(Integer taxRate) {
        this.taxRate = taxRate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence byte lets a null Integer survive, since writeInt takes a primitive and
        // unboxing null would throw NullPointerException.
        if (taxRate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(taxRate);
        }
        dest.writeParcelable(dutyFreeAmount, flags);
        dest.writeParcelable(taxIncludedAmount, flags);
    }
}
