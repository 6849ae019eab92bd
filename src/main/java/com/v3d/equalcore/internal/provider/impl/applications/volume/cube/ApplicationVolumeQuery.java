/*
 * Reads ApplicationVolume rows for a date range in two passes over the same half-open interval.
 * The first pass sums the DURATION of rows whose APP_NAME is 'DURATION' and keys them by
 * subscription, then by date. The second pass reads every other row and looks up the duration
 * entry for that row's subscription and date. ApplicationStatsMapper then builds each output item
 * from the cursor row and that entry.
 */
package com.v3d.equalcore.internal.provider.impl.applications.volume.cube;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.core.util.Pair;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.ApplicationStatsMapper;

import java.util.ArrayList;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public class ApplicationVolumeQuery {

    public final SQLiteDatabase database;
    public final ApplicationStatsMapper rowBuilder;

    public ApplicationVolumeQuery(
            SQLiteDatabase database) {
        this.database = database;
        this.rowBuilder = new ApplicationStatsMapper();
    }

    public ArrayList<Object> queryVolumes(long timestampFrom, long timestampTo) {
        // APP_NAME = 'DURATION'.
        LongSparseArray<LongSparseArray<Pair<Long, Long>>> durationBuckets = queryDurationBuckets(timestampFrom, timestampTo);
        EQLog.v("AppVolRequestCube", "Duration buckets => " + durationBuckets);

        // The range includes timestampFrom but excludes timestampTo, so adjacent ranges never
        // return the same row.
        Cursor cursor = database.rawQuery("SELECT * FROM ApplicationVolume WHERE " +
                        "DATE >= ? AND DATE < ? AND APP_NAME != 'DURATION';",
                new String[]{String.valueOf(timestampFrom), String.valueOf(timestampTo)}
        );
        ArrayList<Object> output = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // An unknown subscription yields a fresh empty array, so the date lookup returns null.
            // durationData is null for any row whose subscription and date have no 'DURATION' row.
            Pair<Long, Long> durationData = durationBuckets
                    .get(cursor.getLong(cursor.getColumnIndex("SUBSCRIPTION_ID")), new LongSparseArray<>())
                    .get(cursor.getLong(cursor.getColumnIndex("DATE")));
            output.add(rowBuilder.fromCursor(cursor, durationData));
        }
        cursor.close();
        return output;
    }

    public final LongSparseArray<LongSparseArray<Pair<Long, Long>>> queryDurationBuckets(long timestampFrom, long timestampTo) {
        // APP NAME DURATION corresponds to an application to record global duration session.
        Cursor cursor = database.rawQuery("SELECT DATE, BEGIN_DATE, SUM(DURATION) as DURATION, SUBSCRIPTION_ID FROM ApplicationVolume WHERE " +
                        "DATE >= ? AND DATE < ? AND APP_NAME='DURATION' GROUP BY DATE, SUBSCRIPTION_ID;",
                new String[]{String.valueOf(timestampFrom), String.valueOf(timestampTo)}
        );
        LongSparseArray<LongSparseArray<Pair<Long, Long>>> output = new LongSparseArray<>();
        while (cursor.moveToNext()) {
            long subscriptionId = cursor.getLong(cursor.getColumnIndex("SUBSCRIPTION_ID"));
            // The default array is not stored by get; the put below stores it, so later rows for
            // the same subscription reuse it.
            LongSparseArray<Pair<Long, Long>> subscriptionBuckets = output.get(subscriptionId, new LongSparseArray<>());
            subscriptionBuckets.put(cursor.getLong(cursor.getColumnIndex("DATE")),
                    new Pair<>(cursor.getLong(cursor.getColumnIndex("BEGIN_DATE")),
                            cursor.getLong(cursor.getColumnIndex("DURATION"))));
            output.put(subscriptionId, subscriptionBuckets);
        }
        cursor.close();
        return output;
    }
}
