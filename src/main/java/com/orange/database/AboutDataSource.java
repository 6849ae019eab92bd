/*
 * Keeps the About screen content in two SQLite tables: one header row and a list of named
 * sections. Each value passes through EncryptDecrypt on write and on read. Each insert method
 * deletes the whole table before adding rows, so a table holds only the data of the latest call
 * that supplied content. Each read decrypts rows back into maps keyed by the column names. Every
 * method opens the database through DatabaseManager and calls closeDatabase once on each exit
 * path, and the static synchronization keeps these calls from interleaving.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orange.utils.EncryptDecrypt;

import java.util.ArrayList;
import java.util.HashMap;

public class AboutDataSource {
    public static final String _ID = "_id";
    public static final String TABLE_ABOUT_APP_HEADER = "AboutAppHeader";
    public static final String APP_TITLE = "applicationTitle";
    public static final String APP_VERSION = "applicationVersionNumber";
    public static final String APP_REVISION_NO = "applicationRevisionNumber";
    public static final String APP_COPYRIGHT = "applicationCopyrightMention";

    public static final String TABLE_ABOUT_APP_SECTION = "Sections";
    public static final String SECTION_NAME = "sectionName";
    public static final String SEPERATOR_CHAR = "^";
    public static final String SECTION_BODY = "sectionBody";

    public static final String ABOUT_HEADER_TABLE_CREATE =
            "CREATE TABLE " + TABLE_ABOUT_APP_HEADER + " ( " +
                    _ID + " integer primary key autoincrement ," +
                    APP_TITLE + " VARCHAR , " +
                    APP_VERSION + " VARCHAR, " +
                    APP_REVISION_NO + " VARCHAR , " +
                    APP_COPYRIGHT + " VARCHAR );";

    public static final String ABOUT_SECTION_TABLE_CREATE =
            "CREATE TABLE " + TABLE_ABOUT_APP_SECTION + " ( " +
                    _ID + " integer primary key autoincrement ," +
                    SECTION_NAME + " VARCHAR , " +
                    SECTION_BODY + " VARCHAR );";

    /**
     * Shared by all methods here: encrypt works on a whole ContentValues, and decrypt works on one
     * column string at a time.
     */
    public static EncryptDecrypt encryptDecrypt = new EncryptDecrypt();
    public static final String tag = AboutDataSource.class.getSimpleName();

    public synchronized static void inserteAboutHeader(HashMap<String, String> map) {

        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        if (map != null) {

            String deleteQuery = "DELETE FROM " + TABLE_ABOUT_APP_HEADER + ";";
            database.execSQL(deleteQuery);

            ContentValues cv = new ContentValues();
            cv.put(APP_TITLE, map.get(APP_TITLE));
            cv.put(APP_COPYRIGHT, map.get(APP_COPYRIGHT));


            // If encryption throws, the trace is printed and the insert below still runs with
            // whatever cv then holds.
            try {
                cv = encryptDecrypt.encrypt(cv);
            } catch (Exception e) {
                e.printStackTrace();
            }

            database.insert(TABLE_ABOUT_APP_HEADER, null, cv);
        }

        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * The caller must key each map by column name plus its list index. For example, the third map
     * (i = 2) must hold "sectionName2" and "sectionBody2", or null is stored for those columns. A
     * null or empty list keeps the previous sections untouched.
     */
    public synchronized static void inserteAboutSection(ArrayList<HashMap<String, String>> sections) {

        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        if (sections != null && sections.size() > 0) {

            String deleteQuery = "DELETE FROM " + TABLE_ABOUT_APP_SECTION + ";";
            database.execSQL(deleteQuery);
            for (int i = 0; i < sections.size(); i++) {
                ContentValues cv = new ContentValues();
                cv.put(SECTION_NAME, sections.get(i).get(SECTION_NAME + i));
                cv.put(SECTION_BODY, sections.get(i).get(SECTION_BODY + i));

                try {
                    cv = encryptDecrypt.encrypt(cv);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                database.insert(TABLE_ABOUT_APP_SECTION, null, cv);
            }
        }
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Returns null only when the query gives no cursor; an empty table yields an empty map. Every
     * row writes the same two keys, so with several rows the last one read wins.
     */
    public synchronized static HashMap<String, String> getAboutHeader() {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        Cursor cursorCategory = database.query(TABLE_ABOUT_APP_HEADER, null, null, null, null, null, null);
        HashMap<String, String> map = null;
        if (cursorCategory != null) {
            try {
                cursorCategory.moveToFirst();
                map = new HashMap<>();
                for (int i = 0; i < cursorCategory.getCount(); i++) {

                    String dstr = "";
                    dstr = cursorCategory.getString(cursorCategory.getColumnIndexOrThrow(APP_TITLE));
                    dstr = encryptDecrypt.decrypt(dstr);
                    map.put(APP_TITLE, dstr);

                    dstr = cursorCategory.getString(cursorCategory.getColumnIndexOrThrow(APP_COPYRIGHT));
                    dstr = encryptDecrypt.decrypt(dstr);
                    map.put(APP_COPYRIGHT, dstr);
                    cursorCategory.moveToNext();
                }
            } catch (IllegalArgumentException e) {
                DatabaseManager.getInstance().closeDatabase();
                return map;
            } catch (Exception e) {
                DatabaseManager.getInstance().closeDatabase();
                return map;
            } catch (Throwable e) {
                DatabaseManager.getInstance().closeDatabase();
                throw e;
            } finally {
                cursorCategory.close();
            }
        }

        // Only the normal path reaches here; each catch block has already closed the database and
        // returned.
        DatabaseManager.getInstance().closeDatabase();
        return map;
    }

    /**
     * Builds one map per row keyed by the plain column names, not the indexed keys the insert
     * expects. Returns null only when there is no cursor; an empty table gives an empty list.
     */
    public synchronized static ArrayList<HashMap<String, String>> getAboutSection() {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        Cursor cursorCategory = database.query(TABLE_ABOUT_APP_SECTION, null, null, null, null, null, null);
        ArrayList<HashMap<String, String>> mapArrayList = null;
        if (cursorCategory != null) {
            try {
                cursorCategory.moveToFirst();
                mapArrayList = new ArrayList<>();
                for (int i = 0; i < cursorCategory.getCount(); i++) {
                    HashMap<String, String> map = new HashMap<>();
                    String dstr = "";

                    dstr = cursorCategory.getString(cursorCategory.getColumnIndexOrThrow(SECTION_NAME));
                    dstr = encryptDecrypt.decrypt(dstr);
                    map.put(SECTION_NAME, dstr);

                    dstr = cursorCategory.getString(cursorCategory.getColumnIndexOrThrow(SECTION_BODY));
                    dstr = encryptDecrypt.decrypt(dstr);
                    map.put(SECTION_BODY, dstr);
                    cursorCategory.moveToNext();
                    // The map is added only after both columns decrypt, so a row that fails midway
                    // is left out of the list returned by the catch blocks.
                    mapArrayList.add(map);
                }
            } catch (IllegalArgumentException e) {
                DatabaseManager.getInstance().closeDatabase();
                return mapArrayList;
            } catch (Exception e) {
                DatabaseManager.getInstance().closeDatabase();
                return mapArrayList;
            } catch (Throwable e) {
                DatabaseManager.getInstance().closeDatabase();
                throw e;
            } finally {
                cursorCategory.close();
            }
        }

        DatabaseManager.getInstance().closeDatabase();
        return mapArrayList;
    }
}
