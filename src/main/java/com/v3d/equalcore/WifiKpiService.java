/*
 * Collects Wi-Fi KPIs for the probe. It tracks Wi-Fi status and RSSI changes from broadcasts and
 * emits an event only when a value differs from the last one sent. Through process it fills two
 * kinds of part on demand. EQWiFiKpiPart is filled by collectWifiKpi from the connection snapshot,
 * the matching scanned access point, platform WifiInfo and saved loss settings.
 * WifiAccessPointsKpiPart is filled by computeKpi from analysis of neighbouring networks, channels
 * and repeaters. start registers the state receiver once the GPS and location checks pass, stop
 * undoes it, and the RSSI receiver is kept only between subscriber additions and removals.
 */
package com.v3d.equalcore;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.v3d.android.library.core.anonymous.AnonymousFilter;
import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.core.utilities.InetAddressUtilities;
import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.logger.EQLog;
import com.v3d.android.library.wifi.wifi.WifiInformationProvider;
import com.v3d.android.library.wifi.wifi.model.WiFiStatus;
import com.v3d.android.library.wifi.wifi.model.WifiInformation;
import com.v3d.equalcore.external.manager.result.enums.EQWiFiStatus;
import com.v3d.equalcore.external.manager.result.enums.WiFiBand;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.kpi.part.WifiAccessPointsKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQWiFiRssiChanged;
import com.v3d.equalcore.internal.provider.events.EQWiFiStatusChanged;
import com.v3d.equalcore.internal.provider.impl.wifi.WiFiChannels;
import com.v3d.equalcore.internal.utils.WiFiUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * KPI provider for WiFi.
 */
public class WifiKpiService extends AbstractKpiProvider implements KpiProvider {

    private static final String TAG = "V3D-EQ-WIFI";

    /**
     * Only ACCESS_WIFI_STATE is declared as required; location availability and the location
     * permissions are checked separately at runtime where identifiers are read.
     */
    public static final String[] WIFI_PERMISSIONS = new String[]{Manifest.permission.ACCESS_WIFI_STATE};

    /**
     * Receives Wi-Fi enable/disable and connect/disconnect broadcasts; it is created on each
     * successful start and set back to null by stop.
     */
    public WifiStateReceiver wifiStateReceiver;

    /**
     * RSSI broadcast receiver; it is read and written only while holding the rssiHandler lock.
     */
    public WifiStateReceiver rssiReceiver;

    /**
     * Both handlers are bound to this service and the given looper; one feeds the state receiver
     * and the other the RSSI receiver.
     */
    public final TargetMessageHandler stateHandler;

    public final TargetMessageHandler rssiHandler;

    public final WifiStatusProvider wifiUtilsHandler;

    public final WifiAccessPointScanner scanController;
    public final WifiChannelAnalyzer accessPointAnalyzer;
    public final WifiInformationProvider wifiInformationProvider;
    public final KpiAnonymousFilter anonymousFilter;

    /**
     * Last status and RSSI that were sent as events. They start as null and 0, so a first non-null
     * status is reported, but a first RSSI of exactly 0 is not.
     */
    public EQWiFiStatus wifiStatus;
    public int rssi;

    public final WiFiUtils wifiUtils;

    /**
     * WifiKpiService constructor
     *
     * @param context main {@link Context}
     */
    public WifiKpiService(Context context, WifiConfig configuration, ConfigurationManager configurationManager, PermissionChecker gpsFilter,
                          KpiProviderHost.SnapshotListener listener, KpiAnonymousFilter anonymousFilter,
                          EntityProcessorRegistry registry, KpiProviderHost host, LocationClient bestLocationManager, Looper looper,
                          WifiAccessPointScanner scanController, WifiChannelAnalyzer accessPointAnalyzer, WifiInformationProvider wifiInformationProvider) {
        super(context, configuration, configurationManager, gpsFilter, host, bestLocationManager, looper, listener, 1);

        // collectWifiKpi later reads this cache through getInstance, so it is initialised before
        // anything else here.
        DeviceCompatibilityCache.init(context);

        wifiUtilsHandler = new WifiStatusProvider(context);
        stateHandler = new TargetMessageHandler(this, looper);
        rssiHandler = new TargetMessageHandler(this, looper);
        wifiUtils = new WiFiUtils();
        this.scanController = scanController;
        this.accessPointAnalyzer = accessPointAnalyzer;
        this.wifiInformationProvider = wifiInformationProvider;
        this.anonymousFilter = anonymousFilter;
    }

