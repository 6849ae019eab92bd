/*
 * Truncates timestamps to the start of hourly or daily buckets for time-based monitoring tables.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.timebasedmonitoring.common.TbmAggregationMode;

import java.util.Calendar;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public abstract class TbmBucketDao extends CubeTable {
    public TbmBucketDao(SQLiteDatabase database, String tableName, Long tableRetentionTime) {
        super(database, tableName, tableRetentionTime);
    }

    public long truncateToBucket(long timestamp, TbmAggregationMode mode) {
        // Uses the default time zone, so day boundaries are local midnight.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);

        // truncate to the start of the hour
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        // for daily mode, set to start of day (00:00)
        if (mode == TbmAggregationMode.DAY) {
            // Example: 14:37:12.500 becomes 14:00:00.000 in any mode, and DAY mode then sets it to
            // 00:00:00.000 on the same date.
            cal.set(Calendar.HOUR_OF_DAY, 0);
        }

        return cal.getTimeInMillis();
    }

    public long currentBucketStart(TbmAggregationMode mode) {
        return truncateToBucket(System.currentTimeMillis(), mode);
    }

    public String getDateColumnType(TbmAggregationMode mode) {
        // Only HOUR uses DATETIME; every other mode, DAY included, uses DATE.
        return mode == TbmAggregationMode.HOUR ? "DATETIME" : "DATE";
    }
}
