/*
 * Parcelable type with no state. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so each Hints read from a parcel is a new empty instance.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class Hints implements Parcelable {

    /**
     * Android looks up this field to rebuild Hints from a parcel.
     */
    public static final Creator<Hints> CREATOR = new Creator<Hints>() {
        @Override
        public Hints createFromParcel(Parcel parcel) {
            return new Hints(parcel);
        }

        @Override
        public Hints[] newArray(int i) {
            return new Hints[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
    }

    public Hints(Parcel parcel) {

    }
}
