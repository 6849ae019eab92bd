/*
 * Gson model naming the specification of an order item's resource by id and name; a field absent
 * from the JSON stays null.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

/**
 * Specification of an order item's resource.
 */
public class ResourceSpecification {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public ResourceSpecification() {
    }

    /**
     * Sets only the id; name stays null until setName is called.
     */
    public ResourceSpecification(String id) {
        this.id = id;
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
}
