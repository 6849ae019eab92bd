/*
 * An alert rule that compares a used amount with a Double limit and can be written to and read
 * back from an Android Parcel.
 */
package com.v3d.equalcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.equalcore.external.manager.alerting.rule.EQPercentageThresholdRule;

public class PercentageThreshold
extends AbstractAlertRule<Double>
implements EQPercentageThresholdRule
{
	public PercentageThreshold()
	{
		super();
		usedValue = 0.0;
	}

	public PercentageThreshold(Parcel in)
	{
		double readValue = in.readDouble();
		// On the parcel, -1.0 marks an unset limit and is read back as null. A real limit of -1.0
		// also comes back as null.
		value = readValue == -1.0 ? null : Double.valueOf(readValue);
		usedValue = in.readDouble();
	}

	/**
	 * update usedValue variable
	 * and compute its ratio to value
	 * @param usedValue
	 * @return the ratio, 0 when value is not set or not positive
	 */
	public double updateAndComputePercentage(Double usedValue) {
		this.usedValue = usedValue;
		
		// The result is a ratio, not a percent: a used amount of 30.0 against a limit of 120.0
		// gives 0.25. A null, zero or negative limit returns 0.0.
		return (value != null && ((Double) value).doubleValue() > 0)
				? ((Double) this.usedValue).doubleValue() / ((Double) value).doubleValue() : 0.0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The write order must match the Parcel constructor, which reads the limit first and then
		// usedValue.
		out.writeDouble(value == null ? -1.0 : ((Double) value).doubleValue());
		out.writeDouble((Double) usedValue);
	}
	
	public static final Parcelable.Creator<PercentageThreshold> CREATOR = new Parcelable.Creator<PercentageThreshold>() {
        public PercentageThreshold createFromParcel(Parcel in) {
            return new PercentageThreshold(in);
        }

        public PercentageThreshold[] newArray(int size) {
            return new PercentageThreshold[size];
        }
    };
}
