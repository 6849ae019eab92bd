/*
 * Step outcome that applyRule derives from a pass or fail.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

internal enum class EvaluationResult {
    FAST_FAIL, NEXT_FALSE, NEXT_TRUE
}
