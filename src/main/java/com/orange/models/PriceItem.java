/*
 * Holds a unit and three Float figures, the tax-included amount, the duty-free amount and the tax
 * rate, mapped by Gson from JSON keys of the same names. Unlike the parcelable models, it is not
 * Parcelable.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

/**
 * Price of a product item: amount with and without tax.
 */
public class PriceItem {

    @SerializedName("unit")
    private String unit;

    /**
     * Each figure is a separate boxed Float and none is computed from the others here, so a
     * missing key stays null.
     */
    @SerializedName("taxIncludedAmount")
    private Float taxIncludedAmount;

    @SerializedName("dutyFreeAmount")
    private Float dutyFreeAmount;

    @SerializedName("taxRate")
    private Float taxRate;

    public PriceItem() {
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Float getTaxIncludedAmount() {
        return taxIncludedAmount;
    }

    public void setTaxIncludedAmount(Float taxIncludedAmount) {
        this.taxIncludedAmount = taxIncludedAmount;
    }

    public Float getDutyFreeAmount() {
        return dutyFreeAmount;
    }

    public void setDutyFreeAmount(Float dutyFreeAmount) {
        this.dutyFreeAmount = dutyFreeAmount;
    }

    public Float getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(Float taxRate) {
        this.taxRate = taxRate;
    }
}
