/*
 * Gson-mapped filter attached to a Transition: a type string, an optional operator, the list of
 * values read from the "value" key, and a reverse flag defaulting to false.
 */
package com.v3d.equalcore.internal.configuration.server.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

public class TransitionFilter{

	@SerializedName("type")
	@Expose
	@NonNull
	private String mType="";

	/**
	 * The only nullable field; it is null when the server sends no operator.
	 */
	@SerializedName("operator")
	@Expose
	@Nullable
	private String mOperator;

	/**
	 * The singular key "value" maps to a list; setValue replaces the whole list rather than adding
	 * to it.
	 */
	@SerializedName("value")
	@Expose
	@NonNull
	private LinkedList<String> mValues = new LinkedList<>();

	@SerializedName("reverseFilter")
	@Expose
	private boolean mReverseFilter = false;

	@Nullable
	public String getOperator() {
		return mOperator;
	}

	@NonNull
	public String getType() {
		return mType;
	}

	@NonNull
	public LinkedList<String> getValues() {
		return mValues;
	}

	public boolean isReverseFilter() {
		return mReverseFilter;
	}

	public void setOperator(@Nullable String pOperator) {
		mOperator = pOperator;
	}

	public void setReverseFilter(boolean pReverseFilter) {
		mReverseFilter = pReverseFilter;
	}

	public void setType(@NonNull String pType) {
		mType = pType;
	}

	public void setValue(@NonNull LinkedList<String> pValue) {
		mValues = pValue;
	}
}
