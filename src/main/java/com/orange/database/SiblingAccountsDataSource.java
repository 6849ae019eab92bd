/*
 * Saves and reloads sibling account profiles in one SQLite table. insertProfiles clears the table,
 * flattens each profile's two string lists into comma-joined text, encrypts the descriptive fields
 * through the shared cipher and then adds msisdn, bscsId, contactName and isLegacy unencrypted;
 * getSiblingProfiles reverses this by decrypting only those encrypted columns and splitting the
 * joined lists. The two updateContactName overloads rewrite contactName for rows matched on the
 * plain msisdn, which works because that column is never passed to the cipher. Each method opens
 * the database through DatabaseManager and closes it before returning.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.orange.models.SiblingAccountsProfile;
import com.orange.utils.EncryptDecrypt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SiblingAccountsDataSource {
	public static EncryptDecrypt cipher = new EncryptDecrypt();
	public static final String CUSTOMER_TYPE = "customerType";
	public static final String TABLE_SIBLING_ACCOUNT = "SiblingAccounts";

	/**
	 * isLegacy is the only integer column; every other field is text, including the two
	 * comma-joined lists.
	 */
	public static final String SIBLING_PROFILE_CREATE = "CREATE TABLE "
			+ TABLE_SIBLING_ACCOUNT + " (" + "_id" + " integer primary key autoincrement"
			+ " ," + "msisdn" + " VARCHAR" + "," + "bscsId" + " VARCHAR"
			+ "," + "contactName" + " VARCHAR" + "," + CUSTOMER_TYPE
			+ " VARCHAR" + ", " + "tariffPlan" + " VARCHAR" + " ,"
			+ "tariffPlanImage" + " VARCHAR" + "," + "tpAlternateImage"
			+ " VARCHAR" + "," + "tariffFlagList" + " VARCHAR" + ","
			+ "tariffPlanDescription" + " VARCHAR" + "," + "tpDisplayName"
			+ " VARCHAR" + "," + "specializedProfile" + " VARCHAR" + ","
			+ "comercialServices" + " VARCHAR" + "," + "easySwitchId"
			+ " VARCHAR" + "," + "atomicOfferID" + " VARCHAR" + ","
			+ "isLegacy" + " integer)";

	/**
	 * Use this method to insert or update the sibling DB.
	 * 
	 * @param profiles
	 */
	public static synchronized void insertProfiles(
			ArrayList<SiblingAccountsProfile> profiles) {
		SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
		// Clearing happens before the null check, so null clears every stored profile.
		db.execSQL("DELETE FROM " + TABLE_SIBLING_ACCOUNT + ";");
		if (profiles != null) {
			for (SiblingAccountsProfile profile : profiles) {
				ContentValues values = new ContentValues();
				// Null fields become empty strings before encryption.
				values.put(CUSTOMER_TYPE, profile.getCustomerType() != null ? profile.getCustomerType() : "");
				values.put("tariffPlan", profile.getTariffPlan() != null ? profile.getTariffPlan() : "");
				values.put("tpDisplayName", profile.getTpDisplayName() != null ? profile.getTpDisplayName() : "");
				values.put("tariffPlanImage", profile.getTariffPlanImage() != null ? profile.getTariffPlanImage() : "");
				values.put("tpAlternateImage", profile.getTpAlternateImage() != null ? profile.getTpAlternateImage() : "");
				values.put("tariffPlanDescription", profile.getTariffPlanDescription() != null ? profile.getTariffPlanDescription() : "");

				StringBuffer tariffFlagList = new StringBuffer();
				if (profile.getTariffFlagList() != null) {
					List<String> flagLst = profile.getTariffFlagList();
					// Joins without a trailing comma: ["A","B","C"] becomes "A,B,C", and an empty
					// or null list becomes "". Items must not contain commas, since the reader
					// splits on them.
					for (int i = 0; i < profile.getTariffFlagList().size(); i++) {
						if (i == flagLst.size() - 1)
							tariffFlagList.append(flagLst.get(i));
						else
							tariffFlagList.append(flagLst.get(i).concat(","));
					}
				}
				values.put("tariffFlagList", tariffFlagList.toString());

				StringBuffer comercialServicesList = new StringBuffer();
				if (profile.getComercialServicesList() != null) {
					List<String> servicesLst = profile
							.getComercialServicesList();
					for (int i = 0; i < profile.getComercialServicesList()
							.size(); i++) {
						if (i == servicesLst.size() - 1)
							comercialServicesList.append(servicesLst.get(i));
						else
							comercialServicesList.append(servicesLst.get(i)
									.concat(","));
					}
				}
				values.put("comercialServices",
						comercialServicesList.toString());
				values.put("specializedProfile", profile.getSpecializedProfile() != null ? profile.getSpecializedProfile() : "");
				values.put("easySwitchId", profile.getEasySwitchId() != null ? profile.getEasySwitchId() : "");
				values.put("atomicOfferID", profile.getAtomicOfferID() != null ? profile.getAtomicOfferID() : "");
				// Only the values put so far are handed to the cipher.
				try {
					values = cipher.encrypt(values);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Put after encryption so these four stay as plain values; the reader reads them
				// without decrypting, and updateContactName matches on msisdn directly.
				values.put("isLegacy", profile.isLegacy() ? 1 : 0);
				values.put("msisdn", profile.getMsisdn() != null ? profile.getMsisdn() : "");
				values.put("bscsId", profile.getBscsId() != null ? profile.getBscsId() : "");
				values.put("contactName", profile.getContactName() != null ? profile.getContactName() : "");

				db.insert(TABLE_SIBLING_ACCOUNT, null, values);
			}
		}
		DatabaseManager.getInstance().closeDatabase();
	}

	public static synchronized void updateContactName(
			SiblingAccountsProfile profile) {
		SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
		if (profile != null) {
			ContentValues values = new ContentValues();
			// contactName is stored as given, so a null name clears the column; every row with
			// this msisdn is updated, since msisdn has no unique constraint.
			values.put("contactName", profile.getContactName());

			db.update(TABLE_SIBLING_ACCOUNT, values, "msisdn = ?",
					new String[] { profile.getMsisdn() });
		}
		DatabaseManager.getInstance().closeDatabase();
	}

	/**
	 * Used to update the contact name of siblings in sibling DB
	 * 
	 * @param msisdn
	 * @param contactName
	 */
	public static synchronized void updateContactName(
			String msisdn, String contactName) {
		SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
		// If either argument is null nothing is written, but the database is still opened and
		// closed.
		if (msisdn != null && contactName != null) {
			ContentValues values = new ContentValues();
			values.put("contactName", contactName);

			db.update(TABLE_SIBLING_ACCOUNT, values, "msisdn = ?",
					new String[] { msisdn });
		}
		DatabaseManager.getInstance().closeDatabase();
	}

	/**
	 * This method returns list of sibling profiles
	 */
	public static synchronized ArrayList<SiblingAccountsProfile> getSiblingProfiles() {
		SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
		Cursor c = db.query(TABLE_SIBLING_ACCOUNT, null, null, null, null,
				null, null);
		ArrayList<SiblingAccountsProfile> profileList = null;
		try {
			if (c != null) {
				// The list is non-null whenever the cursor is, so an empty table yields an empty
				// list; null comes back only for a null cursor.
				profileList = new ArrayList<SiblingAccountsProfile>();
				c.moveToFirst();
				// The loop counts rows rather than testing moveToNext, reading each row once,
				// starting from the first.
				for (int i = 0; i < c.getCount(); i++) {
					SiblingAccountsProfile profile = new SiblingAccountsProfile();
					// These three plain columns are read as stored, matching how insertProfiles
					// wrote them.
					profile.setMsisdn(c.getString(c
							.getColumnIndexOrThrow("msisdn")));
					profile.setBscsId(c.getString(c
							.getColumnIndexOrThrow("bscsId")));
					profile.setContactName(c.getString(c
							.getColumnIndexOrThrow("contactName")));
					profile.setCustomerType(cipher.decrypt(c.getString(c
							.getColumnIndexOrThrow(CUSTOMER_TYPE))));
					profile.setTariffPlan(cipher.decrypt(c.getString(c
							.getColumnIndexOrThrow("tariffPlan"))));
					profile.setTpDisplayName(cipher.decrypt(c.getString(c
							.getColumnIndexOrThrow("tpDisplayName"))));
					profile.setTariffPlanImage(cipher.decrypt(c.getString(c
							.getColumnIndexOrThrow("tariffPlanImage"))));
					profile.setTpAlternateImage(cipher.decrypt(c.getString(c
							.getColumnIndexOrThrow("tpAlternateImage"))));
					profile.setTariffPlanDescription(cipher.decrypt(c
							.getString(c
									.getColumnIndexOrThrow("tariffPlanDescription"))));
					profile.setSpecializedProfile(cipher.decrypt(c.getString(c
							.getColumnIndexOrThrow("specializedProfile"))));
					profile.setEasySwitchId(cipher.decrypt(c.getString(c
							.getColumnIndexOrThrow("easySwitchId"))));
					profile.setAtomicOfferID(cipher.decrypt(c.getString(c
							.getColumnIndexOrThrow("atomicOfferID"))));
					// isLegacy is parsed from its text and only 1 maps to true; a null value
					// throws NumberFormatException, which ends the loop through the general catch.
					int legacy = Integer.parseInt(c.getString(c
							.getColumnIndexOrThrow("isLegacy")));
					profile.setLegacy(legacy == 1 ? true : false);

					String tariffFlgList = cipher.decrypt(c.getString(c.getColumnIndexOrThrow("tariffFlagList")));
					
					// Splitting reverses the insert's join, so "A,B,C" gives three items. An empty
					// string splits to one empty item, so the list becomes [""]; a string of
					// commas such as "," splits to nothing and the list is set to null.
					if(tariffFlgList != null) {
						String[] tariffFlagArray = tariffFlgList.split(",");
						if (tariffFlagArray != null && tariffFlagArray.length > 0) {
							profile.setTariffFlagList(new ArrayList<>(Arrays.asList(tariffFlagArray)));
						}
						else
						{
							profile.setTariffFlagList(null);
						}
					}
					else
					{
						profile.setTariffFlagList(null);
					}


					String comercialServicesList = cipher.decrypt(c.getString(c.getColumnIndexOrThrow("comercialServices")));
					// Unlike the flag list, empty text here gives a null list instead of [""].
					if (!TextUtils.isEmpty(comercialServicesList)) {
						String[] comercialServicesArray = comercialServicesList.split(",");
						if (comercialServicesArray != null && comercialServicesArray.length > 0) {
							profile.setComercialServicesList(new ArrayList<>(
									Arrays.asList(comercialServicesArray)));
						} else {
							profile.setComercialServicesList(null);
						}
					} else {
						profile.setComercialServicesList(null);
					}
					profileList.add(profile);
					c.moveToNext();
				}
			}
		} catch (IllegalArgumentException e) {
			// the profiles read so far are returned
		} catch (Exception e) {
			// the profiles read so far are returned
		} finally {
			if (c != null)
				c.close();
			DatabaseManager.getInstance().closeDatabase();
		}
		return profileList;
	}

	/**
	 * Use this method to clear the sibling account details.
	 */
	public static void deleteSiblingAccountDetails() {
		SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
		// Empties the table without touching its schema, so later inserts need no recreate.
		db.execSQL("DELETE FROM " + TABLE_SIBLING_ACCOUNT + ";");
		DatabaseManager.getInstance().closeDatabase();
	}

}
