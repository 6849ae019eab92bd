/*
 * Holds one offer's texts, dates, status, type and voucher, all as strings parsed by Gson from the
 * annotated keys, and carries them between Android components as a Parcelable. The no-argument
 * constructor leaves every field null, for Gson or for building through setters. The Parcel
 * constructor rebuilds an instance from what writeToParcel wrote.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OfferModel implements Parcelable {

    private static final long serialVersionUID = 4935633904567600643L;

    @SerializedName("accepteddate")
    private String mAccepteddate;

    @SerializedName("content")
    private String mContent;

    /**
     * Filled from the JSON key "description"; its getter and setter use the OfferDescription name.
     */
    @SerializedName("description")
    private String mOfferDescription;

    @SerializedName("enddate")
    private String mEnddate;

    @SerializedName("name")
    private String mName;

    @SerializedName("offerId")
    private String mOfferId;

    @SerializedName("startdate")
    private String mStartdate;

    @SerializedName("status")
    private String mStatus;

    @SerializedName("tandc")
    private String mTandc;

    @SerializedName("type")
    private String mType;

    /**
     * Unlike the voucher in MyPresentsModel, this voucher is a plain string, so it is written and
     * read with writeString like the other fields.
     */
    @SerializedName("voucher")
    private String mVoucher;


    public OfferModel() {
    }

    public String getAccepteddate() {
        return mAccepteddate;
    }

    public String getContent() {
        return mContent;
    }

    public String getEnddate() {
        return mEnddate;
    }

    public String getName() {
        return mName;
    }

    public String getOfferDescription() {
        return mOfferDescription;
    }

    public String getOfferId() {
        return mOfferId;
    }

    public String getStartdate() {
        return mStartdate;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getTandc() {
        return mTandc;
    }

    public String getType() {
        return mType;
    }

    public String getVoucher() {
        return mVoucher;
    }

    public void setAccepteddate(String accepteddate) {
        this.mAccepteddate = accepteddate;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public void setEnddate(String enddate) {
        this.mEnddate = enddate;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setOfferDescription(String offerDescription) {
        this.mOfferDescription = offerDescription;
    }

    public void setOfferId(String offerId) {
        this.mOfferId = offerId;
    }

    public void setStartdate(String startdate) {
        this.mStartdate = startdate;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    public void setTandc(String tandc) {
        this.mTandc = tandc;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public void setVoucher(String voucher) {
        this.mVoucher = voucher;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mOfferDescription);
        parcel.writeString(mName);
        parcel.writeString(mOfferId);
        parcel.writeString(mStartdate);
        parcel.writeString(mStatus);
        parcel.writeString(mTandc);
        parcel.writeString(mType);
        parcel.writeString(mVoucher);
        parcel.writeString(mAccepteddate);
        parcel.writeString(mContent);
        parcel.writeString(mEnddate);

    }

    /**
     * Reads eleven strings in the write order. Because every field is a string, a mismatch raises
     * no error; it just misplaces data. For example, swapping the first two reads puts the name
     * into mOfferDescription.
     */
    public OfferModel(Parcel in){
        mOfferDescription = in.readString();
        mName = in.readString();
        mOfferId = in.readString();
        mStartdate = in.readString();
        mStatus = in.readString();
        mTandc = in.readString();
        mType = in.readString();
        mVoucher = in.readString();
        mAccepteddate = in.readString();
        mContent = in.readString();
        mEnddate = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a parcel, and
     * newArray supplies typed arrays when arrays of this model are parcelled.
     */
    public static final Creator<OfferModel> CREATOR = new Creator<OfferModel>() {
        @Override
        public OfferModel createFromParcel(Parcel in) {
            return new OfferModel(in);
        }

        @Override
        public OfferModel[] newArray(int size) {
            return new OfferModel[size];
        }
    };
}
