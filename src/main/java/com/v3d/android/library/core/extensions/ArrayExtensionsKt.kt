/*
 * Returns a nearest-rank percentile of a Long list, or null when the list is empty.
 */
@file:JvmName("ArrayExtensionsKt")

package com.v3d.android.library.core.extensions

import kotlin.math.max
import kotlin.math.round

fun List<Long>.percentile(percentile: Double): Long? =
    if (isEmpty()) null
    else {
        // For 0.9 on ten values this gives 9, the ninth smallest.
        val index = round(percentile * size).toInt()
        sortedBy { it }[max(0, index - 1)]
    }
