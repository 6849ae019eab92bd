/*
 * Keeps, in a SQLCipher table, one row per calendar day holding the highest bearer code seen that
 * day, and reads those codes back for the last days. Bearers come in through addBearer as
 * BearerSample markers: the dayKey provider maps a sample to local midnight of its timestamp, and
 * bestBearer supplies the code through ExpressionFormatters.maxLongFormatter. select runs the
 * query built by BestCustomerBearerMetricCubeSelector and returns the first column of every row.
 * DEFINITION names the table and columns and sets a 30-day period, and startOfDay is shared with
 * the selector so that both sides cut days the same way.
 */
package com.v3d.equalcore.internal.services.usermetrics.cubes.bearer;

import android.database.Cursor;

import com.v3d.equalcore.AbstractDataProvider;
import com.v3d.equalcore.CubeTable;
import com.v3d.equalcore.ExpressionFormatters;
import com.v3d.equalcore.FormattedKeyValue;
import com.v3d.equalcore.KpiMarker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

/**
 * Cube of the best cellular bearer the user was attached to, one row a day (the highest
 * generation code of EnumMappers.NetworkGenerationMapper seen that day).
 */
public class BestCustomerBearerMetricCube extends CubeTable {

    /**
     * What the cube holds and over how many days the best bearer is taken.
     */
    public static class Definition {
        /**
         * The selector pastes the table and column names directly into SQL text, so they have to
         * be plain identifiers.
         */
        public final String tableName;
        public final String dateColumn;
        public final String bearerColumn;
        /**
         * The selector reads 30 as today plus the 29 days before it; the same number is passed to
         * CubeTable as the period.
         */
        public final int periodDays;

        public Definition(String tableName, String dateColumn, String bearerColumn, int periodDays) {
            this.tableName = tableName;
            this.dateColumn = dateColumn;
            this.bearerColumn = bearerColumn;
            this.periodDays = periodDays;
        }
    }

    /**
     * A bearer seen at a time.
     */
    public static class BearerSample implements KpiMarker {
        public final long timestamp;
        /**
         * A code of 0 or below is stored but never selected, because the selector's query keeps
         * only codes above 0.
         */
        public final int bearerCode;

        public BearerSample(long timestamp, int bearerCode) {
            this.timestamp = timestamp;
            this.bearerCode = bearerCode;
        }
    }

    public static final Definition DEFINITION = new Definition("BestCustomerBearer", "DATE", "BEARER", 30);

    public static final AbstractDataProvider dayKey = new AbstractDataProvider(DEFINITION.dateColumn, 0L) {
        @Override
        public List getItems(KpiMarker marker) {
            // A marker of any other type yields null rather than a key.
            if (!(marker instanceof BearerSample)) {
                return null;
            }
            List<Long> days = new ArrayList<Long>(1);
            // Times within the same local day share one key; for example, 09:15 and 23:50 of one
            // day both map to 00:00:00.000 of that day.
            days.add(startOfDay(((BearerSample) marker).timestamp));
            return days;
        }
    };

    public static final FormattedKeyValue bestBearer = new FormattedKeyValue(DEFINITION.bearerColumn, ExpressionFormatters.maxLongFormatter, 0L) {
        @Override
        public List fetchValues(KpiMarker marker) {
            if (!(marker instanceof BearerSample)) {
                return null;
            }
            List<Long> codes = new ArrayList<Long>(1);
            // The int code is widened to long so that it fits the list of Long values.
            codes.add((long) ((BearerSample) marker).bearerCode);
            return codes;
        }
    };

    public BestCustomerBearerMetricCube(SQLiteDatabase database) {
        super(database, DEFINITION.tableName, (long) DEFINITION.periodDays);
        List<AbstractDataProvider> keys = new ArrayList<AbstractDataProvider>(1);
        keys.add(dayKey);
        List<FormattedKeyValue> values = new ArrayList<FormattedKeyValue>(1);
        values.add(bestBearer);
        // DATE is the cube's only key column and BEARER its only value column.
        addColumns(keys, values);
    }

    public Definition getDefinition() {
        return DEFINITION;
    }

    /**
     * Keeps the bearer in the row of its day, when it is better than the one stored.
     */
    public void addBearer(long timestamp, int bearerCode, UpdateCallback callback) {
        updateAsync(new BearerSample(timestamp, bearerCode), DEFINITION.dateColumn, callback);
    }

    /**
     * @return the daily best bearer codes that the selector picks
     */
    public ArrayList<Integer> select(BestCustomerBearerMetricCubeSelector selector, long now) {
        ArrayList<Integer> codes = new ArrayList<Integer>();
        // Column 0 is BEARER, the only column the selector's query returns.
        Cursor cursor = database.rawQuery(selector.getQuery(), selector.getArguments(now));
        try {
            while (cursor.moveToNext()) {
                codes.add(cursor.getInt(0));
            }
        } finally {
            // The cursor is closed in finally, so it is released even when reading a row throws.
            cursor.close();
        }
        return codes;
    }

    public static long startOfDay(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        // Calendar.getInstance uses the device's default time zone, so day boundaries follow local
        // time and shift if the zone changes.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
