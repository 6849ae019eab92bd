/*
 * A suspend error handler that takes a flow collector and a throwable, drops the error and emits
 * one empty list of default events instead.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.DefaultEventModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fallback function for [Flow] exception handling, returns an empty [ArrayList]
 */
internal object EmptyArrayListFallback :
    suspend (FlowCollector<ArrayList<DefaultEventModel>>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<ArrayList<DefaultEventModel>>,
        e: Throwable
    ) {
        collector.emit(arrayListOf())
    }
}
