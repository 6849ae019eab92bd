/*
 * Wraps the JSON offer array as a LinkedList of OfferModel; Gson fills it, and it stays null when
 * the key is absent.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedList;

public class AllOfferModel implements Serializable{
	
	@SerializedName("offer")
	private LinkedList<OfferModel> mOfferModel;

	public LinkedList<OfferModel> getmOfferModel() {
		return mOfferModel;
	}

	public void setmOfferModel(LinkedList<OfferModel> mOfferModel) {
		this.mOfferModel = mOfferModel;
	}
	
	
}
