/*
 * Wraps a cursor flow so that collectors receive each cursor as the trackingData string of its
 * first row, or null when the cursor is empty.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TrackingDataFlow(private val flow: Flow<Cursor>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(TrackingDataCollector(collector))
    }
}
