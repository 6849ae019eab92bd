package com.v3d.equalcore;

import android.content.Context;
import android.database.Cursor;

import androidx.core.util.Pair;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.result.data.cube.EQLatLngBounds;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

import java.util.HashMap;
import java.util.Map;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

/**
 * CubeDataStore reads Cube statistics from the cube database.
 */
public class CubeDataStore {

    /** sql table. */
    public final String tableName;

    /** Database object. */
    public SQLiteDatabase database;

    /** Database Helper object. */
    public final CubeDatabaseHelper helper;

    /** Subscriptions resolver. */
    public final CubeRepository subscriptionResolver;

    /**
     * Constructor.<br>
     */
    public CubeDataStore(final Context context, final String table) {

        // Opens the file "CubeDatabase.db" at schema version 15. onCreate and onUpgrade only log,
        // so no table is created or migrated here.
        helper = new CubeDatabaseHelper(context, "CubeDatabase.db", null, 15);

        // If opening fails, database stays null. Every query method checks for that and returns
        // empty results.
        try {
            database = helper.getReadableDatabase();
        } catch (Exception e) {
            EQLog.w("EQ-V3D-DATA-CUBE", e.getMessage());
        }
        tableName = table;

        subscriptionResolver = new CubeRepository(context);
    }

    /**
     * @see java.lang.Object#finalize()
     */
    @Override
    public void finalize() throws Throwable {
        // Closes the helper when the object is finalized; there is no explicit close method.
        helper.close();
        super.finalize();
    }

