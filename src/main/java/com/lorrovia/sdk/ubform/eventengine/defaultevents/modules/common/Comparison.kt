/*
 * Lists comparison operators keyed by their type string; fromType finds the entry with that exact
 * string and throws NoSuchElementException if none matches, and getOrDefault replaces NONE with a
 * fallback.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

import java.util.NoSuchElementException

/**
 * List of comparisons, each identified by its `type`.
 */
internal enum class Comparison(val type: String) {
    NONE(""),
    EQUAL("equal"),
    NOT_EQUAL("ne"),
    GREATER_THAN("gt"),
    EQUAL_OR_GREATER_THAN("gte"),
    LOWER_THAN("lt"),
    EQUAL_OR_LOWER_THAN("lte");

    companion object {
        @Throws(NoSuchElementException::class)
        fun fromType(value: String): Comparison {
            return values().first { it.type == value }
        }
    }

    fun getOrDefault(default: Comparison) = if (this.isDefined()) this else default
    private fun isDefined() = this != NONE
}
