/*
 * Converts a Date to whole epoch seconds as an Int, dropping the milliseconds.
 */
@file:JvmName("DateExtensionKt")

package com.v3d.android.library.core.extensions

import java.util.Date

fun Date.timeInSeconds(): Int = time.div(1000).toInt()
