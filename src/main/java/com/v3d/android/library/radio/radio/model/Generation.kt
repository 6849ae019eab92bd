/*
 * Ranks radio generations by declaration order and prints each as a short label such as "4G".
 * RadioInformation picks the newest generation by ordinal, so this order must stay oldest to
 * newest.
 */
package com.v3d.android.library.radio.radio.model

/**
 * Radio generation
 */
enum class Generation {
    GENERATION_UNKNOWN,
    GENERATION_2G,
    GENERATION_3G,
    GENERATION_4G,
    GENERATION_5G;

    override fun toString(): String {
        return when(this) {
            GENERATION_2G -> "2G"
            GENERATION_3G -> "3G"
            GENERATION_4G -> "4G"
            GENERATION_5G -> "5G"
            GENERATION_UNKNOWN -> "UNKNOWN"
        }
    }
}
