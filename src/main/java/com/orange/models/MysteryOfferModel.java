/*
 * Holds one offer's description, image address, numeric id, name and terms text, parsed by Gson
 * from the annotated keys and passed between Android components as a Parcelable. Fields are
 * written and read in one shared order: description, image address, id, name, terms.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class MysteryOfferModel implements Parcelable {

    /**
     * Mirrors writeToParcel step for step. The id is read with readInt because it is written as an
     * int between the string values, so swapping any pair here misreads every value after it.
     */
    public MysteryOfferModel(Parcel in) {
        description = in.readString();
        imageUrl = in.readString();
        offerId = in.readInt();
        offerName = in.readString();
        termOfCondition = in.readString();
    }

    public static final Creator<MysteryOfferModel> CREATOR = new Creator<MysteryOfferModel>() {
        @Override
        public MysteryOfferModel createFromParcel(Parcel in) {
            return new MysteryOfferModel(in);
        }

        @Override
        public MysteryOfferModel[] newArray(int size) {
            return new MysteryOfferModel[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getOfferId() {
        return offerId;
    }

    public String getOfferName() {
        return offerName;
    }

    public String getTermOfCondition() {
        return termOfCondition;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public void setTermOfCondition(String termOfCondition) {
        this.termOfCondition = termOfCondition;
    }

    /**
     * These fields sit below the accessors, but Gson matches them by key and the parcel methods by
     * explicit order, so their place in the class has no effect.
     */
    @SerializedName("description")
    private String description;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("offerId")
    private int offerId;

    @SerializedName("offerName")
    private String offerName;

    @SerializedName("termOfCondition")
    private String termOfCondition;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeInt(offerId);
        dest.writeString(offerName);
        dest.writeString(termOfCondition);
    }
}
