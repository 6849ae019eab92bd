/*
 * Stores invoices and e-bill activation info and benefits in three SQLite tables, passing every
 * cell through one shared EncryptDecrypt instance on write and read. Each method pairs
 * DatabaseManager.openDatabase with closeDatabase. All methods are static synchronized, so calls
 * into this class run one at a time. Writers replace a table's contents with a DELETE followed by
 * inserts, while readers decrypt each column back into model objects. getInvoiceList also
 * refreshes the static SINVOICE_MAX as a side effect, so that value only reflects the invoices of
 * the most recent read.
 */
package com.orange.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orange.models.EbillActivationModel;
import com.orange.models.InvoiceModel;
import com.orange.utils.EncryptDecrypt;
import com.orange.utils.MUtility;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.regex.Pattern;

/**
 * This class is used to maintain Invoice and online invoice activation details
 *
 */
public class InvoicesDataSource {
    public static final String TAG = InvoicesDataSource.class.getSimpleName();

    public static final String TABLE_INVOICE = "Invoice";
    public static final String _ID = "_id";

    /**
     * Shared helper that encrypts a whole ContentValues before each insert or update and decrypts
     * each cell after a query; every table in this class goes through it.
     */
    public static EncryptDecrypt encrypter = new EncryptDecrypt();

    public static final String BILL_AMOUNT = "billAmount";
    public static final String BILL_DATE = "billDate";
    public static final String GRAPH_BILL_DATE = "graphBillDate";
    public static final String BILL_INTERNAL_NO = "billInternalNo";
    public static final String BILL_NO = "billNo";
    public static final String PAYMENT_DUE_DATE = "paymentDueDate";
    public static final String STATUS = "status";
    public static final String PAY_BY_LINK_STATUS = "payByLinkStatus";
    public static final String VCS = "vcs";
    public static final String OUTSTANDING_AMOUNT = "outstandingAmount";
    public static final String VCS_REFERENCE = "vcsReference";
    /**
     * Every column other than _id is VARCHAR, so numbers such as the bill amount and the status
     * ordinal are stored as encrypted text and parsed again on read.
     */
    public static final String INVOICE_TABLE_CREATE = "CREATE TABLE " + TABLE_INVOICE + " ( " + _ID + " integer primary key autoincrement ," + BILL_AMOUNT + " VARCHAR , " + BILL_DATE + " VARCHAR, "+ GRAPH_BILL_DATE + " VARCHAR , " + BILL_INTERNAL_NO + " VARCHAR , " + BILL_NO + " VARCHAR , "
            + PAYMENT_DUE_DATE + " VARCHAR , " + STATUS + " VARCHAR ," + PAY_BY_LINK_STATUS + " VARCHAR ," + VCS + " VARCHAR , " + OUTSTANDING_AMOUNT + " VARCHAR, " + VCS_REFERENCE + " VARCHAR);";



    public static final String TABLE_EACTIVATION_INFO = "EActivationInfo";
    public static final String TABLE_EACTIVATION_BENEFITS = "EActivationBenefits";
    public static final String TOPIC = "topic";
    public static final String DETAILS = "details";

    public static final String EACTIVATION_BENEFITS_TABLE_CREATE = "CREATE TABLE " + TABLE_EACTIVATION_BENEFITS + " ( " + _ID + " integer primary key autoincrement ," + TOPIC + " VARCHAR , "
            + DETAILS + " VARCHAR );";

    public static final String EACTIVATION_TABLE_CREATE = "CREATE TABLE " + TABLE_EACTIVATION_INFO + " ( " + _ID + " integer primary key autoincrement ," + TOPIC + " VARCHAR , "
            + DETAILS + " VARCHAR );";

    /**
     * Joins several outstanding amounts into one column; it is a regex metacharacter, so
     * getInvoiceList quotes it before splitting.
     */
    public static final String SEPERATOR_CHAR = "^";

