/*
 * Channel entry for bonded, wide Wi-Fi channels. When the given primary-channel set contains this
 * entry's channel, held in maxValue, applyItems adds the channels bonded to it as listed in
 * WiFiUtils.bondedChannelMap. Equality and hashing use minValue, maxValue, weight, baseName and
 * suffix.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.utils.WiFiUtils;

import java.util.List;
import java.util.Set;

/**
 * Wide band channel entry
 */

public class WideChannelEntry extends BaseChannelEntry {

    public WideChannelEntry(ScanNetwork accessPoint, int dist, int center, int level, int frequency, String bssid, String ssid, Set<Integer> channels) {
        super(accessPoint, dist, center, level, frequency, bssid, ssid, channels);
    }

    /**
     * If the given set contains this entry's channel, adds the extended channels of this channel to the items
     */
    @Override
    public void applyItems(Set<Integer> primaryChannelItems) {
        if (primaryChannelItems.contains(maxValue)) {
            // The map is keyed by maxValue and its value is cast to a list. A null result, meaning
            // no bonding is listed for that channel, leaves items unchanged.
            List<Integer> extendedChannels = (List<Integer>) WiFiUtils.bondedChannelMap.get(maxValue);
            if (extendedChannels != null) {
                items.addAll(extendedChannels);
            }
        }
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Because getClass is compared, an instance is equal only to another WideChannelEntry,
        // never to another BaseChannelEntry subclass.
        if (o == null || getClass() != o.getClass()) return false;

        BaseChannelEntry that = (WideChannelEntry) o;

        if (minValue != that.minValue) return false;
        if (maxValue != that.maxValue) return false;
        if (weight != that.weight) return false;
        if (baseName != null ? !baseName.equals(that.baseName) : that.baseName != null)
            return false;
        return suffix != null ? suffix.equals(that.suffix) : that.suffix == null;

    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal entries hash alike, and a null baseName or
        // suffix contributes 0.
        int result = minValue;
        result = 31 * result + maxValue;
        result = 31 * result + weight;
        result = 31 * result + (baseName != null ? baseName.hashCode() : 0);
        result = 31 * result + (suffix != null ? suffix.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints minValue, maxValue, priority, weight, rawName and suffix under the labels shown,
        // which include priority and rawName even though equals ignores them.
        return "WifiAccessPoint5GHz{" +
                "mBandwidth=" + minValue +
                ", mChannelNumber=" + maxValue +
                ", mSignalLevel=" + priority +
                ", mFrequency=" + weight +
                ", mBSSID='" + rawName + '\'' +
                ", mSSID='" + suffix + '\'' +
                '}';
    }
}
