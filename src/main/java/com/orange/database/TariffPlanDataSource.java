/*
 * Caches tariff-plan options, offered option categories, terms and conditions, and travel data in
 * local SQLite tables. Every method is static and works the same way: it opens the database
 * through DatabaseManager, reads or rewrites one table, and closes it again. Writers put model
 * fields into ContentValues and encrypt them through the shared encryptDecrypt before inserting.
 * Readers walk a cursor and decrypt each column back into a model. Offered categories and their
 * plans are linked by a KEY string that is stored unencrypted in both offered_options and
 * tableData.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Log;

import com.orange.models.OfferedOptionsModel;
import com.orange.models.TariffPlansOptionsModel;
import com.orange.models.TravelDataModel;
import com.orange.utils.EncryptDecrypt;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Holds no per-object state that the methods use. The synchronized methods lock on the class, so
 * those readers and writers do not overlap with one another, but the unsynchronized methods can
 * still run alongside them.
 */
public class TariffPlanDataSource {

	/**
	 * Table names used in the CREATE statements, queries and DELETE statements below.
	 */
	public static final String TABLE_MY_OPTIONS = "my_options";
	public static final String TABLE_OFFERED_OPTIONS = "offered_options";
	public static final String TABLE_TERMS_CONDITIONS = "terms_conditions";
	public static final String TABLE_DATA = "tableData";
	public static final String TABLE_TRAVEL_DATA = "travel_data";

	/**
	 * Column names shared by the CREATE statements, the ContentValues keys and the cursor lookups.
	 * Renaming one changes the schema and the reads together, and the read fails for rows written
	 * under the old name.
	 */
	public static final String _ID = "_id";
	public static final String PRODUCT_NAME = "productName";
	public static final String PRODUCT_VALUE = "prodValue";
	public static final String PRODUCT_LOCALE_NAME = "prodLocaleName";
	public static final String KEY = "key";
	public static final String LONG_DESCRIPTION = "longDescription";
	public static final String CATEGORY = "category";
	public static final String DISPLAY_CATEGORY = "displayCategory";
	public static final String TDC_AVAILABLE = "tdcAvailable";
	public static final String PRODUCT_ID = "productID";
	public static final String PRICE = "price";
	public static final String SHORT_DESCRIPTION = "shortDescription";
	public static final String DEACTIVATED_ELIGIBILITY = "deactivateEligibility";
	public static final String MODIFY_ELIGIBILITY = "modifyEligibility";
	public static final String CATEGORY_NAME = "CategoryName";
	public static final String TERMS_CONDITIONS_CONTENT = "content";
	public static final String TRAVEL_DATA_ID = "itemID";
	public static final String TRAVEL_TITLE = "title";
	public static final String TRAVEL_UNIT = "unit";

	/**
	 * Travel rows use the literal column "label", which has no constant. Reads and writes must
	 * spell it the same way.
	 */
	public static final String TABLE_TRAVEL_DATA_CREATE = "CREATE TABLE " + TABLE_TRAVEL_DATA
			+ " ( _id integer primary key autoincrement ," + TRAVEL_DATA_ID + " VARCHAR , " + TRAVEL_TITLE
			+ " VARCHAR , " + "label VARCHAR , " + TRAVEL_UNIT + " VARCHAR);";

	/**
	 * Holds the terms text. The writer clears the table first, so it keeps at most one row.
	 */
	public static final String TABLE_TERMS_CONDITIONS_CREATE = "CREATE TABLE " + TABLE_TERMS_CONDITIONS
			+ " ( _id integer primary key autoincrement ," + TERMS_CONDITIONS_CONTENT + " VARCHAR);";

	/**
	 * One row per offered category. KEY holds the string under which that category's plans are
	 * stored in tableData.
	 */
	public static final String TABLE_OFFERED_OPTIONS_CREATE = "CREATE TABLE " + TABLE_OFFERED_OPTIONS
			+ " ( _id integer primary key autoincrement ," + KEY + " VARCHAR ," + CATEGORY_NAME + " VARCHAR);";

