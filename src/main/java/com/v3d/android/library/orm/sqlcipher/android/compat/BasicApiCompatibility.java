/*
 * Base implementation that ignores the cancellation hook and sends every raw query straight to the
 * SQLCipher database; its hook factory returns null.
 */
package com.v3d.android.library.orm.sqlcipher.android.compat;

import android.database.Cursor;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public class BasicApiCompatibility implements ApiCompatibility {

    @Override
    public Cursor rawQuery(SQLiteDatabase db, String sql, String[] selectionArgs,
                           CancellationHook cancellationHook) {
        return db.rawQuery(sql, selectionArgs);
    }

    @Override
    public CancellationHook createCancellationHook() {
        return null;
    }
}
