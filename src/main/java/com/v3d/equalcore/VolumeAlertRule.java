package com.v3d.equalcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.equalcore.external.manager.alerting.rule.EQVolumeThresholdRule;

/**
 * Alert rule based on a volume threshold.
 */
public class VolumeAlertRule extends AbstractAlertRule<Long> implements EQVolumeThresholdRule {

    public int unit;

    public VolumeAlertRule() {
        // At the creation the used value is put to 0
        this.usedValue = (long) 0;
    }

    public static final Parcelable.Creator<VolumeAlertRule> CREATOR = new Parcelable.Creator<VolumeAlertRule>() {
        public VolumeAlertRule createFromParcel(Parcel in) {
            return new VolumeAlertRule(in);
        }

        public VolumeAlertRule[] newArray(int size) {
            return new VolumeAlertRule[size];
        }
    };

    /**
     * Stores the used volume and computes its ratio to the threshold
     *
     * @param value the used volume
     * @return the used volume divided by the threshold, 0 when there is no positive threshold
     */
    public double updateRatio(Long value) {

        // The used value is stored before the threshold check, so it updates even when the ratio
        // is 0. Example: 750 used against 1000 gives 0.75. A null or non-positive threshold gives
        // 0.0. A null value fails only when a positive threshold is set.
        this.usedValue = (Long) value;
        // Make sure we do not divide by 0
        if(this.value != null && ((Long)this.value) > 0){
            return ((Long) this.usedValue) / (double) ((Long)this.value);
        } else {
            return 0.0d;
        }
    }

    @Override
    public int getUnit() {
        return unit;
    }

    @Override
    public void setUnit(int unit) {
        this.unit = unit;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order unit, threshold, used must match the Parcel constructor.
        dest.writeInt(unit);
        // -1 stands for a null threshold, so a stored threshold of -1 comes back as null.
        dest.writeLong(value == null ? -1 : (Long) value);
        // usedValue is unboxed here, so it must be non-null when parceled.
        dest.writeLong((Long) usedValue);
    }

    public VolumeAlertRule(Parcel in) {
        this.unit = in.readInt();
        long read = in.readLong();
        this.value = read == -1 ? null : read;
        this.usedValue = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
