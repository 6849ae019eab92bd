/*
 * Caches promotions in a SQLite table. Each column is encrypted except functional_flow_action,
 * which stays plain so it can serve as a lookup key. insertPromotions replaces the whole table,
 * and getPromotionList decrypts every row into models. getPromotionModel looks up a single
 * promotion by its plain functional flow action. All three methods are static synchronized and
 * pair openDatabase with closeDatabase.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.orange.models.PromotionsModel;
import com.orange.utils.EncryptDecrypt;

import java.util.ArrayList;

public class PromotionsDataSource {

	public static EncryptDecrypt encryptor = new EncryptDecrypt();

	public static final String logTag = PromotionsDataSource.class
			.getSimpleName();

	// table name
	public static final String TABLE_PROMOTION = "Promotions";

	// columns of the table
	public static final String _ID = "_id";
	public static final String NAME = "name";
	public static final String URL = "url";
	public static final String IMAGE = "image";
	public static final String DISPLAY_TYPE = "display_type";
	public static final String DISCOVERY_ACTION = "discovery_action";
	public static final String FUNCTIONAL_FLOW_ACTION = "functional_flow_action";
	public static final String DESCRIPTION = "description";

	/**
	 * The schema has only VARCHAR columns apart from the autoincrement _id. display_type and the
	 * action names are stored as text.
	 */
	public static final String PROMOTION_TABLE_CREATE = "CREATE TABLE "
			+ TABLE_PROMOTION + " (" + " " + _ID + " "
			+ "integer primary key autoincrement ," + NAME + " " + "VARCHAR "
			+ ", " + URL + " " + "VARCHAR" + ", " + IMAGE + " " + "VARCHAR "
			+ ", " + DISPLAY_TYPE + " " + "VARCHAR" + ", " + DISCOVERY_ACTION
			+ " " + "VARCHAR " + ", " + FUNCTIONAL_FLOW_ACTION + " "
			+ "VARCHAR" + ", " + DESCRIPTION + " " + "VARCHAR" + ");";

	/**
	 * Insert TABLE_PROMOTION values to DB
	 */
	public static synchronized void insertPromotions(
			ArrayList<PromotionsModel> promotionsList) {
		// The delete runs before the null check, so passing null empties the table and inserts
		// nothing.
		SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
		database.execSQL("DELETE FROM " + TABLE_PROMOTION + ";");
		if (promotionsList != null) {
			for (PromotionsModel model : promotionsList) {
				ContentValues values = new ContentValues();
				values.put(NAME, model.getName());
				values.put(URL, model.getUrl());
				values.put(DESCRIPTION, model.getDescription());
				values.put(IMAGE, model.getImage());
				values.put(DISPLAY_TYPE, model.getDisplayType());
				values.put(DISCOVERY_ACTION, model.getDiscoveryAction());
				// A failing encrypt is swallowed and the plain values are inserted.
				// functional_flow_action has to be added after this call; otherwise it would be
				// encrypted and the equality lookup in getPromotionModel would not match the plain
				// key a caller passes.
				try {
					values = encryptor.encrypt(values);
				} catch (Exception e) {
				}
				// stored unencrypted so it can be used in lookups
				values.put(FUNCTIONAL_FLOW_ACTION,
						model.getFunctionalFlowAction());

				database.insert(TABLE_PROMOTION, null, values);
			}
		}
		DatabaseManager.getInstance().closeDatabase();
	}

	/**
	 * Get Promotions List
	 * 
	 * @return List of promotions
	 */
	public static synchronized ArrayList<PromotionsModel> getPromotionList() {
		SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
		Cursor cursor = database.query(TABLE_PROMOTION, null, null, null, null,
				null, null);
		// Stays null only if the query returns no cursor; an empty table yields an empty list.
		ArrayList<PromotionsModel> model = null;
		try {
			if (cursor != null) {
				model = new ArrayList<PromotionsModel>();
				// moveToFirst() moves to first row.
				cursor.moveToFirst();
				// The loop is bounded by getCount, so exactly that many rows are read, or none on
				// an empty table.
				for (int i = 0; i < cursor.getCount(); i++) {
					PromotionsModel promotionModel = new PromotionsModel();
					promotionModel
							.setName(encryptor.decrypt(cursor.getString(cursor
									.getColumnIndexOrThrow(NAME))));
					promotionModel
							.setUrl(encryptor.decrypt(cursor.getString(cursor
									.getColumnIndexOrThrow(URL))));

					promotionModel.setImage(encryptor.decrypt(cursor
							.getString(cursor.getColumnIndexOrThrow(IMAGE))));

					promotionModel
							.setDiscoveryAction(encryptor.decrypt(cursor
									.getString(cursor
											.getColumnIndexOrThrow(DISCOVERY_ACTION))));
					promotionModel.setDisplayType(encryptor.decrypt(cursor
							.getString(cursor
									.getColumnIndexOrThrow(DISPLAY_TYPE))));
					// Read without decrypt, because it was inserted in plain form.
					promotionModel.setFunctionalFlowAction(cursor
							.getString(cursor
									.getColumnIndexOrThrow(FUNCTIONAL_FLOW_ACTION)));
					promotionModel
							.setDescription(encryptor.decrypt(cursor
									.getString(cursor
											.getColumnIndexOrThrow(DESCRIPTION))));

					model.add(promotionModel);
					// move to next row.
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
			DatabaseManager.getInstance().closeDatabase();
		}

		// If any decrypt throws, the empty catch lets this return the promotions built before the
		// failing row.
		return model;
	}

	/**
	 * Get a promotion model.
	 */
	public static synchronized PromotionsModel getPromotionModel(
			String functionalFlowAction) throws Exception {
		// openDatabase and query run outside the try, so their exceptions reach the caller.
		// Failures while reading columns are swallowed.
		PromotionsModel model = null;

		// A null or empty key returns null without opening the database.
		if (!TextUtils.isEmpty(functionalFlowAction)) {
			SQLiteDatabase database = DatabaseManager.getInstance()
					.openDatabase();

			// The key is bound as a parameter and compared against the plain column.
			Cursor cursor = database.query(TABLE_PROMOTION, null,
					" functional_flow_action = ?",
					new String[] { functionalFlowAction }, null, null, null);

			try {
				if (cursor != null) {
					// When several rows share the key, only the first returned row is used.
					if (cursor.getCount() > 0) {
						// moveToFirst() moves to first row.
						cursor.moveToFirst();
						// The model exists before any decrypt runs, so a failure partway returns a
						// partly filled model instead of null.
						model = new PromotionsModel();
						model.setName(encryptor.decrypt(cursor.getString(cursor
								.getColumnIndexOrThrow(NAME))));
						model.setUrl(encryptor.decrypt(cursor.getString(cursor
								.getColumnIndexOrThrow(URL))));
						model.setImage(encryptor.decrypt(cursor.getString(cursor
								.getColumnIndexOrThrow(IMAGE))));
						model.setDiscoveryAction(encryptor.decrypt(cursor
								.getString(cursor
										.getColumnIndexOrThrow(DISCOVERY_ACTION))));
						model.setDisplayType(encryptor.decrypt(cursor
								.getString(cursor
										.getColumnIndexOrThrow(DISPLAY_TYPE))));
						model.setFunctionalFlowAction(cursor.getString(cursor
								.getColumnIndexOrThrow(FUNCTIONAL_FLOW_ACTION)));
						model.setDescription(encryptor.decrypt(cursor
								.getString(cursor
										.getColumnIndexOrThrow(DESCRIPTION))));
					}
				}
			} catch (Exception e) {
			} finally {
				if (cursor != null)
					cursor.close();
				DatabaseManager.getInstance().closeDatabase();
			}

		}

		return model;
	}
}
