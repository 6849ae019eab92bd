/*
 * Holds a map rectangle as south-west and north-east Location corners and treats two bounds as
 * equal when the four corner coordinates match. It writes and reads the corners through an Android
 * Parcel.
 */
package com.v3d.equalcore;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.os.ParcelCompat;

import com.v3d.equalcore.external.manager.result.data.cube.EQLatLngBounds;

public class LatLngBoundsImpl implements EQLatLngBounds, Parcelable {
    public static final Creator<LatLngBoundsImpl> CREATOR = new Creator<LatLngBoundsImpl>() {
        @Override
        public LatLngBoundsImpl createFromParcel(Parcel parcel) {
            return new LatLngBoundsImpl(parcel);
        }

        @Override
        public LatLngBoundsImpl[] newArray(int size) {
            return new LatLngBoundsImpl[size];
        }
    };
    public final Location northEast;
    public final Location southWest;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LatLngBoundsImpl)) {
            // Any other type falls back to Object's identity comparison, so a non-bounds object or
            // null always compares unequal.
            return super.equals(obj);
        }
        LatLngBoundsImpl other = (LatLngBoundsImpl) obj;
        // Exact double comparison of latitude and longitude only; altitude, accuracy and time on
        // the Locations play no part.
        if (this.northEast.getLatitude() == other.northEast.getLatitude() && this.northEast.getLongitude() == other.northEast.getLongitude() && this.southWest.getLatitude() == other.southWest.getLatitude() && this.southWest.getLongitude() == other.southWest.getLongitude()) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with the coordinate-based equals while putting every
        // instance in the same hash bucket.
        return 0;
    }

    @Override
    public Location getNorthEast() {
        return this.northEast;
    }

    @Override
    public Location getSouthWest() {
        return this.southWest;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.northEast, 0);
        parcel.writeParcelable(this.southWest, 0);
    }

    /**
     * Takes southWest first, while the Parcel holds northEast first; the parcel write and read
     * must keep the same order as each other.
     */
    public LatLngBoundsImpl(Location southWest, Location northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    public LatLngBoundsImpl(Parcel parcel) {
        this.northEast = ParcelCompat.readParcelable(parcel, Location.class.getClassLoader(), Location.class);
        this.southWest = ParcelCompat.readParcelable(parcel, Location.class.getClassLoader(), Location.class);
    }
}
