// Replacement for SQLCipher's SQLiteQueryBuilder (net.zetetic:sqlcipher-android, whose native library does not
// load on a JVM): hands on to Android's query builder.
package net.zetetic.database.sqlcipher;

import android.database.Cursor;

public class SQLiteQueryBuilder {

    private final android.database.sqlite.SQLiteQueryBuilder builder = new android.database.sqlite.SQLiteQueryBuilder();

    public void setTables(String tables) {
        builder.setTables(tables);
    }

    public Cursor query(SQLiteDatabase db, String[] projectionIn, String selection, String[] selectionArgs,
                        String groupBy, String having, String sortOrder, String limit) {
        return builder.query(db.getDatabase(), projectionIn, selection, selectionArgs, groupBy, having, sortOrder, limit);
    }
}
