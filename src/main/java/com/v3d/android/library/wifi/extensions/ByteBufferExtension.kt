/*
 * Copies a ByteBuffer's bytes from zero up to its limit, restoring its position, and reads single
 * bytes unsigned.
 */
package com.v3d.android.library.wifi.extensions

import java.nio.ByteBuffer

fun ByteBuffer.asByteArray(): ByteArray {
    val pos = position()
    position(0)
    return ByteArray(remaining()).also {
        get(it)
        position(pos)
    }
}

fun ByteBuffer.getByte(index: Int): UByte? {
    return if (index < capacity()) {
        get(index).toUByte()
    } else {
        null
    }
}
