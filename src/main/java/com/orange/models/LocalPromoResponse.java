/*
 * Holds the local promotions response for one customer account: an account id, a logical resource
 * id bound from the JSON key spelled logicalResoureID, and a list of per-subscription promo
 * entries. Gson fills it from JSON. The Parcelable methods carry the three fields between Android
 * components in the order account id, resource id, subscription list.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LocalPromoResponse implements Parcelable {
    @SerializedName("customerAccountId")
    @Expose
    private String customerAccountId;
    @SerializedName("logicalResoureID")
    @Expose
    private String logicalResoureID;
    @SerializedName("subscriptions")
    @Expose
    private ArrayList<SubscriptionLocalPromo> subscriptions = null;

    public static final Creator<LocalPromoResponse> CREATOR = new Creator<LocalPromoResponse>() {
        @Override
        public LocalPromoResponse createFromParcel(Parcel in) {
            return new LocalPromoResponse(in);
        }

        @Override
        public LocalPromoResponse[] newArray(int size) {
            return new LocalPromoResponse[size];
        }
    };

    public LocalPromoResponse(Parcel in) {
        customerAccountId = in.readString();
        logicalResoureID = in.readString();
        // Each element is rebuilt by SubscriptionLocalPromo's creator, so that class's own read
        // and write orders must match as well.
        subscriptions = in.createTypedArrayList(SubscriptionLocalPromo.CREATOR);
    }

    public String getCustomerAccountId() {
        return customerAccountId;
    }

    public String getLogicalResoureID() {
        return logicalResoureID;
    }

    public ArrayList<SubscriptionLocalPromo> getSubscriptions() {
        return subscriptions;
    }

    public void setCustomerAccountId(String customerAccountId) {
        this.customerAccountId = customerAccountId;
    }

    public void setLogicalResoureID(String logicalResoureID) {
        this.logicalResoureID = logicalResoureID;
    }

    public void setSubscriptions(ArrayList<SubscriptionLocalPromo> subscriptions) {
        this.subscriptions = subscriptions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Must keep the same order as the Parcel constructor reads, because strings in a parcel
        // carry no field name.
        dest.writeString(customerAccountId);
        dest.writeString(logicalResoureID);
        dest.writeTypedList(subscriptions);
    }
}
