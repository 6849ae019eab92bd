/*
 * Manages a SQLCipher database of messages through the EncryptedDbHelper callbacks. It creates a
 * single message table, enables foreign key constraints each time the database is opened writable,
 * and drops and recreates the table on any version change.
 */
package com.v3d.equalcore;

import android.content.Context;

import com.v3d.android.library.logger.EQLog;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

/** This class helps open, create, and upgrade the database file. */
public class MessageDatabaseHelper extends EncryptedDbHelper {

  public MessageDatabaseHelper(
      Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
    super(context, name, factory, version);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    EQLog.i("V3D-EQ-DB", "onCreate");
    db.execSQL(
        "create table message (_id integer primary key autoincrement, message_identifier long,"
            + "message_title string, message_content string,message_read_status integer,read_kpi_sent "
            + "integer,reception_kpi_sent integer,message_expiration_date string,message_reception_date string);");
  }

  @Override
  public void onOpen(SQLiteDatabase db) {
    EQLog.i("V3D-EQ-DB", "onOpen");
    super.onOpen(db);
    if (!db.isReadOnly()) {
      //   Enable foreign key constraints
      db.execSQL("PRAGMA foreign_keys=ON;");
    }
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    EQLog.i("V3D-EQ-DB", "onUpgrade");
    // Every upgrade drops the table, which discards all stored messages before the empty table is
    // recreated.
    db.execSQL("DROP TABLE IF EXISTS message");
    onCreate(db);
  }
}
