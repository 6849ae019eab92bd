/*
 * Forwards each emitted cursor's first-row trackingData as a Long after closing the cursor, or 0
 * for an empty cursor.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import kotlin.io.use
import kotlinx.coroutines.flow.FlowCollector

internal class LastFetchTimeFlowCollector(private val collector: FlowCollector<Long>) : FlowCollector<Cursor> {

    override suspend fun emit(value: Cursor) {
        val lastFetchTime = value.use {
            if (value.count != 0) {
                // moveToNext positions on the first row, since a fresh cursor starts before it.
                value.moveToNext()
                value.getLong(value.getColumnIndex("trackingData"))
            } else {
                0L
            }
        }
        collector.emit(lastFetchTime)
    }
}
