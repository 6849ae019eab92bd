/*
 * Carries each section of the home feed in one Parcelable object so it can pass between Android
 * components: badge lists, archived and current offers, subscriber and family details, box data, a
 * survey and the API error flags. The Parcel constructor and writeToParcel must handle the fields
 * in exactly the same order, because Parcel data is read back by position and carries no field
 * names. The adapter reads the data through the getters, and the box offer list is the one field
 * with a setter.
 */
package com.orange.orangethankyou.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.orange.models.AllPresentsModel;
import com.orange.models.BadgesModel;
import com.orange.models.FamilyMemberDetails;
import com.orange.models.LoyaltySubscriberDetails;
import com.orange.models.MyPresentsModel;
import com.orange.models.OfferSurveyModel;
import com.orange.models.OrangeBoxDetailsModel;
import com.orange.models.OrangeBoxModel;
import com.orange.orangethankyou.OTYApiError;

import java.util.ArrayList;

public class OTYHomeFeedData implements Parcelable {
    public ArrayList<BadgesModel> badges;
    public ArrayList<MyPresentsModel> archivedOffers;
    public BadgesModel loyalty;
    public LoyaltySubscriberDetails subscriberDetails;
    public ArrayList<AllPresentsModel> campaigns;
    public OrangeBoxModel orangeBoxDetails;
    public ArrayList<OrangeBoxDetailsModel> orangeBoxOffers;
    public FamilyMemberDetails familyMemberDetails;
    public OfferSurveyModel offerSurveyModel;
    public OTYApiError apiError;


    /**
     * The parameter order differs from the field order: offerSurveyModel comes second and
     * orangeBoxModel is stored in orangeBoxDetails, so callers must follow this signature rather
     * than the field list.
     */
    public OTYHomeFeedData(ArrayList<BadgesModel> badges, OfferSurveyModel offerSurveyModel,BadgesModel loyalty, LoyaltySubscriberDetails subscriberDetails, ArrayList<AllPresentsModel> campaigns, ArrayList<MyPresentsModel> archivedOffers, OrangeBoxModel orangeBoxModel, ArrayList<OrangeBoxDetailsModel> orangeBoxOffers, FamilyMemberDetails familyMemberDetails, OTYApiError apiError) {
        this.badges = badges;
        this.archivedOffers = archivedOffers;
        this.loyalty = loyalty;
        this.subscriberDetails = subscriberDetails;
        this.campaigns = campaigns;
        this.orangeBoxDetails = orangeBoxModel;
        this.apiError = apiError;
        this.orangeBoxOffers = orangeBoxOffers;
        this.familyMemberDetails = familyMemberDetails;
        this.offerSurveyModel=offerSurveyModel;
    }

    /**
     * Reads the fields in the sequence writeToParcel writes them: badges, archived offers,
     * loyalty, subscriber, campaigns, box details, family, error, box offers, survey. Moving a
     * line here without moving its partner there shifts every later read onto the wrong data.
     */
    public OTYHomeFeedData(Parcel in) {
        // A list written as null by writeTypedList comes back as null, not as an empty list, so
        // readers must still check for null.
        badges = in.createTypedArrayList(BadgesModel.CREATOR);
        archivedOffers = in.createTypedArrayList(MyPresentsModel.CREATOR);
        // Each nested object is read with its own class's loader, and a null written by
        // writeParcelable reads back as null.
        loyalty = in.readParcelable(BadgesModel.class.getClassLoader());
        subscriberDetails = in.readParcelable(LoyaltySubscriberDetails.class.getClassLoader());
        campaigns = in.createTypedArrayList(AllPresentsModel.CREATOR);
        orangeBoxDetails = in.readParcelable(OrangeBoxModel.class.getClassLoader());
        familyMemberDetails = in.readParcelable(FamilyMemberDetails.class.getClassLoader());
        apiError = in.readParcelable(OTYApiError.class.getClassLoader());
        orangeBoxOffers = in.createTypedArrayList(OrangeBoxDetailsModel.CREATOR);
        offerSurveyModel = in.readParcelable(OfferSurveyModel.class.getClassLoader());
    }

    /**
     * The platform uses this to rebuild instances from a Parcel and to size arrays of them.
     */
    public static final Creator<OTYHomeFeedData> CREATOR = new Creator<OTYHomeFeedData>() {
        @Override
        public OTYHomeFeedData createFromParcel(Parcel in) {
            return new OTYHomeFeedData(in);
        }

        @Override
        public OTYHomeFeedData[] newArray(int size) {
            return new OTYHomeFeedData[size];
        }
    };

    public OTYApiError getApiError() {
        return apiError;
    }

    public ArrayList<MyPresentsModel> getArchivedOffers() {
        return archivedOffers;
    }

    public ArrayList<BadgesModel> getBadges() {
        return badges;
    }

    public ArrayList<AllPresentsModel> getCampaigns() {
        return campaigns;
    }

    public FamilyMemberDetails getFamilyMemberDetails() {
        return familyMemberDetails;
    }

    public BadgesModel getLoyalty() {
        return loyalty;
    }

    public OfferSurveyModel getOfferSurveyModel() {
        return offerSurveyModel;
    }


    public OrangeBoxModel getOrangeBoxDetails() {
        return orangeBoxDetails;
    }

    public ArrayList<OrangeBoxDetailsModel> getOrangeBoxOffers() {
        return orangeBoxOffers;
    }

    public LoyaltySubscriberDetails getSubscriberDetails() {
        return subscriberDetails;
    }

    /**
     * Replaces the box offer list reference that the adapter later reads through
     * getOrangeBoxOffers.
     */
    public void setOrangeBoxOffers(ArrayList<OrangeBoxDetailsModel> odb) {
        orangeBoxOffers = odb;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // This write order is the contract the Parcel constructor relies on, so the two must
        // change together.
        parcel.writeTypedList(badges);
        parcel.writeTypedList(archivedOffers);
        parcel.writeParcelable(loyalty, i);
        parcel.writeParcelable(subscriberDetails, i);
        parcel.writeTypedList(campaigns);
        parcel.writeParcelable(orangeBoxDetails, i);
        parcel.writeParcelable(familyMemberDetails, i);
        parcel.writeParcelable(apiError, i);
        parcel.writeTypedList(orangeBoxOffers);
        parcel.writeParcelable(offerSurveyModel,i);
    }


}
