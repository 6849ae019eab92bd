/*
 * Creates plugins by class name through reflection and keeps those that build and implement
 * Plugin. It logs how many loaded and keeps the input order.
 */
package com.v3d.equalcore

import android.content.Context
import com.v3d.android.library.logger.EQLog
import com.v3d.equalcore.internal.plugin.Plugin

internal object PluginLoader {

    private val TAG = "PluginLoader"

    @JvmStatic
    fun loadPlugins(context: Context, classNames: List<String>): PluginList {
        val plugins = classNames.mapNotNull { loadPlugin(context, it) }
        EQLog.v(TAG, "Loaded ${plugins.size} plugin(s)")
        return PluginList(plugins)
    }

    private fun loadPlugin(context: Context, className: String): Plugin? =
        try {
            // Needs a public constructor that takes one Context. A class that builds but is not a
            // Plugin becomes null with no log line, while reflective failures are logged and
            // skipped.
            Class.forName(className)
                .getConstructor(Context::class.java)
                .newInstance(context) as? Plugin
        } catch (e: ReflectiveOperationException) {
            EQLog.e(
                TAG,
                "Failed to add plugin with class name '$className' with error: ${e.localizedMessage} / ${e.stackTraceToString()}"
            )
            null
        }
}
