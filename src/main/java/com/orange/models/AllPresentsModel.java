/*
 * Describes a campaign that Gson parses from JSON: a campaign id, name, title, description, and
 * start and end dates as strings, plus a nested AllRewardsModel under the reward key. The class
 * implements Parcelable, so instances can travel between Android components, and its parcel form
 * carries the six string fields.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AllPresentsModel implements Parcelable {
	
	@SerializedName("reward")
	private AllRewardsModel mAllRewardModel;
	
	@SerializedName("campaignId")
	private String mCampaignId;
	
	@SerializedName("description")
	private String mDescription;
	
	@SerializedName("enddate")
	private String mEnddate;
	
	@SerializedName("name")
	private String mName;
	
	@SerializedName("startdate")
	private String mStartdate;
	
	@SerializedName("title")
	private String mTitle;

	/**
	 * Lets callers create an empty instance and fill it through the setters.
	 */
	public AllPresentsModel() {
		super();
	}

	public AllRewardsModel getAllRewardModel() {
		return mAllRewardModel;
	}

	public String getCampaignId() {
		return mCampaignId;
	}

	public String getDescription() {
		return mDescription;
	}

	public String getEnddate() {
		return mEnddate;
	}

	public String getName() {
		return mName;
	}

	public String getStartdate() {
		return mStartdate;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setCampaignId(String mCampaignId) {
		this.mCampaignId = mCampaignId;
	}

	public void setDescription(String mDescription) {
		this.mDescription = mDescription;
	}

	public void setName(String mName) {
		this.mName = mName;
	}

	public void setStartdate(String mStartdate) {
		this.mStartdate = mStartdate;
	}

	public void setTitle(String mTitle) {
		this.mTitle = mTitle;
	}

	public void setmAllRewardModel(AllRewardsModel mAllRewardModel) {
		this.mAllRewardModel = mAllRewardModel;
	}

	public void setmEnddate(String mEnddate) {
		this.mEnddate = mEnddate;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the strings in a fixed order that the Parcel constructor reads back one by one. The
	 * parcel stores no field names, so adding or reordering a field here without the same change
	 * there shifts every later value into the wrong field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mCampaignId);
		dest.writeString(mDescription);
		dest.writeString(mEnddate);
		dest.writeString(mName);
		dest.writeString(mStartdate);
		dest.writeString(mTitle);
	}
	
	/**
	 * Lets the Android framework recreate single instances, and arrays of them, from a parcel.
	 */
	public static final Parcelable.Creator<AllPresentsModel> CREATOR = new Parcelable.Creator<AllPresentsModel>() {
		@Override
		public AllPresentsModel createFromParcel(Parcel dest) {
			return new AllPresentsModel(dest);
		}

		@Override
		public AllPresentsModel[] newArray(int size) {
			return new AllPresentsModel[size];
		}
	};

	/**
	 * Reads the six strings in writeToParcel's order: campaign id, description, end date, name,
	 * start date, title.
	 */
	public AllPresentsModel(Parcel dest) {
		mCampaignId = dest.readString();
		mDescription = dest.readString();
		mEnddate = dest.readString();
		mName = dest.readString();
		mStartdate = dest.readString();
		mTitle = dest.readString();
	}
}
