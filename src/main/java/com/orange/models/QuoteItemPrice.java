/*
 * Describes one price of a quote item: name, description, price type, recurring period, a Price
 * amount and the alterations applied to it. Gson fills it from JSON, and QuoteItem parcels a list
 * of these through CREATOR. writeToParcel writes four strings, then the Price, then the alteration
 * list, and the Parcel constructor reads them back in exactly that order.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuoteItemPrice implements Parcelable {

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
    @SerializedName("price")
    @Expose
    private Price price;
    /**
     * Uses PriceAlteration and the JSON key priceAlteration, unlike the productPriceAlteration key
     * of ProductPrice.
     */
    @SerializedName("priceAlteration")
    @Expose
    private List<PriceAlteration> priceAlteration = null;

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public Price getPrice() {
        return price;
    }

    public List<PriceAlteration> getPriceAlteration() {
        return priceAlteration;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getRecurringChargePeriod() {
        return recurringChargePeriod;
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

    public void setPriceAlteration(List<PriceAlteration> priceAlteration) {
        this.priceAlteration = priceAlteration;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setRecurringChargePeriod(String recurringChargePeriod) {
        this.recurringChargePeriod = recurringChargePeriod;
    }

    /**
     * QuoteItem passes this CREATOR to createTypedArrayList, which calls createFromParcel once per
     * element.
     */
    public static final Creator<QuoteItemPrice> CREATOR=new Creator<QuoteItemPrice>() {
        @Override
        public QuoteItemPrice createFromParcel(Parcel source) {
            return new QuoteItemPrice(source);
        }

        @Override
        public QuoteItemPrice[] newArray(int size) {
            return new QuoteItemPrice[size];
        }
    };

    /**
     * 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
        dest.writeString(this.name);
        dest.writeString(this.priceType);
        dest.writeString(this.recurringChargePeriod);

        dest.writeParcelable(this.price,flags);
        // A null list is written as a -1 count and read back as null by createTypedArrayList.
        dest.writeTypedList(this.priceAlteration);
    }
    public QuoteItemPrice(Parcel in){
        this.description=in.readString();
        this.name=in.readString();
        this.priceType=in.readString();
        this.recurringChargePeriod=in.readString();
        // Price must be Parcelable; its class loader lets readParcelable find the concrete class.
        this.price=in.readParcelable(Price.class.getClassLoader());
        this.priceAlteration=in.createTypedArrayList(PriceAlteration.CREATOR);
    }
}
