/*
 * Folds the current row of a usage cursor into an ApplicationsDataUsage aggregate. The row's
 * volume is added both to the per-date history item and to the aggregate totals, split between
 * Wi-Fi and mobile by the row's bearer. The caller positions the cursor and names the volume
 * column, so one method serves several volume columns.
 */
package com.v3d.equalcore;

import android.database.Cursor;

import com.v3d.equalcore.external.manager.applicationstatistics.ApplicationDataUsageItem;
import com.v3d.equalcore.external.manager.applicationstatistics.ApplicationsDataUsage;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

import java.util.Date;

public class UsageCursorReader {

    public final NetworkCodeMapper networkMapper = new NetworkCodeMapper();

    public ApplicationsDataUsage accumulateUsage(Cursor usageCursor, String columnName, ApplicationsDataUsage aggregate) {
        long historyTime = usageCursor.getLong(usageCursor.getColumnIndex("DATE"));
        Date bucketDate = new Date(historyTime);

        ApplicationDataUsageItem bucket = aggregate.getVolumeHistory().get(bucketDate);
        // Rows with the same DATE timestamp accumulate into one history item; the first row for a
        // date creates it.
        if (bucket == null) {
            bucket = new ApplicationDataUsageItem();
        }

        int aggregatedBearer = usageCursor.getInt(usageCursor.getColumnIndex("AGGREGATE_BEARER"));
        EQNetworkGeneration generation = networkMapper.toNetworkGeneration(aggregatedBearer);

        int roaming = usageCursor.getInt(usageCursor.getColumnIndex("ROAMING"));
        // The mapped roaming code, not the raw column value, is used for mobile usage.
        roaming = networkMapper.mapCode2Alt(roaming);

        long volume = usageCursor.getLong(usageCursor.getColumnIndex(columnName));

        if (generation == EQNetworkGeneration.WIFI) {
            bucket.addWifi(volume);
            aggregate.addWifiBytes(volume);
        } else {
            bucket.addMobileUsageForRoaming(roaming, volume);
            aggregate.addMobileUsage(roaming, volume, generation);
        }

        aggregate.getVolumeHistory().put(bucketDate, bucket);
        return aggregate;
    }

}
