/*
 * Deletes defaulteventtracking rows whose erasable column holds the text 'true'; rows with any
 * other value are kept.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.sqlite.SQLiteDatabase

internal object EraseTrackingAction : (SQLiteDatabase) -> Unit {

    override fun invoke(db: SQLiteDatabase) = execute(db)

    private fun execute(db: SQLiteDatabase) {
        db.execSQL("DELETE FROM defaulteventtracking WHERE erasable = 'true'")
    }
}
