package com.lorrovia.sdk.ubform

/**
 * Told once the SDK is initialized.
 */
interface LorroviaReadyCallback {
    /**
     * Called synchronously at the end of initialize, on the caller's thread.
     */
    fun onLorroviaInitialized()
}
