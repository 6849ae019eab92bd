/*
 * Gson model of one named characteristic of a resource. The value is carried as a string, with
 * valueType as a separate string beside it, and any key missing from the JSON leaves its field
 * null.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

/**
 * Name and value of a resource characteristic.
 */
public class ResourceCharacteristic {

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    /**
     * Stored as a plain string; nothing in this class checks it or applies it to value.
     */
    @SerializedName("valueType")
    private String valueType;

    public ResourceCharacteristic() {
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

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }
}
