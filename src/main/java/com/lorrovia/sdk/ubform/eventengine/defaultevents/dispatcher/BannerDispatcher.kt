package com.lorrovia.sdk.ubform.eventengine.defaultevents.dispatcher

import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.DefaultEventModel

/**
 * Receives default events and shows the campaigns they queue.
 */
interface BannerDispatcher {
    suspend fun onEventCreated(defaultEvent: DefaultEventModel)
    /**
     * Not suspend like the others, so code outside a coroutine can call it.
     */
    fun onEventDisplay()
    suspend fun refreshEvents()
}
