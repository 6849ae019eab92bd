/*
 * Enumerates data connection states, from connecting to disconnected, plus user-disabled and
 * unknown.
 */
package com.v3d.android.library.radio.radio.model

enum class DataStatus {
    UNKNOWN,
    CONNECTING,
    CONNECTED,
    SUSPENDED,
    DISCONNECTING,
    DISCONNECTED,
    DISABLED_BY_USER
}