	/**
	 * Plan rows for the offered categories. KEY groups each row under its category, and
	 * tdcAvailable is written as 1 or 0 before encryption.
	 */
	public static final String TABLE_DATA_CREATE = "CREATE TABLE " + TABLE_DATA
			+ " ( _id integer primary key autoincrement ," + PRODUCT_NAME + " VARCHAR , " + PRODUCT_VALUE
			+ " VARCHAR , " + PRODUCT_LOCALE_NAME + " VARCHAR , " + KEY + " VARCHAR , " + LONG_DESCRIPTION
			+ " VARCHAR ," + PRICE + " VARCHAR, " + PRODUCT_ID + " VARCHAR, " + "shortDescription VARCHAR , " + CATEGORY
			+ " VARCHAR, " + DISPLAY_CATEGORY + " VARCHAR, " + TDC_AVAILABLE + " integer );";

	/**
	 * The user's own options. Unlike tableData it has no KEY column, and it adds two eligibility
	 * flags that are stored as 1 or 0.
	 */
	public static final String TABLE_MY_OPTIONS_CREATE = "CREATE TABLE " + TABLE_MY_OPTIONS
			+ " ( _id integer primary key autoincrement ," + PRODUCT_NAME + " VARCHAR , " + PRODUCT_VALUE
			+ " VARCHAR , " + PRODUCT_LOCALE_NAME + " VARCHAR , " + LONG_DESCRIPTION + " VARCHAR ," + PRICE
			+ " VARCHAR, " + PRODUCT_ID + " VARCHAR, " + "shortDescription VARCHAR , " + CATEGORY + " VARCHAR, "
			+ DISPLAY_CATEGORY + " VARCHAR, " + TDC_AVAILABLE + " integer, " + DEACTIVATED_ELIGIBILITY + " integer, "
			+ MODIFY_ELIGIBILITY + " integer);";

	public boolean mDropTable = true;
	/**
	 * Single encryptor shared by every method. Writers pass a whole ContentValues to encrypt, and
	 * readers decrypt one column string at a time.
	 */
	public static EncryptDecrypt encryptDecrypt = new EncryptDecrypt();

	/**
	 * Returns the plans stored under one category key, decrypting each column into a
	 * TariffPlansOptionsModel. It returns null only when the cursor is null, and an empty list
	 * when no rows match.
	 */
	public static LinkedList getTariffPlansByKey(String key) {

		LinkedList tariffPlansList = null;
		SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
		// The key is bound as a query argument and compared with the plain KEY column. This works
		// because insertTariffPlans adds KEY after encryption, so a decrypted key is never needed
		// here.
		Cursor tariffPlans = database.rawQuery("SELECT * FROM " + TABLE_DATA + " where " + KEY + " = ? ",
				new String[] { key });
		try {

			if (tariffPlans != null) {
				tariffPlansList = new LinkedList();
				// On an empty cursor moveToFirst fails and getCount is 0, so the loop body never
				// runs.
				tariffPlans.moveToFirst();
				for (int i = 0; i < tariffPlans.getCount(); i++) {
					TariffPlansOptionsModel tariffPlansModel = new TariffPlansOptionsModel();
					tariffPlansModel.setProductName(encryptDecrypt.decrypt(
							tariffPlans.getString(tariffPlans.getColumnIndexOrThrow(PRODUCT_NAME))));
					tariffPlansModel.setProductId(encryptDecrypt.decrypt(
							tariffPlans.getString(tariffPlans.getColumnIndexOrThrow(PRODUCT_ID))));
					tariffPlansModel.setProdLocaleName(encryptDecrypt.decrypt(
							tariffPlans.getString(tariffPlans.getColumnIndexOrThrow(PRODUCT_LOCALE_NAME))));
					tariffPlansModel.setPrice(
							encryptDecrypt.decrypt(tariffPlans.getString(tariffPlans.getColumnIndexOrThrow(PRICE))));
					tariffPlansModel.setLongDescription(encryptDecrypt.decrypt(
							tariffPlans.getString(tariffPlans.getColumnIndexOrThrow(LONG_DESCRIPTION))));
					tariffPlansModel.setShortDescription(encryptDecrypt.decrypt(
							tariffPlans.getString(tariffPlans.getColumnIndexOrThrow(SHORT_DESCRIPTION))));
					tariffPlansModel.setCategory(
							encryptDecrypt.decrypt(tariffPlans.getString((tariffPlans.getColumnIndexOrThrow(CATEGORY)))));
					tariffPlansModel.setDisplayCategory(encryptDecrypt
							.decrypt(tariffPlans.getString(tariffPlans.getColumnIndexOrThrow(DISPLAY_CATEGORY))));
					// The stored flag is decrypted to text and parsed. Only the value 1 maps to
					// true, so a stored 0 gives false, and text that does not parse throws into
					// the catch below.
					tariffPlansModel.setTdcAvailable(Integer
							.parseInt(encryptDecrypt
									.decrypt(tariffPlans.getString(tariffPlans.getColumnIndexOrThrow(TDC_AVAILABLE))))

							== 1);
					tariffPlansList.add(tariffPlansModel);
					tariffPlans.moveToNext();
				}

			}
		} catch (Exception e) {
			// return whatever was read so far
		} finally {
			if (tariffPlans != null) {
				tariffPlans.close();
			}
			// Every openDatabase in this class is matched by a closeDatabase. It runs here even
			// after an exception, so the list read so far is still returned.
			DatabaseManager.getInstance().closeDatabase();
		}
		return tariffPlansList;
	}

