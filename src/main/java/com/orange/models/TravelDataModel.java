/*
 * Carries one plan entry that Gson fills from the planAmount, planID, label and planUnit JSON
 * keys. Because it is Serializable, it can be passed whole.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TravelDataModel implements Serializable {

    @SerializedName("planAmount")
    private String mAmount;

    @SerializedName("planID")
    private String mItemId;

    @SerializedName("label")
    private String mLabel;

    @SerializedName("planUnit")
    private String mUnit;

    public String getAmount() {
        // Concatenating with "" turns a null amount into the text "null". getItemId and getUnit do
        // the same, but getLabel returns null unchanged.
        return mAmount + "";
    }

    public String getItemId() {
        return mItemId + "";
    }

    public String getLabel() {
        return mLabel;
    }

    public String getUnit() {
        return mUnit + "";
    }

    public void setAmount(String mAmount) {
        this.mAmount = mAmount;
    }

    public void setItemId(String mItemId) {
        this.mItemId = mItemId;
    }

    public void setLabel(String mLabel) {
        this.mLabel = mLabel;
    }

    public void setUnit(String mUnit) {
        this.mUnit = mUnit;
    }
}
