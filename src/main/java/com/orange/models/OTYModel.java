/*
 * Groups an int status, a gift count, a CampaignModel and a list of OtyOtCharacteristics offers,
 * and passes them between Android components as a Parcelable. The campaign travels as a nested
 * Parcelable and the offers as a typed list rebuilt through OtyOtCharacteristics.CREATOR, in the
 * same order on write and on read.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OTYModel implements Parcelable {

    private static final long serialVersionUID = -4692175972597816742L;

    private int mStatus;

    private int mGiftCount;

    private CampaignModel mCampaign;

    private ArrayList<OtyOtCharacteristics> mOffers;


    public OTYModel(int status, int giftCount, CampaignModel otyCampaign, ArrayList<OtyOtCharacteristics> offers) {
        this.mStatus = status;
        this.mGiftCount = giftCount;
        this.mCampaign = otyCampaign;
        this.mOffers = offers;
    }

    public CampaignModel getCampaign() {
        return mCampaign;
    }

    public int getGiftCount() {
        return mGiftCount;
    }

    public ArrayList<OtyOtCharacteristics> getOffers() {
        return mOffers;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setOffers(ArrayList<OtyOtCharacteristics> offers) {
        this.mOffers = offers;
    }

    /**
     * Reads the two ints, then the campaign, then the list, matching writeToParcel. A null list
     * written by writeTypedList comes back null from createTypedArrayList, not empty.
     */
    public OTYModel(Parcel in) {
        mStatus = in.readInt();
        mGiftCount = in.readInt();
        mCampaign = in.readParcelable(CampaignModel.class.getClassLoader());
        mOffers = in.createTypedArrayList(OtyOtCharacteristics.CREATOR);
    }

    public static final Creator<OTYModel> CREATOR = new Creator<OTYModel>() {
        @Override
        public OTYModel createFromParcel(Parcel in) {
            return new OTYModel(in);
        }

        @Override
        public OTYModel[] newArray(int size) {
            return new OTYModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mStatus);
        dest.writeInt(mGiftCount);
        // flags is passed on so the campaign writes itself with the same flags the caller gave.
        dest.writeParcelable(mCampaign, flags);
        dest.writeTypedList(mOffers);
    }
}
