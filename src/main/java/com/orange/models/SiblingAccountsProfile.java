/*
 * Holds one account profile line (a msisdn plus tariff, customer and service attributes) that Gson
 * fills from JSON keys and that Android passes between components as a Parcelable. The Parcel
 * constructor and writeToParcel must read and write all seventeen fields in the same order, with
 * the two string lists written as string lists, the PostpaidDetailsModel list as a typed list and
 * the boolean as one byte. equals compares the msisdn first. It then compares isLegacy and each
 * other field that is non-null on this object, leaving out moreInfo. clone gives a shallow copy,
 * and toString shows only the msisdn.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * This class define the sibling account profile model.
 */

public class SiblingAccountsProfile implements Parcelable, Cloneable {

    @Expose
    @SerializedName("msisdn")
    private String msisdn;

    @Expose
    @SerializedName("bscsId")
    private String bscsId;

    @Expose
    @SerializedName("customerType")
    private String customerType;

    @Expose
    @SerializedName("tariffPlan")
    private String tariffPlan;

    @Expose
    @SerializedName("tpDisplayName")
    private String tpDisplayName;

    @Expose
    @SerializedName("tariffPlanImage")
    private String tariffPlanImage;

    @Expose
    @SerializedName("tpAlternateImage")
    private String tpAlternateImage;

    @Expose
    @SerializedName("tariffPlanDescription")
    private String tariffPlanDescription;

    /**
     * Starts as null and stays null when the JSON lacks the key. A null list survives the parcel
     * round trip as null, because writeStringList writes a null marker and createStringArrayList
     * turns that marker back into null.
     */
    @Expose
    @SerializedName("tariffFlagList")
    private ArrayList<String> tariffFlagList = null;

    @Expose
    @SerializedName("specializedProfile")
    private String specializedProfile;

    /**
     * Mapped from the JSON key "comercialServices", not from the field name, so the wire name
     * differs from the field, getter and setter names.
     */
    @Expose
    @SerializedName("comercialServices")
    private ArrayList<String> comercialServicesList = null;


    @Expose
    @SerializedName("isLegacy")
    private boolean isLegacy;

    private String contactName;

    @Expose
    @SerializedName("easySwitchId")
    private String easySwitchId;

    @Expose
    @SerializedName("atomicOfferID")
    private String atomicOfferID;

    @SerializedName("moreInfo")
    private String moreInfo;

    /**
     * Package-private and without Gson annotations. The setter stores the caller's list itself,
     * while getListPostPaidDetails hands out a copy.
     */
    ArrayList<PostpaidDetailsModel> listPostPaidDetails;

    public SiblingAccountsProfile() {
    }

    /**
     * Sets only the msisdn. Because equals skips fields that are null on this side, an instance
     * built here equals any profile with the same msisdn whose isLegacy is false.
     */
    public SiblingAccountsProfile(String msisdn) {
        this.msisdn = msisdn;
    }

