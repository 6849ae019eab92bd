/*
 * Stores key–value balance data in the PostpaidAmount table, grouped by a field name, an integer
 * type and a balance definition id. Each map entry becomes one row whose value alone is encrypted.
 * The name, type, key and balanceDefinitionId stay plain, so SELECTION can match them in SQL.
 * Reading rebuilds the map for one such triple, with the values decrypted.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orange.utils.EncryptDecrypt;

import java.util.HashMap;
import java.util.Map;

public class PostpaidAmountDataSource {
    public final static String TABLE_POSTPAIDAMOUNT = "PostpaidAmount";

    public static EncryptDecrypt encryptor = new EncryptDecrypt();

    public final static String TABLE_CONSUMEDAMOUNT = "ConsumedAmount";
    public final static String TABLE_REMAININGAMOUNT = "RemainingAmount";
    public final static String TABLE_AMOUNTOFFORFEIT = "Amountofforfeit";
    public final static String TABLE_ROLLOVER = "Rollover";
    public final static String TABLE_AVAILABLEAMOUNT = "AvailableAmount";

    public final static String _ID = "_id";
    public final static String  NAME = "name";
    public final static String  TYPE = "type";
    public final static String  KEY = "key";
    public final static String  VALUE = "value";
    public final static String  BALANCEDEFINITIONID = "balanceDefinitionId";

    /**
     * type is the only INTEGER column; VALUE is the only column that passes through the encryptor.
     */
    public final static String POSTPAIDAMOUNT_TABLE_CREATE = "CREATE TABLE " + TABLE_POSTPAIDAMOUNT + " ( " + _ID + " integer primary key autoincrement ,"
            + NAME + " VARCHAR ,"
            + TYPE + " INTEGER , "
            + KEY + " VARCHAR , "
            + VALUE + " VARCHAR, "
            + BALANCEDEFINITIONID + " VARCHAR"
            + ");";


    /**
     * The placeholders come in the order name, type, balanceDefinitionId, and getPostpaidAmount
     * binds its arguments in that same order.
     */
    public final static String SELECTION = "  " + NAME + " = ?" +" AND "+TYPE + " = ?"+" AND "+BALANCEDEFINITIONID + " = ?";

    public final static int CONSUMEDAMOUNT = 0;
    public final static int REMAININGAMOUNT = 1;
    public final static int AMOUNTOFFORFEIT = 2;
    public final static int ROLLOVER = 3;
    public final static int AVAILABLEAMOUNT = 4;
    public final static int SUBSCRIPTIONAMOUNT = 5;

    /**
     * Appends one row per entry without deleting earlier rows, so calling twice with the same
     * name, type and id stores both sets, giving two rows for a repeated key. A null map returns
     * before the database is opened, so no close is needed. Only VALUE goes into encrypt; the
     * plain columns are added to the returned values afterwards.
     */
    synchronized public static void insertPostpaidAmount(HashMap<String, String> postpaidData, String fieldName, int type,String balanceDefinitionId) {
        if (postpaidData != null) {
            SQLiteDatabase sdb = DatabaseManager.getInstance().openDatabase();
            for (Map.Entry<String, String> entry : postpaidData.entrySet()) {
                ContentValues values = new ContentValues();
                values.put(VALUE, entry.getValue());
                try {
                    values = encryptor.encrypt(values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                values.put(NAME, fieldName);
                values.put(TYPE, type);
                values.put(KEY, entry.getKey());
                values.put(BALANCEDEFINITIONID,balanceDefinitionId);
                sdb.insert(TABLE_POSTPAIDAMOUNT, null, values);
            }
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    /**
     * Returns null rather than an empty map when no row matches or the cursor is null; otherwise
     * keys are read as stored and values are decrypted. If several rows share a key, HashMap.put
     * keeps the one read last. The type is bound as decimal text (3 becomes "3"), which SQLite
     * converts when comparing it with the INTEGER column.
     */
    synchronized public static HashMap<String, String> getPostpaidAmount(String fieldName, int type,String balanceDefinitionId) {
        SQLiteDatabase sdb = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = sdb.query(TABLE_POSTPAIDAMOUNT, null, SELECTION, new String[]{fieldName, type + "",balanceDefinitionId}, null, null, null);
        HashMap<String, String> postpaidData = null;
        if (cursor != null) {
            try {
                cursor.moveToFirst();
                if(cursor.getCount()>0){
                    postpaidData = new HashMap<String, String>();
                }
                for (int i = 0; i < cursor.getCount(); i++) {

                    postpaidData.put(cursor.getString(cursor.getColumnIndexOrThrow(
                            KEY)), encryptor.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(VALUE))));
                    cursor.moveToNext();
                }
            } catch (IllegalArgumentException e) {
                cursor.close();
                DatabaseManager.getInstance().closeDatabase();
                return postpaidData;
            } catch (Exception e) {
                cursor.close();
                DatabaseManager.getInstance().closeDatabase();
                return postpaidData;
            } catch (Throwable t) {
                cursor.close();
                DatabaseManager.getInstance().closeDatabase();
                throw t;
            }
            cursor.close();
        }
        DatabaseManager.getInstance().closeDatabase();
        return postpaidData;
    }

}
