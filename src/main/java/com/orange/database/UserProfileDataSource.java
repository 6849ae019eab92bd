/*
 * Stores and loads a single user profile in an SQLite table, encrypting each value on the way in
 * and decrypting it on the way out through one shared EncryptDecrypt instance.
 * insertUserProfileData clears the table and writes one fresh row, and getUserProfileData reads
 * the first row back into a new UserProfileModel. Both methods are static and synchronized on the
 * class, so a read and a write never run at the same time. Each one opens the database through
 * DatabaseManager and releases it with closeDatabase before returning.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orange.models.UserProfileModel;
import com.orange.utils.EncryptDecrypt;

/**
 * This class handle insertion and deletion data of UserProfile.
 */

public class UserProfileDataSource {
    /**
     * One encryptor shared by the reader and the writer, so a value written by
     * insertUserProfileData can be decrypted by getUserProfileData.
     */
    public static EncryptDecrypt encryptDecrypt = new EncryptDecrypt();
    public static final String TABLE_USERS_PROFILE = "UserProfile";

    /**
     * Schema used to create the table; the column names here must match the string keys used in
     * both methods below, because getColumnIndexOrThrow fails on any name that is not in the
     * table.
     */
    public static final String USER_PROFILE_CREATE = "CREATE TABLE "
            + TABLE_USERS_PROFILE + " (_id integer primary key autoincrement ,msisdn VARCHAR,BSCS_ID VARCHAR,"
            + "status VARCHAR, customerType VARCHAR, tariffPlan VARCHAR ,tariffPlanImage VARCHAR,tpAlternateImage VARCHAR,tariffFlag VARCHAR,"
            + "tariffPlanDescription VARCHAR,paymentType VARCHAR, customerGroup VARCHAR,"
            + "tariffPlanDisplayName VARCHAR,enableViewSummaryPDF VARCHAR,enableViewDetailPDF VARCHAR,paymentResponsible VARCHAR,tealiumpid VARCHAR,"+
            "firstNme VARCHAR,ccEmail VARCHAR,zipCode VARCHAR,contractStatus VARCHAR,birthDate VARCHAR,isKidsPlan integer,blockManageOption integer)";


