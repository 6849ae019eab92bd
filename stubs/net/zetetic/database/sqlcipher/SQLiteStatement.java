// Replacement for SQLCipher's SQLiteStatement (net.zetetic:sqlcipher-android, whose native library does not
// load on a JVM): hands on to Android's compiled statement.
package net.zetetic.database.sqlcipher;

public final class SQLiteStatement {

    private final android.database.sqlite.SQLiteStatement statement;

    SQLiteStatement(android.database.sqlite.SQLiteStatement statement) {
        this.statement = statement;
    }

    /**
     * The new row id, or -1 when nothing was inserted.
     */
    public long executeInsert() {
        return statement.executeInsert();
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public void close() {
        statement.close();
    }
}
