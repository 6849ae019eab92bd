/*
 * Opens the SQLCipher-backed KPI database with a password through the OrmLite helper base, and
 * keeps its schema in step with table configs read from the raw resource "ormlite_config_kpis".
 * Those configs are loaded once into tableConfigs. They drive table creation, the full rebuild for
 * the oldest versions, the loops that add a column to every KPI table, clearing, and finding a
 * class's foreign fields. onUpgrade either drops and recreates every table (old version below 17)
 * or creates any missing table and then runs a fixed chain of migrate methods, each gated on the
 * old version, ending with migrateToCurrent. updateKpi and deleteKpiAndForeign read each foreign
 * field of a KPI by reflection and pass it, then the KPI itself, to DAOs cached per class in
 * daoCache, summing the row counts.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.database.Cursor;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseFieldConfig;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.DatabaseTableConfigLoader;
import com.j256.ormlite.table.TableUtils;
import com.v3d.android.library.logger.EQLog;
import com.v3d.android.library.orm.sqlcipher.android.apptools.OrmLiteSqliteOpenHelper;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

/**
 * Database helper that is specific to handle KPI database.
 * 
 */
public class KpiDatabaseHelper extends OrmLiteSqliteOpenHelper {

	/**
	 * A list of table config.
	 */
	public final List<DatabaseTableConfig<?>> tableConfigs;

	/**
	 * Cache of Dao.
	 */
	public final HashMap<Class<?>, Dao<?, ?>> daoCache = new HashMap<Class<?>, Dao<?, ?>>();

	/**
	 * Constructor.
	 * 
	 * @param context Application context.
	 */
	public KpiDatabaseHelper(Context context) {
		// The base helper receives the file name, a null cursor factory, schema version 64100, the
		// id of the same raw config resource, the password from EncryptedDbHelper and a value from
		// VersionProvider. The log text in migrateToCurrent repeats 64100 as fixed text, so change
		// both together.
		super(context, "kpis.db", null, 64100, context.getResources().getIdentifier("ormlite_config_kpis", "raw", context.getPackageName()), EncryptedDbHelper.getPassword(), VersionProvider.getVersion(context));
		// tableConfigs is assigned only after super returns, and onCreate, onUpgrade and the
		// migrations read it. They therefore rely on the database not being opened inside the base
		// constructor. If the config cannot be parsed, the list is empty and every loop over it
		// does nothing.
		tableConfigs = loadTableConfigs(context);
	}


    /**
     * {@inheritDoc}
     */
    @Override
	public void onCreate(SQLiteDatabase p_databaseRef, ConnectionSource p_connectionSourceRef) {
		// Creates one table per configured data class with the class-based TableUtils overload, in
		// config order.
		for (DatabaseTableConfig<?> tableConfig : tableConfigs) {
			try {
				TableUtils.createTable(p_connectionSourceRef, tableConfig.getDataClass());
			} catch (Exception e) {
                EQLog.e("V3D-EQ-DB", "Unable to create databases (" + e + ")");

				// The first table that fails aborts creation with a RuntimeException, so the
				// tables after it in the list are not attempted.
				throw new RuntimeException("Failed on DB creation", e);
			}
		}
	}

    /**
     * {@inheritDoc}
     */
    @Override
	public void onUpgrade(SQLiteDatabase p_database, ConnectionSource p_connectionSourceRef, int p_oldVersion, int p_newVersion) {
		EQLog.i("V3D-EQ-DB", "Upgrade tables");
		// Old version below 17: every configured table is dropped and recreated empty, so all
		// stored KPIs are lost. These databases get no column-level migration.
		if (p_oldVersion < 17) {
			// clear all table and recreate;
			for (DatabaseTableConfig<?> tableConfig : tableConfigs) {
				try {
					// ignoreErrors is true and any exception is only logged, so a missing table
					// does not stop the rebuild. A create failure, by contrast, aborts the
					// upgrade.
					TableUtils.dropTable(p_connectionSourceRef, tableConfig.getDataClass(), true);
				} catch (Exception e) {
                    EQLog.e("V3D-EQ-DB", e.getMessage());
				}
				try {
					TableUtils.createTable(p_connectionSourceRef, tableConfig.getDataClass());
				} catch (Exception e) {
                    EQLog.e("V3D-EQ-DB", e.getMessage());
					throw new RuntimeException("Failed on DB upgrade", e);
				}
			}
		} else {
			try {
				// createTables runs first, so tables that did not exist at the old version are
				// built from the current configs with every current column. The steps after it
				// alter existing tables and need them present. Each step checks p_oldVersion
				// itself. For example, an old version of 250 skips every step up to
				// migrateBefore250 (250 < 250 is false), then runs migrateBefore260 through
				// migrateBefore322 and finally migrateToCurrent.
				createTables();
				// migrateFrom17 and migrateBefore21 use addColumn and addColumnWithDefault, which
				// do not check for an existing column. For an old version of 17 to 20, each table
				// they name must exist and lack that column, or the statement throws.
				migrateFrom17(p_database, p_oldVersion);
				migrateFrom18(p_database, p_oldVersion);
				migrateFrom19(p_database, p_oldVersion);
				migrateBefore21(p_database, p_oldVersion);
				migrateBefore23(p_oldVersion);
				migrateBefore240(p_database, p_oldVersion);
				migrateBefore241(p_database, p_oldVersion);
				migrateBefore242(p_database, p_oldVersion);
				migrateBefore250(p_database, p_oldVersion);
				migrateBefore260(p_database, p_oldVersion);
				migrateBefore261(p_database, p_oldVersion);
				migrateBefore270(p_database, p_oldVersion);
				migrateBefore280(p_database, p_oldVersion);
				// migrateBefore270 and migrateBefore281 add the same three device columns, and
				// migrateBefore290 and migrateBefore300 both add radio_source. Whichever of a pair
				// runs second finds the columns present and skips them.
				migrateBefore281(p_database, p_oldVersion);
				migrateBefore290(p_database, p_oldVersion);
				migrateBefore300(p_database, p_oldVersion);
				migrateBefore320(p_database, p_oldVersion);
				migrateBefore321(p_database, p_oldVersion);
				migrateBefore322(p_database, p_oldVersion);
				migrateToCurrent(p_database, p_oldVersion);
			} catch (Exception e) {
                // Any exception from a step is logged and rethrown as a RuntimeException, so the
                // steps after the failing one do not run. Statements already executed by earlier
                // steps are not undone here.
                EQLog.e("V3D-EQ-DB", e +"");
				throw new RuntimeException("Failed on DB upgrade", e);
			}
		}
	}

	/**
	 * Log the migration of databases older than 23
	 */
    public final void migrateBefore23(int p_oldVersion) {
		// Only logs. It makes no schema change for any old version up to 22.
		if(p_oldVersion<=22) {
			EQLog.d("V3D-EQ-DB", "migrateDatabase old to 23");
		}
	}

