/*
 * Plugin base whose subclasses may supply a configuration URL and a logs URL; both default to
 * null.
 */
package com.v3d.equalcore.internal.plugin

import android.content.Context

import androidx.annotation.Keep

import java.net.URL

@Keep
abstract class ConfigurationPlugin(context: Context) : Plugin(context) {

    open fun getConfigurationURL(): URL? = null

    open fun getLogsURL(): URL? = null
}
