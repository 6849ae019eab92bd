// Replacement for SQLCipher's SQLiteConnection (net.zetetic:sqlcipher-android, whose native library does not
// load on a JVM): the connection that a SQLiteDatabaseHook is given, handing on to Android's SQLite.
package net.zetetic.database.sqlcipher;

import android.os.CancellationSignal;

public final class SQLiteConnection {

    private final android.database.sqlite.SQLiteDatabase database;

    SQLiteConnection(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * A PRAGMA that only SQLCipher knows does nothing here.
     */
    public void execute(String sql, Object[] bindArgs, CancellationSignal cancellationSignal) {
        // The cancellation signal is ignored here, unlike SQLCipher's connection, which hands it
        // on so that a cancel can stop the statement.
        new SQLiteDatabase(database).rawExecSQL(sql, bindArgs == null ? new Object[0] : bindArgs);
    }
}
