/*
 * Stores the user's alert definitions in a local SQLite database with one table per alert kind,
 * and converts between table rows and alert objects. The constructor opens a writable database
 * through the nested helper, which builds or rebuilds the schema when needed, and every later call
 * goes through that one shared handle. For each kind, a load method reads the table through its
 * column array and maps each row onto a new alert through the alert's rule getters. Insert and
 * update methods flatten an alert back into values under the same column names. Insert stores the
 * generated row id in the alert, and update and delete find the row by that id, so an alert must
 * come from an insert or a load before it can be changed or removed.
 */
package com.v3d.equalcore;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.alerting.EQAlertPeriod;

import java.util.ArrayList;

/**
 * Every statement runs directly on the database field with no explicit transaction. Each insert,
 * update or delete is therefore its own atomic write, and a sequence of them can stop halfway if
 * one fails. Flags are stored as 1 or 0, and periods are stored as enum ordinals.
 */
public final class AlertingDatabase implements Refreshable {

    /**
     * Owns the schema of the alerting database file. onCreate builds the seven tables, and
     * onUpgrade replaces them whenever the version stored in the file is older than DB_VERSION.
     */
    public static final class DatabaseHelper extends SQLiteOpenHelper {

        /**
         * Raising this value makes the next open call onUpgrade, which drops every alert table
         * together with its rows, so stored alerts do not survive the change. Lowering it below
         * the version stored in an existing file makes the open fail, because SQLiteOpenHelper's
         * default onDowngrade throws and this helper does not override it.
         */
        private static final int DB_VERSION = 2;

        /**
         * Private, so only the enclosing class creates helpers. The file name is fixed, so every
         * instance built on the same context works on the same database file; the null argument
         * selects the default cursor factory.
         */
        private DatabaseHelper(Context context) {
            super(context, "AlertingDatabase.db", null, DB_VERSION);
        }

        /**
         * Runs when the file has no schema yet, and again from onUpgrade after the tables are
         * dropped. Each table starts with the shared columns id, name, creation_date,
         * last_triggered_date, is_enabled and can_show, then holds only the rule columns its alert
         * kind reads and writes. The column arrays and the load, insert and update methods below
         * must name exactly these columns. AUTOINCREMENT keeps ids positive and prevents reuse of
         * an id after a delete, so a stale alert object cannot match a newer row.
         */
        @Override public void onCreate(SQLiteDatabase db) {
            // Application volume alerts.
            db.execSQL("CREATE TABLE application_volume_alert ("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "name TEXT,"
                    + "creation_date INTEGER,"
                    + "last_triggered_date INTEGER,"
                    + "is_enabled INTEGER,"
                    + "can_show INTEGER,"
                    + "rule_value INTEGER,"
                    + "rule_unit INTEGER,"
                    + "rule_period INTEGER,"
                    + "application_package TEXT,"
                    + "use_historical_data INTEGER,"
                    + "sim_slot_number INTEGER,"
                    + "show_notification INTEGER)");

            // Battery alerts.
            db.execSQL("CREATE TABLE battery_alert ("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "name TEXT,"
                    + "creation_date INTEGER,"
                    + "last_triggered_date INTEGER,"
                    + "is_enabled INTEGER,"
                    + "can_show INTEGER,"
                    + "rule_value INTEGER,"
                    + "use_historical_data INTEGER,"
                    + "show_notification INTEGER)");

            // Cellular volume alerts.
            db.execSQL("CREATE TABLE cellular_volume_alert ("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "name TEXT,"
                    + "creation_date INTEGER,"
                    + "last_triggered_date INTEGER,"
                    + "is_enabled INTEGER,"
                    + "can_show INTEGER,"
                    + "rule_value INTEGER,"
                    + "rule_unit INTEGER,"
                    + "rule_period INTEGER,"
                    + "use_historical_data INTEGER,"
                    + "sim_slot_number INTEGER,"
                    + "show_notification INTEGER)");

            // No Coverage alerts.
            db.execSQL("CREATE TABLE no_coverage_alert ("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "name TEXT,"
                    + "creation_date INTEGER,"
                    + "last_triggered_date INTEGER,"
                    + "is_enabled INTEGER,"
                    + "can_show INTEGER,"
                    + "rule_value INTEGER,"
                    + "rule_unit INTEGER,"
                    + "sim_slot_number INTEGER,"
                    + "show_notification INTEGER)");

            // Outgoing call duration alerts.
            db.execSQL("CREATE TABLE outgoing_call_duration_alert ("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "name TEXT,"
                    + "creation_date INTEGER,"
                    + "last_triggered_date INTEGER,"
                    + "is_enabled INTEGER,"
                    + "can_show INTEGER,"
                    + "rule_value INTEGER,"
                    + "rule_unit INTEGER,"
                    + "rule_period INTEGER,"
                    + "use_historical_data INTEGER,"
                    + "sim_slot_number INTEGER,"
                    + "show_notification INTEGER)");

            // Roaming volume alerts.
            db.execSQL("CREATE TABLE roaming_volume_alert ("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "name TEXT,"
                    + "creation_date INTEGER,"
                    + "last_triggered_date INTEGER,"
                    + "is_enabled INTEGER,"
                    + "can_show INTEGER,"
                    + "rule_value INTEGER,"
                    + "rule_unit INTEGER,"
                    + "rule_period INTEGER,"
                    + "use_historical_data INTEGER,"
                    + "sim_slot_number INTEGER,"
                    + "show_notification INTEGER)");

            // Wireless volume alerts.
            db.execSQL("CREATE TABLE wireless_volume_alert ("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "name TEXT,"
                    + "creation_date INTEGER,"
                    + "last_triggered_date INTEGER,"
                    + "is_enabled INTEGER,"
                    + "can_show INTEGER,"
                    + "rule_value INTEGER,"
                    + "rule_unit INTEGER,"
                    + "rule_period INTEGER,"
                    + "use_historical_data INTEGER,"
                    + "show_notification INTEGER)");
        }

