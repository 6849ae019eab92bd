/*
 * Reads one cursor row into an ApplicationVolumeKpiBucket, taking each column by name. The getLong
 * and getString helpers tolerate absent columns: a missing or null numeric column yields 0, and a
 * missing text column yields null. An optional pair, when present, overrides the row's own start
 * time and duration.
 */
package com.v3d.equalcore;

import android.database.Cursor;

import androidx.core.util.Pair;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

/**
 * Maps a row of the ApplicationVolume cube to an {@link ApplicationVolumeKpiBucket}.
 */
public class ApplicationStatsMapper {

    /**
     * @param durationData (begin date, summed duration) of the row's subscription and date; when
     *                     null the row's own BEGIN_DATE and DURATION give the period.
     */
    public ApplicationVolumeKpiBucket fromCursor(Cursor cursor, Pair<Long, Long> durationData) {
        // Each member of the pair is checked separately, so a pair with a null second value
        // overrides only the begin time.
        long begin = durationData != null && durationData.first != null ? durationData.first : getLong(cursor, "BEGIN_DATE");
        long duration = durationData != null && durationData.second != null ? durationData.second : getLong(cursor, "DURATION");
        int bearer = (int) getLong(cursor, "AGGREGATE_BEARER");
        // Out-of-range bearers fall back to UNKNOWN, for example -1 or a value equal to the number
        // of enum constants.
        EQNetworkGeneration generation = bearer >= 0 && bearer < EQNetworkGeneration.values().length
                ? EQNetworkGeneration.values()[bearer] : EQNetworkGeneration.UNKNOWN;
        // FOREGROUND is passed as the state and also sets the background flag, which is true only
        // when the column is 0.
        int foreground = (int) getLong(cursor, "FOREGROUND");
        // SUBSCRIPTION_ID stays null when the column is absent or null, unlike the other numeric
        // columns, which fall back to 0.
        int subscriptionIndex = cursor.getColumnIndex("SUBSCRIPTION_ID");
        // The first argument, read from PARSING_METHOD, fills the bucket's uid slot.
        return new ApplicationVolumeKpiBucket(
                (int) getLong(cursor, "PARSING_METHOD"),
                getString(cursor, "PACKAGE_NAME"),
                getString(cursor, "APP_VERSION"),
                getString(cursor, "APP_NAME"),
                foreground,
                (int) getLong(cursor, "ROAMING"),
                generation,
                begin,
                begin + duration,
                getLong(cursor, "DOWNLOADED_VOLUME"),
                getLong(cursor, "UPLOADED_VOLUME"),
                getLong(cursor, "DATA_ACTIVITY") == 1,
                foreground == 0,
                getString(cursor, "SUBSCRIBER_ID"),
                subscriptionIndex >= 0 && !cursor.isNull(subscriptionIndex) ? cursor.getInt(subscriptionIndex) : null);
    }

    public final long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // A missing column gives index -1, so 0 is returned without touching the cursor.
        return index >= 0 && !cursor.isNull(index) ? cursor.getLong(index) : 0L;
    }

    public final String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index >= 0 ? cursor.getString(index) : null;
    }
}