	/**
	 * Update database version before 21
	 * @param p_database
	 * @param p_oldVersion
	 */
    public final void migrateBefore21(SQLiteDatabase p_database, int p_oldVersion) {
		// Reached for old versions 17 through 20, since onUpgrade sends lower versions to the
		// rebuild.
		if(p_oldVersion<=20) {
            EQLog.d("V3D-EQ-DB", "migrateDatabaseOldto21");
			// The default is the device's zone ID at upgrade time, e.g. "UTC". The ALTER TABLE
			// default fills that one value into every existing row of each table below.
			String strDefaultTimeZoneId = TimeZone.getDefault().getID();

			// Add timezone field on all kpi
			addColumnWithDefault(p_database, "application_kpi", "kpibase_timezone_id", " VARCHAR ", strDefaultTimeZoneId);
			addColumnWithDefault(p_database, "boot_kpi", "kpibase_timezone_id", " VARCHAR ", strDefaultTimeZoneId);
			addColumnWithDefault(p_database, "comlink_kpi", "kpibase_timezone_id", " VARCHAR ", strDefaultTimeZoneId);
			addColumnWithDefault(p_database, "connection_kpi", "kpibase_timezone_id", " VARCHAR ", strDefaultTimeZoneId);
			addColumnWithDefault(p_database, "coverage_kpi", "kpibase_timezone_id", " VARCHAR ", strDefaultTimeZoneId);
			addColumnWithDefault(p_database, "data_app_kpi", "kpibase_timezone_id", " VARCHAR ", strDefaultTimeZoneId);
			addColumnWithDefault(p_database, "data_kpi", "kpibase_timezone_id", " VARCHAR ", strDefaultTimeZoneId);
			addColumnWithDefault(p_database, "eqapplicationvolumekpi", "kpibase_timezone_id", " VARCHAR ", strDefaultTimeZoneId);
			addColumnWithDefault(p_database, "eqkpibase", "kpibase_timezone_id", " VARCHAR ", strDefaultTimeZoneId);
			addColumnWithDefault(p_database, "eqkpibasefull", "kpibase_timezone_id", " VARCHAR ", strDefaultTimeZoneId);
			addColumnWithDefault(p_database, "ftp_kpi", "kpibase_timezone_id", " VARCHAR ", strDefaultTimeZoneId);
			addColumnWithDefault(p_database, "http_kpi", "kpibase_timezone_id", " VARCHAR ", strDefaultTimeZoneId);
			addColumnWithDefault(p_database, "isho_kpi", "kpibase_timezone_id", " VARCHAR ", strDefaultTimeZoneId);
			addColumnWithDefault(p_database, "mail_kpi", "kpibase_timezone_id", " VARCHAR ", strDefaultTimeZoneId);
			addColumnWithDefault(p_database, "mms_kpi", "kpibase_timezone_id", " VARCHAR ", strDefaultTimeZoneId);
			addColumnWithDefault(p_database, "netstat_kpi", "kpibase_timezone_id", " VARCHAR ", strDefaultTimeZoneId);
			addColumnWithDefault(p_database, "ping_kpi", "kpibase_timezone_id", " VARCHAR ", strDefaultTimeZoneId);
			addColumnWithDefault(p_database, "sms_kpi", "kpibase_timezone_id", " VARCHAR ", strDefaultTimeZoneId);
			addColumnWithDefault(p_database, "tbm_kpi", "kpibase_timezone_id", " VARCHAR ", strDefaultTimeZoneId);
			addColumnWithDefault(p_database, "timebasedquest_kpi", "kpibase_timezone_id", " VARCHAR ", strDefaultTimeZoneId);
			addColumnWithDefault(p_database, "ticket_kpi", "kpibase_timezone_id", " VARCHAR ", strDefaultTimeZoneId);
			addColumnWithDefault(p_database, "video_kpi", "kpibase_timezone_id", " VARCHAR ", strDefaultTimeZoneId);
			addColumnWithDefault(p_database, "voice_kpi", "kpibase_timezone_id", " VARCHAR ", strDefaultTimeZoneId);
			addColumnWithDefault(p_database, "web_kpi", "kpibase_timezone_id", " VARCHAR ", strDefaultTimeZoneId);
		}
	}

	/**
	 * Migrate from 17 to 18
	 * 
	 * @param p_databaseRef
	 * @param p_oldVersion
	 */
    public final void migrateFrom17(SQLiteDatabase p_databaseRef, int p_oldVersion) {
		// Exact match: only an old version of exactly 17 runs this step.
		if (p_oldVersion == 17) {
            EQLog.d("V3D-EQ-DB", "migrateDatabaseFrom17to18");

			// addColumn has no existence check, so a table that already has kpibase_event_id makes
			// the statement throw and fails the whole upgrade.
			addColumn(p_databaseRef, "application_kpi", "kpibase_event_id", " INTEGER ");
			addColumn(p_databaseRef, "boot_kpi", "kpibase_event_id", " INTEGER ");
			addColumn(p_databaseRef, "comlink_kpi", "kpibase_event_id", " INTEGER ");
			addColumn(p_databaseRef, "connection_kpi", "kpibase_event_id", " INTEGER ");
			addColumn(p_databaseRef, "coverage_kpi", "kpibase_event_id", " INTEGER ");
			addColumn(p_databaseRef, "data_app_kpi", "kpibase_event_id", " INTEGER ");
			addColumn(p_databaseRef, "data_kpi", "kpibase_event_id", " INTEGER ");
			addColumn(p_databaseRef, "eqapplicationvolumekpi", "kpibase_event_id", " INTEGER ");
			addColumn(p_databaseRef, "eqkpibase", "kpibase_event_id", " INTEGER ");
			addColumn(p_databaseRef, "eqkpibasefull", "kpibase_event_id", " INTEGER ");
			addColumn(p_databaseRef, "ftp_kpi", "kpibase_event_id", " INTEGER ");
			addColumn(p_databaseRef, "http_kpi", "kpibase_event_id", " INTEGER ");
			addColumn(p_databaseRef, "isho_kpi", "kpibase_event_id", " INTEGER ");
			addColumn(p_databaseRef, "mail_kpi", "kpibase_event_id", " INTEGER ");
			addColumn(p_databaseRef, "mms_kpi", "kpibase_event_id", " INTEGER ");
			addColumn(p_databaseRef, "netstat_kpi", "kpibase_event_id", " INTEGER ");
			addColumn(p_databaseRef, "ping_kpi", "kpibase_event_id", " INTEGER ");
			addColumn(p_databaseRef, "sms_kpi", "kpibase_event_id", " INTEGER ");
			addColumn(p_databaseRef, "tbm_kpi", "kpibase_event_id", " INTEGER ");
			addColumn(p_databaseRef, "timebasedquest_kpi", "kpibase_event_id", " INTEGER ");
			addColumn(p_databaseRef, "ticket_kpi", "kpibase_event_id", " INTEGER ");
			addColumn(p_databaseRef, "video_kpi", "kpibase_event_id", " INTEGER ");
			addColumn(p_databaseRef, "voice_kpi", "kpibase_event_id", " INTEGER ");
			addColumn(p_databaseRef, "web_kpi", "kpibase_event_id", " INTEGER ");

			// The default "0" gives every existing video part row a false ad-played flag instead
			// of NULL.
			addColumnWithDefault(p_databaseRef, "video_kpipart", "video_ad_played", " BOOLEAN ", "0");

			// Migrate tbm_kpi
			String updateTbmKpi = "UPDATE tbm_kpi SET kpibase_event_id = " + "(SELECT tbm_event " + "FROM tbm_kpipart " + "WHERE tbm_part_id = tbm_kpi.tbm_kpipart)";
			p_databaseRef.execSQL(updateTbmKpi);
		}
	}

