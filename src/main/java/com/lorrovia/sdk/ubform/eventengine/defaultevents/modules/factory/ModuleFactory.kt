/*
 * Turns the modules JSON array of a default event into Module objects, one per element, in array
 * order. Missing fields are read as empty strings and passed to each enum's fromType. Keys other
 * than the four known ones are kept in extras.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.factory

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Module
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule
import org.json.JSONArray

/**
 * Reads the modules JSON of a default event: objects with type, value, comparison and rule.
 */
internal object ModuleFactory {
    /**
     * The keys read into named fields; every other key of a module goes to extras.
     */
    private val KNOWN_KEYS = setOf("type", "value", "comparison", "rule")

    /**
     * getJSONObject throws JSONException for an element that is not an object, which fails the
     * whole list.
     */
    fun create(modules: JSONArray): List<Module> = (0 until modules.length()).map { index ->
        val json = modules.getJSONObject(index)
        Module(
            type = ModuleType.fromType(json.optString("type")),
            value = json.opt("value") ?: "",
            comparison = Comparison.fromType(json.optString("comparison")),
            rule = Rule.fromType(json.optString("rule")),
            extras = json.keys().asSequence().filter { it !in KNOWN_KEYS }.associateWith { json.get(it) }
        )
    }
}
