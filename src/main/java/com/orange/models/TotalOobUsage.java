/*
 * Holds a description and a numeric total, and moves them between Android components as a
 * Parcelable. Values arrive through the two-argument constructor, the setters or the Parcel
 * constructor. writeToParcel and the Parcel constructor must keep the same field order:
 * description first, then total.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class TotalOobUsage implements Parcelable {
    private String description;
    private double total;

    public TotalOobUsage(String mDescription, double mTotal) {
        this.description = mDescription;
        this.total = mTotal;
    }

    public TotalOobUsage() {
    }

    public String getDescription() {
        return this.description;
    }

    public double getTotal() {
        return this.total;
    }

    public void setDescription(String mDescription) {
        this.description = mDescription;
    }

    public void setTotal(double mTotal) {
        this.total = mTotal;
    }

    /* ------------------------------ Parcelable Implementation ------------------------------*/

    public TotalOobUsage(Parcel in) {
        // Reads in the order writeToParcel wrote: the description as a string, then the total as a
        // double. Swapping the two reads would misread the stream.
        description = in.readString();
        total = in.readDouble();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeDouble(total);
    }

    /**
     * Android uses this factory to rebuild instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<TotalOobUsage> CREATOR = new Parcelable.Creator<TotalOobUsage>() {
        @Override
        public TotalOobUsage createFromParcel(Parcel in) {
            return new TotalOobUsage(in);
        }

        @Override
        public TotalOobUsage[] newArray(int size) {
            return new TotalOobUsage[size];
        }
    };
}
