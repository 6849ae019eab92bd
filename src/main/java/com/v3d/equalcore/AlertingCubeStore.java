/*
 * Reads an outgoing-call duration from a named table in the AlertingCubeDatabase.db SQLite file.
 * The constructor opens the database through a helper whose create and upgrade callbacks only log,
 * so the table must already exist. queryOutDuration then reads the first row dated at or after a
 * given time, and finalize closes the helper.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.v3d.android.library.logger.EQLog;

import java.util.Date;

public class AlertingCubeStore {
    public final DatabaseHelper2 dbHelper;
    /**
     * Stays null when opening fails in the constructor; queryOutDuration then skips the query and
     * returns a default result.
     */
    public SQLiteDatabase myDataBase;
    public final String tableName;

    public class DatabaseHelper2 extends SQLiteOpenHelper {
        public DatabaseHelper2(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
            super(context, name, cursorFactory, version);
        }

        @Override // android.database.sqlite.SQLiteOpenHelper
        public void onCreate(SQLiteDatabase database) {
            EQLog.v("AlertVoice", "AlertingCubeDatabase.db needs to be created");
        }

        @Override // android.database.sqlite.SQLiteOpenHelper
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            EQLog.v("AlertVoice", "AlertingCubeDatabase.db needs to be upgraded");
        }
    }

    public AlertingCubeStore(Context context, String tableName) {
        this.dbHelper = new DatabaseHelper2(context, "AlertingCubeDatabase.db", null, 15);
        try {
            this.myDataBase = this.dbHelper.getReadableDatabase();
        } catch (Exception e) {
            EQLog.w("AlertVoice", e.getMessage());
        }
        this.tableName = tableName;
    }

    public OutgoingCallDuration queryOutDuration(Date date) {
        OutgoingCallDuration outgoingCallDuration = new OutgoingCallDuration();
        SQLiteDatabase database = this.myDataBase;
        if (database != null) {
            // DATE is compared with epoch milliseconds from date.getTime(), and the table name is
            // placed into the SQL text as given.
            Cursor cursor = database.rawQuery("SELECT OUT_DURATION FROM " + this.tableName + " WHERE DATE >= " + date.getTime(), null);
            // Only the first matching row is read; with no match the result keeps its default
            // duration.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                outgoingCallDuration.outgoingCallDuration = cursor.getLong(cursor.getColumnIndex("OUT_DURATION"));
            }
            cursor.close();
        }
        return outgoingCallDuration;
    }

    @Override
    public void finalize() throws Throwable {
        this.dbHelper.close();
        super.finalize();
    }
}