    public static String billAmount;
    public static String billDate;
    /**
     * Largest single bill amount seen by the last getInvoiceList call; it stays 0 until a read
     * happens or when no rows exist.
     */
    public static float SINVOICE_MAX = 0;
    /**
     * @return List of invoice details
     */
    public static synchronized ArrayList<InvoiceModel> getInvoiceList() {

        // Stays null only when the query returns no cursor; otherwise a list is returned, possibly
        // empty or partial.
        ArrayList<InvoiceModel> mInvoiceList = null;
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor results = database.query(TABLE_INVOICE, null, null, null, null, null, null);
        if (results != null) {
            try {
                mInvoiceList = new ArrayList<InvoiceModel>();
                results.moveToFirst();
                // Reset before the loop so the maximum reflects only the rows of this read, not
                // earlier calls.
                SINVOICE_MAX = 0;//clear the max billed amount for calculations,
                for (int i = 0; i < results.getCount(); i++) {
                    InvoiceModel invoice = new InvoiceModel();
                    // insertInvoice stores the float as text, so it is decrypted and parsed back;
                    // a value that fails to parse jumps to the catch below, ending the loop with
                    // the invoices read so far.
                    invoice.setBillAmount(Float.parseFloat(new String(encrypter.decrypt(results.getString(results.getColumnIndexOrThrow(BILL_AMOUNT))))));
                    // Example: stored amounts 40.0, 75.5 and 60.0 leave SINVOICE_MAX at 75.5.
                    if (SINVOICE_MAX < invoice.getBillAmount()) {
                        SINVOICE_MAX = invoice.getBillAmount();//keep the biggest bill amount of a single invoice
                    }
                    invoice.setmGraphBillDate(new String(encrypter.decrypt(results.getString(results.getColumnIndexOrThrow(GRAPH_BILL_DATE)))));
                    invoice.setBillDate(new String(encrypter.decrypt(results.getString(results.getColumnIndexOrThrow(BILL_DATE)))));
                    invoice.setBillInternalNo(new String(encrypter.decrypt(results.getString(results.getColumnIndexOrThrow(BILL_INTERNAL_NO)))));
                    invoice.setBillNo(new String(encrypter.decrypt(results.getString(results.getColumnIndexOrThrow(BILL_NO)))));
                    invoice.setPaymentDueDate(new String(encrypter.decrypt(results.getString(results.getColumnIndexOrThrow(PAYMENT_DUE_DATE)))));
                    invoice.setVCS(new String(encrypter.decrypt(results.getString(results.getColumnIndexOrThrow(VCS)))));
                    invoice.setVcsReference(new String(encrypter.decrypt(results.getString(results.getColumnIndexOrThrow(VCS_REFERENCE)))));
                    String status = new String(encrypter.decrypt(results.getString(results.getColumnIndexOrThrow(STATUS))));
                    // The status column holds the enum ordinal written by insertInvoice, mapped
                    // back to a status here.
                    invoice.setStatus(MUtility.getInvoiceStatusFromOrdinal(status));

                    String outstandingAmount = new String(encrypter.decrypt(results.getString(results.getColumnIndexOrThrow(OUTSTANDING_AMOUNT))));
                    LinkedList<Float> outstandingAmountList = new LinkedList<Float>();
                    // Example: "12.5^3.0" yields [12.5, 3.0], while a single stored "0.0" yields
                    // [0.0].
                    if (outstandingAmount.contains(SEPERATOR_CHAR)) {
                        String[] tokens = outstandingAmount.split(Pattern.quote(SEPERATOR_CHAR));
                        for (int k = 0; k < tokens.length; k++) {
                            // A token that does not parse is skipped and the rest are kept, so
                            // "12.5^abc" yields [12.5].
                            try {
                                outstandingAmountList.add(Float.parseFloat(tokens[k]));
                            } catch (Exception ex) {

                            }
                        }
                    } else {
                        try {
                            outstandingAmountList.add(Float.parseFloat(outstandingAmount));
                        } catch (Exception ex) {

                        }
                    }
                    invoice.setOutstandingAmount(outstandingAmountList);
                    mInvoiceList.add(invoice);
                    results.moveToNext();
                }
            } catch (IllegalArgumentException ex) {

            } catch (Exception ex) {

            } finally {
                // The finally block closes the cursor and releases the database whether or not a
                // row failed.
                results.close();
                DatabaseManager.getInstance().closeDatabase();
            }
        } else {
            DatabaseManager.getInstance().closeDatabase();
        }

        return mInvoiceList;

    }