	/**
	 * Migrate from 18 to 19
	 * 
	 * @param p_databaseRef
	 * @param p_oldVersion
	 */
    public final void migrateFrom18(SQLiteDatabase p_databaseRef, int p_oldVersion) {
		// A version 17 or 18 database gets http_type here, a version 19 one gets it in
		// migrateFrom19, and no database gets both.
		if (p_oldVersion <= 18) {
            EQLog.d("V3D-EQ-DB", "migrateDatabase18to19");

			addColumn(p_databaseRef, "http_kpipart", "http_type", " INTEGER ");
		}
	}

	/**
	 * Migrate from 19 to 20
	 * 
	 * @param p_databaseRef
	 * @param p_oldVersion
	 */
    public final void migrateFrom19(SQLiteDatabase p_databaseRef, int p_oldVersion) {
		// Same column as migrateFrom18 with an exact-match guard. It is skipped when the schema
		// already has it.
		if (p_oldVersion == 19) {
            EQLog.d("V3D-EQ-DB", "migrateDatabase19to20");

			addColumnIfMissing(p_databaseRef, "http_kpipart", "http_type", " INTEGER ");
		}
	}

	/**
	 * Update database version before 240
	 * @param p_database
	 * @param p_oldVersion
	 */
    public final void migrateBefore240(SQLiteDatabase p_database, int p_oldVersion) {
		// Strict less-than gate: runs for old versions 17 through 239. The version text in the log
		// is fixed and is not compared with anything.
		if(p_oldVersion<240) {

            EQLog.d("V3D-EQ-DB", "migrate database from " + p_oldVersion + " to 9.0.0.0");

			addColumnIfMissing(p_database, "video_kpipart", "video_quality_start", " INTEGER ");
			addColumnIfMissing(p_database, "video_kpipart", "video_quality_end", " INTEGER ");
			addColumnIfMissing(p_database, "video_kpipart", "video_quality_change_number", " INTEGER ");
			addColumnIfMissing(p_database, "video_kpipart", "video_quality_percentile", " BLOB ");

			// The type text can carry constraints. This one adds a REFERENCES clause to
			// radio_kpipart(radio_part_id) with ON DELETE CASCADE, and since no default is given,
			// existing rows get NULL.
			addColumnIfMissing(p_database, "netstat_kpipart", "kpibase_radio_cov", " INTEGER references radio_kpipart (radio_part_id) on delete cascade");

			addColumnIfMissing(p_database, "voice_kpipart", "voice_handset_detected", " INTEGER ");			
		}
	}

	/**
	 * Update database version before 241
	 * @param p_database
	 * @param p_oldVersion
	 */
    public final void migrateBefore241(SQLiteDatabase p_database, int p_oldVersion) {
		// Runs for old versions below 241, including those that ran migrateBefore240 just before.
		if(p_oldVersion<241) {

            EQLog.d("V3D-EQ-DB", "migrate database from " + p_oldVersion + " to 9.0.0.12");

			addColumnIfMissing(p_database, "shooter_kpipart", "shooter_jitter_buffer_underun", " INTEGER ");
			addColumnIfMissing(p_database, "shooter_kpipart", "shooter_jitter_buffer_overflow", " INTEGER ");
			addColumnIfMissing(p_database, "shooter_kpipart", "shooter_process_identifier", " INTEGER ");
			addColumnIfMissing(p_database, "shooter_kpipart", "shooter_mean_opinion_score", " FLOAT ");		
		}
	}

	/**
	 * Update database version before 242
	 * @param p_database
	 * @param p_oldVersion
	 */
    public final void migrateBefore242(SQLiteDatabase p_database, int p_oldVersion) {
		if(p_oldVersion<242) {

            EQLog.d("V3D-EQ-DB", "migrate database from " + p_oldVersion + " to 9.0.0.17");

			addColumnIfMissing(p_database, "radio_kpipart", "radio_telephony_network", " INTEGER ");
		}
    }

	/**
	 * Update database version before 250
	 * @param p_database
	 * @param p_oldVersion
	 */
    public final void migrateBefore250(SQLiteDatabase p_database, int p_oldVersion) {
		if(p_oldVersion<250) {

            EQLog.d("V3D-EQ-DB", "migrate database from " + p_oldVersion + " to 9.0.1.0");

			addColumnIfMissing(p_database, "device_kpipart", "device_type_allocation_code", " VARCHAR ");
			addColumnIfMissing(p_database, "wifi_kpipart", "wifi_internet_service_provider", " VARCHAR ");
		}
    }

	/**
	 * Update database version before 260
	 * @param p_database
	 * @param p_oldVersion
	 */
    public final void migrateBefore260(SQLiteDatabase p_database, int p_oldVersion) {
		// Runs for old versions below 260. The three device_screen columns are added one by one,
		// each skipped if present.
		if(p_oldVersion<260) {

            EQLog.d("V3D-EQ-DB", "migrate database from " + p_oldVersion + " to 9_1_0_0");

			addColumnIfMissing(p_database, "isho_kpipart", "voice_identifier", " INTEGER ");
			addColumnIfMissing(p_database, "shooter_kpipart", "shooter_mscore_module", " INTEGER ");
			addColumnIfMissing(p_database, "device_kpipart", "device_screen_height", " INTEGER ");
			addColumnIfMissing(p_database, "device_kpipart", "device_screen_width", " INTEGER ");
			addColumnIfMissing(p_database, "device_kpipart", "device_screen_density", " INTEGER ");
		}
    }

	/**
	 * Update database version before 261
	 * @param p_database
	 * @param p_oldVersion
	 */
    public final void migrateBefore261(SQLiteDatabase p_database, int p_oldVersion) {
		if(p_oldVersion<261) {

            EQLog.d("V3D-EQ-DB", "migrate database from " + p_oldVersion + " to 9_1_0_4");

			// add group id to all event
			for (DatabaseTableConfig<?> tableConfig : tableConfigs) {
				// Selects every configured table whose data class is EQKpiBase or a subclass and
				// uses the table name from its config. Any KPI table in the current config
				// therefore receives kpibase_group_id, not only a fixed list.
				if(EQKpiBase.class.isAssignableFrom(tableConfig.getDataClass())){
					addColumnIfMissing(p_database, tableConfig.getTableName(), "kpibase_group_id", " INTEGER ");
				}
			}

		}
    }

	/**
	 * Update database version before 270
	 * @param p_database
	 * @param p_oldVersion
	 */
    public final void migrateBefore270(SQLiteDatabase p_database, int p_oldVersion) {
		if(p_oldVersion<270) {

            EQLog.d("V3D-EQ-DB", "migrate database from " + p_oldVersion + " to 9_1_1_0");

			addColumnIfMissing(p_database, "device_kpipart", "device_opt_in", " INTEGER ");
			addColumnIfMissing(p_database, "device_kpipart", "device_multi_app", " INTEGER ");
			addColumnIfMissing(p_database, "device_kpipart", "device_cluster_id_error", " VARCHAR ");

		}
    }

