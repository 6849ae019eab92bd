/*
 * Turns epoch seconds into a Date; widening to Long before multiplying by 1000 avoids Int
 * overflow.
 */
@file:JvmName("IntExtensionKt")

package com.v3d.android.library.core.extensions

import java.util.Date

fun Int.toDate() = Date(toLong().times(1000))
