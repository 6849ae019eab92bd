/*
 * Adapts a cursor stream into a stream of ID lists by collecting the source through an
 * EventsInQueueFlowCollector that wraps the downstream collector.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EventsInQueueFlow(private val source: Flow<Cursor>) : Flow<ArrayList<String>> {

    override suspend fun collect(collector: FlowCollector<ArrayList<String>>) {
        source.collect(EventsInQueueFlowCollector(collector))
    }
}
