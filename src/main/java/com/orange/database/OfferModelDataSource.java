/*
 * Writes a batch of offers into the offers table, one row per OfferModel. The descriptive fields
 * pass through the shared EncryptDecrypt instance, while the reward id is stored as given. A flag
 * decides whether earlier rows are removed first.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.orange.models.OfferModel;
import com.orange.utils.EncryptDecrypt;

import java.util.LinkedList;

public class OfferModelDataSource {
    public final static String TABLE_OFFERS = "offers";

    public final static String  REWARD_ID = "rewardId";
    public final static String _ID = "_id";
    public final static String OFFER_DESCIPTION = "offerDescription";
    public final static String NAME = "name";
    public final static String OFFER_ID = "offerId";
    public final static String START_DATE = "startdate";
    public final static String TANDC = "tandc";
    public final static String TYPE = "type";
    public final static String VOUCHER = "voucher";
    public final static String ACCEPTED_DATE = "accepteddate";
    public final static String CONTENT = "content";
    public final static String END_DATE = "enddate";
    public static EncryptDecrypt encryptor = new EncryptDecrypt();

    /**
     * The table has eleven data columns besides _id, all VARCHAR. rewardId is the only one written
     * after encryption.
     */
    public final static String ALLOFFER_CREATE = "CREATE TABLE " + TABLE_OFFERS + " (" + _ID + " integer primary key autoincrement ,"
            + REWARD_ID + " VARCHAR,"
            + OFFER_DESCIPTION + " VARCHAR,"
            + NAME + " VARCHAR,"
            + OFFER_ID + " VARCHAR,"
            + START_DATE + " VARCHAR,"
            + TANDC + " VARCHAR,"
            + TYPE + " VARCHAR,"
            + VOUCHER + " VARCHAR,"
            + ACCEPTED_DATE + " VARCHAR,"
            + CONTENT + " VARCHAR,"
            + END_DATE + " VARCHAR"
            + ");";

    /**
     * With deletePreviousEntries true, the table is emptied first, so the call replaces all
     * offers. With false, the new rows are appended and earlier rows for any reward id remain,
     * with no check for a repeated offerId. An empty list still runs the delete when asked and
     * inserts nothing.
     */
    public synchronized static void insertOffersData(LinkedList<OfferModel> offerModels,String rewardId, boolean deletePreviousEntries) {
        SQLiteDatabase sdb = DatabaseManager.getInstance().openDatabase();
        if (deletePreviousEntries) {
            sdb.execSQL("DELETE FROM " + TABLE_OFFERS + ";");
        }
        for (OfferModel allOffersModel : offerModels) {
            ContentValues values = new ContentValues();
            values.put(OFFER_DESCIPTION, allOffersModel.getOfferDescription());
            values.put(NAME, allOffersModel.getName());
            values.put(OFFER_ID, allOffersModel.getOfferId());
            values.put(START_DATE, allOffersModel.getStartdate());
            values.put(TANDC, allOffersModel.getTandc());
            values.put(TYPE, allOffersModel.getType());
            values.put(VOUCHER, allOffersModel.getVoucher());
            values.put(ACCEPTED_DATE, allOffersModel.getAccepteddate());
            values.put(CONTENT, allOffersModel.getContent());
            values.put(END_DATE, allOffersModel.getEnddate());
            try {
                values = encryptor.encrypt(values);
                // rewardId is put after encrypt returns, so it is stored as passed rather than
                // encrypted, and a query on that column can compare against the raw value.
                values.put(REWARD_ID,rewardId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sdb.insert(TABLE_OFFERS, null, values);
        }
        DatabaseManager.getInstance().closeDatabase();
    }

}
