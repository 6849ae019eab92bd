/*
 * Shares one writable database handle across callers through a process-wide singleton with
 * reference counting. initializeInstance must run first, since getInstance throws until it does.
 * Each openDatabase must be matched by one closeDatabase: two opens then one close keep the handle
 * open, and the second close actually closes it.
 */
package com.orange.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseManager {

    public AtomicInteger openCounter = new AtomicInteger();
    public static DatabaseManager instance;
    public static SQLiteOpenHelper sqLiteOpenHelper;
    public SQLiteDatabase database;

    public static synchronized void initializeInstance(SQLiteOpenHelper helper) {
        // Later calls with another helper are ignored; the first helper stays.
        if (instance == null) {
            instance = new DatabaseManager();
            sqLiteOpenHelper = helper;
        }
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(DatabaseManager.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }
        return instance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        if(openCounter.incrementAndGet() == 1) {
            // Opening new database
            database = sqLiteOpenHelper.getWritableDatabase();
        }
        return database;
    }

    public synchronized void closeDatabase() {
        if(openCounter.decrementAndGet() == 0) {
            // Closing database
            database.close();
        }
    }
}
