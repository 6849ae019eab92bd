/*
 * Describes one offer read from JSON: channel, description, image URL, identifiers, purchase
 * flags, start date and status, plus a nested list of characteristic groups. It is also
 * Parcelable. The Parcel constructor and writeToParcel handle the nine strings and then the list,
 * in matching order. The list is written by passing each element to its own writeToParcel, which
 * in turn writes its OtyCharacteristic entries. This lets the whole tree of groups and values
 * cross a Parcel in one call.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrangeBoxOffersModel implements Parcelable {

    @SerializedName("channel")
    private String channel;
    @SerializedName("description")
    private String description;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("offerId")
    private String offerId;
    @SerializedName("offerName")
    private String offerName;
    @SerializedName("purchasable")
    private String purchasable;
    @SerializedName("purchased")
    private String purchased;
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("status")
    private String status;
    /**
     * Maps the JSON key "otCharacteristics", although the accessors call it offers. Each element
     * is a named group of characteristics, not an offer.
     */
    @SerializedName("otCharacteristics")
    private ArrayList<OtyOtCharacteristics> mOffers;


    public OrangeBoxOffersModel(Parcel parcel){
        channel = parcel.readString();
        description = parcel.readString();
        imageUrl = parcel.readString();
        offerId = parcel.readString();
        offerName = parcel.readString();
        purchasable = parcel.readString();
        purchased = parcel.readString();
        startDate = parcel.readString();
        status = parcel.readString();
        // The list is read last because writeToParcel writes it last. createTypedArrayList
        // rebuilds each element with OtyOtCharacteristics.CREATOR and returns null when a null
        // list was written.
        mOffers = parcel.createTypedArrayList(OtyOtCharacteristics.CREATOR);
    }

    public String getChannel(){
        return channel;
    }

    public String getDescription(){
        return description;
    }

    public String getImageUrl(){
        return imageUrl;
    }

    public String getOfferId(){
        return offerId;
    }

    public String getOfferName(){
        return offerName;
    }

    public String getPurchasable(){
        return  purchasable;
    }

    public String getPurchased(){
        return  purchased;
    }

    public String getStartDate(){
        return startDate;
    }

    public String getStatus(){
        return  status;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it also changes this object.
     */
    public ArrayList<OtyOtCharacteristics> getOffers(){
        return mOffers;
    }

    public void setChannel(String channel){
        this.channel = channel;
    }

    public void setDescription(String description){
        this.description = description;
    }

    public void setImageUrl(String imageUrl){
        this.imageUrl = imageUrl;
    }

    public void setOfferId(String offerId){
        this.offerId = offerId;
    }

    public void setOfferName(String offerName){
        this.offerName = offerName;
    }

    public void setPurchasable(String purchasable){
        this.purchasable = purchasable;
    }

    public void setPurchased(String purchased){
        this.purchased = purchased;
    }

    public void setStartDate(String startDate){
        this.startDate = startDate;
    }

    public void setStatus(String status){
        this.status = status;
    }

    public void setOffers(ArrayList<OtyOtCharacteristics> offers){
        this.mOffers = offers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each writeString must keep its position relative to the reads in the Parcel constructor.
     * writeTypedList writes the element count and then asks each element to write itself.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channel);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeString(offerId);
        dest.writeString(offerName);
        dest.writeString(purchasable);
        dest.writeString(purchased);
        dest.writeString(startDate);
        dest.writeString(status);
        dest.writeTypedList(mOffers);
    }

    public static  Parcelable.Creator<OrangeBoxOffersModel> getCREATOR(){
        return CREATOR;
    }




    public static final Creator<OrangeBoxOffersModel> CREATOR = new Creator<OrangeBoxOffersModel>() {

        @Override
        public OrangeBoxOffersModel createFromParcel(Parcel parcel) {
            return new OrangeBoxOffersModel(parcel);
        }

        @Override
        public OrangeBoxOffersModel[] newArray(int i) {
            return new OrangeBoxOffersModel[i];
        }
    };


}
