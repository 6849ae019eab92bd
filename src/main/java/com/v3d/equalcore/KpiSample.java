/*
 * Collects one sample's values into a fixed 103-slot Object array through the nested Builder, then
 * freezes a copy of that array inside an immutable KpiSample. The Builder's part setters copy a
 * part's getters into fixed slots and write nothing when the part is null. Each single-slot setter
 * writes exactly one index, and whichever call runs last for an index wins. The sample type, phone
 * reference, timestamp, line type and the two data flags live in their own fields, not in the
 * array. Typed getters cast a slot back, so an unwritten slot reads as null, and a slot holding
 * another type throws ClassCastException.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.enums.LineType;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.kpi.part.GatewayKpiPart;
import com.v3d.equalcore.internal.kpi.part.WifiAccessPointsKpiPart;

/**
 * One MScore sample: the device state taken once a second during a scoring test, sent to the
 * MScore server as one line of {@link KpiRecordCodec} and read back from it for the RCA.
 * Column 1 is the sample type (the total activity time of the second, in ms), column 2 the phone
 * reference (the score). The other columns, in the order of KpiRecordCodec:
 * 3-5 GPS latitude, longitude, accuracy; 6 private IP; 7-15 radio MCC, MNC, LAC, cell id, PCI,
 * RSSI (dBm), served signal, served quality, network generation; 17 radio band; 18 GPS speed;
 * 20 radio SNR; 22 GPS altitude; 24 IMEI; 25 IMSI; 26-31 Wi-Fi RSSI, SSID, BSSID, frequency,
 * channel, link speed; 32 SDK version; 36 GPS time; 38-57 the Wi-Fi access points part (in its
 * getter order, 45 and 48 being the data roaming and mobile data flags, 55 whether the Wi-Fi is
 * connected); 58-102 the gateway part: integers 58-64, 82-86, 94-97, strings 65-67, 79, 80, 87,
 * 88, line type 68, counters 69, 70, 73-78, 90-93, loads 71, 72, 81, 89 (each group in the
 * getter order of GatewayKpiPart). Columns 16, 19, 21, 23, 33-35, 37 and 98-102 are not filled.
 */
public class KpiSample {

    /**
     * Fixed by the Builder's constructor argument; getJitter hands back this same value.
     */
    public final long sampleType;
    /**
     * Boxed, so it may be null; nothing in the Builder checks it.
     */
    public final Double phoneReference;
    public final long timestamp;
    /**
     * UNKNOWN unless setLineType or setGateway changed it on the Builder before build.
     */
    public final LineType lineType;
    /**
     * Both flags come only from their Builder setters and are false when never set, since a
     * boolean field starts false.
     */
    public final boolean prefDataRoamingEnabled;
    public final boolean mobileDataEnabled;
    /**
     * Indexed by column number; no setter writes slots 0 to 2. The field is final, but that fixes
     * only the reference, so code holding the sample can still replace an element.
     */
    public final Object[] columns;

    /**
     * Copies the Builder's current state. clone gives this sample its own array, so setters called
     * later on the same Builder do not reach it, and one Builder can build several independent
     * samples. The clone is shallow: elements are shared, not copied.
     */
    public KpiSample(Builder builder) {
        this.sampleType = builder.sampleType;
        this.phoneReference = builder.phoneReference;
        this.timestamp = builder.timestamp;
        this.lineType = builder.lineType;
        this.prefDataRoamingEnabled = builder.prefDataRoamingEnabled;
        this.mobileDataEnabled = builder.mobileDataEnabled;
        this.columns = builder.columns.clone();
    }

    public long getSampleType() {
        return sampleType;
    }