        /**
         * Ignores oldVersion and newVersion. Every upgrade drops all seven tables and recreates
         * them empty, so stored alerts are discarded rather than migrated. IF EXISTS lets each
         * drop succeed even when the older file lacks that table.
         */
        @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS application_volume_alert");
            db.execSQL("DROP TABLE IF EXISTS battery_alert");
            db.execSQL("DROP TABLE IF EXISTS cellular_volume_alert");
            db.execSQL("DROP TABLE IF EXISTS no_coverage_alert");
            db.execSQL("DROP TABLE IF EXISTS outgoing_call_duration_alert");
            db.execSQL("DROP TABLE IF EXISTS roaming_volume_alert");
            db.execSQL("DROP TABLE IF EXISTS wireless_volume_alert");
            // SQLiteOpenHelper runs onUpgrade inside a transaction, so the drops and this rebuild
            // commit together. The file is never left at the new version without its tables.
            onCreate(db);
        }
    }

    /**
     * Kept so that refresh can close the database this helper opened.
     */
    public final DatabaseHelper helper;

    /**
     * The single handle used by every load, insert, update and delete. It is obtained once in the
     * constructor, and the final field is never reassigned.
     */
    public final SQLiteDatabase database;

    /**
     * Read only by loadApplicationVolumeAlerts, which uses it to look up installed applications
     * through the package manager.
     */
    public final Context context;

    /**
     * Opening the database here means that constructing this object performs disk I/O and may run
     * onCreate or onUpgrade on the calling thread. If the file cannot be opened for writing,
     * getWritableDatabase throws and no object is built.
     */
    public AlertingDatabase(Context context) {
        helper = new DatabaseHelper(context);
        database = helper.getWritableDatabase();
        this.context = context;
    }

    /**
     * Query projection for application_volume_alert. Every name must exist in the table, or the
     * query throws an SQLiteException that the loader's IllegalStateException handler does not
     * catch. The order does not matter, because each value is looked up by column name.
     */
    public abstract static class ApplicationVolumeColumns {
        public static final String[] columns = new String[] {
                "id",
                "name",
                "creation_date",
                "last_triggered_date",
                "is_enabled",
                "can_show",
                "rule_value",
                "rule_unit",
                "rule_period",
                "application_package",
                "use_historical_data",
                "sim_slot_number",
                "show_notification",
        };
    }

    /**
     * Projection for battery_alert, which has no unit, period or SIM columns because its rule is a
     * single number.
     */
    public abstract static class BatteryColumns {
        public static final String[] columns = new String[] {
                "id",
                "name",
                "creation_date",
                "last_triggered_date",
                "is_enabled",
                "can_show",
                "rule_value",
                "use_historical_data",
                "show_notification",
        };
    }

    /**
     * Projection for cellular_volume_alert. It lists show_notification before sim_slot_number,
     * unlike the table, which has no effect because the loader finds each column by name.
     */
    public abstract static class CellularVolumeColumns {
        public static final String[] columns = new String[] {
                "id",
                "name",
                "creation_date",
                "last_triggered_date",
                "is_enabled",
                "can_show",
                "rule_value",
                "rule_unit",
                "rule_period",
                "use_historical_data",
                "show_notification",
                "sim_slot_number",
        };
    }

    /**
     * Projection for no_coverage_alert. The table stores no period and no historical-data flag, so
     * the loader never touches those rules.
     */
    public abstract static class NoCoverageColumns {
        public static final String[] columns = new String[] {
                "id",
                "name",
                "creation_date",
                "last_triggered_date",
                "is_enabled",
                "can_show",
                "rule_value",
                "rule_unit",
                "show_notification",
                "sim_slot_number",
        };
    }

    /**
     * Projection for outgoing_call_duration_alert. It has the same columns as the cellular and
     * roaming projections, but the loader reads value and unit into a time threshold rule.
     */
    public abstract static class OutgoingCallDurationColumns {
        public static final String[] columns = new String[] {
                "id",
                "name",
                "creation_date",
                "last_triggered_date",
                "is_enabled",
                "can_show",
                "rule_value",
                "rule_unit",
                "rule_period",
                "use_historical_data",
                "show_notification",
                "sim_slot_number",
        };
    }

    /**
     * Projection for roaming_volume_alert. It lists the same columns as CellularVolumeColumns but
     * is a separate array, so editing one list leaves the other unchanged.
     */
    public abstract static class RoamingVolumeColumns {
        public static final String[] columns = new String[] {
                "id",
                "name",
                "creation_date",
                "last_triggered_date",
                "is_enabled",
                "can_show",
                "rule_value",
                "rule_unit",
                "rule_period",
                "use_historical_data",
                "show_notification",
                "sim_slot_number",
        };
    }

    /**
     * Projection for wireless_volume_alert, the only volume table without a sim_slot_number
     * column.
     */
    public abstract static class WireVolumeColumns {
        public static final String[] columns = new String[] {
                "id",
                "name",
                "creation_date",
                "last_triggered_date",
                "is_enabled",
                "can_show",
                "rule_value",
                "rule_unit",
                "rule_period",
                "use_historical_data",
                "show_notification",
        };
    }

    /**
     * Reads every row of wireless_volume_alert and returns one alert per row. No order is
     * guaranteed, because the query has no ORDER BY. An empty table gives an empty list. If an
     * IllegalStateException occurs partway through, it is logged and the list holds only the rows
     * mapped before it.
     */
    public ArrayList<WifiVolumeAlertData> loadWirelessVolumeAlerts() {
        // 4 is only the initial capacity; the list grows to fit any number of rows.
        ArrayList<WifiVolumeAlertData> wifiVolumeAlertDatas = new ArrayList<>(4);
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("wireless_volume_alert");

        // Declared outside the try so that the finally block can still reach and close the cursor
        // when the loop throws.
        Cursor cursor = null;
        try {
            // The five nulls leave out WHERE, its arguments, GROUP BY, HAVING and ORDER BY, so
            // every row comes back with only the projected columns.
            cursor = queryBuilder.query(
                    database,
                    WireVolumeColumns.columns,
                    null,
                    null,
                    null,
                    null,
                    null);

            // The cursor starts before the first row, and moveToNext returns false once it passes
            // the last row, so the body runs once per row and not at all for an empty table.
            while (cursor.moveToNext()) {
                WifiVolumeAlertData alert = new WifiVolumeAlertData();
                alert.setId(cursor.getLong(cursor.getColumnIndex("id")));
                alert.setName(cursor.getString(cursor.getColumnIndex("name")));
                alert.setCreationDate(
                        cursor.getLong(cursor.getColumnIndex("creation_date")));
                alert.setLastTriggeredDate(
                        cursor.getLong(cursor.getColumnIndex("last_triggered_date")));
                // Flags were written as booleans, which ContentValues stores as 1 or 0. Comparing
                // with 1 turns them back into booleans, and any other stored integer reads as
                // false.
                alert.setActive(cursor.getInt(cursor.getColumnIndex("is_enabled")) == 1);
                alert.setEnabled(
                        cursor.getInt(cursor.getColumnIndex("can_show")) == 1);
                // The cast assumes the alert rule of this type is a VolumeAlertRule. Any other
                // rule type makes it throw ClassCastException.
                final VolumeAlertRule volumeAlertRule
                        = (VolumeAlertRule) alert.getAlertRule();
                volumeAlertRule.setValue(
                        cursor.getLong(cursor.getColumnIndex("rule_value")));
                volumeAlertRule.setUnit(
                        cursor.getInt(cursor.getColumnIndex("rule_unit")));
                // rule_period holds the ordinal written by the insert and update methods, so
                // values()[ordinal] restores the constant; for example, a stored 1 yields the
                // second EQAlertPeriod constant. Reordering the constants changes what stored rows
                // mean. An ordinal at or beyond values().length throws
                // ArrayIndexOutOfBoundsException, which is not caught here.
                alert.getPeriodRule().setValue(EQAlertPeriod.values()[
                        cursor.getInt(cursor.getColumnIndex("rule_period"))]);
                alert.getUseHistoricalDataRule().setValue(
                        cursor.getInt(cursor.getColumnIndex("use_historical_data")) == 1);
                alert.getShowNotificationRule().setValue(
                        cursor.getInt(cursor.getColumnIndex("show_notification")) == 1);

                wifiVolumeAlertDatas.add(alert);
            }

            // Closes the cursor once all rows have been mapped. The finally block below covers the
            // paths where mapping throws before this point.
            cursor.close();
        } catch (IllegalStateException e) {
            // Turns the failure into a log entry and falls through to return the list, so the
            // caller gets an empty or partial result instead of an exception.
            logInvalidTable("wireless_volume_alert", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return wifiVolumeAlertDatas;
    }

    /**
     * Applies the same row mapping as the wireless loader and adds the SIM slot, which this table
     * stores.
     */
    public ArrayList<RoamingVolumeAlert> loadRoamingVolumeAlerts() {
        ArrayList<RoamingVolumeAlert> roamingVolumeAlerts = new ArrayList<>(4);
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("roaming_volume_alert");

        try {
            final Cursor cursor = queryBuilder.query(
                    database,
                    RoamingVolumeColumns.columns,
                    null,
                    null,
                    null,
                    null,
                    null);

            while (cursor.moveToNext()) {
                RoamingVolumeAlert alert = new RoamingVolumeAlert();
                alert.setId(cursor.getLong(cursor.getColumnIndex("id")));
                alert.setName(cursor.getString(cursor.getColumnIndex("name")));
                alert.setCreationDate(
                        cursor.getLong(cursor.getColumnIndex("creation_date")));
                alert.setLastTriggeredDate(
                        cursor.getLong(cursor.getColumnIndex("last_triggered_date")));
                alert.setActive(cursor.getInt(cursor.getColumnIndex("is_enabled")) == 1);
                alert.setEnabled(
                        cursor.getInt(cursor.getColumnIndex("can_show")) == 1);
                // Value and unit fill the same VolumeAlertRule shape that the wireless and
                // cellular loaders use. A rule of any other class makes this cast throw
                // ClassCastException, which the handler below does not catch.
                VolumeAlertRule volumeAlertRule = (VolumeAlertRule) alert.getAlertRule();
                volumeAlertRule.setValue(
                        cursor.getLong(cursor.getColumnIndex("rule_value")));
                volumeAlertRule.setUnit(
                        cursor.getInt(cursor.getColumnIndex("rule_unit")));
                // The stored slot number is handed to the SIM rule as is; it is not checked
                // against the slots present on the device.
                alert.getSimRule().setValue(
                        cursor.getInt(cursor.getColumnIndex("sim_slot_number")));
                // Same ordinal lookup as the other loaders: a stored 0 gives the first
                // EQAlertPeriod constant.
                alert.getPeriodRule().setValue(EQAlertPeriod.values()[
                        cursor.getInt(cursor.getColumnIndex("rule_period"))]);
                alert.getUseHistoricalDataRule().setValue(
                        cursor.getInt(cursor.getColumnIndex("use_historical_data")) == 1);
                alert.getShowNotificationRule().setValue(
                        cursor.getInt(cursor.getColumnIndex("show_notification")) == 1);

                roamingVolumeAlerts.add(alert);
            }

            cursor.close();
        } catch (IllegalStateException e) {
            logInvalidTable("roaming_volume_alert", e);
        }

        return roamingVolumeAlerts;
    }

    /**
     * Maps outgoing_call_duration_alert rows. rule_value and rule_unit go into a
     * TimeThresholdRuleImpl instead of a VolumeAlertRule, so what the two numbers mean is set by
     * that class rather than by the volume rules.
     */
    public ArrayList<VoiceOutgoingCallDurationAlert> loadOutgoingCallDurationAlerts() {
        ArrayList<VoiceOutgoingCallDurationAlert> alerts = new ArrayList<>(4);
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("outgoing_call_duration_alert");

        try {
            final Cursor cursor = queryBuilder.query(
                    database,
                    OutgoingCallDurationColumns.columns,
                    null,
                    null,
                    null,
                    null,
                    null);

            while (cursor.moveToNext()) {
                VoiceOutgoingCallDurationAlert alert = new VoiceOutgoingCallDurationAlert();
                alert.setId(cursor.getLong(cursor.getColumnIndex("id")));
                alert.setName(cursor.getString(cursor.getColumnIndex("name")));
                alert.setCreationDate(
                        cursor.getLong(cursor.getColumnIndex("creation_date")));
                alert.setLastTriggeredDate(
                        cursor.getLong(cursor.getColumnIndex("last_triggered_date")));
                alert.setActive(cursor.getInt(cursor.getColumnIndex("is_enabled")) == 1);
                alert.setEnabled(
                        cursor.getInt(cursor.getColumnIndex("can_show")) == 1);
                // The value is read as a long and the unit as an int, matching the types that
                // insertOutgoingCallDurationAlert and updateOutgoingCallDurationAlert write
                // through the same rule class.
                TimeThresholdRuleImpl thresholdRule = (TimeThresholdRuleImpl) alert.getAlertRule();
                thresholdRule.setValue(
                        cursor.getLong(cursor.getColumnIndex("rule_value")));
                thresholdRule.setUnit(
                        cursor.getInt(cursor.getColumnIndex("rule_unit")));
                alert.getSimRule().setValue(
                        cursor.getInt(cursor.getColumnIndex("sim_slot_number")));
                // The period ordinal is decoded with values(), as in the volume loaders.
                alert.getPeriodRule().setValue(EQAlertPeriod.values()[
                        cursor.getInt(cursor.getColumnIndex("rule_period"))]);
                alert.getUseHistoricalDataRule().setValue(
                        cursor.getInt(cursor.getColumnIndex("use_historical_data")) == 1);
                alert.getShowNotificationRule().setValue(
                        cursor.getInt(cursor.getColumnIndex("show_notification")) == 1);

                alerts.add(alert);
            }

            cursor.close();
        } catch (IllegalStateException e) {
            logInvalidTable("outgoing_call_duration_alert", e);
        }

        return alerts;
    }

    /**
     * Maps no_coverage_alert rows. This table has no period or historical-data columns, so those
     * rules keep whatever a new CoverageAlert starts with.
     */
    public ArrayList<CoverageAlert> loadNoCoverageAlerts() {
        final ArrayList<CoverageAlert> alerts = new ArrayList<>(4);
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("no_coverage_alert");

        try {
            final Cursor cursor = queryBuilder.query(
                    database,
                    NoCoverageColumns.columns,
                    null,
                    null,
                    null,
                    null,
                    null);

            while (cursor.moveToNext()) {
                CoverageAlert alert = new CoverageAlert();
                alert.setId(cursor.getLong(cursor.getColumnIndex("id")));
                alert.setName(cursor.getString(cursor.getColumnIndex("name")));
                alert.setCreationDate(
                        cursor.getLong(cursor.getColumnIndex("creation_date")));
                alert.setLastTriggeredDate(
                        cursor.getLong(cursor.getColumnIndex("last_triggered_date")));
                alert.setActive(cursor.getInt(cursor.getColumnIndex("is_enabled")) == 1);
                alert.setEnabled(
                        cursor.getInt(cursor.getColumnIndex("can_show")) == 1);
                // Shares the TimeThresholdRuleImpl cast with the outgoing call duration alert. The
                // write methods make the same cast, so both directions need a CoverageAlert to
                // hold that rule class.
                TimeThresholdRuleImpl thresholdRule = (TimeThresholdRuleImpl) alert.getAlertRule();
                thresholdRule.setValue(
                        cursor.getLong(cursor.getColumnIndex("rule_value")));
                thresholdRule.setUnit(
                        cursor.getInt(cursor.getColumnIndex("rule_unit")));
                // The SIM slot is restored the same way as in the roaming and cellular loaders.
                alert.getSimRule().setValue(
                        cursor.getInt(cursor.getColumnIndex("sim_slot_number")));
                alert.getShowNotificationRule().setValue(
                        cursor.getInt(cursor.getColumnIndex("show_notification")) == 1);

                alerts.add(alert);
            }

            cursor.close();
        } catch (IllegalStateException e) {
            logInvalidTable("no_coverage_alert", e);
        }

        return alerts;
    }

    /**
     * Maps cellular_volume_alert rows with the full volume rule set: value, unit, period, SIM slot
     * and both flags.
     */
    public ArrayList<CellularVolumeAlert> loadCellularVolumeAlerts() {
        ArrayList<CellularVolumeAlert> alerts = new ArrayList<>(4);
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("cellular_volume_alert");

        try {
            final Cursor cursor = queryBuilder.query(
                    database,
                    CellularVolumeColumns.columns,
                    null,
                    null,
                    null,
                    null,
                    null);

            while (cursor.moveToNext()) {
                CellularVolumeAlert alert = new CellularVolumeAlert();
                alert.setId(cursor.getLong(cursor.getColumnIndex("id")));
                alert.setName(cursor.getString(cursor.getColumnIndex("name")));
                alert.setCreationDate(
                        cursor.getLong(cursor.getColumnIndex("creation_date")));
                alert.setLastTriggeredDate(
                        cursor.getLong(cursor.getColumnIndex("last_triggered_date")));
                alert.setActive(cursor.getInt(cursor.getColumnIndex("is_enabled")) == 1);
                alert.setEnabled(
                        cursor.getInt(cursor.getColumnIndex("can_show")) == 1);
                VolumeAlertRule volumeAlertRule = (VolumeAlertRule) alert.getAlertRule();
                volumeAlertRule.setValue(
                        cursor.getLong(cursor.getColumnIndex("rule_value")));
                volumeAlertRule.setUnit(
                        cursor.getInt(cursor.getColumnIndex("rule_unit")));
                // Decodes the stored ordinal back into an EQAlertPeriod constant; an out-of-range
                // value throws before the alert is added.
                alert.getPeriodRule().setValue(EQAlertPeriod.values()[
                        cursor.getInt(cursor.getColumnIndex("rule_period"))]);
                alert.getSimRule().setValue(
                        cursor.getInt(cursor.getColumnIndex("sim_slot_number")));
                alert.getUseHistoricalDataRule().setValue(
                        cursor.getInt(cursor.getColumnIndex("use_historical_data")) == 1);
                alert.getShowNotificationRule().setValue(
                        cursor.getInt(cursor.getColumnIndex("show_notification")) == 1);

                alerts.add(alert);
            }

            cursor.close();
        } catch (IllegalStateException e) {
            logInvalidTable("cellular_volume_alert", e);
        }

        return alerts;
    }

    /**
     * Battery rows hold one numeric threshold and two flags beyond the shared columns; there is no
     * unit, period or SIM rule to restore.
     */
    public ArrayList<BatteryAlert> loadBatteryAlerts() {
        ArrayList<BatteryAlert> alerts = new ArrayList<>(4);
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("battery_alert");

        try {
            final Cursor cursor = queryBuilder.query(
                    database,
                    BatteryColumns.columns,
                    null,
                    null,
                    null,
                    null,
                    null);

            while (cursor.moveToNext()) {
                BatteryAlert alert = new BatteryAlert();
                alert.setId(cursor.getLong(cursor.getColumnIndex("id")));
                alert.setName(cursor.getString(cursor.getColumnIndex("name")));
                alert.setCreationDate(
                        cursor.getLong(cursor.getColumnIndex("creation_date")));
                alert.setLastTriggeredDate(
                        cursor.getLong(cursor.getColumnIndex("last_triggered_date")));
                alert.setActive(cursor.getInt(cursor.getColumnIndex("is_enabled")) == 1);
                // The threshold that follows is read with getDouble. Because the column is
                // declared INTEGER, SQLite stores a whole value such as 20.0 as the integer 20 and
                // keeps 12.5 as a real; getDouble returns 20.0 and 12.5 respectively.
                alert.setEnabled(
                        cursor.getInt(cursor.getColumnIndex("can_show")) == 1);
                ((PercentageThreshold) alert.getAlertRule()).setValue(
                        cursor.getDouble(cursor.getColumnIndex("rule_value")));
                alert.getUseHistoricalDataRule().setValue(
                        cursor.getInt(cursor.getColumnIndex("use_historical_data")) == 1);
                alert.getShowNotificationRule().setValue(
                        cursor.getInt(cursor.getColumnIndex("show_notification")) == 1);
                alerts.add(alert);
            }

            cursor.close();
        } catch (IllegalStateException e) {
            logInvalidTable("battery_alert", e);
        }

        return alerts;
    }

    /**
     * Maps application_volume_alert rows and resolves each stored package name against the
     * applications installed at load time. The same stored row can therefore yield a fully
     * resolved ApplicationInfo or a bare placeholder, and each row costs one package manager
     * lookup.
     */
    public ArrayList<ApplicationVolumeAlert> loadApplicationVolumeAlerts() {
        ArrayList<ApplicationVolumeAlert> applicationVolumeAlerts = new ArrayList<>(4);
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("application_volume_alert");

        try {
            final Cursor cursor = queryBuilder.query(
                    database,
                    ApplicationVolumeColumns.columns,
                    null,
                    null,
                    null,
                    null,
                    null);

            while (cursor.moveToNext()) {
                ApplicationVolumeAlert alert = new ApplicationVolumeAlert();
                alert.setId(cursor.getLong(cursor.getColumnIndex("id")));
                alert.setName(cursor.getString(cursor.getColumnIndex("name")));
                alert.setCreationDate(
                        cursor.getLong(cursor.getColumnIndex("creation_date")));
                alert.setLastTriggeredDate(
                        cursor.getLong(cursor.getColumnIndex("last_triggered_date")));
                alert.setActive(cursor.getInt(cursor.getColumnIndex("is_enabled")) == 1);
                alert.setEnabled(
                        cursor.getInt(cursor.getColumnIndex("can_show")) == 1);
                VolumeAlertRule volumeAlertRule = (VolumeAlertRule) alert.getAlertRule();
                volumeAlertRule.setValue(
                        cursor.getLong(cursor.getColumnIndex("rule_value")));
                volumeAlertRule.setUnit(
                        cursor.getInt(cursor.getColumnIndex("rule_unit")));
                alert.getPeriodRule().setValue(EQAlertPeriod.values()[
                        cursor.getInt(cursor.getColumnIndex("rule_period"))]);

                // Only the package name is stored, so the ApplicationInfo is rebuilt from it on
                // every load.
                final String packageName = cursor.getString(
                        cursor.getColumnIndex("application_package"));

                // This inner catch takes only NameNotFoundException, so a package that is no
                // longer installed still produces an alert instead of ending the whole load.
                try {
                    final PackageManager packageManager = context.getPackageManager();
                    // GET_META_DATA also fills the metaData bundle of the returned info.
                    final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                            packageName,
                            PackageManager.GET_META_DATA);

                    alert.getApplicationRule().setValue(applicationInfo);
                } catch (PackageManager.NameNotFoundException e) {
                    EQLog.w("ALERTING_DATABASE", e.getMessage());
                    // The placeholder holds the stored package name in both its name and
                    // packageName fields. A later update of this alert writes that packageName
                    // back into application_package.
                    ApplicationInfo applicationInfo = new ApplicationInfo();
                    applicationInfo.name = packageName;
                    applicationInfo.packageName = packageName;

                    alert.getApplicationRule().setValue(applicationInfo);
                }

                alert.getSimRule().setValue(
                        cursor.getInt(cursor.getColumnIndex("sim_slot_number")));
                alert.getUseHistoricalDataRule().setValue(
                        cursor.getInt(cursor.getColumnIndex("use_historical_data")) == 1);
                alert.getShowNotificationRule().setValue(
                        cursor.getInt(cursor.getColumnIndex("show_notification")) == 1);
                applicationVolumeAlerts.add(alert);
            }

            cursor.close();
        } catch (IllegalStateException e) {
            logInvalidTable("application_volume_alert", e);
        }

        return applicationVolumeAlerts;
    }

    /**
     * Builds the row from the alert's current state and inserts it. The id column is left out, so
     * SQLite assigns the next AUTOINCREMENT value. On failure the alert keeps its previous id and
     * the method returns false.
     */
    public boolean insertWirelessVolumeAlert(WifiVolumeAlertData alert) {
        ContentValues values = new ContentValues();
        values.put("name", alert.getName());
        values.put("creation_date", alert.getCreationDate());
        values.put("last_triggered_date", alert.getLastTriggeredDate());
        // put with a Boolean stores true as 1 and false as 0, the values that the loaders compare
        // with 1.
        values.put("is_enabled", alert.isActive());
        values.put("can_show", alert.canShowNotification());

        // The rule must be a VolumeAlertRule; any other class throws ClassCastException before
        // anything is written.
        final VolumeAlertRule volumeAlertRule = (VolumeAlertRule) alert.getAlertRule();
        values.put("rule_value", volumeAlertRule.getValue());
        values.put("rule_unit", volumeAlertRule.getUnit());
        // Stores the enum ordinal, not its name; for example, a period at index 2 is written as 2,
        // and the loader indexes values() with it. A null period value throws NullPointerException
        // here.
        values.put("rule_period", alert.getPeriodRule().getValue().ordinal());
        values.put("use_historical_data", alert.getUseHistoricalDataRule().getValue());
        values.put("show_notification", alert.getShowNotificationRule().getValue());

        // insert returns the new row id, or -1 when the write fails. It reports failure through
        // that value, so the check below is the only error signal.
        final long id = database.insert("wireless_volume_alert", null, values);
        final boolean isSuccess = id != -1;
        if (isSuccess) {
            // Writing the generated id back into the alert is what lets the update and delete
            // methods find this row later.
            alert.setId(id);
        }

        return isSuccess;
    }

    /**
     * Same as insertWirelessVolumeAlert, with the SIM slot added because roaming_volume_alert has
     * that column.
     */
    public boolean insertRoamingVolumeAlert(RoamingVolumeAlert alert) {
        ContentValues values = new ContentValues();
        values.put("name", alert.getName());
        values.put("creation_date", alert.getCreationDate());
        values.put("last_triggered_date", alert.getLastTriggeredDate());
        values.put("is_enabled", alert.isActive());
        values.put("can_show", alert.canShowNotification());

        final VolumeAlertRule volumeAlertRule = (VolumeAlertRule) alert.getAlertRule();
        values.put("rule_value", volumeAlertRule.getValue());
        values.put("rule_unit", volumeAlertRule.getUnit());
        values.put("rule_period", alert.getPeriodRule().getValue().ordinal());
        values.put("use_historical_data", alert.getUseHistoricalDataRule().getValue());
        values.put("sim_slot_number", alert.getSimRule().getValue());
        values.put("show_notification", alert.getShowNotificationRule().getValue());

        final long id = database.insert("roaming_volume_alert", null, values);
        final boolean isSuccess = id != -1;
        if (isSuccess) {
            alert.setId(id);
        }

        return isSuccess;
    }

    /**
     * Writes the time threshold's value and unit into the same rule_value and rule_unit columns
     * that the volume tables use.
     */
    public boolean insertOutgoingCallDurationAlert(VoiceOutgoingCallDurationAlert alert) {
        ContentValues values = new ContentValues();
        values.put("name", alert.getName());
        values.put("creation_date", alert.getCreationDate());
        values.put("last_triggered_date", alert.getLastTriggeredDate());
        values.put("is_enabled", alert.isActive());
        values.put("can_show", alert.canShowNotification());

        // The rule must be a TimeThresholdRuleImpl, matching the cast in
        // loadOutgoingCallDurationAlerts.
        final TimeThresholdRuleImpl thresholdRule = (TimeThresholdRuleImpl) alert.getAlertRule();
        values.put("rule_value", thresholdRule.getValue());
        values.put("rule_unit", thresholdRule.getUnit());
        values.put("rule_period", alert.getPeriodRule().getValue().ordinal());
        values.put("use_historical_data", alert.getUseHistoricalDataRule().getValue());
        values.put("sim_slot_number", alert.getSimRule().getValue());
        values.put("show_notification", alert.getShowNotificationRule().getValue());

        final long id = database.insert("outgoing_call_duration_alert", null, values);
        final boolean isSuccess = id != -1;
        if (isSuccess) {
            alert.setId(id);
        }

        return isSuccess;
    }

    /**
     * Writes neither a period nor a historical-data flag, matching the no_coverage_alert table.
     * Putting either column would make insert return -1, because the table has no such column.
     */
    public boolean insertNoCoverageAlert(CoverageAlert alert) {
        ContentValues values = new ContentValues();
        values.put("name", alert.getName());
        values.put("creation_date", alert.getCreationDate());
        values.put("last_triggered_date", alert.getLastTriggeredDate());
        values.put("is_enabled", alert.isActive());
        values.put("can_show", alert.canShowNotification());

        // Same TimeThresholdRuleImpl cast as in loadNoCoverageAlerts, so the rule class must match
        // in both directions.
        final TimeThresholdRuleImpl thresholdRule = (TimeThresholdRuleImpl) alert.getAlertRule();
        values.put("rule_value", thresholdRule.getValue());
        values.put("rule_unit", thresholdRule.getUnit());
        values.put("show_notification", alert.getShowNotificationRule().getValue());
        values.put("sim_slot_number", alert.getSimRule().getValue());

        final long id = database.insert("no_coverage_alert", null, values);
        final boolean isSuccess = id != -1;
        if (isSuccess) {
            alert.setId(id);
        }

        return isSuccess;
    }

    /**
     * Same column set as insertRoamingVolumeAlert, written into cellular_volume_alert.
     */
    public boolean insertCellularVolumeAlert(CellularVolumeAlert alert) {
        ContentValues values = new ContentValues();
        values.put("name", alert.getName());
        values.put("creation_date", alert.getCreationDate());
        values.put("last_triggered_date", alert.getLastTriggeredDate());
        values.put("is_enabled", alert.isActive());
        values.put("can_show", alert.canShowNotification());

        final VolumeAlertRule volumeAlertRule = (VolumeAlertRule) alert.getAlertRule();
        values.put("rule_value", volumeAlertRule.getValue());
        values.put("rule_unit", volumeAlertRule.getUnit());
        values.put("rule_period", alert.getPeriodRule().getValue().ordinal());
        values.put("use_historical_data", alert.getUseHistoricalDataRule().getValue());
        values.put("sim_slot_number", alert.getSimRule().getValue());
        values.put("show_notification", alert.getShowNotificationRule().getValue());

        final long id = database.insert("cellular_volume_alert", null, values);
        final boolean isSuccess = id != -1;
        if (isSuccess) {
            alert.setId(id);
        }

        return isSuccess;
    }

    /**
     * Beyond the shared columns, only the percentage value, the historical-data flag and the
     * notification flag are stored.
     */
    public boolean insertBatteryAlert(BatteryAlert alert) {
        ContentValues values = new ContentValues();
        values.put("name", alert.getName());
        values.put("creation_date", alert.getCreationDate());
        values.put("last_triggered_date", alert.getLastTriggeredDate());
        values.put("is_enabled", alert.isActive());
        values.put("can_show", alert.canShowNotification());

        final PercentageThreshold percentageThreshold = (PercentageThreshold) alert.getAlertRule();
        // The value goes into an INTEGER column; whole numbers are kept as integers and fractional
        // ones as reals, and getDouble reads both back.
        values.put("rule_value", percentageThreshold.getValue());
        values.put("use_historical_data", alert.getUseHistoricalDataRule().getValue());
        values.put("show_notification", alert.getShowNotificationRule().getValue());

        final long id = database.insert("battery_alert", null, values);
        final boolean isSuccess = id != -1;
        if (isSuccess) {
            alert.setId(id);
        }

        return isSuccess;
    }

    /**
     * Stores the application by package name, together with the full volume rule set.
     */
    public boolean insertApplicationVolumeAlert(ApplicationVolumeAlert alert) {
        ContentValues values = new ContentValues();
        values.put("name", alert.getName());
        values.put("creation_date", alert.getCreationDate());
        values.put("last_triggered_date", alert.getLastTriggeredDate());
        values.put("is_enabled", alert.isActive());
        values.put("can_show", alert.canShowNotification());

        final VolumeAlertRule volumeAlertRule = (VolumeAlertRule) alert.getAlertRule();
        values.put("rule_value", volumeAlertRule.getValue());
        values.put("rule_unit", volumeAlertRule.getUnit());
        values.put("rule_period", alert.getPeriodRule().getValue().ordinal());
        // Only packageName is written. For a placeholder built after a failed lookup, this writes
        // back the same stored name. A null ApplicationInfo value throws NullPointerException
        // here.
        values.put(
                "application_package",
                alert.getApplicationRule().getValue().packageName);
        values.put("use_historical_data", alert.getUseHistoricalDataRule().getValue());
        values.put("sim_slot_number", alert.getSimRule().getValue());
        values.put("show_notification", alert.getShowNotificationRule().getValue());

        final long id = database.insert("application_volume_alert", null, values);
        final boolean isSuccess = id != -1;
        if (isSuccess) {
            alert.setId(id);
        }
        return isSuccess;
    }

    /**
     * Overwrites every stored column of the row whose id equals alert.getId(), creation_date
     * included, so the alert must carry the values to keep and not only the changed ones. Returns
     * true only when exactly one row changed. An id with no matching row, such as one never set by
     * an insert, gives false and inserts nothing.
     */
    public boolean updateWirelessVolumeAlert(WifiVolumeAlertData alert) {
        ContentValues values = new ContentValues();
        values.put("name", alert.getName());
        values.put("creation_date", alert.getCreationDate());
        values.put("last_triggered_date", alert.getLastTriggeredDate());
        values.put("is_enabled", alert.isActive());
        values.put("can_show", alert.canShowNotification());

        final VolumeAlertRule volumeAlertRule = (VolumeAlertRule) alert.getAlertRule();
        values.put("rule_value", volumeAlertRule.getValue());
        values.put("rule_unit", volumeAlertRule.getUnit());
        values.put("rule_period", alert.getPeriodRule().getValue().ordinal());
        values.put("use_historical_data", alert.getUseHistoricalDataRule().getValue());
        values.put("show_notification", alert.getShowNotificationRule().getValue());

        // The id is passed as a bound text argument. Because the id column has INTEGER affinity,
        // SQLite converts that text to a number before comparing, so "5" matches row 5.
        final String[] whereArgs = new String[] {String.valueOf(alert.getId())};
        // update returns the number of changed rows. Since id is the primary key, that count is 0
        // or 1.
        final boolean isSuccess = database.update(
                "wireless_volume_alert",
                values,
                "id == ?",
                whereArgs) == 1;

        return isSuccess;
    }

    /**
     * Same update as for wireless alerts, with the SIM slot included for roaming_volume_alert.
     */
    public boolean updateRoamingVolumeAlert(RoamingVolumeAlert alert) {
        ContentValues values = new ContentValues();
        values.put("name", alert.getName());
        values.put("creation_date", alert.getCreationDate());
        values.put("last_triggered_date", alert.getLastTriggeredDate());
        values.put("is_enabled", alert.isActive());
        values.put("can_show", alert.canShowNotification());

        final VolumeAlertRule volumeAlertRule = (VolumeAlertRule) alert.getAlertRule();
        values.put("rule_value", volumeAlertRule.getValue());
        values.put("rule_unit", volumeAlertRule.getUnit());
        values.put("rule_period", alert.getPeriodRule().getValue().ordinal());
        values.put("use_historical_data", alert.getUseHistoricalDataRule().getValue());
        values.put("sim_slot_number", alert.getSimRule().getValue());
        values.put("show_notification", alert.getShowNotificationRule().getValue());

        final String[] whereArgs = new String[] {String.valueOf(alert.getId())};
        final boolean isSuccess = database.update(
                "roaming_volume_alert",
                values,
                "id == ?",
                whereArgs) == 1;

        return isSuccess;
    }

    /**
     * Writes the TimeThresholdRuleImpl value and unit along with the period, SIM slot and both
     * flags; it returns false when no row has this id.
     */
    public boolean updateOutgoingCallDurationAlert(VoiceOutgoingCallDurationAlert alert) {
        ContentValues values = new ContentValues();
        values.put("name", alert.getName());
        values.put("creation_date", alert.getCreationDate());
        values.put("last_triggered_date", alert.getLastTriggeredDate());
        values.put("is_enabled", alert.isActive());
        values.put("can_show", alert.canShowNotification());

        final TimeThresholdRuleImpl thresholdRule = (TimeThresholdRuleImpl) alert.getAlertRule();
        values.put("rule_value", thresholdRule.getValue());
        values.put("rule_unit", thresholdRule.getUnit());
        values.put("rule_period", alert.getPeriodRule().getValue().ordinal());
        values.put("use_historical_data", alert.getUseHistoricalDataRule().getValue());
        values.put("sim_slot_number", alert.getSimRule().getValue());
        values.put("show_notification", alert.getShowNotificationRule().getValue());

        final String[] whereArgs = new String[] {String.valueOf(alert.getId())};
        final boolean isSuccess = database.update(
                "outgoing_call_duration_alert",
                values,
                "id == ?",
                whereArgs) == 1;

        return isSuccess;
    }

    /**
     * Updates only the columns that no_coverage_alert has. Period and historical data are left
     * out, as in the insert.
     */
    public boolean updateNoCoverageAlert(CoverageAlert alert) {
        ContentValues values = new ContentValues();
        values.put("name", alert.getName());
        values.put("creation_date", alert.getCreationDate());
        values.put("last_triggered_date", alert.getLastTriggeredDate());
        values.put("is_enabled", alert.isActive());
        values.put("can_show", alert.canShowNotification());

        final TimeThresholdRuleImpl thresholdRule = (TimeThresholdRuleImpl) alert.getAlertRule();
        values.put("rule_value", thresholdRule.getValue());
        values.put("rule_unit", thresholdRule.getUnit());
        values.put("show_notification", alert.getShowNotificationRule().getValue());
        values.put("sim_slot_number", alert.getSimRule().getValue());

        final String[] whereArgs = new String[] {String.valueOf(alert.getId())};
        final boolean isSuccess = database.update(
                "no_coverage_alert",
                values,
                "id == ?",
                whereArgs) == 1;

        return isSuccess;
    }

    /**
     * Rewrites the full volume rule set of the cellular row matching the alert's id.
     */
    public boolean updateCellularVolumeAlert(CellularVolumeAlert alert) {
        ContentValues values = new ContentValues();
        values.put("name", alert.getName());
        values.put("creation_date", alert.getCreationDate());
        values.put("last_triggered_date", alert.getLastTriggeredDate());
        values.put("is_enabled", alert.isActive());
        values.put("can_show", alert.canShowNotification());

        final VolumeAlertRule volumeAlertRule = (VolumeAlertRule) alert.getAlertRule();
        values.put("rule_value", volumeAlertRule.getValue());
        values.put("rule_unit", volumeAlertRule.getUnit());
        values.put("rule_period", alert.getPeriodRule().getValue().ordinal());
        values.put("use_historical_data", alert.getUseHistoricalDataRule().getValue());
        values.put("sim_slot_number", alert.getSimRule().getValue());
        values.put("show_notification", alert.getShowNotificationRule().getValue());

        final String[] whereArgs = new String[] {String.valueOf(alert.getId())};
        final boolean isSuccess = database.update(
                "cellular_volume_alert",
                values,
                "id == ?",
                whereArgs) == 1;

        return isSuccess;
    }

    /**
     * Rewrites the threshold and the two flags of the battery row matching the alert's id.
     */
    public boolean updateBatteryAlert(BatteryAlert alert) {
        ContentValues values = new ContentValues();
        values.put("name", alert.getName());
        values.put("creation_date", alert.getCreationDate());
        values.put("last_triggered_date", alert.getLastTriggeredDate());
        values.put("is_enabled", alert.isActive());
        values.put("can_show", alert.canShowNotification());

        final PercentageThreshold percentageThreshold = (PercentageThreshold) alert.getAlertRule();
        values.put("rule_value", percentageThreshold.getValue());
        values.put("use_historical_data", alert.getUseHistoricalDataRule().getValue());
        values.put("show_notification", alert.getShowNotificationRule().getValue());

        final String[] whereArgs = new String[] {String.valueOf(alert.getId())};
        final boolean isSuccess = database.update(
                "battery_alert",
                values,
                "id == ?",
                whereArgs) == 1;

        return isSuccess;
    }

    /**
     * Stores the current package name again, so after an update the row keeps whatever name the
     * alert's ApplicationInfo holds.
     */
    public boolean updateApplicationVolumeAlert(ApplicationVolumeAlert alert) {
        ContentValues values = new ContentValues();
        values.put("name", alert.getName());
        values.put("creation_date", alert.getCreationDate());
        values.put("last_triggered_date", alert.getLastTriggeredDate());
        values.put("is_enabled", alert.isActive());
        values.put("can_show", alert.canShowNotification());

        final VolumeAlertRule volumeAlertRule = (VolumeAlertRule) alert.getAlertRule();
        values.put("rule_value", volumeAlertRule.getValue());
        values.put("rule_unit", volumeAlertRule.getUnit());
        values.put("rule_period", alert.getPeriodRule().getValue().ordinal());
        // Reads packageName from the ApplicationInfo, which is the same field the load fallback
        // fills with the stored name.
        values.put(
                "application_package",
                alert.getApplicationRule().getValue().packageName);
        values.put("use_historical_data", alert.getUseHistoricalDataRule().getValue());
        values.put("sim_slot_number", alert.getSimRule().getValue());
        values.put("show_notification", alert.getShowNotificationRule().getValue());

        final String[] whereArgs = new String[] {String.valueOf(alert.getId())};
        final boolean isSuccess = database.update(
                "application_volume_alert",
                values,
                "id == ?",
                whereArgs) == 1;

        return isSuccess;
    }

    /**
     * Deletes by id only, ignoring every other field of the alert. Returns true when one row was
     * removed, and false when the id matches no row, for example after an earlier delete of the
     * same alert.
     */
    public boolean deleteOutgoingCallDurationAlert(VoiceOutgoingCallDurationAlert alert) {
        final String[] whereArgs = new String[] {String.valueOf(alert.getId())};

        final boolean isSuccess = database.delete(
                "outgoing_call_duration_alert",
                "id == ?",
                whereArgs) == 1;

        return isSuccess;
    }

    /**
     * Removes the no_coverage_alert row with this alert's id; a count other than 1 returns false.
     */
    public boolean deleteNoCoverageAlert(CoverageAlert alert) {
        final String[] whereArgs = new String[] {String.valueOf(alert.getId())};

        final boolean isSuccess = database.delete("no_coverage_alert", "id == ?", whereArgs) == 1;

        return isSuccess;
    }

    /**
     * Same id-based delete, applied to cellular_volume_alert.
     */
    public boolean deleteCellularVolumeAlert(CellularVolumeAlert alert) {
        final String[] whereArgs = new String[] {String.valueOf(alert.getId())};

        final boolean isSuccess = database.delete(
                "cellular_volume_alert",
                "id == ?",
                whereArgs) == 1;

        return isSuccess;
    }

    /**
     * Same id-based delete, applied to battery_alert.
     */
    public boolean deleteBatteryAlert(BatteryAlert alert) {
        final String[] whereArgs = new String[] {String.valueOf(alert.getId())};

        final boolean isSuccess = database.delete("battery_alert", "id == ?", whereArgs) == 1;

        return isSuccess;
    }

    /**
     * Deleting the row removes only the stored package name; the installed application is not
     * affected.
     */
    public boolean deleteApplicationVolumeAlert(ApplicationVolumeAlert alert) {
        final String[] whereArgs = new String[] {String.valueOf(alert.getId())};

        final boolean isSuccess = database.delete(
                "application_volume_alert",
                "id == ?",
                whereArgs) == 1;

        return isSuccess;
    }

    /**
     * Same id-based delete, applied to roaming_volume_alert.
     */
    public boolean deleteRoamingVolumeAlert(RoamingVolumeAlert alert) {
        final String[] whereArgs = new String[] {String.valueOf(alert.getId())};

        final boolean isSuccess = database.delete("roaming_volume_alert", "id == ?", whereArgs) == 1;

        return isSuccess;
    }

    /**
     * Same id-based delete, applied to wireless_volume_alert. The alert object keeps its id after
     * the row is gone.
     */
    public boolean deleteWirelessVolumeAlert(WifiVolumeAlertData alert) {
        final String[] whereArgs = new String[] {String.valueOf(alert.getId())};

        final boolean isSuccess = database.delete(
                "wireless_volume_alert",
                "id == ?",
                whereArgs) == 1;

        return isSuccess;
    }

    /**
     * Shared by every loader's IllegalStateException handler. It logs two warnings under one tag:
     * the table name, then the exception message.
     */
    public final void logInvalidTable(String tableName, Exception e) {
        EQLog.w("ALERTING_DATABASE", tableName + " is invalid table");
        EQLog.w("ALERTING_DATABASE", e.getMessage());
    }

    /**
     * Closes the helper, which also closes the database it opened in the constructor. Later calls
     * on that handle throw IllegalStateException, which the load methods catch and log, returning
     * empty lists.
     */
    @Override public void refresh() {
        helper.close();
    }
}
