/*
 * Converts cache values to and from strings for DiskCache's disk storage.
 */
package com.v3d.android.library.core.cache

import androidx.annotation.Keep

import java.io.IOException

@Keep
interface Serializer<V> {
    @Throws(IOException::class)
    fun serialize(value: V): String?

    fun deserialize(serialized: String): V?
}
