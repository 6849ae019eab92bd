/*
 * Keeps hands-free detection aggregates in a cube table of the SQLCipher database, with nine
 * dimension columns and two measure columns, count and duration. Writes go through the inherited
 * asynchronous update, while reads and purges are submitted to the inherited executor, so they run
 * off the caller's thread and their outcome reaches the caller only through the filter or the
 * callback.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.handsfreedetection.cube.HandsFreeDetectionCubeQueries;
import com.v3d.equalcore.internal.handsfreedetection.cube.HandsFreeDetectionModel;

import java.util.ArrayList;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

/**
 * Cube table HandsFreeDetectionCube of the SDK database: the hands-free periods by hour, kept
 * until they are read back, published and purged.
 */
public class HandsFreeDetectionCubeStore extends CubeTable {

    public HandsFreeDetectionCubeStore(SQLiteDatabase database) {
        super(database, "HandsFreeDetectionCube", 30L);

        // These nine fields become the table's dimension columns; the initial capacity equals
        // their count.
        List<AbstractDataProvider> keys = new ArrayList<>(9);
        keys.add(HandsFreeFields.hourDate);
        keys.add(HandsFreeFields.aggregateBearer);
        keys.add(HandsFreeFields.netState);
        keys.add(HandsFreeFields.proximity);
        keys.add(HandsFreeFields.userLocation);
        keys.add(HandsFreeFields.voiceCall);
        keys.add(HandsFreeFields.wifiStatus);
        keys.add(HandsFreeFields.handsFreeType);
        keys.add(HandsFreeFields.simSlot);

        // The measure columns, filled for each marker through the aggregations' fetchValues.
        List<FormattedKeyValue> values = new ArrayList<>(2);
        values.add(HandsFreeDetectionAggregates.countAggregation);
        values.add(HandsFreeDetectionAggregates.durationAggregation);

        addColumns(keys, values);
    }

    public void insert(KpiMarker model, String column, UpdateCallback callback) {
        // Delegates to the inherited asynchronous update, passing the callback through unchanged.
        updateAsync(model, column, callback);
    }

    /**
     * Hands the rows from minDate (included) to maxDate (excluded) to the filter, on the cube's thread.
     */
    @SuppressWarnings("unchecked")
    public void query(final Long minDate, final Long maxDate, final ObjectFilter<List<HandsFreeDetectionModel>> filter) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // The cast is unchecked because the query helper does not return a typed model
                // list; the filter is called on the executor's thread, not the caller's.
                filter.accept((List<HandsFreeDetectionModel>) HandsFreeDetectionCubeQueries.queryHandsFreeRecords(minDate, maxDate, database, tableName, null));
            }
        });
    }

    /**
     * Deletes the rows before minDate, once the queued writes are done.
     */
    public void purge(final Long minDate, final UpdateCallback callback) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // The bound date goes in as its decimal string, as selection arguments are
                // strings; a row dated exactly minDate is kept.
                database.delete(tableName, "DATE < ?", new String[]{String.valueOf(minDate)});
                EQLog.v(logTag, "Purged " + tableName + " before " + minDate);
                // The callback is optional; when given, it gets null and 0 once the delete has
                // run.
                if (callback != null) {
                    callback.onUpdateComplete(null, 0);
                }
            }
        });
    }
}
