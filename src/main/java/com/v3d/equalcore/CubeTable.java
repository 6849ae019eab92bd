/*
 * Keeps one SQLite table, reached through SQLCipher, whose columns come from dimension providers
 * and value providers. The table is created from those providers, or missing columns are added to
 * it. For each marker, the providers return parallel lists of items, and each list index becomes
 * one row. That row is updated where the dimension columns match, or inserted otherwise. Rows
 * older than the retention period are then removed and listeners are notified. Columns must be
 * registered with addColumns before ensureTable builds the schema, and update work runs either
 * inline or on one background thread.
 */
package com.v3d.equalcore;

import android.database.Cursor;

import com.v3d.android.library.logger.EQLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteStatement;

public abstract class CubeTable {

    /**
     * Shared by the caller's thread and the executor thread; every SQL statement in the class goes
     * through it.
     */
    protected final SQLiteDatabase database;
    public final String logTag;
    public final String tableName;
    /**
     * The retention period in milliseconds, used by scheduleDelete as the age limit for old rows.
     */
    public final long retentionMillis;
    public final List<AbstractDataProvider> dimensions;
    public final List<FormattedKeyValue> values;
    /**
     * A single-thread executor, so queued updates and deletes run one at a time in the order they
     * were submitted.
     */
    protected ExecutorService executor;

    public final List<DataListener2> listeners;

    public CubeTable(SQLiteDatabase database, String tableName, Long retentionDays) {
        // The suffix is the runtime subclass name, so each concrete cube logs under its own tag.
        this.logTag = "V3D-PC-CUBE-" + this.getClass().getSimpleName();
        this.dimensions = new ArrayList<AbstractDataProvider>(1);
        this.values = new ArrayList<FormattedKeyValue>(1);
        this.listeners = new ArrayList<DataListener2>(1);
        this.executor = Executors.newSingleThreadExecutor();
        this.database = database;
        this.tableName = tableName;
        // retentionDays is unboxed, so passing null throws NullPointerException. The product is
        // computed as a long, so there is no int overflow: 30 days gives 30*24*3600*1000 =
        // 2,592,000,000.
        this.retentionMillis = retentionDays * 24 * 3600 * 1000L;
    }

    /**
     * Any exception from the count query is taken to mean the table is missing. An empty table
     * still returns true.
     */
    public boolean tableExists() {
        try {
            final Cursor cursor = database.rawQuery("SELECT count(*) FROM " + tableName + ";", null);
            cursor.close();
            return true;
        } catch (Exception e) {
            EQLog.i(logTag, "Failed to load table " + tableName + ", try to recreate");
            return false;
        }
    }

    /**
     * Linear search that returns the first dimension whose identifier equals key, or null if none
     * matches.
     */
    public final AbstractDataProvider findDimension(final String key) {
        for (final AbstractDataProvider dimension : dimensions) {
            if (dimension.getIdentifier().equals(key)) {
                return dimension;
            }
        }
        return null;
    }

    /**
     * Linear search that returns the first value column whose key equals key, or null if none
     * matches.
     */
    public final FormattedKeyValue findValue(final String key) {
        for (final FormattedKeyValue value : values) {
            if (value.getKey().equals(key)) {
                return value;
            }
        }
        return null;
    }

    public final void migrateColumns(final Cursor cursor) {
        final List<String> expectedColumns = new ArrayList<String>(5);
        final List<String> existingColumns = new ArrayList<String>(5);

        for (final AbstractDataProvider d : dimensions) {
            expectedColumns.add(d.getIdentifier());
        }
        for (final FormattedKeyValue v : values) {
            expectedColumns.add(v.getKey());
        }

        // The do-while reads the first row before checking for more, so the cursor must hold at
        // least one row. ensureTable only calls this when the count is above zero.
        cursor.moveToFirst();
        do {
            final String columnName = cursor.getString(cursor.getColumnIndex("name"));
            existingColumns.add(columnName);
        } while (cursor.moveToNext());

        EQLog.v(logTag, "Expected columns:" + Arrays.toString(expectedColumns.toArray()));
        EQLog.v(logTag, "Actual columns:" + Arrays.toString(existingColumns.toArray()));

        // Names found in both lists are removed from both. For example, expected [DATE, a, b] and
        // existing [DATE, a, c] leave expected [b], which is missing from the table, and existing
        // [c], which is unused.
        for (final Iterator<String> iterator = expectedColumns.iterator(); iterator.hasNext();) {
            final String column = iterator.next();
            if (existingColumns.contains(column)) {
                existingColumns.remove(column);
                iterator.remove();
            }
        }

        for (final Iterator<String> iterator = expectedColumns.iterator(); iterator.hasNext();) {
            final String name = iterator.next();
            // Dimensions are checked before values, so a name that both define gets the
            // dimension's type and default. Both kinds are handled here as SqlColumn.
            SqlColumn column = findDimension(name);
            if (column == null) {
                column = findValue(name);
            }
            if (column  == null) {
                continue;
            }
            // The new column's DEFAULT fills the rows that already exist, so old rows get the
            // provider's default value.
            final String sql = "ALTER TABLE " + tableName + " ADD COLUMN " + column.getName() + " " + column.getSqlType() + " DEFAULT " + SqlColumn.toSqlLiteral(column.getDefaultValue());
            database.execSQL(sql);
            EQLog.v(logTag, "Update table query:" + sql);
            iterator.remove();
        }
        // What remains in existingColumns is only reported, so data in obsolete columns stays in
        // the table.
        for (final String column : existingColumns) {
            EQLog.v(logTag, "Column " + column + " is not used anymore...");
        }
    }

