/*
 * Keeps per-slot radio-technology durations in a time-bucketed table and turns finished buckets
 * into aggregated TBM KPIs. getAggregatedKpis converts the int mode and calls queryAggregatedRat.
 * That method sums durations grouped by period, network state and bearer for rows older than the
 * current bucket, then has deleteOldRatData remove those rows, so each closed bucket is reported
 * once. Rows of the still-open bucket are kept for a later call.
 */
package com.v3d.equalcore;

import android.database.Cursor;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.internal.kpi.base.EQTbmKpi;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.timebasedmonitoring.common.TbmAggregationMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import unnamed.BearerKeys;

public class RatAggregationStore extends TbmBucketDao {

    public RatAggregationStore(SQLiteDatabase db) {
        super(db, "RAT", 32L);

        // Four schema columns plus one duration value column are handed to addColumns, which
        // registers them with the base DAO.
        final List<AbstractDataProvider> columns = new ArrayList<>(4);
        final List<FormattedKeyValue> columnDefs = new ArrayList<>(1);

        columns.add(TbmDataColumns.DATE_COLUMN);
        columns.add(TbmDataColumns.SLOT_ID_COLUMN);
        columns.add(TbmDataColumns.NETSTATE_COLUMN);
        columns.add(TbmDataColumns.AGGBEARER_COLUMN);

        columnDefs.add(BearerKeys.DURATION);

        addColumns(columns, columnDefs);
    }

    private List<EQTbmKpi> queryAggregatedRat(final int slotId, final TbmAggregationMode aggregationMode) {
        final List<EQTbmKpi> resultKpis = new ArrayList<>();
        // This is the start of the bucket containing now; only rows strictly before it are summed,
        // so a partly filled bucket is never reported.
        final long currentBucket = currentBucketStart(aggregationMode);

        // DATE holds epoch milliseconds, so it is divided by 1000 for SQLite's unixepoch modifier.
        // The date function picked for the mode yields one local-time string per period. For
        // example, with an hourly format, rows at 10:05 and 10:40 with durations 300 and 600 and
        // the same state and bearer merge into one row of 900.
        String sql = "SELECT " + getDateColumnType(aggregationMode) + "(DATE/1000, 'unixepoch', 'localtime') AS AGG_DATE, " +
                "NETSTATE AS NETSTATE, AGGBEARER AS AGGBEARER, DATE AS DATE, SUM(RAT_DURATION_NAME) AS RAT_DURATION_NAME FROM " + getTableName() +
                " WHERE SLOT_ID = " + slotId + " AND RAT_DURATION_NAME > 0 AND DATE < " + currentBucket + " GROUP BY AGG_DATE, NETSTATE, AGGBEARER;";

        EQLog.v("V3D-EQ-TBM", "getTbmOrderedByNetstate: " + sql);

        final Cursor cursor = database.rawQuery(sql, null);
        // An empty result skips the loop, but the cursor is still closed and the old rows are
        // still deleted.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    final EQTbmKpi tbm = new EQTbmKpi(EQService.TBM_BEARER);

                    // The bare DATE in the grouped query comes from one row of the group;
                    // truncating it to the bucket start gives every row of that group the same
                    // session id.
                    tbm.setSessionId(truncateToBucket(cursor.getLong(cursor.getColumnIndex("DATE")), aggregationMode));
                    tbm.getTbmKpiPart().setDuration(Long.valueOf(cursor.getString(cursor.getColumnIndex("RAT_DURATION_NAME"))));

                    tbm.setEventId(EQKpiEvents.AGGREGATED_KPI);

                    tbm.getTbmKpiPart().addValue(EQKpiEvents.RADIO_BEARER_CHANGED, cursor.getString(cursor.getColumnIndex("AGGBEARER")));
                    tbm.getTbmKpiPart().addValue(EQKpiEvents.RADIO_NETSTAT_CHANGED, cursor.getString(cursor.getColumnIndex("NETSTATE")));

                    resultKpis.add(tbm);
                } while (cursor.moveToNext());
            }
        }

        cursor.close();

        // Deletion uses the same boundary as the query, so summed rows go away. Old rows with zero
        // duration, which the query filtered out, are also dropped without producing a KPI.
        deleteOldRatData(slotId, currentBucket);

        return resultKpis;
    }

    private void deleteOldRatData(int slotId, long currentBucket) {
        // Remove old rows
        String sql = "DELETE FROM " + getTableName() + " WHERE SLOT_ID = " + slotId + " AND DATE < " + currentBucket + ";";
        EQLog.v("V3D-EQ-TBM", String.format(Locale.US, "Removing old data: %s", sql));

        database.execSQL(sql);
    }

    public List<EQTbmKpi> getAggregatedKpis(int slotId, int aggregationMode) {
        // The raw int is converted to a TbmAggregationMode before querying.
        return queryAggregatedRat(slotId, TbmAggregationMode.getTbmAggregationMode(aggregationMode));
    }
}
