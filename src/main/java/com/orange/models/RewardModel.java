/*
 * Reward with its offers, carried from JSON by Gson and between components by Parcel. The JSON key
 * for the start is "startDate" here but "startdate" in the campaign and offer models, so each
 * field binds only to its own spelling.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RewardModel implements Parcelable {
  @SerializedName("content") private String mContent;
  @SerializedName("description") private String mDescription;
  @SerializedName("enddate") private String mEndDate;
  @SerializedName("name") private String mName;
  @SerializedName("offersList") private RewardOfferList mRewardOfferList;
  @SerializedName("rewardId") private String mRewardId;
  @SerializedName("startDate") private String mStartDate;
  @SerializedName("status") private String mStatus;

  public RewardModel(Parcel in) {
    mContent = in.readString();
    mDescription = in.readString();
    mEndDate = in.readString();
    mName = in.readString();
    // readParcelable needs the RewardOfferList class loader to rebuild the nested list, which in
    // turn rebuilds each RewardOfferModel through its CREATOR.
    mRewardOfferList = in.readParcelable(RewardOfferList.class.getClassLoader());
    mRewardId = in.readString();
    mStartDate = in.readString();
    mStatus = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mContent);
    dest.writeString(mDescription);
    dest.writeString(mEndDate);
    dest.writeString(mName);
    // Written fifth, between name and rewardId, matching the read order in the Parcel constructor.
    dest.writeParcelable(mRewardOfferList, flags);
    dest.writeString(mRewardId);
    dest.writeString(mStartDate);
    dest.writeString(mStatus);
  }

  public static final Parcelable.Creator<RewardModel> CREATOR
      = new Parcelable.Creator<RewardModel>() {

    @Override public RewardModel createFromParcel(Parcel source) {
      return new RewardModel(source);
    }

    @Override public RewardModel[] newArray(int size) {
      return new RewardModel[size];
    }
  };
}
