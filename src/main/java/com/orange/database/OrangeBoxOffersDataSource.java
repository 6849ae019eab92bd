/*
 * Caches the list of orange box offers in the OrangeBoxOffers table. Inserting clears the table
 * and writes one row per offer, encrypting seven descriptive fields together and adding offerId
 * afterwards as given. Reading walks all rows, takes offerId as stored and decrypts the rest. The
 * two sides must agree on which columns pass through encryption, so moving a field across the
 * encrypt call on write needs the matching change on read.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orange.models.OrangeBoxDetailsModel;
import com.orange.utils.EncryptDecrypt;

import java.util.ArrayList;

public class OrangeBoxOffersDataSource {

    public final static String TABLE_ORANGE_BOX_OFFERS = "OrangeBoxOffers";
    public final static String OFFER_ID = "offerId";
    public final static String OFFER_NAME = "offerName";
    public final static String PURCHASED = "purchased";
    public final static String DESCRIPTION = "description";
    public final static String  PURCHASABLE = "purchasable";
    public final static String CTA_TYPE = "ctaType";
    public final static String FAMILY_OFFER = "familyOffer";
    public final static String IMAGE = "image";
    public final static String _ID = "_id";
    public static EncryptDecrypt encryptor = new EncryptDecrypt();

    /**
     * The table has eight data columns besides _id, all VARCHAR, so purchased, purchasable and
     * familyOffer hold whatever strings the model getters return.
     */
    public final static String ORANGE_BOX_OFFERS_TABLE_CREATE = "CREATE TABLE " + TABLE_ORANGE_BOX_OFFERS + " ( " + _ID + " integer primary key autoincrement ,"
            + OFFER_ID + " VARCHAR, "
            + OFFER_NAME + " VARCHAR, "
            + PURCHASED + " VARCHAR, "
            + DESCRIPTION + " VARCHAR, "
            + PURCHASABLE + " VARCHAR, "
            + CTA_TYPE + " VARCHAR, "
            + FAMILY_OFFER + " VARCHAR, "
            + IMAGE + " VARCHAR);";

    public static final String logTag = OrangeBoxOffersDataSource.class.getSimpleName();

    /**
     * Clears the table outside the class lock held by the synchronized insert and read methods.
     */
    public static void deleteOrangeBoxOffersDetails() {
        SQLiteDatabase sdb = DatabaseManager.getInstance().openDatabase();
        sdb.execSQL("DELETE FROM " + TABLE_ORANGE_BOX_OFFERS + ";");
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Replaces all stored offers. The delete runs first, so a null or empty list leaves the table
     * empty. Null getter values become "" before encryption, so none of the seven descriptive
     * columns is written as null for an offer in the list.
     */
    public synchronized static void insertOrangeBoxOfferDetails(ArrayList<OrangeBoxDetailsModel> orangeBoxOfferModel) {
        SQLiteDatabase sdb = DatabaseManager.getInstance().openDatabase();
        sdb.execSQL("DELETE FROM " + TABLE_ORANGE_BOX_OFFERS + ";");
        if (orangeBoxOfferModel != null) {
            for(OrangeBoxDetailsModel orangeBoxDetailsModel :orangeBoxOfferModel){
                ContentValues values = new ContentValues();
                values.put(OFFER_NAME, orangeBoxDetailsModel.getOfferName() == null ? "" : orangeBoxDetailsModel.getOfferName());
                values.put(PURCHASED, orangeBoxDetailsModel.getPurchased() == null ? "" : orangeBoxDetailsModel.getPurchased());
                values.put(DESCRIPTION, orangeBoxDetailsModel.getDescription() == null ? "" : orangeBoxDetailsModel.getDescription());
                values.put(IMAGE, orangeBoxDetailsModel.getImage() == null ? "" : orangeBoxDetailsModel.getImage());
                values.put(PURCHASABLE, orangeBoxDetailsModel.getPurchasable() == null ? "" : orangeBoxDetailsModel.getPurchasable());
                values.put(CTA_TYPE, orangeBoxDetailsModel.getCtaType() == null ? "" : orangeBoxDetailsModel.getCtaType());
                values.put(FAMILY_OFFER, orangeBoxDetailsModel.getFamilyOffer() == null ? "" : orangeBoxDetailsModel.getFamilyOffer() );
                try {
                    // encrypt receives only the seven fields put so far and returns the values
                    // that are inserted below. A thrown exception is only printed.
                    values = encryptor.encrypt(values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // offerId is added after encryption and is stored in plain text
                values.put(OFFER_ID, orangeBoxDetailsModel.getOfferId()  == null ? "" : orangeBoxDetailsModel.getOfferId());
                sdb.insert(TABLE_ORANGE_BOX_OFFERS, null, values);
            }


        }
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Returns a list that is never null; an empty table or null cursor gives an empty list. The
     * cursor starts at moveToFirst and advances once per pass, so with three rows positions 0, 1
     * and 2 are read in cursor order.
     */
    public synchronized static ArrayList<OrangeBoxDetailsModel> getOrangeBoxOfferDetails() {
        ArrayList<OrangeBoxDetailsModel> orangeBoxDetailsModelArrayList = new ArrayList<OrangeBoxDetailsModel>();
        SQLiteDatabase sdb = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = sdb.query(TABLE_ORANGE_BOX_OFFERS, null, null, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    for (int i = 0; i < cursor.getCount(); i++) {
                        OrangeBoxDetailsModel orangeBoxDetailsModel = new OrangeBoxDetailsModel();
                        // offerId is read without decrypt because the insert adds it after
                        // encryption; since null ids are written as "", rows from that insert hold
                        // a value here.
                        orangeBoxDetailsModel.setOfferId(new String(cursor.getString(cursor.getColumnIndexOrThrow(OFFER_ID))));
                        orangeBoxDetailsModel.setOfferName(new String(encryptor.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(OFFER_NAME)))));
                        orangeBoxDetailsModel.setPurchased(new String(encryptor.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(PURCHASED)))));
                        orangeBoxDetailsModel.setDescription(new String(encryptor.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(DESCRIPTION)))));
                        orangeBoxDetailsModel.setImage(new String(encryptor.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(IMAGE)))));
                        orangeBoxDetailsModel.setPurchasable(new String(encryptor.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(PURCHASABLE)))));
                        orangeBoxDetailsModel.setCtaType(new String(encryptor.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(CTA_TYPE)))));
                        orangeBoxDetailsModel.setFamilyOffer(new String(encryptor.decrypt(cursor.getString(cursor.getColumnIndexOrThrow(FAMILY_OFFER)))));
                         orangeBoxDetailsModelArrayList.add(orangeBoxDetailsModel);
                        cursor.moveToNext();
                    }
                }
            } catch (IllegalArgumentException e) {
                cursor.close();
                DatabaseManager.getInstance().closeDatabase();
                return orangeBoxDetailsModelArrayList;
            } catch (Exception e) {
                cursor.close();
                DatabaseManager.getInstance().closeDatabase();
                return orangeBoxDetailsModelArrayList;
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
        return orangeBoxDetailsModelArrayList;
    }
}
