/*
 * Base for callbacks that supply passive device information as byte arrays. Each getter returns an
 * empty array, and initialize and cleanup do nothing unless overridden.
 */
package com.v3d.android.library.mscore

abstract class PassiveInformationCallback {
    open fun initialize() {}
    open fun cleanup() {}

    open fun getGlobalInfo(): ByteArray {
        return ByteArray(0)
    }

    open fun getDataInfo(): ByteArray {
        return ByteArray(0)
    }

    open fun getNetInfo(): ByteArray {
        return ByteArray(0)
    }

    open fun getMemInfo(): ByteArray {
        return ByteArray(0)
    }

    open fun getCpuInfo(): ByteArray {
        return ByteArray(0)
    }
}
