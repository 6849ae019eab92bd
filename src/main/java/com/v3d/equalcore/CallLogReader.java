/*
 * Looks up the Android call log to recover a call's direction, subscription id or duration from a
 * phone number and a timestamp. Each of the three lookups queries the call log provider for rows
 * dated no earlier than the timestamp minus the search window, newest first. It walks those rows
 * until one has a number that PhoneNumberUtilsCompat considers the same as the searched one, and
 * answers from that row alone. Any exception is logged and turned into the method's "not found"
 * value, and the cursor is closed in every case. The class holds no state besides its log tag, so
 * the methods can be called in any order.
 */
package com.v3d.equalcore;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.telephony.TelephonyManager;

import com.v3d.android.library.core.extensions.PhoneNumberUtilsCompat;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;

/**
 * Reads call information from the call log
 */

public class CallLogReader {

    /**
     * Log tag shared by all three lookups.
     */
    private static final String TAG = "V3D-EQ-VOICE-SLM";

    /**
     * Search the direction of a call
     * @param ctx context
     * @param cr content resolver of the context
     * @param phoneNumber phone number
     * @param callTimestamp the call timestamp (in ms)
     * @param searchWindow Search window
     * @return  direction of the call
     */
    public EQDirection getCallDirection(Context ctx,
        ContentResolver cr,
        final String phoneNumber,
        final long callTimestamp,
        long searchWindow){
        EQLog.i(TAG, "searchCallDurationFromDatabase(" + phoneNumber + ", " + callTimestamp + ")");

        // Call log provider URI, the same in every lookup.
        Uri callUri = Uri.parse("content://call_log/calls");

        // Only a lower date bound is set. For example, callTimestamp 100000 and searchWindow 30000
        // keep rows with DATE >= 70000, and calls logged after the timestamp are candidates too.
        String where = android.provider.CallLog.Calls.DATE + " >= " + (callTimestamp - searchWindow);

        Cursor curCallLog = null;
        try{
            // A null projection returns every column. The DESC order on DATE means the first
            // matching row is the most recent call inside the window.
            curCallLog = cr.query(callUri, null, where, null, CallLog.Calls.DATE + " DESC");

            // A null cursor skips the loop and ends in UNKNOWN.
            if (curCallLog != null){
                if (curCallLog.moveToFirst() ) {
                    do {
                        int type = (curCallLog.getInt(curCallLog .getColumnIndex(android.provider.CallLog.Calls.TYPE)));
                        String phone = curCallLog.getString(curCallLog .getColumnIndex(android.provider.CallLog.Calls.NUMBER));
                        String date = curCallLog.getString(curCallLog .getColumnIndex(android.provider.CallLog.Calls.DATE));
                        if(date != null){
                            EQLog.d(TAG, "Date from DB : " + date);
                        }

                        // The TelephonyManager is fetched on each row and handed to the number
                        // comparison.
                        TelephonyManager tm = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
                        // Both numbers must be non-null. The first match ends the search, so older
                        // rows for the same number are never examined.
                        if(phoneNumber != null && phone != null && PhoneNumberUtilsCompat.areSamePhoneNumber(tm, phoneNumber, phone)){
                            EQLog.v(TAG, "Phone numbers seems to be the same, set the duration info");

                            // Types other than outgoing and incoming, such as missed, return
                            // UNKNOWN at once instead of moving on to older rows.
                            switch (type) {
                                case CallLog.Calls.OUTGOING_TYPE:
                                    return EQDirection.OUTGOING;

                                case CallLog.Calls.INCOMING_TYPE:
                                    return EQDirection.INCOMING;

                                default:
                                    return EQDirection.UNKNOWN;
                            }
                        }
                        else{
                            EQLog.v(TAG, "Phone numbers are different ones, don't keep duration value");
                        }
                    } while (curCallLog.moveToNext());
                }
                else{
                    EQLog.w(TAG, "Cursor empty");
                }
            }
        }
        catch(Exception e){
            // Any failure while querying or reading, including a missing column, falls through to
            // UNKNOWN.
            EQLog.i(TAG, "Failed to get call in DB : " + e);
        }
        finally {
            // Errors from close are swallowed, so they cannot replace a value that is already
            // being returned.
            try {
                if(curCallLog != null){
                    curCallLog.close();
                }

            } catch (Exception e) {
            }
        }

        // Reached on a null or empty cursor, when no row's number matches, or after an exception.
        return EQDirection.UNKNOWN;
    }

