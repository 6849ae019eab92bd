/*
 * Carries one star entry (award date, badge id, content, description, name and reward), which Gson
 * maps from the JSON keys named in @SerializedName onto the m-prefixed fields. It has plain
 * getters and setters and supports Java serialization.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *
 * class working as POJO class for the stars details
 *
 */

public class StarsModel implements Serializable {

    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @SerializedName("awardDate")
    private String mAwardDate;
    /**
     * A badgeId missing from the JSON leaves the int at 0, so an absent id and an id of 0 look the
     * same.
     */
    @SerializedName("badgeId")
    private int mBadgeId;
    @SerializedName("content")
    private String mContent;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("name")
    private String mName;
    @SerializedName("reward")
    private String mReward;

    public String getAwardDate() {
        return mAwardDate;
    }

    public int getBadgeId() {
        return mBadgeId;
    }

    public String getContent() {
        return mContent;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getName() {
        return mName;
    }

    public String getReward() {
        return mReward;
    }

    public void setAwardDate(String awardDate) {
        mAwardDate = awardDate;
    }

    public void setBadgeId(int badgeId) {
        mBadgeId = badgeId;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setReward(String reward) {
        mReward = reward;
    }
}