	/**
	 * Update database version before 280
	 * @param p_database
	 * @param p_oldVersion
	 */
    public final void migrateBefore280(SQLiteDatabase p_database, int p_oldVersion) {
		if(p_oldVersion<280) {

            EQLog.d("V3D-EQ-DB", "migrate database from " + p_oldVersion + " to 9_1_2_0");

			addColumnIfMissing(p_database, "device_kpipart", "device_number_of_sim_slot", " INTEGER ");
			addColumnIfMissing(p_database, "device_kpipart", "device_permissions", " INTEGER ");

			addColumnIfMissing(p_database, "sim_kpipart", "sim_slot_number", " INTEGER ");
			addColumnIfMissing(p_database, "sim_kpipart", "sim_user_preference_data", " BOOLEAN ");
			addColumnIfMissing(p_database, "sim_kpipart", "sim_user_preference_voice", " BOOLEAN ");
			addColumnIfMissing(p_database, "sim_kpipart", "sim_user_preference_message", " BOOLEAN ");
		}
	}


	/**
	 * Update database version before 290
	 * @param p_database
	 * @param p_oldVersion
	 */
    public final void migrateBefore290(SQLiteDatabase p_database, int p_oldVersion) {
		if(p_oldVersion<290) {

            EQLog.d("V3D-EQ-DB", "migrate database from " + p_oldVersion + " to 9_1_6_0");

			// For old versions below 290 this adds radio_source, and migrateBefore300 then finds
			// it and does nothing.
			addColumnIfMissing(p_database, "radio_kpipart", "radio_source", " INTEGER ");
		}
	}

	/**
	 * Update database version before 281
	 * @param p_database
	 * @param p_oldVersion
	 */
    public final void migrateBefore281(SQLiteDatabase p_database, int p_oldVersion) {
		if(p_oldVersion<281) {

            EQLog.d("V3D-EQ-DB", "migrate database from " + p_oldVersion + " to 9_1_2_3");

			// Same three columns as migrateBefore270. For an old version below 270 that step adds
			// them and these calls skip, so this step changes only databases whose old version is
			// 270 to 280.
			addColumnIfMissing(p_database, "device_kpipart", "device_opt_in", " INTEGER ");
			addColumnIfMissing(p_database, "device_kpipart", "device_multi_app", " INTEGER ");
			addColumnIfMissing(p_database, "device_kpipart", "device_cluster_id_error", " VARCHAR ");
		}
	}

	/**
	 * Update database version before 300
	 * @param p_database
	 * @param p_oldVersion
	 */
	public final void migrateBefore300(SQLiteDatabase p_database, int p_oldVersion) {
		if(p_oldVersion<300) {

            EQLog.d("V3D-EQ-DB", "migrate database from " + p_oldVersion + " to 9_1_6_0");

			// add field
			addColumnIfMissing(p_database, "radio_kpipart", "radio_source", " INTEGER ");
		}
	}
	

	/**
	 * Update database version before 320
	 * @param p_database
	 * @param p_oldVersion
	 */
	public final void migrateBefore320(SQLiteDatabase p_database, int p_oldVersion) {
		if(p_oldVersion<320) {

            EQLog.d("V3D-EQ-DB", "migrate database from " + p_oldVersion + " to 9_3_0_0");

			// add device information reference to all events
			for (DatabaseTableConfig<?> tableConfig : tableConfigs) {
				// Same KPI-table selection as in migrateBefore261, so every EQKpiBase table in the
				// config gets kpibase_device_information.
				if(EQKpiBase.class.isAssignableFrom(tableConfig.getDataClass())){
                    addColumnIfMissing(p_database, tableConfig.getTableName(), "kpibase_device_information", " INTEGER ");
				}
			}
			
			// Radio part
            addColumnIfMissing(p_database, "radio_kpipart", "radio_timing_advance", " FLOAT ");
            addColumnIfMissing(p_database, "radio_kpipart", "radio_earfcn", " INTEGER ");
            addColumnIfMissing(p_database, "radio_kpipart", "radio_distance_from_cell", " INTEGER ");
            addColumnIfMissing(p_database, "radio_kpipart", "radio_api", " INTEGER ");
            addColumnIfMissing(p_database, "radio_kpipart", "radio_lte_band_width", " INTEGER ");

            // Wifi part
            addColumnIfMissing(p_database, "wifi_kpipart", "wifi_frequency", " INTEGER ");
            addColumnIfMissing(p_database, "wifi_kpipart", "wifi_5g_compatible", " BOOLEAN ");
            addColumnIfMissing(p_database, "wifi_kpipart", "wifi_band_with", " INTEGER ");
            addColumnIfMissing(p_database, "wifi_kpipart", "wifi_distance", " INTEGER ");
            addColumnIfMissing(p_database, "wifi_kpipart", "wifi_channel", " INTEGER ");
            
            // Add field for wifi ap reference in shooter and scoring
            addColumnIfMissing(p_database, "shooter_kpi", "shooter_wifi_ap_kpipart", " INTEGER ");
            addColumnIfMissing(p_database, "shooter_kpi", "shooter_wifi_ap_kpipart_end", " INTEGER ");
            addColumnIfMissing(p_database, "scoring_kpi", "scoring_wifi_ap_kpipart", " INTEGER ");
            addColumnIfMissing(p_database, "scoring_kpi", "scoring_wifi_ap_kpipart_end", " INTEGER ");
		}
	}

	/**
	 * Update database version before 321
	 * @param p_database
	 * @param p_oldVersion
	 */
	public final void migrateBefore321(SQLiteDatabase p_database, int p_oldVersion) {
		if(p_oldVersion<321) {

			EQLog.d("V3D-EQ-DB", "migrate database from " + p_oldVersion + " to 9_3_0_2");

			// add gateway column to all events
			for (DatabaseTableConfig<?> tableConfig : tableConfigs) {
				// Same KPI-table selection again, here adding kpibase_gateway to each table.
				if(EQKpiBase.class.isAssignableFrom(tableConfig.getDataClass())){
					addColumnIfMissing(p_database, tableConfig.getTableName(), "kpibase_gateway", " INTEGER ");
				}
			}

			// Wifi access point
			addColumnIfMissing(p_database, "wifi_access_points_kpipart", "wifi_worst_interferer_margin", " INTEGER ");
			addColumnIfMissing(p_database, "wifi_access_points_kpipart", "wifi_aps_24ghz", " INTEGER ");
			addColumnIfMissing(p_database, "wifi_access_points_kpipart", "wifi_aps_5ghz", " INTEGER ");
			addColumnIfMissing(p_database, "wifi_access_points_kpipart", "wifi_sinr_interfering_aps", " INTEGER ");
			addColumnIfMissing(p_database, "wifi_access_points_kpipart", "wifi_rssi_interfering_aps", " INTEGER ");
			addColumnIfMissing(p_database, "wifi_access_points_kpipart", "wifi_repeaters", " INTEGER ");
			addColumnIfMissing(p_database, "wifi_access_points_kpipart", "wifi_24ghz_repeaters", " INTEGER ");
			addColumnIfMissing(p_database, "wifi_access_points_kpipart", "wifi_5ghz_repeaters", " INTEGER ");
			addColumnIfMissing(p_database, "wifi_access_points_kpipart", "wifi_best_repeater_margin", " INTEGER ");

			// add new field
			addColumnIfMissing(p_database, "wifi_kpipart", "wifi_band", " INTEGER ");

		}
	}

