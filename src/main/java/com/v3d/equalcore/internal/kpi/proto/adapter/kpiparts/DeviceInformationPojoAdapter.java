/*
 * Maps the device-information KPI part to and from the DeviceInformation protocol buffer, which
 * here carries only the Wi-Fi MAC address. Reading always returns a new part, left empty when the
 * message is null; writing returns null for a null part and otherwise a message holding that one
 * field.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import static com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper.getValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.DeviceInformationKpiPart;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.DeviceInformation;

public class DeviceInformationPojoAdapter
        implements KpiPartProtoAdapter<DeviceInformationKpiPart, DeviceInformation> {

    @NonNull
    @Override
    public DeviceInformationKpiPart generateKpiFromProtocolBuffer(@Nullable DeviceInformation nIn) {
        // Created before the null check so the caller always receives a part, even for a null
        // message.
        DeviceInformationKpiPart mOut = new DeviceInformationKpiPart();
        if (nIn != null) {
            mOut.setWifiDeviceMacAddress(getValue(nIn.wifi_mac_address));
        }
        return mOut;
    }

    @Nullable
    @Override
    public DeviceInformation generateProtocolBufferFromKpi(@Nullable DeviceInformationKpiPart mIn) {
        if (mIn != null) {
            DeviceInformation.Builder mOut = new DeviceInformation.Builder();
            mOut.wifi_mac_address(getValue(mIn.getWifiDeviceMacAddress()));
            return mOut.build();
        } else {
            return null;
        }
    }
}