    /**
     * Queued on the executor, so it runs after any update already submitted. It deletes rows whose
     * given column is below now minus the retention period.
     */
    public final void scheduleDelete(final String column) {
        final Runnable runnable = new Runnable() {

            @Override
            public void run() {
                // The cutoff is computed when the task runs, not when it is queued. With now =
                // 1,000,000,000,000 and 1 day of retention, rows with column < 999,913,600,000 are
                // deleted.
                final String sql = "DELETE FROM " + tableName + " WHERE " + column + " < " + (System.currentTimeMillis() - retentionMillis) + ";";
                EQLog.v(logTag, "Removing old data:" + sql);
                database.execSQL(sql);
            }
        };

        executor.submit(runnable);
    }

    /**
     * Columns are laid out as the dimensions in order, then the values. Each column's DEFAULT
     * literal comes from SqlColumn.toSqlLiteral.
     */
    public final void createTable() {
        final StringBuilder insertQuery = new StringBuilder(256);
        insertQuery.append("CREATE TABLE ");
        insertQuery.append(tableName);
        insertQuery.append(" (");

        boolean first = true;
        for (final AbstractDataProvider d : dimensions) {
            if (first) {
                first = false;
            } else {
                insertQuery.append(", ");
            }

            insertQuery.append(d.getIdentifier());
            insertQuery.append(' ');
            insertQuery.append(d.getSqlType());
            insertQuery.append(" DEFAULT ");
            insertQuery.append(SqlColumn.toSqlLiteral(d.getDefaultValue()));
        }

        // Every value column is preceded by ", ", which relies on at least one dimension column
        // having been written before it.
        for (final FormattedKeyValue value : values) {
            insertQuery.append(", ");

            insertQuery.append(value.getKey());
            insertQuery.append(' ');
            insertQuery.append(value.getSqlType());
            insertQuery.append(" DEFAULT ");
            insertQuery.append(SqlColumn.toSqlLiteral(value.getDefaultValue()));
        }

        insertQuery.append(");");

        final String sql = insertQuery.toString();
        database.execSQL(sql);
        EQLog.d(logTag, "Create table query:" + sql);
    }

    /**
     * Builds the row from the element at index in each list. Null values are left out, so those
     * columns take their DEFAULT. Returns false without touching the database when every value at
     * index is null.
     */
    public final boolean insertRow(final Map<AbstractDataProvider, List<?>> dimensionsValues, final Map<FormattedKeyValue, List<?>> valueItems, final int index) {
        final StringBuilder valuesBuilder = new StringBuilder();
        final StringBuilder insertBuilder = new StringBuilder();
        insertBuilder.append("INSERT INTO ");
        insertBuilder.append(tableName);
        insertBuilder.append(" (");
        boolean first = true;
        boolean updated = false;

        for (final Map.Entry<FormattedKeyValue, List<?>> entry : valueItems.entrySet()) {
            // Each list must have more than index elements, or get throws
            // IndexOutOfBoundsException.
            final Object value = entry.getValue().get(index);
            if (value == null) {
                continue;
            }

            updated = true;
            if (first) {
                first = false;
            } else {
                valuesBuilder.append(", ");
                insertBuilder.append(", ");
            }

            insertBuilder.append(entry.getKey().getKey());
            valuesBuilder.append(SqlColumn.toSqlLiteral(value));
        }

        // The dimension columns follow the values, each with a leading ", ". This is valid because
        // updated means at least one value column was already written.
        if (updated) {
            for (final Map.Entry<AbstractDataProvider, List<?>> entry : dimensionsValues.entrySet()) {
                insertBuilder.append(", ");
                insertBuilder.append(entry.getKey().getIdentifier());
                valuesBuilder.append(", ");
                valuesBuilder.append(SqlColumn.toSqlLiteral(entry.getValue().get(index)));
            }

            insertBuilder.append(") VALUES (");
            insertBuilder.append(valuesBuilder.toString());
            insertBuilder.append(");");

            final String sql = insertBuilder.toString();
            EQLog.i(logTag, sql);
            final SQLiteStatement statement = database.compileStatement(sql);
            // The row counts as written only when SQLite returned a real row id.
            final long insertId = statement.executeInsert();
            statement.close();
            // executeInsert returns -1 when the insert failed
            return (insertId != -1);
        }
        return false;
    }

