/*
 * Reads a typed Serializable from a Bundle across API levels. From Tiramisu on it uses the
 * class-checked getter; on older releases it uses the untyped getter cast to T.
 */
package com.v3d.android.library.core.extensions

import android.os.Build
import android.os.Bundle
import androidx.annotation.Keep
import java.io.Serializable

@Keep
object BundleCompatExtension {

    @Suppress("DEPRECATION") //get non typed serializable is marked as deprecated after TIRAMISU
    @JvmStatic
    fun <T : Serializable> getSerializable(bundle: Bundle, key: String, clazz: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(key, clazz)
        } else {
            (bundle.getSerializable(key) as? T)
        }
}
