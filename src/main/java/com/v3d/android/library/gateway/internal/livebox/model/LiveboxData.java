/*
 * Immutable result of one Livebox fetch: when it was built, the mandatory device info and an
 * optional internet status, as produced by LiveboxDataBuilder.
 */
package com.v3d.android.library.gateway.internal.livebox.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.gateway.model.abstracts.GatewayData;

public final class LiveboxData implements GatewayData {

    /**
     * Milliseconds since the epoch, taken from System.currentTimeMillis when the builder ran.
     */
    public final long timestamp;
    @NonNull
    public final LiveboxDeviceInfo deviceInfo;
    @Nullable
    public final LiveboxInternetStatus internetStatus;

    public LiveboxData(long timestamp, @NonNull LiveboxDeviceInfo deviceInfo, @Nullable LiveboxInternetStatus internetStatus) {
        this.deviceInfo = deviceInfo;
        this.internetStatus = internetStatus;
        this.timestamp = timestamp;
    }

    @NonNull
    @Override
    public final String toString() {
        // The phone-status entry is printed as a fixed null because this class holds no
        // phone-status field.
        return "Livebox{" +
                "mTimestamp=" + timestamp +
                ", mLiveboxDeviceInfo=" + deviceInfo +
                ", mLiveboxInternetStatus=" + internetStatus +
                ", mLiveboxPhoneStatus=null" +
                '}';
    }
}