    /**
     * A state of -1 builds the snapshot from the current Wi-Fi state, and any other value builds
     * it for that state. The check and the update share one lock with updateRssi, so two
     * concurrent calls cannot both report the same change.
     */
    public void updateWifiStatus(int state) {
        synchronized (this) {
            WifiStatusProvider.WifiSnapshot snapshot =
                    state == -1
                            ? wifiUtilsHandler.createSnapshot()
                            : wifiUtilsHandler.createSnapshotForState(state);
            EQWiFiStatus wifiStatus = snapshot.getStatus();
            if (wifiStatus != this.wifiStatus) {
                EQLog.d(TAG, "WiFi state change from " + this.wifiStatus + " to " + wifiStatus);
                // The event goes out before the field is updated, stamped with wall-clock time and
                // sent without a snapshot.
                sendKpiWithoutSnapshot(
                        EQKpiEvents.WIFI_STATUS_CHANGED, new EQWiFiStatusChanged(wifiStatus), System.currentTimeMillis());
                this.wifiStatus = wifiStatus;
            }
        }
    }

    /**
     * Example: with -60 held, a new value of -60 sends nothing, while -65 sends one
     * WIFI_RSSI_CHANGED carrying -65 and stores -65.
     */
    public synchronized void updateRssi(int newRssi) {
        if (newRssi != rssi) {
            sendKpiWithoutSnapshot(EQKpiEvents.WIFI_RSSI_CHANGED, new EQWiFiRssiChanged(newRssi), System.currentTimeMillis());
            rssi = newRssi;
        }
    }

    /**
     * Fallback used when no scanned network matches the snapshot. RSSI, distance and channel come
     * from the snapshot, and the distance field takes the snapshot's signal strength value.
     */
    public final void fillPartFromScan(WifiStatusProvider.WifiSnapshot snapshot, EQWiFiKpiPart part) {
        part.setRssi(snapshot.getRssi());
        part.setDistance(snapshot.getSignalStrength());
        part.setChannel(snapshot.getChannel());

        // Identifiers and frequency are only filled when network location and location permissions are available
        LocationManager lm = (LocationManager) wifiInformationProvider.getContext().getSystemService(Context.LOCATION_SERVICE);
        // BSSID, SSID and frequency are set only when all three conditions hold; otherwise they
        // stay unset, which also leaves the part without the frequency that band detection reads
        // later.
        if (lm != null
                && lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                && permissionChecker.hasAllPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            //Fill Bssid
            if (!anonymousFilter.shouldBeAnonymous(AnonymousFilter.BSSID)) {
                part.setBssid(snapshot.getBssid());
            }
            //Fill Ssid
            if (!anonymousFilter.shouldBeAnonymous(AnonymousFilter.SSID)) {
                part.setSsid(snapshot.getSsid());
            }
            part.setFrequency(snapshot.getFrequency());
        }
    }

    /**
     * Used when the snapshot matches a scanned network. Here the channel is derived from the
     * network's frequency, and the distance from its level and its best frequency.
     */
    public final void fillPartFromAccessPoint(ScanNetwork network, EQWiFiKpiPart part) {
        //Fill Bssid
        if (!anonymousFilter.shouldBeAnonymous(AnonymousFilter.BSSID)) {
            part.setBssid(network.getBssid());
        }
        //Fill Ssid
        if (!anonymousFilter.shouldBeAnonymous(AnonymousFilter.SSID)) {
            part.setSsid(network.getSsid());
        }

        int level = network.getLevel();
        part.setRssi(level);

        int frequency = network.getFrequency();
        part.setFrequency(frequency);
        part.setChannel(wifiUtils.frequencyToChannel(frequency));

        Double distance = wifiUtils.estimateDistance(level, wifiUtils.getBestFrequency(network));
        // If no distance can be estimated, the field is left unset; a value such as 12.8 is
        // truncated to 12.
        if (distance != null) {
            part.setDistance(distance.intValue());
        }

        part.setBandWidth(wifiUtils.indexToBandwidth(network.getChannelWidth()));
        part.setConnectedDevices(network.getConnectedDevices());
        part.setSpectralOccupancy(network.getSpectralOccupancy());

        // The center channel is set only when the network reports a center frequency.
        Integer centerFreq = network.getCenterFreq0();
        if (centerFreq != null) {
            part.setCenterChannel(wifiUtils.frequencyToChannel(centerFreq));
        }
    }

