package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts a cursor flow into fetch times by handing each cursor to LastFetchTimeFlowCollector.
 */
internal class LastFetchTimeFlow(private val flow: Flow<Cursor>) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect(LastFetchTimeFlowCollector(collector))
    }
}
