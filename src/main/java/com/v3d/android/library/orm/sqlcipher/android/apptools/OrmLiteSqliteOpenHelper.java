package com.v3d.android.library.orm.sqlcipher.android.apptools;

import android.content.Context;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfigLoader;

import net.zetetic.database.sqlcipher.SQLiteConnection;
import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * ORMLite open helper over an encrypted database: the SQLCipher open helper creates, upgrades and
 * opens the file, and ORMLite reaches it through a connection source on the SQLite database that
 * the open helper holds. Subclasses create and upgrade their tables with that connection source.
 */
public abstract class OrmLiteSqliteOpenHelper extends SQLiteOpenHelper {

    /**
     * Keyed by object identity, so each SQLite database object gets its own connection source. A
     * database opened again later is a new object and gets a new source.
     */
    private final Map<Object, AndroidConnectionSource> connectionSources = new IdentityHashMap<>();

    /** The database being created or upgraded: the tables are made through its connection source. */
    private SQLiteDatabase opening;

    /**
     * @param configFileId raw resource holding the ORMLite table configurations, or 0 for none
     * @param cipherVersion SQLCipher compatibility version of the database file
     */
    public OrmLiteSqliteOpenHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory,
                                   int databaseVersion, int configFileId, String password, int cipherVersion) {
        // getHook is static and uses only its arguments, because it is called inside the super
        // call, before this instance's fields are set.
        super(context, databaseName, password, factory, databaseVersion, 0, null, getHook(password, cipherVersion), false);
        // The configurations go into DaoManager's process-wide cache, so they also serve DAOs of
        // other helpers. If loading fails, the constructor throws.
        if (configFileId != 0) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getResources().openRawResource(configFileId)), 4096)) {
                DaoManager.addCachedDatabaseConfigs(DatabaseTableConfigLoader.loadDatabaseConfigFromReader(reader));
            } catch (SQLException | IOException e) {
                throw new IllegalStateException("Could not load the table configurations of " + databaseName, e);
            }
        }
    }

    /**
     * Keyed by the SQLCipher version the file was written with, so that an older file is read in
     * its own format.
     */
    public static SQLiteDatabaseHook getHook(final String password, final int cipherVersion) {
        return new SQLiteDatabaseHook() {
            @Override
            public void preKey(SQLiteConnection connection) {
            }

            @Override
            public void postKey(SQLiteConnection connection) {
                // Runs after the key is set and before the file is read. A value of 0 or less
                // leaves the library's own default format.
                if (cipherVersion > 0) {
                    connection.execute("PRAGMA cipher_compatibility = " + cipherVersion, null, null);
                }
            }
        };
    }

    public abstract void onCreate(SQLiteDatabase database, ConnectionSource connectionSource);

    public abstract void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion);

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // While the database is being created or upgraded, getConnectionSource and getDao use it
        // from here. Calling getWritableDatabase instead would re-enter the open in progress.
        opening = database;
        try {
            onCreate(database, connectionSource(database));
        } finally {
            opening = null;
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        opening = database;
        try {
            onUpgrade(database, connectionSource(database), oldVersion, newVersion);
        } finally {
            opening = null;
        }
    }

    /**
     * The connection source on the writable database, opening (and creating or upgrading) it first.
     */
    public ConnectionSource getConnectionSource() {
        return connectionSource(opening != null ? opening : getWritableDatabase());
    }

    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
        // DaoManager caches DAOs per connection source and class, so repeated calls return the
        // same DAO while the source lives.
        return DaoManager.createDao(getConnectionSource(), clazz);
    }

    @Override
    public synchronized void close() {
        super.close();
        // The sources are closed and dropped after the database, so a later open builds new ones.
        for (AndroidConnectionSource source : connectionSources.values()) {
            source.close();
        }
        connectionSources.clear();
    }

    /**
     * Synchronized with close, so no source is added to the map while it is being cleared.
     */
    private synchronized ConnectionSource connectionSource(SQLiteDatabase database) {
        android.database.sqlite.SQLiteDatabase sqlite = sqliteDatabase(database);
        AndroidConnectionSource source = connectionSources.get(sqlite);
        if (source == null) {
            source = new AndroidConnectionSource(sqlite);
            connectionSources.put(sqlite, source);
        }
        return source;
    }

    /**
     * The SQLite database the SQLCipher database stands on; the replacement library keeps it
     * behind a package-private accessor.
     */
    private static android.database.sqlite.SQLiteDatabase sqliteDatabase(SQLiteDatabase database) {
        try {
            // Looked up by name on a non-public method. If the library renames it or code
            // shrinking removes it, every connection source request throws IllegalStateException.
            Method accessor = SQLiteDatabase.class.getDeclaredMethod("getDatabase");
            accessor.setAccessible(true);
            return (android.database.sqlite.SQLiteDatabase) accessor.invoke(database);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No SQLite database behind " + database, e);
        }
    }
}
