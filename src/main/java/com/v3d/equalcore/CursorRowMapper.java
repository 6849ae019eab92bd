/*
 * Turns the current row of a Cursor into an ApplicationStatisticsCubeModel by reading each column
 * by name. Small static helpers do the per-column reads: a missing column gives 0 for numbers and
 * null for text. The percentile arrays are read from numbered columns whose names are built from a
 * prefix.
 */
package com.v3d.equalcore;

import android.database.Cursor;

/**
 * Maps a row of the application statistics cube to an ApplicationStatisticsCubeModel.
 */
public class CursorRowMapper {

    public final NetworkCodeMapper networkMapper = new NetworkCodeMapper();

    /**
     * @param subscriptionId the SIM slot asked for, null for every subscription
     * @param currentSubsId  the subscription of that slot; rows of the slot's query that are not
     *                       its own (Wi-Fi rows) are reported under it
     */
    public ApplicationStatisticsCubeModel fromCursor(Cursor c, Integer subscriptionId, int currentSubsId) {
        // Read first because the subscription is chosen further down. The long is narrowed to int,
        // and this value is passed on only when subscriptionId is null.
        int rowSubscriptionId = (int) getLong(c, "SUBSCRIPTION_ID");
        // The first argument is a fixed 0. The AGGREGATE_BEARER code goes through the network
        // mapper instead of being stored raw. For example, USAGE_PERCENTILE_ with a count of 6
        // reads USAGE_PERCENTILE_0 through USAGE_PERCENTILE_5.
        return new ApplicationStatisticsCubeModel(0,
                getString(c, "PACKAGE_NAME"),
                getString(c, "APP_NAME"),
                getString(c, "PACKAGE_VERSION"),
                (int) getLong(c, "ROAMING"),
                networkMapper.toNetworkGeneration((int) getLong(c, "AGGREGATE_BEARER")),
                getLong(c, "BEGIN_TIMESTAMP"),
                getLong(c, "END_TIMESTAMP"),
                getString(c, "SUBSCRIBER_ID"),
                subscriptionId != null ? currentSubsId : rowSubscriptionId,
                getLong(c, "DOWNLOADED_BACKGROUND_VOLUME"),
                getLong(c, "UPLOADED_BACKGROUND_VOLUME"),
                getLong(c, "DOWNLOADED_FOREGROUND_VOLUME"),
                getLong(c, "UPLOADED_FOREGROUND_VOLUME"),
                (int) getLong(c, "USE_DURATION"),
                (int) getLong(c, "LAUNCHES"),
                getInts(c, "USAGE_PERCENTILE_", 6),
                (int) getLong(c, "DOWNLOAD_DATA_ACTIVITY_TIME"),
                (int) getLong(c, "UPLOAD_DATA_ACTIVITY_TIME"),
                getLong(c, "VOLUME_DOWNLOADED"),
                getLong(c, "VOLUME_UPLOADED"),
                getLong(c, "SCREEN_ON_DOWNLOADED_VOLUME"),
                getLong(c, "SCREEN_ON_UPLOADED_VOLUME"),
                getLong(c, "MAXIMUM_DOWNLOAD_THROUGHPUT"),
                getLong(c, "MAXIMUM_UPLOAD_THROUGHPUT"),
                getInts(c, "PERCENTILE_DOWNLOAD_", 10),
                getInts(c, "PERCENTILE_UPLOAD_", 10));
    }

    /**
     * A missing column reads as 0.
     */
    static long getLong(Cursor c, String column) {
        int index = c.getColumnIndex(column);
        return index < 0 ? 0L : c.getLong(index);
    }

    /**
     * Same lookup as getLong, but a missing column yields null instead of 0.
     */
    static String getString(Cursor c, String column) {
        int index = c.getColumnIndex(column);
        return index < 0 ? null : c.getString(index);
    }

    /**
     * Builds each column name by appending the index to the prefix, so "PERCENTILE_DOWNLOAD_" with
     * a count of 10 reads PERCENTILE_DOWNLOAD_0 through PERCENTILE_DOWNLOAD_9. An absent column
     * leaves 0 in its slot.
     */
    static int[] getInts(Cursor c, String prefix, int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            // Each value goes through getLong and is narrowed from long to int.
            values[i] = (int) getLong(c, prefix + i);
        }
        return values;
    }
}
