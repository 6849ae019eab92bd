/*
 * Copies each information element of a scan result into the library's InformationElement, giving
 * the abstract parser its element source on API level 30 and up.
 */
package com.v3d.android.library.wifi.wifi.parser

import android.net.wifi.ScanResult
import android.os.Build
import androidx.annotation.RequiresApi
import com.v3d.android.library.core.OpenForTesting

@RequiresApi(Build.VERSION_CODES.R)
@OpenForTesting
open class BeaconParser : AbstractBeaconParser() {

    override fun getInformationElements(scanResult: ScanResult): List<InformationElement> {
        // The result keeps the scan result's element order.
        return scanResult.informationElements.map {
            InformationElement(
                id = it.id,
                idExt = it.idExt,
                bytes = it.getBytes()
            )
        }
    }
}
