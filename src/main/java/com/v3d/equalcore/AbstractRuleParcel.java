/*
 * Parcelable rule holding one optional integer. writeToParcel writes a presence flag, then the
 * value only when there is one. CREATOR rebuilds the rule through the Parcel constructor, which
 * reads the same sequence.
 */
package com.v3d.equalcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.equalcore.external.manager.alerting.rule.EQSimRule;

/**
 * Parcelable rule holding the SIM slot that an alert applies to; null means every slot.
 */
public class AbstractRuleParcel implements EQSimRule {

    /**
     * Null is a legal value and survives a round trip through a Parcel.
     */
    public Integer value;

    public AbstractRuleParcel() {
    }

    public AbstractRuleParcel(Parcel in) {
        // A flag tells a null slot apart from slot 0.
        value = in.readInt() == 1 ? in.readInt() : null;
    }

    @Override
    public Integer getValue() {
        return value;
    }

    @Override
    public void setValue(Integer value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout example: null writes the single int 0, and slot 2 writes 1 then 2. The Parcel
        // constructor must read in exactly this order.
        if (value == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(value);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AbstractRuleParcel> CREATOR = new Parcelable.Creator<AbstractRuleParcel>() {
        @Override
        public AbstractRuleParcel createFromParcel(Parcel in) {
            return new AbstractRuleParcel(in);
        }

        @Override
        public AbstractRuleParcel[] newArray(int size) {
            return new AbstractRuleParcel[size];
        }
    };
}