    /**
     * Search for subscription id in the call log
     * @param ctx              context
     * @param cr               content resolver of the context
     * @param number           phone number
     * @param callTimeStamp    the call start date in ms
     * @param searchWindow     search window
     * @return  the subscription id, empty if not found
     */
    public OptionalValue getSubscriptionId(Context ctx,
        ContentResolver cr,
        final String number,
        final long callTimeStamp,
        final long searchWindow){
        EQLog.i(TAG, "searchSubscriptionIdFromDatabase(" + number + ", " + callTimeStamp + ")");

        Uri callUri = Uri.parse("content://call_log/calls");

        String where = android.provider.CallLog.Calls.DATE + " >= " + (callTimeStamp - searchWindow);

        Cursor curCallLog = null;
        try{
            // Same window and newest-first order as getCallDirection.
            curCallLog = cr.query(callUri, null, where, null, CallLog.Calls.DATE + " DESC");

            if (curCallLog != null){
                if (curCallLog.moveToFirst() ) {
                    do {
                        int subId;
                        // The "subscription_id" column is tried first, and "sub_id" is read if
                        // that throws. If both fail, the exception leaves the loop and the result
                        // is empty. The id is read before the numbers are compared, so a failure
                        // on a non-matching row also ends the whole search.
                        try {
                            subId = (curCallLog.getInt(curCallLog .getColumnIndex("subscription_id")));
                        }
                        catch (Exception e) {
                            subId = (curCallLog.getInt(curCallLog .getColumnIndex("sub_id")));
                        }

                        String phone = curCallLog.getString(curCallLog .getColumnIndex(android.provider.CallLog.Calls.NUMBER));

                        TelephonyManager telManager = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
                        if(number != null && phone != null && PhoneNumberUtilsCompat.areSamePhoneNumber(telManager, number, phone)){
                            EQLog.v(TAG, "Phone numbers seems to be the same, return the subscription_id : " + subId);

                            // Id from the most recent row whose number matches.
                            return new OptionalValue<>(subId);
                        }
                        else{
                            EQLog.v(TAG, "Phone numbers are different ones, don't keep subscription id");
                        }
                    } while (curCallLog.moveToNext());
                }
                else{
                    EQLog.w(TAG, "Cursor empty");
                }
            }
        }
        catch(Exception e){
            EQLog.i(TAG, "Failed to get call in DB : " + e);
        }
        finally {
            try {
                if(curCallLog != null){
                    curCallLog.close();
                }

            } catch (Exception e) {
            }
        }

        // Empty value when no row matched or the query failed.
        return new OptionalValue<>();
    }

    /**
     * Search in the call log database to get duration of the call if available.
     * @param ctx context
     * @return duration in ms, or -1 in case of fail to determine the value.
     */
    public long getCallDuration(Context ctx,
        ContentResolver cr,
        final String number,
        final long callTimeStamp,
        EQDirection direction,
        long searchWindow){
        EQLog.i(TAG, "searchCallDurationFromDatabase(" + number + ", " + callTimeStamp + "," + direction + ")");

        // The projection is limited to the three columns read in the loop.
        String[] strFields = {
                	android.provider.CallLog.Calls.NUMBER,
                    android.provider.CallLog.Calls.DATE,
                    android.provider.CallLog.Calls.DURATION
        };

        Uri callUri = Uri.parse("content://call_log/calls");

        String where = android.provider.CallLog.Calls.DATE + " >= " + (callTimeStamp - searchWindow);

        // The direction narrows the row types. INCOMING accepts incoming or missed calls, OUTGOING
        // accepts only outgoing calls, and any other value, null included, adds no type filter.
        if(direction == EQDirection.INCOMING){
            where += " and (type = " + CallLog.Calls.INCOMING_TYPE + " or type = "+ CallLog.Calls.MISSED_TYPE + ")";
        }
        else if(direction == EQDirection.OUTGOING){
            where += " and type = " + CallLog.Calls.OUTGOING_TYPE;
        }

        Cursor curCallLog = null;
        try{
            curCallLog = cr.query(callUri, strFields, where, null, CallLog.Calls.DATE + " DESC");

            // A null cursor and an empty cursor both take the "Cursor empty" branch.
            if (curCallLog != null && curCallLog.moveToFirst() ) {
                do {
                    String duration = curCallLog.getString(curCallLog .getColumnIndex(android.provider.CallLog.Calls.DURATION));
                    String phone = curCallLog.getString(curCallLog .getColumnIndex(android.provider.CallLog.Calls.NUMBER));
                    String date = curCallLog.getString(curCallLog .getColumnIndex(android.provider.CallLog.Calls.DATE));

                    if(date != null){
                        EQLog.d(TAG, "Date from DB : " + date);
                    }

                    // A row with a null duration is skipped and the search continues with older
                    // rows.
                    if(duration != null){
                        EQLog.d(TAG, "Duration from DB : " + duration);

                        EQLog.i(TAG, "Number Searched : " + number + " ; Number from Db : " + phone);

                        TelephonyManager tm = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
                        if(number != null && phone != null && PhoneNumberUtilsCompat.areSamePhoneNumber(tm, number, phone)){
                            EQLog.v(TAG, "Phone numbers seems to be the same, set the duration info");

                            // The call log stores duration in seconds, so "42" becomes 42000 ms. A
                            // value that is not numeric throws NumberFormatException, which is
                            // caught and gives -1.
                            return (Integer.parseInt(duration) * 1000);
                        }
                        else{
                            EQLog.v(TAG, "Phone numbers are different ones, don't keep duration value");
                        }
                    }
                    else{
                        EQLog.w(TAG, "Duration field was null");
                    }

                } while (curCallLog.moveToNext());
            }
            else{
                EQLog.w(TAG, "Cursor empty");
            }
        }
        catch(Exception e){
            EQLog.i(TAG, "Failed to get call in DB : " + e);
        }
        finally {
            try {
                if(curCallLog != null){
                    curCallLog.close();
                }

            } catch (Exception e) {
            }
        }

        // -1 means no matching row, an empty or null cursor, or a failure.
        return -1;
    }
}
