/*
 * Holds a product's type, name and quantity as strings, mapped by Gson from the JSON keys of the
 * same names.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

/**
 * A product of a call-back request: its type, name and quantity.
 */
public class CallITProduct {

    @SerializedName("type")
    private String type;

    @SerializedName("name")
    private String name;

    /**
     * The quantity is held as text, so any arithmetic on it needs parsing first.
     */
    @SerializedName("quantity")
    private String quantity;

    /**
     * Gson uses this empty constructor; the three-argument one sets all the fields when a product
     * is built in code.
     */
    public CallITProduct() {
    }

    public CallITProduct(String type, String name, String quantity) {
        this.type = type;
        this.name = name;
        this.quantity = quantity;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
