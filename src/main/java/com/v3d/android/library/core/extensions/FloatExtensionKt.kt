/*
 * Maps null or NaN floats to null and leaves other values unchanged.
 */
@file:JvmName("FloatExtensionKt")

package com.v3d.android.library.core.extensions

val Float?.notNanValue: Float?
    get() = if (this == null || this.isNaN()) null else this
