/*
 * Replaces the services table with a list of AboutModel rows, tagging every row with the same
 * caller-supplied key and passing each row's values through encrypt before insert.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.orange.models.AboutModel;
import com.orange.utils.EncryptDecrypt;

import java.util.ArrayList;

/** 
 * Stores the customer service data.
 * 
 */
public class CustomerServiceDataSource {
	
	public final static String TABLE_CUSTOMER_SERVICE_DATA = "services";

	public final static String _ID = "_id";
	public final static String KEY = "key";
	public final static String SERVICE_NAME = "serviceName";
	public final static String CALL_FROM_BELGIUM = "callFromBelgium";
	public final static String BELGIUM_NUMBER = "belguimNumber";
	public final static String SERVICE_DETAILS = "serviceDetails";
	public final static String WORKING_HOURS = "workingHours";
	public final static String CALL_FROM_ABROAD = "callFromAbroad";
	public final static String ABROAD_NUMBER = "abroadNumber";
	public static EncryptDecrypt encryptor = new EncryptDecrypt();

	public static final String CUSTOMER_SERVICE_CREATE = "CREATE TABLE "
			+ TABLE_CUSTOMER_SERVICE_DATA + " (" + _ID
			+ " integer primary key autoincrement ," + KEY + " VARCHAR,"
			+ SERVICE_NAME + " VARCHAR," + CALL_FROM_BELGIUM + " VARCHAR, "
			+ BELGIUM_NUMBER + " VARCHAR, " + SERVICE_DETAILS + " VARCHAR ,"
			+ WORKING_HOURS + " VARCHAR," + CALL_FROM_ABROAD + " VARCHAR,"
			+ ABROAD_NUMBER + " VARCHAR)";

	/**
	 * The table is emptied before the null check, so a null list leaves it empty. Every row gets
	 * the same key: for example, three models with key k give three rows, each with k in the key
	 * column before encryption. Models are dereferenced without null checks.
	 */
	public synchronized static void insertCustomerServiceData(
			ArrayList<AboutModel> serviceModelList, String key) {
		SQLiteDatabase db = DatabaseManager.getInstance()
				.openDatabase();
		db.execSQL("DELETE FROM " + TABLE_CUSTOMER_SERVICE_DATA + ";");

		if (serviceModelList != null) {
			for (AboutModel model : serviceModelList) {
				ContentValues values = new ContentValues();
				values.put(KEY, key);
				values.put(SERVICE_NAME, model.getServiceName());
				values.put(CALL_FROM_BELGIUM, model.getCallFromBelgium());
				values.put(BELGIUM_NUMBER, model.getBelguimNumber());
				values.put(SERVICE_DETAILS, model.getServiceDetails());
				values.put(WORKING_HOURS, model.getWorkingHours());
				values.put(CALL_FROM_ABROAD, model.getCallFromAbroad());
				values.put(ABROAD_NUMBER, model.getAbroadNumber());
				// If encrypt throws, the assignment is skipped and the row is inserted with the
				// values as built.
				try {
					values = encryptor.encrypt(values);
				} catch (Exception e) {
					e.printStackTrace();
				}
				db.insert(TABLE_CUSTOMER_SERVICE_DATA, null, values);
			}
		}
		// Closes the database opened at the top on the path that returns normally.
		DatabaseManager.getInstance().closeDatabase();
	}

}
