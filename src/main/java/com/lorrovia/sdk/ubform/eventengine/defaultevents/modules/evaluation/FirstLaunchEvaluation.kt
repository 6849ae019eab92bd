/*
 * Evaluation step for a first-launch module, using the DAO's string tracking store to record per
 * campaign and module index whether the check has run.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation

import com.lorrovia.sdk.ubform.db.campaign.defaultevent.DefaultEventDao
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.SystemEventData
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.single

internal class FirstLaunchEvaluation(
    override val campaignId: String,
    override val systemEventData: SystemEventData,
    override var result: EvaluationResult?,
    private val defaultEventDao: DefaultEventDao,
    private val coroutineScope: CoroutineScope
) : EvaluationData {

    suspend fun isFirstLaunch(moduleIndex: Int): Boolean {
        return coroutineScope.async(Dispatchers.IO) {
            // Campaign abc with index 2 gives FirstLaunch:abc2.
            val trackingKey = "FirstLaunch:$campaignId$moduleIndex"
            // A missing value counts as true; otherwise the stored string is parsed with
            // toBoolean.
            val value = defaultEventDao.getTracking(trackingKey)
                .single()?.toBoolean() ?: true
            // Overwrites with false after reading, so the next call for this key returns false.
            defaultEventDao.updateTracking(trackingKey, "false")
                .single()
            return@async value
        }.await()
    }
}
