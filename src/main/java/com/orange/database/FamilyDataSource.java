/*
 * Stores one family record in its own table: the member count is encrypted and the family id is
 * kept plain. On insert, it passes the member numbers to FamilyMembersDataSource so their contact
 * rows are written as well. insertFamilyMembersData rewrites both tables, getFamilyData reads the
 * record back, and deleteFamilyData clears both tables. The _ID and FAMILY_ID column names are
 * borrowed from FamilyMembersDataSource.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orange.models.FamilyMemberDetails;
import com.orange.utils.EncryptDecrypt;

import java.util.ArrayList;

public class FamilyDataSource {

	// Database table
	public static final String TABLE_FAMILY_DATA = "FamilyData";

	// Database creation SQL statement
	public static final String FAMILY_DATA_CREATE = "CREATE TABLE " + TABLE_FAMILY_DATA + " (" + FamilyMembersDataSource._ID + " integer primary key autoincrement" + " ,"
			+ "familyMembersCount" + " VARCHAR," + FamilyMembersDataSource.FAMILY_ID + " VARCHAR)";

	public static EncryptDecrypt encryptor = new EncryptDecrypt();


    /**
     * Deletes the existing row first, so the table holds at most the one record passed in; a null
     * argument only clears it.
     */
    public static synchronized void insertFamilyMembersData(FamilyMemberDetails familyMembers) {

		SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
		database.execSQL("DELETE FROM " + TABLE_FAMILY_DATA + ";");
		if (familyMembers != null) {

			ContentValues updateValues = new ContentValues();
			updateValues.put("familyMembersCount", familyMembers.getFamilyMembersCount() == null ? "" : familyMembers.getFamilyMembersCount());
			try {
				updateValues = encryptor.encrypt(updateValues);
				// The family id is added after encryption and stays plain; if encrypt throws, the
				// row is inserted with an unencrypted count and no family id.
				updateValues.put(FamilyMembersDataSource.FAMILY_ID, familyMembers.getFamilyId() == null ? "" : familyMembers.getFamilyId());
			} catch (Exception e) {
				e.printStackTrace();
			}

			database.insert(TABLE_FAMILY_DATA, null, updateValues);

			// The member numbers are cast to ArrayList and written as contact rows; that call
			// opens and closes the database itself inside this method's own open/close pair.
			FamilyMembersDataSource.insertFamilyMembersContactData((ArrayList<String>) familyMembers.getFamilyMembers().getMsisdns(), familyMembers.getFamilyId());

		}
		DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Returns null only when the cursor is null. An empty table yields a FamilyMemberDetails with
     * nothing set, and with several rows the last one's values win.
     */
    public static synchronized FamilyMemberDetails getFamilyData() {

		FamilyMemberDetails familyMembers = null;
		Cursor c = null;

		c = DatabaseManager.getInstance().openDatabase().query(TABLE_FAMILY_DATA, null, null, null, null, null, null);

		try {
			if (c != null) {
				familyMembers = new FamilyMemberDetails();
				for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
					familyMembers.setFamilyId(new String(c.getString(c.getColumnIndexOrThrow(FamilyMembersDataSource.FAMILY_ID))));
					familyMembers.setFamilyMembersCount(new String(encryptor.decrypt(c.getString(c.getColumnIndexOrThrow("familyMembersCount")))));
				}
			}
		} catch (IllegalArgumentException e) {
            return familyMembers;
        } catch (Exception e) {
            return familyMembers;
        } finally {
            if (c != null)
                c.close();
            DatabaseManager.getInstance().closeDatabase();
        }
        return familyMembers;
    }

    public static void deleteFamilyData() {
        SQLiteDatabase database = DatabaseManager.getInstance()
                .openDatabase();
        database.execSQL("DELETE FROM " + TABLE_FAMILY_DATA + ";");
        // Also clears the contacts table, so family and contact rows are removed together.
        database.execSQL("DELETE FROM " + FamilyMembersDataSource.TABLE_CONTACTS + ";");
        DatabaseManager.getInstance().closeDatabase();
    }
}
