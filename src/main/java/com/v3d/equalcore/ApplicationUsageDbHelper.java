/*
 * Defines the encrypted SQLite store for per-application usage events. The constructor fixes the
 * database file name and schema version 3, onCreate builds the single ApplicationUsage table, and
 * onUpgrade either adds one column or rebuilds the table.
 */
package com.v3d.equalcore;

import android.content.Context;

import com.v3d.android.library.logger.EQLog;

import java.util.Locale;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public class ApplicationUsageDbHelper extends EncryptedDbHelper implements EventColumns {
    public ApplicationUsageDbHelper(Context context) {
        super(context, "com.v3d.equalcoreSDKApplicationUsage.db", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        EQLog.i("V3D-EQ-DB", "onCreate");
        sQLiteDatabase.execSQL("create table ApplicationUsage (_id integer primary key autoincrement, DATE long,UID integer,APP_NAME string,APP_VERSION string, PACKAGE_NAME string,NETWORK_GENERATION integer,ROAMING integer,EVENT_ID integer,SUBSCRIBER_ID string,SUBSCRIPTION_ID integer);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        // Only the exact 1 to 2 step is migrated in place by adding SUBSCRIBER_ID; any other pair,
        // such as 1 to 3 or 2 to 3, falls through to the rebuild below.
        if (oldVersion == 1 && newVersion == 2) {
            sQLiteDatabase.execSQL(String.format(Locale.getDefault(), "ALTER TABLE %s ADD COLUMN %s %s", "ApplicationUsage", "SUBSCRIBER_ID", "string"));
            return;
        }
        EQLog.i("V3D-EQ-DB", "onUpgrade");
        // Dropping the table discards every stored row before onCreate recreates it with the
        // current columns.
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS ApplicationUsage");
        onCreate(sQLiteDatabase);
    }
}
