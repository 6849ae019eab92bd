/*
 * Supplies a shared data provider named "DATE" that turns a record's date into a single
 * time-bucket key. The key is the record's date in UTC, moved back to the start of its ten-minute
 * slot.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.data.EQCommonData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Class offering common AbstractDataProvider implementations
 *
 */
public abstract class DateGranularity {
	/**
	 * Shared AbstractDataProvider
	 */
	public final static AbstractDataProvider DATE_KEY = new AbstractDataProvider("DATE", 0L) {

		@Override
		public List getItems(KpiMarker data) {
			final List result = new ArrayList(1);

			// Round to previous 10 minutes
			final Calendar cal = Calendar.getInstance();
			// The cast requires every KpiMarker given to this provider to be an EQCommonData.
			cal.setTime(((EQCommonData) data).getDate());
			cal.setTimeZone(TimeZone.getTimeZone("UTC"));
			// For example, 14:37:45.120 loses 7 minutes, and the next two lines clear the seconds
			// and milliseconds, giving 14:30:00.000.
			cal.add(Calendar.MINUTE, -(cal.get(Calendar.MINUTE) % 10));
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);

			result.add(cal.getTimeInMillis());
			return result;
		}

	};
}
