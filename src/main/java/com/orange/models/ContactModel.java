/*
 * Holds title, description and image as int values rather than text, so each has to be resolved
 * through a Context before it can be shown.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

/**
 * An entry of the contact screen: title and description (string resources) and icon.
 */
public class ContactModel {

    @SerializedName("title")
    private int title;

    @SerializedName("description")
    private int description;

    @SerializedName("image")
    private int image;

    /**
     * A field that is never set stays 0, and 0 is never a valid Android resource id.
     */
    public ContactModel() {
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getDescription() {
        return description;
    }

    public void setDescription(int description) {
        this.description = description;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
