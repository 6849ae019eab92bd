/*
 * Wraps the list of member msisdns from JSON and carries it through a Parcel as a string list.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FamilyMembers implements Parcelable {

    @SerializedName("msisdns")
    @Expose
    private List<String> msisdns = null;

    public FamilyMembers(Parcel in) {
        // createStringArrayList returns a new ArrayList, or null if writeStringList was given
        // null, so a null list survives a round trip.
        msisdns = in.createStringArrayList();
    }

    public static final Creator<FamilyMembers> CREATOR = new Creator<FamilyMembers>() {
        @Override
        public FamilyMembers createFromParcel(Parcel in) {
            return new FamilyMembers(in);
        }

        @Override
        public FamilyMembers[] newArray(int size) {
            return new FamilyMembers[size];
        }
    };

    public List<String> getMsisdns() {
        return msisdns;
    }

    public void setMsisdns(List<String> msisdns) {
        this.msisdns = msisdns;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(msisdns);
    }
}
