/*
 * Opens the encrypted cube database for reading and turns per-quadkey sums of one measure into
 * per-tile means for each technology. Each public getter names a sum column and its count column
 * and passes them to query(). query() filters rows by subscription, date range and technology and
 * groups them in SQL by quadkey and technology. It then folds the rows into tiles of ZOOM and
 * divides each tile's summed total by its summed sample count. If the database did not open or the
 * table is absent, it returns an empty result without querying.
 */
package com.v3d.equalcore.internal.database.cubes.ui.cellularnetwork;

import android.content.Context;
import android.database.Cursor;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.CellularNetworkResultsImpl;
import com.v3d.equalcore.CellularNetworkValues;
import com.v3d.equalcore.EncryptedDbHelper;
import com.v3d.equalcore.LatLngBoundsImpl;
import com.v3d.equalcore.TileMath;
import com.v3d.equalcore.external.manager.result.data.cube.EQCellularNetworkResults;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

/**
 * Reads the CellularNetworkCube table of CubeDatabase.db: the mean SNR, served signal or served
 * quality of each map tile, by technology.
 */
public class CellularNetworkCubeReader {

    /**
     * Zoom level of the tiles the results are grouped by.
     */
    public static final int ZOOM = 15;

    /**
     * Spliced into the SELECT text of query(), while tableExists() binds it as a parameter.
     */
    public final String tableName;
    /**
     * Stays null when opening fails. tableExists() needs it non-null, which query() checks before
     * calling it.
     */
    public SQLiteDatabase database;

