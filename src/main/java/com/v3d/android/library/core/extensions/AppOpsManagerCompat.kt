package com.v3d.android.library.core.extensions

import android.app.AppOpsManager
import android.os.Build
import androidx.annotation.Keep

@Keep
object AppOpsManagerCompat {

    @JvmStatic
    fun checkOpNoThrow(manager: AppOpsManager, op: String, uid: Int, packageName: String): Boolean {
        val appOpModeAllowed = AppOpsManager.MODE_ALLOWED
        // From Q the op is checked with unsafeCheckOpNoThrow; earlier releases only have the
        // deprecated call.
        val appOpMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            manager.unsafeCheckOpNoThrow(op, uid, packageName)
        } else {
            // Suppressions allowed due to lower API level below Q we are using unmaintained API 'checkOpNoThrow'
            @Suppress("DEPRECATION")
            manager.checkOpNoThrow(op, uid, packageName)
        }
        // Any mode other than MODE_ALLOWED, including default or ignored, returns false.
        return appOpMode == appOpModeAllowed
    }
}
