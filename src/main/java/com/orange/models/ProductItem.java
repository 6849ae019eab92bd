/*
 * Describes one product line as Gson maps it: contract and loyalty lengths, a contract start date,
 * and nested offering, price and characteristic objects. It uses the ProductItem-prefixed nested
 * types rather than those in ProductInventoryModel, so the two JSON shapes can change
 * independently.
 */
package com.orange.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductItem {
    /**
     * contractLength and loyaltyLength are primitive ints, so an absent key leaves 0, which looks
     * the same as an explicit 0.
     */
    @SerializedName("contractLength")
    @Expose
    private int contractLength;
    /**
     * Kept as the raw JSON string; no date parsing is done.
     */
    @SerializedName("contractStartDate")
    @Expose
    private String contractStartDate;
    @SerializedName("loyaltyLength")
    @Expose
    private int loyaltyLength;
    @SerializedName("productOffering")
    @Expose
    private ProductItemOffering productOffering;
    /**
     * A single price object here, where ProductInventoryModel holds a list of ProductPrice.
     */
    @SerializedName("productPrice")
    @Expose
    private ProductItemPrice productPrice;
    /**
     * Null, not empty, when the key is missing.
     */
    @SerializedName("productCharacteristic")
    @Expose
    private List<ProductItemCharacteristic> productCharacteristic = null;

    public int getContractLength() {
        return contractLength;
    }

    public String getContractStartDate() {
        return contractStartDate;
    }

    public int getLoyaltyLength() {
        return loyaltyLength;
    }

    public List<ProductItemCharacteristic> getProductCharacteristic() {
        return productCharacteristic;
    }

    public ProductItemOffering getProductOffering() {
        return productOffering;
    }

    public ProductItemPrice getProductPrice() {
        return productPrice;
    }

    public void setContractLength(int contractLength) {
        this.contractLength = contractLength;
    }

    public void setContractStartDate(String contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    public void setLoyaltyLength(int loyaltyLength) {
        this.loyaltyLength = loyaltyLength;
    }

    public void setProductCharacteristic(List<ProductItemCharacteristic> productCharacteristic) {
        this.productCharacteristic = productCharacteristic;
    }

    public void setProductOffering(ProductItemOffering productOffering) {
        this.productOffering = productOffering;
    }

    public void setProductPrice(ProductItemPrice productPrice) {
        this.productPrice = productPrice;
    }


}
