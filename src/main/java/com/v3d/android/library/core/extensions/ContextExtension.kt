/*
 * Holds the log tag used by the Context receiver-unregister helper.
 */
package com.v3d.android.library.core.extensions

object ContextExtension {

    const val TAG = "ContextExtension"

}
