/*
 * Keeps one orange box record in the OrangeBox table. Inserting clears the table and writes at
 * most one row with its four text fields encrypted, and reading decrypts them back into a model.
 * Every method runs between a DatabaseManager open and close, and the insert and read are
 * synchronized on the class.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orange.models.OrangeBoxModel;
import com.orange.utils.EncryptDecrypt;

public class OrangeBoxDataSource {

    public final static String TABLE_ORANGE_BOX = "OrangeBox";
    public final static String  DESCRIPTION = "description";
    public final static String  OVERLAY_TEXT = "text";
    public final static String  OVERlAY_COLOR = "color";
    public final static String  IMAGE = "image";
    public final static String _ID = "_id";
    public static EncryptDecrypt encryptor = new EncryptDecrypt();

    public final static String ORANGE_BOX_TABLE_CREATE = "CREATE TABLE " + TABLE_ORANGE_BOX + " ( " + _ID + " integer primary key autoincrement ,"
            + DESCRIPTION + " VARCHAR , "
            + OVERLAY_TEXT + " VARCHAR, "
            + OVERlAY_COLOR + " VARCHAR, "
            + IMAGE + " VARCHAR);";

    public static final String logTag = OrangeBoxDataSource.class.getSimpleName();


    /**
     * Replaces the stored box. The delete runs even for a null model, so passing null just clears
     * the table. Each null getter value becomes "" before encryption, so all four columns receive
     * a value on insert.
     */
    public synchronized static void insertOrangeBoxDetails(OrangeBoxModel orangeBoxModel) {
        SQLiteDatabase sdb = DatabaseManager.getInstance().openDatabase();
        sdb.execSQL("DELETE FROM " + TABLE_ORANGE_BOX + ";");
        if (orangeBoxModel != null) {
            ContentValues values = new ContentValues();

            values.put(DESCRIPTION, orangeBoxModel.getOrangeBoxDesc() == null ? "" : orangeBoxModel.getOrangeBoxDesc());
            values.put(OVERLAY_TEXT, orangeBoxModel.getOverlayText() == null ? "" : orangeBoxModel.getOverlayText());
            values.put(OVERlAY_COLOR, orangeBoxModel.getOverlayColor() == null ? "" : orangeBoxModel.getOverlayColor());
            values.put(IMAGE, orangeBoxModel.getOrangeBoxImg() == null ? "" : orangeBoxModel.getOrangeBoxImg());
            try {
                values = encryptor.encrypt(values);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sdb.insert(TABLE_ORANGE_BOX, null, values);

        }
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Clears the table without taking the class lock used by the insert and read methods.
     */
    public static void deleteOrangeBoxDetails() {
        SQLiteDatabase sdb = DatabaseManager.getInstance().openDatabase();
        sdb.execSQL("DELETE FROM " + TABLE_ORANGE_BOX + ";");
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Returns null only when the query yields a null cursor. Otherwise a model is created before
     * any row is read, so an empty table gives a model with no setters called. Each row overwrites
     * the same model, so with several rows the last one read is returned; insertOrangeBoxDetails
     * keeps at most one row.
     */
    public synchronized static OrangeBoxModel getOrangeBoxDetails() {
        OrangeBoxModel orangeBoxModel = null;
        SQLiteDatabase sdb = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = sdb.query(TABLE_ORANGE_BOX, null, null, null, null, null, null);
        if (cursor != null) {
            try {
                orangeBoxModel = new OrangeBoxModel();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    orangeBoxModel.setOrangeBoxDesc(new String(encryptor.decrypt(cursor.getString(
                            cursor.getColumnIndexOrThrow(DESCRIPTION)))));
                    orangeBoxModel.setOrangeBoxImg(new String(encryptor.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(IMAGE)))));
                    orangeBoxModel.setOverlayColor(new String(encryptor.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(OVERlAY_COLOR)))));
                    orangeBoxModel.setOverlayText(new String(encryptor.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(OVERLAY_TEXT)))));
                    cursor.moveToNext();
                }
            } catch (IllegalArgumentException e) {
                cursor.close();
                DatabaseManager.getInstance().closeDatabase();
                return orangeBoxModel;
            } catch (Exception e) {
                cursor.close();
                DatabaseManager.getInstance().closeDatabase();
                return orangeBoxModel;
            } catch (Throwable t) {
                cursor.close();
                DatabaseManager.getInstance().closeDatabase();
                throw t;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        DatabaseManager.getInstance().closeDatabase();
        return orangeBoxModel;
    }
}
