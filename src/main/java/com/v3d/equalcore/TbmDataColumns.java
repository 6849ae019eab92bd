/*
 * Provides four column providers that expand one measurement record into per-hour values. Each
 * provider splits the record through its own helper, and all four helpers call
 * HourlySplitter.splitByHour. Each provider then emits one entry per bucket. DATE gives each
 * bucket's start truncated to the hour, while NETSTATE, AGGBEARER and SLOT_ID repeat one value
 * read from the record, so each list is as long as the bucket list it was built from.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.data.EQCommonData;
import com.v3d.equalcore.external.manager.result.data.full.EQTbmRATData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public abstract class TbmDataColumns extends HourlySplitter {

    // One value per hourly bucket, truncated to the start of the hour
    public static final AbstractDataProvider DATE_COLUMN = new AbstractDataProvider("DATE", 0L) {
        @Override
        public List<Long> getItems(KpiMarker kpiMarker) {
            // One Calendar in the default time zone is reused for all buckets; for example, a
            // bucket starting at 14:37:12.500 yields 14:00:00.000 of that day in that zone.
            Calendar calendar = Calendar.getInstance();
            List<DurationBucket> buckets = TbmDataColumns.splitForDate((EQCommonData) kpiMarker);
            ArrayList arrayList = new ArrayList(buckets.size());
            for (DurationBucket durationBucket : buckets) {
                calendar.setTimeInMillis(durationBucket.getStartTime());
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                arrayList.add(Long.valueOf(calendar.getTimeInMillis()));
            }
            return arrayList;
        }
    };

    public static final AbstractDataProvider NETSTATE_COLUMN = new AbstractDataProvider("NETSTATE", 0L) {
        @Override
        public List<Long> getItems(KpiMarker kpiMarker) {
            // Bucket contents are ignored and only their count matters; for example, a record
            // split into three buckets yields its netstat three times.
            List<DurationBucket> buckets = TbmDataColumns.splitForNetstate((EQCommonData) kpiMarker);
            ArrayList arrayList = new ArrayList(buckets.size());
            Iterator<DurationBucket> it = buckets.iterator();
            while (it.hasNext()) {
                it.next();
                // This column and the two below require the record to be an EQTbmRATData; any
                // other EQCommonData throws ClassCastException.
                arrayList.add(Long.valueOf(((EQTbmRATData) kpiMarker).getNetstat()));
            }
            return arrayList;
        }
    };

    public static final AbstractDataProvider AGGBEARER_COLUMN = new AbstractDataProvider("AGGBEARER", 0L) {
        @Override
        public List<Long> getItems(KpiMarker kpiMarker) {
            List<DurationBucket> buckets = TbmDataColumns.splitForAggBearer((EQCommonData) kpiMarker);
            ArrayList arrayList = new ArrayList(buckets.size());
            Iterator<DurationBucket> it = buckets.iterator();
            while (it.hasNext()) {
                it.next();
                // The radio generation is converted to a numeric code through the generation
                // mapper before boxing.
                arrayList.add(Long.valueOf(EnumMappers.NetworkGenerationMapper.generationToCode(((EQTbmRATData) kpiMarker).getAggBearerRadio())));
            }
            return arrayList;
        }
    };

    public static final AbstractDataProvider SLOT_ID_COLUMN = new AbstractDataProvider("SLOT_ID", 0L) {
        @Override
        public List<Long> getItems(KpiMarker kpiMarker) {
            List<DurationBucket> buckets = TbmDataColumns.splitForSlotId((EQCommonData) kpiMarker);
            ArrayList arrayList = new ArrayList(buckets.size());
            Iterator<DurationBucket> it = buckets.iterator();
            while (it.hasNext()) {
                it.next();
                arrayList.add(Long.valueOf(((EQTbmRATData) kpiMarker).getSimSlotId()));
            }
            return arrayList;
        }
    };

    /**
     * The four helpers make the same call; each column uses its own, so one column's splitting can
     * be changed alone.
     */
    public static List splitForDate(EQCommonData eQCommonData) {
        return HourlySplitter.splitByHour(eQCommonData);
    }

    public static List splitForNetstate(EQCommonData eQCommonData) {
        return HourlySplitter.splitByHour(eQCommonData);
    }

    public static List splitForAggBearer(EQCommonData eQCommonData) {
        return HourlySplitter.splitByHour(eQCommonData);
    }

    public static List splitForSlotId(EQCommonData eQCommonData) {
        return HourlySplitter.splitByHour(eQCommonData);
    }
}
