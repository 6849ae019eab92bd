/*
 * Reads the information elements that a ScanResult carries in a field reached through
 * ReflectionHelper, and turns each one into an InformationElement for AbstractBeaconParser. Each
 * element's id, idExt and bytes fields are read by name. When the ScanResult field is absent, the
 * result is an empty list.
 */
package com.v3d.android.library.wifi.wifi.parser

import android.net.wifi.ScanResult
import com.v3d.android.library.core.reflection.ReflectionHelper
import java.nio.ByteBuffer

/**
 * Beacon parser that will be used for AndroidOreo+
 */

open class OreoBeaconParser(private val reflectionHelper: ReflectionHelper<Any>) : AbstractBeaconParser() {

    /**
     * Binds InformationElement from scanResult
     */
    override fun getInformationElements(scanResult: ScanResult): List<InformationElement> =
            reflectionHelper.getFieldValue<Any>(scanResult, INFORMATION_ELEMENTS_FIELD_NAME)?.let { result ->

                (result as Array<Any>).mapNotNull {
                    val id = reflectionHelper.getFieldValue<Any>(it, ID_FIELD_NAME) as Int?
                    val idExt = reflectionHelper.getFieldValue<Any>(it, ID_EXT_FIELD_NAME) as Int?
                    val bytesBuffer = when (val bytes = reflectionHelper.getFieldValue<Any>(it, BYTES_FIELD_NAME)) {
                        is ByteArray -> ByteBuffer.wrap(bytes)
                        is ByteBuffer -> bytes
                        else -> null
                    }

                    // Elements with no id or no payload are dropped by mapNotNull, while idExt may
                    // stay null. Inside the inner let, it is the buffer, not the element.
                    id?.let {
                        bytesBuffer?.let {
                            InformationElement(id, idExt, it)
                        }
                    }

                }

            } ?: listOf()

    companion object {

        const val INFORMATION_ELEMENTS_FIELD_NAME = "informationElements"
        const val BYTES_FIELD_NAME = "bytes"
        const val ID_EXT_FIELD_NAME = "idExt"
        const val ID_FIELD_NAME = "id"
    }

}