    /**
     * Both this and accepts return false for every input, while process below handles two part
     * types.
     */
    @Override
    public boolean canProcess(EQKpiInterface eqKpiInterface) {
        return false;
    }

    @Override
    public boolean accepts(EQKpiInterface eqKpiInterface) {
        return false;
    }

    @Override
    public EQKpiInterface process(EQKpiInterface eqKpiInterface) {
        // For the access-point part, computeKpi gets the full 5 GHz channel set, -70 as both the
        // minimum level and maximum SINR for overlap, 15 as both the interfere and jamming limits,
        // and scan false, so the scan callback is not reset.
        if (eqKpiInterface instanceof EQWiFiKpiPart) {
            return collectWifiKpi((EQWiFiKpiPart) eqKpiInterface);
        }
        if (eqKpiInterface instanceof WifiAccessPointsKpiPart) {
            return computeKpi(eqKpiInterface, WiFiChannels.channels5GhzAll, -70, -70, 15, 15, false);
        }

        // Any other part type yields null.
        return null;
    }

    @Override
    public String[] getRequiredPermissions() {
        return WIFI_PERMISSIONS;
    }

    @Override
    public HashSet getRequiredEvents() {
        // A new set is built on every call, so callers may change it freely.
        HashSet<EQKpiEvents> required = new HashSet<>();
        required.add(EQKpiEvents.WIFI_RSSI_CHANGED);
        required.add(EQKpiEvents.IP_PUBLIC_CHANGED);
        required.add(EQKpiEvents.WIFI_STATUS_CHANGED);
        required.add(EQKpiEvents.WIFI_SCAN_COMPLETED);
        return required;
    }

    @Override
    public ArrayList getEvents() {
        // The capacity of 1 is only a starting size; the list grows to hold both part classes.
        ArrayList events = new ArrayList(1);
        events.add(EQWiFiKpiPart.class);
        events.add(WifiAccessPointsKpiPart.class);
        return events;
    }

