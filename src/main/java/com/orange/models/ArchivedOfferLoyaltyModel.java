/*
 * Describes an archived loyalty purchase that Gson parses: channel, content, description, offer
 * id, name and price, purchase date, quantity purchased and MSISDN as strings, plus a nested
 * LoyaltyVoucher read from the vouchers key. Price and quantity stay strings, so callers must
 * convert them before any arithmetic. The class is Parcelable and carries all ten fields, the
 * voucher included, through writeToParcel and the Parcel constructor in one shared order.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ArchivedOfferLoyaltyModel implements Parcelable{
	
	@SerializedName("channel")
	private String mChannel;
	
	@SerializedName("content")
	private String mContent;
	
	@SerializedName("description")
	private String mDescription;
	
	@SerializedName("offerId")
	private String mOfferId;
	
	@SerializedName("offerName")
	private String mOfferName;
	
	@SerializedName("offerPrice")
	private String mOfferPrice;
	
	@SerializedName("purchaseDate")
	private String mPurchaseDate;
	
	@SerializedName("qtyPurchased")
	private String mQtyPurchased;
	
	@SerializedName("vouchers")
	private LoyaltyVoucher loyaltyVoucher;
	
	@SerializedName("msisdn")
	private String mMsisdn;

	/**
	 * Returns the same CREATOR object that the framework uses to rebuild instances and arrays.
	 */
	public static Parcelable.Creator<ArchivedOfferLoyaltyModel> getCREATOR() {
		return CREATOR;
	}

	public String getChannel() {
		return mChannel;
	}

	public String getContent() {
		return mContent;
	}

	public String getDescription() {
		return mDescription;
	}

	public LoyaltyVoucher getLoyaltyVoucher() {
		return loyaltyVoucher;
	}

	public String getMsisdn() {
		return mMsisdn;
	}

	public String getOfferId() {
		return mOfferId;
	}

	public String getOfferName() {
		return mOfferName;
	}

	public String getOfferPrice() {
		return mOfferPrice;
	}

	public String getPurchaseDate() {
		return mPurchaseDate;
	}

	public String getQtyPurchased() {
		return mQtyPurchased;
	}
	
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mChannel);
		dest.writeString(mContent);
		dest.writeString(mDescription);
		dest.writeString(mOfferId);
		dest.writeString(mOfferName);
		dest.writeString(mOfferPrice);
		dest.writeString(mPurchaseDate);
		dest.writeString(mQtyPurchased);
		// The voucher is written ninth, together with its class name, and may be null. The
		// constructor reads it at the same position, before the MSISDN.
		dest.writeParcelable(loyaltyVoucher, flags);
		dest.writeString(mMsisdn);
	}

	public static final Parcelable.Creator<ArchivedOfferLoyaltyModel> CREATOR = new Parcelable.Creator<ArchivedOfferLoyaltyModel>() {
		@Override
		public ArchivedOfferLoyaltyModel createFromParcel(Parcel dest) {
			return new ArchivedOfferLoyaltyModel(dest);
		}

		@Override
		public ArchivedOfferLoyaltyModel[] newArray(int size) {
			return new ArchivedOfferLoyaltyModel[size];
		}
	};

	/**
	 * Reads the values in writeToParcel's order, so inserting a field in one method means
	 * inserting it at the same place in the other.
	 */
	public ArchivedOfferLoyaltyModel(Parcel dest) {
		this.mChannel = dest.readString();
		this.mContent = dest.readString();
		this.mDescription = dest.readString();
		this.mOfferId = dest.readString();
		this.mOfferName = dest.readString();
		this.mOfferPrice = dest.readString();
		this.mPurchaseDate = dest.readString();
		this.mQtyPurchased = dest.readString();
		// Passing LoyaltyVoucher's class loader lets readParcelable find the class that
		// writeParcelable recorded.
		this.loyaltyVoucher = dest.readParcelable(LoyaltyVoucher.class.getClassLoader());
		this.mMsisdn = dest.readString();
	}

	public int describeContents() {
		return 0;
	}
}
