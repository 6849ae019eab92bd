package com.v3d.equalcore;

import android.content.Context;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.handsfreedetection.cube.HandsFreeDetectionCubeQueries;
import com.v3d.equalcore.internal.handsfreedetection.cube.HandsFreeDetectionModel;
import com.v3d.equalcore.internal.kpi.base.EQHandsFreeKpi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

/**
 * Read-only access to the encrypted cube database; every query returns an empty result instead of
 * failing when the database could not be opened.
 */
public class HandsFreeDetectionCubeRepository implements Disposable {

    /**
     * The schema is never created or migrated here, so this helper only reads a database file that
     * other code has already written.
     */
    public class CubeDatabaseHelper extends EncryptedDbHelper {
        /**
         * Constructor
         *
         * @param context Context
         */
        public CubeDatabaseHelper(Context context, String dbName, SQLiteDatabase.CursorFactory cursorFactory, int version) {
            super(context, dbName, cursorFactory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Not implemented
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Not implemented
        }
    }

    // DB to read
    public final CubeDatabaseHelper dbHelper;
    /**
     * Stays null if opening fails in the constructor; every query checks both null and isOpen
     * before use.
     */
    public SQLiteDatabase database = null;

    /**
     * Create Cube Mobile Repository
     *
     * @param aContext Context
     */
    public HandsFreeDetectionCubeRepository(Context aContext) {

        // Create DB Helper
        dbHelper = new CubeDatabaseHelper(aContext, "CubeDatabase.db", null, 15);

        // If the open fails, the repository still works and gives empty results instead of
        // throwing to the caller.
        try {
            // Open the DB for reading
            database = dbHelper.getReadableDatabase();
        } catch (Exception e) {
            EQLog.w("V3D-HANDSFREE", e.getMessage());
        }
    }

    /**
     * Overview query
     *
     * @param minDate            Long
     * @param maxDate            Long
     * @param aNoDataValueOption Integer
     * @return HashMap<Long, EQHandsFreeKpi>
     */
    public HashMap<Long, EQHandsFreeKpi> queryOverview(Long minDate, Long maxDate, Integer aNoDataValueOption) {

        HashMap<Long, EQHandsFreeKpi> cubes;
        // A closed handle, for example after release, also takes the empty-result path; nothing
        // here reopens it.
        if (database != null && database.isOpen()) {
            cubes = HandsFreeDetectionCubeQueries.queryNetworkGenerationDurations(minDate, maxDate, database, "HandsFreeDetectionCubeUserInterface", aNoDataValueOption);
        } else {
            cubes = new HashMap<>();
            EQLog.v("V3D-HANDSFREE", "DataBase not open");
        }

        return cubes;
    }

    /**
     * Hourly query
     *
     * @param minDate            Long
     * @param maxDate            Long
     * @param aNoDataValueOption Integer
     * @return HashMap<Long, EQHandsFreeKpi>
     */
    public HashMap<Long, EQHandsFreeKpi> queryHourly(Long minDate, Long maxDate, Integer aNoDataValueOption) {

        HashMap<Long, EQHandsFreeKpi> cubes;
        if (database != null && database.isOpen()) {
            cubes = HandsFreeDetectionCubeQueries.queryNetstateDurations(minDate, maxDate, database, "HandsFreeDetectionCubeUserInterface", aNoDataValueOption);
        } else {
            cubes = new HashMap<>();
            EQLog.v("V3D-HANDSFREE", "DataBase not open");
        }

        return cubes;
    }

    /**
     * Daily query
     *
     * @param minDate            Long
     * @param maxDate            Long
     * @param aNoDataValueOption Integer
     * @return HashMap<Long, EQHandsFreeKpi>
     */
    public HashMap<Long, EQHandsFreeKpi> queryDaily(Long minDate, Long maxDate, Integer aNoDataValueOption) {

        HashMap<Long, EQHandsFreeKpi> cubes;
        if (database != null && database.isOpen()) {
            cubes = HandsFreeDetectionCubeQueries.querySimSlotDurations(minDate, maxDate, database, "HandsFreeDetectionCubeUserInterface", aNoDataValueOption);
        } else {
            cubes = new HashMap<>();
            EQLog.v("V3D-HANDSFREE", "DataBase not open");
        }

        return cubes;
    }

    /**
     * Weekly query
     *
     * @param minDate            Long
     * @param maxDate            Long
     * @param aNoDataValueOption Integer
     * @return HashMap<Long, EQHandsFreeKpi>
     */
    public HashMap<Long, EQHandsFreeKpi> queryWeekly(Long minDate, Long maxDate, Integer aNoDataValueOption) {

        HashMap<Long, EQHandsFreeKpi> cubes;
        if (database != null && database.isOpen()) {
            cubes = HandsFreeDetectionCubeQueries.queryProximityTypeDurations(minDate, maxDate, database, "HandsFreeDetectionCubeUserInterface", aNoDataValueOption);
        } else {
            cubes = new HashMap<>();
            EQLog.v("V3D-HANDSFREE", "DataBase not open");
        }

        return cubes;
    }