    /**
     * Sets the non-null values at index on the row whose dimension columns all equal the dimension
     * items at index. It returns true only when exactly one row changed, so zero matches make the
     * caller insert instead.
     */
    public final boolean updateRow(final Map<AbstractDataProvider, List<?>> dimensionsValues, final Map<FormattedKeyValue, List<?>> valueItems, final int index) {
        final StringBuilder updateBuilder = new StringBuilder();
        updateBuilder.append("UPDATE ");
        updateBuilder.append(tableName);
        updateBuilder.append(" SET ");

        boolean updated = false;
        boolean first = true;
        for (final Map.Entry<FormattedKeyValue, List<?>> entry : valueItems.entrySet()) {
            final Object value = entry.getValue().get(index);
            if (value == null) {
                continue;
            }

            updated = true;
            if (first) {
                first = false;
            } else {
                updateBuilder.append(", ");
            }

            updateBuilder.append(entry.getKey().getKey());
            updateBuilder.append(" = ");
            // Here the literal comes from the column's own format, while insertRow uses
            // SqlColumn.toSqlLiteral for the same value.
            updateBuilder.append(entry.getKey().format(value));
        }

        if (updated) {
            // All dimensions are joined with AND, so a row matches only when it agrees on every
            // dimension.
            updateBuilder.append(" WHERE ");
            first = true;
            for (final Map.Entry<AbstractDataProvider, List<?>> entry : dimensionsValues.entrySet()) {
                if (first) {
                    first = false;
                } else {
                    updateBuilder.append(" AND ");
                }

                updateBuilder.append(entry.getKey().getIdentifier());
                updateBuilder.append(" = ");
                updateBuilder.append(SqlColumn.toSqlLiteral(entry.getValue().get(index)));
            }

            updateBuilder.append(';');
            final String sql = updateBuilder.toString();
            EQLog.i(logTag, sql);
            final SQLiteStatement statement = database.compileStatement(sql);
            final int rowsUpdated = statement.executeUpdateDelete();
            statement.close();
            return (rowsUpdated == 1);
        }

        return false;
    }

    /**
     * Runs on whichever thread finished the update. Locking on this does not cover addListener or
     * removeListener.
     */
    public synchronized void notifyListeners() {
        for (final DataListener2 listener : listeners) {
            listener.onNewData();
        }
    }

    public void ensureTable() {
        // table_info returns no rows for a table that does not exist, and that empty result is
        // what triggers creation.
        final Cursor cursor = database.rawQuery("PRAGMA table_info(" + tableName + ");", null);
        if (cursor.getCount() == 0) {
            EQLog.v(logTag, "Creating table");
            createTable();
        } else {
            EQLog.v(logTag, "Altering table");
            migrateColumns(cursor);
        }
        cursor.close();
    }

    /**
     * The raw lists are added unchecked, so elements of the wrong type only fail later, when they
     * are read as providers. Both lists must already hold all the columns before ensureTable runs.
     */
    @SuppressWarnings("unchecked")
    public void addColumns(final List dimensions, final List values) {
        this.dimensions.addAll(dimensions);
        this.values.addAll(values);
    }

