/*
 * Holds one prepaid tariff-swap entry as eight values read from the JSON keys named in the
 * SerializedName annotations, and carries them across Android parcels. Callers read and change the
 * fields through plain getters and setters. writeToParcel and the Parcel constructor must agree on
 * field order, which differs from declaration order, and CREATOR connects that constructor to
 * Android's unparceling. The no-argument constructor leaves every string null and isBonus false.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrepaidTariffSwapModel implements Parcelable {

    @SerializedName("tariffPlan")
    @Expose
    private String mTariffPlan;
    @SerializedName("tariffPlanType")
    @Expose
    private String mTariffPlanType;

    @SerializedName("bonusTitle")
    @Expose
    private String bonusTitle;

    @SerializedName("usageDetails")
    @Expose
    private String mUsageDetails;

    @SerializedName("bonusDetails")
    @Expose
    private String mBonusDetails;

    @SerializedName("tariffDetails")
    @Expose
    private String mTariffDetails;

    @SerializedName("isBonus")
    @Expose
    private boolean isBonus;

    @SerializedName("bonusMain")
    @Expose
    private String mBonusMain;

    /**
     * Leaves all fields at Java defaults, so a model built here and then parceled writes null
     * strings and a 0 byte for isBonus.
     */
    public PrepaidTariffSwapModel() {
    }

    public String getBonusDetails() {
        return mBonusDetails;
    }

    public String getBonusMain() {
        return mBonusMain;
    }

    public String getBonusTitle() {
        return bonusTitle;
    }

    public String getTariffDetails() {
        return mTariffDetails;
    }

    public String getTariffPlan() {
        return mTariffPlan;
    }

    public String getTariffPlanType() {
        return mTariffPlanType;
    }

    public String getUsageDetails() {
        return mUsageDetails;
    }

    public boolean isBonus() {
        return isBonus;
    }

    public void setBonus(boolean bonus) {
        isBonus = bonus;
    }

    public void setBonusDetails(String bonusDetails) {
        mBonusDetails = bonusDetails;
    }

    public void setBonusMain(String bonusMain) {
        mBonusMain = bonusMain;
    }

    public void setBonusTitle(String bonusTitle) {
        this.bonusTitle = bonusTitle;
    }

    public void setTariffDetails(String tariffDetails) {
        mTariffDetails = tariffDetails;
    }

    public void setTariffPlan(String tariffPlan) {
        mTariffPlan = tariffPlan;
    }

    public void setTariffPlanType(String tariffPlanType) {
        mTariffPlanType = tariffPlanType;
    }

    public void setUsageDetails(String usageDetails) {
        mUsageDetails = usageDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes seven strings and one byte in a fixed sequence, with bonusTitle last even though
        // it is declared third. Any new field must be added at the same position here and in the
        // Parcel constructor.
        dest.writeString(mTariffPlan);
        dest.writeString(mTariffPlanType);
        dest.writeString(mUsageDetails);
        dest.writeString(mBonusDetails);
        dest.writeString(mTariffDetails);
        dest.writeString(mBonusMain);
        // A boolean is packed as one byte, 1 for true and 0 for false.
        dest.writeByte(isBonus ? (byte) 1 : (byte) 0);
        dest.writeString(bonusTitle);
    }

    /**
     * Must read in exactly the order writeToParcel writes, because the parcel holds no field
     * names. Swapping two readString calls would silently exchange those fields' values.
     */
    public PrepaidTariffSwapModel(Parcel in) {
        mTariffPlan = in.readString();
        mTariffPlanType = in.readString();
        mUsageDetails = in.readString();
        mBonusDetails = in.readString();
        mTariffDetails = in.readString();
        mBonusMain = in.readString();
        // Any nonzero byte reads back as true, which matches the 1 written for true.
        isBonus = in.readByte() != 0;
        bonusTitle = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances, and newArray only
     * allocates an array of nulls.
     */
    public static final Creator<PrepaidTariffSwapModel> CREATOR = new Creator<PrepaidTariffSwapModel>() {
        @Override
        public PrepaidTariffSwapModel createFromParcel(Parcel source) {
            return new PrepaidTariffSwapModel(source);
        }

        @Override
        public PrepaidTariffSwapModel[] newArray(int size) {
            return new PrepaidTariffSwapModel[size];
        }
    };
}