    /**
     * Returns true for the same reference, and false for null or a different class. Otherwise it
     * compares the msisdn, then the remaining fields one by one. A field that is null on this
     * object is skipped, so it matches whatever the other object holds there.
     */
    public boolean equals(Object paramObject) {
        // Only a msisdn mismatch changes this to false; every later mismatch returns false at
        // once.
        boolean result = true;
        if (paramObject == this)
            result = true;
        else {
            if ((paramObject == null) || (getClass() != paramObject.getClass()))
                return false;
            else{
                SiblingAccountsProfile subscribedLine = (SiblingAccountsProfile)paramObject;
                // A msisdn mismatch ends the check before any other field is looked at.
                if(!this.msisdn.equals(subscribedLine.getMsisdn()))
                    result= false;
                else {

                    // Check for Full equality
                    if(this.bscsId!=null)
                        if(!bscsId.equals(subscribedLine.getBscsId()))
                            return false;
                    if(this.customerType!=null)
                        if(!customerType.equals(subscribedLine.getCustomerType()))
                            return false;
                    if(this.tariffPlan!=null)
                        if(!tariffPlan.equals(subscribedLine.getTariffPlan()))
                            return false;
                    if(this.tpDisplayName!=null)
                        if(!tpDisplayName.equals(subscribedLine.getTpDisplayName()))
                            return false;
                    if(this.tariffPlanImage!=null)
                        if(!tariffPlanImage.equals(subscribedLine.getTariffPlanImage()))
                            return false;
                    if(this.tpAlternateImage!=null)
                        if(!tpAlternateImage.equals(subscribedLine.getTpAlternateImage()))
                            return false;
                    if(this.tariffPlanDescription!=null)
                        if(!tariffPlanDescription.equals(subscribedLine.getTariffPlanDescription()))
                            return false;
                    if(this.tariffFlagList!=null)
                        if(!tariffFlagList.equals(subscribedLine.getTariffFlagList()))
                            return false;
                    if(this.specializedProfile!=null)
                        if(!specializedProfile.equals(subscribedLine.getSpecializedProfile()))
                            return false;
                    if(this.comercialServicesList!=null)
                        if(!comercialServicesList.equals(subscribedLine.getComercialServicesList()))
                            return false;
                    // isLegacy is a primitive, so it is compared every time, unlike the nullable
                    // fields around it.
                    if(this.isLegacy!=subscribedLine.isLegacy())
                        return false;
                    if(this.contactName!=null)
                        if(!contactName.equals(subscribedLine.getContactName()))
                            return false;
                    if(this.easySwitchId!=null)
                        if(!easySwitchId.equals(subscribedLine.getEasySwitchId()))
                            return false;
                    if(this.atomicOfferID!=null)
                        if(!atomicOfferID.equals(subscribedLine.getAtomicOfferID()))
                            return false;
                    // The other side's list comes from getListPostPaidDetails, which returns a
                    // copy. ArrayList.equals compares elements in order, so comparing against the
                    // copy gives the same answer as comparing against the field.
                    if(this.listPostPaidDetails!=null)
                        if(!listPostPaidDetails.equals(subscribedLine.getListPostPaidDetails()))
                            return false;
                }
            }
        }
        return result;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field in one
     * method without the other shifts every later value.
     */
    public SiblingAccountsProfile(Parcel in) {
        msisdn = in.readString();
        bscsId = in.readString();
        customerType = in.readString();
        tariffPlan = in.readString();
        tpDisplayName = in.readString();
        tariffPlanImage = in.readString();
        tpAlternateImage = in.readString();
        tariffPlanDescription = in.readString();
        // createStringArrayList returns null when a null list was written, so a null field comes
        // back as null rather than as an empty list.
        tariffFlagList = in.createStringArrayList();
        specializedProfile = in.readString();
        comercialServicesList = in.createStringArrayList();
        // Any non-zero byte reads as true.
        isLegacy = in.readByte() != 0;
        contactName = in.readString();
        easySwitchId = in.readString();
        atomicOfferID = in.readString();
        moreInfo = in.readString();
        // Relies on PostpaidDetailsModel.CREATOR to rebuild each element that writeTypedList
        // wrote.
        listPostPaidDetails = in.createTypedArrayList(PostpaidDetailsModel.CREATOR);
    }

    /**
     * Android uses this to rebuild instances from a parcel and to allocate arrays of them.
     */
    public static final Creator<SiblingAccountsProfile> CREATOR = new Creator<SiblingAccountsProfile>() {
        @Override
        public SiblingAccountsProfile createFromParcel(Parcel in) {
            return new SiblingAccountsProfile(in);
        }

        @Override
        public SiblingAccountsProfile[] newArray(int size) {
            return new SiblingAccountsProfile[size];
        }
    };

    public String getAtomicOfferID() {
        return atomicOfferID;
    }

    public String getBscsId() {
        return bscsId;
    }

    public ArrayList<String> getComercialServicesList() {
        return comercialServicesList;
    }

    public String getContactName() {
        return contactName;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getEasySwitchId() {
        return easySwitchId;
    }

    /**
     * Returns a new ArrayList holding the same element objects. Adding or removing items on the
     * result leaves this profile unchanged, but changes made inside an element are shared. A null
     * list is returned as null. The other list getters return the stored list itself.
     */
    public ArrayList<PostpaidDetailsModel> getListPostPaidDetails() {
        return listPostPaidDetails!=null ? new ArrayList<>(listPostPaidDetails) : listPostPaidDetails;
    }

    public String getMoreInfo() {
        return moreInfo;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getSpecializedProfile() {
        return specializedProfile;
    }

    public ArrayList<String> getTariffFlagList() {
        return tariffFlagList;
    }

    public String getTariffPlan() {
        return tariffPlan;
    }

    public String getTariffPlanDescription() {
        return tariffPlanDescription;
    }

    public String getTariffPlanImage() {
        return tariffPlanImage;
    }

    public String getTpAlternateImage() {
        return tpAlternateImage;
    }

    public String getTpDisplayName() {
        return tpDisplayName;
    }

    public boolean isLegacy() {
        return isLegacy;
    }

    /**************************** Setters ****************************/
    public void setAtomicOfferID(String atomicOfferID) {
        this.atomicOfferID = atomicOfferID;
    }

    public void setBscsId(String bscsId) {
        this.bscsId = bscsId;
    }

    public void setComercialServicesList(ArrayList<String> comercialServicesList) {
        this.comercialServicesList = comercialServicesList;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setEasySwitchId(String easySwitchId) {
        this.easySwitchId = easySwitchId;
    }

    public void setLegacy(boolean legacy) {
        isLegacy = legacy;
    }

    public void setListPostPaidDetails(ArrayList<PostpaidDetailsModel> listPostPaidDetails) {
        this.listPostPaidDetails = listPostPaidDetails;
    }

    public void setMoreInfo(String moreInfo) {
        this.moreInfo = moreInfo;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setSpecializedProfile(String specializedProfile) {
        this.specializedProfile = specializedProfile;
    }

    public void setTariffFlagList(ArrayList<String> tariffFlagList) {
        this.tariffFlagList = tariffFlagList;
    }

    public void setTariffPlan(String tariffPlan) {
        this.tariffPlan = tariffPlan;
    }

    public void setTariffPlanDescription(String tariffPlanDescription) {
        this.tariffPlanDescription = tariffPlanDescription;
    }

    public void setTariffPlanImage(String tariffPlanImage) {
        this.tariffPlanImage = tariffPlanImage;
    }

    public void setTpAlternateImage(String tpAlternateImage) {
        this.tpAlternateImage = tpAlternateImage;
    }

    public void setTpDisplayName(String tpDisplayName) {
        this.tpDisplayName = tpDisplayName;
    }

    @Override
    public String toString() {
        // Only the msisdn appears, so a msisdn of 123 prints as {msisdn='123'}.
        return "{msisdn='" + this.msisdn +"'}";
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msisdn);
        dest.writeString(this.bscsId);
        dest.writeString(this.customerType);
        dest.writeString(this.tariffPlan);
        dest.writeString(this.tpDisplayName);
        dest.writeString(this.tariffPlanImage);
        dest.writeString(this.tpAlternateImage);
        dest.writeString(this.tariffPlanDescription);
        dest.writeStringList(this.tariffFlagList);
        dest.writeString(this.specializedProfile);
        dest.writeStringList(this.comercialServicesList);
        // The boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isLegacy ? (byte) 1 : (byte) 0);
        dest.writeString(this.contactName);
        dest.writeString(this.easySwitchId);
        dest.writeString(this.atomicOfferID);
        dest.writeString(this.moreInfo);
        // writeTypedList accepts a null list, and the Parcel constructor then reads it back as
        // null.
        dest.writeTypedList(listPostPaidDetails);
    }

    /**
     * Object.clone copies field values only, so the clone shares its lists and
     * PostpaidDetailsModel items with the original. Replacing a list through a setter on one
     * object does not affect the other, but editing a shared list affects both.
     */
    public SiblingAccountsProfile clone() {
        try {
            return (SiblingAccountsProfile) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e); // Can't happen
        }
    }
}
