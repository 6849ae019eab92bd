/*
 * Measures how crowded Wi-Fi channels are around a reference network, using the scan list from
 * scanSource. Scan results are split by band with wifiUtils.isFiveGhz and kept one per BSSID, or
 * one per inner four octets when trimmed. They are turned into channel entries that list the
 * channels each network covers, then placed into per-channel buckets limited to allowed channels
 * of the reference's width. The buckets feed the best-channel choice and the free-channel counts,
 * while the entry-overlap checks feed the interferer lists and the strongest interfering level. No
 * mutable state is held; each query rereads the scan source.
 */
package com.v3d.equalcore;

import android.text.TextUtils;
import android.util.Pair;

import com.v3d.equalcore.internal.provider.impl.wifi.WiFiChannels;
import com.v3d.equalcore.internal.utils.WiFiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WifiChannelAnalyzer {

    public final WiFiUtils wifiUtils;
    /**
     * Every query below calls getAll() again instead of caching, so results follow whatever the
     * source holds at call time.
     */
    public final NetworkScanSource scanSource;
    /**
     * Read only by unquoteSsid, whose behaviour changes when this is above 17.
     */
    public final int sdkVersion;

    public WifiChannelAnalyzer(NetworkScanSource scanSource, WiFiUtils wifiUtils, int sdkVersion) {
        this.scanSource = scanSource;
        this.wifiUtils = wifiUtils;
        this.sdkVersion = sdkVersion;
    }

    /**
     * Wide-band counterpart of findBestChannelPair for a caller-supplied list: only 5 GHz networks
     * from scanResults are bucketed, then selectBestChannel picks an empty channel or the weakest
     * neighbour.
     */
    public Pair<Integer, ScanNetwork> pickBestPairForSet(ScanNetwork scanNetwork,
                                                         List<ScanNetwork> scanResults,
                                                         Set<Integer> channels) {
        return selectBestChannel(scanNetwork, groupWideByChannel(scanNetwork, scanResults, channels));
    }

    /**
     * Lists non-5 GHz networks whose channel entry covers the reference entry's getMaxValue().
     * Returns an empty list when the reference has no channel width. The reference and any network
     * sharing its inner four BSSID octets are excluded by isDifferentSsid, which also rejects
     * networks whose BSSID is not MAC-formatted.
     */
    public final List<ScanNetwork> getInterferingNetworks(ScanNetwork objectToCompare, Set<Integer> channels) {
        Integer channelWidthToCompare = objectToCompare.getChannelWidth();
        List<ScanNetwork> results = new ArrayList<>();
        if (channelWidthToCompare != null) {
            WifiAccessPoint24Ghz scanObjectToCompare = toScanEntry(objectToCompare, channels);
            if (scanObjectToCompare != null) {
                // Entries come from getDedupedNetworks(true), so networks with equal trimmed
                // BSSIDs collapse to one, and only primary channels in the given set are kept.
                List<WifiAccessPoint24Ghz> scanResults = buildScanEntries(channels);
                for (WifiAccessPoint24Ghz scanResult : scanResults) {
                    if (scanResult.getItems().contains(scanObjectToCompare.getMaxValue())) {
                        ScanNetwork scanNetwork = scanResult.getOwner();
                        String currentBssid = scanNetwork.getBssid();
                        if (isDifferentSsid(objectToCompare, currentBssid)) {
                            // The first match is added directly; a later match is added once if at
                            // least one saved network has a different trimmed BSSID from it, and
                            // contains() prevents duplicates.
                            if (results.isEmpty()) {
                                results.add(scanNetwork);
                            } else {
                                for (ScanNetwork savedNetwork : new ArrayList<>(results)) {
                                    if (isDifferentSsid(savedNetwork, currentBssid)) {
                                        if (!results.contains(scanNetwork)) {
                                            results.add(scanNetwork);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                scanResults.remove(scanObjectToCompare);
            }
        }
        return results;
    }

    /**
     * True when some scanned network has a different full BSSID, compared case-insensitively, but
     * the same inner four octets; aa:11:22:33:44:01 and bb:11:22:33:44:02 both trim to
     * 11:22:33:44. A BSSID that is not MAC-formatted never matches.
     */
    public boolean hasSimilarBssid(ScanNetwork objectToCompare) {
        String rawBssid = objectToCompare.getBssid();
        String mac = trimBssid(rawBssid);
        if (mac != null) {
            for (ScanNetwork scanNetwork : this.scanSource.getAll()) {
                String otherMac = trimBssid(scanNetwork.getBssid());
                if (rawBssid != null && !rawBssid.equalsIgnoreCase(scanNetwork.getBssid()) &&
                        mac.equalsIgnoreCase(otherMac)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The band of the reference decides: wideChannels apply only when wifiUtils reports it as 5
     * GHz, channels2ghz otherwise.
     */
    public List<ScanNetwork> getInterferingNetworksFor(ScanNetwork objectToCompare, Set<Integer> wideChannels,
                                                       Set <Integer> channels2ghz) {
        if (wifiUtils.isFiveGhz(objectToCompare)) {
            return getInterferingWideNetworks(objectToCompare, wideChannels);
        } else  {
            return getInterferingNetworks(objectToCompare, channels2ghz);
        }
    }

    /**
     * Same scheme as getInterferingNetworks, but over 5 GHz networks built into WideChannelEntry
     * objects and without the later channel-adjustment pass.
     */
    public final List<ScanNetwork> getInterferingWideNetworks(ScanNetwork objectToCompare, Set<Integer> channels) {
        Integer channelWidthToCompare = objectToCompare.getChannelWidth();
        List<ScanNetwork> results = new ArrayList<>();
        if (channelWidthToCompare != null) {
            WideChannelEntry scanObjectToCompare = toWideScanEntry(objectToCompare, channels);
            if (scanObjectToCompare != null) {

                List<WideChannelEntry> scanResults = buildWideScanEntries(channels);
                for (WideChannelEntry scanResult : scanResults) {
                    if (scanResult.getItems().contains(scanObjectToCompare.getMaxValue())) {
                        ScanNetwork scanNetwork = scanResult.getOwner();
                        String currentBssid = scanNetwork.getBssid();
                        if (isDifferentSsid(objectToCompare, currentBssid)) {
                            if (results.isEmpty()) {
                                results.add(scanNetwork);
                            } else {
                                for (ScanNetwork savedNetwork : new ArrayList<>(results)) {
                                    if (isDifferentSsid(savedNetwork, currentBssid)) {
                                        if (!results.contains(scanNetwork)) {
                                            results.add(scanNetwork);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                scanResults.remove(scanObjectToCompare);
            }
        }
        return results;
    }

    /**
     * Builds one WifiAccessPoint24Ghz per non-5 GHz network, deduped by trimmed BSSID, whose
     * primary channel is in the set, then lets every entry adjust its channels against the
     * collected candidates.
     */
    public final List<WifiAccessPoint24Ghz> buildScanEntries(Set<Integer> channels) {
        List<WifiAccessPoint24Ghz> entries = new ArrayList<>();
        Map<Integer, WifiAccessPoint24Ghz> upperCandidates = new HashMap<>();
        for (ScanNetwork scanResult : getDedupedNetworks(true)) {
            // The set filter uses the channel of the best frequency, the same derivation
            // toScanEntry repeats for the entry.
            int fromFrequency = wifiUtils.getBestFrequency(scanResult);
            int spectrum = wifiUtils.frequencyToChannel(fromFrequency);
            if (channels.contains(spectrum)) {
                WifiAccessPoint24Ghz entry = toScanEntry(scanResult, channels);
                if (entry != null) {
                    entries.add(entry);
                    // Only entries on channel 3 or 11 whose lowest covered value is 1 become
                    // candidates; a later entry on the same channel replaces an earlier one in the
                    // map.
                    if ((spectrum == 3 || spectrum == 11) && entry.getMinValue() == 1) {
                        upperCandidates.put(spectrum, entry);
                    }
                }
            }
        }

        // Must run after the first loop, because each entry needs the complete candidate map.
        for (WifiAccessPoint24Ghz entry : entries) {
            entry.updateChannels(upperCandidates);
        }

        return entries;
    }

    /**
     * Entries are returned as built, with no adjustment pass as in buildScanEntries.
     */
    public final List<WideChannelEntry> buildWideScanEntries(Set<Integer> channels) {
        List<WideChannelEntry> wideEntries = new ArrayList<>();
        for (ScanNetwork scanResult : getWideNetworksFiltered(true)) {
            int fromFrequency = wifiUtils.getBestFrequency(scanResult);
            int spectrum = wifiUtils.frequencyToChannel(fromFrequency);
            if (channels.contains(spectrum)) {
                WideChannelEntry entry = toWideScanEntry(scanResult, channels);
                if (entry != null) {
                    wideEntries.add(entry);
                }
            }
        }
        return wideEntries;
    }

    /**
     * Picks a channel for the reference from buckets made by groupByChannel or groupWideByChannel.
     * An empty bucket for the reference's own channel wins at once; otherwise the first empty
     * bucket in map order wins with a null network. If every bucket holds networks, the network
     * with the largest level gap below the reference is chosen and its channel returned.
     */
    public final Pair<Integer, ScanNetwork> selectBestChannel(ScanNetwork scanNetworkToCompare,
                                                              Map<Integer, List<ScanNetwork>> scanResultsGroups) {
        int channelFromNetwork = wifiUtils.getChannel(scanNetworkToCompare);
        List<ScanNetwork> scanResults = scanResultsGroups.get(channelFromNetwork);
        int bestChannel;
        ScanNetwork bestNet = null;
        Integer minLevel = null;
        // A null bucket means the own channel is not among the allowed channels of the reference's
        // width; that case falls through to the scan below.
        if (scanResults != null && scanResults.isEmpty()) {
            return new Pair<>(channelFromNetwork, null);
        }
        for (Map.Entry<Integer, List<ScanNetwork>> hashMapEntry : scanResultsGroups.entrySet()) {
            List<ScanNetwork> scanNetworks = hashMapEntry.getValue();
            if (scanNetworks.isEmpty()) {
                return new Pair<>(hashMapEntry.getKey(), null);
            } else {
                for (ScanNetwork scanNetwork : scanNetworks) {
                    // A larger difference means a weaker neighbour: with the reference at -50,
                    // networks at -70 and -60 give 20 and 10, so the -70 network is kept. Ties
                    // keep the first seen, and a network listed in several buckets is compared
                    // once per bucket.
                    int levelDiff = scanNetworkToCompare.getLevel() - scanNetwork.getLevel();
                    if (minLevel == null || levelDiff > minLevel) {
                        minLevel = levelDiff;
                        bestNet = scanNetwork;
                    }
                }
            }
        }
        // bestNet stays null only when the map has no buckets, for example when the reference has
        // no channel width, and then the reference's own channel is returned.
        if (bestNet != null) {
            bestChannel = wifiUtils.getChannel(bestNet);
        } else {
            bestChannel = channelFromNetwork;
        }
        return new Pair<>(bestChannel, bestNet);
    }

    // Above SDK 17 only a quoted SSID is accepted (quotes stripped), anything else yields null.
    public String unquoteSsid(String ssid) {
        // At 17 or below the value is returned unchanged, quotes included. Above 17, "\"Home\""
        // becomes Home and a plain Home becomes null.
        if (sdkVersion > 17) {
            if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                return ssid.substring(1, ssid.length() - 1);
            }
            ssid = null;
        }
        return ssid;
    }

    /**
     * trim selects whether networks are keyed by the inner four BSSID octets or by the full BSSID.
     */
    public List<ScanNetwork> getDedupedNetworks(boolean trim) {
        return dedupeNetworks(scanSource.getAll(), trim);
    }

    public List<ScanNetwork> getWideNetworksFiltered(boolean trimBssid) {
        return filterWideNetworks(scanSource.getAll(), trimBssid);
    }

    /**
     * Keyed by full BSSID, so access points sharing inner octets stay separate.
     */
    public List<ScanNetwork> getUniqueNetworks() {
        return getDedupedNetworks(false);
    }

    public List<ScanNetwork> getWideNetworks() {
        return getWideNetworksFiltered(false);
    }

    public List<ScanNetwork> getSimilarNetworks(ScanNetwork network) {
        return filterSimilarNetworks(scanSource.getAll(), network);
    }

    /**
     * The threshold is inclusive and chosen per network: 5 GHz networks use minLevelWide, others
     * minLevel. With minLevel -80, a network at -80 is kept and one at -81 dropped.
     */
    public List<ScanNetwork> filterByMinLevel(List<ScanNetwork> networks, int minLevel, int minLevelWide) {
        List<ScanNetwork> strongNetworks = new ArrayList<>();
        for (ScanNetwork scanNetwork : networks) {
            int currentMinLevel = minLevel;
            if (wifiUtils.isFiveGhz(scanNetwork)) {
                currentMinLevel = minLevelWide;
            }
            int currentLevel = scanNetwork.getLevel();
            if (currentLevel >= currentMinLevel) {//discard networks with low signal level
                strongNetworks.add(scanNetwork);
            }
        }
        return strongNetworks;
    }

    /**
     * Collects networks with the anchor's SSID, ignoring case, but a different trimmed BSSID, one
     * per trimmed BSSID with the first seen winning. An anchor whose BSSID does not trim gives an
     * empty list; result order follows the HashMap.
     */
    public List<ScanNetwork> filterSimilarNetworks(List<ScanNetwork> networks, ScanNetwork anchor) {
        Map<String, ScanNetwork> secondaryNetworks = new HashMap<>();
        String ssid = anchor.getSsid();
        String bssid = trimBssid(anchor.getBssid());
        if (bssid != null) {
            for (ScanNetwork scanNetwork : networks) {
                String secondaryBssid = trimBssid(scanNetwork.getBssid());
                // A network whose BSSID does not trim passes the first test, since
                // equalsIgnoreCase(null) is false, and all such networks share the null key.
                if (!bssid.equalsIgnoreCase(secondaryBssid) &&
                        !secondaryNetworks.containsKey(secondaryBssid) &&
                        scanNetwork.getSsid().equalsIgnoreCase(ssid)) {
                    secondaryNetworks.put(secondaryBssid, scanNetwork);
                }
            }
        }
        return new ArrayList<>(secondaryNetworks.values());
    }

    /**
     * Keeps networks at most the band's allowed gap below bestNetwork. With best at -50 and
     * maxDiff 10, a 2.4 GHz network at -58 gives 8 and is kept, one at -61 gives 11 and is
     * dropped. Networks stronger than best give a negative delta and are always kept.
     */
    public List<ScanNetwork> filterByLevelDifference(List<ScanNetwork> similarNetworks, ScanNetwork bestNetwork,
                                                     int maxDiff, int maxDiffWide) {
        List<ScanNetwork> closeNetworks = new ArrayList<>();
        for (ScanNetwork similarNetwork : similarNetworks) {
            int currentMaxDiff = maxDiff;
            if (wifiUtils.isFiveGhz(similarNetwork)) {
                currentMaxDiff = maxDiffWide;
            }
            int deltaLevel = bestNetwork.getLevel() - similarNetwork.getLevel();
            if (deltaLevel <= currentMaxDiff) {
                closeNetworks.add(similarNetwork);
            }
        }
        return closeNetworks;
    }

    /**
     * Keeps the first non-5 GHz network per key. HashMap allows a null key, so when trimming,
     * every BSSID that is not MAC-formatted collapses into one entry. Result order is not
     * insertion order.
     */
    public List<ScanNetwork> dedupeNetworks(List<ScanNetwork> networks, boolean shouldTrimBssid) {
        Map<String, ScanNetwork> skipSecondary = new HashMap<>();
        for (ScanNetwork scanNetwork : networks) {//keep non-wide networks, one per bssid
            String bssid = scanNetwork.getBssid();
            if (shouldTrimBssid) {
                bssid = trimBssid(bssid);
            }
            if (!wifiUtils.isFiveGhz(scanNetwork) && !skipSecondary.containsKey(bssid)) {
                skipSecondary.put(bssid, scanNetwork);
            }
        }
        return new ArrayList<>(skipSecondary.values());
    }

    /**
     * Mirror of dedupeNetworks for 5 GHz networks, with the same keying and null-key behaviour.
     */
    public List<ScanNetwork> filterWideNetworks(List<ScanNetwork> networks, boolean shouldTrimBssid) {
        Map<String, ScanNetwork> wideNetworks = new HashMap<>();
        for (ScanNetwork scanNetwork : networks) {//keep wide networks, one per bssid
            String bssid = scanNetwork.getBssid();
            if (shouldTrimBssid) {
                bssid = trimBssid(bssid);
            }
            if (wifiUtils.isFiveGhz(scanNetwork) && !wideNetworks.containsKey(bssid)) {
                wideNetworks.put(bssid, scanNetwork);
            }
        }
        return new ArrayList<>(wideNetworks.values());
    }

    // Returns the inner four octets of a MAC-formatted bssid, or null if it is not one.
    public String trimBssid(String rawBssid) {
        String mac = null;
        if (rawBssid != null) {
            // Requires exactly six two-digit hex groups separated by colons; dashes or extra
            // characters yield null.
            Pattern pattern = Pattern.compile("^[A-Fa-f0-9]{2}:[A-Fa-f0-9]{2}:[A-Fa-f0-9]{2}:" +
                    "[A-Fa-f0-9]{2}:[A-Fa-f0-9]{2}:[A-Fa-f0-9]{2}$");
            Matcher matcher = pattern.matcher(rawBssid);
            if (matcher.matches()) {
                // split gives the six octets and indices 1 to 4 are rejoined, so AA:bb:CC:dd:EE:ff
                // becomes bb:CC:dd:EE with case preserved.
                mac = TextUtils.join(":",
                        Arrays.copyOfRange(rawBssid.split(":"), 1, 5));
            }
        }
        return mac;
    }

    /**
     * Buckets non-5 GHz networks by every channel their entry covers, limited to allowed channels
     * of the reference's width. A network can land in several buckets, and covered channels
     * without a bucket are ignored.
     */
    public final Map<Integer, List<ScanNetwork>> groupByChannel(ScanNetwork scanNetworkToCompare,
                                                                List<ScanNetwork> scanResults,
                                                                Set<Integer> allowedSpectrums) {
        // Deduped on the full BSSID, not the trimmed one.
        List<ScanNetwork> denoisedResults = dedupeNetworks(scanResults, false);
        String currentBssid = trimBssid(scanNetworkToCompare.getBssid());
        // Removes the reference and siblings sharing its inner octets so they cannot occupy a
        // bucket; nothing is removed when the reference BSSID does not trim.
        for (Iterator<ScanNetwork> iterator = denoisedResults.iterator(); iterator.hasNext();) {
            ScanNetwork scanOther = iterator.next();
            if (currentBssid != null
                    && currentBssid.equalsIgnoreCase(trimBssid(scanOther.getBssid()))) {//eliminate self
                iterator.remove();
            }
        }
        Map<Integer, List<ScanNetwork>> groups = createChannelBuckets(scanNetworkToCompare, allowedSpectrums);
        for (ScanNetwork scanResult : denoisedResults) {
            WifiAccessPoint24Ghz channelEntry = toScanEntry(scanResult, allowedSpectrums);
            if (channelEntry != null) {
                for (Integer mainChannel : channelEntry.getItems()) {
                    List<ScanNetwork> networks = groups.get(mainChannel);
                    if (networks != null) {
                        networks.add(scanResult);
                    }
                }
            }
        }
        return groups;
    }

    /**
     * 5 GHz counterpart of groupByChannel, using WideChannelEntry coverage.
     */
    public final Map<Integer, List<ScanNetwork>> groupWideByChannel(ScanNetwork scanNetworkToCompare,
                                                                    List<ScanNetwork> scanResults,
                                                                    Set<Integer> allowedSpectrums) {
        List<ScanNetwork> denoisedResults = filterWideNetworks(scanResults, false);
        String currentBssid = trimBssid(scanNetworkToCompare.getBssid());
        for (Iterator<ScanNetwork> iterator = denoisedResults.iterator(); iterator.hasNext();) {
            ScanNetwork scanOther = iterator.next();
            if (currentBssid != null
                    && currentBssid.equalsIgnoreCase(trimBssid(scanOther.getBssid()))) {//eliminate self
                iterator.remove();
            }
        }
        Map<Integer, List<ScanNetwork>> groups = createChannelBuckets(scanNetworkToCompare, allowedSpectrums);
        for (ScanNetwork scanResult : denoisedResults) {
            WideChannelEntry channelEntry = toWideScanEntry(scanResult, allowedSpectrums);
            if (channelEntry != null) {
                for (Integer mainChannel : channelEntry.getItems()) {
                    List<ScanNetwork> networks = groups.get(mainChannel);
                    if (networks != null) {
                        networks.add(scanResult);
                    }
                }
            }
        }
        return groups;
    }

    /**
     * LinkedHashMap keeps the iteration order of allowedSpectrums, which decides the first empty
     * bucket in selectBestChannel. Only channels whose getChannelPortion width equals the
     * reference's get a bucket; a null width gives an empty map.
     */
    public Map<Integer, List<ScanNetwork>> createChannelBuckets(ScanNetwork scanNetworkToCompare, Set<Integer> allowedSpectrums) {
        Map<Integer, List<ScanNetwork>> groups = new LinkedHashMap<>();
        Integer refWidth = scanNetworkToCompare.getChannelWidth();//we compare only same widths
        if (refWidth != null) {
            for (Integer channel : allowedSpectrums) {
                if (refWidth.equals(wifiUtils.getChannelPortion(wifiUtils.channelToFrequency(channel)))) {
                    groups.put(channel, new ArrayList<ScanNetwork>());
                }
            }
        }
        return groups;
    }

    /**
     * Compares trimmed BSSIDs, not SSIDs, and case-sensitively. Returns false when currentBssid
     * does not trim, so such networks never count as different.
     */
    public boolean isDifferentSsid(ScanNetwork network, String currentBssid) {
        String pendingMac = trimBssid(currentBssid);
        return pendingMac != null && !pendingMac.equals(trimBssid(network.getBssid()));
    }

    /**
     * Returns null when the network reports no channel width; otherwise the entry gets the best
     * frequency, the channel derived from it, level, BSSID, SSID and the allowed set.
     */
    public final WifiAccessPoint24Ghz toScanEntry(ScanNetwork scanResult, Set<Integer> allowedSpectrums) {
        Integer scanWidth = scanResult.getChannelWidth();
        WifiAccessPoint24Ghz entry = null;
        if (scanWidth != null) {
            int scanChannel = wifiUtils.getBestFrequency(scanResult);
            int spectrum = wifiUtils.frequencyToChannel(scanChannel);
            entry = new WifiAccessPoint24Ghz(scanResult, scanWidth, spectrum, scanResult.getLevel(),
                    scanChannel, scanResult.getBssid(), scanResult.getSsid(), allowedSpectrums);
        }
        return entry;
    }

    /**
     * Same construction as toScanEntry, producing a WideChannelEntry.
     */
    public final WideChannelEntry toWideScanEntry(ScanNetwork scanResult, Set<Integer> allowedSpectrums) {
        Integer scanWidth = scanResult.getChannelWidth();
        WideChannelEntry entry = null;
        if (scanWidth != null) {
            int scanChannel = wifiUtils.getBestFrequency(scanResult);
            int spectrum = wifiUtils.frequencyToChannel(scanChannel);
            entry = new WideChannelEntry(scanResult, scanWidth, spectrum, scanResult.getLevel(),
                    scanChannel, scanResult.getBssid(), scanResult.getSsid(), allowedSpectrums);
        }
        return entry;
    }

    /**
     * Returns the first scanned network whose SSID equals the snapshot's unquoted SSID and whose
     * BSSID equals the snapshot's, both ignoring case, or null. Above SDK 17 an unquoted snapshot
     * SSID becomes null and matches nothing.
     */
    public ScanNetwork findMatchingNetwork(WifiStatusProvider.WifiSnapshot key) {
        ScanNetwork bestNetwork = null;
        for (ScanNetwork scanNetwork : this.scanSource.getAll()) {
            if (scanNetwork.getSsid().equalsIgnoreCase(unquoteSsid(key.getSsid()))
                    && scanNetwork.getBssid().equalsIgnoreCase(key.getBssid())) {
                bestNetwork = scanNetwork;
                break;
            }
        }
        return bestNetwork;
    }

    /**
     * Uses the full scan list and the fixed 2.4 GHz channel set.
     */
    public Pair<Integer, ScanNetwork> findBestChannelPair(ScanNetwork scanNetworkToCompare) {
        return selectBestChannel(scanNetworkToCompare,
                groupByChannel(scanNetworkToCompare, this.scanSource.getAll(), WiFiChannels.channels2Ghz));
    }

    public Pair<Integer, ScanNetwork> findBestPairWithSet(ScanNetwork scanNetworkToCompare, Set<Integer> channels) {
        return pickBestPairForSet(scanNetworkToCompare, this.scanSource.getAll(), channels);
    }

    /**
     * Counts allowed wide channels of the reference's width that no other 5 GHz network covers; 0
     * when the reference has no width.
     */
    public int countFreeWideChannels(ScanNetwork scanNetwork, Set<Integer> wideChannels) {
        List<Integer> wideFreeChannels = new ArrayList<>();
        Map<Integer, List<ScanNetwork>> wideGroups = groupWideByChannel(scanNetwork, this.scanSource.getAll(), wideChannels);
        for (Map.Entry<Integer, List<ScanNetwork>> hashMapEntry : wideGroups.entrySet()) {
            if (hashMapEntry.getValue().isEmpty()) {
                wideFreeChannels.add(hashMapEntry.getKey());
            }
        }
        return wideFreeChannels.size();
    }

    /**
     * Same count for non-5 GHz networks over the fixed 2.4 GHz channel set.
     */
    public Integer countFreeChannels(ScanNetwork scanNetwork) {
        List<Integer> freeChannels = new ArrayList<>();
        Map<Integer, List<ScanNetwork>> groups = groupByChannel(scanNetwork, this.scanSource.getAll(), WiFiChannels.channels2Ghz);
        for (Map.Entry<Integer, List<ScanNetwork>> hashMapEntry : groups.entrySet()) {
            if (hashMapEntry.getValue().isEmpty()) {
                freeChannels.add(hashMapEntry.getKey());
            }
        }
        return freeChannels.size();
    }

    /**
     * Removes the first element equal to reference from a copy, leaving the caller's list
     * unchanged, then returns the highest-level remaining network, first on ties, or null when
     * none remain.
     */
    public ScanNetwork findStrongestOther(ScanNetwork reference, List<ScanNetwork> networks) {
        List<ScanNetwork> others = new ArrayList<>(networks);
        others.remove(reference);
        ScanNetwork strongest = null;
        for (ScanNetwork candidate : others) {
            if (strongest == null || candidate.getLevel() > strongest.getLevel()) {
                strongest = candidate;
            }
        }
        return strongest;
    }

    /**
     * Returns the highest signal level among interfering networks, not a channel, or null when
     * none qualifies.
     */
    public Integer getMaxOverlapChannel(ScanNetwork scanNetworkToCompare, Set<Integer> channels2GhzAllowed,
                                        Set<Integer> wideChannelsAllowed) {
        Integer minLevel = null;
        if (wifiUtils.isFiveGhz(scanNetworkToCompare)) {
            for (ScanNetwork wideOther : getInterferingWideNetworks(scanNetworkToCompare, wideChannelsAllowed)) {
                int refChannel = wifiUtils.getChannel(wideOther);
                // Only interferers whose own channel is in the allowed wide set count.
                if (wideChannelsAllowed.contains(refChannel)) {
                    if (minLevel == null) {
                        minLevel = wideOther.getLevel();
                    }
                    if (wideOther.getLevel() > minLevel) {//keep max
                        minLevel = wideOther.getLevel();
                    }
                }
            }
        } else {
            for (ScanNetwork scanResult : getInterferingNetworks(scanNetworkToCompare, channels2GhzAllowed)) {
                int refChannel = scanResult.getFrequency();
                int refFrequency = wifiUtils.frequencyToChannel(scanNetworkToCompare.getFrequency());
                int refFrequencyOther = wifiUtils.frequencyToChannel(scanResult.getFrequency());
                // Non-5 GHz interferers count only on exactly the reference's frequency and with a
                // different trimmed BSSID.
                if (refChannel == scanNetworkToCompare.getFrequency() && refFrequency == refFrequencyOther
                        && isDifferentSsid(scanNetworkToCompare, scanResult.getBssid())) {
                    if (minLevel == null) {
                        minLevel = scanResult.getLevel();
                    }
                    if (scanResult.getLevel() > minLevel) {//keep max
                        minLevel = scanResult.getLevel();
                    }
                }
            }
        }
        return minLevel;
    }

}
