/*
 * Gson model of a party linked to a quote. Each field maps to the JSON key in its annotation, and
 * the empty constructor and setters let Gson or callers fill it one field at a time.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

/**
 * Party a quote is made for.
 */
public class RelatedParty {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("role")
    private String role;

    @SerializedName("@type")
    private String type;

    public RelatedParty() {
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

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
