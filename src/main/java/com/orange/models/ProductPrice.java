/*
 * Represents one price entry of an inventory product as Gson maps it: name, description, price
 * type, a Price amount, the alterations applied to it and the recurring charge period.
 * ProductInventoryModel holds a list of these. The class is a plain holder; no total is computed
 * from the price and its alterations.
 */
package com.orange.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductPrice {
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("price")
    @Expose
    private Price price;
    /**
     * priceType and recurringChargePeriod are free-form strings; no allowed set of values is
     * checked here.
     */
    @SerializedName("priceType")
    @Expose
    private String priceType;
    /**
     * Null, not an empty list, when the key is missing, so iterate only after a null check.
     */
    @SerializedName("productPriceAlteration")
    @Expose
    private List<ProductPriceAlteration> productPriceAlteration = null;
    @SerializedName("recurringChargePeriod")
    @Expose
    private String recurringChargePeriod;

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

    public List<ProductPriceAlteration> getProductPriceAlteration() {
        return productPriceAlteration;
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

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setProductPriceAlteration(List<ProductPriceAlteration> productPriceAlteration) {
        this.productPriceAlteration = productPriceAlteration;
    }

    public void setRecurringChargePeriod(String recurringChargePeriod) {
        this.recurringChargePeriod = recurringChargePeriod;
    }
}
