/*
 * Holds an offering's id, name and href as strings, mapped by Gson from keys of the same names. It
 * is not parcelable.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

/**
 * Offering a quote's product item refers to.
 */
public class ProductItemOffering {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("href")
    private String href;

    /**
     * Gson creates the object with this constructor.
     */
    public ProductItemOffering() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
