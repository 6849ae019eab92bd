/*
 * Single reward offer, filled from JSON by Gson and copied through a Parcel as eleven strings. The
 * Parcel constructor and writeToParcel list the fields in the same order, from the accepted date
 * to the voucher, and that order is the whole parcel format.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RewardOfferModel implements Parcelable {

  /**
   * Date fields stay as the raw strings from the JSON; nothing here parses or checks them.
   */
  @SerializedName("accepteddate") private String mAcceptedDate;
  @SerializedName("content") private String mContent;
  @SerializedName("description") private String mDescription;
  @SerializedName("enddate") private String mEndDate;
  @SerializedName("name") private String mName;
  @SerializedName("offerId") private String mOfferId;
  @SerializedName("startdate") private String mStartDate;
  @SerializedName("status") private String mStatus;
  @SerializedName("tandc") private String mTandc;
  @SerializedName("type") private String mType;
  @SerializedName("voucher") private String mVoucher;

  /**
   * readString returns null for a string that was written as null, so any field can come back
   * null.
   */
  public RewardOfferModel(Parcel in) {

    mAcceptedDate = in.readString();
    mContent = in.readString();
    mDescription = in.readString();
    mEndDate = in.readString();
    mName = in.readString();
    mOfferId = in.readString();
    mStartDate = in.readString();
    mStatus = in.readString();
    mTandc = in.readString();
    mType = in.readString();
    mVoucher = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {

    // Adding a field means appending a write here and the matching read at the same position in
    // the Parcel constructor.
    dest.writeString(mAcceptedDate);
    dest.writeString(mContent);
    dest.writeString(mDescription);
    dest.writeString(mEndDate);
    dest.writeString(mName);
    dest.writeString(mOfferId);
    dest.writeString(mStartDate);
    dest.writeString(mStatus);
    dest.writeString(mTandc);
    dest.writeString(mType);
    dest.writeString(mVoucher);
  }

  public static final Parcelable.Creator<RewardOfferModel> CREATOR
      = new Parcelable.Creator<RewardOfferModel>() {

    @Override public RewardOfferModel createFromParcel(Parcel source) {
      return new RewardOfferModel(source);
    }

    @Override public RewardOfferModel[] newArray(int size) {
      return new RewardOfferModel[size];
    }
  };
}
