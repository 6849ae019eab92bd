/*
 * Caches the service centers (MobistarCenter) in the Mobistar_Centers table. Each field is
 * encrypted on insert and decrypted on read through the shared EncryptDecrypt. insertCentersList
 * replaces the stored centers with a non-null list, and getInvoiceList returns them all. Both
 * methods open and close the database through DatabaseManager.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orange.models.MobistarCenter;
import com.orange.utils.EncryptDecrypt;

import java.util.LinkedList;

public class CentersDataSource {

	public final static String TABLE_CENTRES = "Mobistar_Centers";

	/**
	 * table columns
	 */
	public final static String _ID = "_id";
	public final static String SHOP_NAME = "shopName";
	public final static String LATITUDE = "latitude";
	public final static String LONGITUDE = "longitude";
	public final static String PHONE_NO = "phoneNumber";
	public final static String ADDRESS = "address";
	public final static String TYPE = "type";
	public final static String WORKING_HOURS = "workngHours";
	public final static String CHARACTERISTICS = "characteristics";
	public final static String REGION = "region";

	public final static String TAG = CentersDataSource.class.getSimpleName();
	public static EncryptDecrypt encryptor = new EncryptDecrypt();

	public static final String CENTRES_TABLE_CREATE = "CREATE TABLE "
			+ TABLE_CENTRES + " ( " + _ID
			+ " integer primary key autoincrement ," + SHOP_NAME
			+ " VARCHAR , " + LATITUDE + " VARCHAR , " + LONGITUDE
			+ " VARCHAR , " + PHONE_NO + " VARCHAR , " + ADDRESS
			+ " VARCHAR , " + TYPE + " VARCHAR , " + WORKING_HOURS
			+ " VARCHAR , " + CHARACTERISTICS + " VARCHAR , " + REGION
			+ " VARCHAR " + ");";

	/**
	 * Reads every stored center into a new LinkedList. An empty table gives an empty list; the
	 * result is null only when the query returns a null cursor. A read failure ends the loop and
	 * returns the centers collected so far.
	 */
	public synchronized static LinkedList<MobistarCenter> getInvoiceList() {
		SQLiteDatabase database = DatabaseManager.getInstance()
				.openDatabase();

		LinkedList<MobistarCenter> centerList = null;
		Cursor cursor = database.query(TABLE_CENTRES, null, null, null, null,
				null, null);
		try {
			if (cursor != null) {
				centerList = new LinkedList<MobistarCenter>();
				// On an empty table moveToFirst returns false, but getCount is 0, so the loop
				// never reads.
				cursor.moveToFirst();
				for (int index = 0; index < cursor.getCount(); index++) {

					MobistarCenter center = new MobistarCenter();

					center.setCentreName((new String(encryptor.decrypt(cursor
							.getString(cursor
									.getColumnIndexOrThrow(SHOP_NAME))))));
					center.setLatitude((new String(encryptor.decrypt(cursor
							.getString(cursor
									.getColumnIndexOrThrow(LATITUDE))))));
					center.setLongitude((new String(encryptor.decrypt(cursor
							.getString(cursor
									.getColumnIndexOrThrow(LONGITUDE))))));
					center.setPhoneNo((new String(encryptor.decrypt(cursor
							.getString(cursor
									.getColumnIndexOrThrow(PHONE_NO))))));
					center.setAddress((new String(encryptor.decrypt(cursor
							.getString(cursor
									.getColumnIndexOrThrow(ADDRESS))))));

					// The type column holds text after encryption and is parsed back to an int. A
					// non-numeric value throws NumberFormatException, which the generic catch
					// takes, ending the read.
					center.setType(Integer
							.parseInt((new String(encryptor.decrypt(cursor
									.getString(cursor
											.getColumnIndexOrThrow(TYPE)))))));
					center.setWorkingHours((new String(encryptor.decrypt(cursor
							.getString(cursor
									.getColumnIndexOrThrow(WORKING_HOURS))))));
					center.setCharacteristics((new String(encryptor
							.decrypt(cursor.getString(cursor
									.getColumnIndexOrThrow(CHARACTERISTICS))))));
					center.setRegion((new String(encryptor.decrypt(cursor
							.getString(cursor
									.getColumnIndexOrThrow(REGION))))));

					centerList.add(center);
					cursor.moveToNext();
				}
			}
		} catch (IllegalArgumentException e) {
			// a missing column ends the read; the centers read so far are returned
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			// Runs after the cursor is closed, on every path, matching the open at the top.
			DatabaseManager.getInstance().closeDatabase();
		}
		return centerList;
	}

	/**
	 * Replaces every stored center with centersList. A null list returns at once, without opening
	 * the database, so the old rows stay; an empty list empties the table.
	 */
	public static synchronized void insertCentersList(
			LinkedList<MobistarCenter> centersList) {

		if (centersList != null) {

			SQLiteDatabase database = DatabaseManager.getInstance()
					.openDatabase();
			database.execSQL("DELETE FROM " + TABLE_CENTRES + ";");
			for (MobistarCenter center : centersList) {
				ContentValues values = new ContentValues();
				values.put(SHOP_NAME, center.getCentreName());
				values.put(LATITUDE, center.getLatitude());
				values.put(LONGITUDE, center.getLongitude());
				values.put(PHONE_NO, center.getPhoneNo());
				values.put(ADDRESS, center.getAddress());
				values.put(TYPE, center.getType());
				values.put(WORKING_HOURS, center.getWorkingHours());
				values.put(CHARACTERISTICS, center.getCharacteristics());
				values.put(REGION, center.getRegion());

				// If encrypt throws, the assignment is skipped and the unencrypted values are
				// inserted.
				try {
					values = encryptor.encrypt(values);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Rows are inserted one by one in list order, so reads return them in the same
				// order.
				database.insert(TABLE_CENTRES, null, values);
			}

			DatabaseManager.getInstance().closeDatabase();
		}
	}

}
