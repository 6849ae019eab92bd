/*
 * Caches campaign presents in SQLite and rebuilds them with their reward and offers. Every value
 * goes through the shared EncryptDecrypt: encrypt before insert, decrypt on read.
 * insertAllPrsentsData empties allpresents, writes one row per model and passes each model's
 * reward to AllRewardsDataSource, which in turn stores the offers. getAllPresentsData reads the
 * rows back, then calls loadRewardByPresentsId, which calls loadOffersByRewardId, matching on
 * campaign id and then on reward id. The calls are nested, so each method pairs its own
 * DatabaseManager open and close while the caller's open is still outstanding.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orange.models.AllPresentsModel;
import com.orange.models.AllRewardsModel;
import com.orange.models.OfferModel;
import com.orange.utils.EncryptDecrypt;

import java.util.ArrayList;
import java.util.LinkedList;

public class AllPresentsDataSource {

	public final static String TABLE_ALLPRESENTS = "allpresents";
	/**
	 * One encryptor shared by every method of this class, for both writing and reading.
	 */
	public static EncryptDecrypt encryptor = new EncryptDecrypt();

	/**
	 * These column names must match the keys put in insertAllPrsentsData and read in
	 * getAllPresentsData, because getColumnIndexOrThrow fails on any mismatch.
	 */
	public static final String ALLPRESENTS_CREATE = "CREATE TABLE "
			+ TABLE_ALLPRESENTS
			+ " (_id integer primary key autoincrement ,campaignId INTEGER,"
			+ "allPresentsDescription VARCHAR,enddate VARCHAR,name VARCHAR,title VARCHAR,startdate VARCHAR);";

	/**
	 * Replaces every present row with mPresentsList. shouldClearTables is forwarded only with the
	 * first present, so the reward and offer tables are cleared at most once per call. For
	 * example, three presents with true clear the rewards at the first insert, and the second and
	 * third pass false and append. A null or empty list still empties allpresents but leaves the
	 * rewards untouched.
	 */
	public synchronized static void insertAllPrsentsData(
			ArrayList<AllPresentsModel> mPresentsList,boolean shouldClearTables) {

		SQLiteDatabase database = DatabaseManager.getInstance()
				.openDatabase();
		// Runs before the null check, so a null list also leaves the table empty.
		database.execSQL("DELETE FROM " + TABLE_ALLPRESENTS + ";");

		if (mPresentsList != null) {
			boolean firstOnly = true;
			for (AllPresentsModel presentsModel : mPresentsList) {

				// Null text fields become "" before encryption; campaignId is put as returned by
				// the model.
				ContentValues values = new ContentValues();
				values.put("campaignId", presentsModel.getCampaignId());
				values.put("allPresentsDescription",
						presentsModel.getDescription() == null ? ""
								: presentsModel.getDescription());
				values.put("enddate",
						presentsModel.getEnddate() == null ? "" : presentsModel
								.getEnddate());
				values.put("name",
						presentsModel.getName() == null ? "" : presentsModel
								.getName());
				values.put("startdate",
						presentsModel.getStartdate() == null ? ""
								: presentsModel.getStartdate());
				values.put("title",
						presentsModel.getTitle() == null ? "" : presentsModel
								.getTitle());

				// If encrypt throws, the assignment is skipped and the row is inserted with the
				// values as built above.
				try {
					values = encryptor.encrypt(values);
				} catch (Exception e) {
					e.printStackTrace();
				}
				database.insert(TABLE_ALLPRESENTS, null, values);
				// Only the first present may clear the reward table; clearing on later presents
				// would delete the rewards just written for earlier ones.
				if (firstOnly) {
					firstOnly = false;
					AllRewardsDataSource.insertAllRewardsData(
							presentsModel.getAllRewardModel(),
							presentsModel.getCampaignId(),shouldClearTables);

				} else {
					AllRewardsDataSource.insertAllRewardsData(
							presentsModel.getAllRewardModel(),
							presentsModel.getCampaignId(),false);
				}

			}

		}
		DatabaseManager.getInstance().closeDatabase();
	}

	/**
	 * Returns one model per stored row, in query order, each with its reward attached. An empty
	 * table gives an empty list, never null.
	 */
	public synchronized static ArrayList<AllPresentsModel> getAllPresentsData() {

		SQLiteDatabase database = DatabaseManager.getInstance()
				.openDatabase();
		ArrayList<AllPresentsModel> list = new ArrayList<AllPresentsModel>();
		Cursor cursor = database.query(TABLE_ALLPRESENTS, null, null, null,
				null, null, null);

		try {
			// With no rows the whole read is skipped, so moveToFirst is never called on an empty
			// cursor.
			if (cursor.getCount() > 0) {

				cursor.moveToFirst();
				// The loop is bounded by getCount and advances with moveToNext at the end of each
				// pass.
				for (int index = 0; index < cursor.getCount(); index++) {

					AllPresentsModel model = new AllPresentsModel();
					model.setCampaignId((new String(encryptor.decrypt(cursor
							.getString(cursor.getColumnIndexOrThrow("campaignId"))))));
					model.setDescription((new String(encryptor.decrypt(cursor
							.getString(cursor.getColumnIndexOrThrow("allPresentsDescription"))))));

					model.setmEnddate((new String(encryptor.decrypt(cursor
							.getString(cursor.getColumnIndexOrThrow("enddate"))))));
					model.setName((new String(encryptor.decrypt(cursor
							.getString(cursor.getColumnIndexOrThrow("name"))))));
					model.setStartdate((new String(encryptor.decrypt(cursor
							.getString(cursor.getColumnIndexOrThrow("startdate"))))));
					model.setTitle((new String(encryptor.decrypt(cursor
							.getString(cursor.getColumnIndexOrThrow("title"))))));
					// The reward is looked up with the decrypted campaign id against the
					// presentsId column, which opens the database again while this cursor is still
					// open.
					model.setmAllRewardModel(loadRewardByPresentsId(model
							.getCampaignId()));

					list.add(model);
					cursor.moveToNext();
				}
			}
		} catch (IllegalArgumentException e) {
			// a missing column ends the read; the rows read so far are returned
		} catch (Exception e) {
		} finally {
			// Runs on every path, including after a caught exception, so the cursor and this
			// method's database open are always released.
			if (cursor != null) {
				cursor.close();
			}
			DatabaseManager.getInstance().closeDatabase();
		}
		return list;
	}

	/**
	 * Fills one AllRewardsModel from the first allrewards row whose presentsId equals presentsId;
	 * further matches are ignored. When nothing matches, moveToFirst leaves the cursor before the
	 * first row, so the first getString throws. The catch below then leaves the model empty, and
	 * it is still returned rather than null.
	 */
	public static AllRewardsModel loadRewardByPresentsId(String presentsId) {

		SQLiteDatabase mSqlDatabaseObj = DatabaseManager.getInstance()
				.openDatabase();

		AllRewardsModel rewardModel = new AllRewardsModel();
		// The id is bound through the ? placeholder rather than concatenated into the SQL.
		Cursor cursor = mSqlDatabaseObj.rawQuery("SELECT * FROM "
				+ AllRewardsDataSource.TABLE_ALLREWARDS
				+ " where "+AllRewardsDataSource.PRESENTS_ID+" = ? ",
				new String[] { presentsId });
		try {
			if (cursor != null) {
				cursor.moveToFirst();
				rewardModel.setDescription((encryptor.decrypt(cursor
						.getString(cursor.getColumnIndexOrThrow(AllRewardsDataSource.REWARDS_DESCRIPTION)))));
				rewardModel
						.setRewardId((encryptor.decrypt(cursor.getString(cursor
								.getColumnIndexOrThrow(AllRewardsDataSource.REWARD_ID)))));
				rewardModel
						.setmEnddate((encryptor.decrypt(cursor.getString(cursor
								.getColumnIndexOrThrow(AllRewardsDataSource.END_DATE)))));
				rewardModel
						.setmName((encryptor.decrypt(cursor.getString(cursor
								.getColumnIndexOrThrow(AllRewardsDataSource.NAME)))));
				rewardModel
						.setStartDate((encryptor.decrypt(cursor.getString(cursor
								.getColumnIndexOrThrow(AllRewardsDataSource.START_DATE)))));
				rewardModel
						.setStatus((encryptor.decrypt(cursor.getString(cursor
								.getColumnIndexOrThrow(AllRewardsDataSource.STATUS)))));
				rewardModel
						.setContent((encryptor.decrypt(cursor.getString(cursor
								.getColumnIndexOrThrow(AllRewardsDataSource.CONTENT)))));
				// Offers are looked up with the reward id just decrypted from this row.
				rewardModel.setofferList(loadOffersByRewardId(rewardModel
						.getRewardId()));
			}
		} catch (IllegalArgumentException e) {
			// a missing column leaves the model partly filled
		} catch (Exception e) {
			// Failures other than a missing column, such as reading from an unpositioned cursor,
			// are printed and leave the fields set so far.
			System.out.println("exception:" + e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			DatabaseManager.getInstance().closeDatabase();
		}
		return rewardModel;
	}

	/**
	 * Collects every offers row whose rewardId equals mRewardId into a raw LinkedList of
	 * OfferModel, each column decrypted. Column names are literals here. No match gives an empty
	 * list.
	 */
	public static LinkedList loadOffersByRewardId(String mRewardId) {

		SQLiteDatabase mSqlDatabaseObj = DatabaseManager.getInstance()
				.openDatabase();

		LinkedList offerList = new LinkedList<>();
		Cursor cursor = mSqlDatabaseObj.rawQuery("SELECT * FROM offers where rewardId = ? ",
				new String[] { mRewardId });
		try {
			if (cursor != null) {
				cursor.moveToFirst();
				// With zero rows, getCount is 0 and the loop body never runs, even though
				// moveToFirst returned false.
				for (int index = 0; index < cursor.getCount(); index++) {
					OfferModel model = new OfferModel();
					model.setAccepteddate((encryptor.decrypt(cursor
							.getString(cursor
									.getColumnIndexOrThrow("accepteddate")))));
					model.setContent((encryptor.decrypt(cursor.getString(cursor
							.getColumnIndexOrThrow("content")))));
					model.setEnddate((encryptor.decrypt(cursor.getString(cursor
							.getColumnIndexOrThrow("enddate")))));
					model.setName((encryptor.decrypt(cursor.getString(cursor
							.getColumnIndexOrThrow("name")))));
					model.setOfferDescription((encryptor.decrypt(cursor
							.getString(cursor
									.getColumnIndexOrThrow("offerDescription")))));
					model.setOfferId((encryptor.decrypt(cursor.getString(cursor
							.getColumnIndexOrThrow("offerId")))));
					model.setStartdate((encryptor.decrypt(cursor
							.getString(cursor
									.getColumnIndexOrThrow("startdate")))));
					model.setTandc((encryptor.decrypt(cursor.getString(cursor
							.getColumnIndexOrThrow("tandc")))));
					model.setType((encryptor.decrypt(cursor.getString(cursor
							.getColumnIndexOrThrow("type")))));
					model.setVoucher((encryptor.decrypt(cursor.getString(cursor
							.getColumnIndexOrThrow("voucher")))));

					offerList.add(model);
					cursor.moveToNext();

				}
			}
		} catch (Exception e) {
			// the offers read so far are returned
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			DatabaseManager.getInstance().closeDatabase();
		}

		return offerList;

	}

	/**
	 * Empties all three tables together: presents, rewards and offers.
	 */
	public static void deleteAllPresentsData() {

		SQLiteDatabase database = DatabaseManager.getInstance()
				.openDatabase();
		database.execSQL("DELETE FROM " + TABLE_ALLPRESENTS + ";");
		database.execSQL("DELETE FROM " + AllRewardsDataSource.TABLE_ALLREWARDS
				+ ";");
		database.execSQL("DELETE FROM offers;");
		DatabaseManager.getInstance().closeDatabase();
	}

}
