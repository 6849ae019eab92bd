package com.v3d.equalcore;

import android.net.wifi.ScanResult;
import android.os.Build;

import com.v3d.equalcore.internal.utils.WiFiUtils;

import java.lang.reflect.Field;
import java.math.BigInteger;

/**
 * A WiFi scan result
 */
public class ScanNetwork {

    public final ScanResult scanResult;
    public final String bssid;
    public final String ssid;
    public final String capabilities;
    public final Integer centerFreq0;
    public final Integer centerFreq1;
    public final Integer channelWidth;
    public final int frequency;
    public final int level;
    public final String operatorFriendlyName;
    public final Long timestamp;
    public final String venueName;
    public Integer connectedDevices;
    public Double spectralOccupancy;

    /**
     * apiVersion selects how channel data is built: at 23 and above the reported width and centre
     * values are used; below it they are derived from the primary frequency. scanResult is always
     * null for instances built here.
     */
    public ScanNetwork(String bssid, String ssid, String capabilities, Integer centerFreq0, Integer centerFreq1, Integer channelWidth, int frequency, int level, String operatorFriendlyName, Long timestamp, String venueName, Integer connectedDevices, Double spectralOccupancy, WiFiUtils wifiUtils, int apiVersion) {

        this.scanResult = null;

        this.bssid = bssid;
        this.ssid = ssid;
        this.capabilities = capabilities;
        this.frequency = frequency;
        this.level = level;
        this.connectedDevices = connectedDevices;
        this.spectralOccupancy = spectralOccupancy;

        if(apiVersion >= 23) {

            // Zero or negative secondary centre frequencies become null.
            this.centerFreq1 = (centerFreq1 != null && centerFreq1 > 0)? centerFreq1 : null;
            // String.valueOf turns a null into the text "null", so these fields are never null on
            // this path.
            this.operatorFriendlyName = String.valueOf(operatorFriendlyName);
            this.venueName = String.valueOf(venueName);
            if(centerFreq0 != null){
                // Compare the band of the reported center frequency with the channel width
                Integer expectedFreqState = wifiUtils.getChannelPortion(centerFreq0);
                // The band index of centreFreq0 is checked against the reported channel width; on
                // a match a positive value is kept as is.
                if (expectedFreqState != null) {
                    if (channelWidth != null && channelWidth.equals(expectedFreqState)) {
                        this.centerFreq0 = (centerFreq0 > 0)? centerFreq0 : null;
                    } else {
                        // Recompute it from the frequency when a channel width is known
                        if(channelWidth != null) {
                            this.centerFreq0 = wifiUtils.findBondedFrequency(frequency, channelWidth);
                        } else{
                            // No width to check against: the reported value is kept, even if zero
                            // or negative.
                            this.centerFreq0 = centerFreq0;
                        }
                    }
                } else {
                    // Only keep a positive center frequency
                    this.centerFreq0 = (centerFreq0 > 0)? centerFreq0 : null;
                }
            } else {
                this.centerFreq0 = null;
            }
            this.channelWidth = channelWidth;

        } else {

            // Older API levels provide none of these, so width and centre come only from the
            // primary frequency.
            this.centerFreq1 = null;
            this.operatorFriendlyName = null;
            this.venueName = null;
            Integer freqState = wifiUtils.getChannelPortion(frequency);
            this.channelWidth = freqState;
            // Without a band index no bonded centre can be computed.
            this.centerFreq0 = (this.channelWidth != null)? wifiUtils.findBondedFrequency(frequency, this.channelWidth) : null;
        }
        this.timestamp = timestamp;
    }

    /**
     * operatorFriendlyName and venueName are wrapped in String.valueOf, so a null source arrives
     * as "null".
     */
    public static ScanNetwork fromScanResult(ScanResult scanResult, WiFiUtils wifiUtils) {

        return new ScanNetwork(scanResult.BSSID,
                scanResult.SSID,
                scanResult.capabilities,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? scanResult.centerFreq0 : null,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? scanResult.centerFreq1 : null,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? scanResult.channelWidth : null,
                scanResult.frequency,
                scanResult.level,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? String.valueOf(scanResult.operatorFriendlyName) : null,
                scanResult.timestamp,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? String.valueOf(scanResult.venueName) : null,
                parseConnectedDevices(scanResult),
                parseSpectralOccupancy(scanResult),
                wifiUtils,
                Build.VERSION.SDK_INT);
    }

