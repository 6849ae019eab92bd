package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

/**
 * One targeting module of a default event; extras hold its keys beyond the four known ones.
 */
internal data class Module(
    val type: ModuleType,
    val value: Any,
    val comparison: Comparison,
    val rule: Rule,
    val extras: Map<String, Any>
)
