/*
 * Runs raw queries on the SQLCipher database but throws a RuntimeException when given a non-null
 * cancellation hook; its own factory returns null, so hooks it creates pass the check.
 */
package com.v3d.android.library.orm.sqlcipher.android.compat;

import android.database.Cursor;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public class JellyBeanApiCompatibility extends BasicApiCompatibility {

    @Override
    public Cursor rawQuery(SQLiteDatabase db, String sql, String[] selectionArgs,
                           CancellationHook cancellationHook) {
        if (cancellationHook != null) {
            throw new RuntimeException("Not supported by SQLCipher");
        }
        return db.rawQuery(sql, selectionArgs);
    }

    @Override
    public CancellationHook createCancellationHook() {
        return null;
    }
}
