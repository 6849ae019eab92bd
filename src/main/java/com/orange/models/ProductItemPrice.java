/*
 * Groups the price data of a product item as Gson reads it: a base price and a final price, both
 * PriceItem, the price alterations applied, and the recurring charge period as a string. The class
 * only stores these; it does not compute finalPrice from price and the alterations, so all three
 * come straight from JSON.
 */
package com.orange.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductItemPrice {
    @Expose
    @SerializedName("finalPrice")
    private PriceItem finalPrice;
    @Expose
    @SerializedName("price")
    private PriceItem price;
    /**
     * Null when the key is absent.
     */
    @SerializedName("productPriceAlteration")
    @Expose
    private List<ProductItemPriceAlteration> productPriceAlteration = null;
    @SerializedName("recurringChargePeriod")
    @Expose
    private String recurringChargePeriod;

    public PriceItem getFinalPrice() {
        return finalPrice;
    }

    public PriceItem getPrice() {
        return price;
    }

    public List<ProductItemPriceAlteration> getProductPriceAlteration() {
        return productPriceAlteration;
    }

    public String getRecurringChargePeriod() {
        return recurringChargePeriod;
    }

    public void setFinalPrice(PriceItem finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setPrice(PriceItem price) {
        this.price = price;
    }

    public void setProductPriceAlteration(List<ProductItemPriceAlteration> productPriceAlteration) {
        this.productPriceAlteration = productPriceAlteration;
    }

    public void setRecurringChargePeriod(String recurringChargePeriod) {
        this.recurringChargePeriod = recurringChargePeriod;
    }
}
