/*
 * Turns time-series buckets into value objects holding their start and end, and removes duplicates
 * while keeping first-seen order. ApplicationStatisticsActionExecutor uses the result to run one
 * usage query per distinct window.
 */
package com.v3d.equalcore.internal.services.application.statistics;

import com.v3d.equalcore.TimeSeriesStore;

import java.util.ArrayList;
import java.util.Iterator;

public class PeriodMapper {

    public static class Period {
        public final long startInMillis;
        public final long endInMillis;

        public Period(long start, long end) {
            startInMillis = start;
            endInMillis = end;
        }

        public long getEndInMillis() {
            return endInMillis;
        }

        public long getStartInMillis() {
            return startInMillis;
        }

        /**
         * Two periods are equal exactly when both bounds match, so buckets covering the same range
         * are treated as one period.
         */
        public boolean equals(Object obj) {
            boolean z = true;
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            Period period = (Period) obj;
            if (startInMillis != period.startInMillis || endInMillis != period.endInMillis) {
                z = false;
            }
            return z;
        }

        public int hashCode() {
            long start = startInMillis;
            long end = endInMillis;
            // Each bound is folded like Long.hashCode, and the two results are combined with 31,
            // which stays consistent with equals.
            return (((int) (start ^ (start >>> 32))) * 31) + ((int) (end ^ (end >>> 32)));
        }

        public String toString() {
            return "Period{" + "startInMillis=" + startInMillis + ", endInMillis=" + endInMillis + '}';
        }
    }

    public final Period toPeriod(TimeSeriesStore.TimeRange bucket) {
        return new Period(bucket.getStart(), bucket.getEnd());
    }

    /**
     * Null entries are skipped, and contains makes each lookup linear. Example: [0,10], [0,10],
     * [10,20] yields two periods in that order. A null list throws when iterator is called.
     */
    public ArrayList<Period> distinctPeriods(ArrayList<TimeSeriesStore.TimeRange> arrayList) {
        ArrayList<Period> distinctPeriods = new ArrayList<>();
        Iterator<TimeSeriesStore.TimeRange> it = arrayList.iterator();
        while (it.hasNext()) {
            TimeSeriesStore.TimeRange next = it.next();
            if (next != null) {
                Period toPeriod = toPeriod(next);
                if (!distinctPeriods.contains(toPeriod)) {
                    distinctPeriods.add(toPeriod);
                }
            }
        }
        return distinctPeriods;
    }
}
