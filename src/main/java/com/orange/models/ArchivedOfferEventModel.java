/*
 * Describes an archived event campaign that Gson parses: image and background references, campaign
 * name, title, description, start and end dates, the subscriber MSISDN and a subscription status,
 * all stored as strings. The class is Parcelable, and the nine strings pass through writeToParcel
 * and the Parcel constructor in the same order. The class declares no setters and only the Parcel
 * constructor, so its methods only read values.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ArchivedOfferEventModel implements Parcelable{
	
	@SerializedName("appImg")
	private String mAppImg;
	
	@SerializedName("background")
	private String mBackground;
	
	@SerializedName("campaignName")
	private String mCampaignName;
	
	@SerializedName("description")
	private String mDescription;
	
	@SerializedName("enddate")
	private String mEndDate;
	
	@SerializedName("msisdn")
	private String mMSISDN;
	
	@SerializedName("startdate")
	private String mStartDate;
	
	@SerializedName("subsStatus")
	private String mSubsStatus;
	
	@SerializedName("title")
	private String mTitle;

	public static Parcelable.Creator<ArchivedOfferEventModel> getCREATOR() {
		return CREATOR;
	}

	public String getAppImg() {
		return mAppImg;
	}

	public String getBackground() {
		return mBackground;
	}

	public String getCampaignName() {
		return mCampaignName;
	}

	public String getDescription() {
		return mDescription;
	}

	public String getEndDate() {
		return mEndDate;
	}

	public String getMSISDN() {
		return mMSISDN;
	}

	public String getStartDate() {
		return mStartDate;
	}

	public String getSubsStatus() {
		return mSubsStatus;
	}

	public String getTitle() {
		return mTitle;
	}
	
	/**
	 * The nine writes must stay in the order that the Parcel constructor reads them, app image
	 * first and title last. Any mismatch silently swaps values between fields.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mAppImg);
		dest.writeString(mBackground);
		dest.writeString(mCampaignName);
		dest.writeString(mDescription);
		dest.writeString(mEndDate);
		dest.writeString(mMSISDN);
		dest.writeString(mStartDate);
		dest.writeString(mSubsStatus);
		dest.writeString(mTitle);
	}

	/**
	 * The framework uses this to recreate events, or arrays of them, from a parcel.
	 */
	public static final Parcelable.Creator<ArchivedOfferEventModel> CREATOR = new Parcelable.Creator<ArchivedOfferEventModel>() {
		@Override
		public ArchivedOfferEventModel createFromParcel(Parcel dest) {
			return new ArchivedOfferEventModel(dest);
		}

		@Override
		public ArchivedOfferEventModel[] newArray(int size) {
			return new ArchivedOfferEventModel[size];
		}
	};

	/**
	 * Rebuilds the event from a parcel, reading each string where writeToParcel wrote it. A field
	 * that was written as null comes back as null.
	 */
	public ArchivedOfferEventModel(Parcel dest) {
		this.mAppImg = dest.readString();
		this.mBackground = dest.readString();
		this.mCampaignName = dest.readString();
		this.mDescription = dest.readString();
		this.mEndDate = dest.readString();
		this.mMSISDN = dest.readString();
		this.mStartDate = dest.readString();
		this.mSubsStatus = dest.readString();
		this.mTitle = dest.readString();
	}

	public int describeContents() {
		return 0;
	}
}
