/*
 * Wrapper around the JSON "offer" array so it can travel in a Parcel. writeTypedList writes the
 * list size and then each RewardOfferModel, and createTypedArrayList reads them back through
 * RewardOfferModel.CREATOR.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RewardOfferList implements Parcelable {
  @SerializedName("offer") private ArrayList<RewardOfferModel> mOffers;

  public RewardOfferList(Parcel in) {
    // A list written as null comes back null here, not empty.
    mOffers = in.createTypedArrayList(RewardOfferModel.CREATOR);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(mOffers);
  }

  public static final Parcelable.Creator<RewardOfferList> CREATOR
      = new Parcelable.Creator<RewardOfferList>() {

    @Override public RewardOfferList createFromParcel(Parcel source) {
      return new RewardOfferList(source);
    }

    @Override public RewardOfferList[] newArray(int size) {
      return new RewardOfferList[size];
    }
  };
}
