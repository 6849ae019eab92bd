/*
 * Reads aggregated voice call statistics from one table of an encrypted SQLite database opened
 * through CubeDatabaseHelper. Each query method builds a SQL string from a start date, compared
 * with the DATE column, and a subscription id that CubeRepository resolves from a slot index. It
 * then runs the string with rawQuery and copies the cursor columns into a result object.
 * getTopContacts groups rows by contact and merges numbers that PhoneNumberUtils treats as equal.
 * getGeneralInformation sums durations and counts, and getCallIssues sums call outcomes and then
 * fetches the latest failed call. When the database could not be opened, each query method returns
 * a freshly constructed result object.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.telephony.PhoneNumberUtils;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.result.data.cube.EQContactDetails;
import com.v3d.equalcore.external.manager.result.data.cube.EQTopContactsFiltering;
import com.v3d.equalcore.external.manager.result.data.cube.EQTopContactsGrouping;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public class VoiceCubeDatabase {

	/**
	 * Passed to the helper as the schema version; a higher value than the stored one triggers
	 * onUpgrade, which only logs.
	 */
	private static final int CUBE_DATABASE_VERSION = 15;
	private static final String DATABASE_ID = "CubeDatabase.db";
	private static final String TAG = "EQ-V3D-VOICE-CUBE";
	
	/**
	 * Stays null if opening failed in the constructor; every query method checks this before use.
	 */
	public SQLiteDatabase database;
	public final CubeDatabaseHelper cubeHelper;
	public final String tableName;
	public final CubeRepository subscriptionResolver;

	/**
	 * Constructor
	 * Opens the database, creating or upgrading it if needed
	 * @param ctx Context of the application
	 * @param tableName Table Name
	 */
	public VoiceCubeDatabase(Context ctx, String tableName) {
		cubeHelper = new CubeDatabaseHelper(ctx, DATABASE_ID, null, CUBE_DATABASE_VERSION);
		try {
			// Only a readable handle is opened. If opening throws, the failure is only logged and
			// database stays null; getGeneralInformation, getCallIssues and getTopContacts check
			// for that.
			database = cubeHelper.getReadableDatabase();
		}
		catch (Exception e)
		{
			EQLog.w(TAG, e.getMessage());
		}

		this.tableName = tableName;

		// Maps the caller's slot index to the subscription id that the queries compare against
		// SUBSCRIPTION_ID.
		subscriptionResolver = new CubeRepository(ctx);
	}

	/**
	 * Method supporting the TopContact generation
	 * @param grouping
	 * 		EQTopContactsGrouping
	 * @param filtering
	 * 		EQTopContactsFiltering
	 * @param subscriptionIndex
	 * 		Integer
	 * @param fromDate
	 * 		Long
	 * @param n
	 * 		Integer
	 * @return An object containing the Top Contact list
	 */
	public TopContactsImpl getTopContacts(EQTopContactsGrouping grouping, EQTopContactsFiltering filtering, Integer subscriptionIndex, long fromDate, int n) {
		TopContactsImpl topContacts = new TopContactsImpl();

		String orderColumn;
		String whereStatement = "";
		// Grouping picks duration or count columns, and filtering picks incoming, outgoing or
		// total. For example, Duration with Incoming sorts by IN_DURATION and keeps only rows with
		// IN_COUNT > 0. Count with any other filtering value sorts by TOTAL_COUNT with no extra
		// condition.
		if(grouping == EQTopContactsGrouping.Duration) {
			switch(filtering) {
				case Incoming:
					orderColumn = "IN_DURATION";
					whereStatement = "AND IN_COUNT > 0 ";
					break;
				case Outgoing:
					orderColumn = "OUT_DURATION";
					whereStatement = "AND OUT_COUNT > 0 ";
					break;
				default:
					orderColumn = "TOTAL_DURATION";
					break;
			}
		}
		else {
			switch(filtering) {
				case Incoming:
					orderColumn = "IN_COUNT";
					whereStatement = "AND IN_COUNT > 0 ";
					break;
				case Outgoing:
					orderColumn = "OUT_COUNT";
					whereStatement = "AND OUT_COUNT > 0 ";
					break;
				default:
					orderColumn = "TOTAL_COUNT";
					break;
			}
		}

		//The request is built progressively by adding to the query string
		String req = "SELECT " +
				"CONTACT AS CONTACT, " +
				"SUM(IN_DURATION) AS IN_DURATION, " +
				"SUM(OUT_DURATION) AS OUT_DURATION, " +
				"SUM(IN_COUNT) AS IN_COUNT, " +
				"SUM(OUT_COUNT) AS OUT_COUNT, " +
				"(SUM(IN_DURATION) + SUM(OUT_DURATION)) AS TOTAL_DURATION, " +
				"(SUM(IN_COUNT) + SUM(OUT_COUNT)) AS TOTAL_COUNT FROM " + tableName +
				" WHERE DATE >= " + fromDate + " " + whereStatement;

		Object subscriptionId = subscriptionResolver.getSubscriptionIdForSlot(subscriptionIndex);

		// A null id is written as the SQL literal NULL; any other id is inserted with its string
		// form.
		req += "AND SUBSCRIPTION_ID = " +
				(subscriptionId == null ? "NULL" : subscriptionId) + " ";
		req += "GROUP BY CONTACT ORDER BY " +
				orderColumn + " DESC ";

		// When n is zero or negative no LIMIT is added, so all grouped contacts are returned.
		// Locale.US keeps the number in ASCII digits.
		if(n > 0)
			req += String.format(Locale.US, "LIMIT %d ", n);

		req += ";";

		EQLog.v(TAG, "getTopContacts:"+req);

		// The query is built and logged before this check, so the log shows it even when the
		// database is unavailable.
		if(database == null)
			return topContacts;

		Cursor data = database.rawQuery(req, null);
		if (data.getCount() > 0 && data.moveToFirst()) {
			do {
				final ContactDetails contactDetails = new ContactDetails();
				contactDetails.phoneNumber = data.getString(data.getColumnIndex("CONTACT"));
				contactDetails.inCallDuration = data.getLong(data.getColumnIndex("IN_DURATION"));
				contactDetails.outCallDuration = data.getLong(data.getColumnIndex("OUT_DURATION"));
				contactDetails.inCallCount = (int) data.getLong(data.getColumnIndex("IN_COUNT"));
				contactDetails.outCallCount = (int) data.getLong(data.getColumnIndex("OUT_COUNT"));

				// Rows are grouped by the exact CONTACT string, so one number stored in two
				// formats comes back as two rows. This loop folds the second row into the first
				// saved entry that PhoneNumberUtils.compare matches. Because LIMIT applies to the
				// SQL rows, merging can leave fewer than n contacts.
				boolean found = false; //tracks whether we already have such a line
				for(EQContactDetails savedContactDetails : (List<EQContactDetails>) topContacts.contacts) {
					//PhoneNumberUtils compares phone numbers written in different formats
					found = PhoneNumberUtils.compare(contactDetails.phoneNumber, savedContactDetails.getPhoneNumber());
					if (found) {

						//If the new phone number is in the E164 format, then we will use it to replace the previous one (in non E164 format)
						if(contactDetails.phoneNumber != null && contactDetails.phoneNumber.startsWith("+")) {
							((ContactDetails) savedContactDetails).phoneNumber = contactDetails.phoneNumber;
						}

						((ContactDetails) savedContactDetails).inCallDuration += contactDetails.inCallDuration;
						((ContactDetails) savedContactDetails).outCallDuration += contactDetails.outCallDuration;
						((ContactDetails) savedContactDetails).inCallCount += contactDetails.inCallCount;
						((ContactDetails) savedContactDetails).outCallCount += contactDetails.outCallCount;
						break;
					}
				}

				// Unmatched rows are appended in the query's descending order, so the list keeps
				// that sort order for first appearances.
				if(!found) {
					topContacts.contacts.add(contactDetails);
				}
				// The maxima are updated from this row's own in, out and total values after every
				// row.
				topContacts.maxCallCount = Math.max(topContacts.maxCallCount, contactDetails.inCallCount + contactDetails.outCallCount);
				topContacts.maxInCallCount = Math.max(topContacts.maxInCallCount, contactDetails.inCallCount);
				topContacts.maxOutCallCount = Math.max(topContacts.maxOutCallCount, contactDetails.outCallCount);
				topContacts.maxCallDurationInMilliseconds = Math.max(topContacts.maxCallDurationInMilliseconds, contactDetails.inCallDuration + contactDetails.outCallDuration);
				topContacts.maxInCallDurationInMilliseconds = Math.max(topContacts.maxInCallDurationInMilliseconds, contactDetails.inCallDuration);
				topContacts.maxOutCallDurationInMilliseconds = Math.max(topContacts.maxOutCallDurationInMilliseconds, contactDetails.outCallDuration);
			}
			while (data.moveToNext());
		}
		data.close();
		return topContacts;
	}
	
	/**
	 * Method supporting the VoiceCall Statistics KPI
	 * @param fromDate
	 * 		Long
	 * @param subscriptionIndex
	 * 		Integer
	 * @return an object containing various Statistics such as Outgoing/Incoming duration and count
	 * 		VoiceCallStatistics
	 */
	public VoiceCallStatistics getGeneralInformation(long fromDate, Integer subscriptionIndex) {
		VoiceCallStatistics gst = new VoiceCallStatistics();

		if(database != null) {
			// With no GROUP BY, the aggregate query yields a single row, which the count check
			// below expects.
			String req = "SELECT " +
					"SUM(IN_DURATION) AS IN_DURATION, " +
					"SUM(OUT_DURATION) AS OUT_DURATION, " +
					"SUM(IN_COUNT) AS IN_COUNT, " +
					"SUM(OUT_COUNT) AS OUT_COUNT, " +
					"SUM(SPEECH_COUNT) AS SPEECH_COUNT FROM " + tableName + " WHERE DATE >= " + fromDate + " ";

			Object subscriptionId = subscriptionResolver.getSubscriptionIdForSlot(subscriptionIndex);

			req += "AND SUBSCRIPTION_ID = " +
					(subscriptionId == null ? "NULL" : subscriptionId) + " ";

			req += "LIMIT 1;";

			EQLog.v(TAG, "getGeneralInformation: "+ req);

			Cursor data = database.rawQuery(req, null);

			if (data.getCount() == 1 && data.moveToFirst())
			{
				gst.mIncomingDuration = data.getLong(data.getColumnIndex("IN_DURATION"));
				gst.mOutgoingDuration = data.getLong(data.getColumnIndex("OUT_DURATION"));
				gst.mIncomingCount = (int) data.getLong(data.getColumnIndex("IN_COUNT"));
				gst.mOutgoingCount = (int) data.getLong(data.getColumnIndex("OUT_COUNT"));
				long nbSpeechCount = data.getLong(data.getColumnIndex("SPEECH_COUNT"));

				// Totals are derived in Java rather than in SQL, from the four sums read above.
				gst.mTotalCount = gst.mIncomingCount + gst.mOutgoingCount;
				gst.mTotalDuration = gst.mIncomingDuration + gst.mOutgoingDuration;

				// The average divides total duration by SPEECH_COUNT, not by the call count. For
				// example, 120000 ms in plus 60000 ms out with 4 speech calls gives 45000. A zero
				// speech count yields 0 instead of dividing by zero.
				if(nbSpeechCount != 0) {
					gst.mAverageDuration = gst.mTotalDuration / nbSpeechCount;
				}
				else {
					gst.mAverageDuration = 0L;
				}
			}
			data.close();
		}
		return gst;
	}

	/**
	 * Finalization method 
	 */
	@Override
	public void finalize() throws Throwable {
        // Closes the helper, and with it the database handle, when this object is finalized.
        this.cubeHelper.close();
		super.finalize();
   }

   /**
    * Method supporting CallIssues KPI 
    * @param fromDate
    * 		Long
    * @param subscriptionIndex
    * 		Integer
    * @return The result of the request as VoiceCallIssues
    */
    public VoiceCallIssues getCallIssues(long fromDate, Integer subscriptionIndex) {
    	VoiceCallIssues res = new VoiceCallIssues();

    	if(database != null) {
    		// Two queries run in sequence: first the outcome sums, then the most recent failed
    		// call. Both use the same date and subscription conditions.
    		String req = "SELECT SUM(CONNECTED_COUNT) " +
                    "AS CONNECTED_COUNT, " +
                    "SUM(NOT_CONNECTED_COUNT) " +
                    "AS NOT_CONNECTED_COUNT, " +
                    "SUM(FAILED_COUNT) " +
                    "AS FAILED_COUNT " +
                    "FROM " + tableName + " " +
                    "WHERE DATE >= " + fromDate;

    		Object subscriptionId = subscriptionResolver.getSubscriptionIdForSlot(subscriptionIndex);


			req += " AND SUBSCRIPTION_ID = " +
					(subscriptionId == null ? "NULL" : subscriptionId) + " ";

    		req += ";";
		
    		EQLog.v(TAG, "getCallIssues:" + req);

    		Cursor data = database.rawQuery(req, null);

    		// The missed count comes from NOT_CONNECTED_COUNT. Total is the plain sum of the three
    		// counts, so 5 connected, 1 failed and 2 missed give 8.
    		if (data.getCount() == 1 && data.moveToFirst()) {
    			res.connected = (int) data.getLong(data.getColumnIndex("CONNECTED_COUNT"));
    			res.failed = (int) data.getLong(data.getColumnIndex("FAILED_COUNT"));
    			res.missed = (int) data.getLong(data.getColumnIndex("NOT_CONNECTED_COUNT"));
    			res.total = res.connected + res.failed + res.missed;
    		}
    		data.close();

    		// Only rows with LAST_FAILED_DATE > 0 qualify. Sorting by that date descending with
    		// LIMIT 1 picks the latest failure.
    		req = "SELECT LAST_FAILED_DATE AS LAST_FAILED_DATE, " +
                    "LAST_FAILED_POSITION_LATITUDE_NAME AS LAST_FAILED_POSITION_LATITUDE_NAME, " +
                    "LAST_FAILED_POSITION_LONGITUDE_NAME AS LAST_FAILED_POSITION_LONGITUDE_NAME, " +
                    "CONTACT AS CONTACT FROM " + tableName + " " +
                    "WHERE DATE >= " + fromDate + " AND LAST_FAILED_DATE > 0 ";

    		req += " AND SUBSCRIPTION_ID = " +
					(subscriptionId == null ? "NULL" : subscriptionId) + " ";

    		req += "ORDER BY LAST_FAILED_DATE DESC " +
    		"LIMIT 1;";
		
    		EQLog.v(TAG, "getLastFailedCall:" + req);

    		data = database.rawQuery(req, null);

    		// When no failed call exists, lastFailLocation, lastFailDate and lastFailPhoneNumber
    		// keep their defaults from the VoiceCallIssues constructor.
    		if (data.getCount() == 1 && data.moveToFirst()) {
    			final Location location = new Location("");
    			location.setLatitude(data.getDouble(data.getColumnIndex("LAST_FAILED_POSITION_LATITUDE_NAME")));
    			location.setLongitude(data.getDouble(data.getColumnIndex("LAST_FAILED_POSITION_LONGITUDE_NAME")));
    			
    			res.lastFailLocation = location;
    			res.lastFailDate = new Date(data.getLong(data.getColumnIndex("LAST_FAILED_DATE")));
    			res.lastFailPhoneNumber = data.getString(data.getColumnIndex("CONTACT"));
    		}
    		data.close();
    	}

    	return res;
    }
    
    /**
     * Helper class for the VoiceCubeDatabase
     *
     */
	public class CubeDatabaseHelper extends EncryptedDbHelper {

		/**
		 * Opens the database file through EncryptedDbHelper using the given name, factory and
		 * version.
		 */
		public CubeDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		/**
		 * No tables are created here; the queries above only work on a database whose tables
		 * already exist.
		 */
		@Override
		public void onCreate(SQLiteDatabase db)  {
			EQLog.v(TAG, "CubeDatabase.db needs to be created");
		}

		/**
		 * The schema is not changed on a version bump; the event is only logged.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
			EQLog.v(TAG, "CubeDatabase.db needs to be upgraded");
		}
	}
}
