/*
 * Turns one BboxData snapshot into the library's RawGateway model: information, status, devices,
 * timestamp and failed API calls. Free-text fields from the gateway (line type, Wi-Fi band, link
 * type) are matched against fixed keys by a numbered loop, then turned into enum constants by a
 * second switch, with UNKNOWN as the fallback. CPU load is a difference between two snapshots, so
 * map keeps each input in the inherited mLastData; the first call, or one after a null, sets no
 * CPU load. Sections whose source field is null are left unset in the result.
 */
package com.v3d.android.library.gateway.internal.bbox;

import com.v3d.android.library.gateway.internal.bbox.model.BboxCpu;
import com.v3d.android.library.gateway.internal.bbox.model.BboxData;
import com.v3d.android.library.gateway.internal.bbox.model.BboxMemory;
import com.v3d.android.library.gateway.internal.bbox.model.BboxWanXdslStats;
import com.v3d.android.library.gateway.internal.bbox.model.IntArrays;
import com.v3d.android.library.gateway.internal.bbox.model.LineInfo;
import com.v3d.android.library.gateway.internal.bbox.model.device.BboxAllConnectedDevices;
import com.v3d.android.library.gateway.internal.bbox.model.device.BboxDeviceInformation;
import com.v3d.android.library.gateway.internal.bbox.model.device.BboxWirelessInformation;
import com.v3d.android.library.gateway.internal.bbox.model.ipstats.BboxIpStats;
import com.v3d.android.library.gateway.internal.bbox.model.ipstats.BboxWanIpStats;
import com.v3d.android.library.gateway.internal.bbox.model.stream.BboxStreamInformation;
import com.v3d.android.library.gateway.model.abstracts.GatewayData;
import com.v3d.android.library.gateway.model.abstracts.GatewayDataMapper;
import com.v3d.android.library.gateway.model.raw.RawGateway;
import com.v3d.android.library.gateway.model.raw.RawGatewayDataStatus;
import com.v3d.android.library.gateway.model.raw.RawGatewayDevice;
import com.v3d.android.library.gateway.model.raw.RawGatewayInformation;
import com.v3d.android.library.gateway.model.raw.RawGatewayStatus;
import com.v3d.android.library.gateway.model.raw.RawWirelessInformation;

import java.util.ArrayList;
import java.util.List;

