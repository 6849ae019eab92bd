/*
 * Holds a subscriber's profile as Gson decodes it from upper-case and camel-case JSON keys, and
 * carries it between Android components as a Parcelable. Beyond plain accessors it derives two
 * values. getPlanIcon picks a drawable resource by searching the lowercase tariff plan name for
 * known keywords, and isSuspendedCustomer checks the contract status code. The Parcel constructor
 * and writeToParcel handle all 23 fields in one fixed order that differs from the declaration
 * order. Any added field must be written and read at the same position in both.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.google.gson.annotations.SerializedName;
import com.orange.myorange.obe.R;

/**
 * <p><b>Class:</b> UserProfileModel </p>
 * <p><b>Description:</b> Model class for User Profile</p>
 */

public class UserProfileModel implements Parcelable {

    /**
     * This field is parcelled first. The declaration order and the JSON keys do not match the
     * Parcel order used below.
     */
    @SerializedName("MSISDN")
    private String mMSISDN;

    @SerializedName("BSCS_ID")
    private String mBSCS_ID;

    @SerializedName("status")
    private String mStatus;

    @SerializedName("CONTRACT_STATUS")
    private String mContractStatus;

    @SerializedName("BIRTHDATE")
    private String mBirthDate;

    @SerializedName("CCEMAIL")
    private String mEmail;

    /**
     * Decoded as a JSON boolean. If the key is absent, the field keeps its default of false.
     */
    @SerializedName("isKidsPlan")
    private boolean mIsKidsPlan;

    @SerializedName("FIRST_NAME")
    private String mFirstName;

    @SerializedName("ZIP_CODE")
    private String mZipCode;

    @SerializedName("customerType")
    private String mCustomerType;

    @SerializedName("customerGroup")
    private String mCustomerGroup;

    @SerializedName("blockManageOption")
    private boolean mBlockManageOption;

    @SerializedName("tariffPlan")
    private String mTariffPlan;

    @SerializedName("tpDisplayName")
    private String mTariffPlanDisplayName;

    @SerializedName("tariffPlanImage")
    private String mTariffPlanImage;

    @SerializedName("tpAlternateImage")
    private String mTariffPlanAlternateImage;

    @SerializedName("tariffPlanDescription")
    private String mTariffPlanDescription;

    /**
     * Kept as the array Gson decoded. getTariffFlagList and setTariffFlagList hand the same array
     * reference in and out without copying.
     */
    @SerializedName("tariffFlagList")
    private String[] mTariffFlagList;

    @SerializedName("PAYMENT_TYPE")
    private String paymentType;

    /**
     * Both PDF flags are held as strings, not booleans, and nothing in this class interprets their
     * text.
     */
    @SerializedName("enableViewDetailPDF")
    private String mEnableViewDetailPDF;

    @SerializedName("enableViewSummaryPDF")
    private String mEnableViewSummaryPDF;

    @SerializedName("paymentResponsible")
    private String mPaymentResponsible;

    @SerializedName("tealiumpid")
    private String mTealiumpid;

    /**
     * The no-argument constructor lets Gson create instances and fill the fields by reflection.
     */
    public UserProfileModel() {}

