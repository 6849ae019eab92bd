package com.v3d.android.library.wifi.wifi.parser

import com.v3d.android.library.wifi.extensions.asByteArray
import java.nio.ByteBuffer

fun ByteBuffer.print(): String {
    val bytesToDecode = asByteArray()
    return bytesToDecode.print()
}

fun ByteArray.print(): String {
    var stringBuffer = ""
    this.forEach {
        // Negative bytes sign-extend to ffffffff, so padding to 8 and keeping the last 2 digits
        // gives two hex digits, e.g. -1 becomes "ff".
        val byteString = String.format(
            "%8s",
            Integer.toHexString(it.toInt())
        ).replace(' ', '0').takeLast(2)
        stringBuffer = "$stringBuffer$byteString "
    }
    return stringBuffer
}
