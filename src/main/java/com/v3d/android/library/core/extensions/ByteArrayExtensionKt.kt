/*
 * Converts a byte array to a lowercase hex string, two digits per byte.
 */
@file:JvmName("ByteArrayExtensionKt")

package com.v3d.android.library.core.extensions

import okhttp3.internal.and

fun ByteArray.toStringValue() = with(StringBuilder()) {
    for (it in this@toStringValue) {
        var value = it and 0xff
        // Pads small values, so 0x0A becomes 0a.
        if (value < 0x10) {
            append("0")
        }
        append(Integer.toString(value, 16))
    }
    toString()
}
