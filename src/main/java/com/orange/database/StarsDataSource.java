/*
 * Stores star awards in one SQLite table, clearing and refilling it on each save and reading every
 * row back as StarsModel objects. Each row's ContentValues goes through the shared cipher before
 * insert, and every column is decrypted on read, including the numeric badge id, which is then
 * parsed as an int. All three methods open the database through DatabaseManager and close it
 * before returning.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orange.models.StarsModel;
import com.orange.utils.EncryptDecrypt;

import java.util.ArrayList;

public class StarsDataSource {

	public static EncryptDecrypt cipher = new EncryptDecrypt();
	public static final String TABLE_STARS = "Stars";
	/**
	 * badgeId is declared INTEGER, yet the reader fetches it as text and decrypts it.
	 */
	public static final String STARS_CREATE = "CREATE TABLE " + TABLE_STARS
			+ " (" + "_id" + " integer primary key autoincrement" + " ," + "awardDate"
			+ " VARCHAR," + "badgeId" + " INTEGER, " + "content" + " VARCHAR, "
			+ "description" + " VARCHAR ," + "name" + " VARCHAR," + "reward"
			+ " VARCHAR)";

	/**
	 * Use this method to store stars details
	 * 
	 * @param starsList
	 */
	public static synchronized void insertStarsData(ArrayList<StarsModel> starsList) {
		SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
		// Emptied before the null check, so a null list clears all stars.
		db.execSQL("DELETE FROM " + TABLE_STARS + ";");
		if (starsList != null) {
			for(StarsModel starsModel : starsList) {
				ContentValues values = new ContentValues();
				// Fields are stored as given; unlike the reload amounts, nulls are not replaced
				// with empty strings.
				values.put("awardDate", starsModel.getAwardDate());
				values.put("badgeId", starsModel.getBadgeId());
				values.put("content", starsModel.getContent());
				values.put("description", starsModel.getDescription());
				values.put("name", starsModel.getName());
				values.put("reward", starsModel.getReward());
				try {
					values = cipher.encrypt(values);
				} catch (Exception e) {
					e.printStackTrace();
				}

				db.insert(TABLE_STARS, null, values);
			}
		}
		DatabaseManager.getInstance().closeDatabase();
	}

	/**
	 * Use this method to get the list of stars
	 */
	public static synchronized ArrayList<StarsModel> getStarsData() {
		SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
		Cursor cursor = db.query(TABLE_STARS, null, null, null, null, null,
				null);
		ArrayList<StarsModel> starsList = new ArrayList<StarsModel>();
		try {
			// An empty table skips the loop and returns an empty list.
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();

				for (int i = 0; i < cursor.getCount(); i++) {
					StarsModel starsModel = new StarsModel();
					starsModel.setAwardDate(cipher.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("awardDate"))));
					// The decrypted badge id must be decimal text: a value that fails
					// Integer.parseInt throws NumberFormatException, which is caught below, so the
					// stars before it are returned and the rest are dropped.
					starsModel.setBadgeId(Integer.parseInt(cipher.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("badgeId")))));
					starsModel.setContent(cipher.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("content"))));
					starsModel.setDescription(cipher.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("description"))));
					starsModel.setName(cipher.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("name"))));
					starsModel.setReward(cipher.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("reward"))));
					starsList.add(starsModel);
					cursor.moveToNext();
				}
			}
		} catch (IllegalArgumentException e) {
			// the stars read so far are returned
		} catch (Exception e) {
			// the stars read so far are returned
		} finally {
			if (cursor != null)
				cursor.close();
			// Always releases the database, even when reading stops early.
			DatabaseManager.getInstance().closeDatabase();
		}
		return starsList;
	}

	/**
	 * use this method to delete star data
	 */
	public static void deleteStarsData() {
		SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
		db.execSQL("DELETE FROM " + TABLE_STARS + ";");
		DatabaseManager.getInstance().closeDatabase();
	}
}
