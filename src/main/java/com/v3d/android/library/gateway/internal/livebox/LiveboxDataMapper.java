/*
 * Converts the Livebox data collected by the callbacks into the generic RawGateway. The serial
 * number goes into the information part and the WAN link state into the status part. The input is
 * then kept as the mapper's last data.
 */
package com.v3d.android.library.gateway.internal.livebox;

import com.v3d.android.library.gateway.internal.livebox.model.LiveboxData;
import com.v3d.android.library.gateway.internal.livebox.model.LiveboxInternetStatus;
import com.v3d.android.library.gateway.model.abstracts.GatewayData;
import com.v3d.android.library.gateway.model.abstracts.GatewayDataMapper;
import com.v3d.android.library.gateway.model.raw.RawGateway;
import com.v3d.android.library.gateway.model.raw.RawGatewayInformation;
import com.v3d.android.library.gateway.model.raw.RawGatewayStatus;

/**
 * Livebox data mapper class.
 */
public final class LiveboxDataMapper extends GatewayDataMapper {

    /**
     * Map the GatewayData to RawGateway
     *
     * @param gatewayData : GatewayData
     * @return RawGateway
     */
    @Override
    public final RawGateway map(GatewayData gatewayData) {

        LiveboxData liveboxData = (LiveboxData) gatewayData;
        RawGateway.Builder gatewayBuilder = new RawGateway.Builder();

        // For null input, neither information nor status is set, and the RawGateway is built
        // without them.
        if (liveboxData != null) {
            RawGatewayInformation.Builder infoBuilder = new RawGatewayInformation.Builder();
            infoBuilder.setSerialNumber(liveboxData.deviceInfo.serialNumber);
            RawGatewayStatus.Builder statusBuilder = new RawGatewayStatus.Builder();

            LiveboxInternetStatus internetStatus = liveboxData.internetStatus;
            // Without a WAN status, the status builder is still attached, just with no internet
            // state set.
            if (internetStatus != null) {
                statusBuilder.setInternetStateUp(internetStatus.internetStateUp);
            }
            gatewayBuilder.setInformation(infoBuilder.build()).setStatus(statusBuilder.build());
        }
        // Stored even when null, so the last data always reflects the most recent call.
        this.mLastData = liveboxData;

        return gatewayBuilder.build();
    }
}
