/*
 * Gson model of one name-value pair filled into a contract template. The two-argument constructor
 * builds a pair in code, and the empty one lets Gson fill the fields when reading.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

/**
 * Named value filled into a contract template.
 */
public class Variable {

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    public Variable() {
    }

    /**
     * Both arguments are stored as given, null included.
     */
    public Variable(String name, String value) {
        this.name = name;
        this.value = value;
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
}
