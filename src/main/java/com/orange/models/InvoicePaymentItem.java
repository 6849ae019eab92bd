/*
 * Wraps a list of invoice items bound from the JSON key item. It carries that list across Android
 * parcels by handing each element to InvoiceItem's creator.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoicePaymentItem implements Parcelable {
    @SerializedName("item")
    @Expose
    private List<InvoiceItem> item = null;

    public InvoicePaymentItem(Parcel in) {
        // Pairs with writeTypedList in writeToParcel, and a null list written there is read back
        // as null here.
        item = in.createTypedArrayList(InvoiceItem.CREATOR);
    }

    public static final Creator<InvoicePaymentItem> CREATOR = new Creator<InvoicePaymentItem>() {
        @Override
        public InvoicePaymentItem createFromParcel(Parcel in) {
            return new InvoicePaymentItem(in);
        }

        @Override
        public InvoicePaymentItem[] newArray(int size) {
            return new InvoicePaymentItem[size];
        }
    };

    public List<InvoiceItem> getItem() {
        return item;
    }

    public void setItem(List<InvoiceItem> item) {
        this.item = item;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a length followed by each item in turn, or a null marker when the list is null.
        dest.writeTypedList(item);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
