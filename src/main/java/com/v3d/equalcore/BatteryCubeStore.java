/*
 * Reads battery history rows from one table of the encrypted CubeDatabase.db file. The constructor
 * opens the database through a helper whose create and upgrade hooks only log, so the table must
 * already exist. If opening fails, database stays null and both query methods return empty result
 * objects. Each query selects rows whose DATE, in epoch milliseconds, is at or after the given
 * date, and keys the results by that date.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.database.Cursor;

import com.v3d.android.library.logger.EQLog;

import java.util.Date;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public class BatteryCubeStore {
    public final String tableName;
    /**
     * Null when opening failed in the constructor; both queries check it before use.
     */
    public SQLiteDatabase database;
    public final CubeDatabaseHelper dbHelper;

    public BatteryCubeStore(Context context, String tableName) {
        // Schema version 15 is passed to the helper, and because onUpgrade only logs, a version
        // change alters no tables.
        dbHelper = new CubeDatabaseHelper(context, "CubeDatabase.db", null, 15);
        this.tableName = tableName;
        try {
            database = dbHelper.getReadableDatabase();
        } catch (Exception e) {
            EQLog.w("EQ-V3D-BATTERY-CUBE", e.getMessage());
        }
    }

    public class CubeDatabaseHelper extends EncryptedDbHelper
    {
        public CubeDatabaseHelper(Context context, String name,
                                  SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Nothing is created here, so a new database file has no tables for the queries to
            // read.
            EQLog.v("EQ-V3D-BATTERY-CUBE", "CubeDatabase.db needs to be created");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            EQLog.v("EQ-V3D-BATTERY-CUBE", "CubeDatabase.db needs to be upgraded");
        }
    }


    public LostBatteryLevels getBatteryLevelsLost(Date upperBound){
        LostBatteryLevels lostBatteryLevels = new LostBatteryLevels();

        if (database != null) {
            String request = "SELECT DATE AS DATE, battery_level_lost AS battery_level_lost, " +
                    "battery_level_lost_duration AS battery_level_lost_duration FROM " +
                    this.tableName + " WHERE DATE >= " + upperBound.getTime() + ";";
            EQLog.v("EQ-V3D-BATTERY-CUBE", "getBatteryLevels: " + request);
            Cursor cursor = database.rawQuery(request, null);
            // An empty result skips the loop; the cursor is still closed below.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    // getColumnIndex relies on the aliases in the SELECT matching these names
                    // exactly.
                    long date = cursor.getLong(cursor.getColumnIndex("DATE"));
                    int batteryLevel = cursor.getInt(cursor.getColumnIndex("battery_level_lost"));
                    long duration = cursor.getLong(cursor.getColumnIndex("battery_level_lost_duration"));
                    LostBatteryDetails lostBatteryDetails = new LostBatteryDetails();
                    lostBatteryDetails.mLostBatteryPercentage = batteryLevel;
                    lostBatteryDetails.mLostBatteryDurationMs = duration;
                    lostBatteryLevels.levels.put(new Date(date), lostBatteryDetails);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return lostBatteryLevels;
    }

    public DefaultBatteryLevels getBatteryLevels(Date upperBound){
        // Unlike the lost-levels query, only the level column is read and stored per date.
        DefaultBatteryLevels batteryLevels = new DefaultBatteryLevels();

        if (database != null) {
            String request = "SELECT DATE AS DATE, battery_level AS battery_level FROM " +
                    this.tableName + " WHERE DATE >= " + upperBound.getTime() + ";";
            EQLog.v("EQ-V3D-BATTERY-CUBE", "getBatteryLevels: " + request);
            Cursor cursor = database.rawQuery(request, null);
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    long date = cursor.getLong(cursor.getColumnIndex("DATE"));
                    int batteryLevel = cursor.getInt(cursor.getColumnIndex("battery_level"));
                    batteryLevels.mBatteryLevels.put(new Date(date), batteryLevel);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return batteryLevels;
    }

    @Override
    public void finalize() throws Throwable {
        // Closing the helper when this object is finalized releases the database it opened.
        dbHelper.close();
        super.finalize();
    }
}
