/*
 * A banner made of a type string, stored in the field state, and a nested Content object, read
 * from JSON by Gson. It is parcelled as that string followed by the Content parcelable.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerModel implements Parcelable {

    /**
     * The JSON key is "type" while the field and its accessors are named state; the annotation
     * keeps the mapping when either side is renamed.
     */
    @SerializedName("type")
    @Expose
    private String state;
    @SerializedName("content")
    @Expose
    private Content content;

    public BannerModel(Parcel in) {
        state = in.readString();
        // Content's class loader is needed to rebuild the nested object from the class name that
        // writeParcelable records.
        content = in.readParcelable(Content.class.getClassLoader());
    }

    public Content getContent() {
        return content;
    }

    public String getState() {
        return state;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setState(String state) {
        this.state = state;
    }


    public static final Creator<BannerModel> CREATOR = new Creator<BannerModel>() {
        @Override
        public BannerModel createFromParcel(Parcel in) {
            return new BannerModel(in);
        }

        @Override
        public BannerModel[] newArray(int size) {
            return new BannerModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(state);
        parcel.writeParcelable(content,i);
    }
}
