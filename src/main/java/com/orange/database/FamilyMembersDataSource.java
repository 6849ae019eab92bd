/*
 * Keeps family member contacts in a table. The contact name and contact id are encrypted; the
 * phone number and family id are stored plain. Inserts write rows from a list of numbers, updates
 * fill in name and contact id for one number, and the readers return models, display names or a
 * single name. The lookups by number and by family id work only because those two columns stay
 * unencrypted. Each method opens the database through DatabaseManager and calls closeDatabase
 * before returning normally.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.orange.models.FamilyMemContactModel;
import com.orange.utils.EncryptDecrypt;
import com.orange.utils.MUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Database class to handle the operations on the family members contacts table
 * 
 */

public class FamilyMembersDataSource {

	/**
	 * FamilyDataSource.deleteFamilyData also clears this table by name.
	 */
	public static final String TABLE_CONTACTS = "FamilyMembersContacts";

	// database columns
	public static final String _ID = "_id";
	public static final String CONTACT_ID = "contactId";
	public static final String CONTACT_NUMBER = "contactNumber";
	public static final String CONTACT_NAME = "contactName";
	public static final String FAMILY_ID = "familyId";
	/**
	 * A separate instance from the encryptors in the other data sources.
	 */
	public static EncryptDecrypt encryptor = new EncryptDecrypt();

	// Database creation SQL statement
	public static final String FAMILY_CONTACT_CREATE = "CREATE TABLE " + TABLE_CONTACTS + " (" + _ID + " integer primary key autoincrement" + " ," + FAMILY_ID
			+ " VARCHAR," + CONTACT_ID + " VARCHAR," + CONTACT_NUMBER + " VARCHAR," + CONTACT_NAME + " VARCHAR" + ");";

