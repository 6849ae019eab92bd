/*
 * Builds the request body that Gson writes from the identifiers list and reasonID, and carries it
 * as a Parcelable. It is filled through the no-argument constructor and the setters. The Parcel
 * constructor restores the list first and the reason id second, matching writeToParcel.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WhitelistRequest implements Parcelable {
    @Expose
    @SerializedName("identifiers")
    ArrayList<String> identifiers;

    @Expose
    @SerializedName("reasonID")
    String reasonID;

    public WhitelistRequest(){}


    /**
     * Returns the stored list itself, not a copy, so edits made through it change this request.
     */
    public ArrayList<String> getIdentifiers() {
        return identifiers;
    }

    public String isReasonID() {
        return reasonID;
    }

    public void setIdentifiers(ArrayList<String> identifiers) {
        this.identifiers = identifiers;
    }

    public void setReasonID(String reasonID) {
        this.reasonID = reasonID;
    }

    //Parcel
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // A null list is written as a null marker. createStringArrayList in the Parcel constructor
        // turns that marker back into null.
        dest.writeStringList(identifiers);
        dest.writeString(reasonID);
    }

    public WhitelistRequest(Parcel in) {
        identifiers = in.createStringArrayList();
        reasonID = in.readString();
    }

    public static final Creator<WhitelistRequest> CREATOR = new Creator<WhitelistRequest>() {
        @Override
        public WhitelistRequest createFromParcel(Parcel in) {
            return new WhitelistRequest(in);
        }

        @Override
        public WhitelistRequest[] newArray(int size) {
            return new WhitelistRequest[size];
        }
    };
}
