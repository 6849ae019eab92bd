/*
 * Collects each cursor's id column values, in row order, into a list that is emitted downstream.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import kotlin.io.use
import kotlinx.coroutines.flow.FlowCollector

class EventsInQueueFlowCollector(private val collector: FlowCollector<ArrayList<String>>) : FlowCollector<Cursor> {

    override suspend fun emit(value: Cursor) {
        val eventIDs = arrayListOf<String>()
        // The cursor is closed before emitting, and an empty cursor still produces an emission of
        // an empty list.
        value.use {
            if (value.count != 0) {
                while (value.moveToNext()) {
                    eventIDs.add(value.getString(value.getColumnIndex("id")))
                }
            }
        }
        collector.emit(eventIDs)
    }
}
