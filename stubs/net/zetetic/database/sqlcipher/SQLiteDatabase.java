// Replacement for SQLCipher's net.zetetic.database.sqlcipher.SQLiteDatabase (net.zetetic:sqlcipher-android):
// its native library does not load on a JVM. This one hands each call on to Android's own SQLite
// (android.database.sqlite, which Robolectric runs). A password is accepted and not used: nothing is
// encrypted. sqlcipher_export, the one SQLCipher function that the SDK calls, copies the database into the
// attached one.
package net.zetetic.database.sqlcipher;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SQLiteDatabase {

    public static final int OPEN_READWRITE = android.database.sqlite.SQLiteDatabase.OPEN_READWRITE;
    public static final int CONFLICT_REPLACE = android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE;

    /**
     * Accepted where SQLCipher takes one, and not used: cursors are Android's own.
     */
    public interface CursorFactory {
    }

    /**
     * Only the one-argument form is recognised, unlike SQLCipher, whose sqlcipher_export also
     * takes a source schema. A two-argument call goes on to SQLite and fails there as an unknown
     * function.
     */
    private static final Pattern EXPORT = Pattern.compile(
            "\\s*SELECT\\s+sqlcipher_export\\s*\\(\\s*'([^']+)'\\s*\\)\\s*;?\\s*", Pattern.CASE_INSENSITIVE);

    private final android.database.sqlite.SQLiteDatabase database;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * The Android database that this one hands on to, for code that reaches SQLite through Android's own
     * classes (ORMLite's Android connection source).
     */
    public android.database.sqlite.SQLiteDatabase getDatabase() {
        return database;
    }

    public static SQLiteDatabase openDatabase(String path, String password, CursorFactory factory, int flags, SQLiteDatabaseHook hook) {
        android.database.sqlite.SQLiteDatabase database = android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags);
        if (hook != null) {
            SQLiteConnection connection = new SQLiteConnection(database);
            hook.preKey(connection);
            hook.postKey(connection);
        }
        return new SQLiteDatabase(database);
    }

    public String getPath() {
        return database.getPath();
    }

    public int getVersion() {
        return database.getVersion();
    }

    public void setVersion(int version) {
        database.setVersion(version);
    }

    public boolean isOpen() {
        return database.isOpen();
    }

    public boolean isReadOnly() {
        return database.isReadOnly();
    }

    public void close() {
        database.close();
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    /**
     * Runs any statement, a query too (its rows are dropped).
     */
    public void rawExecSQL(String sql, Object... bindArgs) {
        Matcher export = EXPORT.matcher(sql);
        if (export.matches()) {
            exportTo(export.group(1));
        } else if (DatabaseUtils.getSqlStatementType(sql) == DatabaseUtils.STATEMENT_SELECT) {
            String[] args = new String[bindArgs.length];
            for (int i = 0; i < args.length; i++) {
                args[i] = bindArgs[i] == null ? null : bindArgs[i].toString();
            }
            try (Cursor cursor = database.rawQuery(sql, args)) {
                cursor.moveToFirst();
            }
        } else {
            database.execSQL(sql, bindArgs);
        }
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy) {
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy, String limit) {
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return database.insert(table, nullColumnHack, values);
    }

    public long insertWithOnConflict(String table, String nullColumnHack, ContentValues values, int conflictAlgorithm) {
        return database.insertWithOnConflict(table, nullColumnHack, values, conflictAlgorithm);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return database.update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return database.delete(table, whereClause, whereArgs);
    }

    public SQLiteStatement compileStatement(String sql) {
        return new SQLiteStatement(database.compileStatement(sql));
    }

    /**
     * sqlcipher_export(schema): the main database is copied whole, user version included, into the empty
     * file attached as schema, which stays attached.
     */
    private void exportTo(String schema) {
        String file = null;
        try (Cursor databases = database.rawQuery("PRAGMA database_list", null)) {
            while (databases.moveToNext()) {
                if (schema.equals(databases.getString(1))) {
                    file = databases.getString(2);
                }
            }
        }
        if (file == null || file.isEmpty()) {
            throw new SQLiteException("no attached database file named " + schema);
        }
        String quotedSchema = "\"" + schema.replace("\"", "\"\"") + "\"";
        database.execSQL("DETACH DATABASE " + quotedSchema);
        database.execSQL("VACUUM main INTO ?", new Object[]{file});
        database.execSQL("ATTACH DATABASE ? AS " + quotedSchema, new Object[]{file});
    }
}
