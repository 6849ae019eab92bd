package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a [Flow] to hold the correct [String] representation of the
 * tracking data value, a null [String] when doesn't exist
 */
internal class TrackingDataCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<Cursor> {

    /**
     * Every cursor is closed by use, and an empty one emits null instead of reading a row.
     */
    override suspend fun emit(value: Cursor) {
        val string = value.use {
            if (value.count != 0) {
                // Only the first row is read; the cursor starts before it, so this step is
                // required.
                it.moveToNext()
                it.getString(it.getColumnIndex("trackingData"))
            } else {
                null
            }
        }
        collector.emit(string)
    }
}
