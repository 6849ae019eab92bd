/*
 * Turns a cursor stream into a stream of Long values by wrapping the downstream collector in an
 * AppLaunchTimeFlowCollector on each collection.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AppLaunchTimeFlow(private val source: Flow<Cursor>) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        source.collect(AppLaunchTimeFlowCollector(collector))
    }
}
