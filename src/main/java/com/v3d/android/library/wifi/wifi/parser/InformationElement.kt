/*
 * Holds one information element: id, optional extension id and payload.
 */
package com.v3d.android.library.wifi.wifi.parser

import java.nio.ByteBuffer

data class InformationElement(val id: Int, val idExt: Int?, val bytes: ByteBuffer)
