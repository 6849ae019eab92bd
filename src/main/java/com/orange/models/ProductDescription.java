/*
 * Holds one product's descriptive and tariff details, read from or written to JSON by Gson, which
 * matches each field to the key named in its @SerializedName annotation. The class does no work of
 * its own: every field has a plain getter and setter, and callers read the values after
 * deserialization. If the Gson instance is built to exclude fields without @Expose, only the
 * tariff and promo fields take part. The fields for moreInfo, moreInfoTV, productType, price,
 * temp_promo and temp_promo_tv are then skipped both when reading and when writing.
 */
package com.orange.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductDescription {
    @SerializedName("moreInfo")
    private String moreInfo;
    @SerializedName("moreInfoTV")
    private String moreInfoTv;
    private String productType;
    /**
     * The JSON key is the all-lowercase tariffid, while the field and its accessors use tariffId,
     * so only this annotation value links them.
     */
    @SerializedName("tariffid")
    @Expose
    private String tariffId;
    /**
     * The JSON key tpDisplayName fills tariffDisplayPlanName; renaming the field alone keeps the
     * mapping, but changing the annotation value breaks it.
     */
    @SerializedName("tpDisplayName")
    @Expose
    private String tariffDisplayPlanName;
    @SerializedName("tariffDescription")
    @Expose
    private String tariffDescription;
    @SerializedName("promoDescription")
    @Expose
    private String tariffPromoDescription;
    @SerializedName("promoName")
    @Expose
    private String tariffPromoName;
    /**
     * Primitive float, so it stays 0.0 when the promoReduction key is absent, and a caller cannot
     * tell a missing reduction from an explicit zero.
     */
    @SerializedName("promoReduction")
    @Expose
    private float tariffPromoReduction;
    @SerializedName("tariffPlanName")
    @Expose
    private String tariffPlanName;
    @SerializedName("tariffPlanImage")
    @Expose
    private String tariffPlanImage;
    @SerializedName("tariffPlanAltImage")
    @Expose
    private String tariffPlanAltImage;
    /**
     * Filled from the plain JSON key "price" and kept as a String, so any arithmetic on it needs
     * parsing first.
     */
    @SerializedName("price")
    private String tvPrice;
    /**
     * Snake-case keys temp_promo and temp_promo_tv reach these camel-case fields only through
     * their annotations.
     */
    @SerializedName("temp_promo")
    private String tempPromo;
    @SerializedName("temp_promo_tv")
    private String tempPromoTv;


    public String getMoreInfo() {
        return moreInfo;
    }

    public String getMoreInfoTv() {
        return moreInfoTv;
    }

    public String getProductType() {
        return productType;
    }

    public String getTariffDescription() {
        return tariffDescription;
    }

    public String getTariffDisplayPlanName() {
        return tariffDisplayPlanName;
    }

    public String getTariffId() {
        return tariffId;
    }

    public String getTariffPlanAltImage() {
        return tariffPlanAltImage;
    }

    public String getTariffPlanImage() {
        return tariffPlanImage;
    }

    public String getTariffPlanName() {
        return tariffPlanName;
    }

    public String getTariffPromoDescription() {
        return tariffPromoDescription;
    }

    public String getTariffPromoName() {
        return tariffPromoName;
    }

    /**
     * Returns 0.0 both for a parsed zero and for a missing key; see the field.
     */
    public float getTariffPromoReduction() {
        return tariffPromoReduction;
    }

    public String getTempPromo() {
        return tempPromo;
    }

    public String getTempPromoTv() {
        return tempPromoTv;
    }

    public String getTvPrice() {
        return tvPrice;
    }

    public void setMoreInfo(String moreInfo) {
        this.moreInfo = moreInfo;
    }

    public void setMoreInfoTv(String moreInfoTv) {
        this.moreInfoTv = moreInfoTv;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setTariffDescription(String tariffDescription) {
        this.tariffDescription = tariffDescription;
    }

    public void setTariffDisplayPlanName(String tariffDisplayPlanName) {
        this.tariffDisplayPlanName = tariffDisplayPlanName;
    }

    public void setTariffId(String tariffId) {
        this.tariffId = tariffId;
    }

    public void setTariffPlanAltImage(String tariffPlanAltImage) {
        this.tariffPlanAltImage = tariffPlanAltImage;
    }

    public void setTariffPlanImage(String tariffPlanImage) {
        this.tariffPlanImage = tariffPlanImage;
    }

    public void setTariffPlanName(String tariffPlanName) {
        this.tariffPlanName = tariffPlanName;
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

    public void setTvPrice(String tvPrice) {
        this.tvPrice = tvPrice;
    }

}
