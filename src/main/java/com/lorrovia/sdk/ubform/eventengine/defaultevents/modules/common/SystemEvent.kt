package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

import java.util.NoSuchElementException

/**
 * List of the default system events, each identified by its `type` representation.
 */
internal enum class SystemEvent(val type: String) {
    NONE(""),
    APP_LAUNCH("launch"),
    APP_EXIT("exit"),
    APP_CRASH("crash");

    /**
     * Returns the type string rather than the constant name, e.g. "launch" for APP_LAUNCH.
     */
    override fun toString() = type

    companion object {
        @Throws(NoSuchElementException::class)
        fun fromType(value: String): SystemEvent {
            return values().first { it.type == value }
        }
    }
}
