/*
 * Describes an offer with channel, description, image URL, identifiers, status and a list of
 * characteristic groups. Gson fills it, and it can be passed through a Parcel. Only the list has a
 * getter. The other fields are set by Gson or the Parcel constructor and are read back only in
 * writeToParcel.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OtyOffers implements Parcelable {

    @SerializedName("channel")
    private String channel;
    @SerializedName("description")
    private String description;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("otCharacteristics")
    private ArrayList<OtyOtCharacteristics> listOtCharacteristics;
    @SerializedName("offerId")
    private String offerId;
    @SerializedName("offerName")
    private String offerName;
    @SerializedName("status")
    private String status;


    public OtyOffers(Parcel parcel){
        channel = parcel.readString();
        description = parcel.readString();
        imageUrl = parcel.readString();
        // The list sits between imageUrl and offerId in the Parcel, and writeToParcel writes it at
        // the same point. Moving it on only one side would shift every later read, so offerId
        // would receive part of the list data.
        listOtCharacteristics = parcel.createTypedArrayList(OtyOtCharacteristics.CREATOR);
        offerId = parcel.readString();
        offerName = parcel.readString();
        status = parcel.readString();
    }

    public ArrayList<OtyOtCharacteristics> getListOtCharacteristics(){
        return listOtCharacteristics;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channel);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeTypedList(listOtCharacteristics);
        dest.writeString(offerId);
        dest.writeString(offerName);
        dest.writeString(status);
    }

    public static final Creator<OtyOffers> CREATOR = new Creator<OtyOffers>(){

        @Override
        public OtyOffers createFromParcel(Parcel parcel) {
            return new OtyOffers(parcel);
        }

        @Override
        public OtyOffers[] newArray(int i) {
            return new OtyOffers[i];
        }
    };
}
