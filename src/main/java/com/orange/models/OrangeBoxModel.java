/*
 * Carries the description, overlay text, overlay colour and image reference of a box. Gson fills
 * the fields from the JSON keys named in the annotations, and the class is also Parcelable. The
 * two paths work differently: Gson matches fields by key, while the Parcel path depends only on
 * the order of the four fields in writeToParcel and the Parcel constructor.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrangeBoxModel implements Parcelable {

    @SerializedName("orangeBoxDesc")
    private String mOrangeBoxDesc;
    @SerializedName("overlayText")
    private String mOverlayText;
    @SerializedName("overlayColor")
    private String mOverlayColor;
    @SerializedName("orangeBoxImg")
    private String mOrangeBoxImg;

    public String getOrangeBoxDesc (){
        return mOrangeBoxDesc;
    }

    public String getOrangeBoxImg(){
        return mOrangeBoxImg;
    }

    public String getOverlayColor (){
        return mOverlayColor;
    }

    public String getOverlayText (){
        return mOverlayText;
    }

    public void setOrangeBoxDesc (String orangeBoxDesc){
        this.mOrangeBoxDesc = orangeBoxDesc;
    }

    public void setOrangeBoxImg (String orangeBoxImg){
        this.mOrangeBoxImg = orangeBoxImg;
    }

    public void setOverlayColor (String overlayColor){
        this.mOverlayColor = overlayColor;
    }

    public void setOverlayText (String overlayText){
        this.mOverlayText = overlayText;
    }

    public OrangeBoxModel() {
    }
    /**
     * Returns the same CREATOR instance declared below, for callers that reach it through a
     * method.
     */
    public static Parcelable.Creator<OrangeBoxModel> getCREATOR(){
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is description, overlay text, overlay colour, image. It must match the reads
     * in the Parcel constructor, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(mOrangeBoxDesc);
        dest.writeString(mOverlayText);
        dest.writeString(mOverlayColor);
        dest.writeString(mOrangeBoxImg);
    }

    public static final Creator<OrangeBoxModel> CREATOR = new Creator<OrangeBoxModel>() {

        @Override
        public OrangeBoxModel createFromParcel(Parcel parcel) {
            return new OrangeBoxModel(parcel);
        }

        @Override
        public OrangeBoxModel[] newArray(int i) {
            return new OrangeBoxModel[i];
        }
    };

    public OrangeBoxModel(Parcel parcel){
        mOrangeBoxDesc = parcel.readString();
        mOverlayText = parcel.readString();
        mOverlayColor = parcel.readString();
        mOrangeBoxImg = parcel.readString();
    }
}