public final class BboxGatewayMapper extends GatewayDataMapper {
    @Override
    public final RawGateway map(GatewayData data) {
        // A null argument passes the cast and skips the whole block below, so the result is an
        // empty RawGateway; any type other than BboxData throws ClassCastException.
        BboxData gatewayData = (BboxData) data;

        RawGateway.Builder builder = new RawGateway.Builder();

        if (gatewayData != null) {
            //Gateway Information.
            RawGatewayInformation.Builder gatewayInformation = new RawGatewayInformation.Builder();
            gatewayInformation.setModel(gatewayData.info.model)
                    .setFirmwareVersion(gatewayData.info.firmwareVersion)
                    .setUptime(gatewayData.info.uptime)
                    .setSerialNumber(gatewayData.info.serialNumber);

            //Reboots exclude the first boot.
            if (gatewayData.info.numberOfBoots != null)
                gatewayInformation.setNumberReboots(gatewayData.info.numberOfBoots - 1);

            // Line information comes from the WAN IP reply; if it is null, no line type, DNS
            // servers or IP address are set.
            LineInfo lineInfo = gatewayData.wanIpInfo;
            if (lineInfo != null) {
                RawGatewayInformation.RawLineType rawLineType;
                //First match the line type text to its constant (9 is unknown).
                int inLineType = 9;
                // With a null lineType the loop is skipped and inLineType stays 9.
                if (lineInfo.lineType != null) {
                    // The switch below only handles 1 to 9; any other value reaches throw null,
                    // which raises NullPointerException.
                    for (int type : IntArrays.copyPrefix(9)) {
                        String key;
                        switch (type) {
                            case 1:
                                key = "ftth";
                                break;
                            case 2:
                                key = "xdsl";
                                break;
                            case 3:
                                key = "fttla";
                                break;
                            case 4:
                                key = "adsl";
                                break;
                            case 5:
                                key = "adsl2";
                                break;
                            case 6:
                                key = "adsl2+";
                                break;
                            case 7:
                                key = "vdsl";
                                break;
                            case 8:
                                key = "vdsl2";
                                break;
                            case 9:
                                key = null;
                                break;
                            default:
                                throw null;
                        }
                        // String.equals is exact and case-sensitive, and equals(null) is false, so
                        // key 9 never matches and text such as "VDSL2" leaves inLineType at 9;
                        // "adsl2" matches only case 5, not case 4.
                        if (lineInfo.lineType.equals(key)) {
                            inLineType = type;
                            break;
                        }
                    }
                }
                //Assign the correct outLineType.
                switch (IntArrays.toZeroBased(inLineType)) {
                    // Cases 0 to 7 give FTTH through VDSL2, in the same order as the keys above;
                    // any other value from toZeroBased gives UNKNOWN.
                    case 0:
                        rawLineType = RawGatewayInformation.RawLineType.FTTH;
                        break;
                    case 1:
                        rawLineType = RawGatewayInformation.RawLineType.XDSL;
                        break;
                    case 2:
                        rawLineType = RawGatewayInformation.RawLineType.FTTLA;
                        break;
                    case 3:
                        rawLineType = RawGatewayInformation.RawLineType.ADSL;
                        break;
                    case 4:
                        rawLineType = RawGatewayInformation.RawLineType.ADSL2;
                        break;
                    case 5:
                        rawLineType = RawGatewayInformation.RawLineType.ADSL2PLUS;
                        break;
                    case 6:
                        rawLineType = RawGatewayInformation.RawLineType.VDSL;
                        break;
                    case 7:
                        rawLineType = RawGatewayInformation.RawLineType.VDSL2;
                        break;
                    default:
                        rawLineType = RawGatewayInformation.RawLineType.UNKNOWN;
                        break;
                }
                gatewayInformation.setRawLineType(rawLineType)
                        .setPrimaryDnsServer(lineInfo.primaryDnsServer)
                        .setSecondaryDnsServer(lineInfo.secondaryDnsServer)
                        .setIpAddress(lineInfo.ipAddress);
            }

            //Gateway Status.
            RawGatewayStatus.Builder gatewayStatusBuilder = new RawGatewayStatus.Builder();
            //Wan Ip Stats
            BboxWanIpStats stats = gatewayData.wanIpStats;
            // Rx and tx status are only built when the WAN IP stats reply is present; otherwise
            // the status has neither.
            if (stats != null) {
                BboxIpStats rxStats = stats.rx;
                RawGatewayDataStatus.Builder rxDataStatus = new RawGatewayDataStatus.Builder();
                // Line speed is maxBandwidth times 1000 as a long, so 100000 becomes 100000000
                // without int overflow.
                rxDataStatus.setPacketsErrors(rxStats.packetsErrors)
                        .setPacketsDiscards(rxStats.packetsDiscards)
                        .setLineSpeed(rxStats.maxBandwidth * 1000L);

                BboxStreamInformation downstream = gatewayData.downstream;
                // Available bandwidth stays unset when the downstream reply is missing or has no
                // samples, which also keeps size - 1 from being -1.
                if (downstream != null && !downstream.samples.isEmpty()) {
                    //Latest sample of the stream.
                    int size = downstream.samples.size() - 1;
                    // The bandwidth is the sample's first element, kept in its index field, scaled by
                    // 1000 as a long; the timestamp field holds the sample's time.
                    rxDataStatus.setAvailableBandwidth(downstream.samples.get(size).index * 1000L);
                }

                // Tx mirrors rx, reading the tx half of the same stats reply and the upstream
                // stream.
                BboxIpStats txStats = stats.tx;
                RawGatewayDataStatus.Builder txDataStatus = new RawGatewayDataStatus.Builder();
                txDataStatus.setPacketsErrors(txStats.packetsErrors)
                        .setPacketsDiscards(txStats.packetsDiscards)
                        .setLineSpeed(txStats.maxBandwidth * 1000L);

                BboxStreamInformation upstream = gatewayData.upstream;
                if (upstream != null && !upstream.samples.isEmpty()) {
                    //Latest sample of the stream.
                    int size = upstream.samples.size() - 1;
                    // With three samples, size is 2, and the third sample's index times 1000
                    // becomes the tx available bandwidth.
                    txDataStatus.setAvailableBandwidth(upstream.samples.get(size).index * 1000L);
                }

                // Both directions are set together, so a status built from stats never has only
                // one of them.
                gatewayStatusBuilder.setRxGatewayDataStatus(rxDataStatus.build())
                        .setTxGatewayDataStatus(txDataStatus.build());
            }
            //Memory
            BboxMemory memoryApi = gatewayData.memory;
            if (memoryApi != null) {
                long total = memoryApi.total;
                long free = memoryApi.free;
                Double memory = null;
                // Memory load is the used share in percent: total 2000 and free 500 give (2000 -
                // 500) * 100 / 2000 = 75.0. A total of 0 or less, or free above total, leaves it
                // null, and null is still passed on.
                if (total > 0 && free <= total)
                    memory = ((double) (total - free) * 100 / total);

                gatewayStatusBuilder.setMemoryLoad(memory);
            }
            //Cpu
            BboxCpu cpuApi = gatewayData.cpu;
            // CPU load needs both this snapshot and the previous one from mLastData, each with a
            // cpu reply; otherwise none is set.
            if (cpuApi != null && mLastData != null) {
                BboxCpu lastCpuApi = ((BboxData) mLastData).cpu;
                if (lastCpuApi != null) {
                    Long total = cpuApi.total;
                    Long lastTotal = lastCpuApi.total;
                    Long idle = cpuApi.idle;
                    Long lastIdle = lastCpuApi.idle;

                    double ratio = 0;
                    // Identical totals and idle counts give a load of 0, instead of 0 / 0, which
                    // is NaN in double arithmetic.
                    if (!(total.equals(lastTotal) && idle.equals(lastIdle))) {
                        // Differences are taken as absolute values and narrowed to int before the
                        // ratio is computed.
                        int diffTotal = (int) Math.abs(lastTotal - total);
                        int diffIdle = (int) Math.abs(lastIdle - idle);
                        // For example, last total 1000 and idle 500, now total 1300 and idle 600:
                        // diffTotal 300, diffIdle 100, ratio 300 * 100 / (300 + 100) = 75.0.
                        ratio = ((double) diffTotal * 100 / (double) (diffTotal + diffIdle));
                    }
                    gatewayStatusBuilder.setCpuLoad(ratio);
                }
            }
            //Crc
            BboxWanXdslStats wanXdslStats = gatewayData.wanXdslStats;
            // The four xDSL error counters are copied as they are, with no comparison against the
            // previous snapshot.
            if (wanXdslStats != null) {
                gatewayStatusBuilder.setLocalCRC(wanXdslStats.localCrc)
                        .setRemoteCRC(wanXdslStats.remoteCrc)
                        .setLocalHEC(wanXdslStats.localHec)
                        .setRemoteHEC(wanXdslStats.remoteHec);
            }

            //Devices.
            BboxAllConnectedDevices connectedDevices = gatewayData.connectedDevices;
            if (connectedDevices != null) {
                List<BboxDeviceInformation> allDevices = new ArrayList<>(connectedDevices.devices);
                List<BboxDeviceInformation> devices = new ArrayList<>();
                for (BboxDeviceInformation device : allDevices) {
                    // Only devices whose active value is non-zero are mapped; a reply with no such
                    // devices yields an empty list, which is still set on the builder.
                    if (device.active != 0) devices.add(device);
                }

                List<RawGatewayDevice> connectedDevicesList = new ArrayList<>();
                RawWirelessInformation wirelessInformation;
                for (BboxDeviceInformation deviceInformation : devices) {
                    // A device without wireless information gets a null RawWirelessInformation.
                    BboxWirelessInformation bboxWirelessInformation = deviceInformation.wirelessInformation;
                    if (bboxWirelessInformation != null) {
                        //First match the band text to its constant (3 is unknown).
                        RawWirelessInformation.Band band;
                        int inBand = 3;
                        // As with line type, the loop expects 1 to 3, and throw null raises
                        // NullPointerException for anything else.
                        for (int b : IntArrays.copyPrefix(3)) {
                            String key;
                            switch (b) {
                                case 1:
                                    key = "2.4";
                                    break;
                                case 2:
                                    key = "5.0";
                                    break;
                                case 3:
                                    key = null;
                                    break;
                                default:
                                    throw null;
                            }
                            // equalsIgnoreCase makes the match case-insensitive and is false for
                            // the null key, so "2.4" gives 1, "5.0" gives 2, and any other text,
                            // such as "5", stays at 3.
                            if (bboxWirelessInformation.band.equalsIgnoreCase(key)) {
                                inBand = b;
                                break;
                            }
                        }
                        //Assign the correct outBand.
                        switch (IntArrays.toZeroBased(inBand)) {
                            // Cases 0 and 1 give the 2.4 GHz and 5 GHz bands, in key order; every
                            // other value gives UNKNOWN.
                            case 0:
                                band = RawWirelessInformation.Band.BAND_2_4GHz;
                                break;
                            case 1:
                                band = RawWirelessInformation.Band.BAND_5GHz;
                                break;
                            default:
                                band = RawWirelessInformation.Band.UNKNOWN;
                                break;
                        }
                        // rssi, mcs and rate are passed through unchanged alongside the mapped
                        // band.
                        wirelessInformation = new RawWirelessInformation(band, bboxWirelessInformation.rssi, bboxWirelessInformation.mcs, bboxWirelessInformation.rate);
                    } else {
                        wirelessInformation = null;
                    }

                    //First match the link type text to its constant (4 is unknown).
                    int inLinkType = 4;
                    // The link type is lowercased once, so matching ignores case.
                    String typeText = deviceInformation.linkType.toLowerCase();
                    for (int t : IntArrays.copyPrefix(4)) {
                        String key;
                        switch (t) {
                            case 1:
                                key = "ethernet";
                                break;
                            case 2:
                                key = "wifi";
                                break;
                            case 3:
                                key = "plc";
                                break;
                            case 4:
                                key = null;
                                break;
                            default:
                                throw null;
                        }
                        // Matching uses contains and stops at the first hit, so earlier keys win:
                        // "WiFi 5GHz" becomes "wifi 5ghz" and gives 2, while text containing both
                        // "ethernet" and "wifi" gives 1. The null key is skipped explicitly
                        // because contains(null) throws.
                        if (key != null && typeText.contains(key)) {
                            inLinkType = t;
                            break;
                        }
                    }
                    RawGatewayDevice.LinkType linkType;
                    //Assign the correct outLinkType.
                    switch (IntArrays.toZeroBased(inLinkType)) {
                        // Cases 0 to 2 give ETHERNET, WIFI and PLC, in key order; any other value
                        // gives UNKNOWN.
                        case 0:
                            linkType = RawGatewayDevice.LinkType.ETHERNET;
                            break;
                        case 1:
                            linkType = RawGatewayDevice.LinkType.WIFI;
                            break;
                        case 2:
                            linkType = RawGatewayDevice.LinkType.PLC;
                            break;
                        default:
                            linkType = RawGatewayDevice.LinkType.UNKNOWN;
                            break;
                    }
                    // Each active device becomes one RawGatewayDevice, and the list keeps the
                    // order of the reply.
                    RawGatewayDevice device = new RawGatewayDevice(deviceInformation.hostname,
                            linkType, deviceInformation.ipAddress,
                            deviceInformation.macAddress, wirelessInformation);

                    connectedDevicesList.add(device);
                }
                // Devices are only set when the hosts reply is present.
                builder.setDevices(connectedDevicesList);
            }

            //Finish building.
            builder.setInformation(gatewayInformation.build())
                    .setStatus(gatewayStatusBuilder.build())
                    .setTimestamp(gatewayData.timestamp)
                    .setFailedAPICalls(gatewayData.failedApis);
        }

        // Stored even when data is null, which clears the previous snapshot and skips CPU load on
        // the next call.
        mLastData = gatewayData;
        return builder.build();
    }
}
