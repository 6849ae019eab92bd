/*
 * Returns a cursor over the defaulteventtracking row whose id is the fixed key lastEventFetchTime;
 * the cursor is empty when no such row is stored.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

internal object LastFetchTimeQuery : (SQLiteDatabase) -> Cursor {

    override fun invoke(db: SQLiteDatabase): Cursor = db.rawQuery(
        /* sql = */ "SELECT * FROM defaulteventtracking WHERE id = 'lastEventFetchTime'",
        /* selectionArgs = */ null
    )
}
