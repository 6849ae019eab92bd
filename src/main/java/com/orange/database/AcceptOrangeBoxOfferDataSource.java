/*
 * Stores a single accepted box offer in its own encrypted SQLite table and restores it as a
 * MyPresentsModel carrying a VoucherModel. It mirrors the loyalty offer store column for column.
 * Writing replaces the whole table with one encrypted row, reading decrypts the columns back into
 * one model, and a separate delete method empties the table. Every method brackets its work with
 * DatabaseManager openDatabase and closeDatabase.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orange.models.MyPresentsModel;
import com.orange.models.VoucherModel;
import com.orange.utils.EncryptDecrypt;

import java.util.ArrayList;

public class AcceptOrangeBoxOfferDataSource {

    public static final String tag = AcceptOrangeBoxOfferDataSource.class.getSimpleName();
    public static final String _ID = "_id";
    public static final String TABLE_ACCEPT_ORANGE_BOX_OFFER = "AcceptOrangeBoxOffer";
    public static final String DESCRIPTION = "description";
    public static final String DATE = "date";
    public static final String VOUCHER_CODE = "voucherCode";
    public static final String VOUCHER_TYPE = "voucherType";
    public static EncryptDecrypt encryptDecrypt = new EncryptDecrypt();

    public static final String ACCEPT_ORANGE_BOX_OFFER_TABLE_CREATE =
            "CREATE TABLE " + TABLE_ACCEPT_ORANGE_BOX_OFFER + " ( " +
                    _ID + " integer primary key autoincrement ," +
                    DESCRIPTION + " VARCHAR, " +
                    DATE + " VARCHAR, " +
                    VOUCHER_CODE + " VARCHAR, " +
                    VOUCHER_TYPE + " VARCHAR);";

    /**
     * Deleting comes first and runs even for null, so a null argument leaves the table empty. A
     * missing voucher or any null text field is written as an empty string, which keeps all four
     * columns filled before encryption.
     */
    public synchronized static void insertAcceptOrangeBoxOffer(MyPresentsModel loyaltyOffer) {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        String deleteQuery = "DELETE FROM " + TABLE_ACCEPT_ORANGE_BOX_OFFER + ";";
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
            // If encrypt throws, only the stack trace is printed; the insert below still executes
            // with the contents of contentValues at that point.
            try {
                contentValues = encryptDecrypt.encrypt(contentValues);
            } catch (Exception e) {
                e.printStackTrace();
            }

            database.insert(TABLE_ACCEPT_ORANGE_BOX_OFFER, null, contentValues);
        }
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Returns null only without a cursor; otherwise it returns a model, which is blank if the
     * table is empty. Each row overwrites the same model, so the final row read decides the
     * result.
     */
    public synchronized static MyPresentsModel getAcceptOrangeBoxOffer() {
        ArrayList<MyPresentsModel> loyaltyOfferArrayList = new ArrayList<>();
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = database.query(TABLE_ACCEPT_ORANGE_BOX_OFFER, null, null, null, null, null, null);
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
                    // Code and type are decrypted separately and combined into a new VoucherModel,
                    // replacing any voucher set by an earlier row.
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
        // Reached only when reading finished without error or there was no cursor; both cases
        // release the database here.
        if(cursor != null) {
            cursor.close();
        }
        DatabaseManager.getInstance().closeDatabase();
        return loyaltyOffer;
    }

    /**
     * Not synchronized, unlike the insert and read methods; it opens the database, clears the
     * table and closes it in one step.
     */
    public static void deleteAcceptOrangeBoxOffers() {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        String deleteQuery = "DELETE FROM " + TABLE_ACCEPT_ORANGE_BOX_OFFER + ";";
        database.execSQL(deleteQuery);
        DatabaseManager.getInstance().closeDatabase();
    }
}
