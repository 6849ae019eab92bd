/*
 * Converts between nullable Kotlin values and protobuf wrapper messages in both directions. Each
 * builder returns null for null input instead of an empty wrapper, and each reader returns null
 * for a null wrapper, so optional fields stay absent. The one exception is
 * getBooleanValueFromInteger, which returns false for a null wrapper. Some helpers also change
 * type on the way, such as booleans stored as 0 or 1 integers and values widened or narrowed
 * between Int and Long.
 */
package com.v3d.android.library.ticket.protobuf

import com.google.protobuf.BoolValue
import com.google.protobuf.ByteString
import com.google.protobuf.DoubleValue
import com.google.protobuf.FloatValue
import com.google.protobuf.Int32Value
import com.google.protobuf.Int64Value
import com.google.protobuf.StringValue
import java.net.URL

object ProtocolBufferWrapper {

    fun getValue(pValue: String?): StringValue? {
        return if (pValue == null)
            null
        else {
            StringValue.newBuilder().setValue(pValue).build()
        }
    }

    fun getValue(pValue: Int?): Int32Value? {
        return if (pValue == null)
            null
        else
            Int32Value.newBuilder().setValue(pValue).build()
    }

    /**
     * Encodes true as 1 and false as 0, the form getBooleanValueFromInteger reads back.
     */
    fun getInt32Value(pValue: Boolean?): Int32Value? {
        return if (pValue == null)
            null
        else Int32Value.newBuilder().setValue(if (pValue) 1 else 0).build()
    }

    /**
     * Widens the Int to Long, so every Int value fits unchanged.
     */
    fun getInt64FromInt(pValue: Int?): Int64Value? {
        return pValue?.let { Int64Value.newBuilder().setValue(it.toLong()).build() }
    }

    fun getLongValueFromInt32(pValue: Int32Value?): Long? {
        return pValue?.value?.toLong()
    }

    /**
     * toInt keeps only the low 32 bits, so 4294967301 (2^32 + 5) comes back as 5.
     */
    fun getIntegerValueFromInt64(pValue: Int64Value?): Int? {
        return pValue?.value?.toInt()
    }

    fun getValue(pValue: Long?): Int64Value? {
        return if (pValue == null)
            null
        else
            Int64Value.newBuilder().setValue(pValue).build()
    }

    fun getValue(pValue: Double?): DoubleValue? {
        return if (pValue == null)
            null
        else
            DoubleValue.newBuilder().setValue(pValue).build()
    }

    fun getValue(pValue: Float?): FloatValue? {
        return if (pValue == null)
            null
        else
            FloatValue.newBuilder().setValue(pValue).build()
    }

    fun getValue(pValue: Boolean?): BoolValue? {
        return if (pValue == null)
            null
        else
            BoolValue.newBuilder().setValue(pValue).build()
    }

    /**
     * Only the value 1 counts as true; 0, 2 or a null wrapper all give false, so unlike the other
     * readers this never returns null.
     */
    fun getBooleanValueFromInteger(pValue: Int32Value?): Boolean {
        return pValue?.let { it.value == 1 } ?: false
    }

    fun getDoubleValueFromFloat(pValue: FloatValue?): Double? {
        return pValue?.value?.toDouble()
    }

    fun getDoubleValueFromInt32(pValue: Int32Value?): Double? {
        return pValue?.value?.toDouble()
    }

    fun getValue(pValue: StringValue?): String? {
        return pValue?.value
    }

    fun getValue(pValue: Int32Value?): Int? {
        return pValue?.value
    }

    fun getValue(pValue: Int64Value?): Long? {
        return pValue?.value
    }

    fun getValue(pValue: DoubleValue?): Double? {
        return pValue?.value
    }

    fun getValue(pValue: FloatValue?): Float? {
        return pValue?.value
    }

    fun getValue(pValue: BoolValue?): Boolean? {
        return pValue?.value
    }

    /**
     * ByteString.copyFrom copies the array, so later changes to pValue do not reach the result.
     */
    fun getValue(pValue: ByteArray?): ByteString? {
        return if (pValue == null)
            null
        else
            ByteString.copyFrom(pValue)
    }

    /**
     * Stores the URL as its toString form in a StringValue.
     */
    fun getValue(pValue: URL?): StringValue? {
        return if (pValue == null)
            null
        else
            StringValue.newBuilder().setValue(pValue.toString()).build()
    }
}
