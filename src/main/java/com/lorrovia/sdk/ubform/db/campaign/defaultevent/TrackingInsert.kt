/*
 * Writes a single tracking row into DefaultEventTrackingTable when invoked with a database.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.sqlite.SQLiteDatabase

internal class TrackingInsert(
    private val id: String,
    private val trackingData: Any?,
    private val erasable: Boolean
) : (SQLiteDatabase) -> Int {

    /**
     * An existing row with the same id is replaced. A null trackingData is bound as the text
     * "null". The method returns 1 whatever number of rows was changed.
     */
    override fun invoke(database: SQLiteDatabase): Int {
        val statement = "INSERT OR REPLACE INTO" +
            " ${DefaultEventTrackingTable.TABLE_NAME}" +
            " (${DefaultEventTrackingTable.COLUMN_ID}," +
            " ${DefaultEventTrackingTable.COLUMN_DATA}," +
            " ${DefaultEventTrackingTable.COLUMN_ERASABLE})" +
            " VALUES (?, ?, ?)"

        database.execSQL(statement, arrayOf(id, trackingData.toString(), erasable.toString()))
        return 1
    }
}