	/**
	 * Update database version before 322
	 * @param p_database
	 * @param p_oldVersion
	 */
	public final void migrateBefore322(SQLiteDatabase p_database, int p_oldVersion) {
		if(p_oldVersion<322) {

			EQLog.d("V3D-EQ-DB", "migrate database from " + p_oldVersion + " to 9_3_0_8");

			// add ip address part reference to ping events
			addColumnIfMissing(p_database, "ping_kpi", "ping_ip_address_kpipart", " INTEGER ");
		}
	}

	/**
	 * Update database to the current version
	 * @param p_database
	 * @param p_oldVersion
	 */
	public final void migrateToCurrent(SQLiteDatabase p_database, int p_oldVersion) {
        // Has no version gate and runs on every upgrade from 17 up. Every call is
        // addColumnIfMissing, so repeating it is harmless, and this is where columns for the
        // current schema are appended. The version in the log is fixed text, not read from the
        // constructor.
        EQLog.d("V3D-EQ-DB", "updateTablesAddColumns Last version: " + p_oldVersion + ", Current version: 64100");

		addColumnIfMissing(p_database, "radio_kpipart", "radio_band_label", " VARCHAR ");
		addColumnIfMissing(p_database, "radio_kpipart", "radio_nr_ss_rsrp", " INTEGER ");
		addColumnIfMissing(p_database, "radio_kpipart", "radio_nr_ss_rsrq", " INTEGER ");
		addColumnIfMissing(p_database, "radio_kpipart", "radio_nr_ss_sinr", " INTEGER ");
		addColumnIfMissing(p_database, "radio_kpipart", "radio_nr_ci", " INTEGER ");
		addColumnIfMissing(p_database, "radio_kpipart", "radio_nr_ci", " INTEGER ");

		addColumnIfMissing(p_database, "wifi_access_points_kpipart", "wifi_24G_free_channel", " INTEGER ");
		addColumnIfMissing(p_database, "wifi_access_points_kpipart", "wifi_24Ghz_best_channel", " INTEGER ");
		addColumnIfMissing(p_database, "wifi_access_points_kpipart", "wifi_24Ghz_best_signal_margin", " INTEGER ");

		addColumnIfMissing(p_database, "network_kpipart", "network_5g_time_value", " INTEGER ");
		addColumnIfMissing(p_database, "sim_kpipart", "sim_subscription_id", " INTEGER ");

		addColumnIfMissing(p_database, "eqkpibase", "kpibase_advertising_id", " VARCHAR ");
		addColumnIfMissing(p_database, "eqkpibasefull", "kpibase_advertising_id", " VARCHAR ");

		addColumnIfMissing(p_database, "application_kpi", "kpibase_advertising_id", " VARCHAR ");
		addColumnIfMissing(p_database, "appstats_kpi", "kpibase_advertising_id", " VARCHAR ");
		addColumnIfMissing(p_database, "boot_kpi", "kpibase_advertising_id", " VARCHAR ");
		addColumnIfMissing(p_database, "comlink_kpi", "kpibase_advertising_id", " VARCHAR ");
		addColumnIfMissing(p_database, "connection_kpi", "kpibase_advertising_id", " VARCHAR ");
		addColumnIfMissing(p_database, "coverage_kpi", "kpibase_advertising_id", " VARCHAR ");
		addColumnIfMissing(p_database, "data_app_kpi", "kpibase_advertising_id", " VARCHAR ");
		addColumnIfMissing(p_database, "ftp_kpi", "kpibase_advertising_id", " VARCHAR ");
		addColumnIfMissing(p_database, "handsfree_kpi", "kpibase_advertising_id", " VARCHAR ");
		addColumnIfMissing(p_database, "http_kpi", "kpibase_advertising_id", " VARCHAR ");
		addColumnIfMissing(p_database, "isho_kpi", "kpibase_advertising_id", " VARCHAR ");
		addColumnIfMissing(p_database, "mail_kpi", "kpibase_advertising_id", " VARCHAR ");
		addColumnIfMissing(p_database, "mms_kpi", "kpibase_advertising_id", " VARCHAR ");
		addColumnIfMissing(p_database, "netstat_kpi", "kpibase_advertising_id", " VARCHAR ");
		addColumnIfMissing(p_database, "ping_kpi", "kpibase_advertising_id", " VARCHAR ");
		addColumnIfMissing(p_database, "sms_kpi", "kpibase_advertising_id", " VARCHAR ");
		addColumnIfMissing(p_database, "tbm_kpi", "kpibase_advertising_id", " VARCHAR ");
		addColumnIfMissing(p_database, "ticket_kpi", "kpibase_advertising_id", " VARCHAR ");
		addColumnIfMissing(p_database, "video_kpi", "kpibase_advertising_id", " VARCHAR ");
		addColumnIfMissing(p_database, "voice_kpi", "kpibase_advertising_id", " VARCHAR ");
		addColumnIfMissing(p_database, "web_kpi", "kpibase_advertising_id", " VARCHAR ");
		addColumnIfMissing(p_database, "event_questionnaire_kpi", "kpibase_advertising_id", " VARCHAR ");
		addColumnIfMissing(p_database, "scoring_kpi", "kpibase_advertising_id", " VARCHAR ");
		addColumnIfMissing(p_database, "shooter_kpi", "kpibase_advertising_id", " VARCHAR ");

		addColumnIfMissing(p_database, "radio_kpipart", "radio_nr_state", " INTEGER ");

		addColumnIfMissing(p_database, "device_kpipart", "device_first_name" , " VARCHAR ");
		addColumnIfMissing(p_database, "device_kpipart", "device_last_name" , " VARCHAR ");
		addColumnIfMissing(p_database, "device_kpipart", "device_mail" , " VARCHAR ");

		addColumnIfMissing(p_database, "scoring_kpi", "scoring_wifi_beacon", " INTEGER ");
		addColumnIfMissing(p_database, "shooter_kpi", "shooter_wifi_beacon", " INTEGER ");

		// If beacon_kpipart did not exist before the upgrade, createTables has just built it from
		// the config, and each call below finds its column and skips. The calls change only a
		// beacon_kpipart table built from an older config.
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_part_id", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_timestamp", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_information_elements_available", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_ssid", " VARCHAR ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_station_count", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_channel_utilization", " FLOAT ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_minimum_basic_rate", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_minimum_supported_rate", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_802_11k", " BOOLEAN ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_802_11v", " BOOLEAN ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_ht_maximum_supported_channel_width", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_ht_mcs", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_ht_primary_channel", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_ht_secondary_channel_offset", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_ht_short_gi_20_mhz", " BOOLEAN ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_ht_short_gi_40_mhz", " BOOLEAN ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_vht_maximum_supported_channel_width", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_vht_rx_mcs", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_vht_tx_mcs", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_vht_su_beamformer_capable", " BOOLEAN ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_vht_mu_beamformer_capable", " BOOLEAN ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_vht_channel_width", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_vht_channel_center_segment_0", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_vht_channel_center_segment_1", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_vht_short_gi_80_mhz", " BOOLEAN ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_vht_short_gi_160_mhz", " BOOLEAN ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_he_supported_40_mhz_in_2_4_ghz", " BOOLEAN ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_he_supported_40_80_mhz_in_5_ghz", " BOOLEAN ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_he_supported_160_mhz_in_5_ghz", " BOOLEAN ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_he_supported_160_mhz_in_5_ghz", " BOOLEAN ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_he_rx_mcs_80", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_he_tx_mcs_80", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_he_rx_mcs_160", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_he_tx_mcs_160", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_he_su_beamformer_capable", " BOOLEAN ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_he_mu_beamformer_capable", " BOOLEAN ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_maximum_spatial_streams_rx", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_maximum_spatial_streams_tx", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_lower_channel_used", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_upper_channel_used", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_wps_version", " VARCHAR ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_device_name", " VARCHAR ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_model_name", " VARCHAR ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_model_number", " VARCHAR ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_manufacturer", " VARCHAR ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_capabilities", " VARCHAR ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_is_passpoint_network", " BOOLEAN ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_is_802_11mc_responder", " BOOLEAN ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_frequency", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_frequency_band", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_minimum_frequency", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_maximum_frequency", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_vht_center_frequency_0", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_vht_center_frequency_1", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_ieee_802_11b", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_ieee_802_11g", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_ieee_802_11n", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_ieee_802_11ac", " INTEGER ");
		addColumnIfMissing(p_database, "beacon_kpipart", "beacon_ieee_802_11ax", " INTEGER ");

