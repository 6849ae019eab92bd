/*
 * Holds one promotional price alteration as nine JSON-mapped fields plus three local ones
 * (isHeader, isLongTerm, promoEndDate) that carry no Gson annotations and are filled through
 * setters. All twelve fields travel through Android parcels in a fixed order shared by
 * writeToParcel and the Parcel constructor. The static datecomparator orders promos by end date.
 * Unlike PriceAlterationDatum, amount here is a primitive float, so it is never null and defaults
 * to 0.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;
import java.util.Date;

public class PriceAlterationLocalPromo implements Parcelable {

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
    private float amount;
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
    private ValidFor__1 validFor;

    @SerializedName("value")
    @Expose
    private String value;

    /**
     * isHeader has no JSON key; it is set through setHeader and read through getHeader.
     */
    private boolean isHeader;

    private boolean isLongTerm;
    /**
     * promoEndDate is set only through setPromoEndDate or a parcel, and it is the value
     * datecomparator sorts on.
     */
    private Date promoEndDate;

    public PriceAlterationLocalPromo(Parcel in) {
        id = in.readString();
        name = in.readString();
        priceType = in.readString();
        // Because amount is primitive, it is read as a bare float with no presence byte, unlike
        // the nullable amounts in PriceAlterationDatum and PriceLocalPromo.
        amount = in.readFloat();
        unit = in.readString();
        chargePeriod = in.readString();
        type = in.readString();
        validFor = (ValidFor__1) in.readParcelable(ValidFor__1.class.getClassLoader());
        value = in.readString();
        isHeader = in.readByte() != 0;
        isLongTerm = in.readByte() != 0;
        // The date travels as epoch milliseconds, with -1 written in place of a missing date.
        // Reading -1 gives null, and any other value gives a Date at that instant.
        long tmpDate = in.readLong();
        promoEndDate = (tmpDate != -1 ? new Date(tmpDate) : null);
    }

    public static final Creator<PriceAlterationLocalPromo> CREATOR = new Creator<PriceAlterationLocalPromo>() {
        @Override
        public PriceAlterationLocalPromo createFromParcel(Parcel in) {
            return new PriceAlterationLocalPromo(in);
        }

        @Override
        public PriceAlterationLocalPromo[] newArray(int size) {
            return new PriceAlterationLocalPromo[size];
        }
    };

    public float getAmount() {
        return amount;
    }

    public String getChargePeriod() {
        return chargePeriod;
    }

    public String getId() {
        return id;
    }

    public boolean getHeader() {
        return isHeader;
    }

    public String getName() {
        return name;
    }

    public String getPriceType() {
        return priceType;
    }

    public Date getPromoEndDate() {
        return promoEndDate;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public ValidFor__1 getValidFor() {
        return validFor;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setChargePeriod(String chargePeriod) {
        this.chargePeriod = chargePeriod;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setPromoEndDate(Date promoEndDate) {
        this.promoEndDate = promoEndDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValidFor(ValidFor__1 validFor) {
        this.validFor = validFor;
    }

    /**
     * Leaves the strings and validFor null, amount 0, both flags false and promoEndDate null,
     * which datecomparator places after dated promos.
     */
    public PriceAlterationLocalPromo() {
    }

    public boolean isLongTerm() {
        return isLongTerm;
    }

    public void setLongTerm(boolean longTerm) {
        isLongTerm = longTerm;
    }

    // Sorts by promo end date ascending; promos without an end date go last.
    public static Comparator<PriceAlterationLocalPromo> datecomparator = new Comparator<PriceAlterationLocalPromo>() {
        @Override
        public int compare(PriceAlterationLocalPromo lhs, PriceAlterationLocalPromo rhs) {

            // Example: end times of 200 ms, none and 100 ms sort as 100, 200, none. Two undated
            // promos compare equal, so a stable sort keeps their relative order.
            if (lhs.getPromoEndDate() == null && rhs.getPromoEndDate() == null) return 0;
            if (lhs.getPromoEndDate() == null && rhs.getPromoEndDate() != null) return 1;
            if (lhs.getPromoEndDate() != null && rhs.getPromoEndDate() == null) return -1;
            // Both dates are present at this point, so Date.compareTo puts the earliest first.
            return lhs.getPromoEndDate().compareTo(rhs.getPromoEndDate());
        }
    };

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(priceType);
        dest.writeFloat(amount);
        dest.writeString(unit);
        dest.writeString(chargePeriod);
        dest.writeString(type);
        dest.writeParcelable(validFor, flags);
        dest.writeString(value);
        // The two local flags are packed as single bytes and read back as true for any nonzero
        // value.
        dest.writeByte((byte) (isHeader ? 1 : 0));
        dest.writeByte((byte) (isLongTerm ? 1 : 0));
        // getTime converts the date to epoch milliseconds for writeLong. The -1 that marks null
        // must match the check in the Parcel constructor.
        dest.writeLong(promoEndDate != null ? promoEndDate.getTime() : -1L);
    }
}
