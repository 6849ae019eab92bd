/*
 * Stores one set of loyalty details in a single-row SQLite table. The insert clears the table and
 * writes one encrypted row, and the delete only clears it. The getter decrypts the first row into
 * a model. isLegacy is kept as 1 or 0, encrypted like the other values, and turned back into a
 * boolean on read.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orange.models.ProductLoyaltyDetailsModel;
import com.orange.utils.EncryptDecrypt;

public class ProductLoyaltyDetailDataSource {
    public static EncryptDecrypt encryptor = new EncryptDecrypt();
    // table name
    public static final String TABLE_PRODUCT_LOYALTY = "ProductLoyaltyDetail";
    public static final String _ID = "_id";

    public static final String LOYALTY_DURATION = "loyaltyDuration";
    public static final String IS_LEGACY = "isLegacy";
    public static final String LOYALTY_START_DATE = "loyaltyStartDate";
    public static final String LOYALTY_END_DATE = "loyaltyEndDate";

    /**
     * IS_LEGACY is the only integer column; the loyalty fields are VARCHAR.
     */
    public static final String PRODUCT_LOYALTY_TABLE_CREATE = "CREATE TABLE "
            + TABLE_PRODUCT_LOYALTY
            + " ( "
            + _ID
            + " integer primary key autoincrement ,"
            + IS_LEGACY + " integer , "
            + LOYALTY_START_DATE + " VARCHAR, "
            + LOYALTY_END_DATE + " VARCHAR, "
            + LOYALTY_DURATION + " VARCHAR"
            + ");";

    public static final String logTag = ProductLoyaltyDetailDataSource.class
            .getSimpleName();

    public static synchronized void insertProductLoyaltyDetails(
            ProductLoyaltyDetailsModel model) {
        if (model != null) {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            // Clearing before the single insert keeps this a one-row table, which the getter
            // relies on by reading only the first row.
            database.execSQL("DELETE FROM " + TABLE_PRODUCT_LOYALTY + ";");
            ContentValues values = new ContentValues();
            values.put(LOYALTY_DURATION, model.getLoyaltyDuration());
            values.put(LOYALTY_START_DATE, model.getLoyaltyStartDate());
            values.put(LOYALTY_END_DATE, model.getLoyaltyEndDate());
            // The boolean is stored as 1 or 0 and then goes through encrypt with the other values.
            values.put(IS_LEGACY, model.isLegacy() ? 1 : 0);
            // On an encryption failure the plain values are inserted instead.
            try {
                values = encryptor.encrypt(values);
            } catch (Exception e) {
                e.printStackTrace();
            }
            database.insert(TABLE_PRODUCT_LOYALTY, null, values);
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    /**
     * Clears the table without inserting, so a later getProductLoyaltyDetails returns a model with
     * no fields set from the database.
     */
    public static void deleteProductLoyaltyDetails() {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        database.execSQL("DELETE FROM " + TABLE_PRODUCT_LOYALTY + ";");
        DatabaseManager.getInstance().closeDatabase();
    }

    public static synchronized ProductLoyaltyDetailsModel getProductLoyaltyDetails() {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        // Created before the query so the method never returns null; with no row, the caller gets
        // this default model.
        ProductLoyaltyDetailsModel loyaltyDetailsModel = new ProductLoyaltyDetailsModel();
        Cursor cursor = database.query(TABLE_PRODUCT_LOYALTY, null, null, null,
                null, null, null);
        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                loyaltyDetailsModel.setLoyaltyDuration(encryptor.decrypt(cursor.getString(cursor
                        .getColumnIndexOrThrow(LOYALTY_DURATION))));
                loyaltyDetailsModel.setLoyaltyStartDate(encryptor.decrypt(cursor.getString(cursor
                        .getColumnIndexOrThrow(LOYALTY_START_DATE))));
                loyaltyDetailsModel.setLoyaltyEndDate(encryptor.decrypt(cursor.getString(cursor
                        .getColumnIndexOrThrow(LOYALTY_END_DATE))));
                // The stored flag is decrypted to text and parsed, so "1" gives true and "0" gives
                // false. A non-numeric value throws NumberFormatException, a subclass of
                // IllegalArgumentException, which the first catch swallows, leaving legacy unset.
                loyaltyDetailsModel.setLegacy(Integer.parseInt(encryptor.decrypt(cursor.getString(cursor
                        .getColumnIndexOrThrow(IS_LEGACY)))) == 1);
            }
        } catch (IllegalArgumentException ie) {

        } catch (Exception e) {

        } finally {
            // Runs before the return, so the model comes back with the cursor and database already
            // closed, even after a swallowed failure.
            if (cursor != null)
                cursor.close();
            DatabaseManager.getInstance().closeDatabase();
        }
        return loyaltyDetailsModel;
    }
}
