/*
 * Holds the details of one offer as eight strings: description, image, identifiers, name, purchase
 * flags, call-to-action type and family-offer marker. These values can be set through the
 * no-argument constructor and setters, or rebuilt from a Parcel by CREATOR, which passes the
 * Parcel to the second constructor. writeToParcel and that constructor must handle the strings in
 * the same order, because a Parcel stores values by position, not by field name.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OrangeBoxDetailsModel implements Parcelable {

    private String description;
    private String image;
    private String offerId;
    private String offerName;
    private String purchased;
    private String purchasable;
    private String cta_type;
    private String family_offer;

    public String getCtaType (){
        return cta_type;
    }

    public String getDescription (){
        return description;
    }

    public String getFamilyOffer (){
        return family_offer;
    }

    public String getImage (){
        return image;
    }

    public String getOfferId (){
        return offerId;
    }

    public String getOfferName (){
        return offerName;
    }

    public String getPurchasable (){
        return purchasable;
    }

    public String getPurchased (){
        return purchased;
    }

    public void setCtaType (String cta_type){
        this.cta_type = cta_type;
    }

    public void setDescription (String description){
        this.description = description;
    }

    public void setFamilyOffer (String family_offer){
        this.family_offer = family_offer;
    }

    public void setImage (String image){
        this.image = image;
    }

    public void setOfferId (String offerId){
        this.offerId = offerId;
    }

    public void setOfferName (String offerName){
        this.offerName = offerName;
    }

    public void setPurchasable (String purchasable){
        this.purchasable = purchasable;
    }

    public void setPurchased (String purchased){
        this.purchased = purchased;
    }

    public OrangeBoxDetailsModel(){}

    /**
     * Returns 0 because only strings are written and no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eight fields in a fixed order. A new field must go at the same position here and
     * in the Parcel constructor; otherwise every later field is read into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(description);
        dest.writeString(image);
        dest.writeString(offerId);
        dest.writeString(offerName);
        dest.writeString(purchased);
        dest.writeString(purchasable);
        dest.writeString(cta_type);
        dest.writeString(family_offer);

    }

    /**
     * Android looks up a public static field named CREATOR to rebuild instances. newArray only
     * allocates an array of the requested size, with every slot null.
     */
    public static final Creator<OrangeBoxDetailsModel> CREATOR = new Creator<OrangeBoxDetailsModel>() {

        @Override
        public OrangeBoxDetailsModel createFromParcel(Parcel parcel) {
            return new OrangeBoxDetailsModel(parcel);
        }

        @Override
        public OrangeBoxDetailsModel[] newArray(int i) {
            return new OrangeBoxDetailsModel[i];
        }
    };

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. A field written as
     * null comes back as null.
     */
    public OrangeBoxDetailsModel(Parcel parcel){
        description = parcel.readString();
        image = parcel.readString();
        offerId = parcel.readString();
        offerName = parcel.readString();
        purchased = parcel.readString();
        purchasable = parcel.readString();
        cta_type = parcel.readString();
        family_offer = parcel.readString();
    }
}
