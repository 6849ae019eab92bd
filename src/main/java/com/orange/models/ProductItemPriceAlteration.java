/*
 * Holds one price alteration of a product item: its name, a PriceItem amount and its own recurring
 * charge period, each filled by Gson from the matching JSON key.
 */
package com.orange.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductItemPriceAlteration {
    @SerializedName("name")
    @Expose
    private String name;
    @Expose
    @SerializedName("price")
    private PriceItem price;
    /**
     * Stored separately from the period in ProductItemPrice; no agreement between the two is
     * enforced here.
     */
    @Expose
    @SerializedName("recurringChargePeriod")
    private String recurringChargePeriod;

    public String getName() {
        return name;
    }

    public PriceItem getPrice() {
        return price;
    }

    public String getRecurringChargePeriod() {
        return recurringChargePeriod;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(PriceItem price) {
        this.price = price;
    }

    public void setRecurringChargePeriod(String recurringChargePeriod) {
        this.recurringChargePeriod = recurringChargePeriod;
    }
}
