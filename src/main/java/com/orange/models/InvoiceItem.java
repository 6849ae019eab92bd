/*
 * One invoice item with a role, a @type and a nested InvoiceEntity, mapped by Gson and Parcelable.
 * The parcel holds type, then role, then the entity written by its own writeToParcel. Note that
 * the parcel order differs from the field declaration order.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceItem implements Parcelable {

    public static final Creator<InvoiceItem> CREATOR = new Creator<InvoiceItem>() {
        @Override
        public InvoiceItem createFromParcel(Parcel parcel) {
            return new InvoiceItem(parcel);
        }

        @Override
        public InvoiceItem[] newArray(int i) {
            return new InvoiceItem[i];
        }
    };

    @Expose
    @SerializedName("role")
    private String role;

    @Expose
    @SerializedName("@type")
    private String type;

    /**
     * Null when the JSON has no entity key. writeParcelable and readParcelable carry that null
     * through.
     */
    @Expose
    @SerializedName("entity")
    private InvoiceEntity entity;

    public InvoiceEntity getEntity() {
        return entity;
    }

    public String getRole() {
        return role;
    }

    public String getType() {
        return type;
    }

    public void setEntity(InvoiceEntity entity) {
        this.entity = entity;
    }

    public void setRole(String role) {
        this.role = role;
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
        parcel.writeString(role);
        // Passes the incoming flags on to the entity rather than a fixed 0.
        parcel.writeParcelable(entity, i);
    }

    public InvoiceItem(Parcel parcel) {
        type = parcel.readString();
        role = parcel.readString();
        // InvoiceEntity's class loader lets the framework locate its CREATOR.
        entity = parcel.readParcelable(InvoiceEntity.class.getClassLoader());
    }
}
