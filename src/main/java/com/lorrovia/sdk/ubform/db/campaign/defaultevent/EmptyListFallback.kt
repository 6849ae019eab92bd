package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.DefaultEventModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fallback function for [Flow] exception handling, returns an empty [List]
 */
internal object EmptyListFallback : suspend (FlowCollector<List<DefaultEventModel>>, Throwable) -> Unit {

    /**
     * Swallows the error and emits an empty list so collectors still get a value.
     */
    override suspend fun invoke(collector: FlowCollector<List<DefaultEventModel>>, e: Throwable) {
        collector.emit(emptyList())
    }
}