    @Override
    public boolean isAvailable() {
        return getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI);
    }

    @Override
    public void start() {
        // The started flag stops a second start from registering the receiver again.
        if (started.get()) {
            EQLog.w(TAG, "WiFi service is already running");
            return;
        }

        // If either check fails, nothing is registered and started stays false, so a later start
        // can try again.
        if (isGpsEnabled()) {

            if (isLocationAvailable()) {
                wifiStateReceiver = new WifiStateReceiver(stateHandler);

                IntentFilter wifiStateIntentFilter = new IntentFilter();
                wifiStateIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION); // WiFi (enable/disable)
                // The same receiver is registered twice, once per action; Android removes every
                // filter for a receiver in a single unregisterReceiver call, so stop needs only
                // one.
                ContextCompat.registerReceiver(getContext(), wifiStateReceiver, wifiStateIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

                IntentFilter networkStateIntentFilter = new IntentFilter();
                networkStateIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION); // Wifi Connected/Disconnected
                ContextCompat.registerReceiver(getContext(), wifiStateReceiver, networkStateIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

                // started is set before scan results are delivered, so a start that throws during
                // delivery still counts as running.
                started.set(true);
                scanController.deliverScanResults();
            } else {
                EQLog.w(TAG, "Miss the ACCESS_WIFI_STATE permission to listen the wifi information");
            }
        } else {
            EQLog.i(TAG, "Service disabled");
        }
    }

    @Override
    public void stop() {
        // An IllegalArgumentException from unregistering a receiver that is not registered is only
        // logged. stopScan runs in finally either way, and the receiver is then disabled; none of
        // this happens when no receiver exists.
        if (wifiStateReceiver != null) {
            try {
                getContext().unregisterReceiver(wifiStateReceiver);
            } catch (IllegalArgumentException e) {
                EQLog.v(TAG, "Try to unregister a no registered broadcast receiver");
            } finally {
                scanController.stopScan();
            }

            wifiStateReceiver.disable();
        }
        wifiStateReceiver = null;

        // The flag is cleared even when start never registered anything.
        started.set(false);
    }

    @Override
    public void onSubscribersAdded(ArrayList subscribers) {
        EQLog.v(TAG, "Register WifiManager.RSSI_CHANGED_ACTION");

        // The lock on rssiHandler keeps registration and unregistration from interleaving; a
        // receiver that already exists is left as it is, so repeated calls register only one.
        synchronized (rssiHandler) {
            if (rssiReceiver == null) {

                rssiReceiver = new WifiStateReceiver(rssiHandler);

                IntentFilter filter = new IntentFilter();
                filter.addAction(WifiManager.RSSI_CHANGED_ACTION); // WiFi RSSI changed
                ContextCompat.registerReceiver(getContext(), rssiReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            }
        }

    }

    @Override
    public void onSubscribersRemoved(ArrayList subscribers) {
        synchronized (rssiHandler) {
            // Any call made while a receiver exists unregisters it and clears the field, so the
            // next onSubscribersAdded registers a fresh one.
            if (rssiReceiver != null) {
                EQLog.v(TAG, "Unregister WifiManager.RSSI_CHANGED_ACTION");

                getContext().unregisterReceiver(rssiReceiver);
                rssiReceiver = null;
            }
        }
    }

    @SuppressWarnings("checkstyle:JavaNCSS")
    @SuppressLint("MissingPermission") // We are checking permissions
    public EQWiFiKpiPart collectWifiKpi(EQWiFiKpiPart part) {
        // Without location, the part is returned with none of its fields set here.
        if (!isLocationAvailable()) {
            return part;
        }
        // Scan results are delivered before the snapshot is matched against the scanned networks.
        scanController.deliverScanResults();
        WifiInformation info = wifiInformationProvider.getWifiInformation();
        WifiStatusProvider.WifiSnapshot snapshot = wifiUtilsHandler.createSnapshot();
        // A match selects the richer access-point fill; with no match, the values come from the
        // snapshot alone.
        ScanNetwork network = accessPointAnalyzer.findMatchingNetwork(snapshot);
        if (network != null) {
            fillPartFromAccessPoint(network, part);
        } else {
            fillPartFromScan(snapshot, part);
        }

        // Status, private IP and link speed always come from the snapshot, whichever fill path was
        // taken.
        part.setStatus(snapshot.getStatus());
        part.setPrivateIp(snapshot.getIpAddress());
        part.setSpeed(snapshot.getLinkSpeed());

        //Detect Band (if not already found)
        Integer frequency = part.getProtoFrequency();

        boolean is24Ghz = false;
        boolean is5Ghz = false;
        boolean is6Ghz = false;

        DeviceCompatibilityCache deviceCompat = DeviceCompatibilityCache.getInstance();

        // The frequency is null when neither fill path set it, and then no band is set. Examples:
        // 5955 gives 6 GHz, 5180 gives 5 GHz, and 2437 (or any value up to 5000) gives 2.4 GHz.
        if (frequency != null) {

            if (frequency >= 5925) {
                part.setBand(WiFiBand.BAND_6GHz);
                is5Ghz = false;
                is6Ghz = true;
            } else if (frequency > 5000) {
                part.setBand(WiFiBand.BAND_5GHz);
                is5Ghz = true;
                is6Ghz = false;
            } else {
                part.setBand(WiFiBand.BAND_2_4GHz);
                is24Ghz = true;
                is5Ghz = false;
                is6Ghz = false;
            }
        }


        // Each flag ends as supported || detected; a null support answer counts as unsupported.
        // For example, detected 5 GHz with isBand5Supported null still yields true.
        is24Ghz = (Boolean.TRUE.equals(wifiUtilsHandler.isBand24Supported()) && !is24Ghz) || is24Ghz;
        is5Ghz = (Boolean.TRUE.equals(wifiUtilsHandler.isBand5Supported()) && !is5Ghz) || is5Ghz;
        is6Ghz = (Boolean.TRUE.equals(wifiUtilsHandler.isBand6Supported()) && !is6Ghz) || is6Ghz;


        // The flags are written to the shared cache and the part then reads them back from it, so
        // the cache always holds the latest result.
        deviceCompat.setTwoPointFourGhzCompatible(is24Ghz);
        deviceCompat.setFiveGhzCompatible(is5Ghz);
        deviceCompat.setSixGhzCompatible(is6Ghz);

        //Get Device Compatibility
        part.set6GCompatible(deviceCompat.isSixGhzCompatible());
        part.set5GCompatible(deviceCompat.isFiveGhzCompatible());
        part.set24GCompatible(deviceCompat.isTwoPointFourGhzCompatible());


        // Hidden SSID, PHY speeds, standard, losses, security, neighbour count and gateway are
        // filled only for a CONNECTED status.
        if (info != null) {
            WiFiStatus status = info.getWifiStatus();

            if (status == WiFiStatus.CONNECTED) {
                WifiInfo wifiInfo = info.getWifiInfo();
                if (wifiInfo != null) {
                    part.setHiddenSSID(wifiInfo.getHiddenSSID());

                    // From Q onward, rx and tx are taken separately and negative values (unknown
                    // speed) are skipped; before Q, only the single link speed is used, and it is
                    // stored as the TX speed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        int rx = wifiInfo.getRxLinkSpeedMbps();
                        int tx = wifiInfo.getTxLinkSpeedMbps();
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                            if (rx >= 0) {
                                part.setRxPhySpeed(rx);
                            }
                            if (tx >= 0) {
                                part.setTxPhySpeed(tx);
                            }

                        } else {//SDK_INT >= Build.VERSION_CODES.R
                            // From R onward, speeds are capped at the supported maximum and given
                            // as a percentage of it. Example: rx 433 with max 866 gives 433 and
                            // 50.0; rx 900 gives 866 and 100. A non-positive maximum skips the
                            // rate.
                            int maxSpeedRx = wifiInfo.getMaxSupportedRxLinkSpeedMbps();
                            int maxSpeedTx = wifiInfo.getMaxSupportedTxLinkSpeedMbps();
                            if (rx >= 0) {
                                part.setRxPhySpeed(Math.min(rx, maxSpeedRx));
                                if (maxSpeedRx > 0) {
                                    part.setRxPerformanceRate(Math.min(rx * 100d / maxSpeedRx, 100d));
                                }
                            }
                            if (tx >= 0) {
                                part.setTxPhySpeed(Math.min(tx, maxSpeedTx));
                                if (maxSpeedTx > 0) {
                                    part.setTxPerformanceRate(Math.min(tx * 100d / maxSpeedTx, 100d));
                                }
                            }
                            if (maxSpeedRx >= 0) {
                                part.setMaximumRxPhySpeed(maxSpeedRx);
                            }
                            if (maxSpeedTx >= 0) {
                                part.setMaximumTxPhySpeed(maxSpeedTx);
                            }

                            int standard = wifiInfo.getWifiStandard();

                            part.setWifiStandard(standard);

                            int rssi = wifiInfo.getRssi();
                            WifiConfig config = (WifiConfig) getConfiguration();
                            Integer savedPrimaryIndex = config.getPrimaryIndex();
                            Integer savedSecondaryIndex = config.getSecondaryIndex();
                            List savedMonthlyValues = config.getMonthlyValues();

                            SignalLosses signalLosses = null;
                            // Losses are computed only when the primary index, secondary index and
                            // monthly values are all saved and tx is known; otherwise both loss
                            // fields are set to null.
                            if (savedPrimaryIndex != null && savedSecondaryIndex != null
                                    && savedMonthlyValues != null && tx >= 0) {
                                signalLosses = WifiLossCalculator.evaluateWifiLoss(standard, tx, rssi,
                                        new SpatialStreamsInformation(savedPrimaryIndex, savedSecondaryIndex, savedMonthlyValues));
                            }

                            part.setSignalStrengthLoss(
                                    signalLosses != null ? signalLosses.getSignalStrengthLoss() : null);

                            part.setLocalSignalQualityLoss(
                                    signalLosses != null ? signalLosses.getLocalSignalQualityLoss() : null);


                            // The current security type is read only from S onward; on R it stays
                            // unset.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                int currentSecurity = wifiInfo.getCurrentSecurityType();
                                part.setSecurity(currentSecurity);
                            }


                        }
                    } else {
                        part.setTxPhySpeed(wifiInfo.getLinkSpeed());
                    }
                    // The neighbour count is set only when WifiInfo is present and the scan list
                    // is not null.
                    List<ScanResult> scanResults = info.getScanResults();
                    if (scanResults != null) {
                        part.setNeighborCount(scanResults.size());
                    }
                }
                // The gateway comes from the integer DHCP field through parseInetAddress, even
                // when WifiInfo was null.
                DhcpInfo dhcpInfo = info.getDhcpInfo();
                if (dhcpInfo != null) {
                    part.setGatewayAddress(InetAddressUtilities.parseInetAddress(dhcpInfo.gateway));
                }
            }
        }
        return part;
    }

    @SuppressWarnings({"PMD.NPathComplexity", "PMD.NcssCount"})
    @Override
    public EQKpiInterface computeKpi(EQKpiInterface eqKpiInterface, Set allChannels, int minLevelForOverlapping, int maxSINRForOverlapping, int maxSINRForInterfere, int maxSINRForJamming, boolean scan) {
        // A part of any other type is returned unchanged.
        if (eqKpiInterface instanceof WifiAccessPointsKpiPart) {

            WifiAccessPointsKpiPart part = (WifiAccessPointsKpiPart) eqKpiInterface;

            // Without location, the access-point part is returned with nothing filled.
            if (isLocationAvailable()) {
                scanController.deliverScanResults();

                // Only when scan is true is the scan callback reset; process always passes false.
                if (scan) {
                    scanController.resetScanCallbackIfDone();
                }

                WifiStatusProvider.WifiSnapshot sourceSnapshot = wifiUtilsHandler.createSnapshot();
                ScanNetwork sourceAccessPoint = accessPointAnalyzer.findMatchingNetwork(sourceSnapshot);
                EQLog.v(TAG, "From " + sourceSnapshot + " to " + sourceAccessPoint);
                EQLog.v(TAG, "ScanResults: " + NetworkScanSource.getInstance().getAll().toString());
                // When the connection matches no scanned network, every access-point metric stays
                // unset.
                if (sourceAccessPoint != null) {
                    boolean dualBand = accessPointAnalyzer.hasSimilarBssid(sourceAccessPoint);

                    part.setDualBand(dualBand);

                    // A 5 GHz source fills the 5 GHz channel fields; any other source fills the
                    // 2.4 GHz fields, so only one of the two sets is written per call.
                    if (wifiUtils.isFiveGhz(sourceAccessPoint)) {
                        part.setNumberOfFree5GHzChannels(accessPointAnalyzer.countFreeWideChannels(sourceAccessPoint, allChannels));

                        // The best channel falls back to the source's own channel when none is
                        // found. The margin is the source level minus the best network's level,
                        // e.g. -50 - (-72) = 22, and it is null when there is no such network.
                        Pair<Integer, ScanNetwork> bestPair = accessPointAnalyzer.findBestPairWithSet(sourceAccessPoint, allChannels);
                        part.setWifi5GHzBestChannel(
                                bestPair.first != null ? bestPair.first : wifiUtils.getChannel(sourceAccessPoint));
                        part.setWifi5GHzBestChannelMargin(
                                bestPair.second != null
                                        ? sourceAccessPoint.getLevel() - bestPair.second.getLevel()
                                        : null);
                    } else {
                        part.setNumberOfFree24GHzChannels(accessPointAnalyzer.countFreeChannels(sourceAccessPoint));

                        Pair<Integer, ScanNetwork> bestPair = accessPointAnalyzer.findBestChannelPair(sourceAccessPoint);
                        part.setWifi24GHzBestChannel(
                                bestPair.first != null ? bestPair.first : wifiUtils.getChannel(sourceAccessPoint));
                        part.setWifi24GHzBestChannelMargin(
                                bestPair.second != null
                                        ? sourceAccessPoint.getLevel() - bestPair.second.getLevel()
                                        : null);
                    }

                    List<ScanNetwork> concurrentAps = accessPointAnalyzer.getInterferingNetworksFor(sourceAccessPoint, allChannels, WiFiChannels.channels2Ghz);

                    // The margin is set only when some overlapping level exists; e.g. -55 - (-80)
                    // = 25.
                    Integer bestConcurrentAccessPointSignalLevel = accessPointAnalyzer.getMaxOverlapChannel(sourceAccessPoint, WiFiChannels.channels2Ghz, allChannels);
                    if (bestConcurrentAccessPointSignalLevel != null) {
                        part.setWifiBestConcurrentAccessPointSignalLevel(bestConcurrentAccessPointSignalLevel);
                        part.setWorstInterfererMargin(sourceAccessPoint.getLevel() - bestConcurrentAccessPointSignalLevel);
                    }

                    part.setWifiConcurrentAccessPoints(concurrentAps.size());

                    final List<ScanNetwork> ap24GHz = accessPointAnalyzer.getDedupedNetworks(true);
                    final List<ScanNetwork> ap5GHz = accessPointAnalyzer.getWideNetworksFiltered(true);
                    // interferingAps uses the SINR limits and rssiInterferingAps the minimum level
                    // with the overlap SINR; both start from the same concurrent list.
                    final List<ScanNetwork> interferingAps = accessPointAnalyzer.filterByLevelDifference(concurrentAps, sourceAccessPoint, maxSINRForInterfere, maxSINRForJamming);
                    final List<ScanNetwork> rssiInterferingAps = accessPointAnalyzer.filterByMinLevel(concurrentAps, minLevelForOverlapping, maxSINRForOverlapping);
                    final List<ScanNetwork> allRepeaters = accessPointAnalyzer.getSimilarNetworks(sourceAccessPoint);
                    final List<ScanNetwork> repeaters24 = accessPointAnalyzer.filterSimilarNetworks(accessPointAnalyzer.getUniqueNetworks(), sourceAccessPoint);
                    final List<ScanNetwork> repeaters5 = accessPointAnalyzer.filterSimilarNetworks(accessPointAnalyzer.getWideNetworks(), sourceAccessPoint);

                    ScanNetwork bestRepeater;

                    // The best repeater is chosen from the repeaters on the source's own band.
                    if (wifiUtils.isFiveGhz(sourceAccessPoint)) {
                        bestRepeater = accessPointAnalyzer.findStrongestOther(sourceAccessPoint, repeaters5);
                    } else {
                        bestRepeater = accessPointAnalyzer.findStrongestOther(sourceAccessPoint, repeaters24);
                    }

                    part.setAPs24GHz(ap24GHz.size());
                    part.setAPs5GHz(ap5GHz.size());
                    part.setSINRInterferingAPs(interferingAps.size());
                    part.setRSSIInterferingAPs(rssiInterferingAps.size());
                    part.setRepeaters(allRepeaters.size());
                    part.set24GHzRepeaters(repeaters24.size());
                    part.set5GHzRepeaters(repeaters5.size());
                    // The margin is left unset when no other repeater is found.
                    if (bestRepeater != null) {
                        part.setBestRepeaterMargin(sourceAccessPoint.getLevel() - bestRepeater.getLevel());
                    }
                }
            }
        }

        // The same object is returned, filled in place.
        return eqKpiInterface;
    }

    /**
     * Receives the broadcast of Wi-Fi scan results.
     */
    public final BroadcastReceiver scanResultsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                    && permissionChecker.isPermissionGranted(Manifest.permission.ACCESS_WIFI_STATE)) {
                boolean scanSuccess = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);
                if (scanSuccess) {
                    scanController.deliverScanResults();
                }
            }
        }
    };

}
