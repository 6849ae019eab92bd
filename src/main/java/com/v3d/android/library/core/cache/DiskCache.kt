/*
 * Adds a preferences-backed copy to the memory cache, so entries can still be found when the
 * memory map lacks them. add, remove and clear act on both stores. get tries memory first, then
 * decodes the stored JSON, keeping unexpired values in memory and removing the rest.
 */
package com.v3d.android.library.core.cache

import android.content.Context

import androidx.annotation.Keep

import com.v3d.android.library.core.preferences.SharedPreferencesExtended

import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Keep
@Suppress("unused")
class DiskCache<in K : Cache.CacheKey, V>(
        context: Context,
        timeout: Long,
        private val serializer: Serializer<V>
) : Cache<K, V>(timeout) {

    constructor(context: Context, duration: Long, unit: TimeUnit, serializer: Serializer<V>) : this(context, unit.toMillis(duration), serializer)

    private val preferences = SharedPreferencesExtended(context, "DiskCache", 0)

    private val valueHolderSerializer = object : Serializer<ValueHolder<V>> {
        @Throws(IOException::class)
        override fun serialize(value: ValueHolder<V>): String? {
            return try {
                // Both fields are kept as strings so the JSON map has one value type, e.g.
                // {"timestamp":"1000","value":"..."}, and deserialize reads the timestamp back
                // with toLong.
                Json.encodeToString(hashMapOf(
                        "timestamp" to value.timestamp.toString(),
                        "value" to serializer.serialize(value.value)
                ))
            } catch (e: SerializationException) {
                null
            }
        }

        override fun deserialize(serialized: String): ValueHolder<V>? {
            return try {
                val map = Json.decodeFromString<HashMap<String, String>>(serialized)

                val timestamp = map["timestamp"]
                val value = map["value"]

                // A missing field, a null from the value serializer, a non-numeric timestamp or
                // malformed JSON all give null, which get treats like an expired entry.
                if (timestamp == null || value == null) {
                    null
                } else {
                    val deserializedValue = serializer.deserialize(value)

                    if (deserializedValue == null) {
                        null
                    } else {
                        // Keeps the stored timestamp, so expiry counts from the original write.
                        ValueHolder(deserializedValue, timestamp.toLong())
                    }
                }
            } catch (e: NumberFormatException) {
                null
            } catch (e: SerializationException) {
                null
            }
        }
    }

    @Throws(IOException::class)
    override fun add(key: K, value: V) {
        super.add(key, value)

        val valueHolder = ValueHolder(value)

        // Stored under the same string key used in memory.
        preferences.edit().putString(key.getKey(), valueHolderSerializer.serialize(valueHolder)).apply()
    }

    /**
     * Adds the entry to memory only when [inMemory] is true, otherwise to memory and disk.
     */
    @Throws(IOException::class)
    fun add(key: K, value: V, inMemory: Boolean = false) {
        // With inMemory true the disk is skipped, so the entry exists only in this object's map.
        if (inMemory) {
            super.add(key, value)
        } else {
            add(key, value)
        }
    }

    override fun clear() {
        super.clear()

        preferences.edit().clear().apply()
    }

    override fun get(key: K): V? {
        // super.get has already removed an expired memory entry, and through the overridden remove
        // its disk copy as well, so the disk lookup then finds nothing.
        return super.get(key) ?: preferences.getString(key.getKey(), null)?.let {
            val valueHolder = valueHolderSerializer.deserialize(it)

            if (valueHolder != null && !isExpired(valueHolder)) {
                // Keeps the original timestamp in memory, so later reads skip decoding without
                // extending the entry's life.
                cache[key.getKey()] = valueHolder

                valueHolder.value
            } else {
                // Removes both copies, so an unreadable or expired value is not decoded again.
                remove(key)
                null
            }
        }
    }

    override fun remove(key: K) {
        super.remove(key)

        preferences.edit().remove(key.getKey()).apply()
    }
}
