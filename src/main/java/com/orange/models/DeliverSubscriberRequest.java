/*
 * Wraps one SubscriptionService object as a request body, serialized by Gson under the key
 * subscriptionService and passable through a Parcel.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliverSubscriberRequest implements Parcelable
{

    @SerializedName("subscriptionService")
    @Expose
    private SubscriptionService subscriptionService;
    /**
     * Android finds this static field to recreate the request from a Parcel through the Parcel
     * constructor.
     */
    public final static Parcelable.Creator<DeliverSubscriberRequest> CREATOR = new Creator<DeliverSubscriberRequest>() {


        @SuppressWarnings({
                "unchecked"
        })
        public DeliverSubscriberRequest createFromParcel(Parcel in) {
            return new DeliverSubscriberRequest(in);
        }

        public DeliverSubscriberRequest[] newArray(int size) {
            return (new DeliverSubscriberRequest[size]);
        }

    }
            ;

    /**
     * readValue relies on the type tag that writeValue stored and on the SubscriptionService class
     * loader to rebuild the nested object; a null written by writeToParcel reads back as null.
     */
    public DeliverSubscriberRequest(Parcel in) {
        this.subscriptionService = ((SubscriptionService) in.readValue((SubscriptionService.class.getClassLoader())));
    }

    /**
     * Used when building a request in code; the field stays null until setSubscriptionService is
     * called.
     */
    public DeliverSubscriberRequest() {
    }

    /**
     * @return The subscriptionService
     */
    public SubscriptionService getSubscriptionService() {
        return subscriptionService;
    }

    /**
     * @param subscriptionService The subscriptionService
     */
    public void setSubscriptionService(SubscriptionService subscriptionService) {
        this.subscriptionService = subscriptionService;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(subscriptionService);
    }
}
