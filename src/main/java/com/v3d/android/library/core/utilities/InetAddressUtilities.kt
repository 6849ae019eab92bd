package com.v3d.android.library.core.utilities

import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException

internal object InetAddressUtilities {

    /**
     * Masks to 0..255 so a byte like -64 prints as 192 rather than a negative number.
     */
    private fun unsignedByteToString(b: Byte) = (b.toInt() and 0xff).toString()

    /**
     * InetAddress to string
     *
     * @param value IPv4 address in InetAddress format
     * @return IPv4 in String format. Null if it's not an IPv4 address.
     */
    @JvmStatic
    fun parseInetAddress(value: InetAddress?): String? {

        // Only IPv4 is formatted; any Inet6Address yields null.
        return if (value != null && value is Inet4Address) {
            val ip = value.address
            ip.joinToString(separator = ".", transform = { unsignedByteToString(it) })
        } else null
    }

    /**
     * Int to InetAddress
     *
     * @param value store in little-endian
     * @return IPv4 in InetAddress format (String format is the most common). Null if can't be transform as InetAddress
     */
    @JvmStatic
    fun parseInt(value: Int?): InetAddress? {
        if (value == null) return null

        val quads = byteArrayOf((value and 0xFF).toByte(),
                ((value shr 8) and 0xFF).toByte(), ((value shr 16) and 0xFF).toByte(), ((value shr 24) and 0xFF).toByte())
        return try {
            // A four-byte array always gives an IPv4 address, so the catch path returns null only
            // if the call still throws.
            InetAddress.getByAddress(quads)
        } catch (e: UnknownHostException) {
            null
        }
    }

    /**
     * int to string
     *
     * @param value int to be converted
     * @return IPv4 in String format. Null if it's not an IPv4 address.
     */
    @JvmStatic
    fun parseInetAddress(value: Int?) = parseInetAddress(parseInt(value))

}