		addColumnIfMissing(p_database, "wifi_kpipart", "wifi_hidden_ssid", " BOOLEAN ");
		addColumnIfMissing(p_database, "wifi_kpipart", "wifi_security_12", " INTEGER ");
		addColumnIfMissing(p_database, "wifi_kpipart", "wifi_gateway_address", " VARCHAR ");
		addColumnIfMissing(p_database, "wifi_kpipart", "wifi_rx_phy_speed", " INTEGER ");
		addColumnIfMissing(p_database, "wifi_kpipart", "wifi_tx_phy_speed", " INTEGER ");
		addColumnIfMissing(p_database, "wifi_kpipart", "wifi_maximum_rx_phy_speed", " INTEGER ");
		addColumnIfMissing(p_database, "wifi_kpipart", "wifi_maximum_tx_phy_speed", " INTEGER ");
		addColumnIfMissing(p_database, "wifi_kpipart", "wifi_rx_performance_rate", " FLOAT ");
		addColumnIfMissing(p_database, "wifi_kpipart", "wifi_tx_performance_rate", " FLOAT ");
		addColumnIfMissing(p_database, "wifi_kpipart", "wifi_neighbor_count", " INTEGER ");
		addColumnIfMissing(p_database, "wifi_kpipart", "wifi_standard", " INTEGER ");
		addColumnIfMissing(p_database, "wifi_kpipart", "wifi_signal_strength_loss", " FLOAT ");
		addColumnIfMissing(p_database, "wifi_kpipart", "wifi_local_signal_quality_loss", " FLOAT ");

		addColumnIfMissing(p_database, "radio_kpipart", "radio_nr_tac", " INTEGER ");
		addColumnIfMissing(p_database, "radio_kpipart", "radio_nr_csi_rsrp", " INTEGER ");
		addColumnIfMissing(p_database, "radio_kpipart", "radio_nr_csi_rsrq", " INTEGER ");
		addColumnIfMissing(p_database, "radio_kpipart", "radio_nr_csi_sinr", " INTEGER ");
		addColumnIfMissing(p_database, "radio_kpipart", "radio_nr_pci", " INTEGER ");
		addColumnIfMissing(p_database, "radio_kpipart", "radio_nr_arfcn", " INTEGER ");

        addColumnIfMissing(p_database, "shooter_kpi", "shooter_udp_kpipart", " INTEGER ");
        addColumnIfMissing(p_database, "shooter_udp_kpipart", "shooter_udp_number_of_servers", " INTEGER ");
        addColumnIfMissing(p_database, "shooter_udp_kpipart", "shooter_udp_number_of_used_servers", " INTEGER ");
        addColumnIfMissing(p_database, "shooter_udp_kpipart", "shooter_udp_number_of_selected_servers", " INTEGER ");
        addColumnIfMissing(p_database, "shooter_udp_kpipart", "shooter_udp_throughput_max", " FLOAT ");
        addColumnIfMissing(p_database, "shooter_udp_kpipart", "shooter_udp_max_theoretical_throughput", " FLOAT ");
        addColumnIfMissing(p_database, "shooter_udp_kpipart", "shooter_udp_multi_server_list", " VARCHAR ");

        addColumnIfMissing(p_database, "shooter_kpipart", "shooter_agent_average_throughput", " FLOAT ");

        addColumnIfMissing(p_database, "shooter_udp_kpipart", "shooter_udp_max_throughput_reached", " BOOLEAN ");
		addColumnIfMissing(p_database, "wifi_kpipart", "wifi_center_channel", " INTEGER ");
        addColumnIfMissing(p_database, "wifi_kpipart", "wifi_2_4g_compatible", " BOOLEAN ");
        addColumnIfMissing(p_database, "wifi_kpipart", "wifi_6g_compatible", " BOOLEAN ");

