/*
 * Writes voucher rows into an SQLite table, optionally clearing it first. The code, expiry date
 * and type are encrypted with a shared EncryptDecrypt instance, while the offer id is stored as
 * given. The insert method is static and synchronized, and it opens and releases the database
 * through DatabaseManager on every call.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.orange.models.VoucherModel;
import com.orange.utils.EncryptDecrypt;

public class VoucherDataSource {
    public static final String TABLE_VOUCHER = "voucher";
    public static final String _ID = "_id";
    public static final String CODE = "code";
    public static final String EXPIRY_DATE = "expiryDate";
    public static final String TYPE = "type";
    public static final String OFFER_ID = "offerId";
    public static EncryptDecrypt encryptDecrypt = new EncryptDecrypt();

    public static final String VOUCHER_CREATE = "CREATE TABLE "
            + TABLE_VOUCHER + " (_id integer primary key autoincrement ,code VARCHAR,offerId VARCHAR,"
            + "expiryDate VARCHAR, type VARCHAR)";


    /**
     * When insertflag is true, every existing voucher is removed before this one is added. Callers
     * that store several vouchers pass true on the first call and false on later calls so the rows
     * accumulate. The delete and the close run even when voucherModel is null.
     */
    public static synchronized void insertVoucherData(VoucherModel voucherModel, String offerId, boolean insertflag) {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        // FIRST delete all records
        if (insertflag)
            database.execSQL("DELETE FROM " + TABLE_VOUCHER + ";");
        if (voucherModel != null) {

            ContentValues values = new ContentValues();
            values.put(CODE, voucherModel.getCode());
            values.put(EXPIRY_DATE, voucherModel.getExpiryDate());
            values.put(TYPE, voucherModel.getType());

            // If encryption throws, the error is printed and the unencrypted values are still
            // inserted.
            try {
                values = encryptDecrypt.encrypt(values);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The offer id is added after encryption, so it is stored in plain text.
            values.put(OFFER_ID, offerId);
            database.insert(TABLE_VOUCHER, null, values);
        }
        DatabaseManager.getInstance().closeDatabase();
    }
}
