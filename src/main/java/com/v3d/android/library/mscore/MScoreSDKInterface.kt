/*
 * Contract for running an mScore test. start takes a configuration, KPI bytes, an initial result
 * and a passive information callback, and may return null.
 */
package com.v3d.android.library.mscore

interface MScoreSDKInterface {
    fun registerCrashHandler()

    fun unRegisterCrashHandler()

    fun start(
        configuration: MScoreTestConfiguration,
        protocolBufferKpi: ByteArray,
        testResult: MScoreTestResult,
        passiveInformationCallback: PassiveInformationCallback
    ): MScoreTestResult?

    fun stop()

    fun updateResult(
        server_url: String,
        server_port: Int,
        protocolBufferKpi: ByteArray,
        daSamples: ByteArray?,
        apiVersion: Int
    ): ByteArray?
}
