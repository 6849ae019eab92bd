/*
 * Ordering of a measured value against a target, consumed by applyComparison.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

internal enum class ComparisonResult {
    EQUAL, LOWER, GREATER
}
