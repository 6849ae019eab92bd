/*
 * Holds a nullable Boolean and moves it through an Android Parcel as one int, 1 for true and 0
 * otherwise, with CREATOR rebuilding it through the Parcel constructor. Null and false both write
 * 0, so a null value comes back as false after a round trip.
 */
package com.v3d.equalcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.equalcore.external.manager.alerting.rule.EQShowNotificationRule;

/**
 * Parcelable rule telling whether the alert shows a notification when it triggers.
 */
public class ShowNotificationRule implements EQShowNotificationRule {

    /**
     * Null until set; the no-argument constructor leaves it null.
     */
    public Boolean value;

    public ShowNotificationRule() {
    }

    public ShowNotificationRule(Parcel in) {
        // Only 1 reads as true; a null value was written as 0.
        value = in.readInt() == 1;
    }

    @Override
    public Boolean getValue() {
        return value;
    }

    @Override
    public void setValue(Boolean value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Testing for null first keeps the unboxing from throwing.
        dest.writeInt(value != null && value ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ShowNotificationRule> CREATOR = new Parcelable.Creator<ShowNotificationRule>() {
        @Override
        public ShowNotificationRule createFromParcel(Parcel in) {
            return new ShowNotificationRule(in);
        }

        @Override
        public ShowNotificationRule[] newArray(int size) {
            return new ShowNotificationRule[size];
        }
    };
}
