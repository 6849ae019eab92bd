/*
 * Binds MScoreSDKInterface to native code as a singleton. Every method is external, so each call
 * goes through JNI into the libraries loaded in init.
 */
package com.v3d.android.library.mscore

import android.util.Log

object MScoreSDK : MScoreSDKInterface {
    /**
     * Runs once, on first access to the object, so both libraries are loaded before any external
     * method can run.
     */
    init {
        Log.i("MSCORE_NDK_JNI", "Init mScore NDK")
        System.loadLibrary("mscore-sdk")
        System.loadLibrary("libmscore")
    }

    /**
     * Both crash handler calls lock on the object, so they never overlap each other.
     */
    @Synchronized
    external override fun registerCrashHandler()

    @Synchronized
    external override fun unRegisterCrashHandler()

    external override fun start(
        configuration: MScoreTestConfiguration,
        protocolBufferKpi: ByteArray,
        testResult: MScoreTestResult,
        passiveInformationCallback: PassiveInformationCallback
    ): MScoreTestResult?

    external override fun stop()

    external override fun updateResult(
        server_url: String,
        server_port: Int,
        protocolBufferKpi: ByteArray,
        daSamples: ByteArray?,
        apiVersion: Int
    ): ByteArray?

}
