/*
 * Returns a cursor over every row of defaulteventqueue, unfiltered and unordered, with no
 * selection arguments.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

internal object EventQueueQuery : (SQLiteDatabase) -> Cursor {
    override fun invoke(db: SQLiteDatabase): Cursor = db.rawQuery(
        /* sql = */ "SELECT * FROM defaulteventqueue",
        /* selectionArgs = */ null
    )
}
