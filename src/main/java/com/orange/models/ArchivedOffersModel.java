/*
 * Holds an archived offer in a flat form built in code: type, title, description, date, image,
 * voucher code and voucher type, all strings set through the setters after the no-argument
 * constructor. Its fields have no SerializedName, so unlike the other archived models they are not
 * tied to JSON keys. The class is Parcelable, so a filled instance can be passed between Android
 * components and rebuilt with the same seven values.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ArchivedOffersModel implements Parcelable {

	private String mType;
	private String mTitle;
	private String mDescription;
	private String mDate;
	private String mImage;
	private String mVoucherCode;
	private String mVoucherType;

	public ArchivedOffersModel() {
	}

	public String getDate() {
		return mDate;
	}

	public String getDescription() {
		return mDescription;
	}

	public String getImage() {
		return mImage;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getType() {
		return mType;
	}

	public String getVoucherCode() {
		return mVoucherCode;
	}

	public String getVoucherType() {
		return mVoucherType;
	}

	public void setDate(String mDate) {
		this.mDate = mDate;
	}

	public void setDescription(String mDescription) {
		this.mDescription = mDescription;
	}

	public void setImage(String mImage) {
		this.mImage = mImage;
	}

	public void setTitle(String mTitle) {
		this.mTitle = mTitle;
	}

	public void setType(String mType) {
		this.mType = mType;
	}

	public void setVoucherCode(String mVoucherCode) {
		this.mVoucherCode = mVoucherCode;
	}

	public void setVoucherType(String mVoucherType) {
		this.mVoucherType = mVoucherType;
	}

	/**
	 * Writes the seven strings in order from type to voucher type. The Parcel constructor reads
	 * them in exactly this order.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mType);
		dest.writeString(mTitle);
		dest.writeString(mDescription);
		dest.writeString(mDate);
		dest.writeString(mImage);
		dest.writeString(mVoucherCode);
		dest.writeString(mVoucherType);
	}

	/**
	 * The framework calls this to rebuild offers, or arrays of them, from a parcel.
	 */
	public static final Parcelable.Creator<ArchivedOffersModel> CREATOR = new Parcelable.Creator<ArchivedOffersModel>() {
		@Override
		public ArchivedOffersModel createFromParcel(Parcel dest) {
			return new ArchivedOffersModel(dest);
		}

		@Override
		public ArchivedOffersModel[] newArray(int size) {
			return new ArchivedOffersModel[size];
		}
	};

	/**
	 * Each field takes the next string in the parcel, so the order of these assignments must
	 * mirror writeToParcel.
	 */
	public ArchivedOffersModel(Parcel dest) {
		this.mType = dest.readString();
		this.mTitle = dest.readString();
		this.mDescription = dest.readString();
		this.mDate = dest.readString();
		this.mImage = dest.readString();
		this.mVoucherCode = dest.readString();
		this.mVoucherType = dest.readString();
	}

	public int describeContents() {
		return 0;
	}
}