    public CellularNetworkCubeReader(Context context, String tableName) {
        this.tableName = tableName;
        try {
            // onCreate and onUpgrade only log, so this reader never creates or alters tables; on a
            // freshly created file, tableExists() returns false and every query returns an empty
            // result.
            database = new EncryptedDbHelper(context, "CubeDatabase.db", null, 15) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    EQLog.v("V3D-EQ-CELLULAR-CUBE", "CubeDatabase.db needs to be created");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    EQLog.v("V3D-EQ-CELLULAR-CUBE", "CubeDatabase.db needs to be upgraded");
                }
            }.getReadableDatabase();
        } catch (Exception e) {
            // Any failure is logged and swallowed, leaving database null.
            EQLog.w("V3D-EQ-CELLULAR-CUBE", "Failed to open CubeDatabase.db: " + e);
        }
    }

    /**
     * The three getters differ only in their column pair. Each mean is SUM of the sum column
     * divided by SUM of the count column, so it is weighted by sample count rather than averaged
     * over stored rows.
     */
    public EQCellularNetworkResults getSnr(int subscriptionId, long beginTime, Long endTime, EQNetworkGeneration[] generations) {
        return query("SNR_SUM", "SNR_COUNT", subscriptionId, beginTime, endTime, generations);
    }

    public EQCellularNetworkResults getServedSignal(int subscriptionId, long beginTime, Long endTime, EQNetworkGeneration[] generations) {
        return query("SIGNAL_SUM", "SIGNAL_COUNT", subscriptionId, beginTime, endTime, generations);
    }

    public EQCellularNetworkResults getServedQuality(int subscriptionId, long beginTime, Long endTime, EQNetworkGeneration[] generations) {
        return query("QUALITY_SUM", "QUALITY_COUNT", subscriptionId, beginTime, endTime, generations);
    }

    /**
     * @param endTime upper bound of the DATE column, none when null
     * @param generations technologies to keep, all when null or empty
     */
    @SuppressWarnings("unchecked")
    public EQCellularNetworkResults query(String sumColumn, String countColumn, int subscriptionId, long beginTime, Long endTime, EQNetworkGeneration[] generations) {
        CellularNetworkResultsImpl results = new CellularNetworkResultsImpl();
        if (database == null || !tableExists()) {
            return results;
        }
        List<String> args = new ArrayList<String>();
        // Only values go through ? placeholders; the column and table names are concatenated into
        // the text, so they must be plain identifiers.
        StringBuilder sql = new StringBuilder("SELECT QUADKEY, TECHNO, SUM(").append(sumColumn).append(") AS TOTAL, SUM(")
                .append(countColumn).append(") AS SAMPLES FROM ").append(tableName).append(" WHERE SUBSCRIPTION_ID = ? AND DATE >= ?");
        args.add(String.valueOf(subscriptionId));
        args.add(String.valueOf(beginTime));
        if (endTime != null) {
            sql.append(" AND DATE <= ?");
            args.add(String.valueOf(endTime));
        }
        // Each generation is bound as its enum ordinal, so TECHNO holds ordinals; two generations
        // give TECHNO IN (?, ?). A null or empty array adds no clause and keeps every technology.
        if (generations != null && generations.length > 0) {
            sql.append(" AND TECHNO IN (");
            for (int i = 0; i < generations.length; i++) {
                sql.append(i == 0 ? "?" : ", ?");
                args.add(String.valueOf(generations[i].ordinal()));
            }
            sql.append(')');
        }
        sql.append(" GROUP BY QUADKEY, TECHNO;");

        // Tiles stored at a finer zoom are summed into the tile of ZOOM that holds them.
        Map<LatLngBoundsImpl, Map<EQNetworkGeneration, double[]>> totals = new HashMap<LatLngBoundsImpl, Map<EQNetworkGeneration, double[]>>();
        Cursor cursor = database.rawQuery(sql.toString(), args.toArray(new String[0]));
        try {
            while (cursor.moveToNext()) {
                // Rows whose quadkeys give equal bounds at ZOOM share one entry of totals, and
                // their sums add up there.
                LatLngBoundsImpl bounds = TileMath.getBounds(cursor.getString(cursor.getColumnIndex("QUADKEY")), ZOOM);
                // A row whose quadkey getBounds cannot map is dropped.
                if (bounds == null) {
                    continue;
                }
                Map<EQNetworkGeneration, double[]> byGeneration = totals.get(bounds);
                if (byGeneration == null) {
                    byGeneration = new HashMap<EQNetworkGeneration, double[]>();
                    totals.put(bounds, byGeneration);
                }
                // The stored ordinal indexes values(), matching the ordinals bound above; a stored
                // value outside the enum's range throws.
                EQNetworkGeneration generation = EQNetworkGeneration.values()[cursor.getInt(cursor.getColumnIndex("TECHNO"))];
                double[] total = byGeneration.get(generation);
                if (total == null) {
                    // total[0] accumulates the measure and total[1] the sample count.
                    total = new double[2];
                    byGeneration.put(generation, total);
                }
                // For example, two rows of one tile and technology with TOTAL 30 and 20 and
                // SAMPLES 3 and 2 give {50, 5}, and a mean of 10 below.
                total[0] += cursor.getDouble(cursor.getColumnIndex("TOTAL"));
                total[1] += cursor.getLong(cursor.getColumnIndex("SAMPLES"));
            }
        } finally {
            // Closed in finally so the cursor is released even when a row throws.
            cursor.close();
        }
        for (Map.Entry<LatLngBoundsImpl, Map<EQNetworkGeneration, double[]>> tile : totals.entrySet()) {
            CellularNetworkValues values = new CellularNetworkValues();
            for (Map.Entry<EQNetworkGeneration, double[]> entry : tile.getValue().entrySet()) {
                // A zero count would divide by zero, so that technology is left out, and a tile
                // left with no technology is not added.
                if (entry.getValue()[1] > 0) {
                    values.valuesByGeneration.put(entry.getKey(), (float) (entry.getValue()[0] / entry.getValue()[1]));
                }
            }
            if (!values.valuesByGeneration.isEmpty()) {
                results.cellularNetworkInformation.put(tile.getKey(), values);
            }
        }
        return results;
    }

    public boolean tableExists() {
        // The table name is bound as a parameter here; no matching row in sqlite_master means the
        // table is absent.
        Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?;", new String[]{tableName});
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }
}
