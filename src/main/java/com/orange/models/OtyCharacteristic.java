/*
 * Holds one characteristic: a name and its list of string values, filled by Gson from "name" and
 * "values" and passed through Parcel. The Parcel constructor reads the name and then the list,
 * matching writeToParcel. writeStringList and createStringArrayList work as a pair, so a null list
 * stays null.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OtyCharacteristic implements Parcelable {

    @SerializedName("name")
    private String charName;
    @SerializedName("values")
    private ArrayList<String> listValues;


    public OtyCharacteristic(Parcel parcel){
        charName = parcel.readString();
        listValues = parcel.createStringArrayList();
    }

    public String getCharName(){
        return charName;
    }

    public ArrayList<String> getListValues(){
        return listValues;
    }


    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(charName);
        dest.writeStringList(listValues);
    }

    /**
     * OtyOtCharacteristics uses this CREATOR to rebuild each entry of its list.
     */
    public static final Creator<OtyCharacteristic> CREATOR = new Creator<OtyCharacteristic>(){

        @Override
        public OtyCharacteristic createFromParcel(Parcel parcel) {
            return new OtyCharacteristic(parcel);
        }

        @Override
        public OtyCharacteristic[] newArray(int i) {
            return new OtyCharacteristic[i];
        }
    };
}
