/*
 * Holds a promotion entry's name, url, description, image, display type and two action strings,
 * all as text that Gson fills from keys of the same names. It implements Parcelable so an entry
 * can be handed to another screen in an Intent or Bundle. The parcel constructor and writeToParcel
 * must keep the seven fields in one order.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A web-shop promotion category or product of the discovery feed.
 */
public class PromotionsModel implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("url")
    private String url;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    /**
     * The display type and the two action fields are free strings; nothing in this class checks
     * them against a fixed set of values.
     */
    @SerializedName("displayType")
    private String displayType;

    @SerializedName("discoveryAction")
    private String discoveryAction;

    @SerializedName("functionalFlowAction")
    private String functionalFlowAction;

    public PromotionsModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public String getDiscoveryAction() {
        return discoveryAction;
    }

    public void setDiscoveryAction(String discoveryAction) {
        this.discoveryAction = discoveryAction;
    }

    public String getFunctionalFlowAction() {
        return functionalFlowAction;
    }

    public void setFunctionalFlowAction(String functionalFlowAction) {
        this.functionalFlowAction = functionalFlowAction;
    }

    /**
     * Reads name, url, description, image, displayType, discoveryAction and functionalFlowAction,
     * matching writeToParcel. Since every field is a string, a swapped order raises no error but
     * quietly mixes up the fields.
     */
    public PromotionsModel(Parcel in) {
        name = in.readString();
        url = in.readString();
        description = in.readString();
        image = in.readString();
        displayType = in.readString();
        discoveryAction = in.readString();
        functionalFlowAction = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(description);
        dest.writeString(image);
        dest.writeString(displayType);
        dest.writeString(discoveryAction);
        dest.writeString(functionalFlowAction);
    }

    /**
     * Returns 0 because no file descriptor is written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR field to rebuild entries and arrays of them from a parcel.
     */
    public static final Creator<PromotionsModel> CREATOR = new Creator<PromotionsModel>() {
        @Override
        public PromotionsModel createFromParcel(Parcel in) {
            return new PromotionsModel(in);
        }

        @Override
        public PromotionsModel[] newArray(int size) {
            return new PromotionsModel[size];
        }
    };
}
