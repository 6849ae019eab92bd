/*
 * Describes one price alteration as five text fields from JSON plus a nested Price, and copies it
 * through Android parcels. The Parcel constructor reads the six values back in the order
 * writeToParcel writes them: description, name, priceType, recurringChargePeriod,
 * applicationDuration, then price. Getters and setters expose each field directly, with no checks
 * or conversions.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceAlteration implements Parcelable {

    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("priceType")
    @Expose
    private String priceType;
    @SerializedName("recurringChargePeriod")
    @Expose
    private String recurringChargePeriod;
    @SerializedName("applicationDuration")
    @Expose
    private String applicationDuration;
    @SerializedName("price")
    @Expose
    private Price price;

    /**
     * This is the only constructor, so in code an instance can only be built from a Parcel.
     */
    public PriceAlteration(Parcel in) {
        description = in.readString();
        name = in.readString();
        priceType = in.readString();
        recurringChargePeriod = in.readString();
        applicationDuration = in.readString();
        // The nested Price is decoded by Price's own CREATOR, which reads its tax-rate flag and
        // two amount objects. A null price written by writeParcelable reads back as null.
        price = in.readParcelable(Price.class.getClassLoader());
    }

    /**
     * Android finds this static field by name when unparceling, and createFromParcel just
     * delegates to the Parcel constructor.
     */
    public static final Creator<PriceAlteration> CREATOR = new Creator<PriceAlteration>() {
        @Override
        public PriceAlteration createFromParcel(Parcel in) {
            return new PriceAlteration(in);
        }

        @Override
        public PriceAlteration[] newArray(int size) {
            return new PriceAlteration[size];
        }
    };

    public String getApplicationDuration() {
        return applicationDuration;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public Price getPrice() {
        return price;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getRecurringChargePeriod() {
        return recurringChargePeriod;
    }

    public void setApplicationDuration(String applicationDuration) {
        this.applicationDuration = applicationDuration;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setRecurringChargePeriod(String recurringChargePeriod) {
        this.recurringChargePeriod = recurringChargePeriod;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(name);
        dest.writeString(priceType);
        dest.writeString(recurringChargePeriod);
        dest.writeString(applicationDuration);
        // The nested price must stay last, matching the final readParcelable in the constructor.
        dest.writeParcelable(price, flags);
    }
}
