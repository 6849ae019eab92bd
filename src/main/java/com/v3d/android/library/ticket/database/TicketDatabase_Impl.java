/*
 * Room database for the ticket tables: it builds the SQLite open helper around the schema
 * delegate, registers four tables with the invalidation tracker, lazily creates one shared
 * TicketDao_Impl and lists the version migrations. clearAllTables empties every table in one
 * transaction, then compacts the file. The schema delegate calls initInvalidationTracker once the
 * database is open.
 */
package com.v3d.android.library.ticket.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TicketDatabase_Impl extends TicketDatabase {
  /**
   * Written once under the instance lock and read without it; volatile makes the fully built DAO
   * visible to other threads.
   */
  public volatile TicketDao_Impl _ticketDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Factory _openHelperFactory = configuration.sqliteOpenHelperFactory;

    // RoomOpenHelper drives the schema delegate and compares these two fixed strings with the
    // identity recorded in the opened database.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration,
            new TicketDatabaseSchemaDelegate(TicketDatabase_Impl.this), "156f1523e6400b3c7eedce6d07b9ecca","d37272ba51eb93c4b595df52a5725486");

    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();

    final SupportSQLiteOpenHelper _helper = _openHelperFactory.create(_sqliteConfig);

    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    @SuppressWarnings("unchecked") final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    @SuppressWarnings("unchecked") final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);

    // No shadow tables or views exist, so both maps stay empty and only the four named tables are
    // observed.
    return new InvalidationTracker(TicketDatabase_Impl.this, _shadowTablesMap, _viewTables, "tickets","answers","messages","attachments");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
        super.beginTransaction();
        // Defers foreign-key checks to commit, so tickets can go before the rows that reference
        // them.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
        _db.execSQL("DELETE FROM `tickets`");
        _db.execSQL("DELETE FROM `answers`");
        _db.execSQL("DELETE FROM `messages`");
        _db.execSQL("DELETE FROM `attachments`");
        super.setTransactionSuccessful();
    } finally {
        super.endTransaction();
        // Runs even when a delete failed; VACUUM only runs once no transaction is open, since
        // SQLite refuses it inside one, for example when called from an outer transaction.
        _db.query("PRAGMA wal_checkpoint(FULL)").close();
        if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
        }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TicketDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public TicketDao getTicketDao() {
      // Double-checked locking: the unlocked read serves the common case, and the second check
      // under the lock stops two threads from each creating a DAO.
      if (_ticketDao != null) {
          return _ticketDao;
      } else {
          synchronized (this) {
              if (_ticketDao == null) {
                  _ticketDao = new TicketDao_Impl(this);
                  return _ticketDao;
              } else {
                  return _ticketDao;
              }
          }
      }
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // Both hand-written migrations are returned as auto-migrations, 1 to 2 then 2 to 3.
    _autoMigrations.add(new Migration1To2());
    _autoMigrations.add(new Migration2To3());
    return _autoMigrations;
  }

  /**
   * Lets the schema delegate start the invalidation tracker once the database is open.
   */
  void initInvalidationTracker(SupportSQLiteDatabase db) {
    internalInitInvalidationTracker(db);
  }
}
