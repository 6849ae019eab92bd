/*
 * Caches badge records in a local SQLite table, passing every column except the category through a
 * shared encryptor on write and decrypting it on read. insertBadges replaces the whole table with
 * a fresh list. getExtendedBadgesList and getLoyaltyBadge select rows by category and map them
 * into BadgesModel objects. The category is stored as plain text, which lets both readers match it
 * with a literal bound argument in their WHERE clause. Each method opens the database through
 * DatabaseManager and calls closeDatabase when it is done.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orange.models.BadgesModel;
import com.orange.utils.EncryptDecrypt;

import java.util.ArrayList;

public class ExtendedBadgesDataSource {

	public static final String TAG = ExtendedBadgesDataSource.class.getSimpleName();

	// Local Database Variables for extended Badges
	public static final String TABLE_EXTENDED_BADGES = "ExtendedBadges";
	/**
	 * Column names used by the CREATE statement, the inserts and the cursor reads; the reads look
	 * columns up with getColumnIndexOrThrow, so a name here must match the stored schema or every
	 * read fails.
	 */
	public static final String _ID = "_id";
	public static final String BADGE_ID = "badgeId";
	public static final String AWARD_DATE = "awardDate";
	public static final String CONTENT = "content";
	public static final String PENDING_CONTENT = "pendingContent";
	public static final String DESCRIPTION = "description";
	public static final String DISPLAY = "display";
	public static final String NAME = "name";
	public static final String PENDING_DESCRIPTION = "pendingDescription";
	public static final String CATEGORY = "category";

	// Database Creation SQL statement
	public static final String BADGES_TABLE_CREATE = "CREATE TABLE " + TABLE_EXTENDED_BADGES + " ( " + _ID + " integer primary key autoincrement" + " ," + BADGE_ID
			+ " VARCHAR" + " , " + AWARD_DATE + " VARCHAR, " + CONTENT + " VARCHAR, " + PENDING_CONTENT + " VARCHAR, " + DESCRIPTION + " VARCHAR, " + DISPLAY + " VARCHAR, " + NAME + " VARCHAR, " + PENDING_DESCRIPTION
			+ " VARCHAR, " + CATEGORY + " VARCHAR);";

	/**
	 * A single static instance serves every encrypt on insert and every decrypt on read in this
	 * class.
	 */
	public static EncryptDecrypt encryptor = new EncryptDecrypt();

    /**
     * Removes every row whatever its category, while the readers each see only one category.
     */
    public static void deleteExtendedBadges() {

        SQLiteDatabase database = DatabaseManager.getInstance()
                .openDatabase();
        database.execSQL("DELETE FROM " + TABLE_EXTENDED_BADGES + ";");
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Returns only rows whose category is "Gamification", or an empty list when none match.
     * Because the list is built row by row, a failure partway through returns the badges decoded
     * before it rather than throwing. Being static synchronized, it shares the class lock with
     * getLoyaltyBadge and insertBadges.
     */
    public static synchronized ArrayList<BadgesModel> getExtendedBadgesList() {
        Cursor c = null;
        ArrayList<BadgesModel> badges = new ArrayList<BadgesModel>();
        c = DatabaseManager.getInstance().openDatabase()
                .rawQuery("select * from " + TABLE_EXTENDED_BADGES + " where category" +
                        " =?", new String[]{"Gamification"});
        try {
            // The getCount check skips moveToFirst and the loop entirely when no row matches.
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                // The loop is driven by the row count, and the moveToNext at its end keeps the
                // cursor position in step with i.
                for (int i = 0; i < c.getCount(); i++) {
                    BadgesModel onlineBadges = new BadgesModel();
                    // Each encrypted column is decrypted and then wrapped in a new String before
                    // it reaches the model.
                    onlineBadges.setAwardDate(new String(encryptor.decrypt(c.getString(c
                            .getColumnIndexOrThrow(ExtendedBadgesDataSource.AWARD_DATE)))));
                    onlineBadges.setBadgeId(new String(encryptor.decrypt(c.getString(c
                            .getColumnIndexOrThrow(ExtendedBadgesDataSource.BADGE_ID)))));
                    // Category is read without decrypting, matching insertBadges, which adds it
                    // after encryption.
                    onlineBadges.setCategory(new String(c.getString(c
                            .getColumnIndexOrThrow(ExtendedBadgesDataSource.CATEGORY))));
                    onlineBadges.setContent(new String(encryptor.decrypt(c.getString(c
                            .getColumnIndexOrThrow(ExtendedBadgesDataSource.CONTENT)))));
                    onlineBadges.setPendingContent(new String(encryptor.decrypt(c.getString(c
                            .getColumnIndexOrThrow(ExtendedBadgesDataSource.PENDING_CONTENT)))));
                    onlineBadges.setDescription(new String(encryptor.decrypt(c.getString(c
                            .getColumnIndexOrThrow(ExtendedBadgesDataSource.DESCRIPTION)))));
                    onlineBadges.setDisplay(new String(encryptor.decrypt(c.getString(c
                            .getColumnIndexOrThrow(ExtendedBadgesDataSource.DISPLAY)))));
                    onlineBadges.setName(new String(encryptor.decrypt(c.getString(c
                            .getColumnIndexOrThrow(ExtendedBadgesDataSource.NAME)))));
                    onlineBadges.setPendingDescription(new String(encryptor.decrypt(c.getString(c
                            .getColumnIndexOrThrow(ExtendedBadgesDataSource.PENDING_DESCRIPTION)))));
                    badges.add(onlineBadges);
                    c.moveToNext();
                }
            }
        } catch (IllegalArgumentException e) {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent; the
            // rows collected so far are returned.
            return badges;
        } catch (Exception e) {
            // Any other failure, such as a decrypt error, likewise yields the partial list.
            return badges;
        } finally {
            // The finally block runs before every return above, so the cursor and the database are
            // closed on each path.
            if (c != null)
                c.close();
            DatabaseManager.getInstance().closeDatabase();
        }
        return badges;
    }

    /**
     * Walks all "Loyalty" rows but builds a fresh model for each, so the one returned is the last
     * row; for example, rows A then B return B. Returns null when no row matches.
     */
    public static synchronized BadgesModel getLoyaltyBadge() {
        Cursor c = null;
        BadgesModel lyaltyBadge = null;
        c = DatabaseManager.getInstance().openDatabase()
                .rawQuery("select * from " + TABLE_EXTENDED_BADGES + " where category" +
                        " =?", new String[]{"Loyalty"});
        try {
            if (c != null) {
                // On an empty cursor moveToFirst leaves it after the last row, so the loop body
                // never runs and null is returned.
                c.moveToFirst();

                while (c.isAfterLast() == false) {
                    lyaltyBadge = new BadgesModel();
                    lyaltyBadge.setAwardDate(new String(encryptor.decrypt(c.getString(c
                            .getColumnIndexOrThrow(ExtendedBadgesDataSource.AWARD_DATE)))));
                    lyaltyBadge.setBadgeId(new String(encryptor.decrypt(c.getString(c
                            .getColumnIndexOrThrow(ExtendedBadgesDataSource.BADGE_ID)))));
                    lyaltyBadge.setCategory(new String(c.getString(c
                            .getColumnIndexOrThrow(ExtendedBadgesDataSource.CATEGORY))));
                    lyaltyBadge.setContent(new String(encryptor.decrypt(c.getString(c
                            .getColumnIndexOrThrow(ExtendedBadgesDataSource.CONTENT)))));
                    lyaltyBadge.setPendingContent(new String(encryptor.decrypt(c.getString(c
                            .getColumnIndexOrThrow(ExtendedBadgesDataSource.PENDING_CONTENT)))));
                    lyaltyBadge.setDescription(new String(encryptor.decrypt(c.getString(c
                            .getColumnIndexOrThrow(ExtendedBadgesDataSource.DESCRIPTION)))));
                    lyaltyBadge.setDisplay(new String(encryptor.decrypt(c.getString(c
                            .getColumnIndexOrThrow(ExtendedBadgesDataSource.DISPLAY)))));
                    lyaltyBadge.setName(new String(encryptor.decrypt(c.getString(c
                            .getColumnIndexOrThrow(ExtendedBadgesDataSource.NAME)))));
                    lyaltyBadge.setPendingDescription(new String(encryptor.decrypt(c.getString(c
                            .getColumnIndexOrThrow(ExtendedBadgesDataSource.PENDING_DESCRIPTION)))));
                    c.moveToNext();
                }
            }
        } catch (IllegalArgumentException e) {
            // If the failure happens midway through a row's setters, the returned model is only
            // partly filled.
            return lyaltyBadge;
        } catch (Exception e) {
            return lyaltyBadge;
        } finally {
            c.close();
            DatabaseManager.getInstance().closeDatabase();
        }
        return lyaltyBadge;
    }

    /**
     * Replaces the table contents with the given list: all rows are deleted, then one row is
     * inserted per model. A null list simply empties the table, and duplicate models become
     * duplicate rows.
     */
    public static synchronized void insertBadges(ArrayList<BadgesModel> badges) {

        SQLiteDatabase database = DatabaseManager.getInstance()
                .openDatabase();

        // Deleting first makes the table mirror the list exactly instead of accumulating earlier
        // batches.
        database.execSQL("DELETE FROM " + TABLE_EXTENDED_BADGES + ";");

        if (badges != null) {
            for (BadgesModel m : badges) {
                ContentValues updateValues = new ContentValues();
                // Null model fields are stored as empty strings.
                updateValues.put(BADGE_ID, m.getBadgeId() == null ? "" : m.getBadgeId());
                updateValues.put(AWARD_DATE, m.getAwardDate() == null ? "" : m.getAwardDate());
                updateValues.put(CONTENT, m.getContent() == null ? "" : m.getContent());
                updateValues.put(PENDING_CONTENT, m.getPendingContent() == null ? "" : m.getPendingContent());
                updateValues.put(DESCRIPTION, m.getDescription() == null ? "" : m.getDescription());
                updateValues.put(DISPLAY, m.getDisplay() == null ? "" : m.getDisplay());
                updateValues.put(NAME, m.getName() == null ? "" : m.getName());
                updateValues.put(PENDING_DESCRIPTION, m.getPendingDescription()!= null ? m.getPendingDescription() : "");

                try {
                    // encrypt returns a new ContentValues that replaces the one built above; if it
                    // throws, the trace is printed and the values built above are inserted as they
                    // are.
                    updateValues = encryptor.encrypt(updateValues);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Category is added only after encryption, so it stays plain and the readers'
                // WHERE clauses can match it.
                updateValues.put(CATEGORY, m.getCategory()== null ? "" : m.getCategory());
                database.insert(TABLE_EXTENDED_BADGES, null, updateValues);
            }
        }
        // Pairs with the openDatabase call at the top of the method.
        DatabaseManager.getInstance().closeDatabase();
    }
}
