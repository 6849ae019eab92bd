/*
 * Keeps a local copy of prepaid balance records in one SQLite table. insertPrepaidBalance clears
 * the table and then writes one encrypted row per model. getPrepaidBalance reads every row back
 * and decrypts each column into a new PrepaidDetailsModel. Both methods are static synchronized on
 * the class, so they share one lock. Each opens the database through DatabaseManager and pairs
 * that with a closeDatabase call.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orange.models.PrepaidDetailsModel;
import com.orange.utils.EncryptDecrypt;

import java.util.ArrayList;

public class PrepaidBalancesDataSource {

	/**
	 * One shared instance for writes and reads. encrypt takes and returns a whole ContentValues,
	 * while decrypt works on one column string at a time, so each column encrypted on insert is
	 * decrypted on read.
	 */
	public static EncryptDecrypt encryptor = new EncryptDecrypt();
	// table name
	public static final String TABLE_PREPAIDBALANCE = "PrepaidBalances";
	// columns of the table
	public static final String _ID = "_id";
	public static final String BALANCEID = "balanceId";
	public static final String NAME = "name";
	public static final String DESCRIPTION = "description";
	public static final String TYPE = "type";
	public static final String VALUE = "value";
	public static final String VALIDITYDATE = "validityDate";
	public static final String UNIT = "unit";
	public static final String REMAININGDAYS = "remainingDays";
	public static final String DISPLAYVALIDITYDATE = "displayValidityDate";
	public static final String DISPLAYVALIDITYTIME = "displayValidityTime";
	public static final String BALANCEUNITDISPLAYSTRING = "balanceUnitDisplayString";

	/**
	 * Every column is VARCHAR except the autoincrement _id and unit, which is declared integer.
	 * Rows are read back by these column names, so renaming a constant means changing this schema
	 * with it.
	 */
	public static final String PRPAID_TABLE_CREATE = "CREATE TABLE "
			+ TABLE_PREPAIDBALANCE + " ( " + _ID
			+ " integer primary key autoincrement ," + BALANCEID
			+ " VARCHAR ," + NAME + " VARCHAR , "
			+ DESCRIPTION + " VARCHAR , " + TYPE + " VARCHAR , " + VALUE
			+ " VARCHAR , " + VALIDITYDATE + " VARCHAR , " + UNIT
			+ " integer ," + BALANCEUNITDISPLAYSTRING + " VARCHAR , "
			+ REMAININGDAYS + " VARCHAR ," + DISPLAYVALIDITYDATE
			+ " VARCHAR , " + DISPLAYVALIDITYTIME + " VARCHAR" + ");";

	public static synchronized void insertPrepaidBalance(
			ArrayList<PrepaidDetailsModel> model) {
		// A null list leaves the table untouched. An empty list still clears it, because the
		// delete runs before the loop.
		if (model != null) {
			SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
			// Wipes every existing row, so the table holds exactly the list passed in; nothing is
			// merged by balanceId.
			database.execSQL("DELETE FROM " + TABLE_PREPAIDBALANCE + ";");

			for (PrepaidDetailsModel prepaidDetailsModel : model) {
				ContentValues values = new ContentValues();
				values.put(BALANCEID, prepaidDetailsModel.getBalanceId());
				values.put(NAME, prepaidDetailsModel.getName());
				values.put(DESCRIPTION, prepaidDetailsModel.getDescription());
				values.put(TYPE, prepaidDetailsModel.getType());
				values.put(VALUE, prepaidDetailsModel.getValue());
				values.put(VALIDITYDATE, prepaidDetailsModel.getValidityDate());
				values.put(UNIT, prepaidDetailsModel.getUnit());
				values.put(REMAININGDAYS, prepaidDetailsModel.getRemainingDays());
				values.put(BALANCEUNITDISPLAYSTRING,
						prepaidDetailsModel.getBalanceUnitDisplayString());
				values.put(DISPLAYVALIDITYDATE,
						prepaidDetailsModel.getDisplayValidityDate());
				values.put(DISPLAYVALIDITYTIME,
						prepaidDetailsModel.getDisplayValidityTime());

				// If encryption throws, the assignment is skipped and this row is inserted with
				// the plain values built above.
				try {
					values = encryptor.encrypt(values);
				} catch (Exception e) {
					e.printStackTrace();
				}

				database.insert(TABLE_PREPAIDBALANCE, null, values);
			}
			DatabaseManager.getInstance().closeDatabase();
		}
	}

	public static synchronized ArrayList<PrepaidDetailsModel> getPrepaidBalance() {
		SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
		// Stays null only when the query yields no cursor; otherwise the caller gets a list,
		// possibly empty.
		ArrayList<PrepaidDetailsModel> list = null;
		// No selection or ordering, so every stored row is returned.
		Cursor cursor = database.query(TABLE_PREPAIDBALANCE, null, null, null,
				null, null, null);
		try {
			if (cursor != null) {
				list = new ArrayList<PrepaidDetailsModel>();

				// On an empty table moveToFirst fails, but getCount is 0, so the loop reads
				// nothing and an empty list is returned.
				cursor.moveToFirst();

				for (int i = 0; i < cursor.getCount(); i++) {
					PrepaidDetailsModel model = new PrepaidDetailsModel();
					model.setBalanceId(encryptor.decrypt(cursor
							.getString(cursor.getColumnIndexOrThrow(BALANCEID))));
					model.setName(encryptor.decrypt(cursor.getString(cursor
							.getColumnIndexOrThrow(NAME))));
					model.setDescription(encryptor.decrypt(cursor.getString(cursor
							.getColumnIndexOrThrow(DESCRIPTION))));
					model.setType(encryptor.decrypt(cursor.getString(cursor
							.getColumnIndexOrThrow(TYPE))));
					model.setValue(encryptor.decrypt(cursor.getString(cursor
							.getColumnIndexOrThrow(VALUE))));
					model.setValidityDate(encryptor.decrypt(cursor.getString(cursor
							.getColumnIndexOrThrow(VALIDITYDATE))));
					model.setUnit(encryptor.decrypt(cursor.getString(cursor
							.getColumnIndexOrThrow(UNIT))));
					model.setRemainingDays(encryptor.decrypt(cursor.getString(cursor
							.getColumnIndexOrThrow(REMAININGDAYS))));
					model.setBalanceUnitDisplayString(encryptor.decrypt(cursor.getString(cursor
							.getColumnIndexOrThrow(BALANCEUNITDISPLAYSTRING))));
					model.setDisplayValidityDate(encryptor.decrypt(cursor.getString(cursor
							.getColumnIndexOrThrow(DISPLAYVALIDITYDATE))));
					model.setDisplayValidityTime(encryptor.decrypt(cursor.getString(cursor
							.getColumnIndexOrThrow(DISPLAYVALIDITYTIME))));
					list.add(model);
					cursor.moveToNext();
				}
			}
		} catch (IllegalArgumentException ie) {
			// A missing column or a failing decrypt ends the loop early and returns the models
			// built so far. For example, a failure on the third of three rows returns two models.
			// The finally block still closes the cursor and the database first.
			return list;
		} catch (Exception e) {
			return list;
		} finally {
			if (cursor != null)
				cursor.close();
			DatabaseManager.getInstance().closeDatabase();
		}
		return list;
	}
}
