/*
 * Maps Android Wi-Fi scan results to ScanNetwork objects, with all instances sharing one static
 * WiFiUtils.
 */
package com.v3d.equalcore;

import android.net.wifi.ScanResult;

import com.v3d.equalcore.internal.utils.WiFiUtils;

import java.util.ArrayList;
import java.util.List;

public class ScanResultConverter {
    public static final WiFiUtils wifiUtils = new WiFiUtils();

    public final ScanNetwork convert(ScanResult scanResult) {
        return ScanNetwork.fromScanResult(scanResult, wifiUtils);
    }

    public List<ScanNetwork> convertAll(List<ScanResult> list) {
        List<ScanNetwork> arrayList = new ArrayList();
        // A null list gives an empty list; otherwise there is one ScanNetwork per result, in input
        // order.
        if (list != null) {
            for (ScanResult scanResult : list) {
                arrayList.add(convert(scanResult));
            }
        }
        return arrayList;
    }
}