    public Double getPhoneReference() {
        return phoneReference;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public LineType getLineType() {
        return lineType;
    }

    public boolean isPrefDataRoamingEnabled() {
        return prefDataRoamingEnabled;
    }

    public boolean isMobileDataEnabled() {
        return mobileDataEnabled;
    }

    /** The total activity time of the sample, in ms. */
    public long getJitter() {
        // Reads no array slot; the value is the same as getSampleType.
        return sampleType;
    }

    /** Whether the Wi-Fi was connected (column 55). */
    public boolean isJitterMaxValue() {
        // Boolean.TRUE.equals turns an unwritten or null slot into false, where getColumn55 would
        // return null. The slot holds setWifi's connected argument or setColumn55's value,
        // whichever ran last.
        return Boolean.TRUE.equals(columns[55]);
    }

    public Integer getChannel() {
        // Same slot as getColumn30, which setWifi fills from the Wi-Fi part's getChannel.
        return (Integer) columns[30];
    }

    public Integer getRssi() {
        // Slot 82, which setGateway fills from getAgentRSSI. The Wi-Fi part's RSSI is in slot 26
        // and is returned by getRssi0.
        return (Integer) columns[82];
    }

    public Integer getRssi0() {
        // Slot 26, the Wi-Fi part's getRssi; getColumn26 returns the same value.
        return (Integer) columns[26];
    }

    public Integer getThroughput() {
        // Slot 83, which setGateway fills from getAgentRate.
        return (Integer) columns[83];
    }

    public Integer getThroughput0() {
        // Slot 31, the Wi-Fi part's getSpeed; getColumn31 returns the same value.
        return (Integer) columns[31];
    }

    public Long getTcpThroughput() {
        // Slot 76, which setGateway fills from getRxLineSpeed.
        return (Long) columns[76];
    }

    public Long getTcpThroughputT1() {
        // Slot 75, from the gateway's getRxBandwidth.
        return (Long) columns[75];
    }

    public Long getTcpThroughput0() {
        // Slot 91, from the gateway's getTxLineSpeed.
        return (Long) columns[91];
    }

    public Long getTcpThroughputT10() {
        // Slot 90, from the gateway's getTxBandwidth.
        return (Long) columns[90];
    }

    public Long getJitterCount() {
        // Slot 69, from the gateway's getLocalCRC.
        return (Long) columns[69];
    }

    public Long getJitterCountT1() {
        // Slot 73, from the gateway's getRemoteCRC.
        return (Long) columns[73];
    }

    public Long getJitterCount0() {
        // Slot 70, from the gateway's getLocalHEC.
        return (Long) columns[70];
    }

    public Long getJitterCountT10() {
        // Slot 74, from the gateway's getRemoteHEC.
        return (Long) columns[74];
    }

    public Long getLatencyCount() {
        // Slot 78, from the gateway's getRxPacketsErrors.
        return (Long) columns[78];
    }

    public Long getLatencyCountT1() {
        // Slot 93, from the gateway's getTxPacketsErrors.
        return (Long) columns[93];
    }

    public Long getLatencyCount0() {
        // Slot 77, from the gateway's getRxPacketsDiscards.
        return (Long) columns[77];
    }

    public Long getLatencyCountT10() {
        // Slot 92, from the gateway's getTxPacketsDiscards.
        return (Long) columns[92];
    }

    public Double getColumn3() {
        // Columns 3 to 5 hold setGps's latitude, longitude and accuracy, or values from setColumn3
        // to setColumn5. A null GPS part leaves them null unless a single-slot setter ran.
        return (Double) columns[3];
    }

    public Double getColumn4() {
        return (Double) columns[4];
    }

    public Double getColumn5() {
        return (Double) columns[5];
    }

    public String getColumn6() {
        // Only setPrivateIp and setColumn6 write this slot, so the later of the two wins.
        return (String) columns[6];
    }

    public Integer getColumn7() {
        // Columns 7 to 15 are filled by setRadio, in the order MCC, MNC, LAC, cell id, PCI, RSSI
        // in dBm, served signal, served quality and network technology.
        return (Integer) columns[7];
    }

    public Integer getColumn8() {
        return (Integer) columns[8];
    }

    public Integer getColumn9() {
        return (Integer) columns[9];
    }

    public Integer getColumn10() {
        return (Integer) columns[10];
    }

    public Integer getColumn11() {
        return (Integer) columns[11];
    }

    public Integer getColumn12() {
        return (Integer) columns[12];
    }

    public Integer getColumn13() {
        return (Integer) columns[13];
    }

    public Integer getColumn14() {
        return (Integer) columns[14];
    }

    public Integer getColumn15() {
        // Holds the ordinal of the radio network technology, not the enum itself, or null when the
        // radio reported none. Reordering that enum's constants changes what a stored number
        // means.
        return (Integer) columns[15];
    }

    public Integer getColumn17() {
        // Radio band from setRadio; slot 16 before it has no setter or getter.
        return (Integer) columns[17];
    }

    public Float getColumn18() {
        // Read as Float, so setColumn18 takes a Float; setGps stores the GPS speed here.
        return (Float) columns[18];
    }

    public Float getColumn20() {
        // setRadio narrows the SNR with a float cast before boxing, which is why this getter reads
        // a Float.
        return (Float) columns[20];
    }

    public Float getColumn22() {
        // Holds the GPS altitude after the same float narrowing as column 20; for example, a
        // double altitude of 123.456789 is stored as about 123.45679.
        return (Float) columns[22];
    }

    public String getColumn24() {
        // Written only by setImei or setColumn24.
        return (String) columns[24];
    }

    public String getColumn25() {
        // Written only by setImsi or setColumn25.
        return (String) columns[25];
    }

    public Integer getColumn26() {
        // Same slot as getRssi0.
        return (Integer) columns[26];
    }

    public String getColumn27() {
        // Columns 27 and 28 hold the Wi-Fi SSID and BSSID strings from setWifi.
        return (String) columns[27];
    }

    public String getColumn28() {
        return (String) columns[28];
    }

    public Integer getColumn29() {
        // Wi-Fi frequency. setWifi writes slots 26 to 31 together, and only when its Wi-Fi part is
        // non-null.
        return (Integer) columns[29];
    }

    public Integer getColumn30() {
        // Same slot as getChannel.
        return (Integer) columns[30];
    }

    public Integer getColumn31() {
        // Same slot as getThroughput0.
        return (Integer) columns[31];
    }

    public String getColumn32() {
        // Written by setSdkVersion or setColumn32.
        return (String) columns[32];
    }

    public Object getColumn33() {
        // Slots 33, 34, 35 and 37 have no setter in the Builder, so on a sample built here these
        // getters return null; they are typed Object for that reason.
        return columns[33];
    }

    public Object getColumn34() {
        return columns[34];
    }

    public Object getColumn35() {
        return columns[35];
    }

    public Long getColumn36() {
        // GPS time from setGps, the only GPS column read as Long.
        return (Long) columns[36];
    }

    public Object getColumn37() {
        return columns[37];
    }

    public Integer getColumn38() {
        // Columns 38 to 57, except 45, 48 and 55, come from setWifiAccessPoints in the part's
        // getter order. Slots 45 and 48 have neither a setter nor a getter here.
        return (Integer) columns[38];
    }

    public Integer getColumn39() {
        return (Integer) columns[39];
    }

    public Integer getColumn40() {
        return (Integer) columns[40];
    }

    public Integer getColumn41() {
        return (Integer) columns[41];
    }

    public Integer getColumn42() {
        return (Integer) columns[42];
    }

    public Integer getColumn43() {
        return (Integer) columns[43];
    }

    public Integer getColumn44() {
        return (Integer) columns[44];
    }

    public Integer getColumn46() {
        return (Integer) columns[46];
    }

    public Integer getColumn47() {
        return (Integer) columns[47];
    }

    public Integer getColumn49() {
        return (Integer) columns[49];
    }

    public Integer getColumn50() {
        return (Integer) columns[50];
    }

    public Integer getColumn51() {
        return (Integer) columns[51];
    }

    public Integer getColumn52() {
        return (Integer) columns[52];
    }

    public Integer getColumn53() {
        return (Integer) columns[53];
    }

    public Integer getColumn54() {
        return (Integer) columns[54];
    }

    public Boolean getColumn55() {
        // Unlike isJitterMaxValue, returns null when the slot was never written.
        return (Boolean) columns[55];
    }

    public Integer getColumn56() {
        // Slots 56 and 57 come after 55, which setWifi owns, so the 5 GHz repeaters and the best
        // repeater margin land after the connected flag.
        return (Integer) columns[56];
    }

    public Integer getColumn57() {
        return (Integer) columns[57];
    }

    public Integer getColumn58() {
        // Columns 58 to 97 come from setGateway. Slot 68 is skipped because the gateway's line
        // type goes to the lineType field instead.
        return (Integer) columns[58];
    }

    public Integer getColumn59() {
        return (Integer) columns[59];
    }

    public Integer getColumn60() {
        return (Integer) columns[60];
    }

    public Integer getColumn61() {
        return (Integer) columns[61];
    }

    public Integer getColumn62() {
        return (Integer) columns[62];
    }

    public Integer getColumn63() {
        return (Integer) columns[63];
    }

    public Integer getColumn64() {
        return (Integer) columns[64];
    }

    public String getColumn65() {
        // Gateway strings: agent band, CPE firmware version and CPE model, in slots 65 to 67.
        return (String) columns[65];
    }

    public String getColumn66() {
        return (String) columns[66];
    }

    public String getColumn67() {
        return (String) columns[67];
    }

    public Long getColumn69() {
        // Slots 69, 70 and 73 to 78 are gateway counters read as Long. Some are also returned
        // under the jitter, latency and TCP getter names above.
        return (Long) columns[69];
    }

    public Long getColumn70() {
        return (Long) columns[70];
    }

    public Double getColumn71() {
        // Slots 71 and 72 hold the gateway CPU and memory loads, read as Double.
        return (Double) columns[71];
    }

    public Double getColumn72() {
        return (Double) columns[72];
    }

    public Long getColumn73() {
        return (Long) columns[73];
    }

    public Long getColumn74() {
        return (Long) columns[74];
    }

    public Long getColumn75() {
        return (Long) columns[75];
    }

    public Long getColumn76() {
        return (Long) columns[76];
    }

    public Long getColumn77() {
        return (Long) columns[77];
    }

    public Long getColumn78() {
        return (Long) columns[78];
    }

    public String getColumn79() {
        // The gateway IP address and primary DNS server are in slots 79 and 80.
        return (String) columns[79];
    }

    public String getColumn80() {
        return (String) columns[80];
    }

    public Double getColumn81() {
        // Rx load in percent; slot 89 holds the Tx load.
        return (Double) columns[81];
    }

    public Integer getColumn82() {
        // Same slot as getRssi.
        return (Integer) columns[82];
    }

    public Integer getColumn83() {
        // Same slot as getThroughput.
        return (Integer) columns[83];
    }

    public Integer getColumn84() {
        // Slots 84 to 86 hold the agent uptime, the Ethernet device count and the failed API call
        // count.
        return (Integer) columns[84];
    }

    public Integer getColumn85() {
        return (Integer) columns[85];
    }

    public Integer getColumn86() {
        return (Integer) columns[86];
    }

    public String getColumn87() {
        // Slots 87 and 88 hold the secondary DNS server and the serial number.
        return (String) columns[87];
    }

    public String getColumn88() {
        return (String) columns[88];
    }

    public Double getColumn89() {
        return (Double) columns[89];
    }

    public Long getColumn90() {
        // Slots 90 to 93 are also returned by getTcpThroughputT10, getTcpThroughput0,
        // getLatencyCountT10 and getLatencyCountT1 respectively.
        return (Long) columns[90];
    }

    public Long getColumn91() {
        return (Long) columns[91];
    }

    public Long getColumn92() {
        return (Long) columns[92];
    }

    public Long getColumn93() {
        return (Long) columns[93];
    }

    public Integer getColumn94() {
        // Slots 94 to 97 are the last ones setGateway writes: failed API call count, PLC devices,
        // reboot number and Wi-Fi devices.
        return (Integer) columns[94];
    }

    public Integer getColumn95() {
        return (Integer) columns[95];
    }

    public Integer getColumn96() {
        return (Integer) columns[96];
    }

    public Integer getColumn97() {
        return (Integer) columns[97];
    }

    public Integer getColumn98() {
        // Slots 98 to 102 are written only by setColumn98 to setColumn102; no part setter reaches
        // them.
        return (Integer) columns[98];
    }

    public Integer getColumn99() {
        return (Integer) columns[99];
    }

    public Integer getColumn100() {
        return (Integer) columns[100];
    }

    public Integer getColumn101() {
        return (Integer) columns[101];
    }

    public Integer getColumn102() {
        return (Integer) columns[102];
    }

    /**
     * Mutable collector for one sample. It has no synchronization, so keep a Builder on one thread
     * until build returns.
     */
    public static class Builder {
        /**
         * These three are fixed at construction and no setter can change them.
         */
        public final long sampleType;
        public final Double phoneReference;
        public final long timestamp;
        /**
         * Starts as UNKNOWN so a sample without gateway data still has a line type, unless
         * setLineType is later passed null.
         */
        public LineType lineType = LineType.UNKNOWN;
        public boolean prefDataRoamingEnabled;
        public boolean mobileDataEnabled;
        /**
         * 103 slots, so each index equals its column number up to 102; writing index 103 or more
         * throws ArrayIndexOutOfBoundsException.
         */
        public final Object[] columns = new Object[103];

        public Builder(long sampleType, Double phoneReference, long timestamp) {
            this.sampleType = sampleType;
            this.phoneReference = phoneReference;
            this.timestamp = timestamp;
        }

        public KpiSample build() {
            // Each call copies the current slots, so the Builder can take more setter calls and
            // build again without changing earlier samples.
            return new KpiSample(this);
        }

        public Builder setLineType(LineType lineType) {
            // A later setGateway with a non-null part overwrites this value, and this call
            // overwrites an earlier gateway line type; call order decides.
            this.lineType = lineType;
            return this;
        }

        public Builder setPrefDataRoamingEnabled(boolean prefDataRoamingEnabled) {
            this.prefDataRoamingEnabled = prefDataRoamingEnabled;
            return this;
        }

        public Builder setMobileDataEnabled(boolean mobileDataEnabled) {
            this.mobileDataEnabled = mobileDataEnabled;
            return this;
        }

        /**
         * A null part keeps earlier values in slots 3, 4, 5, 18, 22 and 36 instead of clearing
         * them.
         */
        public Builder setGps(EQGpsKpiPart gps) {
            if (gps != null) {
                columns[3] = gps.getLatitude();
                columns[4] = gps.getLongitude();
                columns[5] = gps.getAccuracy();
                columns[18] = gps.getSpeed();
                // The float cast narrows a double altitude; 123.456789 becomes about 123.45679.
                columns[22] = (float) gps.getAltitude();
                columns[36] = gps.getTime();
            }
            return this;
        }

        /**
         * Also writes nothing on a null part, so earlier radio columns stay as they were.
         */
        public Builder setRadio(EQRadioKpiPart radio) {
            if (radio != null) {
                columns[7] = radio.getMcc();
                columns[8] = radio.getMnc();
                columns[9] = radio.getLac();
                columns[10] = radio.getCellId();
                columns[11] = radio.getPci();
                columns[12] = radio.getRssiDbm();
                columns[13] = radio.getServedSignal();
                columns[14] = radio.getServedQuality();
                // The conditional has type Integer. It stores the ordinal, for example 2 for the
                // enum's third constant, or null without dereferencing a missing technology.
                columns[15] = radio.getNetworkTechnology() != null ? radio.getNetworkTechnology().ordinal() : null;
                columns[17] = radio.getBand();
                // Narrowed to float like the altitude, then boxed as a Float, which getColumn20
                // casts back.
                columns[20] = (float) radio.getSnr();
            }
            return this;
        }

        /**
         * The connected flag is written even when the Wi-Fi part is null, so slot 55 always
         * reflects the latest call.
         */
        public Builder setWifi(EQWiFiKpiPart wifi, boolean connected) {
            if (wifi != null) {
                columns[26] = wifi.getRssi();
                columns[27] = wifi.getSsid();
                columns[28] = wifi.getBssid();
                columns[29] = wifi.getFrequency();
                columns[30] = wifi.getChannel();
                columns[31] = wifi.getSpeed();
            }
            columns[55] = connected;
            return this;
        }

        /**
         * Single-slot setter. Calling it after a part setter replaces that part's value for the
         * slot.
         */
        public Builder setPrivateIp(String privateIp) {
            columns[6] = privateIp;
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            columns[32] = sdkVersion;
            return this;
        }

        public Builder setImei(String imei) {
            columns[24] = imei;
            return this;
        }

        public Builder setImsi(String imsi) {
            columns[25] = imsi;
            return this;
        }

        /**
         * Writes 17 slots and skips 45, 48 and 55. A null part leaves them as they were.
         */
        public Builder setWifiAccessPoints(WifiAccessPointsKpiPart accessPoints) {
            if (accessPoints != null) {
                columns[38] = accessPoints.getNumberOfConcurrentAccessPoints();
                columns[39] = accessPoints.getBestConcurrentAccessPointSignalLevel();
                columns[40] = accessPoints.getNumberOfFree5GChannels();
                columns[41] = accessPoints.getNumberOfFree24GChannels();
                columns[42] = accessPoints.getWifi24GHzBestChannel();
                columns[43] = accessPoints.getWifi24GHzBestChannelMargin();
                columns[44] = accessPoints.getWifi5GHzBestChannelMargin();
                columns[46] = accessPoints.getWifi5GHzBestChannel();
                columns[47] = accessPoints.getWorstInterfererMargin();
                columns[49] = accessPoints.getAPs24GHz();
                columns[50] = accessPoints.getAPs5GHz();
                columns[51] = accessPoints.getSINRInterferingAPs();
                columns[52] = accessPoints.getRSSIInterferingAPs();
                columns[53] = accessPoints.getRepeaters();
                columns[54] = accessPoints.get24GHzRepeaters();
                // Jumps from 54 to 56 so the repeater values do not overwrite setWifi's connected
                // flag in 55.
                columns[56] = accessPoints.get5GHzRepeaters();
                columns[57] = accessPoints.getBestRepeaterMargin();
            }
            return this;
        }

        /**
         * Writes 39 slots, 58 to 97 without 68, and also sets the lineType field.
         */
        public Builder setGateway(GatewayKpiPart gateway) {
            if (gateway != null) {
                columns[58] = gateway.get24GHzAboveRSSIAndLowPHYRate();
                columns[59] = gateway.get24GHzBelowRSSI();
                columns[60] = gateway.get5GHzAboveRSSIAndLowPHYRate();
                columns[61] = gateway.get5GHzBelowRSSI();
                columns[62] = gateway.get5GHzDevices();
                columns[63] = gateway.getActiveDevices();
                columns[64] = gateway.getAgentMCS();
                columns[65] = gateway.getAgentBand();
                columns[66] = gateway.getCPEFirmwareVersion();
                columns[67] = gateway.getCPEModel();
                columns[69] = gateway.getLocalCRC();
                columns[70] = gateway.getLocalHEC();
                columns[71] = gateway.getCpuLoad();
                columns[72] = gateway.getMemoryLoad();
                columns[73] = gateway.getRemoteCRC();
                columns[74] = gateway.getRemoteHEC();
                columns[75] = gateway.getRxBandwidth();
                columns[76] = gateway.getRxLineSpeed();
                columns[77] = gateway.getRxPacketsDiscards();
                columns[78] = gateway.getRxPacketsErrors();
                columns[79] = gateway.getIpAddress();
                columns[80] = gateway.getPrimaryDnsServer();
                columns[81] = gateway.getRxLoadInPercent();
                columns[82] = gateway.getAgentRSSI();
                columns[83] = gateway.getAgentRate();
                columns[84] = gateway.getAgentUptime();
                columns[85] = gateway.getEthernetDevices();
                columns[86] = gateway.getFailedAPICalls();
                columns[87] = gateway.getSecondaryDnsServer();
                columns[88] = gateway.getSerialNumber();
                columns[89] = gateway.getTxLoadInPercent();
                columns[90] = gateway.getTxBandwidth();
                columns[91] = gateway.getTxLineSpeed();
                columns[92] = gateway.getTxPacketsDiscards();
                columns[93] = gateway.getTxPacketsErrors();
                columns[94] = gateway.getGatewaynumberOfAPIFailedCalls();
                columns[95] = gateway.getPLCDevices();
                columns[96] = gateway.getRebootNumber();
                columns[97] = gateway.getWiFiDevices();
                // A null line type from the part becomes UNKNOWN. A null gateway leaves the
                // earlier lineType unchanged.
                lineType = gateway.getLineType() != null ? gateway.getLineType() : LineType.UNKNOWN;
            }
            return this;
        }

        /**
         * Each single-slot setter takes the boxed type its getter casts to. Passing null clears
         * the slot, so the getter returns null again.
         */
        public Builder setColumn3(Double value) {
            columns[3] = value;
            return this;
        }

        public Builder setColumn4(Double value) {
            columns[4] = value;
            return this;
        }

        public Builder setColumn5(Double value) {
            columns[5] = value;
            return this;
        }

        public Builder setColumn6(String value) {
            columns[6] = value;
            return this;
        }

        public Builder setColumn7(Integer value) {
            columns[7] = value;
            return this;
        }

        public Builder setColumn8(Integer value) {
            columns[8] = value;
            return this;
        }

        public Builder setColumn9(Integer value) {
            columns[9] = value;
            return this;
        }

        public Builder setColumn10(Integer value) {
            columns[10] = value;
            return this;
        }

        public Builder setColumn11(Integer value) {
            columns[11] = value;
            return this;
        }

        public Builder setColumn12(Integer value) {
            columns[12] = value;
            return this;
        }

        public Builder setColumn13(Integer value) {
            columns[13] = value;
            return this;
        }

        public Builder setColumn14(Integer value) {
            columns[14] = value;
            return this;
        }

        public Builder setColumn15(Integer value) {
            columns[15] = value;
            return this;
        }

        public Builder setColumn17(Integer value) {
            columns[17] = value;
            return this;
        }

        /**
         * Float to match getColumn18's cast; setGps writes this slot too.
         */
        public Builder setColumn18(Float value) {
            columns[18] = value;
            return this;
        }

        public Builder setColumn20(Float value) {
            columns[20] = value;
            return this;
        }

        public Builder setColumn22(Float value) {
            columns[22] = value;
            return this;
        }

        public Builder setColumn24(String value) {
            columns[24] = value;
            return this;
        }

        public Builder setColumn25(String value) {
            columns[25] = value;
            return this;
        }

        public Builder setColumn26(Integer value) {
            columns[26] = value;
            return this;
        }

        public Builder setColumn27(String value) {
            columns[27] = value;
            return this;
        }

        public Builder setColumn28(String value) {
            columns[28] = value;
            return this;
        }

        public Builder setColumn29(Integer value) {
            columns[29] = value;
            return this;
        }

        public Builder setColumn30(Integer value) {
            columns[30] = value;
            return this;
        }

        public Builder setColumn31(Integer value) {
            columns[31] = value;
            return this;
        }

        public Builder setColumn32(String value) {
            columns[32] = value;
            return this;
        }

        public Builder setColumn36(Long value) {
            columns[36] = value;
            return this;
        }

        public Builder setColumn38(Integer value) {
            columns[38] = value;
            return this;
        }

        public Builder setColumn39(Integer value) {
            columns[39] = value;
            return this;
        }

        public Builder setColumn40(Integer value) {
            columns[40] = value;
            return this;
        }

        public Builder setColumn41(Integer value) {
            columns[41] = value;
            return this;
        }

        public Builder setColumn42(Integer value) {
            columns[42] = value;
            return this;
        }

        public Builder setColumn43(Integer value) {
            columns[43] = value;
            return this;
        }

        public Builder setColumn44(Integer value) {
            columns[44] = value;
            return this;
        }

        public Builder setColumn46(Integer value) {
            columns[46] = value;
            return this;
        }

        public Builder setColumn47(Integer value) {
            columns[47] = value;
            return this;
        }

        public Builder setColumn49(Integer value) {
            columns[49] = value;
            return this;
        }

        public Builder setColumn50(Integer value) {
            columns[50] = value;
            return this;
        }

        public Builder setColumn51(Integer value) {
            columns[51] = value;
            return this;
        }

        public Builder setColumn52(Integer value) {
            columns[52] = value;
            return this;
        }

        public Builder setColumn53(Integer value) {
            columns[53] = value;
            return this;
        }

        public Builder setColumn54(Integer value) {
            columns[54] = value;
            return this;
        }

        /**
         * Accepts null, which getColumn55 returns as is and isJitterMaxValue reads as false.
         */
        public Builder setColumn55(Boolean value) {
            columns[55] = value;
            return this;
        }

        public Builder setColumn56(Integer value) {
            columns[56] = value;
            return this;
        }

        public Builder setColumn57(Integer value) {
            columns[57] = value;
            return this;
        }

        public Builder setColumn58(Integer value) {
            columns[58] = value;
            return this;
        }

        public Builder setColumn59(Integer value) {
            columns[59] = value;
            return this;
        }

        public Builder setColumn60(Integer value) {
            columns[60] = value;
            return this;
        }

        public Builder setColumn61(Integer value) {
            columns[61] = value;
            return this;
        }

        public Builder setColumn62(Integer value) {
            columns[62] = value;
            return this;
        }

        public Builder setColumn63(Integer value) {
            columns[63] = value;
            return this;
        }

        public Builder setColumn64(Integer value) {
            columns[64] = value;
            return this;
        }

        public Builder setColumn65(String value) {
            columns[65] = value;
            return this;
        }

        public Builder setColumn66(String value) {
            columns[66] = value;
            return this;
        }

        public Builder setColumn67(String value) {
            columns[67] = value;
            return this;
        }

        /**
         * Long, matching the casts in getColumn69 and getJitterCount.
         */
        public Builder setColumn69(Long value) {
            columns[69] = value;
            return this;
        }

        public Builder setColumn70(Long value) {
            columns[70] = value;
            return this;
        }

        public Builder setColumn71(Double value) {
            columns[71] = value;
            return this;
        }

        public Builder setColumn72(Double value) {
            columns[72] = value;
            return this;
        }

        public Builder setColumn73(Long value) {
            columns[73] = value;
            return this;
        }

        public Builder setColumn74(Long value) {
            columns[74] = value;
            return this;
        }

        public Builder setColumn75(Long value) {
            columns[75] = value;
            return this;
        }

        public Builder setColumn76(Long value) {
            columns[76] = value;
            return this;
        }

        public Builder setColumn77(Long value) {
            columns[77] = value;
            return this;
        }

        public Builder setColumn78(Long value) {
            columns[78] = value;
            return this;
        }

        public Builder setColumn79(String value) {
            columns[79] = value;
            return this;
        }

        public Builder setColumn80(String value) {
            columns[80] = value;
            return this;
        }

        public Builder setColumn81(Double value) {
            columns[81] = value;
            return this;
        }

        public Builder setColumn82(Integer value) {
            columns[82] = value;
            return this;
        }

        public Builder setColumn83(Integer value) {
            columns[83] = value;
            return this;
        }

        public Builder setColumn84(Integer value) {
            columns[84] = value;
            return this;
        }

        public Builder setColumn85(Integer value) {
            columns[85] = value;
            return this;
        }

        public Builder setColumn86(Integer value) {
            columns[86] = value;
            return this;
        }

        public Builder setColumn87(String value) {
            columns[87] = value;
            return this;
        }

        public Builder setColumn88(String value) {
            columns[88] = value;
            return this;
        }

        public Builder setColumn89(Double value) {
            columns[89] = value;
            return this;
        }

        public Builder setColumn90(Long value) {
            columns[90] = value;
            return this;
        }

        public Builder setColumn91(Long value) {
            columns[91] = value;
            return this;
        }

        public Builder setColumn92(Long value) {
            columns[92] = value;
            return this;
        }

        public Builder setColumn93(Long value) {
            columns[93] = value;
            return this;
        }

        public Builder setColumn94(Integer value) {
            columns[94] = value;
            return this;
        }

        public Builder setColumn95(Integer value) {
            columns[95] = value;
            return this;
        }

        public Builder setColumn96(Integer value) {
            columns[96] = value;
            return this;
        }

        public Builder setColumn97(Integer value) {
            columns[97] = value;
            return this;
        }

        /**
         * The only way to fill slot 98; setColumn99 to setColumn102 work the same way for their
         * slots.
         */
        public Builder setColumn98(Integer value) {
            columns[98] = value;
            return this;
        }

        public Builder setColumn99(Integer value) {
            columns[99] = value;
            return this;
        }

        public Builder setColumn100(Integer value) {
            columns[100] = value;
            return this;
        }

        public Builder setColumn101(Integer value) {
            columns[101] = value;
            return this;
        }

        /**
         * Index 102 is the last slot of the 103-element array.
         */
        public Builder setColumn102(Integer value) {
            columns[102] = value;
            return this;
        }

    }
}
