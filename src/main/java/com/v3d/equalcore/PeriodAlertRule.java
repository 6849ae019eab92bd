/*
 * Makes an alert rule whose value is an EQAlertPeriod parcelable. It writes the enum as a single
 * int and rebuilds it through CREATOR, which calls the Parcel constructor.
 */
package com.v3d.equalcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.equalcore.external.manager.alerting.EQAlertPeriod;
import com.v3d.equalcore.external.manager.alerting.rule.EQPeriodRule;

/**
 * @see EQPeriodRule
 */
public class PeriodAlertRule extends AlertRuleBase<EQAlertPeriod> implements EQPeriodRule {

    // Creator is used to create the parcelable object
    public static final Parcelable.Creator<PeriodAlertRule> CREATOR
            = new Parcelable.Creator<PeriodAlertRule>() {
        @Override
        public PeriodAlertRule createFromParcel(Parcel in) {
            return new PeriodAlertRule(in);
        }

        @Override
        public PeriodAlertRule[] newArray(int size) {
            return new PeriodAlertRule[size];
        }
    };

    public PeriodAlertRule() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the enum's ordinal, with -1 standing for null. Both ends must share the same
        // EQAlertPeriod declaration order, or the int maps to a different period.
        dest.writeInt(value == null ? -1 : ((EQAlertPeriod) value).ordinal());
    }

    public PeriodAlertRule(Parcel in) {

        final int tmpValue = in.readInt();
        // Reverses writeToParcel: -1 gives back null, and any other int indexes values(). An
        // out-of-range int throws ArrayIndexOutOfBoundsException.
        value = tmpValue == -1 ? null : EQAlertPeriod.values()[tmpValue];
    }
}
