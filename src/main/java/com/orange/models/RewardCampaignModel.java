/*
 * Reward campaign filled by Gson and passed between Android components as a Parcelable.
 * writeToParcel writes the six fields in a fixed order, and the Parcel constructor reads them back
 * in that same order. The nested RewardModel goes through its own Parcelable code.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RewardCampaignModel implements Parcelable {

  @SerializedName("campaignId") private String mCampaignId;
  @SerializedName("description") private String mDescription;
  @SerializedName("enddate") private String mEndDate;
  @SerializedName("name") private String mName;
  @SerializedName("reward") private RewardModel mReward;
  @SerializedName("startdate") private String mStartDate;

  /**
   * Reads must follow writeToParcel field for field; adding or reordering a field on one side only
   * shifts every later read onto the wrong data.
   */
  public RewardCampaignModel(Parcel in) {

    mCampaignId = in.readString();
    mDescription = in.readString();
    mEndDate = in.readString();
    mName = in.readString();
    mReward = in.readParcelable(RewardModel.class.getClassLoader());
    mStartDate = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {

    dest.writeString(mCampaignId);
    dest.writeString(mDescription);
    dest.writeString(mEndDate);
    dest.writeString(mName);
    dest.writeParcelable(mReward, flags);
    dest.writeString(mStartDate);
  }

  public static final Parcelable.Creator<RewardCampaignModel> CREATOR
      = new Parcelable.Creator<RewardCampaignModel>() {

    @Override public RewardCampaignModel createFromParcel(Parcel source) {
      return new RewardCampaignModel(source);
    }

    @Override public RewardCampaignModel[] newArray(int size) {
      return new RewardCampaignModel[size];
    }
  };
}
