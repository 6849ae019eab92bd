/*
 * Writes one reward per call into allrewards and passes its offers on to OfferModelDataSource.
 * AllPresentsDataSource reads rewards back through these column constants, matching on
 * PRESENTS_ID. cursorToString renders any cursor as plain text for inspection.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orange.models.AllRewardsModel;
import com.orange.utils.EncryptDecrypt;

public class AllRewardsDataSource {

	public final static String TABLE_ALLREWARDS = "allrewards";

	public static final String CONTENT = "content";

	public static final String REWARDS_DESCRIPTION = "rewardsDescription";

	public static final String END_DATE = "enddate";

	public static final String NAME = "name";

	public static final String REWARD_ID = "rewardId";

	public static final String STATUS = "status";

	public static final String START_DATE = "startdate";
	
	public static final String PRESENTS_ID = "presentsId";

	public static String tableHeader = String.format("Table %s:\n",
			TABLE_ALLREWARDS);
	public static EncryptDecrypt encryptor = new EncryptDecrypt();

	/**
	 * PRESENTS_ID is the column AllPresentsDataSource queries when attaching a reward to a
	 * present.
	 */
	public static final String ALLREWARDS_CREATE = "CREATE TABLE "
			+ TABLE_ALLREWARDS + " (_id integer primary key autoincrement ,"+PRESENTS_ID+" VARCHAR,"+CONTENT + " VARCHAR,"
			+ REWARDS_DESCRIPTION + " VARCHAR," + END_DATE + " VARCHAR," + NAME
			+ " VARCHAR," + REWARD_ID + " INTEGER," + STATUS + " VARCHAR,"
			+ START_DATE + " VARCHAR);";

	/**
	 * When shouldClearTables is true, allrewards is emptied first, and the same flag goes to
	 * insertOffersData so the offers table follows the same rule. rewardModel and its offer model
	 * are dereferenced without null checks.
	 */
	public synchronized static void insertAllRewardsData(
			AllRewardsModel rewardModel, String presentsId, boolean shouldClearTables) {

		SQLiteDatabase database = DatabaseManager.getInstance()
				.openDatabase();

		if (shouldClearTables) {
			database.execSQL("DELETE FROM " + TABLE_ALLREWARDS + ";");
		}

		ContentValues values = new ContentValues();

		values.put(CONTENT, rewardModel.getmContent());
		values.put(REWARDS_DESCRIPTION, rewardModel.getDescription());
		values.put(END_DATE, rewardModel.getEnddate());
		values.put(NAME, rewardModel.getName());
		values.put(REWARD_ID, rewardModel.getRewardId());
		values.put(STATUS, rewardModel.getStatus());
		values.put(START_DATE, rewardModel.getStartDate());

		try {
			values = encryptor.encrypt(values);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// the presents id is stored in plain text, and only when it cannot be decrypted
		try {
			encryptor.decrypt(presentsId);
		} catch (Exception e) {
			e.printStackTrace();
			// When decrypt does not throw, PRESENTS_ID is never put, so that row's presentsId
			// column is stored as NULL.
			values.put(PRESENTS_ID, presentsId);
		}
		
		database.insert(TABLE_ALLREWARDS, null, values);

		// Offers are written under the reward id as given, before this method closes its database
		// open.
		OfferModelDataSource.insertOffersData(rewardModel.getAllOfferModel()
				.getmOfferModel(), rewardModel.getRewardId(),shouldClearTables);

		DatabaseManager.getInstance().closeDatabase();
	}

	/**
	 * Builds a header line of column names, then one line per row, with each cell followed by " ][
	 * ". For example, columns a and b with one row holding 1 and 2 give "a ][ b ][ \n1 ][ 2 ][
	 * \n". An empty cursor returns "". The cursor is left open and positioned after the last row.
	 */
	public static String cursorToString(Cursor cursor) {

		String result = "";
		String seperator = " ][ ";
		try {
			if (cursor.moveToFirst()) {

				String[] columnNames = cursor.getColumnNames();

				for (String name : columnNames)
					result += String.format("%s" + seperator, name);
				result += "\n";

				// Append data
				do {
					for (String name : columnNames) {
						result += String.format(
								"%s" + seperator,
								cursor.getString(cursor
										.getColumnIndexOrThrow(name)));
					}
					result += "\n";

				} while (cursor.moveToNext());
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (Exception e) {

		}
		return result;
	}

}
