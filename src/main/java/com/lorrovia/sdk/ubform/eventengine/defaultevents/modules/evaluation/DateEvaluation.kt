/*
 * Date module step data exposing today's date.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation

import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.SystemEventData
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult
import java.time.LocalDate

internal class DateEvaluation(
    override val campaignId: String,
    override val systemEventData: SystemEventData,
    override var result: EvaluationResult?
) : EvaluationData {

    /**
     * Recomputed from the system clock and default zone on each access, so two reads can differ
     * across midnight.
     */
    val date: LocalDate
        get() = LocalDate.now()
}
