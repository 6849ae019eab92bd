package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Fallback function for [Flow] exception handling, returns 0 [Long]
 */
internal object ZeroFetchTimeFallback : suspend (FlowCollector<Long>, Throwable) -> Unit {

    /**
     * Swallows the error and emits 0 as the fetch time.
     */
    override suspend fun invoke(collector: FlowCollector<Long>, e: Throwable) {
        collector.emit(0L)
    }
}
