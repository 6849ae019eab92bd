/*
 * Holds one centre's location record, bound from JSON by Gson: name, address, region, an integer
 * type code, coordinates, phone number, working hours and characteristics. Unlike the Parcelable
 * models beside it, it uses Java serialization, so it can be put into an Intent or Bundle as a
 * Serializable.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MobistarCenter implements Serializable {

	/**
	 * A fixed serialization version. Changing it makes instances serialized earlier fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -7397920349080033582L;

	@SerializedName("type")
	private int mType;
	@SerializedName("address")
	private String mAddress;
	@SerializedName("region")
	private String mRegion;
	/**
	 * Starts as an empty string, so when Gson builds the object through the implicit no-argument
	 * constructor and the JSON has no name key, getCentreName returns an empty string rather than
	 * null.
	 */
	@SerializedName("name")
	private String mCentreName = "";
	@SerializedName("characteristics")
	private String mCharacteristics;
	/**
	 * Coordinates are kept as strings, so callers must parse them, for example with
	 * Double.parseDouble, before doing any arithmetic.
	 */
	@SerializedName("latitude")
	private String mLatitude;
	@SerializedName("longitude")
	private String mLongitude;
	@SerializedName("phoneNumber")
	private String mPhoneNo;
	/**
	 * Bound to the JSON key spelled workngHours, and the annotation must match the key exactly as
	 * it arrives or the field stays null.
	 */
	@SerializedName("workngHours")
	private String mWorkingHours;

	public String getAddress() {
		return mAddress;
	}

	public String getCentreName() {
		return mCentreName;
	}

	public String getCharacteristics() {
		return mCharacteristics;
	}

	public String getLatitude() {
		return mLatitude;
	}

	public String getLongitude() {
		return mLongitude;
	}

	public String getPhoneNo() {
		return mPhoneNo;
	}

	public String getRegion() {
		return mRegion;
	}

	public int getType() {
		return mType;
	}

	public String getWorkingHours() {
		return mWorkingHours;
	}

	public void setAddress(String mAddress) {
		this.mAddress = mAddress;
	}

	public void setCentreName(String mCentreName) {
		this.mCentreName = mCentreName;
	}

	public void setCharacteristics(String mCharacteristics) {
		this.mCharacteristics = mCharacteristics;
	}

	public void setLatitude(String mLatitude) {
		this.mLatitude = mLatitude;
	}

	public void setLongitude(String mLongitude) {
		this.mLongitude = mLongitude;
	}

	public void setPhoneNo(String mPhoneNo) {
		this.mPhoneNo = mPhoneNo;
	}

	public void setRegion(String mRegion) {
		this.mRegion = mRegion;
	}

	public void setType(int mType) {
		this.mType = mType;
	}

	public void setWorkingHours(String mWorkingHours) {
		this.mWorkingHours = mWorkingHours;
	}

}
