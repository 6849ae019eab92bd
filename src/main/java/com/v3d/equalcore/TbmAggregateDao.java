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

import unnamed.AggregatedTableBucket;

/**
 * Dedicated dao implementation for the aggregated bucket
 */
public class TbmAggregateDao extends TbmBucketDao {

    /**
     * Constructor
     * @param database the database
     */
    public TbmAggregateDao(SQLiteDatabase database) {
        // Registers the table under prefix "DAT" with 32L passed to the parent; aggregation types
        // and extra columns are added right after.
        super(database, "DAT", 32L);
        List columns = new ArrayList<>(2);

        // Four aggregation keys and the duration of each hourly bucket.
        List<AbstractDataProvider> aggregationTypes = new ArrayList<>();
        aggregationTypes.add(AggregationType.DATE_AGGREGATION);
        aggregationTypes.add(AggregationType.BEARER_AGGREGATION);
        aggregationTypes.add(AggregationType.DATA_STATE_AGGREGATION);
        aggregationTypes.add(AggregationType.SLOT_ID_AGGREGATION);

        columns.add(AggregatedTableBucket.AGG_BEARER_COLUMN_NAME);

        addColumns(aggregationTypes, columns);
    }

    /**
     * Extract aggregated kpis of a slot for the given aggregation mode
     * @param slotId int the slot slotId
     * @param mode the grouping mode
     * @return a list of aggregated kpis
     */
    public List getAggregatedKpis(int slotId, int mode) {
        TbmAggregationMode aggregationMode = TbmAggregationMode.getTbmAggregationMode(mode);
        // The query also deletes the rows it has read, so calling this twice returns nothing the
        // second time for closed buckets.
        List result = queryAggregates(slotId, aggregationMode);
        return result;
    }

    /**
     * Query aggregated table in order to extract information about bearers changed,
     * then remove the rows that have been read
     *
     * @param slotId int the slot slotId
     * @param mode the grouping mode
     * @return a list of aggregated kpis
     */
    public final List queryAggregates(int slotId, TbmAggregationMode mode){
        // Rows of the bucket still being filled are excluded, so a partial period is never
        // reported and then deleted.
        List result = new ArrayList<>();

        //Exclude current aggregation
        long timestamp = currentBucketStart(mode);
        //As date is stored as milli seconds from 1970, we use unixepoch format
        StringBuilder preparedVariables = new StringBuilder()
                .append("SELECT ")
                .append(getDateColumnType(mode))
                .append("(")
                .append("DATE")
                .append("/1000, 'unixepoch', 'localtime') AS AGG_DATE, ")
                .append("AGGBEARER")
                .append(" AS ").append("AGGBEARER")
                .append(", ")
                .append("DATASTATE")
                .append(" AS ").append("DATASTATE")
                .append(", ")
                .append("DATE").append(" AS ")
                .append("DATE")
                .append(", ")
                .append("SUM(")
                .append("DAT_DURATION_NAME")
                .append(") AS ")
                .append("DAT_DURATION_NAME")
                .append(" FROM ")
                .append(getTableName())
                .append(" WHERE SLOT_ID = ")
                .append(slotId)
                .append(" AND ")
                .append("DAT_DURATION_NAME")
                .append(" > 0 AND ")
                .append("DATE")
                .append(" < ")
                .append(timestamp)
                .append(" GROUP BY AGG_DATE, ").append("AGGBEARER")
                .append(", ").append("DATASTATE")
                .append(";");


        // The SQL is built by concatenation; slotId and timestamp are numbers, so no quoting is
        // needed.
        EQLog.v("V3D-EQ-TBM", "getTbmOrderedByTechno: "+ preparedVariables.toString());

        //Query
        final Cursor cursor = database.rawQuery(preparedVariables.toString(), null);

        // An empty result skips the loop and still reaches the delete below.
        if ((cursor.getCount() > 0) && cursor.moveToFirst()) {

            do {

                EQTbmKpi kpi = new EQTbmKpi(EQService.TBM_BEARER_AGG);
                // The session id is the row date truncated to the bucket start, so all rows of one
                // bucket share it.
                kpi.setSessionId(truncateToBucket(cursor.getLong(cursor.getColumnIndex("DATE")), mode));
                // The summed duration is read as text and parsed; a non-numeric value would throw
                // NumberFormatException.
                kpi.getTbmKpiPart().setDuration(Long.valueOf(cursor.getString(cursor.getColumnIndex("DAT_DURATION_NAME"))));
                kpi.setEventId(EQKpiEvents.AGGREGATED_KPI);


                kpi.getTbmKpiPart().addValue(EQKpiEvents.AGGREGATE_BEARER_CHANGED, cursor.getString(cursor.getColumnIndex("AGGBEARER")));
                kpi.getTbmKpiPart().addValue(EQKpiEvents.AGGREGATE_DATA_STATE_CHANGED, cursor.getString(cursor.getColumnIndex("DATASTATE")));

                result.add(kpi);
            } while (cursor.moveToNext());
        }

        // The cursor must be closed before deleting, or the delete could run against an open read.
        cursor.close();

        // Deleting uses the same cutoff as the select, so only rows already returned are removed.
        deleteOldData(slotId, timestamp);
        return result;
    }

    /**
     * Remove too old data
     * @param slotId int the sim slot
     * @param timestamp long rows older than this date are removed
     */
    public final void deleteOldData(int slotId, long timestamp) {
        // Rows with a zero duration are deleted too, although the select above skipped them.
        StringBuilder builder = new StringBuilder()
                .append("DELETE FROM ")
                .append(getTableName())
                .append(" WHERE SLOT_ID = ")
                .append(slotId)
                .append(" AND ")
                .append("DATE")
                .append(" < ")
                .append(timestamp)
                .append(";");

        EQLog.v("V3D-EQ-TBM", String.format(Locale.US,"Removing old data: %s", builder.toString()));

        database.execSQL(builder.toString());
    }
}
