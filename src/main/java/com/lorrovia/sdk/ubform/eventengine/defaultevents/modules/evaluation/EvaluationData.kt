/*
 * Supplies the fields every evaluation step shares and two helpers meant to chain: applyComparison
 * turns an ordering and an operator into pass or fail, and applyRule maps that pass or fail under
 * AND or OR to an EvaluationResult.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation

import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.SystemEventData
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ComparisonResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule

/**
 * Holds the common data for every evaluation steps.
 */
internal interface EvaluationData {

    val campaignId: String
    val systemEventData: SystemEventData

    /**
     * This field holds data on how a previous evaluation went.
     * And we also send out the result of the current evaluation here.
     */
    var result: EvaluationResult?

    fun applyRule(evaluation: Boolean, rule: Rule): EvaluationResult? {
        // A pass gives NEXT_TRUE under AND or OR; a fail gives FAST_FAIL under AND and NEXT_FALSE
        // under OR, and NONE always gives FAST_FAIL.
        return when (rule) {
            Rule.AND -> if (evaluation) EvaluationResult.NEXT_TRUE else EvaluationResult.FAST_FAIL
            Rule.OR -> if (evaluation) EvaluationResult.NEXT_TRUE else EvaluationResult.NEXT_FALSE
            else -> EvaluationResult.FAST_FAIL
        }
    }

    /**
     * Example: LOWER passes for ne, lt and lte and fails for equal, gt, gte and NONE; EQUAL never
     * passes ne.
     */
    fun applyComparison(result: ComparisonResult, rule: Comparison): Boolean = when (result) {
        ComparisonResult.EQUAL -> rule == Comparison.EQUAL || rule == Comparison.EQUAL_OR_GREATER_THAN || rule == Comparison.EQUAL_OR_LOWER_THAN
        ComparisonResult.LOWER -> rule == Comparison.NOT_EQUAL || rule == Comparison.LOWER_THAN || rule == Comparison.EQUAL_OR_LOWER_THAN
        ComparisonResult.GREATER -> rule == Comparison.NOT_EQUAL || rule == Comparison.GREATER_THAN || rule == Comparison.EQUAL_OR_GREATER_THAN
        else -> false
    }
}
