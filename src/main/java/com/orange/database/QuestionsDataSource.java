/*
 * Stores a tree of AboutModel entries in one SQLite table, linking each row to its parent through
 * parent_id. insertQuestionsData writes a list depth-first, recursing into each entry's custom
 * service list with the row id it just received. getQuestionsList returns one level, the rows
 * under a given parent, and marks each with hasChild using countChildQuestions. deleteData clears
 * the whole tree; inserting does not, so a replacement needs deleteData first.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orange.models.AboutModel;
import com.orange.utils.EncryptDecrypt;

import java.util.LinkedList;
import java.util.List;

public class QuestionsDataSource {

    // table name
    public static final String TABLE_QUESTIONS = "questions";
    // colomns of the table
    public static final String _ID = "_id";
    public static final String SERVICE_NAME = "serviceName";
    public static final String CALL_FROM_BELGIUM = "callFromBelgium";
    public static final String BELGIUM_NUMBER = "belguimNumber";
    public static final String SERVICE_DETAILS = "serviceDetails";
    public static final String WORKING_HOURS = "workingHours";
    public static final String CALL_FROM_ABROAD = "callFromAbroad";
    public static final String ABROAD_NUMBER = "abroadNumber";
    public static final String PARENT_ID = "parent_id";

    /**
     * parent_id holds the _id of the parent row. Top-level rows carry whatever id the first caller
     * of insertQuestionsData passed.
     */
    public static final String QUESTIONS_CREATE = "CREATE TABLE " + TABLE_QUESTIONS + " ("
            + _ID + " integer primary key autoincrement ,"
            + SERVICE_NAME + " VARCHAR,"
            + CALL_FROM_BELGIUM + " VARCHAR, "
            + BELGIUM_NUMBER + " VARCHAR, "
            + SERVICE_DETAILS + " VARCHAR ,"
            + WORKING_HOURS + " VARCHAR,"
            + CALL_FROM_ABROAD + " VARCHAR,"
            + ABROAD_NUMBER + " VARCHAR,"
            + PARENT_ID + " integer)";


    public static EncryptDecrypt encryptor = new EncryptDecrypt();


    /**
     * Removes every level of the tree at once, because all nodes share this table.
     */
    public static void deleteData() {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        database.execSQL("DELETE FROM " + TABLE_QUESTIONS + ";");
        DatabaseManager.getInstance().closeDatabase();
    }


    /**
     * Inserts depth-first. Each entry's children are written right after the entry itself, so its
     * new row id is known. For example, with parentId 0, entry A gets _id 1 and parent_id 0, A's
     * children are stored with parent_id 1, and their own children point at those children's ids.
     */
    public static synchronized void insertQuestionsData(List<AboutModel> model, long parentId) {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        if (model != null) {
            for (AboutModel itemModel : model) {
                ContentValues values = new ContentValues();
                values.put(SERVICE_NAME, itemModel.getServiceName());
                values.put(CALL_FROM_BELGIUM, itemModel.getCallFromBelgium());
                values.put(BELGIUM_NUMBER, itemModel.getBelguimNumber());
                values.put(SERVICE_DETAILS, itemModel.getServiceDetails());
                values.put(WORKING_HOURS, itemModel.getWorkingHours());
                values.put(CALL_FROM_ABROAD, itemModel.getCallFromAbroad());
                values.put(ABROAD_NUMBER, itemModel.getAbroadNumber());

                try {
                    values = encryptor.encrypt(values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Added after encrypt, so parent_id stays a plain integer that the WHERE clauses
                // on parent_id can match.
                values.put(PARENT_ID, parentId);
                // SQLiteDatabase.insert returns the new row id, or -1 on error, and that value
                // becomes the children's parent_id.
                long parent_id = database.insert(TABLE_QUESTIONS, null, values);


                if (itemModel.getCustomServiceList() != null) {
                    // The recursive call re-enters this synchronized method on the same thread,
                    // which Java's reentrant class lock permits. Each level opens and closes the
                    // database for itself.
                    insertQuestionsData(itemModel.getCustomServiceList(), parent_id);
                }
            }
        }
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * COUNT(*) yields exactly one row, so moveToFirst followed by getInt(0) reads the number of
     * direct children. For example, it returns 3 for a node with three child rows and 0 for a
     * leaf.
     */
    public static int countChildQuestions(long id) {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        // The id is passed as text. SQLite applies the integer affinity of parent_id, so the
        // comparison is numeric.
        Cursor mcursor = database.rawQuery("select COUNT (*) from questions where parent_id =?",
                new String[]{"" + id});

        mcursor.moveToFirst();
        int icount = mcursor.getInt(0);
        mcursor.close();

        return icount;
    }


    /**
     * Returns only the direct children of id; deeper levels need further calls with each child's
     * id.
     */
    public static synchronized LinkedList<AboutModel> getQuestionsList(long id) {

        LinkedList<AboutModel> model = new LinkedList<AboutModel>();
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = database.rawQuery("select * from questions where parent_id =?",
                new String[]{"" + id});
        try {
            if (cursor != null) {
                // moveToFirst() moves to first row.
                cursor.moveToFirst();
                // Walks until past the last row, so a parent with no children yields an empty list
                // rather than null.
                while (!cursor.isAfterLast()) {
                    AboutModel questionModel = new AboutModel();
                    // _id is stored unencrypted, so it is parsed directly and then used as the
                    // parent key for the child count below.
                    questionModel.setId((Integer.parseInt(cursor.getString(cursor
                            .getColumnIndexOrThrow(_ID)))));
                    questionModel
                            .setServiceName(encryptor.decrypt(cursor.getString(cursor
                                    .getColumnIndexOrThrow(SERVICE_NAME))));
                    questionModel.setCallFromBelgium(encryptor.decrypt(cursor.getString(cursor
                            .getColumnIndexOrThrow(CALL_FROM_BELGIUM))));
                    questionModel.setBelguimNumber(encryptor.decrypt(cursor.getString(cursor
                            .getColumnIndexOrThrow(BELGIUM_NUMBER))));
                    questionModel
                            .setServiceDetails(encryptor.decrypt(cursor.getString(cursor
                                    .getColumnIndexOrThrow(SERVICE_DETAILS))));
                    questionModel
                            .setWorkingHours(encryptor.decrypt(cursor.getString(cursor
                                    .getColumnIndexOrThrow(WORKING_HOURS))));
                    questionModel
                            .setCallFromAbroad(encryptor.decrypt(cursor.getString(cursor
                                    .getColumnIndexOrThrow(CALL_FROM_ABROAD))));
                    questionModel.setAbroadNumber(encryptor.decrypt(cursor.getString(cursor
                            .getColumnIndexOrThrow(ABROAD_NUMBER))));

                    // Issues one extra count query per returned row. hasChild is true when
                    // getQuestionsList(getId()) would return at least one entry.
                    if (countChildQuestions(questionModel.getId()) > 0) {
                        questionModel.setHasChild(true);
                    } else {
                        questionModel.setHasChild(false);
                    }

                    model.add(questionModel);
                    // move to next row.
                    cursor.moveToNext();
                }
            }

        } catch (IllegalArgumentException ie) {
        } catch (Exception e) {
        } finally {
            cursor.close();
            DatabaseManager.getInstance().closeDatabase();
        }
        // After a swallowed exception, this holds the entries read before the failing row.
        return model;
    }


    public static synchronized void getData() {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = database.query(TABLE_QUESTIONS, null, null, null, null,
                null, null);

        if (cursor != null) {

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                cursor.moveToNext();
            }
        }
        cursor.close();
    }
}
