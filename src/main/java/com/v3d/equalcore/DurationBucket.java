package com.v3d.equalcore;

import java.text.DateFormat;
import java.util.Date;

/**
 * Duration bucket.
 *
 */
public class DurationBucket {
	
	public final long mStartTimeInMillis;
	public final long mEndTimeInMillis;

	/**
	 * Constructor with raw values.
	 * 
	 * @param startTimeInMillis start time in millis
	 * @param endTimeInMillis end time in millis
	 * 
	 */
	public DurationBucket(long startTimeInMillis, long endTimeInMillis) {
		mStartTimeInMillis = startTimeInMillis;
		mEndTimeInMillis = endTimeInMillis;
	}
	
	/**
	 * Duration in millis.
	 * 
	 * @return long time in millis
	 */
	public long getDuration(){
		// No ordering is enforced: an end before the start gives a negative duration.
		return mEndTimeInMillis-mStartTimeInMillis;
	}
	
	/**
	 * Get end time of the bucket.
	 * 
	 * @return end time of the bucket in time between 1st January 1970 (epoch)
	 */
	public long getEndTime() {
		return mEndTimeInMillis;
	}
	
	/**
	 * Get start time of the bucket.
	 * 
	 * @return start time of the bucket in time between 1st January 1970 (epoch)
	 */
	public long getStartTime() {
		return mStartTimeInMillis;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		
		DurationBucket that = (DurationBucket) o;
		
		return mStartTimeInMillis == that.mStartTimeInMillis && mEndTimeInMillis == that.mEndTimeInMillis;
		
	}
	
	@Override
	public int hashCode() {
		// Folds each 64-bit time into 32 bits. It is consistent with equals, which compares both
		// times.
		int result = (int) (mStartTimeInMillis ^ (mStartTimeInMillis >>>  32));
		result = 31 * result + (int) (mEndTimeInMillis ^ (mEndTimeInMillis >>> 32));
		return result;
	}

	@Override
	public String toString() {
		// Uses the default locale and time zone, so the output is for display only.
		DateFormat dateFormat = DateFormat.getDateTimeInstance();
		return "DurationBucket{" +
				"mStartTimeInMillis=" + mStartTimeInMillis +" ("+dateFormat.format(new Date(mStartTimeInMillis))+ ')'+
				", mEndTimeInMillis=" + mEndTimeInMillis +" ("+dateFormat.format(new Date(mEndTimeInMillis))+ ')'+
				'}';
	}
}
