/*
 * Reads a typed Serializable extra from an Intent. On Tiramisu and later it uses the class-checked
 * getter; on older releases it uses the untyped getter cast to T, giving null for a missing key.
 */
package com.v3d.android.library.core.extensions

import android.content.Intent
import android.os.Build
import androidx.annotation.Keep
import java.io.Serializable

@Keep
object IntentCompatExtension {

    @Suppress("DEPRECATION") //get non typed serializable is marked as deprecated after TIRAMISU
    @JvmStatic
    fun <T : Serializable> getSerializableExtra(intent: Intent, key: String, clazz: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(key, clazz)
        } else {
            (intent.getSerializableExtra(key) as? T)
        }
}
