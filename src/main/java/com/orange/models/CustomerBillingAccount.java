/*
 * Paging state for a customer billing account: an account id, a cursor string and a page movement
 * direction. It is Parcelable, and each of the three strings goes through writeValue and
 * readValue, which store a type tag so that null values round-trip. The no-argument constructor
 * sets pageMovement to "forward", while the Parcel constructor takes whatever was written.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerBillingAccount implements Parcelable {


    @SerializedName("customerBillingAccountId")
    @Expose
    private String customerBillingAccountId;
    @SerializedName("cursor")
    @Expose
    private String cursor;
    @SerializedName("pageMovement")
    @Expose
    private String pageMovement;

    /**
     * Casts each value back to String, with reads in the order writeToParcel writes them.
     */
    public CustomerBillingAccount(Parcel in) {
        customerBillingAccountId = (String) in.readValue(String.class.getClassLoader());
        cursor = (String) in.readValue(String.class.getClassLoader());
        pageMovement = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<CustomerBillingAccount> CREATOR = new Creator<CustomerBillingAccount>() {
        @Override
        public CustomerBillingAccount createFromParcel(Parcel in) {
            return new CustomerBillingAccount(in);
        }

        @Override
        public CustomerBillingAccount[] newArray(int size) {
            return new CustomerBillingAccount[size];
        }
    };

    public String getCursor() {
        return cursor;
    }

    public String getCustomerBillingAccountId() {
        return customerBillingAccountId;
    }

    public String getPageMovement() {
        return pageMovement;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public void setCustomerBillingAccountId(String customerBillingAccountId) {
        this.customerBillingAccountId = customerBillingAccountId;
    }

    public void setPageMovement(String pageMovement) {
        this.pageMovement = pageMovement;
    }

    /**
     * Example: new CustomerBillingAccount() followed by setCursor("c1") gives a null id, cursor
     * "c1" and pageMovement "forward" until setPageMovement changes it.
     */
    public CustomerBillingAccount() {
        pageMovement="forward";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(customerBillingAccountId);
        parcel.writeValue(cursor);
        parcel.writeValue(pageMovement);
    }
}
