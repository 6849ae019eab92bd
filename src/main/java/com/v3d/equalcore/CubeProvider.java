package com.v3d.equalcore;

import android.content.Context;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.cube.exception.NotInitializedException;

import java.util.ArrayList;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

/**
 * An encrypted database holding cube tables. Listeners get onDatabaseOpen with the handle, where
 * the cubes are added, then onDatabaseReady once every listener has seen the open database.
 */
public abstract class CubeProvider {

    public interface DatabaseCallback {
        void onDatabaseOpen(SQLiteDatabase database);

        void onDatabaseReady();
    }

    public final String databaseName;
    public final int databaseVersion;
    public final List<DatabaseCallback> listeners = new ArrayList<DatabaseCallback>();
    public final List<CubeTable> cubes = new ArrayList<CubeTable>();
    /**
     * Null until init() has opened the database. getCube() throws while it is null.
     */
    public SQLiteDatabase database;

    public CubeProvider(String databaseName, int databaseVersion, Context context) {
        this.databaseName = databaseName;
        this.databaseVersion = databaseVersion;
    }

    public void init(Context context) {
        // The application context is used when there is one; otherwise the context given.
        EncryptedDbHelper helper = new EncryptedDbHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context, databaseName, null, databaseVersion) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Only logs. Tables are made by upgradeCubes(), not here.
                EQLog.v("V3D-EQ-CUBE", databaseName + " needs to be created");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Only logs. Missing columns are added by upgradeCubes().
                EQLog.v("V3D-EQ-CUBE", databaseName + " needs to be upgraded");
            }
        };
        List<DatabaseCallback> current;
        // Opening and taking the snapshot share the lock with addListener(). A listener added
        // meanwhile is either in the snapshot or sees the open database there, so it is told
        // exactly once.
        synchronized (this) {
            database = helper.getWritableDatabase();
            current = new ArrayList<DatabaseCallback>(listeners);
        }
        // Callbacks run outside the lock, on the snapshot, so a listener may add or remove
        // listeners without changing this loop.
        for (DatabaseCallback listener : current) {
            listener.onDatabaseOpen(database);
        }
        // Ready is sent only after every listener in the snapshot has had onDatabaseOpen.
        for (DatabaseCallback listener : current) {
            listener.onDatabaseReady();
        }
    }

    /**
     * A listener added once the database is open is told at once.
     */
    public void addListener(DatabaseCallback listener) {
        SQLiteDatabase opened;
        synchronized (this) {
            listeners.add(listener);
            opened = database;
        }
        // A late listener gets both calls in a row, on the calling thread.
        if (opened != null) {
            listener.onDatabaseOpen(opened);
            listener.onDatabaseReady();
        }
    }

    public synchronized void removeListener(DatabaseCallback listener) {
        listeners.remove(listener);
    }

    public synchronized void addCube(CubeTable cube) {
        cubes.add(cube);
    }

    /**
     * @return the first cube of the given type
     * @throws NotInitializedException when the database is not open or holds no such cube
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T getCube(Class<T> type) {
        if (database == null) {
            throw new NotInitializedException(databaseName + " is not open");
        }
        for (CubeTable cube : cubes) {
            // First match in registration order. A subclass instance also matches a superclass
            // type.
            if (type.isInstance(cube)) {
                return (T) cube;
            }
        }
        throw new NotInitializedException("No cube " + type.getSimpleName() + " in " + databaseName);
    }

    /**
     * Creates each registered cube's table, or adds the columns it lacks.
     */
    public synchronized void upgradeCubes() {
        for (CubeTable cube : cubes) {
            cube.ensureTable();
        }
    }

    /**
     * Waits until every cube has written the updates queued so far.
     */
    public void flush() {
        // Snapshot taken under the lock, so the blocking waits below do not hold it.
        List<CubeTable> current;
        synchronized (this) {
            current = new ArrayList<CubeTable>(cubes);
        }
        for (CubeTable cube : current) {
            try {
                // An empty task queued after the writes already submitted to this cube. get()
                // blocks until it has run.
                cube.executor.submit(new Runnable() {
                    @Override
                    public void run() {
                    }
                }).get();
            } catch (Exception e) {
                // A failing cube, or an interrupted wait, is logged and the flush goes on with the
                // next cube.
                EQLog.w("V3D-EQ-CUBE", "Flush of " + cube.getTableName() + " failed: " + e);
            }
        }
    }

    /**
     * Empties every registered cube.
     */
    public synchronized void closeCubes() {
        for (CubeTable cube : cubes) {
            cube.clearAll();
        }
    }
}
