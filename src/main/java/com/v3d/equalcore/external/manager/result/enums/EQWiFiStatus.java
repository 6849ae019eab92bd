package com.v3d.equalcore.external.manager.result.enums;

/**
 * Wi-Fi status. The ordinal equals the code of EnumMappers.wifiStatusToCode, which the proto
 * adapters decode by position.
 */
public enum EQWiFiStatus {
    /**
     * The adapters decode by position, so CONNECTED must stay at 3. Append only.
     */
    UNKNOWN, DISABLED, SEARCHING, CONNECTED, DISCONNECTED
}