    /**
     * Get data access ratio value (in percent) of each cubes grouped by cluster.<br>
     *
     * @param pZoom Zoom level
     * @param pLimitDate Time limit used to filter row older than pLimitDate
     * @param pSimSlot SIM slot whose subscription is used to filter rows
     *
     * @return dictionary that contains percentage of data access (success rate) and their cube
     */
    public SuccessRateResults getDataAccessMap(int pZoom, long pLimitDate, final Integer pSimSlot) {

        // Get cubes
        SuccessRateResults ddacr = new SuccessRateResults();

        if (database != null) {

            // Build cube map, using bounds as index, the value is a Pair that contains sum of all success and other counter<br>
            Map<EQLatLngBounds, Pair<Long, Long>> cubeMap = new HashMap<EQLatLngBounds, Pair<Long, Long>>(25);

            // Values are concatenated into the SQL text. The subscription condition ends with a
            // space so that "GROUP BY" follows cleanly.
            String query = "SELECT QUADKEY AS QUADKEY, SUM(SUCCESS_COUNT) AS SUCCESS_COUNT, SUM(TOTAL_COUNT) AS TOTAL_COUNT FROM "
                + tableName
                + " WHERE DATE>=" + pLimitDate + " "
                + addSubscriptionCondition("AND ", pSimSlot)
                + "GROUP BY QUADKEY;";

            EQLog.v("EQ-V3D-DATA-CUBE", "getDataAccessMap: " + query);
            Cursor c = database.rawQuery(query, null);
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {

                    do {
                        // Get bounds corresponding to tile name
                        LatLngBoundsImpl b = TileMath.getBounds(c.getString(c.getColumnIndex("QUADKEY")), pZoom);

                        // Rows whose quadkey yields no bounds at this zoom are skipped.
                        if (b != null) {
                            // Check whether the bounds are already in the map
                            if (!cubeMap.containsKey(b)) {
                                // Add blank slot
                                cubeMap.put(b, new Pair<Long, Long>(0L, 0L));
                            }
                            // Increment all bounds counters
                            Pair<Long, Long> values = cubeMap.get(b);
                            Long lsuccess = values.first + c.getLong(c.getColumnIndex("SUCCESS_COUNT"));
                            Long total = values.second + c.getLong(c.getColumnIndex("TOTAL_COUNT"));
                            // Update map
                            cubeMap.put(b, new Pair<Long, Long>(lsuccess, total));
                        }
                    } while (c.moveToNext());

                }
            }

            c.close();

            // Build results map
            for (Map.Entry<EQLatLngBounds, Pair<Long, Long>> e : cubeMap.entrySet()) {
                Pair<Long, Long> values = e.getValue();
                // Compute success rate
                Double cubeSuccessRate = 100. * values.first / values.second;
                // Put the success rate of the cube into the map
                ddacr.successRates.put(e.getKey(), cubeSuccessRate);
            }
        }
        return ddacr;
    }

    /**
     * Get mean mobile time to service of each cubes grouped by cluster<br>
     *
     * @param pZoom Zoom level
     * @param pLimitDate Time limit used to filter row older than pLimitDate
     * @param pSimSlot SIM slot whose subscription is used to filter rows
     * @return dictionary that contains the mean time to service and their cube
     */
    public MobilePerfResults getMobilePerformanceMap(int pZoom, long pLimitDate, final Integer pSimSlot) {

        // Get cubes
        MobilePerfResults ddatr = new MobilePerfResults();

        if (database != null) {

            // Build cube map, using bounds as index, the value is a Pair that contains sum of all success and time to service<br>
            Map<EQLatLngBounds, Pair<Long, Long>> cubeMap = new HashMap<EQLatLngBounds, Pair<Long, Long>>(25);

            // Only the 2G, 3G, 4G and 5G ordinals are kept. Rows grouped by TECHNO are then merged
            // per bounds, so the per-technology split is not kept in the result.
            String query = "SELECT QUADKEY AS QUADKEY, TECHNO AS TECHNO, SUM(TTS) AS TTS, SUM(SUCCESS_COUNT) AS SUCCESS_COUNT FROM "
                + tableName
                + " WHERE DATE>=" + pLimitDate + " AND (" +
                "TECHNO = " + EQNetworkGeneration.NORM_2G.ordinal() + " OR " +
                "TECHNO = " + EQNetworkGeneration.NORM_3G.ordinal() + " OR " +
                "TECHNO = " + EQNetworkGeneration.NORM_4G.ordinal() + " OR " +
                "TECHNO = " + EQNetworkGeneration.NORM_5G.ordinal() + ") "
                + addSubscriptionCondition("AND ", pSimSlot)
                + "GROUP BY QUADKEY, TECHNO;";

            EQLog.v("EQ-V3D-DATA-CUBE", "getMobilePerformanceMap: " + query);
            Cursor c = database.rawQuery(query, null);
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {

                    do {
                        // Get bounds corresponding to tile name
                        LatLngBoundsImpl b = TileMath.getBounds(c.getString(c.getColumnIndex("QUADKEY")), pZoom);

                        if (b != null) {
                            // Check whether the bounds are already in the map
                            if (!cubeMap.containsKey(b)) {
                                // Add blank slot
                                cubeMap.put(b, new Pair<Long, Long>(0L, 0L));
                            }
                            // Increment all bounds counters
                            Pair<Long, Long> values = cubeMap.get(b);
                            Long lsuccess = values.first + c.getLong(c.getColumnIndex("SUCCESS_COUNT"));
                            Long totalTts = values.second + c.getLong(c.getColumnIndex("TTS"));
                            // Update map
                            cubeMap.put(b, new Pair<Long, Long>(lsuccess, totalTts));
                        }

                    } while (c.moveToNext());
                }
            }

            c.close();

            // Build results map
            for (Map.Entry<EQLatLngBounds, Pair<Long, Long>> e : cubeMap.entrySet()) {
                Pair<Long, Long> values = e.getValue();
                // Compute mean time to service
                double cubeServiceTime = (double) (values.second) / (double) (values.first);
                // Put the time to service of the cube into the map
                ddatr.timeToService.put(e.getKey(), cubeServiceTime);
            }

        }

        return ddatr;
    }

    /**
     * Get mean WiFi time to service of each cubes grouped by cluster<br>
     *
     * @param pZoom Zoom level
     * @param pLimitDate Time limit used to filter row older than pLimitDate
     * @return dictionary that contains the mean time to service and their cube
     */
    public WifiPerfResults getWifiPerformanceMap(int pZoom, long pLimitDate) {

        // Get cubes
        WifiPerfResults ddatr = new WifiPerfResults();

        if (database != null) {

            // Build cube map, using bounds as index, the value is a Pair that contains sum of all success and time to service<br>
            Map<EQLatLngBounds, Pair<Long, Long>> cubeMap = new HashMap<EQLatLngBounds, Pair<Long, Long>>(25);

            // This query only keeps the WIFI ordinal and applies no subscription filter.
            String query = "SELECT QUADKEY AS QUADKEY, TECHNO AS TECHNO, SUM(TTS) AS TTS, SUM(SUCCESS_COUNT) AS SUCCESS_COUNT FROM "
                + tableName
                + " WHERE DATE>=" + pLimitDate +
                " AND TECHNO = " + EQNetworkGeneration.WIFI.ordinal() +
                " GROUP BY QUADKEY, TECHNO;";

            EQLog.v("EQ-V3D-DATA-CUBE", "getWifiPerformanceMap: " + query);
            Cursor c = database.rawQuery(query, null);
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {

                    do {
                        // Get bounds corresponding to tile name
                        LatLngBoundsImpl b = TileMath.getBounds(c.getString(c.getColumnIndex("QUADKEY")), pZoom);

                        if (b != null) {
                            // Check whether the bounds are already in the map
                            if (!cubeMap.containsKey(b)) {
                                // Add blank slot
                                cubeMap.put(b, new Pair<Long, Long>(0L, 0L));
                            }
                            // Increment all bounds counters
                            Pair<Long, Long> values = cubeMap.get(b);
                            Long lsuccess = values.first + c.getLong(c.getColumnIndex("SUCCESS_COUNT"));
                            Long totalTts = values.second + c.getLong(c.getColumnIndex("TTS"));
                            // Update map
                            cubeMap.put(b, new Pair<Long, Long>(lsuccess, totalTts));
                        }

                    } while (c.moveToNext());
                }
            }

            c.close();

            // Build results map
            for (Map.Entry<EQLatLngBounds, Pair<Long, Long>> e : cubeMap.entrySet()) {
                Pair<Long, Long> values = e.getValue();
                // Compute mean time to service
                double cubeServiceTime = (double) (values.second) / (double) (values.first);
                // Put the time to service of the cube into the map
                ddatr.timeToServiceMap.put(e.getKey(), cubeServiceTime);
            }
        }

        return ddatr;

    }

    private String addSubscriptionCondition(final String pAppend, final Integer pSimSlot) {
        // A null subscription id produces "SUBSCRIPTION_ID = NULL". In SQL that comparison is
        // never true, so no rows match.
        final Object lSubscriptionId = subscriptionResolver.getSubscriptionIdForSlot(pSimSlot);
        return pAppend + "SUBSCRIPTION_ID" + " = " + (lSubscriptionId != null ? lSubscriptionId : "NULL") +
            ' ';
    }

    /**
     * Helper opening the cube database.
     */
    public class CubeDatabaseHelper extends EncryptedDbHelper {

        public CubeDatabaseHelper(Context pContext, String pName, SQLiteDatabase.CursorFactory pFactory, int pVersion) {
            super(pContext, pName, pFactory, pVersion);
        }

        @Override
        public void onCreate(SQLiteDatabase pDatabase) {
            // The schema is not created here; this only logs.
            EQLog.v("EQ-V3D-DATA-CUBE", "CubeDatabase.db needs to be created");
        }

        @Override
        public void onUpgrade(SQLiteDatabase pDatabase, int pOldVersion, int pNewVersion) {
            // No migration happens here; this only logs.
            EQLog.v("EQ-V3D-DATA-CUBE", "CubeDatabase.db needs to be upgraded");
        }
    }
}
