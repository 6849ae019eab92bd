/*
 * Lists rule combinators by type string, resolved through fromType, which throws
 * NoSuchElementException on unknown strings.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

import java.util.NoSuchElementException

/**
 * List of rules, each identified by its `type`.
 */
internal enum class Rule(val type: String) {
    NONE(""),
    AND("and"),
    OR("or");

    companion object {
        @Throws(NoSuchElementException::class)
        fun fromType(value: String): Rule {
            return values().first { it.type == value }
        }
    }

    /**
     * Call this before applyRule, which turns NONE into FAST_FAIL.
     */
    fun getOrDefault(default: Rule) = if (this.isDefined()) this else default
    private fun isDefined() = this != NONE
}
