/*
 * Lists frequency bands, each with its GHz figure as text.
 */
package com.v3d.android.library.wifi.wifi.model.beacon

/**
 * the technologies frequencies definition
 *
 */
enum class FrequencyBand(val value: String? = null) {
    /**
     * Its value is null.
     */
    FREQUENCY_UNKNOWN,
    FREQUENCY_2_4_GHZ("2.4"),
    FREQUENCY_5_GHZ("5"),
    FREQUENCY_6_GHZ("6")
}
