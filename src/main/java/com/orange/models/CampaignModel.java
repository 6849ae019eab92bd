/*
 * Campaign display data (app image, background and title as strings) read from JSON and parcelled
 * as three strings in a fixed order. It exposes only getters, so after construction its values
 * change only through Gson or the parcel.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CampaignModel implements Parcelable {

    @SerializedName("appImg")
    private String mAppImg;
    @SerializedName("background")
    private String mBackground;
    @SerializedName("title")
    private String mTitle;

    /**
     * Reads the image, background and title in the order writeToParcel writes them.
     */
    public CampaignModel(Parcel in) {
        mAppImg = in.readString();
        mBackground = in.readString();
        mTitle = in.readString();
    }

    public static final Creator<CampaignModel> CREATOR = new Creator<CampaignModel>() {
        @Override
        public CampaignModel createFromParcel(Parcel in) {
            return new CampaignModel(in);
        }

        @Override
        public CampaignModel[] newArray(int size) {
            return new CampaignModel[size];
        }
    };

    /**
     * Leaves all three fields null.
     */
    public CampaignModel() {

    }

    public String getAppImg() {
        return mAppImg;
    }

    public String getBackground() {
        return mBackground;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mAppImg);
        parcel.writeString(mBackground);
        parcel.writeString(mTitle);
    }
}
