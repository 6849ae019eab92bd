/*
 * Defines four data providers that each turn one record into a list of Long values, one value for
 * each entry returned by splitByHour for that record. The date provider truncates each entry's
 * start time to the start of its hour in the default time zone. The bearer, data state and slot
 * providers repeat one value read from the record itself, so all elements of their lists are
 * equal. The bearer and data state providers cast their input to EQTbmDATData and the slot
 * provider casts it to EQTbmRATData, so any other record type raises a ClassCastException.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.data.EQCommonData;
import com.v3d.equalcore.external.manager.result.data.full.EQTbmDATData;
import com.v3d.equalcore.external.manager.result.data.full.EQTbmRATData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public abstract class AggregationType extends HourlySplitter {

	// start of the hour of each split record
    public static final AbstractDataProvider DATE_AGGREGATION = new AbstractDataProvider("DATE", 0L) {
        @Override
        public List getItems(KpiMarker tmd) {
        	Calendar cal = Calendar.getInstance();
			List records = fetchDateRecords((EQCommonData) tmd);
			List results = new ArrayList(records.size());
			Iterator it = records.iterator();
			while(it.hasNext()) {
			    DurationBucket record =(DurationBucket) it.next();
			    // Example: a start time of 10:42:17.350 becomes 10:00:00.000 on the same day. One
			    // calendar serves every entry, because each minute, second and millisecond field
			    // is overwritten on each pass.
			    cal.setTimeInMillis(record.getStartTime());
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
				Long temp = Long.valueOf(cal.getTimeInMillis());
				results.add(temp);
			}
			return results;
		}
	};

	// aggregated bearer, once per split record
	public static final AbstractDataProvider BEARER_AGGREGATION = new AbstractDataProvider("AGGBEARER", 0L) {
		@Override
		public List getItems(KpiMarker tmd) {
			List records = fetchBearerRecords((EQCommonData) tmd);
			List results = new ArrayList(records.size());
			Iterator it = records.iterator();
			while(it.hasNext()) {
				// The split entry is only counted here; the value comes from the whole record, so
				// the list length equals the number of hourly splits.
				it.next();
				Long temp = Long
						.valueOf(EnumMappers.NetworkGenerationMapper.generationToCode(((EQTbmDATData) tmd).getAggBearerRadio()));
				results.add(temp);
			}
			return results;
		}
	};

	// data state, once per split record
	public static final AbstractDataProvider DATA_STATE_AGGREGATION = new AbstractDataProvider("DATASTATE", 0L) {
		@Override
		public List getItems(KpiMarker tmd) {
			List records = fetchDataStateRecords((EQCommonData) tmd);
			List results = new ArrayList(records.size());
			Iterator it = records.iterator();
			while(it.hasNext()) {
				it.next();
				Long temp = Long.valueOf(((EQTbmDATData) tmd).getDataState());
				results.add(temp);
			}
			return results;
		}
	};

	// sim slot id, once per split record
	public static final AbstractDataProvider SLOT_ID_AGGREGATION = new AbstractDataProvider("SLOT_ID", 0L) {
		@Override
		public List getItems(KpiMarker tmd) {
			List records = fetchSlotRecords((EQCommonData) tmd);
			List results = new ArrayList(records.size());
			Iterator it = records.iterator();
			while(it.hasNext()) {
				it.next();
				Long temp = Long.valueOf(((EQTbmRATData) tmd).getSimSlotId());
				results.add(temp);
			}
			return results;
		}
	};

    /**
     * All four fetch methods delegate to splitByHour, so each provider yields as many values as
     * that call returns splits.
     */
    public static List fetchDateRecords(EQCommonData data) {
        return splitByHour(data);
    }

    public static List fetchBearerRecords(EQCommonData data) {
        return splitByHour(data);
    }

    public static List fetchDataStateRecords(EQCommonData data) {
        return splitByHour(data);
    }

    public static List fetchSlotRecords(EQCommonData data) {
        return splitByHour(data);
    }
}