    /**
     * Returns a new model in every case. With an empty table all fields keep their defaults. If an
     * exception is thrown partway through, the fields set before the failing column keep their
     * values and the rest stay unset.
     */
    public static synchronized UserProfileModel getUserProfileData() {
        Cursor cursor;
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        UserProfileModel userProfileModel = new UserProfileModel();
        cursor = sqLiteDatabase.query(TABLE_USERS_PROFILE, null, null, null, null, null, null);
        try {
            // Only the first row is read; the writer deletes all rows before inserting, so
            // normally there is at most one.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                userProfileModel.setMSISDN(encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("msisdn"))));
                userProfileModel.setBSCS_ID(encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("BSCS_ID"))));
                userProfileModel.setStatus(encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("status"))));
                userProfileModel.setCustomerType(encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("customerType"))));
                userProfileModel.setTariffPlan(encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("tariffPlan"))));
                userProfileModel.setTariffPlanDisplayName(encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("tariffPlanDisplayName"))));
                userProfileModel.setTariffPlanImage(encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("tariffPlanImage"))));
                userProfileModel.setTariffPlanAlternateImage(encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("tpAlternateImage"))));
                userProfileModel.setTariffPlanDescription(encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("tariffPlanDescription"))));
                userProfileModel.setPaymentType(encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("paymentType"))));

                userProfileModel.setCustomerGroup(encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("customerGroup"))));
                userProfileModel.setmEnableViewSummaryPDF(encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("enableViewSummaryPDF"))));
                userProfileModel.setmEnableViewDetailPDF(encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("enableViewDetailPDF"))));
                userProfileModel.setmPaymentResponsible(encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("paymentResponsible"))));
                userProfileModel.setmTealiumpid(encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("tealiumpid"))));


                userProfileModel.setFirstName(encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("firstNme"))));
                userProfileModel.setEmail(encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("ccEmail"))));
                userProfileModel.setZipCode(encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("zipCode"))));
                userProfileModel.setContractStatus(encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("contractStatus"))));
                userProfileModel.setBirthDate(encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("birthDate"))));
                // The decrypted text is parsed as an integer, and only 1 maps to true, so "0" or
                // "2" both give false. Text that is not a number throws NumberFormatException,
                // which the generic catch swallows, so isKidsPlan and the tariff flags are then
                // never set.
                userProfileModel.setBlockManageOption(Integer.parseInt(encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("blockManageOption")))) == 1 ? true : false);
                userProfileModel.setIsKidsPlan(Integer.parseInt(encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("isKidsPlan")))) == 1 ? true : false);

                // Tariff flags are stored as one comma-joined string. For example "A,B,C" splits
                // into three entries, while a stored empty string splits into a one-element array
                // holding "", not null.
                String tariffFlag = encryptDecrypt.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("tariffFlag")));
                if (tariffFlag != null) {

                    String[] modArray = tariffFlag.split(",");
                    if (modArray != null && modArray.length > 0)
                        userProfileModel.setTariffFlagList(modArray);
                    else
                        userProfileModel.setTariffFlagList(null);
                } else {
                    userProfileModel.setTariffFlagList(null);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
        } finally {
            // Runs on success and on every caught exception, closing the cursor and releasing the
            // database so each openDatabase call above is matched by one closeDatabase.
            if (cursor != null) {
                cursor.close();
            }
            DatabaseManager.getInstance().closeDatabase();
        }

        return userProfileModel;
    }

    /**
     * Replaces the stored profile with the given one. A null model is ignored, and in that case
     * the database is never opened.
     */
    public static synchronized void insertUserProfileData(UserProfileModel userProfileModel) {
        if (userProfileModel != null) {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            // Clearing the table first keeps it at one row, which is what the first-row read in
            // getUserProfileData depends on. Because this runs before encryption, a failed
            // encryption below leaves the table empty.
            database.execSQL("DELETE FROM " + TABLE_USERS_PROFILE + ";");
            ContentValues values = new ContentValues();
            values.put("msisdn", userProfileModel.getMSISDN());
            values.put("BSCS_ID", userProfileModel.getBSCS_ID());
            values.put("status", userProfileModel.getStatus());
            values.put("customerType", userProfileModel.getCustomerType());
            values.put("tariffPlan", userProfileModel.getTariffPlan());
            values.put("tariffPlanDisplayName", userProfileModel.getTariffPlanDisplayName());
            values.put("tariffPlanImage", userProfileModel.getTariffPlanImage());
            values.put("tpAlternateImage", userProfileModel.getTariffPlanAlternateImage());
            // These three booleans are stored as the text "true" or "false".
            values.put("enableViewSummaryPDF", new Boolean(userProfileModel.getmEnableViewSummaryPDF()).toString());
            values.put("enableViewDetailPDF", new Boolean(userProfileModel.getmEnableViewDetailPDF()).toString());
            values.put("paymentResponsible", new Boolean(userProfileModel.getmPaymentResponsible()).toString());
            values.put("tariffPlanDescription", userProfileModel.getTariffPlanDescription());
            values.put("paymentType", userProfileModel.getPaymentType());
            values.put("tealiumpid", userProfileModel.getmTealiumpid());
            // Joins the flags with commas and no trailing comma, so {"A","B"} becomes "A,B". A
            // null flag list is stored as an empty string.
            StringBuffer tariffFlagList = new StringBuffer();
            String[] ofers = userProfileModel.getTariffFlagList();
            if (ofers != null) {
                String[] flags = userProfileModel.getTariffFlagList();
                for (int i = 0; i < userProfileModel.getTariffFlagList().length; i++) {
                    if (i == flags.length - 1)
                        tariffFlagList.append(flags[i]);
                    else
                        tariffFlagList.append(flags[i].concat(","));
                }
            }

            values.put("tariffFlag", tariffFlagList.toString());
            values.put("customerGroup", userProfileModel.getCustomerGroup());
            // Stored as 1 or 0, which matches the == 1 test used when the row is read back.
            values.put("blockManageOption", userProfileModel.getBlockManageOption() ? 1 : 0);
            values.put("isKidsPlan", userProfileModel.isIsKidsPlan() ? 1 : 0);

            values.put("firstNme", userProfileModel.getFirstName());
            values.put("ccEmail", userProfileModel.getEmail());
            values.put("zipCode", userProfileModel.getZipCode());
            values.put("contractStatus", userProfileModel.getContractStatus());
            values.put("birthDate", userProfileModel.getBirthDate());

            // If encryption throws, the error is logged and no row is inserted.
            try {
                values = encryptDecrypt.encrypt(values);
            } catch (Exception e) {
                e.printStackTrace();
                // The database is released before the early return so the open and close calls
                // stay paired.
                DatabaseManager.getInstance().closeDatabase();
                return;
            }
            database.insert(TABLE_USERS_PROFILE, null, values);
            DatabaseManager.getInstance().closeDatabase();
        }
    }
}
