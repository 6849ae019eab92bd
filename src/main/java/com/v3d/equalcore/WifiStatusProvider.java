/*
 * Reads the current Wi-Fi state from WifiManager and ConnectivityManager and packs it into a
 * WifiSnapshot. The snapshot's status is worked out once, in its constructor, from a Wi-Fi state
 * code, the connection info and the active network's capabilities. Its getters for SSID, BSSID,
 * RSSI, IP address, link speed, frequency, signal strength and channel return a value only when
 * that status is CONNECTED and connection info is present, and null otherwise. getWifiInfo,
 * getWifiState and isWifiEnabled catch exceptions, log them and fall back to null, 4 and false.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.result.enums.EQWiFiStatus;
import com.v3d.equalcore.internal.utils.WiFiUtils;

import java.net.InetAddress;

public class WifiStatusProvider {

    private static final String TAG = "V3D-EQ-WIFI";

    public final WifiManager wifiManager;
    public final ConnectivityManager connectivityManager;

    public WifiStatusProvider(@NonNull Context context) {
        // Both services are looked up on the application context, and either may come back null;
        // each method below checks for that before use.
        Context appContext = context.getApplicationContext();
        wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Uses the caller's state code instead of asking WifiManager, so the status follows that code
     * while the info and capabilities are read now.
     */
    @NonNull
    public WifiSnapshot createSnapshotForState(int exportState) {
        return new WifiSnapshot(getWifiInfo(), exportState, getActiveNetworkCapabilities());
    }

    /**
     * Info, state and capabilities come from three separate calls, so they may reflect slightly
     * different moments.
     */
    @NonNull
    public WifiSnapshot createSnapshot() {
        return new WifiSnapshot(getWifiInfo(), getWifiState(), getActiveNetworkCapabilities());
    }


    @Nullable
    public final WifiInfo getWifiInfo() {
        if (wifiManager != null) {
            try {
                return wifiManager.getConnectionInfo();
            } catch (Exception e) {
                EQLog.w(TAG, "Failed to get WifiInfo : " + e.getLocalizedMessage());
                return null;
            }
        }
        return null;
    }

    /**
     * 4 is returned both when the manager is missing and when the call fails; resolveStatus maps
     * that value to UNKNOWN in either case.
     */
    public final int getWifiState() {
        if (wifiManager != null) {
            try {
                return wifiManager.getWifiState();
            } catch (Exception e) {
                EQLog.w(TAG, "Failed to get WifiState : " + e.getLocalizedMessage());
                return 4;
            }
        }
        return 4;
    }

    /**
     * Needs Wi-Fi enabled or enabling and API level S or newer; otherwise null rather than false.
     */
    @Nullable
    public Boolean isBand24Supported() {
        if (wifiManager != null && isWifiEnabled() && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            return wifiManager.is24GHzBandSupported();
        }
        return null;
    }

    /**
     * No API level check here, unlike the 2.4 and 6 GHz queries; null when the manager is missing
     * or Wi-Fi is off.
     */
    @Nullable
    public Boolean isBand5Supported() {
        if (wifiManager != null && isWifiEnabled()) {
            return wifiManager.is5GHzBandSupported();
        }
        return null;
    }

    /**
     * Needs Wi-Fi enabled or enabling and API level R or newer; otherwise null.
     */
    @Nullable
    public Boolean isBand6Supported() {
        if (wifiManager != null && isWifiEnabled() && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            return wifiManager.is6GHzBandSupported();
        }
        return null;
    }

    /**
     * Counts ENABLING as enabled, so the band queries already run while Wi-Fi is starting up.
     */
    public final boolean isWifiEnabled() {
        try {
            if (wifiManager != null) {
                int wifiState = wifiManager.getWifiState();
                return wifiState == WifiManager.WIFI_STATE_ENABLING || wifiState == WifiManager.WIFI_STATE_ENABLED;
            }
        } catch (Exception e) {
            EQLog.w(TAG, "Failed to get WifiState : " + e.getLocalizedMessage());
        }
        return false;
    }

    /**
     * Returns the capabilities of whichever network is active, which may not be Wi-Fi;
     * resolveStatus checks the transport itself.
     */
    @Nullable
    public final NetworkCapabilities getActiveNetworkCapabilities() {
        if (connectivityManager != null) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                // Récupérer les propriétés du réseau actif
                LinkProperties linkProperties = connectivityManager.getLinkProperties(activeNetwork);

                // Récupérer les capacités du réseau actif
                NetworkCapabilities activeNetworkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);

                return activeNetworkCapabilities;
            }
        }
        return null;
    }

    /**
     * Holds one reading; status is fixed at construction and the info and capabilities are kept as
     * given.
     */
    public static class WifiSnapshot {
        public WiFiUtils wifiUtils;
        @Nullable public final WifiInfo wifiInfo;
        @NonNull public final EQWiFiStatus status;
        @Nullable public final NetworkCapabilities capabilities;
        @Nullable public final NetworkInfo networkInfo;


        public WifiSnapshot(@Nullable WifiInfo wifiInfo, int exportState, @Nullable NetworkCapabilities capabilities) {
            this.wifiInfo = wifiInfo;
            this.wifiUtils = new WiFiUtils();
            this.capabilities = capabilities;
            this.networkInfo = null;
            // Resolved last because resolveStatus reads wifiInfo, capabilities and networkInfo,
            // which must already be assigned.
            this.status = resolveStatus(exportState);
        }

        @NonNull
        public final EQWiFiStatus resolveStatus(int wifiState) {
            switch (wifiState) {
                case WifiManager.WIFI_STATE_ENABLED: {
                    if (wifiInfo != null) {
                        // A zero address means no IP has been assigned, so the link counts as
                        // disconnected.
                        if (wifiInfo.getIpAddress() != 0) {
                            return EQWiFiStatus.CONNECTED;
                        } else {
                            return EQWiFiStatus.DISCONNECTED;
                        }
                    } else {
                        // Used only when connection info could not be read; the active network's
                        // transport decides instead.
                        if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE))) {
                            return EQWiFiStatus.CONNECTED;
                        }

                        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            return EQWiFiStatus.CONNECTED;
                        }

                        return EQWiFiStatus.DISCONNECTED;
                    }
                }

                // ENABLING maps to SEARCHING, so a snapshot taken during start-up is neither
                // connected nor disconnected.
                case WifiManager.WIFI_STATE_ENABLING:
                    return EQWiFiStatus.SEARCHING;

                case WifiManager.WIFI_STATE_DISABLED:
                case WifiManager.WIFI_STATE_DISABLING:
                    return EQWiFiStatus.DISABLED;

                case WifiManager.WIFI_STATE_UNKNOWN:
                default:
                    return EQWiFiStatus.UNKNOWN;
            }
        }

        @Nullable
        public String getSsid() {
            if (status == EQWiFiStatus.CONNECTED && wifiInfo != null) {
                return wifiInfo. getSSID();
            }
            return null;
        }

        @Nullable
        public String getBssid() {
            if (status == EQWiFiStatus.CONNECTED && wifiInfo != null) {
                return wifiInfo.getBSSID();
            }
            return null;
        }

        @NonNull
        public EQWiFiStatus getStatus() {
            return status;
        }

        @Nullable
        public Integer getRssi() {
            if (status == EQWiFiStatus.CONNECTED && wifiInfo != null) {
                return wifiInfo.getRssi();
            }
            return null;
        }

        @Nullable
        public InetAddress getIpAddress() {
            if (status == EQWiFiStatus.CONNECTED && wifiInfo != null) {
                // The int form of the address from WifiInfo is converted through
                // NetworkAddressUtils.
                return NetworkAddressUtils.intToInetAddress(wifiInfo.getIpAddress());
            }
            return null;
        }

        @Nullable
        public Integer getLinkSpeed() {
            if (status == EQWiFiStatus.CONNECTED && wifiInfo != null) {
                int linkSpeed = wifiInfo.getLinkSpeed();
                // Negative speeds give null, while 0 is kept; for example, -1 returns null.
                if (linkSpeed >= 0) {
                    return linkSpeed;
                }
            }
            return null;
        }

        @Nullable
        public Integer getFrequency() {
            if (status == EQWiFiStatus.CONNECTED && wifiInfo != null) {
                int frequency = wifiInfo.getFrequency();
                // Unlike link speed, 0 is rejected too, so only positive frequencies are returned.
                if (frequency > 0) {
                    return frequency;
                }
            }
            return null;
        }

        @Nullable
        public Integer getSignalStrength() {
            if (status == EQWiFiStatus.CONNECTED && wifiInfo != null) {
                // Passes the raw RSSI and frequency to wifiUtils.estimateDistance; the Double
                // result is cut toward zero by intValue, for example 7.9 gives 7, and a null
                // result gives null.
                Double distanceMetres = wifiUtils.estimateDistance(wifiInfo.getRssi(), wifiInfo.getFrequency());
                return distanceMetres != null ? distanceMetres.intValue() : null;
            }
            return null;
        }

        @Nullable
        public Integer getChannel() {
            if (status == EQWiFiStatus.CONNECTED && wifiInfo != null) {
                // Goes through getFrequency, so a frequency of 0 or less yields null instead of
                // being converted to a channel.
                final Integer frequency = getFrequency();
                if (frequency != null) {
                    return wifiUtils.frequencyToChannel(frequency);
                }
            }

            return null;
        }

        @Override
        @NonNull
        public String toString() {
            // The label reads WiFiWrapper; SSID and BSSID print as null unless the status is
            // CONNECTED.
            return "WiFiWrapper{" +
                    "SSID=" + getSsid() +
                    ", BSSID=" + getBssid() +
                    '}';
        }
    }
}
