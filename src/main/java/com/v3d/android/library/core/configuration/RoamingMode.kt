/*
 * Enumerates the three roaming settings; @Keep preserves these names under code shrinking.
 */
package com.v3d.android.library.core.configuration

import androidx.annotation.Keep

@Keep
enum class RoamingMode {
    OFF,
    ON,
    WIFI_ONLY
}
