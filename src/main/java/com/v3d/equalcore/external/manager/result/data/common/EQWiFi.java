package com.v3d.equalcore.external.manager.result.data.common;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.v3d.equalcore.external.manager.result.enums.EQWiFiStatus;
import com.v3d.equalcore.external.manager.result.enums.WiFiBand;

import java.io.Serializable;

/**
 * Wifi details
 */
@SuppressWarnings("unused")
public interface EQWiFi extends Serializable, Parcelable {

    /**
     * Get bssid.
     *
     * @return bssid
     */
    String getBssid();

    /**
     * Get ssid.
     *
     * @return ssid
     */
    String getSsid();

    /**
     * Get wifi frequency.
     *
     * @return Wifi frequency
     */
    int getFrequency();

    /**
     * Get wifi rssi.
     *
     * @return Wifi rssi
     */
    int getRssi();

    /**
     * Get wifi channel.
     *
     * @return Wifi channel
     */
    int getChannel();

    /**
     * Get wifi band.
     *
     * @return Wifi band
     */
    WiFiBand getBand();

    /**
     * Get wifi speed.
     *
     * @return Wifi speed
     */
    int getSpeed();

    /**
     * Return is if wifi is public or not.
     *
     * @return true if wifi is public, false if not
     */
    boolean isPublic();

    /**
     * Get wifi bandwidth
     *
     * @return Wifi bandwidth
     */
    int getBandwidth();

    /**
     * Get access point distance
     *
     * @return Access point distance
     */
    int getDistance();

    /**
     * Get status of wifi.
     *
     * @return Status of wifi
     */
    EQWiFiStatus getStatus();

    /**
     * Get rx physical link speed
     *
     * @return Rx physical link speed (return null if not available)
     */
    @Nullable
    Integer getRxPhySpeed();

    /**
     * Get tx physical link speed
     *
     * @return Tx physical link speed (return null if not available)
     */
    @Nullable
    Integer getTxPhySpeed();

    /**
     * Get maximum rx physical link speed that can be reached
     *
     * @return Maximum rx physical link speed (return null if not available)
     */
    @Nullable
    Integer getMaximumRxPhySpeed();

    /**
     * Get maximum tx physical link speed that can be reached
     *
     * @return Maximum tx physical link speed (return null if not available)
     */
    @Nullable
    Integer getMaximumTxPhySpeed();

    /**
     * Get the AccessPoint security
     *
     * @return AccessPoint security (return null if not available)
     */
    @Nullable
    Integer getSecurity();

    /**
     * Get center Wi-Fi channel : depending on the wifi bandwidth, center channel
     * may be different from normal channel used
     *
     * @return Center Wi-Fi channel (return null if not available)
     */
    @Nullable
    Integer getCenterChannel();

    /**
     * Get neighbour access point count
     *
     * @return Neighbour access point count (return null if not available)
     */
    @Nullable
    Integer getNeighborCount();

    /**
     * Get Wi-Fi standard
     *
     * @return wifi standard (return null if not available)
     */
    @Nullable
    Integer getWifiStandard();

    /**
     * Return is if wifi is compatible with 5GHz
     *
     * @return true if wifi is compatible with 5GHz, false if not
     */
    boolean is5GCompatible();

    /**
     * Get the number of wifi devices connected to the Wifi network (return null if not available)
     *
     * @return Number of Wifi devices connected (null if not available)
     */
    @Nullable
    Integer getConnectedDevices();

    /**
     * Tells if the current Wifi access point has too many satellites APs on
     * surrounding channels
     *
     * @return spectral occupancy
     */
    @Nullable
    Double getSpectralOccupancy();

    /**
     * Delta between the good signal level and the median level of the bad access points
     *
     * @return signal quality loss
     */
    @Nullable
    Double getSignalStrengthLoss();

    /**
     * Distance to equilibrate signal quality of good signal to the level of the bad access points
     *
     * @return signal quality distance loss
     */
    @Nullable
    Double getLocalSignalQualityLoss();

    /***
     * Get gateway address if available, null otherwise
     * @return gateway address if available, null otherwise
     */
    @Nullable
    String getGatewayAddress();

    /**
     * Does SSID is hidden when available
     * @return boolean
     */
    @Nullable
    Boolean isSsidHidden();
}
