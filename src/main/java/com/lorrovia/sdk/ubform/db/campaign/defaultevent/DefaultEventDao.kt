/*
 * Storage contract for campaign default events, a queue of event ids with creation times, and
 * tracking values per key. Each call returns a Flow, so the caller decides when the database work
 * runs by collecting it.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.DefaultEventModel
import kotlinx.coroutines.flow.Flow

/**
 * Default events, their queue and their tracking values.
 */
interface DefaultEventDao {
    fun getTracking(key: String): Flow<String?>
    fun updateTracking(key: String, trackingData: Any): Flow<Int>
    fun addEventToQueue(id: String, createdAt: String): Flow<Long>
    fun getEventsInQueue(): Flow<ArrayList<String>>
    fun emptyEventQueue(): Flow<Int>
    fun getByIds(campaignIds: List<String>): Flow<List<DefaultEventModel>>
    fun getLastFetchTime(): Flow<Long>
}
