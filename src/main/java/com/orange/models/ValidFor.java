/*
 * Holds a validity window as two date-time strings, plus the @baseType, @schemaLocation and @type
 * values found in the JSON, and carries them as a Parcelable. The dates stay as strings; nothing
 * here parses or compares them. The only constructor reads from a Parcel. Its order must match
 * writeToParcel: end, start, base type, schema location, type.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidFor implements Parcelable {

    @Expose
    @SerializedName("@baseType")
    private String baseType;

    @Expose
    @SerializedName("endDateTime")
    private String endDateTime;

    @Expose
    @SerializedName("@schemaLocation")
    private String schemaLocation;

    @SerializedName("startDateTime")
    private String startDateTime;

    @Expose
    @SerializedName("@type")
    private String type;

    /**
     * The reading order differs from the declaration order and mirrors writeToParcel. All five
     * values are Strings, so swapping any two reads would mix up values without raising an error.
     */
    public ValidFor(Parcel in) {
        endDateTime = in.readString();
        startDateTime = in.readString();
        baseType = in.readString();
        schemaLocation = in.readString();
        type = in.readString();
    }

    public String getBaseType() {
        return this.baseType;
    }

    public String getEndDateTime() {
        return this.endDateTime;
    }

    public String getSchemaLocation() {
        return this.schemaLocation;
    }

    public String getStartDateTime() {
        return this.startDateTime;
    }

    public String getType() {
        return this.type;
    }

    public void setBaseType(String baseType) {
        this.baseType = baseType;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setSchemaLocation(String schemaLocation) {
        this.schemaLocation = schemaLocation;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(endDateTime);
        dest.writeString(startDateTime);
        dest.writeString(baseType);
        dest.writeString(schemaLocation);
        dest.writeString(type);
    }

    /**
     * Gives Android the factory it needs to rebuild instances through the Parcel constructor.
     */
    public static final Creator<ValidFor> CREATOR = new Creator<ValidFor>() {
        @Override
        public ValidFor createFromParcel(Parcel in) {
            return new ValidFor(in);
        }

        @Override
        public ValidFor[] newArray(int size) {
            return new ValidFor[size];
        }
    };
}