    /**
     * Monthly query
     *
     * @param minDate            Long
     * @param maxDate            Long
     * @param aNoDataValueOption Integer
     * @return HashMap<Long, EQHandsFreeKpi>
     */
    public HashMap<Long, EQHandsFreeKpi> queryMonthly(Long minDate, Long maxDate, Integer aNoDataValueOption) {

        HashMap<Long, EQHandsFreeKpi> cubes;
        if (database != null && database.isOpen()) {
            cubes = HandsFreeDetectionCubeQueries.queryNetworkStatusDurations(minDate, maxDate, database, "HandsFreeDetectionCubeUserInterface", aNoDataValueOption);
        } else {
            cubes = new HashMap<>();
            EQLog.v("V3D-HANDSFREE", "DataBase not open");
        }

        return cubes;
    }

    /**
     * Queries by network
     *
     * @param minDate            Long
     * @param maxDate            Long
     * @param aNoDataValueOption Integer
     * @return HashMap<Long, EQHandsFreeKpi>
     */
    public HashMap<Long, EQHandsFreeKpi> queryByNetwork(Long minDate, Long maxDate, Integer aNoDataValueOption) {

        HashMap<Long, EQHandsFreeKpi> cubes;
        if (database != null && database.isOpen()) {
            cubes = HandsFreeDetectionCubeQueries.queryVoiceStatusDurations(minDate, maxDate, database, "HandsFreeDetectionCubeUserInterface", aNoDataValueOption);
        } else {
            cubes = new HashMap<>();
            EQLog.v("V3D-HANDSFREE", "DataBase not open");
        }

        return cubes;
    }

    /**
     * Queries by operator
     *
     * @param minDate            Long
     * @param maxDate            Long
     * @param aNoDataValueOption Integer
     * @return HashMap<Long, EQHandsFreeKpi>
     */
    public HashMap<Long, EQHandsFreeKpi> queryByOperator(Long minDate, Long maxDate, Integer aNoDataValueOption) {

        HashMap<Long, EQHandsFreeKpi> cubes;
        if (database != null && database.isOpen()) {
            cubes = HandsFreeDetectionCubeQueries.queryWiFiStatusDurations(minDate, maxDate, database, "HandsFreeDetectionCubeUserInterface", aNoDataValueOption);
        } else {
            cubes = new HashMap<>();
            EQLog.v("V3D-HANDSFREE", "DataBase not open");
        }

        return cubes;
    }

    /**
     * Queries the detection models
     *
     * @param minDate            Long
     * @param maxDate            Long
     * @param aNoDataValueOption Integer
     * @return List<EQHandsFreeKpi>
     */
    public List<EQHandsFreeKpi> queryModels(Long minDate, Long maxDate, Integer aNoDataValueOption) {
        // Models are wrapped one by one in EQHandsFreeKpi; the list is empty, never null, when the
        // database is unavailable.
        List<EQHandsFreeKpi> handsFreeKpis = new ArrayList<>();
        List<HandsFreeDetectionModel> cubes;
        if (database != null && database.isOpen()) {
            cubes = HandsFreeDetectionCubeQueries.queryHandsFreeRecords(minDate, maxDate, database, "HandsFreeDetectionCubeUserInterface", aNoDataValueOption);
            for (HandsFreeDetectionModel hfCube : cubes) {
                handsFreeKpis.add(new EQHandsFreeKpi(hfCube));
            }
        } else {
            EQLog.v("V3D-HANDSFREE", "DataBase not open");
        }

        return handsFreeKpis;
    }

    /**
     * Totals query
     *
     * @param minDate            Long
     * @param maxDate            Long
     * @param aNoDataValueOption Integer
     * @return HashMap<Long, EQHandsFreeKpi>
     */
    public HashMap<Long, EQHandsFreeKpi> queryTotals(Long minDate, Long maxDate, Integer aNoDataValueOption) {

        HashMap<Long, EQHandsFreeKpi> cubes;
        if (database != null && database.isOpen()) {
            cubes = HandsFreeDetectionCubeQueries.queryHandsFreeTypeDurations(minDate, maxDate, database, "HandsFreeDetectionCubeUserInterface", aNoDataValueOption);
        } else {
            cubes = new HashMap<>();
            EQLog.v("V3D-HANDSFREE", "DataBase not open");
        }

        return cubes;
    }

    /**
     * Closes the helper but keeps the old database reference, so later queries see isOpen false
     * and return empty results until a new repository is built.
     */
    @Override
    public void release() {
        dbHelper.close();
    }

    /**
     * Closes the helper again when the object is collected, as a backstop if release was never
     * called.
     */
    @Override
    public void finalize() throws Throwable {
        dbHelper.close();
        super.finalize();
    }
}