	/**
	 * Writes a list of plans under one category key. A null list returns at once without opening
	 * the database, and each element must be a TariffPlansOptionsModel or the cast throws.
	 */
	public static void insertTariffPlans(LinkedList tariffPlansList, String key, boolean dropTable) {

		if (tariffPlansList == null) {
			return;
		}
		SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
		// When dropTable is true, all plans of every category are removed, not just those under
		// this key.
		if (dropTable) {
			database.execSQL("DELETE FROM " + TABLE_DATA + ";");
		}

		ContentValues contentValues;
		for (Object tariffPlans : tariffPlansList) {
			TariffPlansOptionsModel tariffPlanModel = (TariffPlansOptionsModel) tariffPlans;
			contentValues = new ContentValues();
			contentValues.put(LONG_DESCRIPTION, tariffPlanModel.getLongDescription());
			contentValues.put(SHORT_DESCRIPTION, tariffPlanModel.getShortDescription());
			contentValues.put(CATEGORY, tariffPlanModel.getCategory());
			contentValues.put(PRICE, tariffPlanModel.getPrice());
			contentValues.put(DISPLAY_CATEGORY, tariffPlanModel.getDisplayCategory());
			// The boolean is stored as 1 or 0 so that the reader's parse-and-compare with 1
			// recovers it.
			contentValues.put(TDC_AVAILABLE, tariffPlanModel.getTdcAvailable() ? 1 : 0);
			contentValues.put(PRODUCT_ID, tariffPlanModel.getProductId());
			contentValues.put(PRODUCT_NAME, tariffPlanModel.getProductName());
			contentValues.put(PRODUCT_LOCALE_NAME, tariffPlanModel.getProdLocaleName());
			try {
				// If encryption throws, contentValues still holds the unencrypted values, and the
				// row is inserted with them.
				contentValues = encryptDecrypt.encrypt(contentValues);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// KEY is added after encryption so it stays plain and getTariffPlansByKey can match it
			// directly.
			contentValues.put(KEY, key);
			database.insert(TABLE_DATA, null, contentValues);
		}

		DatabaseManager.getInstance().closeDatabase();

	}

	/**
	 * Reads every row of my_options into models. It decrypts each column and turns the three 0/1
	 * flags back into booleans by comparing with 1. If a row fails to decode, the exception is
	 * swallowed and the rows read before it are returned.
	 */
	public static synchronized ArrayList<TariffPlansOptionsModel> getMyOptionsList() {
		ArrayList<TariffPlansOptionsModel> myOptionsList = null;

		SQLiteDatabase mySQLiteDB = DatabaseManager.getInstance().openDatabase();
		Cursor cursor = mySQLiteDB.query(TABLE_MY_OPTIONS, null, null, null, null, null, null);
		try {
			if (cursor != null) {
				myOptionsList = new ArrayList<>();
				cursor.moveToFirst();
				for (int i = 0; i < cursor.getCount(); i++) {
					TariffPlansOptionsModel myOptionsModel = new TariffPlansOptionsModel();
					myOptionsModel.setProductName(encryptDecrypt
							.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(PRODUCT_NAME))));
					myOptionsModel.setProductId(encryptDecrypt
							.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(PRODUCT_ID))));
					myOptionsModel.setProdValue(encryptDecrypt
							.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(PRODUCT_VALUE))));
					myOptionsModel.setProdLocaleName(encryptDecrypt
							.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(PRODUCT_LOCALE_NAME))));
					myOptionsModel.setPrice(
							encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(PRICE))));
					myOptionsModel.setLongDescription(encryptDecrypt
							.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(LONG_DESCRIPTION))));
					myOptionsModel.setShortDescription(encryptDecrypt
							.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(SHORT_DESCRIPTION))));
					myOptionsModel.setCategory(
							encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(CATEGORY))));
					myOptionsModel.setDisplayCategory(encryptDecrypt
							.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(DISPLAY_CATEGORY))));
					myOptionsModel.setTdcAvailable(Integer
							.parseInt(encryptDecrypt
									.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(TDC_AVAILABLE))))

							== 1);
					// The deactivate and modify flags follow the same decrypt, parse and
					// compare-with-1 rule as tdcAvailable.
					myOptionsModel.setmDeactivateEligibility(Integer
							.parseInt(encryptDecrypt.decrypt(
									cursor.getString(cursor.getColumnIndexOrThrow(DEACTIVATED_ELIGIBILITY))))

					== 1);
					myOptionsModel.setmModifyEligibility(Integer.parseInt(encryptDecrypt
							.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(MODIFY_ELIGIBILITY))))

							== 1);

					myOptionsList.add(myOptionsModel);
					cursor.moveToNext();
				}

			}

		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
			// The database is closed even if reading stopped early.
			DatabaseManager.getInstance().closeDatabase();
		}
		return myOptionsList;
	}

	/**
	 * Filters an in-memory list and never touches the database. It applies the same product-id
	 * rules that insertMyOptions uses when writing. A null list gives null, and the result is a
	 * new list in the original order.
	 */
	public static synchronized ArrayList<TariffPlansOptionsModel> getMyOptionsListSecMSISDN(
			ArrayList<TariffPlansOptionsModel> list) {
		if (list == null) {
			return null;
		}

		ArrayList<TariffPlansOptionsModel> myOptionsList = new ArrayList<>();
		for (TariffPlansOptionsModel tariffPlansOptionsModel : list) {

			String pref = tariffPlansOptionsModel.getProductId();

			// Ids "5613" and "638" are always dropped, compared ignoring case. For example, ids
			// [638, 5614, 100] give [5614, 100] on Android O or later, and [100] below it.
			if (!pref.equalsIgnoreCase("5613") && !pref.equalsIgnoreCase("638")) {

				// Below API level O, ids "5614" and "639" are also left out. From O onward they
				// are kept.
				if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
					if (pref.equalsIgnoreCase("5614") || pref.equalsIgnoreCase("639")) {
						// skipped below Android O
					} else {
						myOptionsList.add(tariffPlansOptionsModel);
					}
				} else {
					myOptionsList.add(tariffPlansOptionsModel);
				}
			}
		}
		return myOptionsList;
	}

	/**
	 * Reads each offered category and attaches the plans stored under its KEY. Any exception ends
	 * the loop, and the categories built so far are returned.
	 */
	public  static synchronized ArrayList<OfferedOptionsModel> getOfferedOptionsList() {

		ArrayList<OfferedOptionsModel> offeredOptionsList = null;

		SQLiteDatabase mySQLiteDB = DatabaseManager.getInstance().openDatabase();
		Cursor cursor = mySQLiteDB.query(TABLE_OFFERED_OPTIONS, null, null, null, null, null, null);
		try {

			if (cursor != null) {
				offeredOptionsList = new ArrayList<>();
				cursor.moveToFirst();
				for (int i = 0; i < cursor.getCount(); i++) {
					OfferedOptionsModel offeredOptionsModel = new OfferedOptionsModel();
					offeredOptionsModel.setCategoryName(encryptDecrypt
							.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(CATEGORY_NAME))));
					// This list is never filled or attached. The plans come from
					// getTariffPlansByKey on the next line.
					LinkedList offeredOptionsTariffPlans = new LinkedList();
					// KEY is read without decryption because it was stored plain. The nested
					// getTariffPlansByKey opens and closes the database itself while this method's
					// own open is still outstanding.
					offeredOptionsModel.setmOfferedOptionsDataModel(
							getTariffPlansByKey(cursor.getString(cursor.getColumnIndexOrThrow(KEY))));
					offeredOptionsList.add(offeredOptionsModel);
					cursor.moveToNext();
				}

			}

		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
			DatabaseManager.getInstance().closeDatabase();
		}
		return offeredOptionsList;

	}

	/**
	 * Returns the content of the first terms row exactly as stored, with no decryption, because
	 * insertTermsConditions writes it unencrypted. It returns an empty string when the table is
	 * empty or the read fails.
	 */
	public static synchronized String getTermsConditions() {
		String termsConditions = "";

		SQLiteDatabase mySQLiteDB = DatabaseManager.getInstance().openDatabase();
		Cursor cursor = mySQLiteDB.query(TABLE_TERMS_CONDITIONS, null, null, null, null, null, null);
		try {

			if (cursor != null) {
				cursor.moveToFirst();
				if (cursor.getCount() > 0)
					termsConditions = cursor.getString(cursor.getColumnIndexOrThrow(TERMS_CONDITIONS_CONTENT));
			}

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			DatabaseManager.getInstance().closeDatabase();
		}
		return termsConditions;
	}

	/**
	 * Reads every travel row, decrypting four columns into a TravelDataModel. It returns null only
	 * when the cursor is null, and the rows read so far when a column lookup or decryption throws.
	 */
	public static synchronized ArrayList<TravelDataModel> getTravelDataList() {

		ArrayList<TravelDataModel> travelDataList = null;

		SQLiteDatabase mySQLiteDB = DatabaseManager.getInstance().openDatabase();
		Cursor cursor = mySQLiteDB.query(TABLE_TRAVEL_DATA, null, null, null, null, null, null);
		try {
			if (cursor != null) {
				travelDataList = new ArrayList<>();
				cursor.moveToFirst();
				for (int i = 0; i < cursor.getCount(); i++) {
					TravelDataModel offeredOptionsModel = new TravelDataModel();
					offeredOptionsModel.setItemId(new String(encryptDecrypt
							.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(TRAVEL_DATA_ID)))));
					// The title column is what the model calls amount. insertTravelData writes
					// getAmount into the same column.
					offeredOptionsModel.setAmount(new String(
							encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(TRAVEL_TITLE)))));
					offeredOptionsModel.setUnit(new String(
							encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(TRAVEL_UNIT)))));
					offeredOptionsModel.setLabel(new String(
							encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("label")))));
					travelDataList.add(offeredOptionsModel);
					cursor.moveToNext();
				}

			}

		} catch (IllegalArgumentException e) {

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			DatabaseManager.getInstance().closeDatabase();
		}
		return travelDataList;

	}

	/**
	 * Replaces the whole my_options table with the given list. A null list returns without
	 * clearing anything, but an empty list clears the table.
	 */
	public static synchronized void insertMyOptions(ArrayList<TariffPlansOptionsModel> myOptionsArrayList) {
		if (myOptionsArrayList == null) {
			return;
		}

		SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

		// The table is cleared before the product-id filter runs. Rows that the filter skips are
		// therefore gone after this call.
		database.execSQL("DELETE FROM " + TABLE_MY_OPTIONS + ";");

		ContentValues contentValues;
		for (TariffPlansOptionsModel myOptionsModel : myOptionsArrayList) {

			String pref = myOptionsModel.getProductId();

			if (!pref.equalsIgnoreCase("5613") && !pref.equalsIgnoreCase("638")) {
				// Both branches write the same twelve columns in the same way. They differ only in
				// that below API level O, ids "5614" and "639" are skipped.
				if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
					// skipped below Android O
					if (pref.equalsIgnoreCase("5614") || pref.equalsIgnoreCase("639")) {
					} else {
						contentValues = new ContentValues();

						contentValues.put(PRODUCT_NAME, myOptionsModel.getProductName());
						contentValues.put(PRODUCT_LOCALE_NAME, myOptionsModel.getProdLocaleName());
						contentValues.put(PRODUCT_VALUE, myOptionsModel.getProdValue());
						contentValues.put(PRICE, myOptionsModel.getPrice());
						contentValues.put(LONG_DESCRIPTION, myOptionsModel.getLongDescription());
						contentValues.put(SHORT_DESCRIPTION, myOptionsModel.getShortDescription());
						contentValues.put(CATEGORY, myOptionsModel.getCategory());
						contentValues.put(DISPLAY_CATEGORY, myOptionsModel.getDisplayCategory());
						contentValues.put(PRODUCT_ID, myOptionsModel.getProductId());
						contentValues.put(TDC_AVAILABLE, myOptionsModel.getTdcAvailable() ? 1 : 0);
						contentValues.put(DEACTIVATED_ELIGIBILITY, myOptionsModel.getmDeactivateEligibility() ? 1 : 0);
						contentValues.put(MODIFY_ELIGIBILITY, myOptionsModel.getmModifyEligibility() ? 1 : 0);

						// Logs the two eligibility flags, the product id and the category of each
						// row written, at info level.
						Log.i("Quill", "quillquill" + myOptionsModel.getmModifyEligibility()
								+ myOptionsModel.getmDeactivateEligibility() + myOptionsModel.getProductId()
								+ myOptionsModel.getCategory()

						);
						try {
							// Failed encryption leaves the plain values in contentValues, and they
							// are inserted as they are.
							contentValues = encryptDecrypt.encrypt(contentValues);
						} catch (Exception e) {
							e.printStackTrace();
						}
						database.insert(TABLE_MY_OPTIONS, null, contentValues);
					}
				} else {
					contentValues = new ContentValues();
					contentValues.put(PRODUCT_NAME, myOptionsModel.getProductName());
					contentValues.put(PRODUCT_LOCALE_NAME, myOptionsModel.getProdLocaleName());
					contentValues.put(PRODUCT_VALUE, myOptionsModel.getProdValue());
					contentValues.put(PRICE, myOptionsModel.getPrice());
					contentValues.put(LONG_DESCRIPTION, myOptionsModel.getLongDescription());
					contentValues.put(SHORT_DESCRIPTION, myOptionsModel.getShortDescription());
					contentValues.put(CATEGORY, myOptionsModel.getCategory());
					contentValues.put(DISPLAY_CATEGORY, myOptionsModel.getDisplayCategory());
					contentValues.put(PRODUCT_ID, myOptionsModel.getProductId());
					contentValues.put(TDC_AVAILABLE, myOptionsModel.getTdcAvailable() ? 1 : 0);
					contentValues.put(DEACTIVATED_ELIGIBILITY, myOptionsModel.getmDeactivateEligibility() ? 1 : 0);
					contentValues.put(MODIFY_ELIGIBILITY, myOptionsModel.getmModifyEligibility() ? 1 : 0);

					Log.i("Quill", "quillquill" + myOptionsModel.getmModifyEligibility()
							+ myOptionsModel.getmDeactivateEligibility() + myOptionsModel.getProductId()
							+ myOptionsModel.getCategory()

					);
					try {
						contentValues = encryptDecrypt.encrypt(contentValues);
					} catch (Exception e) {
						e.printStackTrace();
					}
					database.insert(TABLE_MY_OPTIONS, null, contentValues);
				}
			}
		}

		DatabaseManager.getInstance().closeDatabase();

	}

	/**
	 * Rewrites offered_options and stores each category's plans in tableData under that category's
	 * toString. A null list returns without changes.
	 */
	public static synchronized void insertOfferedOptions(ArrayList<OfferedOptionsModel> offeredOptionsArrayList,
			boolean dropTable) {
		if (offeredOptionsArrayList == null) {
			return;
		}

		try {
			int incrementalValue = 0;
			SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

			// offered_options is cleared on every call. dropTable only decides whether tableData
			// is cleared.
			database.execSQL("DELETE FROM " + TABLE_OFFERED_OPTIONS + ";");

			for (OfferedOptionsModel offeredOptionsModel : offeredOptionsArrayList) {

				ContentValues contentValues = new ContentValues();
				contentValues.put(CATEGORY_NAME, offeredOptionsModel.getCategoryName());
				try {
					contentValues = encryptDecrypt.encrypt(contentValues);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The model's toString becomes the link key. The same string is passed to
				// insertTariffPlans, so getOfferedOptionsList can later find the plans by reading
				// this column.
				contentValues.put(KEY, offeredOptionsModel.toString());
				database.insert(TABLE_OFFERED_OPTIONS, null, contentValues);

				// only the first category may clear the tariff plan table
				if (incrementalValue == 0) {
					// For example, with three categories and dropTable true, tableData is cleared
					// once before the first category's plans, and the plans of all three
					// categories remain.
					insertTariffPlans(offeredOptionsModel.getOfferedOptionsDataModel(), offeredOptionsModel.toString(),
							dropTable);
					incrementalValue++;
				} else {
					insertTariffPlans(offeredOptionsModel.getOfferedOptionsDataModel(), offeredOptionsModel.toString(),
							false);
				}
			}
			// The whole body runs inside one try. An exception stops at that category, the later
			// categories are not written, and the error is swallowed.
			DatabaseManager.getInstance().closeDatabase();
		} catch (Exception e) {

		}

	}

	/**
	 * Stores the terms text unencrypted, replacing any earlier row. A null content leaves the
	 * table as it is.
	 */
	public static void insertTermsConditions(String content) {

		if (content == null) {
			return;
		}

		SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
		database.execSQL("DELETE FROM " + TABLE_TERMS_CONDITIONS + ";");
		ContentValues contentValues = new ContentValues();
		contentValues.put(TERMS_CONDITIONS_CONTENT, content);
		database.insert(TABLE_TERMS_CONDITIONS, null, contentValues);

		DatabaseManager.getInstance().closeDatabase();

	}

	/**
	 * Replaces the whole travel_data table with the given list, encrypting each row. A null list
	 * returns without clearing, and an empty list leaves the table empty.
	 */
	public static void insertTravelData(ArrayList<TravelDataModel> travelDataArrayList) {

		if (travelDataArrayList == null) {
			return;
		}

		SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

		database.execSQL("DELETE FROM " + TABLE_TRAVEL_DATA + ";");

		ContentValues contentValues;
		for (TravelDataModel travelDataModel : travelDataArrayList) {
			contentValues = new ContentValues();
			contentValues.put(TRAVEL_DATA_ID, travelDataModel.getItemId());
			// The model's amount goes into the title column, which matches the mapping read back
			// in getTravelDataList.
			contentValues.put(TRAVEL_TITLE, travelDataModel.getAmount());
			contentValues.put(TRAVEL_UNIT, travelDataModel.getUnit());
			contentValues.put("label", travelDataModel.getLabel());

			try {
				contentValues = encryptDecrypt.encrypt(contentValues);
			} catch (Exception e) {
				e.printStackTrace();
			}
			database.insert(TABLE_TRAVEL_DATA, null, contentValues);
		}

		DatabaseManager.getInstance().closeDatabase();

	}
}
