/*
 * Keeps the archived offers (MyPresentsModel) in the ArchivedOffers table. Values are encrypted
 * through the shared EncryptDecrypt on write and decrypted on read. insertOffers replaces the
 * whole table with the given list. getArchivedOffersList reads the rows back in query order and
 * rebuilds the VoucherModel from its two columns. deleteArchivedOffers empties the table. Each
 * method opens the database through DatabaseManager and closes it before returning.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orange.models.MyPresentsModel;
import com.orange.models.VoucherModel;
import com.orange.utils.EncryptDecrypt;

import java.util.ArrayList;

public class ArchivedOfferDataSource {

	public final static String TABLE_ARCHIVED_OFFERS = "ArchivedOffers";

	/**
	 * table columns
	 */
	public final static String _ID = "_id";
	/**
	 * Column names differ from the model fields they hold: title stores the name, image stores the
	 * content, and date stores the accepted date. Insert and read must keep this mapping in step.
	 */
	public final static String TYPE = "type";
	public final static String TITLE = "title";
	public final static String DESCRIPTION = "description";
	public final static String DATE = "date";
	public final static String IMAGE = "image";
	public final static String TRANSFER_TO_MSISDN = "transferToMsisdn";
	public final static String TRANSFER_BY_MSISDN = "transferByMsisdn";
	public final static String MSISDN = "msisdn";
	public final static String VOUCHER_CODE = "voucherCode";
	public final static String VOUCHER_TYPE = "voucherType";

	public static final String TAG = ArchivedOfferDataSource.class.getSimpleName();
	public static EncryptDecrypt encryptor = new EncryptDecrypt();

	public static final String ARCHIVED_OFFERS_TABLE_CREATE = "CREATE TABLE "
			+ TABLE_ARCHIVED_OFFERS + " ( " + _ID
			+ " integer primary key autoincrement ," + TYPE + " VARCHAR , "
			+ TITLE + " VARCHAR, " + DESCRIPTION + " VARCHAR, " + DATE
			+ " VARCHAR, " + IMAGE + " VARCHAR, " + TRANSFER_TO_MSISDN
			+ " VARCHAR, " + TRANSFER_BY_MSISDN + " VARCHAR, " + MSISDN
			+ " VARCHAR, " + VOUCHER_CODE + " VARCHAR, " + VOUCHER_TYPE
			+ " VARCHAR);";

	/**
	 * Returns one MyPresentsModel per row, each column decrypted and mapped back to the field it
	 * was written from. A null cursor or an empty table gives an empty list, never null.
	 */
	public synchronized static ArrayList<MyPresentsModel> getArchivedOffersList() {

		SQLiteDatabase database = DatabaseManager.getInstance()
				.openDatabase();

		ArrayList<MyPresentsModel> list = new ArrayList<MyPresentsModel>();
		Cursor cursor = database.query(TABLE_ARCHIVED_OFFERS, null, null, null,
				null, null, null);

		try {
			if (cursor != null) {
				if (cursor.getCount() > 0) {

					cursor.moveToFirst();
					for (int index = 0; index < cursor.getCount(); index++) {

						MyPresentsModel model = new MyPresentsModel();
						// TITLE feeds the name, mirroring insertOffers, which writes getName into
						// TITLE.
						model.setName((new String(encryptor.decrypt(cursor
								.getString(cursor
										.getColumnIndexOrThrow(ArchivedOfferDataSource.TITLE))))));
						model.setDescription((new String(encryptor.decrypt(cursor
								.getString(cursor
										.getColumnIndexOrThrow(ArchivedOfferDataSource.DESCRIPTION))))));

						model.setContent((new String(encryptor.decrypt(cursor
								.getString(cursor
										.getColumnIndexOrThrow(ArchivedOfferDataSource.IMAGE))))));
						model.setType((new String(encryptor.decrypt(cursor
								.getString(cursor
										.getColumnIndexOrThrow(ArchivedOfferDataSource.TYPE))))));
						model.setAccepteddate((new String(encryptor.decrypt(cursor
								.getString(cursor
										.getColumnIndexOrThrow(ArchivedOfferDataSource.DATE))))));
						// Code and type are read separately and combined into a new VoucherModel.
						// An offer stored without a voucher comes back with a VoucherModel holding
						// two empty strings, never null.
						String code = (new String(encryptor.decrypt(cursor
								.getString(cursor
										.getColumnIndexOrThrow(ArchivedOfferDataSource.VOUCHER_CODE)))));
						String type = (new String(encryptor.decrypt(cursor
								.getString(cursor
										.getColumnIndexOrThrow(ArchivedOfferDataSource.VOUCHER_TYPE)))));
						model.setmVoucherModel(new VoucherModel(code, type));
						model.setTransferToMsisdn((new String(encryptor
								.decrypt(cursor.getString(cursor
										.getColumnIndexOrThrow(ArchivedOfferDataSource.TRANSFER_TO_MSISDN))))));
						model.setTransferByMsisdn((new String(encryptor
								.decrypt(cursor.getString(cursor
										.getColumnIndexOrThrow(ArchivedOfferDataSource.TRANSFER_BY_MSISDN))))));
						model.setMsisdn((new String(encryptor.decrypt(cursor
								.getString(cursor
										.getColumnIndexOrThrow(ArchivedOfferDataSource.MSISDN))))));
						list.add(model);
						cursor.moveToNext();
					}
				}
			}
		} catch (IllegalArgumentException e) {
			// a missing column ends the read; the rows read so far are returned
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			// Releases this method's database open on every path, after the cursor is closed.
			DatabaseManager.getInstance().closeDatabase();
		}
		return list;
	}

	/**
	 * Replaces the table with offerList; a null list just leaves it empty. Each non-null offer
	 * gets every column, with nulls turned into "". A null entry still reaches encrypt and insert
	 * with no values put.
	 */
	public static synchronized void insertOffers(ArrayList<MyPresentsModel> offerList) {
		SQLiteDatabase database = DatabaseManager.getInstance()
				.openDatabase();
		database.execSQL("DELETE FROM " + TABLE_ARCHIVED_OFFERS + ";");

		if (offerList != null) {
			for (MyPresentsModel offer : offerList) {
				ContentValues values = new ContentValues();
				// Guards the getters; the ContentValues created above stays empty for a null
				// entry.
				if (offer != null) {
					values.put(TYPE, offer.getType() == null ? ""
							: offer.getType());
					values.put(TITLE, offer.getName() == null ? ""
							: offer.getName());
					values.put(DESCRIPTION,
							offer.getDescription() == null ? "" : offer
									.getDescription());
					values.put(DATE,
							offer.getAccepteddate() == null ? "" : offer
									.getAccepteddate());
					values.put(IMAGE,
							offer.getContent() == null ? "" : offer
									.getContent());
					// A missing voucher is stored as two empty strings, so getArchivedOffersList
					// can always build a VoucherModel.
					if (offer.getVoucherModel() != null) {
						values.put(VOUCHER_CODE, offer.getVoucherModel()
								.getCode() == null ? "" : offer
								.getVoucherModel().getCode());
						values.put(VOUCHER_TYPE, offer.getVoucherModel()
								.getType() == null ? "" : offer
								.getVoucherModel().getType());
					} else {
						values.put(VOUCHER_CODE, "");
						values.put(VOUCHER_TYPE, "");
					}
					values.put(TRANSFER_BY_MSISDN,
							offer.getTransferByMsisdn() == null ? ""
									: offer.getTransferByMsisdn());
					values.put(TRANSFER_TO_MSISDN,
							offer.getTransferToMsisdn() == null ? ""
									: offer.getTransferToMsisdn());
					values.put(MSISDN,
							offer.getMsisdn() == null ? "" : offer.getMsisdn());
				}
				// If encrypt throws, the assignment is skipped and the unencrypted values are
				// inserted.
				try {
					values = encryptor.encrypt(values);
				} catch (Exception e) {
					e.printStackTrace();
				}
				database.insert(TABLE_ARCHIVED_OFFERS, null, values);
			}
		}
		DatabaseManager.getInstance().closeDatabase();
	}

	/**
	 * Empties ArchivedOffers without touching any other table.
	 */
	public static void deleteArchivedOffers() {
		SQLiteDatabase database = DatabaseManager.getInstance()
				.openDatabase();
		database.execSQL("DELETE FROM " + TABLE_ARCHIVED_OFFERS + ";");
		DatabaseManager.getInstance().closeDatabase();
	}
}
