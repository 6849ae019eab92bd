/*
 * Holds values in a memory map keyed by each CacheKey's getKey() string, stamping each with its
 * insertion time. Expiry is checked only on read: get removes and returns null for entries older
 * than timeout milliseconds.
 */
package com.v3d.android.library.core.cache

import androidx.annotation.Keep

import com.v3d.android.library.logger.EQLog

import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlinx.serialization.Serializable

@Keep
@Suppress("unused")
open class Cache<in K : Cache.CacheKey, V>(
        /**
         * Timeout in ms
         */
        var timeout: Long
) {

    companion object {
        private const val TAG = "Cache"
    }

    /**
     * Converts the duration to milliseconds, e.g. 5 with TimeUnit.SECONDS gives a timeout of 5000.
     */
    constructor(duration: Long, unit: TimeUnit) : this(unit.toMillis(duration))

    @Keep
    @Serializable
    data class ValueHolder<V>(val value: V, val timestamp: Long = System.currentTimeMillis())

    @Keep
    interface CacheKey {
        @Suppress("UNUSED")
        fun getKey(): String
    }

    val cache: MutableMap<String, ValueHolder<V>> = mutableMapOf()

    @Throws(IOException::class)
    open fun add(key: K, value: V) {
        cache[key.getKey()] = ValueHolder(value)
    }

    open fun clear() {
        cache.clear()
    }

    open fun get(key: K): V? {
        val valueHolder = cache[key.getKey()]

        return valueHolder?.let {
            if (isExpired(it)) {
                // Calls the overridable remove, so in DiskCache an expired entry also loses its
                // stored copy.
                remove(key)
                null
            } else {
                it.value
            }
        }
    }

    fun isExpired(valueHolder: ValueHolder<V>): Boolean {
        // Strictly greater: with timeout 1000, an entry 1000 ms old is still valid and one 1001 ms
        // old is expired.
        val expired = System.currentTimeMillis() - valueHolder.timestamp > timeout

        EQLog.v(TAG, "isExpired($valueHolder) = $expired")

        return expired
    }

    open fun remove(key: K) {
        EQLog.v(TAG, "remove($key)")

        cache.remove(key.getKey())
    }
}
