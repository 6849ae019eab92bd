/*
 * Holds one subscription record with its offer, plan, price and promo alteration data, filled by
 * Gson from the JSON keys named in the annotations and passed between Android components as a
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * so the two must be changed together or later fields will be misread. The nullable Boolean flags
 * travel as a three-state byte, and the lists travel as typed lists built from their element
 * CREATORs.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionLocalPromo implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("msisdn")
    @Expose
    private String msisdn;
    @SerializedName("offerId")
    @Expose
    private String offerId;
    /**
     * Stays null when the JSON has no "bOffer" key, and a null list written with writeTypedList
     * comes back as null from createTypedArrayList, so callers must handle null.
     */
    @SerializedName("bOffer")
    @Expose
    private List<BOffer> bOffer = null;
    @SerializedName("planName")
    @Expose
    private String planName;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * Boxed rather than primitive so a missing JSON value can be told apart from false; this is
     * why the parcel code needs a third state for it.
     */
    @SerializedName("isLegacy")
    @Expose
    private Boolean isLegacy;
    @SerializedName("isBundle")
    @Expose
    private Boolean isBundle;
    @SerializedName("bundleId")
    @Expose
    private String bundleId;
    @SerializedName("price")
    @Expose
    private Price__1 price;
    @SerializedName("priceAlteration")
    @Expose
    private ArrayList<PriceAlterationLocalPromo> priceAlteration = null;
    @SerializedName("dataAlteration")
    @Expose
    private ArrayList<PriceAlterationLocalPromo> dataAlteration = null;

    /**
     * Must read in the same order as writeToParcel: three strings, the BOffer list, two strings,
     * two flag bytes, a string, the price, then the two alteration lists.
     */
    public SubscriptionLocalPromo(Parcel in) {
        id = in.readString();
        msisdn = in.readString();
        offerId = in.readString();
        bOffer = in.createTypedArrayList(BOffer.CREATOR);
        planName = in.readString();
        category = in.readString();
        byte tmpIsLegacy = in.readByte();
        // Decodes the byte from writeToParcel: 0 gives null, 1 gives true, and any other value
        // gives false, so the 2 written for false reads back as false.
        isLegacy = tmpIsLegacy == 0 ? null : tmpIsLegacy == 1;
        byte tmpIsBundle = in.readByte();
        isBundle = tmpIsBundle == 0 ? null : tmpIsBundle == 1;
        bundleId = in.readString();
        // The class loader lets the Parcel rebuild a Price__1; a null price written by
        // writeParcelable reads back as null.
        price = (Price__1) in.readParcelable(Price__1.class.getClassLoader());
        priceAlteration = in.createTypedArrayList(PriceAlterationLocalPromo.CREATOR);
        dataAlteration = in.createTypedArrayList(PriceAlterationLocalPromo.CREATOR);
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels the class, including
     * inside typed lists of this type.
     */
    public static final Creator<SubscriptionLocalPromo> CREATOR = new Creator<SubscriptionLocalPromo>() {
        @Override
        public SubscriptionLocalPromo createFromParcel(Parcel in) {
            return new SubscriptionLocalPromo(in);
        }

        @Override
        public SubscriptionLocalPromo[] newArray(int size) {
            return new SubscriptionLocalPromo[size];
        }
    };

    public String getBundleId() {
        return bundleId;
    }

    public String getCategory() {
        return category;
    }

    public ArrayList<PriceAlterationLocalPromo> getDataAlteration() {
        return dataAlteration;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsBundle() {
        return isBundle;
    }

    public Boolean getIsLegacy() {
        return isLegacy;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getPlanName() {
        return planName;
    }

    public Price__1 getPrice() {
        return price;
    }

    public ArrayList<PriceAlterationLocalPromo> getPriceAlteration() {
        return priceAlteration;
    }

    public List<BOffer> getbOffer() {
        return bOffer;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDataAlteration(ArrayList<PriceAlterationLocalPromo> dataAlteration) {
        this.dataAlteration = dataAlteration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBundle(Boolean isBundle) {
        this.isBundle = isBundle;
    }

    public void setIsLegacy(Boolean isLegacy) {
        this.isLegacy = isLegacy;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPrice(Price__1 price) {
        this.price = price;
    }

    public void setPriceAlteration(ArrayList<PriceAlterationLocalPromo> priceAlteration) {
        this.priceAlteration = priceAlteration;
    }

    public void setbOffer(List<BOffer> bOffer) {
        this.bOffer = bOffer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(msisdn);
        parcel.writeString(offerId);
        parcel.writeTypedList(bOffer);
        parcel.writeString(planName);
        parcel.writeString(category);
        // Encodes the flag as null → 0, true → 1, false → 2, matching the decode in the
        // constructor. For example, isLegacy = false writes 2, which is read back as false.
        parcel.writeByte((byte) (isLegacy == null ? 0 : isLegacy ? 1 : 2));
        parcel.writeByte((byte) (isBundle == null ? 0 : isBundle ? 1 : 2));
        parcel.writeString(bundleId);
        // Passes the caller's flags on to the nested price so it is written under the same
        // parcelling context.
        parcel.writeParcelable(price, i);
        // Both alteration lists hold the same element type and are read back purely by position,
        // so swapping these two lines would silently exchange their contents.
        parcel.writeTypedList(priceAlteration);
        parcel.writeTypedList(dataAlteration);
    }
}
