/*
 * 2.4 GHz access point entry built on BaseChannelEntry; toString labels minValue as bandwidth,
 * maxValue as channel number, priority as signal, weight as frequency, rawName as BSSID and suffix
 * as SSID. Its items set is filled with the channels that overlap its channel number. applyItems
 * reads the static overlap table, while updateChannels rebuilds a table on each call.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.utils.WiFiUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 2.4 GHz access point whose items are all the channels overlapping its channel number
 */
public class WifiAccessPoint24Ghz extends BaseChannelEntry {

    public WifiAccessPoint24Ghz(ScanNetwork scanNetwork, int bandwidth, int channelFrequency, int signal, int channelNumber, String BSSID, String SSID, Set<Integer> items) {
        super(scanNetwork, bandwidth, channelFrequency, signal, channelNumber, BSSID, SSID, items);
    }

    @Override
    public void applyItems(Set<Integer> items) {
        // The overlap list is added only when the given set contains this entry's own channel.
        // Existing items are never cleared here, so repeated calls accumulate.
        if (items.contains(maxValue)) {
            List<Integer> channelMap = WiFiUtils.channel2GhzOverlaps.get(maxValue);
            if (channelMap != null) {
                this.items.addAll(channelMap);
            }
        }
    }

    public void updateChannels(Map<Integer, ?> potentialItems) {
        // Clearing first means items ends up holding exactly the rebuilt overlap list, or nothing
        // if the channel has no entry in the map.
        this.items.clear();
        // Only presence of keys 3 and 11 (40 MHz networks on those channels) affects the overlap
        // table; their values and other keys are ignored.
        Map<Integer, List<Integer>> all24Map = new WiFiUtils().createOverlapMap(potentialItems.containsKey(3), potentialItems.containsKey(11));
        List<Integer> resultList = all24Map.get(maxValue);
        if (resultList != null) {
            this.items.addAll(resultList);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WifiAccessPoint24Ghz that = (WifiAccessPoint24Ghz) o;

        // Equality and hashCode both use minValue, maxValue, weight, baseName and suffix only, so
        // items, priority and rawName never affect them.
        if (minValue != that.minValue) return false;
        if (maxValue != that.maxValue) return false;
        if (weight != that.weight) return false;
        if (baseName != null ? !baseName.equals(that.baseName) : that.baseName != null)
            return false;
        return suffix != null ? suffix.equals(that.suffix) : that.suffix == null;

    }

    @Override
    public int hashCode() {
        int result = minValue;
        result = 31 * result + maxValue;
        result = 31 * result + weight;
        result = 31 * result + (baseName != null ? baseName.hashCode() : 0);
        result = 31 * result + (suffix != null ? suffix.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WifiAccessPoint24Ghz{" +
                "mBandwidth=" + minValue +
                ", mChannelNumber=" + maxValue +
                ", mSignalLevel=" + priority +
                ", mFrequency=" + weight +
                ", mBSSID='" + rawName + '\'' +
                ", mSSID='" + suffix + '\'' +
                '}';
    }
}
