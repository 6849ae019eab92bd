/*
 * Stores reload help topics and their steps in a two-column SQLite table, encrypting each row's
 * values with the shared cipher on save and decrypting them on read. Saving replaces the table
 * only when the new list has entries, and reading returns null instead of an empty list when the
 * table is empty. Both methods open and close the database through DatabaseManager and share the
 * class lock.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orange.models.ReloadHelpModel;
import com.orange.utils.EncryptDecrypt;

import java.util.ArrayList;

public class ReloadHelpDataSource {

	public static EncryptDecrypt cipher = new EncryptDecrypt();

	public static final String TABLE_RELOAD_HELP = "ReloadHelp";

	public static final String _ID = "_id";
	public static final String TOPIC = "topic";
	public static final String STEPS = "steps";

	public static final String RELOAD_HELP_TABLE_CREATE = "CREATE TABLE "
			+ TABLE_RELOAD_HELP + " ( " + _ID + " integer primary key autoincrement ," + TOPIC
			+ " VARCHAR , " + STEPS + " VARCHAR );";

	public static synchronized void insertReloadHelpList(ArrayList<ReloadHelpModel> reloadHelpLst) {
		SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
		// A null or empty list leaves the stored rows untouched, unlike the other saves in this
		// package, which clear first.
		if (reloadHelpLst != null && reloadHelpLst.size() > 0) {
			db.execSQL("DELETE FROM " + TABLE_RELOAD_HELP + ";");
			for (int i = 0; i < reloadHelpLst.size(); i++) {
				ContentValues values = new ContentValues();
				ReloadHelpModel reloadHelpModel = reloadHelpLst.get(i);
				// Topic and steps are stored as given, nulls included; no empty-string
				// substitution happens here.
				values.put(TOPIC, reloadHelpModel.getTopic());
				values.put(STEPS, reloadHelpModel.getSteps());
				try {
					values = cipher.encrypt(values);
				} catch (Exception e) {
					e.printStackTrace();
				}

				db.insert(TABLE_RELOAD_HELP, null, values);
			}
		}
		DatabaseManager.getInstance().closeDatabase();
	}

	public static synchronized ArrayList<ReloadHelpModel> getReloadHelpList() {
		SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
		Cursor cursor = db.query(TABLE_RELOAD_HELP, null, null, null, null,
				null, null);
		ArrayList<ReloadHelpModel> reloadHelpLst = null;

		try {
			if (cursor != null) {
				cursor.moveToFirst();
				int size = cursor.getCount();
				// The list is created only when rows exist, so an empty table returns null and
				// callers must check for it.
				if (size > 0) {
					reloadHelpLst = new ArrayList<ReloadHelpModel>();
				}
				for (int i = 0; i < cursor.getCount(); i++) {
					ReloadHelpModel reloadHelpModel = new ReloadHelpModel();
					reloadHelpModel.setTopic(cipher.decrypt(cursor.getString(cursor
										.getColumnIndexOrThrow(TOPIC))));
					reloadHelpModel.setSteps(cipher.decrypt(cursor.getString(cursor
										.getColumnIndexOrThrow(STEPS))));
					reloadHelpLst.add(reloadHelpModel);
					cursor.moveToNext();
				}
			}
		} catch (IllegalArgumentException e) {
			// the rows read so far are returned
		} catch (Exception e) {
			// the rows read so far are returned
		} finally {
			if (cursor != null)
				cursor.close();
			DatabaseManager.getInstance().closeDatabase();
		}
		return reloadHelpLst;
	}

}
