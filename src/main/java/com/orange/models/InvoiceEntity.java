/*
 * Describes the entity an invoice item refers to, using the JSON keys @type, @referredType and id
 * as mapped by Gson. Its parcel form is the three strings in the order type, referredType, id.
 * InvoiceItem nests it through writeParcelable.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceEntity implements Parcelable {

    public static final Creator<InvoiceEntity> CREATOR = new Creator<InvoiceEntity>() {
        @Override
        public InvoiceEntity createFromParcel(Parcel parcel) {
            return new InvoiceEntity(parcel);
        }

        @Override
        public InvoiceEntity[] newArray(int i) {
            return new InvoiceEntity[i];
        }
    };

    /**
     * These keys begin with @ and cannot match any Java field name, so SerializedName is required.
     */
    @Expose
    @SerializedName("@type")
    private String type;
    @Expose
    @SerializedName("@referredType")
    private String referredType;

    @Expose
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    public String getReferredType() {
        return referredType;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReferredType(String referredType) {
        this.referredType = referredType;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(type);
        parcel.writeString(referredType);
        parcel.writeString(id);
    }

    /**
     * Reads in the order writeToParcel wrote. Changing either side alone shifts every later field,
     * so an id would be read into referredType, for example.
     */
    public InvoiceEntity(Parcel parcel) {
        type = parcel.readString();
        referredType = parcel.readString();
        id = parcel.readString();
    }
}
