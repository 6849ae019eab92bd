/*
 * Carries an alerting rule whose value is an ApplicationInfo across a Parcel. writeToParcel stores
 * that value as a single parcelable. The CREATOR rebuilds the rule through the Parcel constructor,
 * which reads that same parcelable back.
 */
package com.v3d.equalcore;

import android.content.pm.ApplicationInfo;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.os.ParcelCompat;

import com.v3d.equalcore.external.manager.alerting.rule.EQApplicationRule;

/**
 * Application rule for alerting
 */
public class ApplicationRuleParcel extends AlertRuleBase<ApplicationInfo> implements EQApplicationRule {

    public ApplicationRuleParcel() {

    }

    public ApplicationRuleParcel(Parcel in) {
        // Reads back the one field that writeToParcel wrote, using the ApplicationInfo class
        // loader so the framework type can be created. Any added field must be written and read in
        // the same order.
        value = ParcelCompat.readParcelable(in,ApplicationInfo.class.getClassLoader(),ApplicationInfo.class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable((Parcelable) value, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ApplicationRuleParcel> CREATOR = new Parcelable.Creator<ApplicationRuleParcel>() {
        @Override
        public ApplicationRuleParcel createFromParcel(Parcel in) {
            return new ApplicationRuleParcel(in);
        }

        @Override
        public ApplicationRuleParcel[] newArray(int size) {
            return new ApplicationRuleParcel[size];
        }
    };
}
