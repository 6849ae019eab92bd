/*
 * Holds one prepaid balance entry that Gson can fill from JSON and that travels between Android
 * components as a Parcelable. The nine annotated fields take their values from the named JSON
 * keys. The two display fields carry no annotation, so Gson matches them by field name, or they
 * are set through their setters. All eleven string fields are parcelled in a fixed order that the
 * Parcel constructor reads back. Equality and hashing rest on balanceId alone.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PrepaidDetailsModel implements Parcelable {
    @SerializedName("balanceId")
    private String balanceId;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("type")
    private String type;

    @SerializedName("value")
    private String value;

    @SerializedName("validityDate")
    private String validityDate;

    @SerializedName("unit")
    private String unit;

    @SerializedName("balanceUnitDisplayString")
    private String balanceUnitDisplayString;

    /**
     * This JSON key starts with a capital R, unlike the others. Gson key matching is
     * case-sensitive, so a lowercase "remainingDays" would not fill this field.
     */
    @SerializedName("RemainingDays")
    private String remainingDays;

    /**
     * Not annotated, so Gson matches it by its field name.
     */
    private String displayValidityTime;

    private String displayValidityDate;

    public PrepaidDetailsModel() {
    }

    /**
     * Reads in write order. displayValidityDate comes before displayValidityTime both here and in
     * writeToParcel, the reverse of their declaration order.
     */
    public PrepaidDetailsModel(Parcel in) {
        balanceId = in.readString();
        name = in.readString();
        description = in.readString();
        type = in.readString();
        value = in.readString();
        validityDate = in.readString();
        unit = in.readString();
        balanceUnitDisplayString = in.readString();
        remainingDays = in.readString();
        displayValidityDate = in.readString();
        displayValidityTime = in.readString();
    }

    /**
     * Android looks up this static field to rebuild entries; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Creator<PrepaidDetailsModel> CREATOR = new Creator<PrepaidDetailsModel>() {
        @Override
        public PrepaidDetailsModel createFromParcel(Parcel in) {
            return new PrepaidDetailsModel(in);
        }

        @Override
        public PrepaidDetailsModel[] newArray(int size) {
            return new PrepaidDetailsModel[size];
        }
    };

    public String getBalanceId() {
        return balanceId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getValidityDate() {
        return validityDate;
    }

    public String getUnit() {
        return unit;
    }

    public String getBalanceUnitDisplayString() {
        return balanceUnitDisplayString;
    }

    public String getRemainingDays() {
        return remainingDays;
    }

    public String getDisplayValidityTime() {
        return displayValidityTime;
    }

    public String getDisplayValidityDate() {
        return displayValidityDate;
    }

    public void setBalanceId(String balanceId) {
        this.balanceId = balanceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValidityDate(String validityDate) {
        this.validityDate = validityDate;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setBalanceUnitDisplayString(String balanceUnitDisplayString) {
        this.balanceUnitDisplayString = balanceUnitDisplayString;
    }

    public void setRemainingDays(String remainingDays) {
        this.remainingDays = remainingDays;
    }

    public void setDisplayValidityTime(String displayValidityTime) {
        this.displayValidityTime = displayValidityTime;
    }

    public void setDisplayValidityDate(String displayValidityDate) {
        this.displayValidityDate = displayValidityDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Starts false and becomes true only when the ids match.
        boolean areSame = false;
        if (obj == null || obj.getClass() != getClass()) {
            return areSame;
        }
        PrepaidDetailsModel other = (PrepaidDetailsModel) obj;
        // Only the ids are compared. For example, two entries with balanceId "B1" but different
        // values or names are equal.
        if (balanceId.equals(other.getBalanceId())) {
            areSame = true;
        }
        return areSame;
    }

    @Override
    public int hashCode() {
        // Hashes only balanceId, which keeps hashCode consistent with equals. A null id hashes to
        // 0.
        return balanceId != null ? balanceId.hashCode() : 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the constructor's reads field for field; swapping the two
        // display strings here alone would exchange their values on the other side.
        dest.writeString(balanceId);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(type);
        dest.writeString(value);
        dest.writeString(validityDate);
        dest.writeString(unit);
        dest.writeString(balanceUnitDisplayString);
        dest.writeString(remainingDays);
        dest.writeString(displayValidityDate);
        dest.writeString(displayValidityTime);
    }
}
