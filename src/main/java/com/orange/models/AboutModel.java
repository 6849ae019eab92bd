/*
 * Holds one entry of contact and service information that Gson parses from JSON, and nests more
 * entries of the same type under the services key, so a parsed response forms a tree of AboutModel
 * nodes. Phone numbers, calling instructions, working hours, service name and service details are
 * plain strings that the accessors copy in and out unchanged. The class implements Serializable,
 * so a whole tree can be passed as one serialized object.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedList;

public class AboutModel implements Serializable{
	
	@SerializedName("abroadNumber")
	private String mAbroadNumber;
	
	@SerializedName("belguimNumber")
	private String mBelguimNumber;
	
	@SerializedName("callFromAbroad")
	private String mCallFromAbroad;
	
	@SerializedName("callFromBelgium")
	private String mCallFromBelgium;
	
	/**
	 * Child entries of the same type. The field is null when the JSON has no services key, and
	 * getCustomServiceList returns that null as it is.
	 */
	@SerializedName("services")
	private LinkedList<AboutModel> mCustomServiceModel;
	
	/**
	 * mId, mTitle and mHasChild have no SerializedName, so they are set through the setters or
	 * under whatever name the Gson naming policy derives from the field.
	 */
	private int mId;
	
	@SerializedName("serviceDetails")
	private String mServiceDetails;
	
	@SerializedName("serviceName")
	private String mServiceName;
	
	private String mTitle;
	
	@SerializedName("workingHours")
	private String mWorkingHours;
	
	/**
	 * Starts false, and nothing here derives it from the services list, so callers must call
	 * setHasChild themselves.
	 */
	private boolean mHasChild = false;

	public String getAbroadNumber() {
		return mAbroadNumber;
	}

	public String getBelguimNumber() {
		return mBelguimNumber;
	}

	public String getCallFromAbroad() {
		return mCallFromAbroad;
	}

	public String getCallFromBelgium() {
		return mCallFromBelgium;
	}

	public LinkedList<AboutModel> getCustomServiceList() {
		return mCustomServiceModel;
	}

	public int getId() {
		return mId;
	}

	public String getServiceDetails() {
		return mServiceDetails;
	}

	public String getServiceName() {
		return mServiceName;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getWorkingHours() {
		return mWorkingHours;
	}

	public boolean isHasChild() {
		return mHasChild;
	}

	public void setAbroadNumber(String mAbroadNumber) {
		this.mAbroadNumber = mAbroadNumber;
	}

	public void setBelguimNumber(String mBelguimNumber) {
		this.mBelguimNumber = mBelguimNumber;
	}

	public void setCallFromAbroad(String mCallFromAbroad) {
		this.mCallFromAbroad = mCallFromAbroad;
	}

	public void setCallFromBelgium(String mCallFromBelgium) {
		this.mCallFromBelgium = mCallFromBelgium;
	}

	public void setCustomServiceList(LinkedList<AboutModel> mCustomServiceModel) {
		this.mCustomServiceModel = mCustomServiceModel;
	}

	public void setHasChild(boolean mHasChild) {
		this.mHasChild = mHasChild;
	}

	public void setId(int mId) {
		this.mId = mId;
	}

	public void setServiceDetails(String mServiceDetails) {
		this.mServiceDetails = mServiceDetails;
	}

	public void setServiceName(String mServiceName) {
		this.mServiceName = mServiceName;
	}

	public void setTitle(String mTitle) {
		this.mTitle = mTitle;
	}

	public void setWorkingHours(String mWorkingHours) {
		this.mWorkingHours = mWorkingHours;
	}
	
	
}
