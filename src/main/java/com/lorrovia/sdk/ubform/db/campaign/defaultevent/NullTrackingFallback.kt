package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Fallback function for [Flow] exception handling, returns a null [String]
 */
internal object NullTrackingFallback : suspend (FlowCollector<String?>, Throwable) -> Unit {

    /**
     * Swallows the error and emits null, matching the no-row case.
     */
    override suspend fun invoke(collector: FlowCollector<String?>, e: Throwable) {
        collector.emit(null)
    }
}
