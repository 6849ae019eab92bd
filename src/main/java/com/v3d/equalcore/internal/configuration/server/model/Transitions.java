/*
 * Wrapper around the list of Transition entries read from the "transition" key.
 */
package com.v3d.equalcore.internal.configuration.server.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Transitions {
	@SerializedName("transition")
	@Expose
	@NonNull
	private ArrayList<Transition> mTransition = new ArrayList<>();

	/**
	 * No-arg constructor that Gson can use, leaving the list empty when the key is absent.
	 */
	public Transitions(){}

	public Transitions(@NonNull ArrayList<Transition> pTransition) {
		mTransition = pTransition;
	}

	@NonNull
	public ArrayList<Transition> getTransitionsList() {
		return mTransition;
	}
}
