/*
 * Reads battery level samples from a named table in a local SQLite database and returns them as a
 * date-keyed map for alert checks. The constructor opens the database once through the nested
 * helper. If opening fails, database stays null and getBatteryLevels returns an empty result. The
 * helper's create and upgrade hooks only log, so the queried table must already exist in the file.
 * finalize closes the helper.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.v3d.android.library.logger.EQLog;

import java.util.Date;

public class BatteryAlertingStore {

	public final Context context;
	public final String tableName;

	public SQLiteDatabase database;
	public final AlertingCubeDatabaseHelper dbHelper;

	public class AlertingCubeDatabaseHelper extends SQLiteOpenHelper {

		public AlertingCubeDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase database) {
			EQLog.v("AlertBattery", "AlertingCubeDatabase.db needs to be created");
		}

		@Override
		public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
			EQLog.v("AlertBattery", "AlertingCubeDatabase.db needs to be upgraded");
		}
	}

	public BatteryAlertingStore(Context context, String tableName) {
		super();
		// The file name and version 15 are fixed here, and the helper is built before the fields
		// are assigned, so it receives the constructor's context argument.
		dbHelper = new AlertingCubeDatabaseHelper(context, "AlertingCubeDatabase.db", null, 15);
		try {
			// A failure is only logged and leaves database null, which getBatteryLevels checks
			// before querying.
			database = dbHelper.getReadableDatabase();
		} catch (Exception e) {
			EQLog.w("AlertBattery", e.getMessage());
		}
		this.tableName = tableName;
		this.context = context;
	}

	@Override
	public void finalize() throws Throwable {
		dbHelper.close();
		super.finalize();
	}

	public BatteryLevelsAlerting getBatteryLevels(AbstractAlert abstractAlert) {
		BatteryLevelsAlerting batteryLevels = new BatteryLevelsAlerting();
		if(database != null) {
			// The default window is the last 24 hours: 24 * 60 * 60 * 1000 = 86,400,000 ms, which
			// fits in int arithmetic.
			long timeFrame = System.currentTimeMillis() - 24 * 60 * 60 * 1000;
			AlertRuleBase boolAlertRule = abstractAlert.getUseHistoricalDataRule();
			// Without historical data, ignore levels older than the alert
			if ((boolAlertRule == null) || (boolAlertRule.getValue() == null) || !((Boolean) boolAlertRule.getValue())) {
				// Example: an alert created two hours ago makes max pick its creation date, so the
				// window shrinks from 24 hours to 2 hours.
				timeFrame = Math.max(timeFrame, abstractAlert.getCreationDate());
			}
			String query = "SELECT TIMESTAMP AS TIMESTAMP, battery_level AS battery_level FROM " + tableName + " WHERE TIMESTAMP >= " + timeFrame + ";";
			EQLog.v("AlertBattery", "getBatteryLevels: " + query);
			Cursor cursor = database.rawQuery(query, null);
			try {
				if (cursor.getCount() > 0) {
					if (cursor.moveToFirst()) {
						do {
							long timestamp = cursor.getLong(cursor.getColumnIndex("TIMESTAMP"));
							int battery_level = cursor.getInt(cursor.getColumnIndex("battery_level"));
							// Each row becomes one entry keyed by its timestamp, converted to a
							// Date.
							batteryLevels.getBatteryLevelsAtDate().put(new Date(timestamp), battery_level);
						} while (cursor.moveToNext());
					}
				}
			} finally {
				// Closing in finally releases the cursor even when reading a row throws.
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			}
		}
		return batteryLevels;
	}
}