    /**
     * Existing rows are cleared only when familyId is non-null; otherwise the new rows are added
     * beside the old ones. familyMembers must be non-null because the loop dereferences it.
     */
    public static synchronized void insertFamilyMembersContactData(List<String> familyMembers, String familyId) {

		SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
		if (familyId != null) {
			database.execSQL("DELETE FROM " + TABLE_CONTACTS + ";");
		}
		for (String msisdn : familyMembers) {
			ContentValues updateValues = new ContentValues();
			// The model has only its number set, so the name and contact id stored here come from
			// an otherwise empty model; updateFamilyContact later fills them by matching on that
			// number.
			FamilyMemContactModel familyMemContactModel = new FamilyMemContactModel();
			familyMemContactModel.setDisplayNumber(msisdn);
			updateValues.put(FamilyMembersDataSource.CONTACT_NAME, familyMemContactModel.getDisplayName() == null ? "" : familyMemContactModel.getDisplayName());
			updateValues.put(FamilyMembersDataSource.CONTACT_ID, familyMemContactModel.getContactId() == null ? "" : familyMemContactModel.getContactId());

			try {
				updateValues = encryptor.encrypt(updateValues);
				// Family id and number are added after encryption so they stay plain for the WHERE
				// clauses in getFamilyContacts and getContactName.
				updateValues.put(FamilyMembersDataSource.FAMILY_ID, familyId);
				updateValues.put(FamilyMembersDataSource.CONTACT_NUMBER, familyMemContactModel.getDisplayNumber() == null ? "" : familyMemContactModel.getDisplayNumber());
			} catch (Exception e) {
				e.printStackTrace();
			}
			database.insert(FamilyMembersDataSource.TABLE_CONTACTS, null, updateValues);
		}
		DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Writes the name and contact id onto every row whose number equals the model's display
     * number; zero rows change when none match. A null model only opens and closes the database.
     */
    public static synchronized void updateFamilyContact(FamilyMemContactModel familyMember) {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        if (familyMember != null) {
            ContentValues updateValues = new ContentValues();
            // Unlike the contact id, the name is stored without mapping null to an empty string.
            updateValues.put(FamilyMembersDataSource.CONTACT_NAME, familyMember.getDisplayName());
            updateValues.put(FamilyMembersDataSource.CONTACT_ID,
                    (familyMember.getContactId() == null ? "" : familyMember.getContactId()));
            try {
                updateValues = encryptor.encrypt(updateValues);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The number is compared as stored plain text, so it must be formatted exactly as it
            // was inserted.
            database.update(FamilyMembersDataSource.TABLE_CONTACTS, updateValues, FamilyMembersDataSource.CONTACT_NUMBER + " = ?",
                    new String[]{familyMember.getDisplayNumber()});
        }
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Returns the contacts of one family. A null familyId gives an empty list without any query.
     */
    public static ArrayList<FamilyMemContactModel> getFamilyContacts(String familyId) {
        Cursor cursor = null;
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        ArrayList<FamilyMemContactModel> familyMemContacts = new ArrayList<FamilyMemContactModel>();
        if (familyId == null)
            return familyMemContacts;
        cursor = database.rawQuery("SELECT * FROM " + TABLE_CONTACTS + " where " + FamilyMembersDataSource.FAMILY_ID + " = ? ", new String[]{familyId});
        try {
            if (cursor != null) {
                cursor.moveToFirst();
                // With no matching rows getCount is 0, so the loop never reads from the cursor
                // even though moveToFirst found nothing.
                for (int i = 0; i < cursor.getCount(); i++) {

                    FamilyMemContactModel models = new FamilyMemContactModel();
                    models.setDisplayNumber(cursor.getString(cursor.getColumnIndexOrThrow(CONTACT_NUMBER)));
                    models.setDisplayName(encryptor.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(CONTACT_NAME))));
                    models.setContactId(encryptor.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(CONTACT_ID))));

                    familyMemContacts.add(models);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // A failure partway returns the contacts decoded before it.
            return familyMemContacts;
        } finally {
            if (cursor != null)
                cursor.close();
            DatabaseManager.getInstance().closeDatabase();
        }
        return familyMemContacts;
    }

    /**
     * Returns one display string per stored contact, across all families. When the decrypted name
     * is empty, the formatted number stands in; for example, a row with no name shows
     * MUtility.formatNumber of its stored number.
     */
    public static ArrayList<String> getFamilyContactNames() {
        Cursor cursor = null;
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        ArrayList<String> familyMemContactNames = new ArrayList<String>();
        cursor = database.rawQuery("select * from " + TABLE_CONTACTS, null);
        try {
            if (cursor != null) {
                cursor.moveToFirst();
                for (int i = 0; i < cursor.getCount(); i++) {
                    String name = encryptor.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(CONTACT_NAME)));
                    if (TextUtils.isEmpty(name))
                        name = MUtility.formatNumber(cursor.getString(cursor.getColumnIndexOrThrow(CONTACT_NUMBER)));
                    familyMemContactNames.add(name);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            return familyMemContactNames;
        } finally {
            if (cursor != null)
                cursor.close();
            DatabaseManager.getInstance().closeDatabase();
        }
        return familyMemContactNames;
    }

    /**
     * Returns "" for a null number or when no row matches. If several rows share the number, the
     * last row's name is returned.
     */
    public static String getContactName(String contactNumber) {
        Cursor cursor = null;
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        String name = "";
        if (contactNumber == null)
            return name;
        cursor = database.rawQuery("SELECT * FROM " + TABLE_CONTACTS
                + " where " + CONTACT_NUMBER + " = ? ", new String[]{contactNumber});
        try {
            if (cursor != null) {
                cursor.moveToFirst();
                for (int i = 0; i < cursor.getCount(); i++) {
                    name = encryptor.decrypt(cursor.getString(cursor
                            .getColumnIndexOrThrow(CONTACT_NAME)));
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            return name;
        } finally {
            if (cursor != null)
                cursor.close();
            DatabaseManager.getInstance().closeDatabase();
        }
        return name;
    }

    /**
     * Unlike the overload above, this returns every contact row regardless of family id.
     */
    public static ArrayList<FamilyMemContactModel> getFamilyContacts() {
        Cursor cursor = null;
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        ArrayList<FamilyMemContactModel> familyMemContacts = new ArrayList<FamilyMemContactModel>();
        cursor = database.rawQuery("select * from " + TABLE_CONTACTS, null);
        try {
            if (cursor != null) {
                cursor.moveToFirst();
                for (int i = 0; i < cursor.getCount(); i++) {
                    FamilyMemContactModel familyMemContactModel = new FamilyMemContactModel();
                    familyMemContactModel.setDisplayNumber(cursor.getString(cursor
                            .getColumnIndexOrThrow(CONTACT_NUMBER)));

                    familyMemContactModel.setDisplayName(encryptor.decrypt(cursor.getString(cursor
                            .getColumnIndexOrThrow(CONTACT_NAME))));
                    familyMemContactModel.setContactId(encryptor.decrypt(cursor.getString(cursor
                            .getColumnIndexOrThrow(CONTACT_ID))));

                    familyMemContacts.add(familyMemContactModel);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            return familyMemContacts;
        } finally {
            if (cursor != null)
                cursor.close();
            DatabaseManager.getInstance().closeDatabase();
        }
        return familyMemContacts;
    }
}
