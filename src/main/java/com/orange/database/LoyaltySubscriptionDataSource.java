/*
 * Keeps one set of loyalty subscription values, the gamification status and tenure months and
 * years, in a single SQLite table, encrypting each value on write and decrypting it on read.
 * insertSubscriptionDetails replaces the table contents and getLoyaltySubscriptionDetails rebuilds
 * a LoyaltySubscriberDetails from them. deleteLoyaltySubscription clears the table. Each method
 * opens and closes the database through DatabaseManager.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orange.models.LoyaltySubscriberDetails;
import com.orange.models.TenureModel;
import com.orange.utils.EncryptDecrypt;

/**
 * This class is used to get/set the loyalty details from the DB
 */
public class LoyaltySubscriptionDataSource {
    public static final String TAG = LoyaltySubscriptionDataSource.class.getSimpleName();
    public static final String TABLE_LOYALTY_SUBSCRIPTION_DETAILS = "LoyaltySubscriptionDetails";
    public static final String _ID = "_id";

    public static EncryptDecrypt encrypter = new EncryptDecrypt();

    public static final String GAMIFICATION = "gamificationStatus";
    public static final String MONTHS = "months";
    public static final String YEARS = "years";
    public static final String SUBSCRIPTION_TABLE_CREATE = "CREATE TABLE " + TABLE_LOYALTY_SUBSCRIPTION_DETAILS
            + " ( " + _ID + " integer primary key autoincrement ,"
            + GAMIFICATION + " VARCHAR , " + MONTHS + " VARCHAR, " + YEARS + " VARCHAR);";

    /**
     * This api is used to get the loyalty subscription details from the DB
     *
     * @return Loyalty subscription details
     */
    public static synchronized LoyaltySubscriberDetails getLoyaltySubscriptionDetails() {
        // Null only when the query returns no cursor; an empty table still yields a model whose
        // fields were never set.
        LoyaltySubscriberDetails loyaltySubscriptionModel = null;
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor results = database.query(TABLE_LOYALTY_SUBSCRIPTION_DETAILS, null, null, null, null, null, null);
        if (results != null) {
            try {
                loyaltySubscriptionModel = new LoyaltySubscriberDetails();
                results.moveToFirst();
                // With several rows, each pass overwrites the same model, so the last row wins;
                // insertSubscriptionDetails writes at most one row.
                while (!results.isAfterLast()) {
                    loyaltySubscriptionModel.setGamificationStatus(new String(encrypter.decrypt(results.getString(results.getColumnIndexOrThrow(GAMIFICATION)))));
                    TenureModel model = new TenureModel();
                    model.setMonths((new String(encrypter.decrypt(results.getString(results.getColumnIndexOrThrow(MONTHS))))));
                    model.setYears((new String(encrypter.decrypt(results.getString(results.getColumnIndexOrThrow(YEARS))))));
                    loyaltySubscriptionModel.setGamificationStatus((new String(encrypter.decrypt(results.getString(results.getColumnIndexOrThrow(GAMIFICATION))))));
                    loyaltySubscriptionModel.setTenure(model);
                    results.moveToNext();
                }

            } catch (IllegalArgumentException ex) {


            } catch (Exception ex) {


            } finally {
                results.close();
                DatabaseManager.getInstance().closeDatabase();
            }
        } else {
            DatabaseManager.getInstance().closeDatabase();
        }

        return loyaltySubscriptionModel;
    }

    /**
     * Insert the loyalty subscription details
     */
    public static synchronized void insertSubscriptionDetails(LoyaltySubscriberDetails details) {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        // The delete runs before the null check, so passing null leaves the table empty.
        database.execSQL("DELETE FROM " + TABLE_LOYALTY_SUBSCRIPTION_DETAILS + ";");
        if (details != null) {

            ContentValues cv = new ContentValues();
            // Null status, tenure, months or years are stored as empty strings.
            cv.put(GAMIFICATION, details.getGamificationStatus() == null ? "" : details.getGamificationStatus());
            String mMonths = "", mYears = "";
            if (details.getTenure() != null) {
                if (details.getTenure().getMonths() != null)
                    mMonths = details.getTenure().getMonths();
                if (details.getTenure().getYears() != null)
                    mYears = details.getTenure().getYears();
            }
            cv.put(MONTHS, mMonths);
            cv.put(YEARS, mYears);
            try {
                // If encrypt throws, the exception is printed and the plain values are inserted.
                cv = encrypter.encrypt(cv);
            } catch (Exception e) {
                e.printStackTrace();
            }
            database.insert(TABLE_LOYALTY_SUBSCRIPTION_DETAILS, null, cv);
        }

        DatabaseManager.getInstance().closeDatabase();
    }


    /**
     * This API is used to delete loyalty subscription details from DB
     */
    public static void deleteLoyaltySubscription() {
        // Removes every stored subscription row; afterwards getLoyaltySubscriptionDetails returns
        // a model with unset fields.
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        database.execSQL("DELETE FROM " + TABLE_LOYALTY_SUBSCRIPTION_DETAILS + ";");
        DatabaseManager.getInstance().closeDatabase();
    }
}
