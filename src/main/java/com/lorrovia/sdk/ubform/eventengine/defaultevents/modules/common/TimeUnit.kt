/*
 * Lists time units from second to year by type string; fromType matches the string exactly and
 * throws NoSuchElementException when no entry has it.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

import java.util.NoSuchElementException

internal enum class TimeUnit(val type: String) {
    NONE(""),
    SECOND("second"),
    MINUTE("minute"),
    HOUR("hour"),
    DAY("day"),
    WEEK("week"),
    MONTH("month"),
    YEAR("year");

    companion object {
        @Throws(NoSuchElementException::class)
        fun fromType(value: String): TimeUnit {
            return values().first { it.type == value }
        }
    }
}
