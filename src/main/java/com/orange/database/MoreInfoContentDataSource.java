/*
 * Caches content texts keyed by contentId in a SQLite table, without an encrypter, and resolves
 * user-facing messages from it. insertMoreInfoData saves each content entry through
 * saveContentEntry, then records the language, customer profile, download time and last-modified
 * stamp as app settings. getMessageForFeedbackParam maps a payment feedback status to a content
 * key and reads that key through getMessageForContentID. When nothing is stored for the key, it
 * falls back to bundled string resources.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.orange.application.MMApplication;
import com.orange.models.MoreInfoContentModel;
import com.orange.models.UserProfileModel;
import com.orange.myorange.obe.R;
import com.orange.utils.MUtility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * This class is used to maintain MoreInfo content details
 *
 */
public class MoreInfoContentDataSource {
    public static final String TABLE_MOREINFO = "MoreInfo";

    /**
     * Formats the download time saved by insertMoreInfoData, with milliseconds and a numeric zone
     * offset.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");



    /**
     * contentId has no unique constraint; saveContentEntry keeps one row per id by querying before
     * it writes.
     */
    public static final String MORE_INFO_TABLE_CREATE = "CREATE TABLE " + TABLE_MOREINFO + " ( " + BaseColumns._ID + " integer primary key autoincrement ," + "contentId" + " VARCHAR , " +
            "content" + " VARCHAR " + ");";

    /**
     * Insert details in db, or update them if the content id is already stored
     * @param entry content id and content
     */
    public static synchronized void saveContentEntry(Map.Entry<String, String> entry) {
        // A null key or value returns before the database is opened, so nothing is written.
        if (entry.getKey() == null)
            return;
        if (entry.getValue() == null)
            return;

        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        String selection = " contentId = ?";
        String[] selectionArgs = {entry.getKey()};
        ContentValues datasValue = new ContentValues();
        datasValue.put("contentId", entry.getKey());
        datasValue.put("content", entry.getValue());
        Cursor contents = database.query(TABLE_MOREINFO, null, selection, selectionArgs, null, null, null);
        try {
            // An existing id has all its matching rows overwritten; otherwise a new row is
            // inserted.
            if (contents != null && contents.getCount() > 0) {
                database.update(TABLE_MOREINFO, datasValue, selection, selectionArgs);
            } else {
                database.insert(TABLE_MOREINFO, null, datasValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (contents != null)
                contents.close();
            DatabaseManager.getInstance().closeDatabase();
        }
    }





    /**
     * This api is used to get the customer profile.
     * @return the profile group
     */
    public static String getCustomerProfile() {
        String custType = null;
        UserProfileModel userProfileModel = UserProfileDataSource.getUserProfileData();
        UserProfileModel model = userProfileModel;
        // The B2B group takes precedence: a group of "B2B" returns "B2B", while any other group,
        // or none, returns the customer type instead.
        String customerGroup = model.getCustomerGroup();
        if (customerGroup != null && "B2B".equals(customerGroup)) {
            custType = customerGroup;
        } else {
            custType = model.getCustomerType();
        }

        return custType;
    }


    /**
     * This API is used to get the message stored for a content id
     * @param contentId content id to look up
     * @return message from DB
     */
    public static synchronized String getMessageForContentID(String contentId) {
        String message = "";
        // A null or empty id returns "" without opening the database, and "" is also returned when
        // no row matches.
        if (contentId != null && contentId.length() > 0) {

            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            String selection = " contentId = ?";
            String[] selectionArgs = {contentId};
            Cursor contents = database.query(TABLE_MOREINFO, null, selection, selectionArgs, null, null, null);
            if (contents != null) {
                try {
                    if (contents.getCount() > 0) {
                        // If several rows share the id, the first one returned by the query is
                        // used.
                        contents.moveToFirst();
                        message = contents.getString(contents.getColumnIndexOrThrow("content"));
                    }
                } catch (IllegalArgumentException ex) {

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    contents.close();
                    DatabaseManager.getInstance().closeDatabase();
                }


            } else {
                DatabaseManager.getInstance().closeDatabase();
            }


        }

        return message;
    }

    /**
     * This api is used to get the message corresponding to the feedback parameter from db or APP locally
     * @param feedbackParam feedback status
     * @return message Which show to the user
     */
    public static synchronized String getMessageForFeedbackParam(String feedbackParam) {
        String message = "";
        String specficContentKey = "";

        // Unrecognised values map to the same key as "Exception"; a null feedbackParam throws
        // NullPointerException, as Java's switch on a String does.
        switch (feedbackParam) {
            case "OK":
                specficContentKey = "ip-success-msg";
                break;
            case "Cancel":
                specficContentKey = "ip-cancelled-msg";
                break;
            case "Refused":
                specficContentKey = "ip-refused-msg";
                break;
            case "Time-out":
                specficContentKey = "ip-timeout-msg";
                break;
            case "Uncertain":
                specficContentKey = "ip-uncertain-msg";
                break;
            case "Exception":
                specficContentKey = "ip-exception-msg";
                break;
            default:
                specficContentKey = "ip-exception-msg";
                break;
        }

        message = MoreInfoContentDataSource.getMessageForContentID(specficContentKey);

        // A missing or empty stored message falls back to the local string resource for the same
        // key.
        if (message == null || message.length() <= 0) {
            switch (specficContentKey) {
                case "ip-success-msg":
                    message = MMApplication.getInstance().getString(R.string.ip_success_msg);
                    break;
                case "ip-cancelled-msg":
                    message = MMApplication.getInstance().getString(R.string.ip_cancelled_msg);
                    break;
                case "ip-refused-msg":
                    message = MMApplication.getInstance().getString(R.string.ip_refused_msg);
                    break;
                case "ip-timeout-msg":
                    message = MMApplication.getInstance().getString(R.string.ip_timeout_msg);
                    break;
                case "ip-uncertain-msg":
                    message = MMApplication.getInstance().getString(R.string.ip_uncertain_msg);
                    break;
				// Only the exception key reaches this branch, since the switch above produces no
				// other key.
				default:
					message = MMApplication.getInstance().getString(R.string.ip_exception_msg);
					break;
            }
        }

        return message;
    }


    /**
     * This API is to insert the more info index details into the DB, if
     * the index is already added then it will update the info
     */
    public static synchronized void insertMoreInfoData(MoreInfoContentModel moreInfoContentModel) {
        if (moreInfoContentModel != null) {

            // Entries with a null key or value are skipped inside saveContentEntry.
            for (Map.Entry<String, String> entry : moreInfoContentModel.getContentKeyAndValues().entrySet()) {

                saveContentEntry(entry);
            }

            //Save setting info
            MUtility.setSetting(MMApplication.getInstance(), "contentLang", moreInfoContentModel.getCurrent_lang());
            // The profile is recomputed from the stored user profile each time content is saved.
            MUtility.setSetting(MMApplication.getInstance(), "profileKey", getCustomerProfile());
            // current_time is parsed as epoch milliseconds; a non-numeric or null value throws
            // NumberFormatException after the entries and the first two settings have already been
            // saved.
            MUtility.setSetting(MMApplication.getInstance(), "contentDownloaded", dateFormat.format(new Date(Long.parseLong(moreInfoContentModel.getCurrent_time()))));
            MUtility.setSetting(MMApplication.getInstance(), "contentLastModified", moreInfoContentModel.getmLastModifiedTimeStamp());

        }
    }



}
