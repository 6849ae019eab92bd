/*
 * Carries a Boolean rule value across a Parcel as a single int: 1 for true, 0 for false or null,
 * read back as true only for 1.
 */
package com.v3d.equalcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.equalcore.external.manager.alerting.rule.EQUseHistoricalDataRule;

/**
 * Parcelable rule telling whether historical data is used
 */
public class FlagParcelable extends AlertRuleBase<Boolean> implements EQUseHistoricalDataRule {

    public FlagParcelable() {
        super();
    }

    @Override
    public void writeToParcel(Parcel in, int flags) {
        // A null value is written as 0, so after a round trip through the parcel it comes back as
        // false rather than null.
        Boolean flag = (Boolean) value;
        in.writeInt(flag != null && flag ? 1 : 0);
    }

    public static final Parcelable.Creator<FlagParcelable> CREATOR = new Parcelable.Creator() {
        @Override
        public FlagParcelable createFromParcel(Parcel in) {
            return new FlagParcelable(in);
        }

        @Override
        public FlagParcelable[] newArray(int size) {
            return new FlagParcelable[size];
        }
    };

    public FlagParcelable(Parcel in) {
        value = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