    public String getCustomerGroup() {
        return mCustomerGroup;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getMSISDN() {
        return mMSISDN;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getCustomerType() {
        return mCustomerType;
    }

    public String getTariffPlan() {
        return mTariffPlan;
    }

    /**
     * Returns the stored array itself, so changes made through it show in this model.
     */
    public String[] getTariffFlagList() {
        return mTariffFlagList;
    }

    public boolean getBlockManageOption() {
        return mBlockManageOption;
    }

    public String getTariffPlanDisplayName() {
        return mTariffPlanDisplayName;
    }

    public String getTariffPlanImage() {
        return mTariffPlanImage;
    }

    public String getTariffPlanDescription() {
        return mTariffPlanDescription;
    }

    public String getTariffPlanAlternateImage() {
        return mTariffPlanAlternateImage;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getZipCode() {
        return mZipCode;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getContractStatus() {
        return mContractStatus;
    }

    public String getmEnableViewDetailPDF() {
        return mEnableViewDetailPDF;
    }

    public String getmEnableViewSummaryPDF() {
        return mEnableViewSummaryPDF;
    }

    public String getmPaymentResponsible() {
        return mPaymentResponsible;
    }

    public String getmTealiumpid() {
        return mTealiumpid;
    }

    public boolean isIsKidsPlan() {
        return mIsKidsPlan;
    }

    public String getBirthDate() {
        return mBirthDate;
    }

    public String getBSCS_ID() {
        return mBSCS_ID;
    }


    @DrawableRes
    public int getPlanIcon(){
        int planDrawable; // If the plan is not one of those except for take the generic plan
        // Requires a non-null tariff plan, because toLowerCase on null throws
        // NullPointerException. Lowercasing makes every keyword check case-insensitive, so
        // "Panther XL" and "PANTHER" both match.
        String tariffPlan = getTariffPlan().toLowerCase();

        // Branches run top to bottom, and the first keyword found as a substring wins. A name
        // holding both "squirrel" and "eagle" gets the squirrel icon. Example: "my eagle 20" fails
        // the first six checks and returns ic_plan_eagle.
        if(tariffPlan.contains("dolphin")){
            planDrawable = R.drawable.ic_plan_dolphin;
        } else if(tariffPlan.contains("panther")){
            planDrawable = R.drawable.ic_plan_panther;
        } else if(tariffPlan.contains("squirrel")){
            planDrawable = R.drawable.ic_plan_squirrel;
        } else if(tariffPlan.contains("kangeroo")){
            planDrawable = R.drawable.ic_plan_kangaroo;
        } else if(tariffPlan.contains("koala")){
            planDrawable = R.drawable.ic_plan_koala;
        } else if(tariffPlan.contains("colibri") || tariffPlan.contains("hummingbird")){
            planDrawable = R.drawable.ic_plan_colibri;
        } else if (tariffPlan.contains("eagle")) {
            planDrawable = R.drawable.ic_plan_eagle;
        } else {
            // Reached for any name that contains none of the keywords, including an empty string.
            planDrawable = R.drawable.ic_plan_generic;
        }
        return planDrawable;
    }


    public boolean isSuspendedCustomer() {
        // True only when the contract status is exactly "S" in either case. "s" gives true, "SA"
        // gives false, and null or empty gives false, because TextUtils.isEmpty is checked before
        // equalsIgnoreCase.
        return !TextUtils.isEmpty(getContractStatus()) && getContractStatus().equalsIgnoreCase("S");
    }


    public void setMSISDN(String mMSISDN) {
        this.mMSISDN = mMSISDN;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public void setCustomerType(String mCustomerType) {
        this.mCustomerType = mCustomerType;
    }

    public void setTariffPlan(String mTariffPlan) {
        this.mTariffPlan = mTariffPlan;
    }

    public void setTariffFlagList(String[] mTariffFlagList) {
        this.mTariffFlagList = mTariffFlagList;
    }

    public void setBlockManageOption(boolean mBlockManageOption) {
        this.mBlockManageOption = mBlockManageOption;
    }

    public void setTariffPlanDisplayName(String mTariffPlanDisplayName) {
        this.mTariffPlanDisplayName = mTariffPlanDisplayName;
    }

    public void setTariffPlanImage(String mTariffPlanImage) {
        this.mTariffPlanImage = mTariffPlanImage;
    }

    public void setTariffPlanDescription(String mTariffPlanDescription) {
        this.mTariffPlanDescription = mTariffPlanDescription;
    }

    public void setFirstName(String mName) {
        this.mFirstName = mName;
    }

    public void setZipCode(String mZipCode) {
        this.mZipCode = mZipCode;
    }

    public void setEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public void setContractStatus(String mContractStatus) {
        this.mContractStatus = mContractStatus;
    }


    public void setmEnableViewDetailPDF(String mEnableViewDetailPDF) {
        this.mEnableViewDetailPDF = mEnableViewDetailPDF;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setTariffPlanAlternateImage(String mTariffPlanAlternateImage) {
        this.mTariffPlanAlternateImage = mTariffPlanAlternateImage;
    }

    public void setmEnableViewSummaryPDF(String mEnableViewSummaryPDF) {
        this.mEnableViewSummaryPDF = mEnableViewSummaryPDF;
    }

    public void setCustomerGroup(String mCustomerGroup) {
        this.mCustomerGroup = mCustomerGroup;
    }

    public void setmPaymentResponsible(String mPaymentResponsible) {
        this.mPaymentResponsible = mPaymentResponsible;
    }

    public void setmTealiumpid(String mTealiumpid) {
        this.mTealiumpid = mTealiumpid;
    }

    public void setIsKidsPlan(boolean mIsKidsPlan) {
        this.mIsKidsPlan = mIsKidsPlan;
    }

    public void setBirthDate(String mBirthDate) {
        this.mBirthDate = mBirthDate;
    }

    public void setBSCS_ID(String mBSCS_ID) {
        this.mBSCS_ID = mBSCS_ID;
    }


    /* ------------------------------ Parcelable Implementation ------------------------------*/

    public UserProfileModel(Parcel in) {
        // Reads the fields in exactly the order writeToParcel writes them. Parcel values carry no
        // names, so one mismatch shifts every later field.
        mMSISDN = in.readString();
        mStatus = in.readString();
        mCustomerType = in.readString();
        mTariffPlan = in.readString();
        mTariffPlanDisplayName = in.readString();
        mTariffPlanImage = in.readString();
        mTariffPlanDescription = in.readString();
        paymentType = in.readString();
        // createStringArray pairs with writeStringArray and restores a null array as null.
        mTariffFlagList = in.createStringArray();
        mCustomerGroup = in.readString();
        mPaymentResponsible = in.readString();
        mTealiumpid = in.readString();
        mTariffPlanAlternateImage = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false. Any non-zero byte reads back as
        // true.
        mBlockManageOption = in.readByte() != 0;
        mFirstName = in.readString();
        mZipCode = in.readString();
        mEmail = in.readString();
        mContractStatus = in.readString();
        mBirthDate = in.readString();
        // The second boolean is read at the same position writeToParcel uses for it, between the
        // birth date and BSCS_ID.
        mIsKidsPlan = in.readByte() != 0;
        mBSCS_ID = in.readString();
        mEnableViewDetailPDF = in.readString();
        mEnableViewSummaryPDF = in.readString();

    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMSISDN);
        dest.writeString(mStatus);
        dest.writeString(mCustomerType);
        dest.writeString(mTariffPlan);
        dest.writeString(mTariffPlanDisplayName);
        dest.writeString(mTariffPlanImage);
        dest.writeString(mTariffPlanDescription);
        dest.writeString(paymentType);
        // Writes the flag list between paymentType and the customer group, matching the
        // createStringArray call in the reading constructor.
        dest.writeStringArray(mTariffFlagList);
        dest.writeString(mCustomerGroup);
        dest.writeString(mPaymentResponsible);
        dest.writeString(mTealiumpid);
        dest.writeString(mTariffPlanAlternateImage);
        // Encodes the boolean as 1 or 0, which is the byte form the constructor decodes with != 0.
        dest.writeByte((byte) (mBlockManageOption ? 1 : 0));
        dest.writeString(mFirstName);
        dest.writeString(mZipCode);
        dest.writeString(mEmail);
        dest.writeString(mContractStatus);
        dest.writeString(mBirthDate);
        dest.writeByte((byte) (mIsKidsPlan ? 1 : 0));
        dest.writeString(mBSCS_ID);
        dest.writeString(mEnableViewDetailPDF);
        dest.writeString(mEnableViewSummaryPDF);
    }

    /**
     * Android looks up this static field to rebuild instances through the Parcel constructor and
     * to size typed arrays.
     */
    public static final Creator<UserProfileModel> CREATOR = new Creator<UserProfileModel>() {
        @Override
        public UserProfileModel createFromParcel(Parcel in) {
            return new UserProfileModel(in);
        }

        @Override
        public UserProfileModel[] newArray(int size) {
            return new UserProfileModel[size];
        }
    };
}
