/*
 * Holds a response with a description, a status, a list of badges, subscriber details and an offer
 * survey, filled by Gson and passable through a Parcel. writeToParcel and the Parcel constructor
 * process the five fields in one order (description, badges, status, subscriber details, survey)
 * and must stay in step. Nested objects go through their own Parcelable code: the badges through
 * BadgesModel.CREATOR, and the other two through readParcelable.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExtendedBadgesResponse implements Parcelable {
    @SerializedName("description")
    private String description;
    @SerializedName("extendedBadges")
    private ArrayList<BadgesModel> extendedBadges;
    @SerializedName("status")
    private String status;

    @SerializedName("subscriberDetails")
    private LoyaltySubscriberDetails subscriberDetails;

    @SerializedName("offerSurvey")
    private OfferSurveyModel offerSurveyModel;


    public ExtendedBadgesResponse(Parcel in) {
        description = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, and otherwise
        // rebuilds each badge with BadgesModel.CREATOR.
        extendedBadges = in.createTypedArrayList(BadgesModel.CREATOR);
        status = in.readString();
        // writeParcelable records the class name, so readParcelable can recreate the object, or
        // return null when null was written; the class loader is needed to resolve that name.
        subscriberDetails = in.readParcelable(LoyaltySubscriberDetails.class.getClassLoader());
        offerSurveyModel = in.readParcelable(OfferSurveyModel.class.getClassLoader());
    }

    public static final Creator<ExtendedBadgesResponse> CREATOR = new Creator<ExtendedBadgesResponse>() {
        @Override
        public ExtendedBadgesResponse createFromParcel(Parcel in) {
            return new ExtendedBadgesResponse(in);
        }

        @Override
        public ExtendedBadgesResponse[] newArray(int size) {
            return new ExtendedBadgesResponse[size];
        }
    };

    public static Parcelable.Creator<ExtendedBadgesResponse> getCREATOR() {
        return CREATOR;
    }

    public OfferSurveyModel getOfferSurveyModel() {
        return offerSurveyModel;
    }

    public ExtendedBadgesResponse() {
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<BadgesModel> getExtendedBadges() {
        return extendedBadges;
    }

    public void setExtendedBadges(ArrayList<BadgesModel> extendedBadges) {
        this.extendedBadges = extendedBadges;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubscriberDetails(LoyaltySubscriberDetails subscriberDetails) {
        this.subscriberDetails = subscriberDetails;
    }

    public LoyaltySubscriberDetails getSubscriberDetails() {
        return subscriberDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeTypedList(extendedBadges);
        dest.writeString(status);
        // flags are passed through so nested objects see the same write context as this one.
        dest.writeParcelable(subscriberDetails, flags);
        dest.writeParcelable(offerSurveyModel, flags);
    }
}
