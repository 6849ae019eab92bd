@file:JvmName("HandlerExtensionKt")

package com.v3d.android.library.core.extensions

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CountDownLatch

fun runThenCountDown(runnable: () -> Unit, synchronously: Boolean, countdownLatch: CountDownLatch) {
    runnable()
    if (synchronously) {
        countdownLatch.countDown()
    }
}

fun Handler.post(runnable: () -> Unit, synchronously: Boolean = false) {

    // Running inline on the same looper avoids waiting on a latch that only this thread could
    // release.
    if (this.looper === Looper.myLooper()) {
        // Runs runnable directly if we are on the same thread
        runnable()
    } else {
        // Else post on the handler thread
        val countdownLatch = CountDownLatch(1)
        post { runThenCountDown(runnable, synchronously, countdownLatch) }
        if (synchronously) {
            // Blocks the caller until the posted runnable finishes when synchronously is true.
            countdownLatch.await()
        }
    }
}
