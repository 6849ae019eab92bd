/*
 * Holds one badge's data: award date, id, category, content and description texts, display value,
 * name and pending texts, all strings from the JSON keys named in the annotations. writeToParcel
 * writes the nine strings, and the Parcel constructor reads them back in the same order. equals
 * compares only the category, so list lookups such as contains or indexOf treat two badges as the
 * same whenever their categories match. The public no-argument constructor leaves every field null
 * for callers that fill it through the setters.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BadgesModel implements Parcelable {

    @SerializedName("awardDate")
    private String mAwardDate;
    @SerializedName("badgeId")
    private String mBadgeId;
    @SerializedName("category")
    private String mCategory;
    @SerializedName("content")
    private String mContent;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("display")
    private String mDisplay;
    @SerializedName("name")
    private String mName;
    @SerializedName("pendingDescription")
    private String mPendingDescription;
    @SerializedName("pendingContent")
    private String mPendingContent;

    /**
     * The read order must stay aligned with writeToParcel. A new field needs the same position in
     * both, or each later string lands in the wrong field.
     */
    public BadgesModel(Parcel in) {
        mAwardDate = in.readString();
        mBadgeId = in.readString();
        mCategory = in.readString();
        mContent = in.readString();
        mDescription = in.readString();
        mDisplay = in.readString();
        mName = in.readString();
        mPendingDescription = in.readString();
        mPendingContent = in.readString();
    }

    public static final Creator<BadgesModel> CREATOR = new Creator<BadgesModel>() {
        @Override
        public BadgesModel createFromParcel(Parcel in) {
            return new BadgesModel(in);
        }

        @Override
        public BadgesModel[] newArray(int size) {
            return new BadgesModel[size];
        }
    };

    /**
     * Leaves all nine fields null.
     */
    public BadgesModel() {

    }

    /**
     * Static accessor returning the same CREATOR instance as the public field.
     */
    public static Creator<BadgesModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Example: badges with ids "a" and "b" that are both in category "x" are equal, and a badge
     * with a null category equals only another with a null category. The exact class check means a
     * subclass instance never equals a BadgesModel.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj.getClass() == getClass()) {
            BadgesModel badgesModel = (BadgesModel) obj;
            // Two null categories compare equal. hashCode is not
            // overridden, so hash-based collections will not treat equal badges as duplicates.
            return mCategory == null ? badgesModel.getCategory() == null
                    : mCategory.equals(badgesModel.getCategory());
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAwardDate() {
        return mAwardDate;
    }

    public String getBadgeId() {
        return mBadgeId;
    }

    public String getCategory() {
        return mCategory;
    }

    public String getContent() {
        return mContent;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getDisplay() {
        return mDisplay;
    }

    public String getName() {
        return mName;
    }

    public String getPendingContent() {
        return mPendingContent;
    }

    public String getPendingDescription() {
        return mPendingDescription;
    }

    public void setAwardDate(String awardDate) {
        mAwardDate = awardDate;
    }

    public void setBadgeId(String badgeId) {
        mBadgeId = badgeId;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setDisplay(String display) {
        mDisplay = display;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPendingContent(String pendingContent) {
        mPendingContent = pendingContent;
    }

    public void setPendingDescription(String pendingDescription) {
        mPendingDescription = pendingDescription;
    }

    /**
     * Writes the nine strings in the constructor's read order; writeString accepts null fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mAwardDate);
        parcel.writeString(mBadgeId);
        parcel.writeString(mCategory);
        parcel.writeString(mContent);
        parcel.writeString(mDescription);
        parcel.writeString(mDisplay);
        parcel.writeString(mName);
        parcel.writeString(mPendingDescription);
        parcel.writeString(mPendingContent);
    }
}
