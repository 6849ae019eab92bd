/*
 * Reads the line-1 phone number, but only after confirming a runtime permission through the base
 * class context. It returns null when no permission is held, when no manager resolves, or when any
 * Throwable occurs.
 */
package com.v3d.android.library.radio.sim.processing.extractors

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper
import com.v3d.android.library.radio.sim.processing.abstracts.SimExtractor

/**
 * Extract the MSISDN.
 *
 *
 */
class MsisdnSimExtractor(context: Context) : SimExtractor<String>(context) {

    /**
     * The permission list depends on the running SDK, because READ_PHONE_NUMBERS exists only from
     * API 28. JvmField exposes the list to Java callers as a plain field.
     */
    @JvmField
    val requiredPermissions =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            arrayOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_PHONE_NUMBERS,
                Manifest.permission.READ_SMS
            )
        } else {
            arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_SMS)
        }

    @SuppressLint("HardwareIds")
    override fun extract(source: TelephonyManagerWrapper): String? {
        try {
            // The permissions are checked in array order, and the first one that is granted
            // triggers the read and returns at once. One granted permission is enough; the rest
            // are not required.
            requiredPermissions.forEach {
                if (ContextCompat.checkSelfPermission(
                        context,
                        it
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    return getTelephonyManager(source)?.line1Number
                }
            }
            // Reached only when none of the listed permissions is granted.
            return null
        } catch (_: Throwable) {
            return null
        }
    }

}