    /**
     * Runs the update on the caller's thread and skips the executor queue.
     */
    public void updateNow(final KpiMarker marker, final String column, final UpdateCallback callback) {
        dispatchUpdate(true, marker, column, callback);
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * A fire-and-forget update on the executor, with no callback.
     */
    public void update(final KpiMarker marker, final String column) {
        updateAsync(marker, column, null);
    }

    public void updateAsync(final KpiMarker marker, final String column, final UpdateCallback callback) {
        dispatchUpdate(false, marker, column, callback);
    }

    public void addListener(final DataListener2 listener) {
        listeners.add(listener);
    }

    public void removeListener(final DataListener2 listener) {
        listeners.remove(listener);
    }


    /**
     * Clear all data in the cube
     */
    public void clearAll() {
        final String sql = "DELETE FROM " + tableName + ";";
        EQLog.v(logTag, "Clearing cube:" + sql);
        database.execSQL(sql);
    }

    /**
     * Clear data in the cube before given timestamp
     */
    public void clearBefore(long date) {
        // Relies on the table having a column named DATE.
        final String sql = "DELETE FROM " + tableName + " WHERE DATE < " + date + ";";
        EQLog.v(logTag, "Clearing cube:" + sql);
        database.execSQL(sql);
    }

    /**
     * Update cube capable of having multiple markers at once.
     */
    public boolean updateAll(final List<KpiMarker> markers, String column) {
        // Each marker is processed synchronously inside one transaction, so all their writes
        // commit together. Any delete they schedule runs later on the executor, outside this
        // transaction. Returns true whenever the database is non-null, whatever the row counts
        // are.
        if (database != null) {
            try {

                database.beginTransaction();
                for (final KpiMarker marker : markers) {
                    updateNow(marker, column, null);
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return true;
        }
        //if database is null, return false
        return false;
    }

    /**
     * Gathers the dimension lists, then the value lists, all for the same marker. It checks that
     * every list has the same length, then upserts one row per index. After that it notifies
     * listeners, prunes old rows, and reports to the callback.
     */
    public void dispatchUpdate(final boolean forceSync, final KpiMarker marker, final String column, final UpdateCallback callback) {
        final Runnable runnable = new Runnable() {

            @Override
            public void run() {
                final Map<AbstractDataProvider, List<?>> dimensionsValues = new HashMap<AbstractDataProvider, List<?>>(dimensions.size());
                final Map<FormattedKeyValue, List<?>> valueItems = new HashMap<FormattedKeyValue, List<?>>(values.size());
                // -1 means no list length has been fixed yet. The first list that is fetched sets
                // the length every later list must match.
                int length = -1;

                for (final AbstractDataProvider dimension : dimensions) {
                    final List<?> items = dimension.getItems(marker);
                    // A null list from any dimension ends the update with zero rows reported to
                    // the callback.
                    if (items == null) {
                        if (callback != null) {
                            callback.onUpdateComplete(marker, 0);
                        }
                        return;
                    }

                    if (length == -1) {
                        length = items.size();
                        dimensionsValues.put(dimension, items);
                    } else {
                        // A dimension list whose length differs from the first drops the whole
                        // event, and the callback gets onError.
                        if (items.size() != length) {
                            final String error = String.format(Locale.US, "Expected %d rows for Dimension %s (%d given). Dropping event.", length, dimension.getIdentifier(), items.size());
                            EQLog.e(logTag, error);
                            if (callback != null) {
                                callback.onError(error);
                            }
                            return;
                        } else {
                            dimensionsValues.put(dimension, items);
                        }
                    }
                }

                // Holds after the loop unless the same provider appears twice in dimensions,
                // because the map collapses duplicates into one entry.
                if (dimensionsValues.size() == dimensions.size()) {
                    for (final FormattedKeyValue value : values) {
                        final List<?> items = value.fetchValues(marker);
                        // Values with no items are skipped rather than aborting. If there are no
                        // dimensions, the first value list fixes the length.
                        if (items == null) {
                            continue;
                        }

                        if (length == -1) {
                            length = items.size();
                        } else if (items.size() != length) {
                            final String error = String.format(Locale.US, "Expected %d rows for Value %s (%d given). Dropping event.", length, value.getKey(), items.size());
                            EQLog.e(logTag, error);

                            if (callback != null) {
                                callback.onError(error);
                            }
                            // Unlike a dimension mismatch, a value list of the wrong length only
                            // drops that one value column, and the other values are still written.
                            continue;
                        }
                        valueItems.put(value, items);
                    }

                    // With no usable value lists, nothing is written, listeners are not notified,
                    // and the callback is not called.
                    if (valueItems.size() > 0) {
                        int rowsUpdated = 0;
                        // each row is updated in place, or inserted when no existing row matched
                        for (int i = 0; i < length; i++) {
                            // The || short-circuits, so insertRow runs only when updateRow did not
                            // change exactly one row. For example, length 3 with one existing
                            // match gives 1 update plus 2 inserts, so rowsUpdated is 3.
                            if (updateRow(dimensionsValues, valueItems, i)
                             || insertRow(dimensionsValues, valueItems, i)) {
                                rowsUpdated++;
                            }
                        }

                        // Listeners are notified even when no row was written.
                        notifyListeners();

                        if (rowsUpdated > 0) {
                            // Pruning is only queued after at least one row was written, and it
                            // uses the caller's column as the age column.
                            scheduleDelete(column);
                        }

                        if (callback != null) {
                            callback.onUpdateComplete(marker, rowsUpdated);
                        }
                    }
                }
            }
        };

        // A synchronous run happens on the caller's thread and can overlap with a task running on
        // the executor at the same time.
        if (forceSync) {
            runnable.run();
        } else {
            executor.submit(runnable);
        }
    }

    /**
     * Called through notifyListeners after each update batch that had usable values.
     */
    public interface DataListener2 {
        void onNewData();
    }

    /**
     * Both methods do nothing by default, so subclasses override only what they need. They run on
     * the thread that performed the update.
     */
    public static abstract class UpdateCallback {
        public void onUpdateComplete(final KpiMarker marker, final long rows) {}

        public void onError(final String error) {}
    }
}
