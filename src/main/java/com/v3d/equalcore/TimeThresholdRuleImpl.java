/*
 * Alert rule on elapsed time that holds a threshold in value, a unit, and the time used so far,
 * and reports used time as a fraction of the threshold. It is Parcelable: writeToParcel writes
 * unit, threshold and used value in that order, and the parcel constructor reads them back in the
 * same order. In the parcel, -1 stands for a null threshold.
 */
package com.v3d.equalcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.equalcore.external.manager.alerting.rule.EQTimeThresholdRule;

public class TimeThresholdRuleImpl extends AbstractAlertRule<Long>  implements EQTimeThresholdRule {

    public int unit;


    public TimeThresholdRuleImpl() {
        this.usedValue = 0L;
    }


    @Override
    public int getUnit() {
        return unit;
    }

    @Override
    public void setUnit(int unit) {
        this.unit = unit;
    }

    /**
     * This also stores the used value as a side effect. The ratio stays 0 when the threshold is
     * null or not positive, which avoids dividing by zero. For example, 45 used against a
     * threshold of 60 gives 0.75, and 90 gives 1.5, because the ratio is not capped at 1.
     */
    public double computeRatio(Long usedValue) {
        double usedRatio = 0;
        this.usedValue = usedValue;
        if (value != null && value > 0) {
            // Ratio of the used time to the time threshold
            usedRatio = ((double) this.usedValue / this.value);
        }
        return usedRatio;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the parcel constructor's read order exactly, or the fields come
        // back shifted.
        dest.writeInt(this.unit);
        // A null threshold is written as -1; because of that, a real threshold of -1 reads back as
        // null.
        dest.writeLong(null == this.value ? -1 : this.value);
        dest.writeLong(this.usedValue);
    }

    public static final Parcelable.Creator<TimeThresholdRuleImpl> CREATOR = new Parcelable.Creator<TimeThresholdRuleImpl>() {
        @Override
        public TimeThresholdRuleImpl createFromParcel(Parcel source) {
            return new TimeThresholdRuleImpl(source);
        }

        @Override
        public TimeThresholdRuleImpl[] newArray(int size) {
            return new TimeThresholdRuleImpl[size];
        }
    };

    /**
     * Restores the rule from a parcel; a threshold written as -1 is read back as null.
     */
    public TimeThresholdRuleImpl(Parcel in) {
        this.unit = in.readInt();
        final long value = in.readLong();
        this.value =  -1 == value ? null : value;
        this.usedValue = in.readLong();
    }

}
