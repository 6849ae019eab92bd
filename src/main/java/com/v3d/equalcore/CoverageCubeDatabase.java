/*
 * Opens the encrypted CubeDatabase.db once at construction and runs two summary queries on one
 * named table, both filtered by date and by the subscription id resolved for a SIM slot, and
 * grouped by technology and network status. queryCoverage sums durations per network generation
 * plus a no-coverage bucket, while queryNetstat sums them into home, roaming and emergency totals.
 * If opening the database fails, database stays null and both queries return their result objects
 * untouched. The helper's lifecycle callbacks only log, so the queried table must already exist in
 * the file.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.database.Cursor;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkStatus;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

/**
 * Runs the coverage aggregation queries on one table of the
 * {@code CubeDatabase.db} encrypted database.
 */
public class CoverageCubeDatabase {

    /**
     * Database helper.
     */
    public final CubeDatabaseHelper dbHelper;

    /**
     * Database access.
     */
    public SQLiteDatabase database;

    /**
     * Table name to query
     */
    public final String tableName;

    /**
     * Get subscription Id from slot index.
     */
    public final CubeRepository subscriptionResolver;

    /**
     * Database helper.
     */
    public class CubeDatabaseHelper extends EncryptedDbHelper {

        /**
         * @param context context.
         * @param name    name.
         * @param factory factory.
         * @param version version.
         */
        public CubeDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            EQLog.v("EQ-V3D-COVERAGE-CUBE", "CubeDatabase.db needs to be created");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            EQLog.v("EQ-V3D-COVERAGE-CUBE", "CubeDatabase.db needs to be upgraded");
        }
    }

    /**
     * Default constructor.
     *
     * @param context the current context.
     * @param pTableName table name to query.
     */
    public CoverageCubeDatabase(Context context, String pTableName) {
        // Schema version 15 and a null cursor factory are passed to the encrypted helper;
        // onUpgrade only logs, so a version change migrates nothing.
        dbHelper = new CubeDatabaseHelper(context, "CubeDatabase.db", null, 15);
        // A failure here is only logged as a warning; construction still completes, and tableName
        // and subscriptionResolver are still set.
        try {
            database = dbHelper.getReadableDatabase();
        } catch (Exception e) {
            EQLog.w("EQ-V3D-COVERAGE-CUBE", e.getMessage());
        }
        tableName = pTableName;
        subscriptionResolver = new CubeRepository(context);
    }

    /**
     * Walks every grouped row: rows whose status is home network or one of the roaming states add
     * to the 2G to 5G bucket of their generation, rows that are emergency-only, busy, denied,
     * searching or no-service add to durationNCG, and each counted row also adds to durationTotal.
     */
    public CoverageTotals queryCoverage(long daysToQuery, Integer slotIndex) {
        CoverageTotals results = new CoverageTotals();
        if (database != null) {
            // daysToQuery is compared directly against the DATE column, so the caller has to pass
            // a value in the same unit that column stores.
            String requestStr = "SELECT NETSTAT AS NETSTAT, TECHNO AS TECHNO, SUM(DURATION) AS DURATION FROM " + tableName +
                    " WHERE DATE >= " + daysToQuery + ' ';
            // The slot is translated to a subscription id on each call; a null id is written into
            // the filter as the SQL literal NULL.
            Object sub_id = subscriptionResolver.getSubscriptionIdForSlot(slotIndex);
            requestStr += "AND " + "SUBSCRIPTION_ID" + " = " + (sub_id == null ? "NULL" : sub_id) + ' ';

            requestStr += "GROUP BY TECHNO, NETSTAT;";
            EQLog.v("EQ-V3D-COVERAGE-CUBE", "getCoverageResults: " + requestStr);

            //Start group by
            Cursor cursor = database.rawQuery(requestStr, null);
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                // TECHNO is used as an index into EQNetworkGeneration.values(), so stored numbers
                // follow that enum's declaration order and a value beyond its size throws; an
                // empty result skips the loop and the cursor is still closed.
                do {
                    // In that case duration = duration networktype * network access
                    long durationNetwork = cursor.getLong(cursor.getColumnIndex("DURATION"));
                    // Cast network generation
                    EQNetworkGeneration netGen = EQNetworkGeneration.values()[(int) cursor.getLong(cursor.getColumnIndex("TECHNO"))];
                    // Cast network access
                    EQNetworkStatus currentNetworkStatusOnCube = EQNetworkStatus.getValue(cursor.getInt(cursor.getColumnIndex("NETSTAT")));

                    // A status code that getValue cannot map yields null, and such a row is
                    // skipped without adding to any total.
                    if (currentNetworkStatusOnCube != null) {
                        switch (currentNetworkStatusOnCube) {
                            // Increase 2G duration
                            // Increase 3G
                            // Increase 4G
                            // Increase 5G
                            case ROAMING:
                            case ROAMING_INTERNATIONAL:
                            case HOME_NETWORK:
                            case ROAMING_NATIONAL:
                                // Example: a HOME_NETWORK row for NORM_3G with DURATION 120 adds
                                // 120 to duration3G and, after the outer break, 120 to
                                // durationTotal.
                                switch (netGen) {
                                    //In home network & Roaming mode
                                    case NORM_2G:
                                        results.duration2G += durationNetwork;
                                        break;
                                    case NORM_3G:
                                        results.duration3G += durationNetwork;
                                        break;
                                    case NORM_4G:
                                        results.duration4G += durationNetwork;
                                        break;
                                    case NORM_5G:
                                        results.duration5G += durationNetwork;
                                        break;
                                    default:
                                        // Inside the do-while, continue jumps to
                                        // cursor.moveToNext(), so a service row whose generation
                                        // is outside 2G to 5G is dropped and durationTotal is not
                                        // increased.
                                        continue;
                                }
                                break;
                            case EMERGENCY_ONLY:
                            case BUSY:
                            case DENIED:
                            case SEARCHING:
                            case NO_SERVICE:
                                // Example: a SEARCHING row of 30 adds 30 to durationNCG whatever
                                // its generation, and durationTotal grows by 30 as well.
                                results.durationNCG += durationNetwork;
                                break;
                            default:
                                // Other statuses are skipped before the total line too, so
                                // durationTotal grows only by durations that were also added to a
                                // bucket.
                                continue;
                        }
                        results.durationTotal = results.durationTotal + durationNetwork;
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return results;
    }

    /**
     * Same query and row walk as queryCoverage, but NETSTAT is read as a raw integer and sorted by
     * fixed codes: 5 and 9 go to home, 7 and 10 to roaming, and 1, 2, 3, 4 and 6 to emergency,
     * with home and roaming rows counted only for 2G to 5G generations.
     */
    public NetstatDurations queryNetstat(long daysToQuery, Integer slotIndex) {
        NetstatDurations results = new NetstatDurations();
        if (database != null) {
            String requestStr = "SELECT NETSTAT AS NETSTAT, TECHNO AS TECHNO, SUM(DURATION) AS DURATION FROM " + tableName +
                    " WHERE DATE >= " + daysToQuery + ' ';
            Object sub_id = subscriptionResolver.getSubscriptionIdForSlot(slotIndex);
            requestStr += "AND " + "SUBSCRIPTION_ID" + " = " + (sub_id == null ? "NULL" : sub_id) + ' ';

            requestStr += "GROUP BY TECHNO, NETSTAT;";
            EQLog.v("EQ-V3D-COVERAGE-CUBE", "getNetstatResults: " + requestStr);

            //Start group by
            Cursor cursor = database.rawQuery(requestStr, null);
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    // In that case duration = duration networktype * network access
                    long durationNetwork = cursor.getLong(cursor.getColumnIndex("DURATION"));
                    // Cast network generation
                    EQNetworkGeneration netGen = EQNetworkGeneration.values()[(int) cursor.getLong(cursor.getColumnIndex("TECHNO"))];
                    // Cast network access
                    int currentNetworkStatusOnCube = (int) cursor.getLong(cursor.getColumnIndex("NETSTAT"));
                    // Example: rows (9, NORM_4G, 200), (10, NORM_2G, 50) and (3, any generation,
                    // 10) give home 200, roaming 50, emergency 10 and total 260; a row with code 8
                    // or 0 adds nothing.
                    switch (currentNetworkStatusOnCube) {
                        case 5:
                        case 9:
                            switch (netGen) {
                                case NORM_2G:
                                case NORM_3G:
                                case NORM_4G:
                                case NORM_5G:
                                    results.mHomeNetworkDuration = results.mHomeNetworkDuration + durationNetwork;
                                    break;
                                default:
                                    // As in queryCoverage, continue moves straight to the next
                                    // row, so such a row is also left out of mTotalDuration.
                                    continue;
                            }
                            break;
                        case 7:
                        case 10:
                            switch (netGen) {
                                case NORM_2G:
                                case NORM_3G:
                                case NORM_4G:
                                case NORM_5G:
                                    results.mRoamingDuration = results.mRoamingDuration + durationNetwork;
                                    break;
                                default:
                                    continue;
                            }
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 6:
                            results.mEmergencyDuration = results.mEmergencyDuration + durationNetwork;
                            break;
                        default:
                            continue;
                    }
                    results.mTotalDuration = results.mTotalDuration + durationNetwork;
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return results;
    }

    /** {@inheritDoc} */
    @SuppressWarnings("deprecation")
    @Override
    public void finalize() throws Throwable {
        // Closes the helper when this object is finalized; nothing else in this class closes it,
        // so the database stays open until then.
        dbHelper.close();
        super.finalize();
    }


}
