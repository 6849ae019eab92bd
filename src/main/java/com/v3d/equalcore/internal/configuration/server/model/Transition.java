/*
 * Gson-mapped transition with an id, a priority and a list of filters. Transitions are ordered by
 * priority, so sorting a list of them puts the highest priority first.
 */
package com.v3d.equalcore.internal.configuration.server.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Transition implements Comparable<Transition> {
	@SerializedName("id")
	@Expose
	private int mId;
	@SerializedName("priority")
	@Expose
	private int mPriority;
	@SerializedName("filter")
	@Expose
	@NonNull
	private ArrayList<TransitionFilter> mTransitionFilters = new ArrayList<>();

	/**
	 * Compares with explicit branches rather than subtraction, so extreme priorities cannot
	 * overflow. Example: this priority 5 against another of 3 gives -1, placing this one earlier;
	 * equal priorities give 0.
	 */
	@Override
	public int compareTo(@NonNull Transition transition) {
		// Higher priority sorts first
		int result = 0;
		if(transition.getPriority() > mPriority){
			result = 1;
		} else if(transition.getPriority() < mPriority){
			result = -1;
		}
		return result;
	}

	public int getId() {
		return mId;
	}

	public int getPriority() {
		return mPriority;
	}

	@NonNull
	public ArrayList<TransitionFilter> getTransitionFilters() {
		return mTransitionFilters;
	}

	public void setId(int pId) {
		mId = pId;
	}

	public void setPriority(int pPriority) {
		mPriority = pPriority;
	}

	public void setTransitionFilters(@NonNull ArrayList<TransitionFilter> pTransitionFilters) {
		mTransitionFilters = pTransitionFilters;
	}
}
