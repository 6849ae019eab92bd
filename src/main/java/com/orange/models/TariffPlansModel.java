/*
 * Models one tariff plan with display text, prices and promo details. Some fields come from JSON
 * through @SerializedName keys, and the rest are set by code or matched by Gson through their
 * field names. The whole object, including a nested list of plans of the same type, crosses
 * component boundaries as a Parcelable. The Parcel constructor reads fields in writeToParcel's
 * order, which differs from the declaration order, so both must change together. Plans sort by
 * their priority string through compareTo.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TariffPlansModel implements Parcelable, Comparable<TariffPlansModel> {

    private static final long serialVersionUID = -4692175972597816742L;
    @SerializedName("planId")
    private String planId;

    @SerializedName("planName")
    private String planName;

    @SerializedName("tpDisplayName")
    private String planDisplayName;

    @SerializedName("data")
    private String data;

    @SerializedName("desc")
    private String desc;

    @SerializedName("price")
    private String price;

    @SerializedName("oldPrice")
    private String oldPrice;

    @SerializedName("duration")
    private String duration;

    @SerializedName("promoName")
    private String promoName;

    @SerializedName("discount")
    private String discount;

    private boolean isChecked;

    private QuoteItem advantageQuoteItem;

    @SerializedName("moreinfo")
    private String moreInfo;

    @SerializedName("temp_promo_tv")
    private String tempPromoTv;

    private float tariffPromoReduction;

    private String tariffPromoName;

    private String tariffPromoDescription;

    private String recurringPeriod;
    /**
     * A nested list of plans of this same type, parcelled recursively through this class's own
     * CREATOR.
     */
    private ArrayList<TariffPlansModel> advantageTariffItem;
    /**
     * Starts as NONE, and the no-arg constructor keeps that default when the JSON supplies no
     * value.
     */
    private PROMO_TYPE promoType = PROMO_TYPE.NONE;
    @SerializedName("temp_promo")
    private String tempPromo;
    private String priority;
    private String productType;

    public TariffPlansModel() {

    }

    /**
     * The read order follows writeToParcel, not the field declarations. For example,
     * recurringPeriod comes right after advantageQuoteItem, and the float tariffPromoReduction
     * sits between tempPromo and tariffPromoName.
     */
    public TariffPlansModel(Parcel in) {
        planId = in.readString();
        planName = in.readString();
        planDisplayName = in.readString();
        data = in.readString();
        desc = in.readString();
        price = in.readString();
        oldPrice = in.readString();
        duration = in.readString();
        promoName = in.readString();
        discount = in.readString();
        isChecked = in.readByte() != 0;
        // Returns null if a null quote item was written, and otherwise rebuilds a QuoteItem using
        // its class loader.
        advantageQuoteItem = in.readParcelable(QuoteItem.class.getClassLoader());
        recurringPeriod = in.readString();
        // Each nested plan is rebuilt by this same constructor. A list written as null comes back
        // as null.
        advantageTariffItem = in.createTypedArrayList(TariffPlansModel.CREATOR);
        priority = in.readString();
        moreInfo = in.readString();
        tempPromoTv = in.readString();
        tempPromo = in.readString();
        // A raw float sits between strings here, so a misplaced read would shift every later
        // field.
        tariffPromoReduction = in.readFloat();
        tariffPromoName = in.readString();
        tariffPromoDescription = in.readString();
        // readSerializable returns the written enum constant, or null if promoType had been set to
        // null before writing.
        promoType=(PROMO_TYPE) in.readSerializable();
        productType = in.readString();
    }

    public QuoteItem getAdvantageQuoteItem() {
        return advantageQuoteItem;
    }

    public ArrayList<TariffPlansModel> getAdvantageTariffItem() {
        return advantageTariffItem;
    }

    public String getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDuration() {
        return duration;
    }

    public String getMoreInfo() {
        return moreInfo;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getPlanDisplayName() {
        return planDisplayName;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPrice() {
        return price;
    }

    public String getPriority() {
        return priority;
    }

    public String getProductType() {
        return productType;
    }

    public String getPromoName() {
        return promoName;
    }

    public PROMO_TYPE getPromoType() {
        return promoType;
    }

    public String getRecurringPeriod() {
        return recurringPeriod;
    }

    public String getTariffPromoDescription() {
        return tariffPromoDescription;
    }

    public String getTariffPromoName() {
        return tariffPromoName;
    }

    public float getTariffPromoReduction() {
        return tariffPromoReduction;
    }

    public String getTempPromo() {
        return tempPromo;
    }

    public String getTempPromoTv() {
        return tempPromoTv;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAdvantageQuoteItem(QuoteItem advantageQuoteItem) {
        this.advantageQuoteItem = advantageQuoteItem;
    }

    public void setAdvantageTariffItem(ArrayList<TariffPlansModel> advantageTariffItem) {
        this.advantageTariffItem = advantageTariffItem;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setMoreInfo(String moreInfo) {
        this.moreInfo = moreInfo;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setPlanDisplayName(String planDisplayName) {
        this.planDisplayName = planDisplayName;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setPromoName(String promoName) {
        this.promoName = promoName;
    }

    public void setPromoType(PROMO_TYPE promoType) {
        this.promoType = promoType;
    }

    public void setRecurringPeriod(String recurringPeriod) {
        this.recurringPeriod = recurringPeriod;
    }

    public void setTariffPromoDescription(String tariffPromoDescription) {
        this.tariffPromoDescription = tariffPromoDescription;
    }

    public void setTariffPromoName(String tariffPromoName) {
        this.tariffPromoName = tariffPromoName;
    }

    public void setTariffPromoReduction(float tariffPromoReduction) {
        this.tariffPromoReduction = tariffPromoReduction;
    }

    public void setTempPromo(String tempPromo) {
        this.tempPromo = tempPromo;
    }

    public void setTempPromoTv(String tempPromoTv) {
        this.tempPromoTv = tempPromoTv;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(planId);
        parcel.writeString(planName);
        parcel.writeString(planDisplayName);
        parcel.writeString(data);
        parcel.writeString(desc);
        parcel.writeString(price);
        parcel.writeString(oldPrice);
        parcel.writeString(duration);
        parcel.writeString(promoName);
        parcel.writeString(discount);
        parcel.writeByte((byte) (isChecked ? 1 : 0));
        // Writes a null marker when there is no quote item, which readParcelable turns back into
        // null.
        parcel.writeParcelable(advantageQuoteItem, i);
        parcel.writeString(recurringPeriod);
        parcel.writeTypedList(advantageTariffItem);
        parcel.writeString(priority);
        parcel.writeString(moreInfo);
        parcel.writeString(tempPromoTv);
        parcel.writeString(tempPromo);
        parcel.writeFloat(tariffPromoReduction);
        parcel.writeString(tariffPromoName);
        parcel.writeString(tariffPromoDescription);
        // Enum constants are Serializable, so the promo type is written as a serialized object and
        // read back with readSerializable.
        parcel.writeSerializable(promoType);
        parcel.writeString(productType);
    }

    /**
     * Returns the same shared static CREATOR instance declared below.
     */
    public static Creator<TariffPlansModel> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<TariffPlansModel> CREATOR = new Creator<TariffPlansModel>() {
        @Override
        public TariffPlansModel createFromParcel(Parcel in) {
            return new TariffPlansModel(in);
        }

        @Override
        public TariffPlansModel[] newArray(int size) {
            return new TariffPlansModel[size];
        }
    };

    @Override
    public int compareTo(TariffPlansModel tariffPlansModel) {
        // Compares priority strings character by character, not as numbers. For example, "10"
        // sorts before "9" because '1' is less than '9'. A null priority on either side throws a
        // NullPointerException.
        return getPriority().compareTo(tariffPlansModel.getPriority());
    }

    /**
     * The promo kind a plan carries, with NONE as the default.
     */
    public enum PROMO_TYPE {QUOTE, TARIFF, NONE}

}
