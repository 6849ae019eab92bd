/*
 * Lets callers run raw queries with an optional cancellation hook through a chosen implementation,
 * where hooks come from createCancellationHook.
 */
package com.v3d.android.library.orm.sqlcipher.android.compat;

import android.database.Cursor;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public interface ApiCompatibility {

    Cursor rawQuery(SQLiteDatabase db, String sql, String[] selectionArgs,
                    CancellationHook cancellationHook);

    CancellationHook createCancellationHook();

    interface CancellationHook {
        void cancel();
    }
}
