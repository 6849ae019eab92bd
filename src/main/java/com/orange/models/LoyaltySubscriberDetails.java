/*
 * Holds a subscriber's gamification status and tenure, filled by Gson or by setters after the
 * no-argument constructor. It is Parcelable: it writes the status string and then the tenure
 * object, and the Parcel constructor reads them back in that order.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LoyaltySubscriberDetails implements Parcelable {

    @SerializedName("gamificationStatus")
    private String mGamificationStatus;
    @SerializedName("tenure")
    private TenureModel mTenure;

    public LoyaltySubscriberDetails() {
    }

    public static final Parcelable.Creator<LoyaltySubscriberDetails> CREATOR = new Parcelable.Creator<LoyaltySubscriberDetails>() {
        public LoyaltySubscriberDetails createFromParcel(Parcel source) {
            return new LoyaltySubscriberDetails(source);
        }
        public LoyaltySubscriberDetails[] newArray(int size) {
            return new LoyaltySubscriberDetails[size];
        }
    };

    /**
     * Returns the same creator that Android finds through the CREATOR field, so callers can
     * unparcel without naming the field.
     */
    public static Parcelable.Creator<LoyaltySubscriberDetails> getCREATOR() {
        return CREATOR;
    }


    public String getGamificationStatus() {
        return mGamificationStatus;
    }

    public TenureModel getTenure() {
        return mTenure;
    }

    public void setGamificationStatus(String mGamificationStatus) {
        this.mGamificationStatus = mGamificationStatus;
    }

    public void setTenure(TenureModel mTenure) {
        this.mTenure = mTenure;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mGamificationStatus);
        // Stores TenureModel's class name before its contents. A null tenure is written as a null
        // marker and read back as null.
        dest.writeParcelable(mTenure, flags);
    }
    public LoyaltySubscriberDetails(Parcel in) {
        mGamificationStatus = in.readString();
        // TenureModel's class loader is passed so readParcelable can resolve the stored class
        // name.
        mTenure = in.readParcelable(TenureModel.class.getClassLoader());
    }
}