    /**
     * Returns null when the element is missing, has the wrong length, or any reflection step
     * fails.
     */
    public static Integer parseConnectedDevices(ScanResult scanResult) {

        Integer stationCount = null;

        try {
            // Access to the scanResult field informationElements through reflection
            Field scanResultInformationElements =
                    Class.forName("android.net.wifi.ScanResult").getField("informationElements");
            // Access to the ScanResult information element field id
            Field scanResultInformationElementId =
                    Class.forName("android.net.wifi.ScanResult$InformationElement").getField("id");
            // Access to the ScanResult information element field bytes
            Field scanResultInformationElementBytes =
                    Class.forName("android.net.wifi.ScanResult$InformationElement").getField("bytes");

            // Save all the information elements
            Object[] scanResultInfoElementsArray = (Object[]) scanResultInformationElements.get(scanResult);

            if (scanResultInfoElementsArray != null) {
                for (Object aScanResultInfoElementsArray : scanResultInfoElementsArray) {
                    byte[] rawBytes = (byte[]) scanResultInformationElementBytes.get(aScanResultInfoElementsArray);
                    if (rawBytes != null) {
                        // Check if we are in the right information element
                        if ((int) (scanResultInformationElementId.get(aScanResultInfoElementsArray)) == 11) {
                            // If the length is the correct one...
                            if (rawBytes.length == 4 ||
                                    rawBytes.length == 5) {
                                // ...save the connected devices count
                                stationCount = new BigInteger(String.format("%02x", rawBytes[0]), 16).intValue();
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Nothing to do... the stationCount has already been set with the default value
        }

        return stationCount;
    }

    /**
     * Same lookup as parseConnectedDevices; null on any failure or if no element qualifies.
     */
    public static Double parseSpectralOccupancy(ScanResult scanResult) {

        Double spectralOccupancy = null;

        try {
            // Access to the scanResult field informationElements through reflection
            Field scanResultInformationElements =
                    Class.forName("android.net.wifi.ScanResult").getField("informationElements");
            // Access to the ScanResult information element field id
            Field scanResultInformationElementId =
                    Class.forName("android.net.wifi.ScanResult$InformationElement").getField("id");
            // Access to the ScanResult information element field bytes
            Field scanResultInformationElementBytes =
                    Class.forName("android.net.wifi.ScanResult$InformationElement").getField("bytes");

            // Save all the information elements
            Object[] scanResultInfoElementsArray = (Object[]) scanResultInformationElements.get(scanResult);

            if (scanResultInfoElementsArray != null) {
                for (Object aScanResultInfoElementsArray : scanResultInfoElementsArray) {
                    byte[] rawBytes = (byte[]) scanResultInformationElementBytes.get(aScanResultInfoElementsArray);
                    if (rawBytes != null) {
                        // Check if we are in the right information element
                        if ((int) (scanResultInformationElementId.get(aScanResultInfoElementsArray)) == 11) {
                            // If the length is the correct one...
                            if (rawBytes.length == 4 ||
                                    rawBytes.length == 5) {
                                // ...save the spectral occupancy
                                spectralOccupancy = ((rawBytes[2] & 0xFF) * 100.0) / 255.0;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Nothing to do... the spectralOccupancy has already been set with the default value
        }

        return spectralOccupancy;
    }

    /**
     * @return the number of connected devices to this network (null, if no data available)
     */
    public Integer getConnectedDevices() {
        return connectedDevices;
    }

    public int getFrequency() {
        return frequency;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality uses only bssid and ssid, so two scans of the same AP at different levels or
        // times are equal. Both fields must be non-null.
        if (o == null || getClass() != o.getClass()) return false;

        ScanNetwork other = (ScanNetwork) o;

        if (!bssid.equals(other.bssid)) return false;
        return ssid.equals(other.ssid);

    }

    public int getLevel() {
        return level;
    }

    public String getSsid() {
        return ssid;
    }

    /**
     *
     * @return The estimated spectral occupancy of the AP, expressed as a percentage
     */
    public Double getSpectralOccupancy() {
        return spectralOccupancy;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals so hash-based collections stay consistent.
        int result = bssid.hashCode();
        result = 31 * result + ssid.hashCode();
        return result;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    /**
     *
     * @return the channel width of the AP, or null if not available
     */
    public Integer getChannelWidth() {
        return channelWidth;
    }

    @Override
    public String toString() {
        return "WifiScanResultItem{" +
                "mScanResult=" + scanResult +
                ", mBSSID='" + bssid + '\'' +
                ", mSSID='" + ssid + '\'' +
                ", mCapabilities='" + capabilities + '\'' +
                ", mCenterFreq0=" + centerFreq0 +
                ", mCenterFreq1=" + centerFreq1 +
                ", mChannelWidth=" + channelWidth +
                ", mFrequency=" + frequency +
                ", mLevel=" + level +
                ", mOperatorFriendlyName='" + operatorFriendlyName + '\'' +
                ", mTimestamp=" + timestamp +
                ", mVenueName='" + venueName + '\'' +
                ", mConnectedDevices=" + connectedDevices +
                ", mSpectralOccupancy=" + spectralOccupancy +
                '}';
    }

    /**
     *
     * @return BSSID of this result.
     */
    public String getBssid() {
        return bssid;
    }

    /**
     *
     * @return the center frequency of the first segment, or null if not available
     */
    public Integer getCenterFreq0() {
        return centerFreq0;
    }
}