    /**
     * @param mInvoiceList Insert invoice details into db
     */
    public static synchronized void insertInvoice(ArrayList<InvoiceModel> mInvoiceList) {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        // The delete runs before the null check, so passing null empties the invoice table.
        database.execSQL("DELETE FROM " + TABLE_INVOICE + ";");

        if (mInvoiceList != null) {
            for (InvoiceModel invoiceDetails : mInvoiceList) {
                ContentValues cv = new ContentValues();
                cv.put(BILL_AMOUNT, invoiceDetails.getBillAmount());
                cv.put(BILL_DATE, invoiceDetails.getBillDate());
                cv.put(GRAPH_BILL_DATE,invoiceDetails.getmGraphBillDate());
                cv.put(BILL_INTERNAL_NO, invoiceDetails.getBillInternalNo());
                cv.put(BILL_NO, invoiceDetails.getBillNo());
                cv.put(PAYMENT_DUE_DATE, invoiceDetails.getPaymentDueDate());
                // Only the ordinal is stored, so reordering the status enum constants would change
                // how existing rows are read back.
                cv.put(STATUS, invoiceDetails.getStatus().ordinal());
                cv.put(PAY_BY_LINK_STATUS, invoiceDetails.getStatus().ordinal());
                cv.put(VCS, invoiceDetails.getVCS());
                // A null VCS reference is stored as an empty string.
                cv.put(VCS_REFERENCE, invoiceDetails.getVcsReference() == null ? "" : invoiceDetails.getVcsReference());
                LinkedList<Float> outstandingAmountList = invoiceDetails.getOutstandingAmount();
                StringBuilder outstandingAmountStringBuilder = null;
                if (outstandingAmountList != null && !outstandingAmountList.isEmpty()) {
                    outstandingAmountStringBuilder = new StringBuilder();
                    for (int i = 0; i < outstandingAmountList.size(); i++) {
                        // The last amount gets no trailing separator, so [12.5, 3.0] becomes
                        // "12.5^3.0".
                        if (i == (outstandingAmountList.size() - 1))
                            outstandingAmountStringBuilder.append(outstandingAmountList.get(i));
                        else
                            outstandingAmountStringBuilder.append(outstandingAmountList.get(i) + SEPERATOR_CHAR);
                    }
                }
                // A null or empty list is stored as "0.0", which getInvoiceList reads back as
                // [0.0].
                cv.put(OUTSTANDING_AMOUNT, outstandingAmountStringBuilder == null ? "0.0" : outstandingAmountStringBuilder.toString());
                try {
                    // If encrypt throws, the exception is printed and cv keeps its plain values,
                    // which are then inserted.
                    cv = encrypter.encrypt(cv);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                database.insert(TABLE_INVOICE, null, cv);
            }

        }
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Sets the STATUS column of every row whose decrypted bill number equals billNo; duplicate
     * bill numbers are all updated, and the pay-by-link column is left unchanged. getInvoiceList
     * passes this text to getInvoiceStatusFromOrdinal when it reads it back. Any exception,
     * including one from a null billNo, is swallowed, and the database is still closed afterwards.
     */
    public static synchronized void updatePayByLinkStatus(String billNo, String status) {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        ContentValues cv = new ContentValues();
        cv.put(STATUS, status);
        try {
            // Encrypted once before the scan, so the same values are reused for each matching row.
            cv = encrypter.encrypt(cv);
            // The stored BILL_NO column was written through the encrypter by insertInvoice, so each
            // row is decrypted and compared with the plain billNo, then updated by its _id.
            Cursor rows = database.query(TABLE_INVOICE, new String[]{_ID, BILL_NO}, null, null, null, null, null);
            if (rows != null) {
                try {
                    while (rows.moveToNext()) {
                        if (billNo.equals(new String(encrypter.decrypt(rows.getString(rows.getColumnIndexOrThrow(BILL_NO)))))) {
                            database.update(TABLE_INVOICE, cv, _ID + " = ?", new String[]{rows.getString(rows.getColumnIndexOrThrow(_ID))});
                        }
                    }
                } finally {
                    rows.close();
                }
            }
        } catch (Exception e) {

        }

        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * @param infoList This method is to insert EactivationInfo details db.
     */
    public static synchronized void inserteActivationInfo(ArrayList<EbillActivationModel> infoList) {

        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        // Only a non-empty list clears the old rows; null or empty input leaves the stored info
        // untouched, unlike insertInvoice.
        if (infoList != null && !infoList.isEmpty()) {
            database.execSQL("DELETE FROM " + TABLE_EACTIVATION_INFO + ";");
            for (int i = 0; i < infoList.size(); i++) {

                ContentValues cv = new ContentValues();
                cv.put(TOPIC, (infoList.get(i).getTopic()));
                cv.put(DETAILS, (infoList.get(i).getDetails()));

                try {
                    cv = encrypter.encrypt(cv);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                database.insert(TABLE_EACTIVATION_INFO, null, cv);
            }
        }
        DatabaseManager.getInstance().closeDatabase();

    }

    /**
     * @param benefitsList This method is to insert EactivationBenefits details db.
     */
    public static synchronized void inserteActivationBenefits(ArrayList<EbillActivationModel> benefitsList) {

        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        // As with activation info, null or empty input keeps the existing benefits rows.
        if (benefitsList != null && !benefitsList.isEmpty()) {
            database.execSQL("DELETE FROM " + TABLE_EACTIVATION_BENEFITS + ";");
            for (int i = 0; i < benefitsList.size(); i++) {

                ContentValues cv = new ContentValues();
                cv.put(TOPIC, (benefitsList.get(i).getTopic()));
                cv.put(DETAILS, (benefitsList.get(i).getDetails()));

                try {
                    cv = encrypter.encrypt(cv);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                database.insert(TABLE_EACTIVATION_BENEFITS, null, cv);
            }
        }
        DatabaseManager.getInstance().closeDatabase();

    }

    /**
     * @return List of activationBenefits details
     */
    public static synchronized ArrayList<EbillActivationModel> getActivationBenefits() {
        // Created before the query, so the method never returns null; it returns an empty list
        // when there are no rows or the first row fails.
        ArrayList<EbillActivationModel> activationBenefitsList = new ArrayList<EbillActivationModel>();
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor results = database.query(TABLE_EACTIVATION_BENEFITS, null, null, null, null, null, null);
        if (results != null) {
            try {
                results.moveToFirst();
                for (int i = 0; i < results.getCount(); i++) {
                    EbillActivationModel eBillActivationModel = new EbillActivationModel();
                    // decrypt's result goes straight to the setter, without the String wrapping
                    // used for invoices.
                    eBillActivationModel.setTopic(encrypter.decrypt(results.getString(results.getColumnIndexOrThrow(TOPIC))));
                    eBillActivationModel.setDetails(encrypter.decrypt(results.getString(results.getColumnIndexOrThrow(DETAILS))));
                    activationBenefitsList.add(eBillActivationModel);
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

        return activationBenefitsList;
    }

    /**
     * @return List of activationinfo details
     */
    public static synchronized ArrayList<EbillActivationModel> getActivationInfo() {
        // Like getActivationBenefits: never null, and partial if a row fails to decrypt or a
        // column is missing.
        ArrayList<EbillActivationModel> eActivationInfoList = new ArrayList<EbillActivationModel>();
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor results = database.query(TABLE_EACTIVATION_INFO, null, null, null, null, null, null);
        if (results != null) {
            try {
                results.moveToFirst();
                for (int i = 0; i < results.getCount(); i++) {
                    EbillActivationModel eBillActivationModel = new EbillActivationModel();
                    eBillActivationModel.setTopic(encrypter.decrypt(results.getString(results.getColumnIndexOrThrow(TOPIC))));
                    eBillActivationModel.setDetails(encrypter.decrypt(results.getString(results.getColumnIndexOrThrow(DETAILS))));
                    eActivationInfoList.add(eBillActivationModel);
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
        return eActivationInfoList;
    }
}
