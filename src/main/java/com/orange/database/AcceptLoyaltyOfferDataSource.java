/*
 * Persists one accepted loyalty offer in an encrypted SQLite table and reads it back as a
 * MyPresentsModel holding a VoucherModel. The insert clears the table and then writes a single row
 * whose fields are encrypted together. The read decrypts each column into one model. A separate
 * delete method empties the table, and each method opens the database through DatabaseManager and
 * closes it before returning.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orange.models.MyPresentsModel;
import com.orange.models.VoucherModel;
import com.orange.utils.EncryptDecrypt;

import java.util.ArrayList;

public class AcceptLoyaltyOfferDataSource {

    public static final String tag = AcceptLoyaltyOfferDataSource.class.getSimpleName();
    public static final String _ID = "_id";
    public static final String TABLE_ACCEPT_LOYALTY_OFFER = "AcceptLoyaltyOffer";
    public static final String DESCRIPTION = "description";
    public static final String DATE = "date";
    public static final String VOUCHER_CODE = "voucherCode";
    public static final String VOUCHER_TYPE = "voucherType";
    public static EncryptDecrypt encryptDecrypt = new EncryptDecrypt();

    public static final String ACCEPT_LOYALTY_OFFER_TABLE_CREATE =
            "CREATE TABLE " + TABLE_ACCEPT_LOYALTY_OFFER + " ( " +
                    _ID + " integer primary key autoincrement ," +
                    DESCRIPTION + " VARCHAR, " +
                    DATE + " VARCHAR, " +
                    VOUCHER_CODE + " VARCHAR, " +
            VOUCHER_TYPE + " VARCHAR);";

    /**
     * The table is cleared before the null check, so passing null removes any stored offer and
     * writes nothing. A null description, date, voucher or voucher field becomes an empty string,
     * so every column holds a string before encryption.
     */
    public synchronized static void insertAcceptLoyaltyOffer(MyPresentsModel loyaltyOffer) {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        String deleteQuery = "DELETE FROM " + TABLE_ACCEPT_LOYALTY_OFFER + ";";
        database.execSQL(deleteQuery);
        if(loyaltyOffer != null)
        {
            ContentValues contentValues = new ContentValues();

            contentValues.put(DESCRIPTION, loyaltyOffer.getDescription() == null
                                                            ? "" : loyaltyOffer.getDescription());
            contentValues.put(DATE, loyaltyOffer.getAccepteddate() == null
                                                            ? "" : loyaltyOffer.getAccepteddate());
            if (loyaltyOffer.getVoucherModel() != null) {
                contentValues.put(VOUCHER_CODE, loyaltyOffer.getVoucherModel().getCode() == null
                        ? "" : loyaltyOffer.getVoucherModel().getCode());
                contentValues.put(VOUCHER_TYPE, loyaltyOffer.getVoucherModel().getType() == null
                        ? "" : loyaltyOffer.getVoucherModel().getType());
            } else {
                contentValues.put(VOUCHER_CODE, "");
                contentValues.put(VOUCHER_TYPE, "");
            }
            // On an encryption failure the trace is printed, and the row is inserted with whatever
            // contentValues then holds.
            try {
                contentValues = encryptDecrypt.encrypt(contentValues);
            } catch (Exception e) {
                e.printStackTrace();
            }

            database.insert(TABLE_ACCEPT_LOYALTY_OFFER, null, contentValues);
        }
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * One model is created and its fields are overwritten for each row, so with several rows the
     * last one wins. An empty table still returns a non-null model with no fields set; null comes
     * back only when the query gives no cursor.
     */
    public synchronized static MyPresentsModel getAcceptLoyaltyOffer() {
        ArrayList<MyPresentsModel> loyaltyOfferArrayList = new ArrayList<>();
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = database.query(TABLE_ACCEPT_LOYALTY_OFFER, null, null, null, null, null, null);
        MyPresentsModel loyaltyOffer = null;
        if (cursor != null) {
            try {
                loyaltyOffer = new MyPresentsModel();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {

                    loyaltyOffer.setDescription(new String(encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(DESCRIPTION)))));
                    loyaltyOffer.setAccepteddate(new String(encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(DATE)))));
                    String codeStr = new String(encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(VOUCHER_CODE))));
                    String typeStr = new String(encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(VOUCHER_TYPE))));
                    // The voucher is rebuilt from the decrypted code and type strings, and is
                    // never left null for a row that reads fully.
                    loyaltyOffer.setmVoucherModel(new VoucherModel(codeStr, typeStr));

                    loyaltyOfferArrayList.add(loyaltyOffer);
                    cursor.moveToNext();
                }
            } catch (IllegalArgumentException e) {
                cursor.close();
                DatabaseManager.getInstance().closeDatabase();
                return loyaltyOffer;
            } catch (Exception e) {
                cursor.close();
                DatabaseManager.getInstance().closeDatabase();
                return loyaltyOffer;
            } catch (Throwable e) {
                cursor.close();
                DatabaseManager.getInstance().closeDatabase();
                throw e;
            }
        }
        // Normal completion path; the catch blocks have already closed everything and returned.
        if(cursor != null) {
            cursor.close();
        }
        DatabaseManager.getInstance().closeDatabase();
        return loyaltyOffer;
    }

    /**
     * Empties the table with the same open and close pairing as the other methods, but unlike them
     * it is not synchronized.
     */
    public static void deleteAcceptLoyaltyOffers() {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        String deleteQuery = "DELETE FROM " + TABLE_ACCEPT_LOYALTY_OFFER + ";";
        database.execSQL(deleteQuery);
        DatabaseManager.getInstance().closeDatabase();
    }
}
