/*
 * Moves existing unencrypted databases in the app's database directory into SQLCipher files keyed
 * by one built-in password, and serves as the base open helper that opens databases with that
 * password. The two encrypt entry points load the native library first, because every open below
 * needs it. encryptDatabaseFile opens the source, exports it with sqlcipher_export into a temp
 * file and checks that the copy opens with the key. It then renames the copy over the source and
 * checks the final file again. A file that cannot be opened, or whose encrypted result fails a
 * check, is deleted.
 */
package com.v3d.equalcore;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;
import com.v3d.android.library.logger.EQLog;
import com.v3d.android.library.orm.sqlcipher.android.apptools.OrmLiteSqliteOpenHelper;

import java.io.File;
import java.io.IOException;

import kotlin.text.Charsets;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

public abstract class EncryptedDbHelper extends SQLiteOpenHelper {

    public EncryptedDbHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        // Same as the full constructor, with the key supplied by getPassword so helpers built this
        // way open the files encryptDatabaseFile produced.
        this(context, databaseName, getPassword(), factory, databaseVersion);
    }

    public EncryptedDbHelper(Context context, String databaseName, String password, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, password, factory, databaseVersion, 0, null, OrmLiteSqliteOpenHelper.getHook(password, VersionProvider.getVersion(context)), false);
    }

    public static String getPassword() {
        // The key is the TestModeDetector byte array read as UTF-8. encryptDatabaseFile uses it
        // for the export and for both checks, so the key that encrypts a file is the key that
        // later opens it.
        return new String(TestModeDetector.encodedBytes, Charsets.UTF_8);
    }

    public static void encryptAllDatabases(Context context){
        // Each file is handled on its own and its boolean result is ignored, so one failure does
        // not stop the rest of the list.
        ReLinker.loadLibrary(context, "sqlcipher");

        encryptDatabaseFile(context, "SDKCubeDatabase.db");
        encryptDatabaseFile(context, "messages.db");
        encryptDatabaseFile(context, "kpis.db");
        encryptDatabaseFile(context, "technicals.db");
        encryptDatabaseFile(context, "duplicate_isho.db");
        encryptDatabaseFile(context, "task_manager.db");
    }

    public static void encryptCubeDatabase(Context context){
        ReLinker.loadLibrary(context, "sqlcipher");

        encryptDatabaseFile(context, "CubeDatabase.db");
    }

    public static void exportEncrypted(SQLiteDatabase database, File dst, String passphrase) {
        try {
            SQLiteDatabase encryptedDatabase = null;
            try {
                EQLog.i("V3D-EQ-DB", "Encrypt database: " + database.getPath() + " to " + dst.getAbsolutePath());
                // sqlcipher_export copies schema and data, and the version is set on the new file
                // afterwards. This way an open helper sees the same version and does not run an
                // upgrade.
                int initialVersion = database.getVersion();
                // The destination is attached under the alias "encrypted" with the passphrase as
                // its key, exported into, then detached before it is reopened directly below.
                database.rawExecSQL("ATTACH DATABASE '" + dst.getAbsolutePath() + "' AS encrypted KEY '" + passphrase + "';");
                database.rawExecSQL("SELECT sqlcipher_export('encrypted');");
                database.rawExecSQL("DETACH DATABASE encrypted;");
                encryptedDatabase = SQLiteDatabase.openDatabase(dst.getAbsolutePath(), passphrase, null, SQLiteDatabase.OPEN_READWRITE, null);
                encryptedDatabase.setVersion(initialVersion);
            } finally {
                if (encryptedDatabase != null) {
                    encryptedDatabase.close();
                }
            }
        } catch (Exception e){
            throw e;
        }
    }

    public static boolean encryptDatabaseFile(Context context, String databaseName) {
        EQLog.d("V3D-EQ-DB", "Encrypting " + databaseName);

        boolean success;
        File databaseFile = context.getDatabasePath(databaseName);
        // A missing file is left untouched and reported as false.
        if (!databaseFile.exists()) {
            EQLog.d("V3D-EQ-DB", databaseFile + " doesn't exist");
            //nothing to do
            success = false;
        } else {
            // A file that opens with the empty password is exported. One that opens only with the
            // helper password is left as it is and counts as success. One that opens with neither
            // is deleted.
            SQLiteDatabase db = tryOpenDatabase(databaseFile, "");
            if (db == null) {
                //check if we can access DB with password
                db = tryOpenDatabase(databaseFile, getPassword());
                if (db == null) {
                    //the DB can be opened neither without nor with the password
                    EQLog.d("V3D-EQ-DB", "Failed to open db with and without password, delete the temp database and the source database (should be corrupt)");
                    databaseFile.delete();
                    success = false;
                }else{
                    //the DB is already encrypted
                    EQLog.d("V3D-EQ-DB", "Database seems to be already encrypted, delete tmp database");
                    db.close();
                    success = true;
                }
            } else {
                //encrypt the database with the password
                File tmpDbFile;
                try {
                    // If no temp file can be created, the source path itself becomes the export
                    // target.
                    tmpDbFile = createTempFile(context);
                } catch (IOException e) {
                    //could not get a tmp file, let's encrypt source
                    tmpDbFile = databaseFile;
                    EQLog.d("V3D-EQ-DB", "Set the tmpDb to source for the next check");
                }
                try {
                    // Export errors are only logged; the open check on the target below decides
                    // the outcome.
                    exportEncrypted(db, tmpDbFile, getPassword());
                } catch (Exception e) {
                    EQLog.e("V3D-EQ-DB", "Failed to encrypt the database (" + e + ")");
                }
                // The source handle is closed before the target is checked and renamed over it.
                db.close();
                //check encryption
                SQLiteDatabase encryptedDb = tryOpenDatabase(tmpDbFile, getPassword());
                if (encryptedDb == null) {
                    //the encrypted copy cannot be opened
                    EQLog.d("V3D-EQ-DB", "Failed to encrypt the database, delete the source and temp");
                    tmpDbFile.delete();
                    databaseFile.delete();
                    success = false;
                } else {
                    encryptedDb.close();
                    //encryption works, keep the database
                    //restore file
                    try {
                        // A failed rename or delete is only logged, because the final open check
                        // on databaseFile catches the result.
                        restoreFile(tmpDbFile, databaseFile);
                    } catch (IOException e) {
                        EQLog.e("V3D-EQ-DB", "Failed to restore DB (" + e + ")");
                    }
                    //check encryption
                    SQLiteDatabase finalDb = tryOpenDatabase(databaseFile, getPassword());
                    if (finalDb == null) {
                        EQLog.d("V3D-EQ-DB", "Final db is not valid, delete it");
                        databaseFile.delete();
                        success = false;
                    } else {
                        //success, all is good, clean up
                        tmpDbFile.delete();
                        finalDb.close();
                        success = true;
                        EQLog.d("V3D-EQ-DB", databaseName + " encrypted");
                    }
                }
            }
        }

        return success;
    }

    /**
     * Tries the cache directory first and the files directory second; if both fail, the second
     * IOException reaches the caller.
     */
    public static File createTempFile(Context context) throws IOException {
        File tmpDbFile;
        try {
            tmpDbFile = File.createTempFile("equalone-db", ".tmp", context.getCacheDir());
        } catch (IOException e) {
            tmpDbFile = File.createTempFile("equalone-db", ".tmp", context.getFilesDir());
        }
        return tmpDbFile;
    }

    /**
     * The existing destination is deleted before the rename. File.renameTo signals failure by
     * returning false, which is turned into an IOException here.
     */
    public static void restoreFile(File src, File dst) throws IOException {
        if (dst.exists()) {
            if (!dst.delete()) {
                throw new IOException("Failed to delete current DB");
            }
        }
        if (!src.renameTo(dst)) {
            throw new IOException("Failed to rename crypted DB");
        }
    }

    /**
     * Any exception becomes null, so callers pick their branch by testing for null; the file is
     * opened read-write.
     */
    public static SQLiteDatabase tryOpenDatabase(File databaseFile, String password) {
        try {
            return SQLiteDatabase.openDatabase(databaseFile.getAbsolutePath(), password, null, SQLiteDatabase.OPEN_READWRITE, null);
        } catch (Exception e) {
            return null;
        }
    }
}
