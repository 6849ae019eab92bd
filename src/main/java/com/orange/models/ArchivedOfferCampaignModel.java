/*
 * Describes an archived campaign offer that Gson parses. It holds the acceptance and end dates,
 * content, description, offer id and name, status, terms text, type, a nested
 * CampaignsVoucherModel under voucher, and the MSISDNs the offer was transferred to and by. The
 * class is Parcelable: writeToParcel and the Parcel constructor move all twelve fields, the
 * voucher included, in one fixed order. The class declares no setters, so its own methods never
 * change a value after construction.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ArchivedOfferCampaignModel implements Parcelable{
	
	@SerializedName("accepteddate")
	private String mAcceptedDate;
	
	@SerializedName("content")
	private String mContent;
	
	@SerializedName("description")
	private String mDescription;
	
	@SerializedName("enddate")
	private String mEndDate;
	
	@SerializedName("offerId")
	private String mOfferId;
	
	@SerializedName("offerName")
	private String mOfferName;
	
	@SerializedName("status")
	private String mStatus;
	
	@SerializedName("tandc")
	private String mTandc;
	
	@SerializedName("type")
	private String mType;
	
	@SerializedName("voucher")
	private CampaignsVoucherModel campaignsVoucher;
	
	@SerializedName("transferredToMsisdn")
	private String mTransferToMsisdn;
	
	@SerializedName("transferredByMsisdn")
	private String mTransferByMsisdn;

	/**
	 * Static accessor that returns the same object as the public CREATOR field.
	 */
	public static Parcelable.Creator<ArchivedOfferCampaignModel> getCREATOR() {
		return CREATOR;
	}

	public String getAcceptedDate() {
		return mAcceptedDate;
	}

	public CampaignsVoucherModel getCampaignsVoucher() {
		return campaignsVoucher;
	}

	public String getContent() {
		return mContent;
	}

	public String getDescription() {
		return mDescription;
	}

	public String getEndDate() {
		return mEndDate;
	}

	public String getOfferId() {
		return mOfferId;
	}

	public String getOfferName() {
		return mOfferName;
	}

	public String getStatus() {
		return mStatus;
	}

	public String getTandc() {
		return mTandc;
	}

	public String getTransferByMsisdn() {
		return mTransferByMsisdn;
	}

	public String getType() {
		return mType;
	}

	public String getTransferToMsisdn() {
		return mTransferToMsisdn;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mAcceptedDate);
		dest.writeString(mContent);
		dest.writeString(mDescription);
		dest.writeString(mEndDate);
		dest.writeString(mOfferId);
		dest.writeString(mOfferName);
		dest.writeString(mStatus);
		dest.writeString(mTandc);
		dest.writeString(mType);
		// writeParcelable records the voucher's class name before its contents and accepts a null
		// voucher. The voucher is tenth in the order that the constructor reads.
		dest.writeParcelable(campaignsVoucher, flags);
		dest.writeString(mTransferToMsisdn);
		dest.writeString(mTransferByMsisdn);
	}

	/**
	 * The framework uses this to rebuild archived campaign offers, or arrays of them, from a
	 * parcel.
	 */
	public static final Parcelable.Creator<ArchivedOfferCampaignModel> CREATOR = new Parcelable.Creator<ArchivedOfferCampaignModel>() {
		@Override
		public ArchivedOfferCampaignModel createFromParcel(Parcel dest) {
			return new ArchivedOfferCampaignModel(dest);
		}

		@Override
		public ArchivedOfferCampaignModel[] newArray(int size) {
			return new ArchivedOfferCampaignModel[size];
		}
	};

	/**
	 * Each assignment takes the next value in the parcel, so this sequence must mirror
	 * writeToParcel field for field.
	 */
	public ArchivedOfferCampaignModel(Parcel dest) {
		this.mAcceptedDate = dest.readString();
		this.mContent = dest.readString();
		this.mDescription = dest.readString();
		this.mEndDate = dest.readString();
		this.mOfferId = dest.readString();
		this.mOfferName = dest.readString();
		this.mStatus = dest.readString();
		this.mTandc = dest.readString();
		this.mType = dest.readString();
		// Passing the CampaignsVoucherModel class loader lets the parcel find the voucher's
		// recorded class. Reading the voucher here, after type and before the transferred-to
		// MSISDN, matches the write order.
		this.campaignsVoucher = dest.readParcelable(CampaignsVoucherModel.class.getClassLoader());
		this.mTransferToMsisdn = dest.readString();
		this.mTransferByMsisdn = dest.readString();
	}

	public int describeContents() {
		return 0;
	}
}
