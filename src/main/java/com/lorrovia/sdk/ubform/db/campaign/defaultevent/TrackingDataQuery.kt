/*
 * Returns a cursor over defaulteventtracking rows that match the given id, which is bound as a
 * selection argument, so the key needs no quoting.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

internal class TrackingDataQuery(private val key: String) : (SQLiteDatabase) -> Cursor {

    override fun invoke(db: SQLiteDatabase): Cursor = db.rawQuery(
        /* sql = */ "SELECT * FROM defaulteventtracking WHERE id = ?",
        /* selectionArgs = */ arrayOf(key)
    )
}
