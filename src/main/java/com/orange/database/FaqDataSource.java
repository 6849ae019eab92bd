/*
 * Stores FAQ categories and their items in two SQLite tables, passing most text columns through
 * one shared EncryptDecrypt instance on write and decrypting them on read. insertFaqCategoryData
 * writes each category and uses the new row id as the parent_id of that category's items, which
 * insertFaqCategoryItemData writes one by one; getCategoryItemData(parentId) later selects items
 * by that id. updateAsCommonQuestion sets the faqIsCQ flag on rows matched by faqItemId, and
 * getCommonQuestionsData reads back the flagged rows. Each method gets its database from
 * DatabaseManager and calls closeDatabase before returning, and the read methods do so in a
 * finally block.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orange.models.FaqCatItemsModel;
import com.orange.models.FaqCategoryModel;
import com.orange.utils.EncryptDecrypt;

import java.util.ArrayList;
import java.util.List;

public class FaqDataSource {

    /**
     * One instance serves every method, encrypting ContentValues before inserts and updates and
     * decrypting single column strings after queries.
     */
    public static EncryptDecrypt encryptDecrypt = new EncryptDecrypt();

    // DataBase Related
    public static final String TABLE_FAQ_CATEGORY = "faqcategory";
    /**
     * Key column of both tables; the category's _id is the value its items store in parent_id.
     */
    public static final String _ID = "_id";

    public static final String CATEGORY_NAME = "faqCategoryName";
    public static final String CATEGORY_IMAGE = "faqCategoryImage";
    public static final String CATEGORY_COLOR = "faqColor";
    public static final String CATEGORY_HEIGHT = "faqCategoryHeight";
    public static final String CATEGORY_PRIORITY = "faqCategoryPriority";
    public static final String CATEGORY_HERO_CAT = "faqCategoryHeroCat";

    /**
     * Name, image, colour and height are written encrypted, while priority and hero flag are
     * written in plain form after encryption, so they are read back without decrypting.
     */
    public static final String FAQ_CATEGORY_CREATE = "CREATE TABLE " + TABLE_FAQ_CATEGORY + " ("
            + _ID + " integer primary key autoincrement ," + CATEGORY_NAME + " VARCHAR," + CATEGORY_IMAGE + " VARCHAR, "+ CATEGORY_PRIORITY +" integer, "+ CATEGORY_HERO_CAT+" integer, "
            + CATEGORY_COLOR + " VARCHAR ," + CATEGORY_HEIGHT + " VARCHAR)";


    public static final String TABLE_FAQ_CATEGORY_ITEM = "faqcategoryitem";

    public static final String FAQ_ITEM_NAME = "faqItemName";
    public static final String FAQ_ITEM_TITLE = "faqItemTitle";
    public static final String FAQ_ITEM_ID = "faqItemId";
    public static final String FAQ_ITEM_DETAILS = "faqItemDetails";
    public static final String FAQ_ITEM_PRIORITY = "faqItemPriority";
    public static final String FAQ_ITEM_CQ_PRIORITY = "faqCQPriority";
    public static final String FAQ_ITEM_COMMON_QUESTION = "faqIsCQ";
    public static final String PARENT_ID = "parent_id";



    /**
     * Only faqItemId, parent_id and faqIsCQ are written in plain form, and those are the three
     * columns that queries in this class filter on with a ? argument.
     */
    public static final String FAQ_CATEGORY_ITEM_CREATE = "CREATE TABLE " + TABLE_FAQ_CATEGORY_ITEM + " (" +
            _ID + " integer primary key autoincrement ," + FAQ_ITEM_NAME + " VARCHAR," + FAQ_ITEM_TITLE + " VARCHAR, "+ FAQ_ITEM_ID +" VARCHAR, "+FAQ_ITEM_DETAILS+" VARCHAR ," + FAQ_ITEM_PRIORITY +" integer,"+ FAQ_ITEM_CQ_PRIORITY +" integer,"
            + FAQ_ITEM_COMMON_QUESTION + " integer,"+ PARENT_ID +" integer)";

    /**
     * Synchronized on the class, like the other insert, update and read methods, so these calls
     * run one at a time. A null list writes nothing but still opens and closes the database.
     */
    public static synchronized void insertFaqCategoryData(List<FaqCategoryModel> faqCategoryModelArrayList) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();

        if (faqCategoryModelArrayList != null) {
            for (FaqCategoryModel faqCategoryModel : faqCategoryModelArrayList) {

                ContentValues contentValues = new ContentValues();
                contentValues.put(CATEGORY_NAME, faqCategoryModel.getCatTitle());
                contentValues.put(CATEGORY_IMAGE, faqCategoryModel.getCatImage());
                contentValues.put(CATEGORY_COLOR, faqCategoryModel.getCatColor());
                contentValues.put(CATEGORY_HEIGHT, faqCategoryModel.getCatHeight());
                // If encryption throws, the assignment is skipped and contentValues keeps the
                // plain values it had, which are then inserted.
                try {
                    contentValues = encryptDecrypt.encrypt(contentValues);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Stores the boolean as an integer, e.g. true gives 1; getFaqCategoryData turns it
                // back with "== 1".
                int isHeroCat = faqCategoryModel.getCatHeroCat() ? 1: 0;
                contentValues.put(CATEGORY_HERO_CAT, isHeroCat);

                contentValues.put(CATEGORY_PRIORITY, faqCategoryModel.getCatPriority());

                // insert returns the new row's _id, or -1 if the row could not be written, and
                // that value becomes parent_id for every item of this category.
                long row = sqLiteDatabase.insert(TABLE_FAQ_CATEGORY, null, contentValues);
                if (faqCategoryModel.getListCatItems() != null) {

                    // Each item insert opens and closes its own database handle inside the handle
                    // this method already holds.
                    for (int i = 0; i < faqCategoryModel.getListCatItems().size(); i++) {
                        FaqDataSource.insertFaqCategoryItemData(faqCategoryModel.getListCatItems().get(i), row);
                    }
                }

            }
        }
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * rowId is the _id of the owning category row; a null model inserts nothing.
     */
    public static synchronized void insertFaqCategoryItemData(FaqCatItemsModel faqCatItemsModel, long rowId) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        if (faqCatItemsModel != null) {

            ContentValues contentValues = new ContentValues();

            contentValues.put(FAQ_ITEM_TITLE, faqCatItemsModel.getCatItemTitle());
            contentValues.put(FAQ_ITEM_NAME, faqCatItemsModel.getCatItemName());
            contentValues.put(FAQ_ITEM_DETAILS, faqCatItemsModel.getCatItemDetails());
            contentValues.put(FAQ_ITEM_PRIORITY, faqCatItemsModel.getCatItemPriority());
            contentValues.put(FAQ_ITEM_CQ_PRIORITY, faqCatItemsModel.getCommonFaqPriority());

            try {
                contentValues = encryptDecrypt.encrypt(contentValues);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Added after encryption so the id stays plain text, which lets updateAsCommonQuestion
            // and getCategoryItemDescription match it with a plain ? argument.
            contentValues.put(FAQ_ITEM_ID, faqCatItemsModel.getCatItemId());

            // Also kept plain so getCategoryItemData can select by the category id passed as a
            // string.
            contentValues.put(PARENT_ID, rowId);

            // Default value is Zero means not common question. And 1 for common question.
            contentValues.put(FAQ_ITEM_COMMON_QUESTION, 0);
            sqLiteDatabase.insert(TABLE_FAQ_CATEGORY_ITEM, null, contentValues);

        }
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Re-encrypts the title and common-question priority and sets the flag to 1 on every row whose
     * faqItemId equals the model's id. No match updates zero rows and raises nothing; a null model
     * changes nothing.
     */
    public static synchronized void updateAsCommonQuestion(FaqCatItemsModel faqCatItemsModel) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        if (faqCatItemsModel != null) {

            ContentValues contentValues = new ContentValues();

            contentValues.put(FAQ_ITEM_TITLE, faqCatItemsModel.getCatItemTitle());
            contentValues.put(FAQ_ITEM_CQ_PRIORITY, faqCatItemsModel.getCommonFaqPriority());
            try {
                contentValues = encryptDecrypt.encrypt(contentValues);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Default value is Zero means not common question. And 1 for common question.
            contentValues.put(FAQ_ITEM_COMMON_QUESTION, 1);

            // Matches the plain id written by insertFaqCategoryItemData, so several rows sharing
            // one id are all updated.
            sqLiteDatabase.update(TABLE_FAQ_CATEGORY_ITEM, contentValues, FAQ_ITEM_ID + " = ?",
                    new String[] {faqCatItemsModel.getCatItemId()});

        }
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Removes every category row but no items, which deleteFaqCategoryItemData clears separately.
     * With AUTOINCREMENT, SQLite does not reuse old _id values for later inserts.
     */
    public static void deleteFaqCategoryData() {
        DatabaseManager.getInstance().openDatabase().execSQL("DELETE FROM " + TABLE_FAQ_CATEGORY + ";");
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Removes every item row, including the common-question flags set by updateAsCommonQuestion.
     */
    public static void deleteFaqCategoryItemData() {
        DatabaseManager.getInstance().openDatabase().execSQL("DELETE FROM " + TABLE_FAQ_CATEGORY_ITEM + ";");
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Returns an empty list when the table is empty, and on a failing row returns the categories
     * read before it.
     */
    public static synchronized ArrayList<FaqCategoryModel> getFaqCategoryData() {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        ArrayList<FaqCategoryModel> faqCategoryModelArrayList = new ArrayList<>();
        Cursor c = sqLiteDatabase.rawQuery("select * from " + TABLE_FAQ_CATEGORY, null);

        // NumberFormatException extends IllegalArgumentException, so a bad hero flag falls into
        // the same silent handler as a missing column from getColumnIndexOrThrow.
        try {
            if (c != null) {
                // On an empty cursor moveToFirst leaves the position after the last row, so the
                // loop body never runs.
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    FaqCategoryModel faqCategoryModel = new FaqCategoryModel();
                    faqCategoryModel.setCatTitle(encryptDecrypt.decrypt(c.getString(c.getColumnIndexOrThrow(CATEGORY_NAME))));
                    faqCategoryModel.setCatImage(encryptDecrypt.decrypt(c.getString(c.getColumnIndexOrThrow(CATEGORY_IMAGE))));
                    faqCategoryModel.setCatColor(encryptDecrypt.decrypt(c.getString(c.getColumnIndexOrThrow(CATEGORY_COLOR))));
                    faqCategoryModel.setCatHeight(encryptDecrypt.decrypt(c.getString(c.getColumnIndexOrThrow(CATEGORY_HEIGHT))));
                    // The row's _id is kept so callers can pass it to getCategoryItemData to fetch
                    // this category's items.
                    faqCategoryModel.setParentId(c.getInt(c.getColumnIndexOrThrow(_ID)));
                    // The flag is read as a string and parsed, e.g. "1" gives true and "0" false;
                    // a null value makes parseInt throw, which ends the loop.
                    boolean isHeroCat = Integer.parseInt(c.getString(c.getColumnIndexOrThrow(CATEGORY_HERO_CAT))) == 1;
                    faqCategoryModel.setCatPriority(c.getInt(c.getColumnIndexOrThrow(CATEGORY_PRIORITY)));

                    faqCategoryModel.setCatHeroCat(isHeroCat);

                    faqCategoryModelArrayList.add(faqCategoryModel);
                    c.moveToNext();
                }
            }
        } catch (IllegalArgumentException e) {
            // return the rows read so far
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed before the database is released, whether the loop finished or
            // threw.
            c.close();
            DatabaseManager.getInstance().closeDatabase();
        }

        return faqCategoryModelArrayList;
    }

    /**
     * Returns only items whose parent_id equals the given category _id, or an empty list when
     * there are none.
     */
    public static synchronized ArrayList<FaqCatItemsModel> getCategoryItemData(long parentId) {
        ArrayList<FaqCatItemsModel> faqCatItemsModels = new ArrayList<>();

        Cursor c = DatabaseManager.getInstance().openDatabase().rawQuery("select * from " + TABLE_FAQ_CATEGORY_ITEM + " where "
                + PARENT_ID + " =?", new String[]{parentId + ""});

        try {
            if (c != null) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    FaqCatItemsModel faqCatItemsModel = new FaqCatItemsModel();

                    faqCatItemsModel.setCatItemTitle(encryptDecrypt.decrypt(c.getString(c.getColumnIndexOrThrow(FAQ_ITEM_TITLE))));
                    faqCatItemsModel.setCatItemName(encryptDecrypt.decrypt(c.getString(c.getColumnIndexOrThrow(FAQ_ITEM_NAME))));
                    faqCatItemsModel.setCatItemId(c.getString(c.getColumnIndexOrThrow(FAQ_ITEM_ID)));
                    faqCatItemsModel.setCatItemDetails(encryptDecrypt.decrypt(c.getString(c.getColumnIndexOrThrow(FAQ_ITEM_DETAILS))));
                    // Priority was stored encrypted, so it is decrypted before parsing, e.g. a
                    // value that decrypts to "3" gives 3. A result that is not a number throws
                    // NumberFormatException and ends the loop with the rows read so far.
                    faqCatItemsModel.setCatItemPriority(Integer.parseInt(encryptDecrypt.decrypt(c.getString(c.getColumnIndexOrThrow(FAQ_ITEM_PRIORITY)))));
                    faqCatItemsModel.setCommonFaqPriority(Integer.parseInt(encryptDecrypt.decrypt(c.getString(c.getColumnIndexOrThrow(FAQ_ITEM_CQ_PRIORITY)))));
                    // This reads the common-question flag from the faqIsCQ column, so it is true
                    // only when that column is 1.
                    boolean isCommonQuestion = c.getInt(c.getColumnIndexOrThrow(FAQ_ITEM_COMMON_QUESTION)) == 1;
                    faqCatItemsModel.setCommonQuestion(isCommonQuestion);

                    faqCatItemsModels.add(faqCatItemsModel);
                    c.moveToNext();
                }
            }
        } catch (IllegalArgumentException e) {
            // return the rows read so far
        } catch (Exception e) {
            // return the rows read so far
        } finally {
            c.close();
            DatabaseManager.getInstance().closeDatabase();
        }

        return faqCatItemsModels;
    }


    /**
     * Same row mapping as the filtered overload, but over every item in the table regardless of
     * category.
     */
    public static synchronized ArrayList<FaqCatItemsModel> getCategoryItemData() {
        ArrayList<FaqCatItemsModel> faqCatItemsModels = new ArrayList<>();

        Cursor c = DatabaseManager.getInstance().openDatabase().rawQuery("select * from " + TABLE_FAQ_CATEGORY_ITEM, null);

        try {
            if (c != null) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    FaqCatItemsModel faqCatItemsModel = new FaqCatItemsModel();

                    faqCatItemsModel.setCatItemTitle(encryptDecrypt.decrypt(c.getString(c.getColumnIndexOrThrow(FAQ_ITEM_TITLE))));
                    faqCatItemsModel.setCatItemName(encryptDecrypt.decrypt(c.getString(c.getColumnIndexOrThrow(FAQ_ITEM_NAME))));
                    faqCatItemsModel.setCatItemId(c.getString(c.getColumnIndexOrThrow(FAQ_ITEM_ID)));
                    faqCatItemsModel.setCatItemDetails(encryptDecrypt.decrypt(c.getString(c.getColumnIndexOrThrow(FAQ_ITEM_DETAILS))));
                    faqCatItemsModel.setCatItemPriority(Integer.parseInt(encryptDecrypt.decrypt(c.getString(c.getColumnIndexOrThrow(FAQ_ITEM_PRIORITY)))));
                    faqCatItemsModel.setCommonFaqPriority(Integer.parseInt(encryptDecrypt.decrypt(c.getString(c.getColumnIndexOrThrow(FAQ_ITEM_CQ_PRIORITY)))));
                    boolean isCommonQuestion = c.getInt(c.getColumnIndexOrThrow(FAQ_ITEM_COMMON_QUESTION)) == 1;
                    faqCatItemsModel.setCommonQuestion(isCommonQuestion);

                    faqCatItemsModels.add(faqCatItemsModel);
                    c.moveToNext();
                }
            }
        } catch (IllegalArgumentException e) {
            // return the rows read so far
        } catch (Exception e) {
            // return the rows read so far
        } finally {
            c.close();
            DatabaseManager.getInstance().closeDatabase();
        }

        return faqCatItemsModels;
    }

    /**
     * Loops over all matching rows and keeps only the last one. Returns null when no row has this
     * faqItemId, and a partly filled model if a later column fails while a row is being read.
     */
    public static synchronized FaqCatItemsModel getCategoryItemDescription(long faqItemId) {
        Cursor c = DatabaseManager.getInstance().openDatabase().rawQuery("select * from " + TABLE_FAQ_CATEGORY_ITEM + " where "
                + FAQ_ITEM_ID + " =?", new String[]{faqItemId + ""});
        FaqCatItemsModel faqCatItemsModel = null;
        try {
            if (c != null) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    faqCatItemsModel = new FaqCatItemsModel();

                    faqCatItemsModel.setCatItemTitle(encryptDecrypt.decrypt(c.getString(c.getColumnIndexOrThrow(FAQ_ITEM_TITLE))));
                    faqCatItemsModel.setCatItemName(encryptDecrypt.decrypt(c.getString(c.getColumnIndexOrThrow(FAQ_ITEM_NAME))));
                    faqCatItemsModel.setCatItemId(c.getString(c.getColumnIndexOrThrow(FAQ_ITEM_ID)));
                    faqCatItemsModel.setCatItemDetails(encryptDecrypt.decrypt(c.getString(c.getColumnIndexOrThrow(FAQ_ITEM_DETAILS))));
                    faqCatItemsModel.setCatItemPriority(Integer.parseInt(encryptDecrypt.decrypt(c.getString(c.getColumnIndexOrThrow(FAQ_ITEM_PRIORITY)))));
                    faqCatItemsModel.setCommonFaqPriority(Integer.parseInt(encryptDecrypt.decrypt(c.getString(c.getColumnIndexOrThrow(FAQ_ITEM_CQ_PRIORITY)))));
                    boolean isCommonQuestion = c.getInt(c.getColumnIndexOrThrow(FAQ_ITEM_COMMON_QUESTION)) == 1;
                    faqCatItemsModel.setCommonQuestion(isCommonQuestion);
                    c.moveToNext();
                }
            }
        } catch (IllegalArgumentException e) {
            // return what was read so far
        } catch (Exception e) {
            // return what was read so far
        } finally {
            c.close();
            DatabaseManager.getInstance().closeDatabase();
        }

        return faqCatItemsModel;
    }

    /**
     * Rows from several categories can match, since the flag is set per row.
     */
    public static synchronized ArrayList<FaqCatItemsModel> getCommonQuestionsData() {

        ArrayList<FaqCatItemsModel> faqCatItemsModels = new ArrayList<>();
        // The string "1" is compared with the integer column faqIsCQ; SQLite's integer affinity
        // converts it, so rows holding 1 match.
        Cursor c = DatabaseManager.getInstance().openDatabase().rawQuery("select * from " +
                TABLE_FAQ_CATEGORY_ITEM + " where "+ FAQ_ITEM_COMMON_QUESTION +" =?", new String[]{"1"});

        try {
            if (c != null) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    FaqCatItemsModel faqCatItemsModel = new FaqCatItemsModel();

                    faqCatItemsModel.setCatItemTitle(encryptDecrypt.decrypt(c.getString(c.getColumnIndexOrThrow(FAQ_ITEM_TITLE))));
                    faqCatItemsModel.setCatItemName(encryptDecrypt.decrypt(c.getString(c.getColumnIndexOrThrow(FAQ_ITEM_NAME))));
                    faqCatItemsModel.setCatItemId(c.getString(c.getColumnIndexOrThrow(FAQ_ITEM_ID)));
                    faqCatItemsModel.setCatItemDetails(encryptDecrypt.decrypt(c.getString(c.getColumnIndexOrThrow(FAQ_ITEM_DETAILS))));
                    faqCatItemsModel.setCatItemPriority(Integer.parseInt(encryptDecrypt.decrypt(c.getString(c.getColumnIndexOrThrow(FAQ_ITEM_PRIORITY)))));
                    faqCatItemsModel.setCommonFaqPriority(Integer.parseInt(encryptDecrypt.decrypt(c.getString(c.getColumnIndexOrThrow(FAQ_ITEM_CQ_PRIORITY)))));
                    boolean isCommonQuestion = c.getInt(c.getColumnIndexOrThrow(FAQ_ITEM_COMMON_QUESTION)) == 1;
                    faqCatItemsModel.setCommonQuestion(isCommonQuestion);
                    // Whether two rows count as duplicates depends on how FaqCatItemsModel defines
                    // equals.
                    if (!faqCatItemsModels.contains(faqCatItemsModel)) {
                        faqCatItemsModels.add(faqCatItemsModel);
                    }
                    c.moveToNext();
                }
            }
        } catch (IllegalArgumentException e) {
            // return the rows read so far
        } catch (Exception e) {
            // return the rows read so far
        } finally {
            c.close();
            DatabaseManager.getInstance().closeDatabase();
        }
        return faqCatItemsModels;

    }
}
