/*
 * Models one product of an inventory as Gson reads it: the offering it comes from, its price list,
 * characteristics, the resources that realize it, a start date and a status. Each list stays null,
 * not empty, when its key is absent, so callers must null-check before iterating. Only accessors
 * are present; nothing is derived from the nested values.
 */
package com.orange.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductInventoryModel {
    @SerializedName("productOffering")
    @Expose
    private ProductOffering productOffering;
    @SerializedName("productPrice")
    @Expose
    private List<ProductPrice> productPrice = null;
    @SerializedName("productCharacteristic")
    @Expose
    private List<ProductCharacteristic> productCharacteristic = null;
    @SerializedName("realizingResource")
    @Expose
    private List<RealizingResource> realizingResource = null;
    @Expose
    private String startDate;

    @SerializedName("status")
    @Expose
    private String status;

    public List<ProductCharacteristic> getProductCharacteristic() {
        return productCharacteristic;
    }

    public ProductOffering getProductOffering() {
        return productOffering;
    }

    public List<ProductPrice> getProductPrice() {
        return productPrice;
    }

    public List<RealizingResource> getRealizingResource() {
        return realizingResource;
    }

    /**
     * startDate and status come back as the raw JSON strings; no date or status parsing happens
     * here.
     */
    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public void setProductCharacteristic(List<ProductCharacteristic> productCharacteristic) {
        this.productCharacteristic = productCharacteristic;
    }

    public void setProductOffering(ProductOffering productOffering) {
        this.productOffering = productOffering;
    }

    public void setProductPrice(List<ProductPrice> productPrice) {
        this.productPrice = productPrice;
    }

    public void setRealizingResource(List<RealizingResource> realizingResource) {
        this.realizingResource = realizingResource;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
