/*
 * Describes one reward that Gson parses: its id, name, status, content, description, and start and
 * end dates as strings, plus the offersList object that wraps an offer array. A second list,
 * mofferList, has no JSON key and is set only through setofferList. The class is Parcelable, and
 * its parcel form holds the seven string fields, which writeToParcel writes and the Parcel
 * constructor reads back in the same order.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

public class AllRewardsModel implements Parcelable{
	
	@SerializedName("offersList")
	private AllOfferModel mAllOfferModel;
	
	@SerializedName("content")
	private String mContent;
	
	@SerializedName("description")
	private String mDescription;
	
	@SerializedName("enddate")
	private String mEnddate;
	
	@SerializedName("name")
	private String mName;
	
	@SerializedName("rewardId")
	private String mRewardId;
	
	@SerializedName("startDate")
	private String mStartDate;
	
	@SerializedName("status")
	private String mStatus;
	
	/**
	 * Kept apart from mAllOfferModel. Nothing here copies the parsed offers into it, so it stays
	 * null until setofferList is called.
	 */
	private LinkedList<OfferModel> mofferList;

	public AllRewardsModel() {
		super();
	}

	public AllOfferModel getAllOfferModel() {
		return mAllOfferModel;
	}

	public String getDescription() {
		return mDescription;
	}

	public String getEnddate() {
		return mEnddate;
	}

	public LinkedList<OfferModel> getMofferList() {
		return mofferList;
	}

	public String getName() {
		return mName;
	}

	public String getRewardId() {
		return mRewardId;
	}

	public String getStartDate() {
		return mStartDate;
	}

	public String getStatus() {
		return mStatus;
	}

	public String getmContent() {
		return mContent;
	}

	public void setAllOfferModel(AllOfferModel mAllOfferModel) {
		this.mAllOfferModel = mAllOfferModel;
	}

	public void setContent(String mContent) {
		this.mContent = mContent;
	}

	public void setDescription(String mDescription) {
		this.mDescription = mDescription;
	}

	public void setRewardId(String mRewardId) {
		this.mRewardId = mRewardId;
	}

	public void setStartDate(String mStartDate) {
		this.mStartDate = mStartDate;
	}

	public void setStatus(String mStatus) {
		this.mStatus = mStatus;
	}

	public void setmEnddate(String mEnddate) {
		this.mEnddate = mEnddate;
	}

	public void setmName(String mName) {
		this.mName = mName;
	}

	public void setofferList(LinkedList<OfferModel> mofferList) {
		this.mofferList = mofferList;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * The order here is a contract with the Parcel constructor: content, description, end date,
	 * name, reward id, start date, status.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mContent);
		dest.writeString(mDescription);
		dest.writeString(mEnddate);
		dest.writeString(mName);
		dest.writeString(mRewardId);
		dest.writeString(mStartDate);
		dest.writeString(mStatus);
	}

	/**
	 * The Android framework calls this to rebuild a reward, or an array of rewards, from a parcel.
	 */
	public static final Parcelable.Creator<AllRewardsModel> CREATOR = new Parcelable.Creator<AllRewardsModel>() {
		@Override
		public AllRewardsModel createFromParcel(Parcel dest) {
			return new AllRewardsModel(dest);
		}

		@Override
		public AllRewardsModel[] newArray(int size) {
			return new AllRewardsModel[size];
		}
	};
	
	/**
	 * Reads exactly seven strings, so the fields line up only when the parcel was written by this
	 * class's writeToParcel.
	 */
	public AllRewardsModel(Parcel dest) {
		mContent = dest.readString();
		mDescription = dest.readString();
		mEnddate = dest.readString();
		mName = dest.readString();
		mRewardId = dest.readString();
		mStartDate = dest.readString();
		mStatus = dest.readString();
	}

	
}
