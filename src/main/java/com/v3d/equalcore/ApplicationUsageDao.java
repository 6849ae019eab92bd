package com.v3d.equalcore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

/**
 * Every method locks on the database object, so inserts, reads and deletes never overlap.
 */
public class ApplicationUsageDao implements EventColumns {

	public final ApplicationUsageDbHelper dbHelper;

	public final ApplicationTriggerReader rowMapper;

	public final SQLiteDatabase database;

	public ApplicationUsageDao(Context context, ApplicationUsageDbHelper aDbHelper) {
		this.dbHelper = aDbHelper;
		this.rowMapper = new ApplicationTriggerReader(context);
		// The writable database is opened once at construction and reused until it is closed.
		this.database = dbHelper.getWritableDatabase();
	}

	/**
	 * Insert an application usage in DB
	 * @param record : data input
	 * @return true if succeed, else false
	 */
	public boolean insertUsage(NetworkEventRecord record) {
		synchronized (database) {
			if (!database.isOpen()) {
				return false;
			}

			// contentValue is used for inserting data
			ContentValues contentValues = new ContentValues();

			contentValues.put("UID", record.getApplication().getUid());
			contentValues.put("PACKAGE_NAME", record.getApplication().getPackageName());
			contentValues.put("APP_NAME", record.getApplication().getApplicationName());
			contentValues.put("APP_VERSION", record.getApplication().getApplicationVersion());
			contentValues.put("EVENT_ID", record.getEventType());
			contentValues.put("DATE", record.getDate());
			// A missing generation is stored as -1; other values store the enum ordinal, so
			// reordering the enum changes what stored rows mean.
			contentValues.put("NETWORK_GENERATION", record.getGeneration() != null ? record.getGeneration().ordinal() : -1);
			contentValues.put("ROAMING", record.getRoaming());
			contentValues.put("SUBSCRIBER_ID", record.getSubscriberId());
			contentValues.put("SUBSCRIPTION_ID", record.getSubscriptionId());
			// insert returns -1 on failure.
			return (database.insert("ApplicationUsage", null, contentValues) != -1);
		}
	}

	/**
	 * After closing, the isOpen checks make the other methods return false, an empty list or null.
	 */
	public void closeDatabase() {
		synchronized (database) {
			dbHelper.close();
		}
	}

	/**
	 * Get the list of NetworkEventRecord between a start date (excluded) and an end date (included)
	 * 
	 * @param startDate
	 *            : the period start date (excluded)
	 * @param endDate
	 *            : the period end date (included)
	 * @param ascending
	 *            : true to sort by ascending date, false for descending
	 */
	public ArrayList getUsageBetween(long startDate, long endDate, boolean ascending) {
		synchronized (database) {
			ArrayList usageList = new ArrayList();
			if (!database.isOpen()) {
				return usageList;
			}

			// The start date is excluded and the end date is included.
			String selection = "DATE > ? AND DATE <= ?";
			String[] selectionArgs = {String.valueOf(startDate), String.valueOf(endDate)};
			String orderBy = "DATE " + (ascending ? "ASC" : "DESC");
			Cursor cursor = database.query("ApplicationUsage", columnNames, selection, selectionArgs
					, null, null, orderBy);
			// An empty result gives an empty list.
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					NetworkEventRecord interactiveUsage = rowMapper.fromCursor(cursor);
					usageList.add(interactiveUsage);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return usageList;
		}
	}

	/**
	 * Get the most recent {@link NetworkEventRecord} just before (included) the given date
	 * 
	 * @param date
	 *            : the reference date
	 */
    public NetworkEventRecord getLatestUsage(long date) {
		synchronized (database) {
			if (!database.isOpen()) {
				return null;
			}

			String selection = "DATE <= ?";
			String[] selectionArgs = {String.valueOf(date)};

			Cursor cursor = null;
			try {
                // Returns the single newest row at or before the date, or null when there is none.
                cursor = database.query("ApplicationUsage", columnNames, selection, selectionArgs, null, null, "DATE DESC", "1");
                if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					return rowMapper.fromCursor(cursor);
				}
                return null;
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
	}

	/**
	 * Delete all usages older than 30 days
	 */
	public void deleteExpired() {
		synchronized (database) {
			if (database.isOpen()) {
				// 2592000000 ms equals 30 days (30 × 24 × 3600 × 1000), counted back from the
				// current time.
				String rawSql = "DELETE FROM ApplicationUsage WHERE DATE<"
						+ (System.currentTimeMillis() - 2592000000L) + ";";
				database.rawExecSQL(rawSql);
			}
		}
	}
}
