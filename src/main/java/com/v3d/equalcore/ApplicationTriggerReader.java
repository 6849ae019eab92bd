/*
 * Rebuilds a NetworkEventRecord from the current row of a cursor over stored network events,
 * reading every column by name. Missing package, app name or version text becomes an empty string.
 * A network generation outside the enum's range becomes null, and a null subscription id stays
 * null.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.database.Cursor;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.provider.impl.applications.volume.source.application.loader.model.ApplicationInfo;

/**
 * Maps a row of the ApplicationUsage table (see {@link EventColumns}) back to the
 * {@link NetworkEventRecord} that ApplicationUsageDao stored.
 */
public class ApplicationTriggerReader {

    /**
     * The context is not kept, because reading a row needs only the cursor.
     */
    public ApplicationTriggerReader(Context context) {
    }

    public NetworkEventRecord fromCursor(Cursor cursor) {
        // getColumnIndex returns -1 for a column the cursor lacks, so every column named here must
        // be in the query's projection.
        int generation = cursor.getInt(cursor.getColumnIndex("NETWORK_GENERATION"));
        // The index is kept so the column can be checked with isNull first, letting a SQL NULL
        // stay null instead of being read as a number.
        int subscriptionIndex = cursor.getColumnIndex("SUBSCRIPTION_ID");
        // Example: a stored generation of 2 gives EQNetworkGeneration.values()[2], while -1 or any
        // value past the last constant gives null.
        return new NetworkEventRecord(
                cursor.getLong(cursor.getColumnIndex("DATE")),
                cursor.getInt(cursor.getColumnIndex("EVENT_ID")),
                new ApplicationInfo(
                        cursor.getInt(cursor.getColumnIndex("UID")),
                        nonNull(cursor.getString(cursor.getColumnIndex("PACKAGE_NAME"))),
                        nonNull(cursor.getString(cursor.getColumnIndex("APP_NAME"))),
                        nonNull(cursor.getString(cursor.getColumnIndex("APP_VERSION")))),
                // -1 stores a missing generation
                generation >= 0 && generation < EQNetworkGeneration.values().length ? EQNetworkGeneration.values()[generation] : null,
                cursor.getInt(cursor.getColumnIndex("ROAMING")),
                "",
                cursor.getString(cursor.getColumnIndex("SUBSCRIBER_ID")),
                cursor.isNull(subscriptionIndex) ? null : cursor.getInt(subscriptionIndex));
    }

    static String nonNull(String value) {
        // Used for the three ApplicationInfo text fields, turning a null column into an empty
        // string.
        return value != null ? value : "";
    }
}
