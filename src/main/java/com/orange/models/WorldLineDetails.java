/*
 * Holds four strings named by the wlTimestamp, wlHash, wlUrl and wlReloadUrl JSON keys, and
 * carries them as a Parcelable. Values come from Gson, from the setters or from a Parcel.
 * wlReloadUrl has no setter, so it is set only by Gson or by the Parcel constructor. The Parcel
 * form is timestamp, hash, url, reload url, in both directions.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorldLineDetails implements Parcelable {
    @SerializedName("wlTimestamp")
    private String wlTimestamp;

    @SerializedName("wlHash")
    private String wlHash;

    @SerializedName("wlUrl")
    private String wlUrl;

    @SerializedName("wlReloadUrl")
    private String wlReloadUrl;


    public String getWlHash() {
        return wlHash;
    }

    public String getWlReloadUrl() {
        return wlReloadUrl;
    }

    public String getWlTimestamp() {
        return wlTimestamp;
    }

    public String getWlUrl() {
        return wlUrl;
    }

    public void setWlHash(String wlHash) {
        this.wlHash = wlHash;
    }

    public void setWlTimestamp(String wlTimestamp) {
        this.wlTimestamp = wlTimestamp;
    }

    public void setWlUrl(String wlUrl) {
        this.wlUrl = wlUrl;
    }

    /* ------------------------------ Parcelable Implementation ------------------------------*/

    public WorldLineDetails(Parcel in) {
        // Mirrors the writeToParcel order. All four values are Strings, so a misordered read would
        // swap them without any exception.
        wlTimestamp = in.readString();
        wlHash = in.readString();
        wlUrl = in.readString();
        wlReloadUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(wlTimestamp);
        dest.writeString(wlHash);
        dest.writeString(wlUrl);
        dest.writeString(wlReloadUrl);
    }

    /**
     * Android uses this factory to rebuild instances from a Parcel.
     */
    public static final Creator<WorldLineDetails> CREATOR = new Creator<WorldLineDetails>() {
        @Override
        public WorldLineDetails createFromParcel(Parcel in) {
            return new WorldLineDetails(in);
        }

        @Override
        public WorldLineDetails[] newArray(int size) {
            return new WorldLineDetails[size];
        }
    };
}
