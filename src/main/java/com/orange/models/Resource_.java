/*
 * Gson model of a resource an order item relies on, with id, name, value and a type serialized as
 * "@type". The overloaded constructors each fill a subset of these fields.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

/**
 * Resource an order item relies on.
 */
public class Resource_ {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    @SerializedName("@type")
    private String type;

    public Resource_() {
    }

    /**
     * Leaves id and name null. With Gson's default settings, null fields are left out of the JSON
     * output.
     */
    public Resource_(String value, String type) {
        this.value = value;
        this.type = type;
    }

    /**
     * Same as the two-argument form plus a name; id stays null in both.
     */
    public Resource_(String name, String value, String type) {
        this.name = name;
        this.value = value;
        this.type = type;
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
