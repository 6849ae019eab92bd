/*
 * Compares two phone numbers. On Android S and later it uses the network country ISO from the
 * TelephonyManager; with no manager, or on older releases, it falls back to the deprecated
 * compare, which takes no country.
 */
package com.v3d.android.library.core.extensions

import android.os.Build
import android.telephony.PhoneNumberUtils
import android.telephony.TelephonyManager

object PhoneNumberUtilsCompat {

    @JvmStatic
    fun areSamePhoneNumber(
        telephonyManager: TelephonyManager?,
        number1: String,
        number2: String
    ): Boolean =
        if (telephonyManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PhoneNumberUtils.areSamePhoneNumber(number1, number2, telephonyManager.networkCountryIso)
        else
            @Suppress("DEPRECATION")
            (PhoneNumberUtils.compare(number1, number2))
}
