/*
 * Stores reload amount entries in one SQLite table, replacing the whole table on each save and
 * reading every row back as a list. insertReloadAmountDetails swaps null fields for empty strings,
 * passes each row's ContentValues through the shared cipher and inserts it, while
 * getReloadAmountList decrypts each column back into a ReloadModel. Every method opens the
 * database through DatabaseManager and closes it before returning, so opens and closes stay
 * paired. The two synchronized methods share the class lock, so a save and a read never
 * interleave.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orange.models.ReloadModel;
import com.orange.utils.EncryptDecrypt;

import java.util.ArrayList;

public class ReloadAmountDataSource {

	public static final String className = ReloadAmountDataSource.class
			.getSimpleName();
	/**
	 * One instance serves both directions: encrypt on insert and decrypt on every column read.
	 */
	public static EncryptDecrypt cipher = new EncryptDecrypt();

	public static final String TABLE_RELOAD_AMOUNTS = "ReloadAmounts";

	public static final String _ID = "_id";
	public static final String RELOAD_AMOUNT = "reloadAmount";
	public static final String RELOAD_AMOUNT_LABLE = "reloadAmountLabel";
	public static final String RELOAD_AMOUNT_TYPE = "reloadAmountType";
	public static final String RELOAD_AMOUNT_VALUE = "reloadAmountValue";
	public static final String RELOAD_BONUS_LINE = "reloadBonusLine";
	public static final String RELOAD_DATA_TOPUP = "reloadDataTopUp";
	public static final String RELOAD_EXTRA_LINE = "reloadExtraLine";

	/**
	 * _id is never put by the insert, so SQLite assigns it; the reader passes no ORDER BY, so row
	 * order is whatever the query returns.
	 */
	public static final String RELOAD_AMOUNT_TABLE_CREATE = "CREATE TABLE "
			+ TABLE_RELOAD_AMOUNTS + " ( " + _ID
			+ " integer primary key autoincrement" + " ," + RELOAD_AMOUNT
			+ " VARCHAR, " + RELOAD_AMOUNT_LABLE + " VARCHAR, "
			+ RELOAD_AMOUNT_TYPE + " VARCHAR, " + RELOAD_BONUS_LINE
			+ " VARCHAR, " + RELOAD_DATA_TOPUP + " VARCHAR, "
			+ RELOAD_EXTRA_LINE + " VARCHAR, " + RELOAD_AMOUNT_VALUE
			+ " VARCHAR);";

	public static synchronized void insertReloadAmountDetails(
			ArrayList<ReloadModel> reloadLst) {
		SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
		// The table is emptied before the null check, so passing null or an empty list clears all
		// stored amounts.
		db.execSQL("DELETE FROM " + TABLE_RELOAD_AMOUNTS + ";");

		if (reloadLst != null) {
			for(ReloadModel reloadModel : reloadLst) {
				ContentValues values = new ContentValues();
				// Nulls become empty strings, so every column is written with a non-null value
				// before encryption.
				values.put(RELOAD_AMOUNT,
						reloadModel.getAmount() == null ? "" : reloadModel
								.getAmount());
				values.put(RELOAD_AMOUNT_LABLE,
						reloadModel.getAmountLabel() == null ? ""
								: reloadModel.getAmountLabel());
				values.put(RELOAD_AMOUNT_TYPE,
						reloadModel.getAmountType() == null ? ""
								: reloadModel.getAmountType());
				values.put(RELOAD_AMOUNT_VALUE,
						reloadModel.getAmountValue() == null ? ""
								: reloadModel.getAmountValue());
				values.put(RELOAD_BONUS_LINE,
						reloadModel.getBonusLine() == null ? ""
								: reloadModel.getBonusLine());
				values.put(RELOAD_DATA_TOPUP,
						reloadModel.getDataTopup() == null ? ""
								: reloadModel.getDataTopup());
				values.put(RELOAD_EXTRA_LINE,
						reloadModel.getExtraLine() == null ? ""
								: reloadModel.getExtraLine());
				try {
					values = cipher.encrypt(values);
				} catch (Exception e) {
					e.printStackTrace();
				}

				db.insert(TABLE_RELOAD_AMOUNTS, null, values);
			}
		}
		DatabaseManager.getInstance().closeDatabase();
	}

	public static synchronized ArrayList<ReloadModel> getReloadAmountList() {
		SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
		Cursor cursor = db.query(TABLE_RELOAD_AMOUNTS, null, null, null, null,
				null, null);
		ArrayList<ReloadModel> reloadLst = new ArrayList<ReloadModel>();

		if (cursor != null) {
			try {
				// An empty table skips the loop and returns an empty list rather than null.
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();

					for (int i = 0; i < cursor.getCount(); i++) {
						ReloadModel reloadModel = new ReloadModel();
						// Each column is decrypted and wrapped in a new String; a missing column
						// makes getColumnIndexOrThrow throw IllegalArgumentException, which is
						// caught below.
						reloadModel.setAmount(new String(
								cipher.decrypt(cursor.getString(cursor
										.getColumnIndexOrThrow(RELOAD_AMOUNT)))));
						reloadModel.setAmountLabel(new String(
								cipher.decrypt(cursor.getString(cursor
										.getColumnIndexOrThrow(RELOAD_AMOUNT_LABLE)))));
						reloadModel.setAmountType(new String(
								cipher.decrypt(cursor.getString(cursor
										.getColumnIndexOrThrow(RELOAD_AMOUNT_TYPE)))));
						reloadModel.setAmountValue(new String(
								cipher.decrypt(cursor.getString(cursor
										.getColumnIndexOrThrow(RELOAD_AMOUNT_VALUE)))));
						reloadModel.setBonusLine(new String(
								cipher.decrypt(cursor.getString(cursor
										.getColumnIndexOrThrow(RELOAD_BONUS_LINE)))));
						reloadModel.setDataTopup(new String(
								cipher.decrypt(cursor.getString(cursor
										.getColumnIndexOrThrow(RELOAD_DATA_TOPUP)))));
						reloadModel.setExtraLine(new String(
								cipher.decrypt(cursor.getString(cursor
										.getColumnIndexOrThrow(RELOAD_EXTRA_LINE)))));
						reloadLst.add(reloadModel);
						// Advancing at the end of each pass makes the loop read exactly getCount
						// rows, starting from the first.
						cursor.moveToNext();
					}
				}
			} catch (IllegalArgumentException e) {
				// the rows read so far are returned
			} catch (Exception e) {
				// the rows read so far are returned
			} finally {
				cursor.close();
				// Runs whether or not reading failed, closing the cursor before releasing the
				// database.
				DatabaseManager.getInstance().closeDatabase();
			}
		} else {
			// A null cursor still closes the database, so the open above is matched.
			DatabaseManager.getInstance().closeDatabase();
		}
		return reloadLst;
	}

	/**
	 * Use this to clear the table
	 */
	public static void deleteTableReloadAmounts() {
		SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
		// Removes every row but keeps the table, so later saves need no schema change.
		db.execSQL("DELETE FROM " + TABLE_RELOAD_AMOUNTS + ";");
		DatabaseManager.getInstance().closeDatabase();
	}
}
