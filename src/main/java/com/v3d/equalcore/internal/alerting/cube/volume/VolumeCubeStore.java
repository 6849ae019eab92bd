/*
 * Opens the alerting cube database for reading and reports application volumes from it.
 * getUsagePerType selects the rows since the alert's window start, optionally for one package. It
 * then adds each row to the Wi-Fi, roaming or mobile total, both overall and in a bucket for the
 * row's local calendar day. If the database could not be opened, every query returns an empty
 * result.
 */
package com.v3d.equalcore.internal.alerting.cube.volume;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.AbstractAlert;
import com.v3d.equalcore.AlertingVolumeResult;
import com.v3d.equalcore.VolumeDetails;
import com.v3d.equalcore.external.manager.user.EQBillingPeriod;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Reads the application volumes of AppVolumeCube from AlertingCubeDatabase.db; the helper never
 * creates or upgrades any tables.
 */
public class VolumeCubeStore {
    public final DatabaseHelper dbHelper;
    public SQLiteDatabase database;
    public final String tableName;

    public static class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context) {
            // onCreate and onUpgrade only log, so this helper leaves the schema exactly as it
            // finds it.
            super(context, "AlertingCubeDatabase.db", null, 15);
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            EQLog.v("AlertVolume", "AlertingCubeDatabase.db needs to be created");
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            EQLog.v("AlertVolume", "AlertingCubeDatabase.db needs to be upgraded");
        }
    }

    public VolumeCubeStore(Context context, String tableName) {
        this.dbHelper = new DatabaseHelper(context);
        try {
            // If opening fails, database stays null and queries return an empty result.
            this.database = dbHelper.getReadableDatabase();
        } catch (Exception e) {
            EQLog.w("AlertVolume", e.getMessage());
        }
        // Assigned after the try block, so tableName is set even when opening the database fails.
        this.tableName = tableName;
    }

    /**
     * Mobile, roaming and Wi-Fi volumes of the alert's application (of every application when the
     * alert names none) since the alert's window start, with compareTo as the billing period
     * start, in total and per day.
     */
    public AlertingVolumeResult getUsagePerType(AbstractAlert alert, Date compareTo) {
        AlertingVolumeResult result = new AlertingVolumeResult();
        if (database == null) {
            return result;
        }
        String sql = "SELECT DATE, WIFI, ROAMING, VOLUME FROM " + tableName + " WHERE DATE >= ?";
        List<String> args = new ArrayList<>(2);
        // The billing period runs from compareTo to now, and the alert turns it into the lower
        // bound on DATE.
        args.add(String.valueOf(alert.getWindowStart(new EQBillingPeriod(compareTo, new Date()))));
        if (alert.getApplicationRule() != null && alert.getApplicationRule().getValue() != null) {
            sql += " AND PACKAGE_NAME = ?";
            args.add(alert.getApplicationRule().getValue().packageName);
        }
        Cursor cursor = database.rawQuery(sql, args.toArray(new String[0]));
        try {
            // One Calendar in the default time zone is reused for every row. Zeroing the hour
            // through the millisecond keys each row by its local midnight, so rows at 09:00 and
            // 14:30 on the same day share one VolumeDetails.
            Calendar calendar = Calendar.getInstance();
            while (cursor.moveToNext()) {
                calendar.setTimeInMillis(cursor.getLong(0));
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                Date day = calendar.getTime();
                VolumeDetails details = (VolumeDetails) result.dayByDayUsage.get(day);
                if (details == null) {
                    details = new VolumeDetails();
                    result.dayByDayUsage.put(day, details);
                }
                long volume = cursor.getLong(3);
                // Wi-Fi is checked before roaming, so a row with both flags counts only as Wi-Fi.
                // Each row's volume lands in exactly one of the three buckets, both for its day
                // and in the totals.
                if (cursor.getLong(1) == 1) {
                    details.wifiVolumeInBytes += volume;
                    result.wifiVolumeInBytes += volume;
                } else if (cursor.getLong(2) == 1) {
                    details.roamingVolumeInBytes += volume;
                    result.roamingVolumeInBytes += volume;
                } else {
                    details.mobileVolumeInBytes += volume;
                    result.mobileVolumeInBytes += volume;
                }
            }
        } finally {
            // The finally block closes the cursor even if reading a column throws.
            cursor.close();
        }
        return result;
    }
}
