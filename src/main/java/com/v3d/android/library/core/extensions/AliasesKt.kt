/*
 * Names Double for money and date-time values, and String for currency codes.
 */
@file:JvmName("AliasesKt")

package com.v3d.android.library.core.extensions

typealias TMoney = Double
typealias TCurrencyCode = String
typealias TDateTime = Double
