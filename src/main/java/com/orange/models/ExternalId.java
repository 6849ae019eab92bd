/*
 * Describes an external identifier from JSON: an id, an identifier type, an owner and three
 * metadata values whose JSON keys start with @. It can be passed through a Parcel. All six values
 * are plain strings, written and read in the same fixed order. The only constructor takes a
 * Parcel, so Gson has no no-argument constructor to call and allocates instances without running
 * one, leaving each field as set from the JSON.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExternalId implements Parcelable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("externalIdentifierType")
    @Expose
    private String externalIdentifierType;
    @SerializedName("owner")
    @Expose
    private String owner;
    /**
     * The @ prefix is part of the JSON key, and a Java field name can't contain @, so these three
     * fields depend on SerializedName.
     */
    @SerializedName("@baseType")
    @Expose
    private String baseType;
    @SerializedName("@schemaLocation")
    @Expose
    private String schemaLocation;
    @SerializedName("@type")
    @Expose
    private String type;
    /**
     * Android finds this through its static field name; createFromParcel delegates to the Parcel
     * constructor.
     */
    public final static Parcelable.Creator<ExternalId> CREATOR = new Creator<ExternalId>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ExternalId createFromParcel(Parcel in) {
            return new ExternalId(in);
        }

        public ExternalId[] newArray(int size) {
            return (new ExternalId[size]);
        }

    }
            ;

    /**
     * The order must match writeToParcel: id, externalIdentifierType, owner, baseType,
     * schemaLocation, type. Swapping two reads would silently put each value into the other's
     * field, since all six are strings and nothing checks which is which.
     */
    public ExternalId(Parcel in) {
        this.id = in.readString();
        this.externalIdentifierType = in.readString();
        this.owner = in.readString();
        this.baseType = in.readString();
        this.schemaLocation = in.readString();
        this.type = in.readString();
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The externalIdentifierType
     */
    public String getExternalIdentifierType() {
        return externalIdentifierType;
    }

    /**
     * @param externalIdentifierType The externalIdentifierType
     */
    public void setExternalIdentifierType(String externalIdentifierType) {
        this.externalIdentifierType = externalIdentifierType;
    }

    /**
     * @return The owner
     */
    public String getOwner() {
        return owner;
    }

    /**
     * @param owner The owner
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * @return The baseType
     */
    public String getBaseType() {
        return baseType;
    }

    /**
     * @param baseType The @baseType
     */
    public void setBaseType(String baseType) {
        this.baseType = baseType;
    }

    /**
     * @return The schemaLocation
     */
    public String getSchemaLocation() {
        return schemaLocation;
    }

    /**
     * @param schemaLocation The @schemaLocation
     */
    public void setSchemaLocation(String schemaLocation) {
        this.schemaLocation = schemaLocation;
    }

    /**
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type The @type
     */
    public void setType(String type) {
        this.type = type;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(externalIdentifierType);
        dest.writeString(owner);
        dest.writeString(baseType);
        dest.writeString(schemaLocation);
        dest.writeString(type);
    }

    public int describeContents() {
        return 0;
    }
}
