/*
 * Lists evaluation module kinds keyed by type string; fromType returns the entry whose type equals
 * the string exactly and throws NoSuchElementException otherwise.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

import java.util.NoSuchElementException

/**
 * List of modules, each identified by its `type` representation.
 */
internal enum class ModuleType(val type: String) {
    NONE(""),
    SYSTEM_EVENT("system"),
    APP_VERSION("appVersion"),
    DATE("date"),
    FIRST_LAUNCH("firstLaunch"),
    USER_LANGUAGE("userLanguage"),
    /**
     * The key is plural, so lookups need occurrences, not occurrence.
     */
    OCCURRENCE("occurrences"),
    TARGETING("targeting"),
    TIME("time"),
    TIME_SPENT("timeSpent"),
    CUSTOM_VARIABLE("customVariable");

    companion object {
        @Throws(NoSuchElementException::class)
        fun fromType(value: String): ModuleType {
            return values().first { it.type == value }
        }
    }
}
