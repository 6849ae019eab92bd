/*
 * Stores and reads the user's presents in the myPresents SQLite table. All ten data fields go
 * through the shared EncryptDecrypt instance on write and are decrypted on read. A write replaces
 * the whole table and, for each present, hands its voucher to VoucherDataSource along with that
 * present's offer id. A read walks every row and attaches the voucher found in the voucher table
 * by that row's decrypted offer id. Each method opens the database through DatabaseManager and
 * calls closeDatabase before each return shown, so getVoucherByOfferId runs as a nested open and
 * close inside getMyPresentsData.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orange.models.MyPresentsModel;
import com.orange.models.VoucherModel;
import com.orange.utils.EncryptDecrypt;

import java.util.ArrayList;

public class MyPresentsDataSource {
    public final static String TABLE_MYPRESENTS = "myPresents";

    public final static String _ID = "_id";

    public final static String ACCEPTED_DATE = "accepteddate";
    public final static String CONTENT = "content";
    public final static String MYPRESENTS_DESCRIPTION = "myPresentsDescription";
    public final static String END_DATE = "enddate";
    public final static String NAME = "name";
    public final static String OFFER_ID = "offerId";
    public final static String START_DATE = "startdate";
    public final static String STATUS = "status";
    public final static String TANDC = "tandc";
    public final static String TYPE = "type";

    /**
     * One encryptor instance is shared by the insert and read paths, so whatever encrypt writes
     * here is what decrypt is asked to reverse.
     */
    public static EncryptDecrypt encryptor = new EncryptDecrypt();

    /**
     * Every data column is VARCHAR and named by the constants above, so the inserts and the
     * getColumnIndexOrThrow lookups stay in step with this schema.
     */
    public final static String MYPRESENTS_CREATE = "CREATE TABLE " + TABLE_MYPRESENTS + " (" + _ID + " integer primary key autoincrement ,"
            + ACCEPTED_DATE + " VARCHAR,"
            + CONTENT + " VARCHAR, "
            + MYPRESENTS_DESCRIPTION + " VARCHAR, "
            + END_DATE + " VARCHAR ,"
            + NAME + " VARCHAR,"
            + OFFER_ID + " VARCHAR,"
            + START_DATE + " VARCHAR,"
            + STATUS + " VARCHAR,"
            + TANDC + " VARCHAR,"
            + TYPE + " VARCHAR"
            + ")";

    /**
     * Reads the first voucher row whose offerId equals the argument exactly as given, and decrypts
     * code, expiryDate and type into a new VoucherModel. The result is never null. With no
     * matching row, moveToFirst leaves the cursor before the first row and getString throws. The
     * Exception branch then closes the cursor and database and returns the empty model. Extra
     * matching rows are ignored.
     */
    public static VoucherModel getVoucherByOfferId(String offerId) {
        SQLiteDatabase sdb = DatabaseManager.getInstance().openDatabase();
        VoucherModel voucherModel = new VoucherModel();
        Cursor cursor = sdb.rawQuery(
                "SELECT * FROM voucher where offerId = ? ", new String[]{offerId});
        if (cursor != null) {
            try {
                cursor.moveToFirst();
                voucherModel.setCode(encryptor.decrypt(cursor.getString(
                        cursor.getColumnIndexOrThrow("code"))));
                voucherModel.setExpiryDate(encryptor.decrypt(cursor.getString(
                        cursor.getColumnIndexOrThrow("expiryDate"))));
                voucherModel.setType(encryptor.decrypt(cursor.getString(
                        cursor.getColumnIndexOrThrow("type"))));
            } catch (Exception ex) {
                // Any Exception, such as a missing column from getColumnIndexOrThrow or a failed
                // decrypt, returns the model with only the setters that already ran.
                cursor.close();
                DatabaseManager.getInstance().closeDatabase();
                return voucherModel;
            } catch (Throwable t) {
                cursor.close();
                DatabaseManager.getInstance().closeDatabase();
                throw t;
            }
        }
        if (cursor == null) {
            DatabaseManager.getInstance().closeDatabase();
            return voucherModel;
        } else {
            cursor.close();
            DatabaseManager.getInstance().closeDatabase();
            return voucherModel;
        }
    }

    /**
     * Empties both the myPresents and voucher tables, whereas insertMyPresentsData clears only
     * myPresents. It is not synchronized, so it does not take the class lock held by the insert
     * and read methods.
     */
    public static void deleteMyPresentsData() {
        SQLiteDatabase sdb = DatabaseManager.getInstance().openDatabase();
        sdb.execSQL("DELETE FROM " + TABLE_MYPRESENTS + ";");
        sdb.execSQL("DELETE FROM voucher;");
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Replaces the table contents with the given list. The delete runs first even when the list is
     * null, so a null or empty list leaves the table empty. Each model's fields go into
     * ContentValues under the column constants, are encrypted together, and are inserted as one
     * row. Its voucher is then passed to VoucherDataSource with the model's offer id as given.
     */
    public synchronized static void insertMyPresentsData(ArrayList<MyPresentsModel> myPresentsModels, boolean deletePreviousEntries) {
        SQLiteDatabase sdb = DatabaseManager.getInstance().openDatabase();
        sdb.execSQL("DELETE FROM " + TABLE_MYPRESENTS + ";");
        if (myPresentsModels != null) {
            for (MyPresentsModel myPresentsModel : myPresentsModels) {
                ContentValues values = new ContentValues();
                values.put(ACCEPTED_DATE, myPresentsModel.getAccepteddate());
                values.put(CONTENT, myPresentsModel.getContent());
                values.put(MYPRESENTS_DESCRIPTION, myPresentsModel.getDescription());
                values.put(NAME, myPresentsModel.getName());
                values.put(END_DATE, myPresentsModel.getEnddate());
                values.put(OFFER_ID, myPresentsModel.getOfferId());
                // START_DATE is filled from getStartdate().
                values.put(START_DATE, myPresentsModel.getStartdate());
                values.put(STATUS, myPresentsModel.getStatus());
                values.put(TANDC, myPresentsModel.getTAndC());
                values.put(TYPE, myPresentsModel.getType());
                try {
                    // encrypt receives all ten fields at once and returns the ContentValues that
                    // the insert below uses. A thrown exception is only printed.
                    values = encryptor.encrypt(values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sdb.insert(TABLE_MYPRESENTS, null, values);
                // Voucher rows are written once per present while this method holds the database
                // open; nothing here clears them, since deleteMyPresentsData is what empties the
                // voucher table.
                VoucherDataSource.insertVoucherData(myPresentsModel.getVoucherModel(),myPresentsModel.getOfferId(),false);
            }
        }
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Returns every myPresents row as a model; the list is never null and is empty when the table
     * is empty. After a row's offer id is decrypted, getVoucherByOfferId looks up its voucher,
     * opening and closing the database again while this cursor stays open.
     */
    public synchronized static ArrayList<MyPresentsModel> getMyPresentsData() {
        ArrayList<MyPresentsModel> myPresentsModels = new ArrayList<>();
        SQLiteDatabase sdb = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = sdb.query(TABLE_MYPRESENTS, null, null, null, null, null, null);
        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // The walk depends on the moveToNext at the end of each pass. With three rows,
                // positions 0, 1 and 2 are read and the loop stops when i reaches getCount().
                for (int i = 0; i < cursor.getCount(); i++) {
                    MyPresentsModel myPresentsModel = new MyPresentsModel();
                    myPresentsModel.setAccepteddate(encryptor.decrypt(cursor.getString(
                            cursor.getColumnIndexOrThrow(ACCEPTED_DATE))));
                    myPresentsModel.setContent(encryptor.decrypt(cursor.getString(
                            cursor.getColumnIndexOrThrow(CONTENT))));
                    myPresentsModel.setDescription(encryptor.decrypt(cursor.getString(
                            cursor.getColumnIndexOrThrow(MYPRESENTS_DESCRIPTION))));
                    myPresentsModel.setName(encryptor.decrypt(cursor.getString(
                            cursor.getColumnIndexOrThrow(NAME))));
                    myPresentsModel.setEnddate(encryptor.decrypt(cursor.getString(
                            cursor.getColumnIndexOrThrow(END_DATE))));
                    myPresentsModel.setOfferId(encryptor.decrypt(cursor.getString(
                            cursor.getColumnIndexOrThrow(OFFER_ID))));
                    myPresentsModel.setStartdate(encryptor.decrypt(cursor.getString(
                            cursor.getColumnIndexOrThrow(START_DATE))));
                    myPresentsModel.setStatus(encryptor.decrypt(cursor.getString(
                            cursor.getColumnIndexOrThrow(STATUS))));
                    myPresentsModel.setTAndC(encryptor.decrypt(cursor.getString(
                            cursor.getColumnIndexOrThrow(TANDC))));
                    myPresentsModel.setType(encryptor.decrypt(cursor.getString(
                            cursor.getColumnIndexOrThrow(TYPE))));
                    myPresentsModel.setmVoucherModel(getVoucherByOfferId(myPresentsModel.getOfferId()));
                    myPresentsModels.add(myPresentsModel);
                    cursor.moveToNext();
                }
            }
        } catch (IllegalArgumentException e) {
            if (cursor != null) {
                cursor.close();
            }
            DatabaseManager.getInstance().closeDatabase();
            return myPresentsModels;
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            DatabaseManager.getInstance().closeDatabase();
            return myPresentsModels;
        } catch (Throwable t) {
            if (cursor != null) {
                cursor.close();
            }
            DatabaseManager.getInstance().closeDatabase();
            throw t;
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return myPresentsModels;
    }

}
