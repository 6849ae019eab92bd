/*
 * Groups characteristics under a name: each instance holds a label and a list of OtyCharacteristic
 * entries, filled by Gson from "name" and "characteristics". It is the middle level of the nesting
 * used by OrangeBoxOffersModel and OtyOffers, which read and write lists of it through its
 * CREATOR.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OtyOtCharacteristics implements Parcelable {

    @SerializedName("name")
    private String charName;
    @SerializedName("characteristics")
    private ArrayList<OtyCharacteristic> characteristics;

    public OtyOtCharacteristics(Parcel parcel){
        charName = parcel.readString();
        characteristics = parcel.createTypedArrayList(OtyCharacteristic.CREATOR);

    }

    public String getCharName(){
        return charName;
    }
    public ArrayList<OtyCharacteristic> getCharacteristics(){
        return characteristics;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(charName);
        // writeTypedList writes the entry count and then each OtyCharacteristic's own fields. The
        // constructor reads them back through OtyCharacteristic.CREATOR.
        dest.writeTypedList(characteristics);
    }

    public static final Creator<OtyOtCharacteristics> CREATOR = new Creator<OtyOtCharacteristics>(){

        @Override
        public OtyOtCharacteristics createFromParcel(Parcel parcel) {
            return new OtyOtCharacteristics(parcel);
        }

        @Override
        public OtyOtCharacteristics[] newArray(int i) {
            return new OtyOtCharacteristics[i];
        }
    };
}
