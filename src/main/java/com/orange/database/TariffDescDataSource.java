/*
 * Keeps a list of tariff plan names and their descriptions in one SQLite table.
 * insertProductDescription empties the table and inserts each item after passing its values
 * through the shared cipher, while getProductDescription reads all rows with a raw select and
 * decrypts both columns back into ProductDescription objects. Each method opens the database
 * through DatabaseManager and closes it on every path before returning.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orange.models.ProductDescription;
import com.orange.utils.EncryptDecrypt;

import java.util.ArrayList;

public class TariffDescDataSource {

	public static final String TABLE_TARIFF_DESC = "TariffDesciption";

	public static final String _ID = "_id";
	public static final String IS_LEGACY = "isLegacy";
	public static final String TARIFF_PLAN_NAME = "tariffPlanName";
	public static final String TARIFF_DESCRIPTION = "tariffDescription";
	public static final String className = TariffDescDataSource.class
			.getSimpleName();

	public static EncryptDecrypt cipher = new EncryptDecrypt();

	/**
	 * Only the name and description columns are written; _id is left for SQLite to assign.
	 */
	public static final String TARIFF_DESCRIPTION_TABLE_CREATE = "CREATE TABLE "
			+ TABLE_TARIFF_DESC
			+ " ( "
			+ _ID
			+ " integer primary key autoincrement"
			+ " ,"
			+ TARIFF_PLAN_NAME
			+ " VARCHAR , "
			+ TARIFF_DESCRIPTION + " VARCHAR);";

	/**
	 * Use this method to store product description list
	 * 
	 * @param prodList
	 */
	public static synchronized void insertProductDescription(
										ArrayList<ProductDescription> prodList) 
	{
		SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
		// Runs before the null check, so a null list leaves the table empty.
		db.execSQL("DELETE FROM " + TABLE_TARIFF_DESC + ";");
		if (prodList != null) 
		{
			for (ProductDescription productDescription : prodList) 
			{
				ContentValues values = new ContentValues();
				// Values are stored as given, nulls included, then handed to the cipher as one
				// ContentValues.
				values.put(TARIFF_PLAN_NAME,
						productDescription.getTariffPlanName());
				values.put(TARIFF_DESCRIPTION,
						productDescription.getTariffDescription());
				try {
					values = cipher.encrypt(values);
				} catch (Exception e) {
					e.printStackTrace();
				}
				db.insert(TABLE_TARIFF_DESC, null, values);
			}
		}
		DatabaseManager.getInstance().closeDatabase();
	}

	/**
	 * use this to get list of product description
	 */
	public static synchronized ArrayList<ProductDescription> getProductDescription() {
		SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
		// Created before the query, so an empty or unreadable table returns an empty list, never
		// null.
		ArrayList<ProductDescription> prodList = new ArrayList<ProductDescription>();
		Cursor tariffDescCursor = db.rawQuery(
				"select * from " + TABLE_TARIFF_DESC, null);

		if (tariffDescCursor != null) {
			try {
				// With zero rows, getCount bounds the loop at zero, so no row is read after
				// moveToFirst.
				tariffDescCursor.moveToFirst();
				for (int i = 0; i < tariffDescCursor.getCount(); i++) {
					ProductDescription product = new ProductDescription();
					// Both the plan name and the description are
					// decrypted.
					product.setTariffPlanName(cipher.decrypt(tariffDescCursor
							.getString(tariffDescCursor
									.getColumnIndexOrThrow(TARIFF_PLAN_NAME))));
					product.setTariffDescription(cipher.decrypt(tariffDescCursor
							.getString(tariffDescCursor
									.getColumnIndexOrThrow(TARIFF_DESCRIPTION))));
					prodList.add(product);
					tariffDescCursor.moveToNext();
				}
			} catch (IllegalArgumentException e) {
				// the descriptions read so far are returned
			} catch (Exception e) {
				// the descriptions read so far are returned
			} finally {
				// Closes the cursor and then the database on both the normal and the failing path.
				tariffDescCursor.close();
				DatabaseManager.getInstance().closeDatabase();
			}
		} else {
			// A null cursor still releases the database, keeping each open matched by a close.
			DatabaseManager.getInstance().closeDatabase();
		}
		return prodList;
	}
	
	/**
	 * Use this method to clear the tariff description details.
	 */
	public static void deleteProductLoyaltyDetails() {
		SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
		// Removes every tariff description row; the table itself stays.
		db.execSQL("DELETE FROM " + TABLE_TARIFF_DESC + ";");
		DatabaseManager.getInstance().closeDatabase();
	}
}
