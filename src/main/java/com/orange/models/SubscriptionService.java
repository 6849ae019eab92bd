/*
 * Wraps a single Subscribe under the JSON key "subscribe" and moves it through a Parcel using the
 * generic writeValue/readValue pair.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds a single Subscribe, parcelled with it.
 */
public class SubscriptionService implements Parcelable {

    @SerializedName("subscribe")
    @Expose
    private Subscribe subscribe;

    public SubscriptionService(Parcel in) {
        // readValue reads the type tag that writeValue stored and uses the given class loader to
        // rebuild the object, so the cast depends on a Subscribe having been written. It returns
        // null if null was written.
        this.subscribe = (Subscribe) in.readValue(Subscribe.class.getClassLoader());
    }

    public Subscribe getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(Subscribe subscribe) {
        this.subscribe = subscribe;
    }

    public static final Parcelable.Creator<SubscriptionService> CREATOR = new Parcelable.Creator<SubscriptionService>() {
        @Override
        public SubscriptionService createFromParcel(Parcel in) {
            return new SubscriptionService(in);
        }

        @Override
        public SubscriptionService[] newArray(int size) {
            return new SubscriptionService[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeValue chooses the encoding from the runtime type, and Parcel throws a
        // RuntimeException for a type it cannot write.
        dest.writeValue(subscribe);
    }

    /**
     * Leaves subscribe null. Gson can use this constructor.
     */
    public SubscriptionService() {

    }

    public SubscriptionService(Subscribe subscribe) {
        this.subscribe = subscribe;
    }
}
