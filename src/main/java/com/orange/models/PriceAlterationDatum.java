/*
 * Holds one price alteration record: an id, names, a nullable Float amount, a unit, a charge
 * period, a type and a nested ValidFor, mapped from JSON by the SerializedName keys. It moves
 * across Android parcels through one fixed layout shared by writeToParcel and the Parcel
 * constructor. The amount is the only field given a presence byte, because it is a boxed Float
 * that may be null. Accessors just read and replace fields.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceAlterationDatum implements Parcelable{

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("priceType")
    @Expose
    private String priceType;
    @SerializedName("amount")
    @Expose
    private Float amount;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("chargePeriod")
    @Expose
    private String chargePeriod;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("validFor")
    @Expose
    private ValidFor validFor;

    /**
     * Reads the layout written by writeToParcel: three strings, an amount flag with an optional
     * float, three more strings, then ValidFor.
     */
    public PriceAlterationDatum(Parcel in) {
        id = in.readString();
        name = in.readString();
        priceType = in.readString();
        // Byte 0 means the amount was absent. For an amount of 4.5, the parcel holds byte 1
        // followed by float 4.5, so the flag must be consumed before the next string is read.
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readFloat();
        }
        unit = in.readString();
        chargePeriod = in.readString();
        type = in.readString();
        // ValidFor's class loader is passed so the parcel can find that type's CREATOR.
        validFor = in.readParcelable(ValidFor.class.getClassLoader());
    }

    public static final Creator<PriceAlterationDatum> CREATOR = new Creator<PriceAlterationDatum>() {
        @Override
        public PriceAlterationDatum createFromParcel(Parcel in) {
            return new PriceAlterationDatum(in);
        }

        @Override
        public PriceAlterationDatum[] newArray(int size) {
            return new PriceAlterationDatum[size];
        }
    };

    public Float getAmount() {
        return amount;
    }

    public String getChargePeriod() {
        return chargePeriod;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public ValidFor getValidFor() {
        return validFor;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public void setChargePeriod(String chargePeriod) {
        this.chargePeriod = chargePeriod;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValidFor(ValidFor validFor) {
        this.validFor = validFor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(priceType);
        // writeFloat takes a primitive, so a null amount is written as only the 0 byte instead of
        // being unboxed, which would throw NullPointerException.
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(amount);
        }
        dest.writeString(unit);
        dest.writeString(chargePeriod);
        dest.writeString(type);
        dest.writeParcelable(validFor, flags);
    }
}