        addColumnIfMissing(p_database, "battery_kpipart", "battery_standby_bucket", " INTEGER ");
        addColumnIfMissing(p_database, "battery_kpipart", "battery_saving_mode", " BOOLEAN ");

	}

	/**
	 * Opens the raw resource stream for loadTableConfigs. The caller owns the stream and must
	 * close it, as loadTableConfigs does in its finally block.
	 */
	public final InputStream openRawConfig(Context p_context, int p_rawId) {
		InputStream stream = p_context.getResources().openRawResource(p_rawId);
		if (stream == null) {
			throw new IllegalStateException("Could not find object config file with id " + p_rawId);
		}
		return stream;
	}

	/**
	 * Returns one DAO per entity class. The first request builds it with the base getDao and
	 * stores it in daoCache, and later requests return the stored instance without calling getDao.
	 * The unchecked cast holds because each entry is stored under the class it was built for. If
	 * getDao throws, nothing is cached and the exception reaches the caller.
	 */
	@SuppressWarnings("unchecked")
	public  <T> Dao<T, ?> getDaoFor(Class<T> dao) throws SQLException {
		if (daoCache.containsKey(dao)) {
			return (Dao<T, ?>) daoCache.get(dao);
		} else {
			Dao<T, ?> newDao = getDao(dao);
			daoCache.put(dao, newDao);
			return newDao;
		}
	}

	/**
	 * Scans tableConfigs in order and compares data classes with equals, so only the exact class
	 * matches. A subclass of a configured class yields null, which updateKpi and
	 * deleteKpiAndForeign treat as nothing to do.
	 */
	@SuppressWarnings("unchecked")
	public final <T> DatabaseTableConfig<T> getTableConfig(Class<? extends T> dao) {
		for (DatabaseTableConfig<?> tableConfig : tableConfigs) {
			if (tableConfig.getDataClass().equals(dao)) {
				return (DatabaseTableConfig<T>) tableConfig;
			}
		}
		return null;
	}

	/**
	 * Update database with last event
	 * This will update foreign objects
	 * 
	 * @param p_eqKpi
	 *            : KPI to update
	 */
	public int updateKpi(EQKpiInterface p_eqKpi) {
        EQLog.d("V3D-EQ-DB", "Delete KPI : " + p_eqKpi);

		// Sums the rows each DAO reports for the foreign parts and for the KPI itself.
		int updated = 0;
		// An unconfigured class returns 0 before anything is written.
		DatabaseTableConfig<? extends EQKpiInterface> tableKpi = getTableConfig(p_eqKpi.getClass());
		if (tableKpi == null) {
			return 0;
		}
		List<DatabaseFieldConfig> fieldsConfigs = tableKpi.getFieldConfigs();
		for (DatabaseFieldConfig databaseFieldConfig : fieldsConfigs) {
			// Only fields marked foreign in the config are followed. Each is read by reflection
			// under the config's field name and updated through the DAO of its runtime class,
			// before the KPI itself. Each part has its own try, so a failing part is logged and
			// skipped while the rest and the KPI still update. Example: a KPI with two found
			// parts, each updating one row, returns 1 + 1 + 1 = 3.
			if (databaseFieldConfig.isForeign()) {
				String fieldName = databaseFieldConfig.getFieldName();
				EQKpiInterface foreignKpi = getForeignKpi(p_eqKpi, fieldName);
				if (foreignKpi != null) {
					try {
						@SuppressWarnings({ "unchecked", "rawtypes" })
						Dao<EQKpiInterface, ?> dao = (Dao) getDaoFor(foreignKpi.getClass());
						if (dao != null) {
							// update returns the number of rows changed, which is 0 when no row
							// has the object's id.
							updated += dao.update(foreignKpi);
						}
					} catch (Exception e) {
                        EQLog.e("V3D-EQ-DB", "Failed to update object " + foreignKpi + "(" + e + ")");
					}
				} else {
                    // Reached when the field is missing, holds null or holds something other than
                    // an EQKpiInterface. The KPI itself is still updated below.
                    EQLog.e("V3D-EQ-DB", "Failed to update foreign " + fieldName);
				}

			}
		}
		try {
			@SuppressWarnings({ "unchecked", "rawtypes" })
			Dao<EQKpiInterface, ?> dao = (Dao) getDaoFor(p_eqKpi.getClass());
			if (dao != null) {
				updated += dao.update(p_eqKpi);
			}
		} catch (Exception e) {
            EQLog.w("V3D-EQ-DB", "Can't update " + p_eqKpi);
		}
		return updated;
	}

	/**
	 * Delete KPI from database. This will delete foreign object
	 * 
	 * @param p_eqKpi
	 *            : KPI to delete
	 */
	public int deleteKpi(EQKpiInterface p_eqKpi) {
		// Delegates with no extra work, so both names remove the same rows.
		return deleteKpiAndForeign(p_eqKpi);
	}

	/**
	 * Delete a KPI and its foreign fields
	 * 
	 * @param p_eqKpi
	 *            : KPI to delete
	 * @return int : number of row deleted
	 */
	public final int deleteKpiAndForeign(EQKpiInterface p_eqKpi) {
        EQLog.d("V3D-EQ-DB", "Delete KPI : " + p_eqKpi);

		// Counts rows deleted for the foreign parts plus the KPI row.
		int deleted = 0;
		DatabaseTableConfig<? extends EQKpiInterface> tableKpi = getTableConfig(p_eqKpi.getClass());
		if (tableKpi == null) {
			return 0;
		}
		List<DatabaseFieldConfig> fieldsConfigs = tableKpi.getFieldConfigs();
		for (DatabaseFieldConfig databaseFieldConfig : fieldsConfigs) {
			// Each foreign part is deleted through its own DAO before the KPI row, each in its own
			// try. Parts deleted earlier stay deleted if a later part or the KPI itself fails, and
			// nothing here groups the deletes in a transaction. Example: two parts plus the KPI,
			// one row each, returns 3.
			if (databaseFieldConfig.isForeign()) {
				String fieldName = databaseFieldConfig.getFieldName();
				EQKpiInterface foreignKpi = getForeignKpi(p_eqKpi, fieldName);
				if (foreignKpi != null) {
					try {
						@SuppressWarnings({ "unchecked", "rawtypes" })
						Dao<EQKpiInterface, ?> dao = (Dao) getDaoFor(foreignKpi.getClass());
						if (dao != null) {
							deleted += dao.delete(foreignKpi);
						}
					} catch (Exception e) {
                        EQLog.e("V3D-EQ-DB", "Failed to delete object " + foreignKpi + "(" + e + ")");
					}
				} else {
                    EQLog.e("V3D-EQ-DB", "Failed to delete foreign " + fieldName);
				}

			}
		}
		try {
			@SuppressWarnings({ "unchecked", "rawtypes" })
			Dao<EQKpiInterface, ?> dao = (Dao) getDaoFor(p_eqKpi.getClass());
			if (dao != null) {
				deleted += dao.delete(p_eqKpi);
			}
		} catch (Exception e) {
            EQLog.w("V3D-EQ-DB", "Can't delete " + p_eqKpi);
		}
		return deleted;
	}

	/**
	 * Get Foreign field from object with the given field name
	 * 
	 * @param p_kpiInterfaceRef
	 * @param p_fieldName
	 */
	public final EQKpiInterface getForeignKpi(EQKpiInterface p_kpiInterfaceRef, String p_fieldName) {
		try {
			// Get Field
			Field value = findField(p_kpiInterfaceRef.getClass(), p_fieldName);
			if (value == null) {
				return null;
			}
			// setAccessible lets private fields be read. Without it, get on a non-public field
			// would throw IllegalAccessException, which the catch below turns into a null result.
			value.setAccessible(true);
			Object object = value.get(p_kpiInterfaceRef);

			// A null field value fails instanceof, so it is logged as not a KPI and null is
			// returned, the same as for a field of any other type.
			if (object instanceof EQKpiInterface) {
				return (EQKpiInterface) object;
			} else {
                EQLog.w("V3D-EQ-DB", "Object " + object + " is not an instance of KPI Interface");
			}
		} catch (IllegalAccessException e) {
            EQLog.e("V3D-EQ-DB", "Can't access to field (" + e + ")");
		} catch (Exception e) {
            EQLog.e("V3D-EQ-DB", "Fatal error (" + e + ")");
		}
		return null;
	}

	/**
	 * Find field in the class
	 * 
	 * @param p_cl
	 * @param p_fieldName
	 */
	public final Field findField(Class<?> p_cl, String p_fieldName) {
		try {
			// getDeclaredField sees only this class's own fields, of any visibility. On a miss the
			// search moves to the superclass, and it returns null once the chain ends past Object,
			// whose superclass is null.
			return p_cl.getDeclaredField(p_fieldName);
		} catch (NoSuchFieldException ex) {
			// Search into the parent
			if (p_cl.getSuperclass() != null) {
				return findField(p_cl.getSuperclass(), p_fieldName);
			} else {
				// Not found
				return null;
			}
		}
	}

	/**
	 * Read database configuration from xml file.
	 * 
	 * @param p_contextRef
	 * @return table config list.
	 */
	@SuppressWarnings("rawtypes")
	public final List<DatabaseTableConfig<?>> loadTableConfigs(Context p_contextRef) {

		// Looks the resource up by name. getIdentifier gives 0 when it is absent, and
		// openRawResource then throws outside the try below, so that failure escapes the
		// constructor instead of producing an empty list.
		InputStream streamReader = openRawConfig(p_contextRef, p_contextRef.getResources().getIdentifier("ormlite_config_kpis", "raw", p_contextRef.getPackageName()));
		try {
			// Any parse failure falls to the catch and yields an empty list. After that, onCreate
			// creates no tables and every loop over tableConfigs does nothing. 4096 is the
			// reader's buffer size in characters.
			return DatabaseTableConfigLoader.loadDatabaseConfigFromReader(new BufferedReader(new InputStreamReader(streamReader), 4096));
		} catch (Exception e) {
			// Return an empty list if configs file can't be load
			return new ArrayList<DatabaseTableConfig<?>>();
		} finally {
			// The stream is closed on both the success and the failure path. A close error is
			// ignored because the result is already decided.
			try {
				streamReader.close();
			} catch (IOException e) {
				// ignored
			}
		}
	}

	/**
	 * Create all tables if doesn't not exist
	 */
	@SuppressWarnings("unchecked")
	public void createTables() {
		// Unlike onCreate, this uses the config-based overload and the helper's own connection
		// source. Each table has its own try, so one failure is logged and the remaining tables
		// are still created. Existing tables are left unchanged, which is why the migrate steps
		// add columns separately.
		for (@SuppressWarnings({ "rawtypes" }) DatabaseTableConfig tableConfig : tableConfigs) {
			try {
				TableUtils.createTableIfNotExists(getConnectionSource(), tableConfig);
			} catch (Exception p_exceptionRef) {
                EQLog.w("V3D-EQ-DB", p_exceptionRef.getLocalizedMessage());
			}
		}
	}

	/**
	 * Clear all table
	 */
	public void clearTables() {
		// Deletes the rows of every configured table and keeps the schemas. The try wraps the
		// whole loop, so the first failing table ends the pass: tables before it stay cleared and
		// tables after it keep their rows.
		try {
			for (@SuppressWarnings({ "rawtypes" }) DatabaseTableConfig tableConfig : tableConfigs) {
				TableUtils.clearTable(getConnectionSource(), tableConfig.getDataClass());
			}
		} catch (Exception p_exRef) {
            EQLog.e("V3D-EQ-DB", "Unable to create databases (" + p_exRef + ")");
		}
	}

	/**
	 * Helpers
	 */
	public final void addColumn(SQLiteDatabase p_databaseRef, String p_tableNameStr, String p_columnNameStr, String p_fieldTypeStr) {
        EQLog.v("V3D-EQ-DB", "Add column " + p_columnNameStr + " to table " + p_tableNameStr);
		// Names and type are inserted into the SQL unquoted and unchecked. SQLite rejects the
		// statement if the column exists or the table is missing, and the exception reaches the
		// caller. Only %s is used, so the locale does not alter the text. Example: ("ftp_kpi",
		// "kpibase_event_id", " INTEGER ") gives "ALTER TABLE ftp_kpi ADD COLUMN kpibase_event_id
		// INTEGER ".
		p_databaseRef.execSQL(String.format(Locale.getDefault(), "ALTER TABLE %s ADD COLUMN %s %s", p_tableNameStr, p_columnNameStr, p_fieldTypeStr));
	}

	/**
	 * Same as addColumn, plus a default placed between single quotes without escaping, so the
	 * value must contain no quote character. SQLite applies it to every existing row. Example:
	 * default "0" with " BOOLEAN " ends the statement with "BOOLEAN  default '0'".
	 */
	public final void addColumnWithDefault(SQLiteDatabase p_databaseRef, String p_tableNameStr, String p_columnNameStr, String p_fieldTypeStr, String p_strDefault) {
        EQLog.v("V3D-EQ-DB", "Add column " + p_columnNameStr + " to table " + p_tableNameStr + " with default value " + p_strDefault);
		p_databaseRef.execSQL(String.format(Locale.getDefault(), "ALTER TABLE %s ADD COLUMN %s %s default '%s'", p_tableNameStr, p_columnNameStr, p_fieldTypeStr, p_strDefault));
	}


	/**
	 * Indicates if the table contains the column
	 *
	 * @param p_databaseRef
	 * @param p_tableNameStr
	 * @param p_columnStr
	 * @return
	 */
	public final boolean hasColumn(SQLiteDatabase p_databaseRef, String p_tableNameStr, String p_columnStr) {

		// The cursor is closed in finally on every exit, including the early return of true.
		Cursor cursor = null;
		try {

			// SQL Statement to bring back Column names of the table
			String SQL= "PRAGMA table_info(" + p_tableNameStr + ");";

			// Get a cursor for the read SQL above
			cursor = p_databaseRef.rawQuery(SQL, null);

			if(cursor != null && cursor.getCount() > 0){
				cursor.moveToFirst();
				// Go through the column names
				do {
					// Get name of next column
					String name = cursor.getString(cursor.getColumnIndex("name"));
					// The case-insensitive comparison matches SQLite, where column identifiers
					// ignore case.
					if (p_columnStr.equalsIgnoreCase(name)){
						return true;
					}
				} while (cursor.moveToNext());
			}
			return false;
		}
		finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Add column to table if not exists
	 *
	 * @param p_databaseRef
	 * @param p_tableNameStr
	 * @param p_columnStr
	 * @param p_typeColumnStr
	 */
	public final void addColumnIfMissing(SQLiteDatabase p_databaseRef, String p_tableNameStr, String p_columnStr, String p_typeColumnStr){

		// The check makes each call idempotent, which is why migrate steps can overlap and
		// migrateToCurrent can run on every upgrade. If the table itself is missing, hasColumn
		// returns false and the ALTER TABLE below throws.
		if(!hasColumn(p_databaseRef, p_tableNameStr, p_columnStr)) {

            EQLog.d("V3D-EQ-DB", "Column " + p_columnStr + "in table " + p_tableNameStr + "is added");

			// column is missing: add it
			p_databaseRef.execSQL(String.format(Locale.getDefault(), "ALTER TABLE %s ADD COLUMN %s %s", p_tableNameStr, p_columnStr, p_typeColumnStr));
		}
	}
}
