/*
 * Turns a raw gateway snapshot into a GatewayKpiPart. Device information and line type are copied,
 * and the Rx/Tx traffic status and error counters are copied with bandwidth scaled down by 1000.
 * The device list is bucketed by link type, Wi-Fi band and signal or rate thresholds, and only the
 * bucket sizes are stored. The four thresholds are fixed at construction, and the get*Threshold
 * methods replace a null one with the same default the no-argument constructor passes. Each filter
 * method builds a new list and leaves its input untouched, so the Wi-Fi list can be filtered twice
 * by band and each band list twice by RSSI. When a device IP is given, the first device with that
 * IP supplies the agent's own wireless figures.
 */
package com.v3d.equalcore;

import com.v3d.android.library.gateway.model.abstracts.GatewayAPI;
import com.v3d.android.library.gateway.model.raw.RawGateway;
import com.v3d.android.library.gateway.model.raw.RawGatewayDataStatus;
import com.v3d.android.library.gateway.model.raw.RawGatewayDevice;
import com.v3d.android.library.gateway.model.raw.RawGatewayInformation;
import com.v3d.android.library.gateway.model.raw.RawGatewayStatus;
import com.v3d.android.library.gateway.model.raw.RawWirelessInformation;
import com.v3d.equalcore.external.manager.result.enums.LineType;
import com.v3d.equalcore.internal.kpi.part.GatewayKpiPart;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GatewayKpiMapper {

    /**
     * Per-band RSSI and rate cut-offs. Any of them may be null, and the matching getter then
     * supplies its default.
     */
    public final Long rssi24Threshold;
    public final Long rssi5Threshold;
    public final Long rate24Threshold;
    public final Long rate5Threshold;

    public GatewayKpiMapper() {
        // Defaults are an RSSI cut-off of -70 on both bands, a rate cut-off of 30 on 2.4 GHz and
        // 40 on 5 GHz.
        this(-70L, -70L, 30L, 40L);
    }

    public GatewayKpiMapper(Long rssi24Threshold, Long rssi5Threshold, Long rate24Threshold, Long rate5Threshold) {
        this.rssi24Threshold = rssi24Threshold;
        this.rssi5Threshold = rssi5Threshold;
        this.rate24Threshold = rate24Threshold;
        this.rate5Threshold = rate5Threshold;
    }

    /**
     * Always returns a new part, and a null source gives one with nothing set. A null status, Rx
     * or Tx block, device list or failed-call map leaves only its own fields unset. A null
     * deviceIpAddress means no agent fields are set.
     */
    public GatewayKpiPart buildKpiPart(RawGateway source, String deviceIpAddress) {

        GatewayKpiPart result = new GatewayKpiPart();

        if (source != null) {
            // Information
            RawGatewayInformation rawInformation = source.getInformation();

            // The information block is read without a null check, so the source must carry one.
            result.setCPEModel(rawInformation.getModel());
            result.setCPEFirmwareVersion(rawInformation.getFirmwareVersion());
            result.setAgentUptime(rawInformation.getUptime());
            result.setSerialNumber(rawInformation.getSerialNumber());
            result.setRebootNumber(rawInformation.getRebootNumber());

            RawGatewayInformation.RawLineType rawLineType = rawInformation.getLineType();
            // toLineType switches on its argument, which throws on null, so an absent line type
            // leaves the field unset rather than mapping it to UNKNOWN.
            if (rawLineType != null)
            {
                result.setLineType(toLineType(rawLineType));
            }

            result.setPrimaryDnsServer(rawInformation.getPrimaryDnsServer());
            result.setSecondaryDnsServer(rawInformation.getSecondaryDnsServer());
            result.setIpAddress(rawInformation.getIpAddress());

            // Status
            RawGatewayStatus rawStatus = source.getStatus();
            if (rawStatus != null) {
                RawGatewayDataStatus rawRxData = rawStatus.getRxGatewayDataStatus();
                if (rawRxData != null) {
                    Long rawRxAvailableBandwidth = rawRxData.getAvailableBandwidth();
                    // Integer division by 1000 truncates, so 2,500,999 becomes 2500. A null
                    // bandwidth is stored as null.
                    result.setRxBandwidth(rawRxAvailableBandwidth != null ? (rawRxAvailableBandwidth / 1000) : null);
                    result.setRxLineSpeed(rawRxData.getLineSpeed());
                    result.setRxLoadInPercent(rawRxData.getLoadInPercent());
                    result.setRxPacketsErrors(rawRxData.getPacketsErrors());
                    result.setRxPacketsDiscards(rawRxData.getPacketsDiscards());
                }

                RawGatewayDataStatus rawTxData = rawStatus.getTxGatewayDataStatus();
                if (rawTxData != null) {
                    Long rawTxAvailableBandwidth = rawTxData.getAvailableBandwidth();
                    result.setTxBandwidth(rawTxAvailableBandwidth != null ? (rawTxAvailableBandwidth / 1000) : null);
                    result.setTxLineSpeed(rawTxData.getLineSpeed());
                    result.setTxLoadInPercent(rawTxData.getLoadInPercent());
                    result.setTxPacketsErrors(rawTxData.getPacketsErrors());
                    result.setTxPacketsDiscards(rawTxData.getPacketsDiscards());
                }

                result.setMemoryLoad(rawStatus.getMemoryLoad());
                result.setCpuLoad(rawStatus.getCpuLoad());
                result.setLocalCRC(rawStatus.getLocalCRC());
                result.setRemoteCRC(rawStatus.getRemoteCRC());
                result.setLocalHEC(rawStatus.getLocalHEC());
                result.setRemoteHEC(rawStatus.getRemoteHEC());
            }

            // Devices
            List<RawGatewayDevice> rawDevices = source.getDevices();

            if (rawDevices != null) {
                List<RawGatewayDevice> rawWifiDevices = filterByLinkType(rawDevices, RawGatewayDevice.LinkType.WIFI);
                // Band filters run on the Wi-Fi subset only, so a device counts in a band only if
                // its link type is WIFI and its wireless information reports that band.
                List<RawGatewayDevice> raw5GHzDevices = filterByBand(rawWifiDevices, RawWirelessInformation.Band.BAND_5GHz);
                List<RawGatewayDevice> raw24GHzDevices = filterByBand(rawWifiDevices, RawWirelessInformation.Band.BAND_2_4GHz);
                List<RawGatewayDevice> rawEthernetDevices = filterByLinkType(rawDevices, RawGatewayDevice.LinkType.ETHERNET);
                List<RawGatewayDevice> rawPLCDevices = filterByLinkType(rawDevices, RawGatewayDevice.LinkType.PLC);

                // Poor signal means RSSI strictly below the cut-off, and decent signal means
                // strictly above it. With the -70 default, a device at exactly -70 lands in
                // neither bucket. A device at -65 with rate 20 counts as decent signal with low
                // rate on 2.4 GHz, since 20 < 30.
                List<RawGatewayDevice> raw24GHzPoorSignal = filterBelowRssi(raw24GHzDevices, getRssi24Threshold());
                List<RawGatewayDevice> raw24GHzDecentSignalLowRate = filterAboveRssi(raw24GHzDevices, getRssi24Threshold());
                raw24GHzDecentSignalLowRate = filterBelowRate(raw24GHzDecentSignalLowRate, getRate24Threshold());

                List<RawGatewayDevice> raw5GHzPoorSignal = filterBelowRssi(raw5GHzDevices, getRssi5Threshold());
                List<RawGatewayDevice> raw5GHzDecentSignalLowRate = filterAboveRssi(raw5GHzDevices, getRssi5Threshold());
                raw5GHzDecentSignalLowRate = filterBelowRate(raw5GHzDecentSignalLowRate, getRate5Threshold());

                // The active count is the size of the whole list, so it includes entries whose
                // link type is none of WIFI, ETHERNET or PLC.
                result.setActiveDevices(rawDevices.size());
                result.setWiFiDevices(rawWifiDevices.size());
                result.set5GHzDevices(raw5GHzDevices.size());
                result.setEthernetDevices(rawEthernetDevices.size());
                result.setPLCDevices(rawPLCDevices.size());
                result.set24GHzBelowRSSI(raw24GHzPoorSignal.size());
                result.set24GHzAboveRSSIAndLowPHYRate(raw24GHzDecentSignalLowRate.size());
                result.set5GHzBelowRSSI(raw5GHzPoorSignal.size());
                result.set5GHzAboveRSSIAndLowPHYRate(raw5GHzDecentSignalLowRate.size());

                if (deviceIpAddress != null) {

                    // The lookup covers the whole device list, not only Wi-Fi devices. A match
                    // without wireless information sets no agent fields.
                    RawGatewayDevice rawDevice = findDeviceByIp(rawDevices, deviceIpAddress);

                    if (rawDevice != null) {

                        RawWirelessInformation rawWirelessInfo = rawDevice.getWirelessInformation();
                        if (rawWirelessInfo != null) {
                            result.setAgentRate(rawWirelessInfo.getRate());
                            result.setAgentMcs(rawWirelessInfo.getMCS());
                            result.setAgentRssi(rawWirelessInfo.getRSSI());
                            result.setAgentBand(rawWirelessInfo.getBand().getValue());
                        }

                    }

                }

            }

            Map<GatewayAPI, Exception> failedAPICalls = source.getFailedAPICalls();
            if (failedAPICalls != null) {
                // One failed call is counted per GatewayAPI key in the map.
                result.setNumberOfAPIFailedCalls(failedAPICalls.size());
            }
        }

        return result;
    }

    /**
     * Returns the first device whose IP equals ip, or null if none does. A device with a null IP
     * is skipped.
     */
    public RawGatewayDevice findDeviceByIp(List<RawGatewayDevice> devices, String ip) {

        // Matching uses exact String.equals, and the devices list itself must not be null.
        for (RawGatewayDevice d : devices) {
            if (d.getIpAddress() != null && d.getIpAddress().equals(ip)) {
                return d;
            }
        }

        return null;
    }

    /**
     * Maps each listed raw value to the line-type constant of the same name, and any other raw
     * value yields UNKNOWN. The argument must be non-null, because switching on a null enum throws
     * NullPointerException.
     */
    public final com.v3d.equalcore.external.manager.result.enums.LineType toLineType(com.v3d.android.library.gateway.model.raw.RawGatewayInformation.RawLineType rawLineType)
    {
        com.v3d.equalcore.external.manager.result.enums.LineType lineTypeValue = com.v3d.equalcore.external.manager.result.enums.LineType.UNKNOWN;

        switch (rawLineType) {
            case ADSL:
                lineTypeValue = com.v3d.equalcore.external.manager.result.enums.LineType.ADSL;
                break;
            case ADSL2:
                lineTypeValue = com.v3d.equalcore.external.manager.result.enums.LineType.ADSL2;
                break;
            case ADSL2PLUS:
                lineTypeValue = com.v3d.equalcore.external.manager.result.enums.LineType.ADSL2PLUS;
                break;
            case FTTH:
                lineTypeValue = com.v3d.equalcore.external.manager.result.enums.LineType.FTTH;
                break;
            case FTTLA:
                lineTypeValue = com.v3d.equalcore.external.manager.result.enums.LineType.FTTLA;
                break;
            case XDSL:
                lineTypeValue = com.v3d.equalcore.external.manager.result.enums.LineType.XDSL;
                break;
            case VDSL:
                lineTypeValue = com.v3d.equalcore.external.manager.result.enums.LineType.VDSL;
                break;
            case VDSL2:
                lineTypeValue = com.v3d.equalcore.external.manager.result.enums.LineType.VDSL2;
                break;
        }

        return lineTypeValue;
    }

    /**
     * Keeps devices whose RSSI is strictly greater than value. Devices without wireless
     * information or with a null RSSI are dropped, as in the other wireless filters.
     */
    public List<RawGatewayDevice> filterAboveRssi(List<RawGatewayDevice> inputDevices, long value) {

        List<RawGatewayDevice> result = new ArrayList<>();

        for (RawGatewayDevice d : inputDevices) {

            RawWirelessInformation wInfo = d.getWirelessInformation();

            if (wInfo != null) {

                Integer rssi = wInfo.getRSSI();

                if (rssi != null && rssi > value) {

                    result.add(d);

                }

            }

        }

        return result;
    }

    /**
     * Keeps devices whose link type is the given constant, compared by identity, and preserves
     * their order.
     */
    public List<RawGatewayDevice> filterByLinkType(List<RawGatewayDevice> inputDevices, RawGatewayDevice.LinkType value) {

        List<RawGatewayDevice> result = new ArrayList<>();

        for (RawGatewayDevice d : inputDevices) {

            if (d.getLinkType() == value) {

                result.add(d);
            }

        }

        return result;

    }

    /**
     * Devices with no wireless information are dropped even when their link type is WIFI.
     */
    public List<RawGatewayDevice> filterByBand(List<RawGatewayDevice> inputDevices, RawWirelessInformation.Band value) {

        List<RawGatewayDevice> result = new ArrayList<>();

        for (RawGatewayDevice d : inputDevices) {

            RawWirelessInformation wInfo = d.getWirelessInformation();

            if (wInfo != null) {

                if (wInfo.getBand() == value) {
                    result.add(d);
                }

            }

        }

        return result;
    }

    /**
     * Keeps devices whose rate is strictly below value. A rate equal to the cut-off, such as 30
     * against the 2.4 GHz default, does not count as low.
     */
    public List<RawGatewayDevice> filterBelowRate(List<RawGatewayDevice> inputDevices, long value) {

        List<RawGatewayDevice> result = new ArrayList<>();

        for (RawGatewayDevice d : inputDevices) {

            RawWirelessInformation wInfo = d.getWirelessInformation();

            if (wInfo != null) {

                Integer rate = wInfo.getRate();

                if (rate != null && rate < value) {

                    result.add(d);

                }

            }

        }

        return result;
    }

    /**
     * Strictly-below counterpart of filterAboveRssi; the Integer RSSI is widened to long for the
     * comparison.
     */
    public List<RawGatewayDevice> filterBelowRssi(List<RawGatewayDevice> inputDevices, long value) {

        List<RawGatewayDevice> result = new ArrayList<>();

        for (RawGatewayDevice d : inputDevices) {

            RawWirelessInformation wInfo = d.getWirelessInformation();

            if (wInfo != null) {

                Integer rssi = wInfo.getRSSI();

                if (rssi != null && rssi < value) {

                    result.add(d);

                }

            }

        }

        return result;
    }

    /**
     * A null field falls back to -70, matching the no-argument default, and the three getters
     * below follow the same pattern with their own defaults.
     */
    public long getRssi24Threshold() {
        return rssi24Threshold != null ? rssi24Threshold : -70;
    }

    public long getRssi5Threshold() {
        return rssi5Threshold != null ? rssi5Threshold : -70;
    }

    public long getRate24Threshold() {
        return rate24Threshold != null ? rate24Threshold : 30;
    }

    public long getRate5Threshold() {
        return rate5Threshold != null ? rate5Threshold : 40;
    }
}
