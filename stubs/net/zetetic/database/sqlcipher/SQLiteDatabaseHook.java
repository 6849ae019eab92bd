// Replacement for SQLCipher's SQLiteDatabaseHook (net.zetetic:sqlcipher-android, whose native library does not
// load on a JVM): runs on the connection when a database opens, before and after keying. With no
// encryption there is no key: both run, one after the other.
package net.zetetic.database.sqlcipher;

public interface SQLiteDatabaseHook {

    void preKey(SQLiteConnection connection);

    void postKey(SQLiteConnection connection);
}
