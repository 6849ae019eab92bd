/*
 * Describes a price alteration by its name, description, type, duration, unit, recurring period
 * and a nested Price. Gson fills it from JSON, and it travels between components as a Parcelable.
 * The nested Price is written and read as a Parcelable of its own, so Price has to implement
 * Parcelable and keep its own field order. The parcel constructor and writeToParcel must keep the
 * same seven-field order.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Alteration (discount) of a product price.
 */
public class ProductPriceAlteration implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("priceType")
    private String priceType;

    /**
     * A boxed Integer, so an absent duration stays null rather than 0; writeValue and readValue
     * carry that null through the parcel.
     */
    @SerializedName("applicationDuration")
    private Integer applicationDuration;

    @SerializedName("unitOfMeasure")
    private String unitOfMeasure;

    @SerializedName("recurringChargePeriod")
    private String recurringChargePeriod;

    /**
     * A nested Price object that Gson fills from the JSON object under the key price.
     */
    @SerializedName("price")
    private Price price;

    public ProductPriceAlteration() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public Integer getApplicationDuration() {
        return applicationDuration;
    }

    public void setApplicationDuration(Integer applicationDuration) {
        this.applicationDuration = applicationDuration;
    }

    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }

    public String getRecurringChargePeriod() {
        return recurringChargePeriod;
    }

    public void setRecurringChargePeriod(String recurringChargePeriod) {
        this.recurringChargePeriod = recurringChargePeriod;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public ProductPriceAlteration(Parcel in) {
        name = in.readString();
        description = in.readString();
        priceType = in.readString();
        // readValue returns an Object, so the cast to Integer is needed; a null that was written
        // comes back as null.
        applicationDuration = (Integer) in.readValue(Integer.class.getClassLoader());
        unitOfMeasure = in.readString();
        recurringChargePeriod = in.readString();
        // readParcelable uses Price's class loader to find Price's CREATOR. A price written as
        // null by writeParcelable reads back as null.
        price = in.readParcelable(Price.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(priceType);
        dest.writeValue(applicationDuration);
        dest.writeString(unitOfMeasure);
        dest.writeString(recurringChargePeriod);
        // The flags are passed on so that Price writes itself with the same parcel flags.
        dest.writeParcelable(price, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductPriceAlteration> CREATOR = new Creator<ProductPriceAlteration>() {
        @Override
        public ProductPriceAlteration createFromParcel(Parcel in) {
            return new ProductPriceAlteration(in);
        }

        @Override
        public ProductPriceAlteration[] newArray(int size) {
            return new ProductPriceAlteration[size];
        }
    };
}
