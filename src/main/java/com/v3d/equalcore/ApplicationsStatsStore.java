/*
 * Reads per-application traffic statistics from an encrypted SQLite table and returns them either
 * as mapped rows or as summed data volumes. Both query methods open a readable database and turn
 * the caller's SIM slot into a checked subscription id through resolveSubscriptionId. They then
 * build the filter with buildWhereClause, run a raw query, and close the cursor and the database
 * in finally. Row conversion goes to CursorRowMapper and volume accumulation goes to
 * UsageCursorReader. Errors are logged and never thrown, so callers get an empty or partial result
 * instead.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.applicationstatistics.ApplicationsDataUsage;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import com.v3d.equalcore.CursorRowMapper;

public class ApplicationsStatsStore {

    private static final String LOG_TAG = "ACME-APP-STATS-DB";
    /**
     * Each query method opens the database afresh and closes it in its finally block, so no
     * connection is kept between calls.
     */
    public final StatsDatabaseHelper dbHelper;
    public final String tableName;
    public final CursorRowMapper cursorMapper;
    /**
     * Maps a SIM slot to a subscription id; resolveSubscriptionId then checks that answer against
     * simManager.
     */
    public final CubeRepository subscriptionResolver;
    /**
     * Adds each grouped row of combined volumes into an ApplicationsDataUsage.
     */
    public final UsageCursorReader volumeMapper;
    public final SimSelector simManager;

    public ApplicationsStatsStore(
            Context context,
            String databaseName,
            int databaseVersion,
            String tableName,
            SimSelector simManager) {
        this.dbHelper = new StatsDatabaseHelper(context, databaseName, null, databaseVersion);
        this.tableName = tableName;
        this.cursorMapper = new CursorRowMapper();
        this.subscriptionResolver = new CubeRepository(context);
        this.volumeMapper = new UsageCursorReader();
        this.simManager = simManager;
    }

    /**
     * get applications statistics for a given subscriptionId and user intent filters.
     *
     * @param beginDate : begin date (in ms)
     * @param endDate : end date (in ms)
     * @param applicationPackage : application package name
     * @param networkGeneration : network generation filter
     * @param isRoaming : roaming network
     * @param subscriptionId : subscription id filter
     * @return list of applications statistics
     */
    public List getApplicationsStatistics(
            Long beginDate,
            Long endDate,
            String applicationPackage,
            EQNetworkGeneration networkGeneration,
            Boolean isRoaming,
            Integer subscriptionId) {
        int currentSubsId;
        List applicationStatistics = new ArrayList<>();
        Cursor c = null;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();

            // From here on the slot id is replaced by a checked subscription id. It is -1 when the
            // slot has no subscription or no SIM for which hasSimSerial holds, and -1 still
            // reaches the query as SUBSCRIPTION_ID = -1.
            currentSubsId = resolveSubscriptionId(subscriptionId);
            String where =
                    buildWhereClause(
                            beginDate,
                            endDate,
                            applicationPackage,
                            networkGeneration,
                            isRoaming,
                            String.valueOf(currentSubsId));
            StringBuilder requestBuilder = new StringBuilder();
            requestBuilder.append("SELECT * FROM ").append(tableName).append(where);

            String statsRequest = requestBuilder.toString();
            EQLog.d(LOG_TAG, "get applications statistics = (" + statsRequest + ")");

            c = db.rawQuery(statsRequest, null);
            // Sized to the row count. An exception inside the loop below keeps the rows already
            // added, so the caller may get a partial list.
            applicationStatistics = new ArrayList<>(c.getCount());
            EQLog.d(LOG_TAG, "Result count : " + c.getCount());
            // An empty result returns the empty list, and the finally block still closes the
            // cursor and the database.
            if (!(c.getCount() > 0)) return applicationStatistics;

            c.moveToFirst();
            do {
                // Both the caller's slot id and the resolved subscription id are handed to the
                // mapper.
                applicationStatistics.add(cursorMapper.fromCursor(c, subscriptionId, currentSubsId));

            } while (c.moveToNext());
        } catch (Exception e) {
            // Any failure, including opening the database, is only logged, and the method then
            // returns whatever list it holds.
            EQLog.w(LOG_TAG, e.getMessage());

        } finally {
            // The cursor is closed before the database that owns it.
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return applicationStatistics;
    }

    /**
     * build && concatenate filters to the database query string
     */
    public final String buildWhereClause(
            Long beginDate,
            Long endDate,
            String applicationPackage,
            EQNetworkGeneration networkGeneration,
            Boolean isRoaming,
            String currentSubsId) {
        // Starts empty, and each non-null filter is added through SqlUtils.joinAnd. For beginDate
        // 1000 and endDate 2000 the clause holds DATE >= 1000 and DATE < 2000, a half-open range
        // that includes the start and excludes the end.
        String whereClause = "";

        if (beginDate != null) {
            whereClause = SqlUtils.joinAnd(whereClause, "DATE >= " + beginDate);
        }
        if (endDate != null) {
            whereClause = SqlUtils.joinAnd(whereClause, "DATE < " + endDate);
        }
        if (applicationPackage != null) {
            // The package name is quoted and escaped with DatabaseUtils.sqlEscapeString, while the
            // numeric filters are concatenated as they are.
            whereClause =
                    SqlUtils.joinAnd(
                            whereClause,
                            "PACKAGE_NAME = " + DatabaseUtils.sqlEscapeString(applicationPackage));
        }
        if (networkGeneration != null) {
            whereClause =
                    SqlUtils.joinAnd(
                            whereClause,
                            "AGGREGATE_BEARER = " + networkGeneration.ordinal());
        }
        if (isRoaming != null) {
            // Roaming is stored as 2 for roaming and 1 for not roaming; a null flag skips this
            // filter and matches both.
            whereClause =
                    SqlUtils.joinAnd(
                            whereClause,
                            "ROAMING = " + (isRoaming ? 2 : 1));
        }
        // Both callers pass String.valueOf of an int, so they always get this filter and their
        // queries are never unfiltered.
        if (currentSubsId != null) {
            // Rows of the given subscription, plus all Wi-Fi rows
            whereClause =
                    SqlUtils.joinAnd(
                            whereClause,
                            "(" + SqlUtils.joinOr(
                                    SqlUtils.joinAnd("", "SUBSCRIPTION_ID = " + currentSubsId),
                                    "AGGREGATE_BEARER = " + EQNetworkGeneration.WIFI.ordinal()) + ")");
        }
        // The leading space lets the result be appended straight after the table name. With no
        // filters an empty string is returned and the query reads every row.
        return !whereClause.isEmpty() ? " WHERE " + whereClause : whereClause;
    }

    /**
     * @param beginDate : begin date (in ms)
     * @param endDate : end date (in ms)
     * @param subscriptionId : subscription slot id
     * @return Applications data usage
     */
    public ApplicationsDataUsage getApplicationsDataUsage(
            Long beginDate, Long endDate, Integer subscriptionId) {
        ApplicationsDataUsage dataUsage = new ApplicationsDataUsage();

        Cursor c = null;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();

            // fields are the plain selected columns and dataSums the four volume columns, both
            // handed to SqlUtils.buildSumSelect.
            List<String> fields = Arrays.asList("DATE", "AGGREGATE_BEARER", "ROAMING", "SUBSCRIPTION_ID");
            List<String> dataSums =
                    Arrays.asList(
                            "DOWNLOADED_BACKGROUND_VOLUME",
                            "DOWNLOADED_FOREGROUND_VOLUME",
                            "UPLOADED_BACKGROUND_VOLUME",
                            "UPLOADED_FOREGROUND_VOLUME");

            int currentSubsId = resolveSubscriptionId(subscriptionId);
            // The same alias string goes to the select builder and to accumulateUsage, so both
            // refer to the same result column.
            String alias = "total_volumes";
            String select = "SELECT " + SqlUtils.buildSumSelect(fields, dataSums, alias);
            // Only the date range and the subscription-or-Wi-Fi filter apply here; package, bearer
            // and roaming are passed as null.
            String where =
                    buildWhereClause(beginDate, endDate, null, null, null, String.valueOf(currentSubsId));
            // Rows are grouped by DATE, AGGREGATE_BEARER and ROAMING, so each cursor row is one
            // such combination and is added into dataUsage.
            String groupBy = SqlUtils.groupBy("DATE", "AGGREGATE_BEARER", "ROAMING");

            StringBuilder requestBuilder = new StringBuilder();
            requestBuilder.append(select).append(" FROM ").append(tableName).append(where).append(groupBy);

            String statsRequest = requestBuilder.toString();
            EQLog.d(LOG_TAG, "get applications volumes exchanged = (" + statsRequest + ")");

            c = db.rawQuery(statsRequest, null);
            if (c != null) {
                EQLog.d(LOG_TAG, "Result count : " + c.getCount());
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    do {
                        volumeMapper.accumulateUsage(c, alias, dataUsage);
                    } while (c.moveToNext());
                }
            }
        } catch (Exception e) {
            // On failure the usage object is returned as accumulated so far, possibly empty.
            EQLog.w(LOG_TAG, e.getMessage());

        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return dataUsage;
    }

    /**
     * Returns the subscription id only when the repository knows one for the slot and some SIM
     * identifier with that id passes hasSimSerial; otherwise it returns -1. Example: slot 0 maps
     * to 5, and a SIM with id 5 that passes hasSimSerial gives 5; if none passes, the result is
     * -1.
     */
    public final int resolveSubscriptionId(Integer slotId) {
        Integer subscriptionId = subscriptionResolver.getSubscriptionIdForSlot(slotId);
        if (subscriptionId == null) return -1;

        List<SimIdentifier> simIdentifiers = simManager.getSimIdentifiers();
        for (SimIdentifier simIdentifier : simIdentifiers) {
            if (simIdentifier.getSubscriptionId() == subscriptionId
                    && simManager.hasSimSerial(simIdentifier)) {
                return subscriptionId;
            }
        }
        return -1;
    }

    /**
     * Opens the encrypted statistics database. Its onCreate and onUpgrade only log, so it neither
     * creates nor changes the table that the queries read.
     */
    public static class StatsDatabaseHelper extends EncryptedDbHelper {

        public final String databaseName;

        public StatsDatabaseHelper(
                Context context,
                String databaseName,
                SQLiteDatabase.CursorFactory factory,
                int databaseVersion) {
            super(context, databaseName, factory, databaseVersion);
            this.databaseName = databaseName;
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            EQLog.v(LOG_TAG, this.databaseName + " needs to be created");
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldDatabaseVersion, int newDatabaseVersion) {
            EQLog.v(LOG_TAG, this.databaseName + " needs to be upgraded");
        }
    }
}
