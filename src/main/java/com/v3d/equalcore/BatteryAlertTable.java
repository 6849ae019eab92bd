package com.v3d.equalcore;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;

import com.v3d.equalcore.external.manager.result.data.EQCommonData;
import com.v3d.equalcore.external.manager.result.data.EQData;
import com.v3d.equalcore.external.manager.result.data.common.EQBattery;
import com.v3d.equalcore.external.manager.user.EQBillingPeriod;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Alerting cube of the battery levels seen in the results, one row per time; the battery alerts
 * read their completion from it and BatteryAlertingStore reads the levels back.
 */
public class BatteryAlertTable extends CubeTable implements CursorProvider {

    /**
     * 24 × 3600 × 1000 = 86 400 000 ms.
     */
    private static final long DAY_MILLIS = 24 * 3600 * 1000L;

    public Lifecycle alertListener;

    public BatteryAlertTable(Context context, SQLiteDatabase database) {
        super(database, "AlertBattery", 2L);
        List<AbstractDataProvider> keys = new ArrayList<>(1);
        List<FormattedKeyValue> levels = new ArrayList<>(1);
        keys.add(new AbstractDataProvider("TIMESTAMP", 0L) {
            @Override
            public List getItems(KpiMarker marker) {
                // Results with no date or no battery state add no row.
                if (batteryOf(marker) == null) {
                    return null;
                }
                EQCommonData data = (EQCommonData) marker;
                // Keyed by the result's end time: start 10 000 plus duration 2 000 gives 12 000. A
                // negative duration counts as 0, which leaves the start time.
                return Collections.singletonList(data.getDate().getTime() + Math.max(0L, data.getDuration()));
            }
        });
        levels.add(new FormattedKeyValue("battery_level", ExpressionFormatters.longFormatter, 0L) {
            @Override
            public List fetchValues(KpiMarker marker) {
                EQBattery battery = batteryOf(marker);
                // Widened to long to match longFormatter.
                return battery != null ? Collections.singletonList((long) battery.getBatteryLevel()) : null;
            }
        });
        addColumns(keys, levels);
    }

    /**
     * The battery state at the end of a dated result, else at its beginning.
     */
    static EQBattery batteryOf(KpiMarker marker) {
        if (!(marker instanceof EQCommonData) || ((EQCommonData) marker).getDate() == null) {
            return null;
        }
        EQCommonData data = (EQCommonData) marker;
        // The end state comes first, matching the row key, which adds the duration to the start.
        return data.getBatteryEnd() != null ? data.getBatteryEnd() : data.getBatteryBegin();
    }

    /**
     * Stores the battery level of a result.
     */
    public void onData(EQData data) {
        // Results with no battery state are skipped before update.
        if (batteryOf(data) != null) {
            update(data, "TIMESTAMP");
        }
    }

    public void addListener(Lifecycle listener) {
        // Only one listener is held, and a new one replaces the previous one.
        alertListener = listener;
    }

    public void removeListener() {
        alertListener = null;
    }

    /**
     * Clears the levels stored before the given timestamp.
     */
    public void hasAlert(long before) {
        // Rows stamped exactly at "before" are kept.
        database.delete(tableName, "TIMESTAMP < ?", new String[]{String.valueOf(before)});
    }

    @Override
    public synchronized void notifyListeners() {
        // The base listeners are told first, then the battery listener if one is set.
        super.notifyListeners();
        if (alertListener != null) {
            alertListener.onNewBatteryData();
        }
    }

    @Override
    public Cursor queryBillingCursor(AbstractAlert alert, EQBillingPeriod period) {
        return queryBillingCursorById(alert, period, null);
    }

    /**
     * RESULT is the battery consumed over the last 24 hours, or since the alert's creation without
     * historical data: the sum, in percentage points, of each fall of the level.
     */
    @Override
    public Cursor queryBillingCursorById(AbstractAlert alert, EQBillingPeriod period, Integer simSlot) {
        long start = System.currentTimeMillis() - DAY_MILLIS;
        // A missing rule or a null value counts as false, which limits the window to the time
        // since the alert was created.
        Boolean historical = alert.getUseHistoricalDataRule() != null ? alert.getUseHistoricalDataRule().getValue() : null;
        if (historical == null || !historical) {
            // The later start wins. An alert created 2 hours ago covers 2 hours, and one created 3
            // days ago covers 24.
            start = Math.max(start, alert.getCreationDate());
        }
        double consumed = 0;
        Cursor cursor = database.rawQuery("SELECT battery_level FROM " + tableName + " WHERE TIMESTAMP >= ? ORDER BY TIMESTAMP", new String[]{String.valueOf(start)});
        try {
            // -1 makes the first row add nothing. Rises in level are skipped, so 80, 70, 90, 85
            // gives 10 + 5 = 15.
            int previous = -1;
            while (cursor.moveToNext()) {
                int level = cursor.getInt(0);
                if (previous > level) {
                    consumed += previous - level;
                }
                previous = level;
            }
        } finally {
            // Closed in finally so a failing read still releases the cursor.
            cursor.close();
        }
        MatrixCursor result = new MatrixCursor(new String[]{"RESULT"}, 1);
        // There is always exactly one row. With no levels in the window, RESULT is 0.
        result.addRow(new Object[]{consumed});
        return result;
    }
}
