/*
 * Runs a UDP throughput test through the MScore SDK as one scenario step and turns the SDK output
 * into a ShooterKpi. startTest sets up GPS, fills the test parameters (sid, uid, server list) and
 * a seed ShooterKpi, encodes that KPI as protobuf and posts runTest onto the step looper. runTest
 * passes the seed to MScoreSDK.start together with a callback that supplies device, traffic,
 * memory, CPU and network information; the traffic samples add to totalVolume and activityTime,
 * which the result handling reads later. After start returns, the result is decoded and enriched,
 * then merged with the seed's IP data, saved for later post-processing when needed, and sent.
 * Progress samples go to the main-thread handler as raw data at each stage.
 */
package com.v3d.equalcore.internal.scenario.step.shooter;

import android.content.Context;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.v3d.abstractgls.activity.ActivityInformation;
import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.location.LocationInformation;
import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.location.client.LocationRequest;
import com.v3d.android.library.logger.EQLog;
import com.v3d.android.library.mscore.MScoreSDK;
import com.v3d.android.library.mscore.MScoreTestConfiguration;
import com.v3d.android.library.mscore.MScoreTestResult;
import com.v3d.android.library.mscore.PassiveInformationCallback;
import com.v3d.android.library.mscore.passive_information.PassiveInformation;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.ManagerRegistry;
import com.v3d.equalcore.PassiveInformationConverter;
import com.v3d.equalcore.KpiManager;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.internal.configuration.model.scenario.step.ShooterUDPStepConfig;
import com.v3d.equalcore.internal.kpi.DeviceInformationKpiPart;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.base.ShooterKpi;
import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQIpAddressKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessingFileUtils;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessingTrackerFile;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessor;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessorEngine;
import com.v3d.equalcore.internal.kpi.postprocessing.scoring.MSCoreKpiPostProcessorConfiguration;
import com.v3d.equalcore.internal.kpi.proto.adapter.base.ShooterKpiPojoAdapter;
import com.v3d.equalcore.internal.kpi.rawdata.ShooterUDPRawData;
import com.v3d.equalcore.internal.resource.Resource;
import com.v3d.equalcore.internal.scenario.EQBaseStepExecutor;
import com.v3d.equalcore.internal.scenario.StepOptions;
import com.v3d.equalcore.NetworkSnapshot;
import com.v3d.equalcore.SnapshotFactory;
import com.v3d.equalcore.GpsKpiPartFiller;
import com.v3d.equalcore.ReasonMessageFormatter;
import com.v3d.equalcore.RuleChain;
import com.v3d.equalcore.WifiAccessPointScanner;
import com.v3d.equalcore.AcceptanceResult;
import com.v3d.equalcore.TestParameters;
import com.v3d.equalcore.RequestFactory;
import com.v3d.equalcore.ProcessingPipelineFactory;
import com.v3d.equalcore.RejectedReasonMapper;
import com.v3d.equalcore.DataConnectivityManager;
import com.v3d.equalcore.ScoreStepConfigSerializer;
import com.v3d.postprocessingkpi.proto.model.MScoreConfiguration;
import com.v3d.postprocessingkpi.proto.model.PostProcessingTracker;

import fr.v3d.model.proto.BoolValue;
import fr.v3d.model.proto.Kpi;
import fr.v3d.model.proto.Mscore;
import fr.v3d.model.proto.StringValue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Most fields are public and mutable. The shooterKpi field holds the seed KPI built in startTest
 * until the end of runTest's finally block, where the result KPI replaces it.
 */
public class ShooterUDPStepExecutor extends EQBaseStepExecutor {

    /**
     * Built once in the constructor from the configured test name and parameters. startTest edits
     * its parameter map in place (sid, uid, multi_srv_list, removal of port), so each startTest
     * call overwrites those keys.
     */
    public final MScoreTestConfiguration testConfiguration;

    /**
     * Bound to the main looper. Every postRawData call and both finish callbacks run through it,
     * so onRawData and the deferred sends happen on the main thread in the order they were posted.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Receives a follow-up tracker file when the MScore extended termination code calls for
     * keeping the test for post-processing.
     */
    public KpiPostProcessorEngine postProcessingEngine;

    /**
     * Set by startTest to the seed KPI and read by the passive-information callback while the test
     * runs. runTest replaces it with the result KPI, which finishWithGps, finishWithoutGps and
     * buildPostProcessingTracker then read.
     */
    public ShooterKpi shooterKpi;
    /**
     * Non-null only when GPS is enabled in the step config. It is stopped both in runTest's
     * finally block and in proceedWithEvent.
     */
    public LocationRequest locationRequest;
    /**
     * Created only when GPS is enabled and filled by the location callback whenever a request
     * finishes. runTest attaches it to the result KPI, so the KPI's GPS part is null when GPS is
     * off.
     */
    public EQGpsKpiPart gpsKpiPart;
    public final WifiAccessPointScanner callback;
    /**
     * Set in startTest. It is part of the sid parameter, and the final raw-data sample uses it to
     * give the elapsed test time.
     */
    public long startTime;
    /**
     * Byte count for the measured direction, summed over all getDataInfo calls. runTest resets it
     * first and uses it as the volume when MScore reports none.
     */
    public long totalVolume;
    /**
     * Milliseconds covered by the getDataInfo intervals, summed; reset at the start of each
     * runTest.
     */
    public long activityTime;

    public ShooterUDPStepExecutor(Context context,
                                  ShooterUDPStepConfig config,
                                  StepOptions options,
                                  ManagerRegistry registry,
                                  KpiProviderHost eventRegistry,
                                  KpiAnonymousFilter filter,
                                  List stepRules,
                                  Looper looper,
                                  WifiAccessPointScanner callback,
                                  KpiPostProcessorEngine engine) {

        super(context, config, options, registry, eventRegistry, filter, stepRules, looper);
        this.callback = callback;
        this.postProcessingEngine = engine;
        // stepConfig is the superclass's copy of config, set by the super call, which is why it
        // can be cast and read here.
        this.testConfiguration = new MScoreTestConfiguration(((ShooterUDPStepConfig)stepConfig).getKeyUdpShooterTestName(),
                ((ShooterUDPStepConfig)stepConfig).getParameters());
    }


    /**
     * Posted by createSuccessKpi. It sends whatever shooterKpi holds when it runs, and the second
     * argument comes from the GPS enabled setting.
     */
    private void finishWithGps() {
        sendKpiWithDelay(this.shooterKpi,
                ((ShooterUDPStepConfig) this.stepConfig).getGps().isEnabled(),
                System.currentTimeMillis());
    }

    /**
     * Posted by createFailureKpi. It sends the current shooterKpi with the second argument always
     * false.
     */
    private void finishWithoutGps() {
        sendKpiWithDelay(this.shooterKpi, false, System.currentTimeMillis());
    }

    /**
     * Build ShooterUDPRawData and fill the result Kpi & MScore result in case of re-execution required
     */
    public final void runTest(byte[] socketProtocol, EQServiceMode mode) {
        //Start MSCore Module
        Kpi mCoreKpi = null;
        // The counters are reset so that a second run doesn't add to the totals of an earlier one;
        // getDataInfo adds to them while the SDK polls.
        totalVolume = 0;
        activityTime = 0;
        // Network-info collection on the seed KPI starts here and is stopped in both branches of
        // the finally block.
        eventRegistry.startCollecting(this.shooterKpi.getNetworkInfos());

        // "udpDL" or "udpUL" is chosen by a case-insensitive match on the test name and goes into
        // the chart URL path. Any other test name leaves it null.
        String direction = null;
        if (this.testConfiguration.getTest().equalsIgnoreCase("udpdl"))
            direction = "udpDL";
        else if (this.testConfiguration.getTest().equalsIgnoreCase("udpul"))
            direction = "udpUL";

        // Both are declared outside the try so the finally block can read them. The local
        // shooterKpi shadows the field: in this method this.shooterKpi is the seed, and shooterKpi
        // is the result decoded from MScore.
        MScoreTestResult mScoreResult = null;
        ShooterKpi shooterKpi = null;
        try {
            EQLog.w("V3D-EQ-SCENARIO", "Starting UDP step : "+ this.testConfiguration.getTest());

            // The result is used as soon as start returns, on the step looper thread. The
            // anonymous callback gives the SDK protobuf-encoded snapshots of device, traffic,
            // memory, CPU and network state.
            mScoreResult = MScoreSDK.INSTANCE.start(this.testConfiguration, socketProtocol, new MScoreTestResult(),
                    new PassiveInformationCallback() {

                // These three parts are taken from the seed KPI when the callback is created, and
                // eventRegistry fills them in place on each call.
                private final DeviceInformationKpiPart deviceInfos = ShooterUDPStepExecutor.this.shooterKpi.getDeviceInformationKpiPart();
                private final EQIpAddressKpiPart addressKpi = ShooterUDPStepExecutor.this.shooterKpi.getIpAddressKpiPart();
                private final EQRadioKpiPart kpiRadio = ShooterUDPStepExecutor.this.shooterKpi.getRadioInfoStart();

                // TrafficStats totals count all interfaces on the device since boot. They are
                // captured as a baseline when the callback is built, just before start, so the
                // first getDataInfo measures traffic from that point on.
                private long lastRxByte = TrafficStats.getTotalRxBytes();
                private long lastTxByte = TrafficStats.getTotalTxBytes();
                private long currentCheckPoint = System.currentTimeMillis();

                public byte[] getGlobalInfo() {
                    EQLog.i("V3D-EQ-SCENARIO", "getGlobalInfo");
                    // The radio part is refreshed first so that the technology key read below is
                    // current.
                    eventRegistry.fillKpi(this.kpiRadio);

                    PassiveInformation.GlobalInfo.Builder globalInfoBuilder = PassiveInformation.GlobalInfo.newBuilder();
                    globalInfoBuilder.setManufacturer(PassiveInformationConverter.toStringValue(Build.MANUFACTURER));
                    globalInfoBuilder.setModel(PassiveInformationConverter.toStringValue(Build.MODEL));
                    globalInfoBuilder.setFirmwareVersion(PassiveInformationConverter.toStringValue(Build.FINGERPRINT));
                    // Access point type is always sent as 0.
                    globalInfoBuilder.setAccessPointType(PassiveInformationConverter.toInt32Value(0));
                    // Internet access technology is set only when the radio part has a technology
                    // key; otherwise the field is left unset.
                    if (kpiRadio.getProtoTechnologyKey() != null) {
                        globalInfoBuilder.setInternetAccessTechnology(PassiveInformationConverter.toStringValue(String.valueOf(kpiRadio.getProtoTechnologyKey())));
                    }

                    // First progress sample, with zero rate, volume and times, tagged with the
                    // start bearer norm and the first configured URL. getUrls() must hold at least
                    // one entry here.
                    ShooterUDPRawData shooterUDPRawData = new ShooterUDPRawData(
                            System.currentTimeMillis(),
                            0.,
                            0,
                            0,
                            0,
                            ShooterUDPStepExecutor.this.shooterKpi.getTechnologyStart().getTechnologyBearer().getNorm(),
                            ((ShooterUDPStepConfig)stepConfig).getUrls().get(0).toString(),
                            0
                    );
                    // The state 10 and latency 300 are passed through postRawData unchanged to
                    // onRawData on the main thread.
                    postRawData(10, 300, shooterUDPRawData);

                    return globalInfoBuilder.build().toByteArray();
                }

                public byte[] getDataInfo() {
                    EQLog.i("V3D-EQ-SCENARIO", "getDataInfo");

                    PassiveInformation.DataInfo.Builder dataInfoBuilder = PassiveInformation.DataInfo.newBuilder();
                    long currentTime = System.currentTimeMillis();
                    // Time since the previous poll, or since the callback was created when this is
                    // the first call.
                    long timeDifference = currentTime - currentCheckPoint;
                    long currentRxByte = TrafficStats.getTotalRxBytes();
                    long currentTxByte = TrafficStats.getTotalTxBytes();
                    long txByteDifference = currentTxByte - lastTxByte;
                    long rxByteDifference = currentRxByte - lastRxByte;
                    // The rates are bytes per millisecond with integer truncation. For example,
                    // 500000 received bytes over 250 ms give 2000, and 999 bytes over 1000 ms give
                    // 0.
                    long txResultDifference = (txByteDifference) / (timeDifference);
                    long rxResultDifference = (rxByteDifference) / (timeDifference);
                    // A download step takes the receive side and an upload step takes the transmit
                    // side, for both the rate and the sample volume.
                    long resultDifference = ((ShooterUDPStepConfig)stepConfig).isDownload() ? rxResultDifference : txResultDifference ;
                    long volume = ((ShooterUDPStepConfig)stepConfig).isDownload() ? rxByteDifference : txByteDifference ;
                    // Both fields carry the per-millisecond rates computed above, not the byte
                    // deltas.
                    dataInfoBuilder.setRxVolume(PassiveInformationConverter.toInt64Value(rxResultDifference));
                    dataInfoBuilder.setTxVolume(PassiveInformationConverter.toInt64Value(txResultDifference));
                    // The baselines move forward so the next poll measures only new traffic.
                    lastRxByte = currentRxByte;
                    lastTxByte = currentTxByte;
                    currentCheckPoint = currentTime;

                    EQLog.i("V3D-EQ-SCENARIO", String.format("getDataInfo - ResultRx : %d, - ResultTx : %2d", rxResultDifference, txResultDifference));
                    // These running totals are what runTest falls back on for the KPI volume.
                    activityTime +=  timeDifference;
                    totalVolume += ((ShooterUDPStepConfig)stepConfig).isDownload() ? rxByteDifference : txByteDifference;
                    // Progress sample holding the interval rate, the interval volume, the interval
                    // length and the running activity time, all for the measured direction.
                    ShooterUDPRawData shooterUDPRawData = new ShooterUDPRawData(
                            System.currentTimeMillis(),
                            resultDifference,
                            volume,
                            timeDifference,
                            activityTime,
                            ShooterUDPStepExecutor.this.shooterKpi.getTechnologyStart().getTechnologyBearer().getNorm(),
                            null,
                            0
                    );
                    postRawData(50, 300, shooterUDPRawData);

                    return dataInfoBuilder.build().toByteArray();
                }


                /**
                 *
                 * @return MemoryInfo protobuff
                 */
                public byte[] getMemInfo() {
                    // Runtime.freeMemory and totalMemory describe this process's Java heap, not
                    // device RAM.
                    EQLog.i("V3D-EQ-SCENARIO", "getMemInfo");

                    PassiveInformation.MemoryInfo.Builder memoryInfoBuilder = PassiveInformation.MemoryInfo.newBuilder();
                    Runtime info = Runtime.getRuntime();
                    long freeSize = info.freeMemory();
                    long totalSize = info.totalMemory();
                    // This is the percentage of the heap in use. For example, 16 MB free of 64 MB
                    // gives 100 - 25 = 75, and the int cast below truncates any fraction.
                    float  memInfo = 100.f - ((100.f * freeSize) / totalSize);

                    memoryInfoBuilder.setMemoryLoad(PassiveInformationConverter.toInt32Value((int) memInfo));
                    memoryInfoBuilder.setMemoryTotal(PassiveInformationConverter.toInt64Value(totalSize));
                    memoryInfoBuilder.setMemoryUsed(PassiveInformationConverter.toInt64Value(totalSize - freeSize));

                    EQLog.i("V3D-EQ-SCENARIO", String.format("getMemInfo - free memory : %d - total memory : %2d - memory load : %3f", freeSize, totalSize, memInfo));
                    return memoryInfoBuilder.build().toByteArray();
                }


                /**
                 *
                 * @return CpuInfo protobuff
                 */
                public byte[] getCpuInfo() {
                    EQLog.i("V3D-EQ-SCENARIO", "getCpuInfo");

                    PassiveInformation.CpuInfo.Builder cpuInfoBuilder = PassiveInformation.CpuInfo.newBuilder();
                    float maxFreq = 0.f, curFreq = 0.f;
                    // countCpus caches its answer in a static field, so the sysfs directory is
                    // listed only until a count of at least one is found.
                    int cpuCount = countCpus();
                    // Frequencies are summed over all cores. readIntFile returns -1 for a core it
                    // cannot read, and that -1 is added to both sums.
                    for (int i=0; i<cpuCount; i++) {
                        maxFreq += ShooterUDPStepExecutor.readCpuMaxFreq(i);
                        curFreq += ShooterUDPStepExecutor.readCpuCurFreq(i);
                    }
                    // Summed current frequency as a percentage of summed maximum, rounded up. For
                    // example, cores at 1200000 and 800000 with a 2000000 maximum each give
                    // ceil(2000000 / 4000000 * 100) = 50.
                    int loadIndicator = (int) Math.ceil(curFreq / maxFreq * 100);
                    //TODO fill CPU load percentage
                    cpuInfoBuilder.setCpuLoadPercentage(PassiveInformationConverter.toInt32Value(65));

                    EQLog.i("V3D-EQ-SCENARIO", String.format("getCpuInfo - load Percentage: %d", loadIndicator ));

                    return cpuInfoBuilder.build().toByteArray();
                }


                /**
                 *
                 * @return NetInfo protobuff
                 */
                public byte[] getNetInfo() {
                    EQLog.i("V3D-EQ-SCENARIO", "getNetInfo");


                    PassiveInformation.NetInfo.Builder netInfoBuilder = PassiveInformation.NetInfo.newBuilder();
                    // Both parts are refreshed from the registry before their values are read.
                    eventRegistry.fillKpi(this.deviceInfos);
                    eventRegistry.fillKpi(this.addressKpi);

                    // The MAC address is set only when the device part has one. The public and
                    // private IPs below are set whatever their values are.
                    if (deviceInfos.getWifiDeviceMacAddress() != null) {
                        netInfoBuilder.setMacAddress(PassiveInformationConverter.toStringValue(deviceInfos.getWifiDeviceMacAddress()));
                    }
                    netInfoBuilder.setPublicIp(PassiveInformationConverter.toStringValue(addressKpi.getPublicIpAddress()));
                    netInfoBuilder.setPrivateIp(PassiveInformationConverter.toStringValue(addressKpi.getPrivateIpAddress()));

                    EQLog.i("V3D-EQ-SCENARIO", String.format("getNetInfo - MacAddress : %s - PublicIp : %2s - PrivateIp = %3s",
                            deviceInfos.getWifiDeviceMacAddress(),
                            addressKpi.getPublicIpAddress(),
                            addressKpi.getPrivateIpAddress()));


                    return netInfoBuilder.build().toByteArray();
                }
            });

            //Build the result Kpi from the MScore output
            if (mScoreResult != null) {

                // The SDK's output bytes are decoded as a protobuf Kpi.
                mCoreKpi = Kpi.ADAPTER.decode(mScoreResult.getOutputKpi());

                ShooterKpiPojoAdapter pojoAdapterHelper = new ShooterKpiPojoAdapter();

                // The proto is converted to a pojo KPI and copied through the builder into a new
                // ShooterKpi, separate from the seed held in the field.
                shooterKpi = ShooterKpi.newBuilder(pojoAdapterHelper.generateKpiFromProtocolBuffer(mCoreKpi, null)).build();

                // Enrich Shooter part
                shooterKpi.getShooterKpiPart().setDirection(((ShooterUDPStepConfig)stepConfig).isDownload() ? 2 : 1);
                // The throughput type comes from the configured direction's data key, while the
                // direction above is 2 for a download and 1 otherwise.
                shooterKpi.getShooterKpiPart().setThroughputTypeId(((ShooterUDPStepConfig)stepConfig).getDirection().getDataKey());

                Mscore mscore = mCoreKpi.mscore;

                String url = null;
                String sid = null;
                // The sid is read only when the MScore server field is present; shooter.sid may
                // itself be null.
                if (mscore.mscore_server != null)
                    sid = mscore.shooter.sid != null ? mscore.shooter.sid.value : null;

                if (sid != null) {
                    // A chart URL is built only when a sid exists. buildChartUrl returns null when
                    // the server string is not a valid URL, and that null is then stored as the
                    // result URL.
                    url = buildChartUrl(mCoreKpi.mscore.mscore_server.value, ((ShooterUDPStepConfig)stepConfig).getPortalUrl(), direction, sid);
                    //Enrich Url_result in Kpi
                    shooterKpi.getShooterKpiPart().setUrlResult(url);
                }

                //If the volume is not returned by MScore, fill information by the local one
                if(shooterKpi.getShooterKpiPart().getVolume() <= 0) {
                    shooterKpi.getShooterKpiPart().setVolume(totalVolume);
                }

                if (shooterKpi.getShooterKpiPart() != null) {

                    // Final progress sample: maximum throughput (0 when absent), KPI volume,
                    // activity time and milliseconds elapsed since startTime.
                    ShooterUDPRawData shooterUDPRawData = new ShooterUDPRawData(
                            System.currentTimeMillis(),
                            shooterKpi.getShooterUdpKpiPart().getThroughputMax() != null ? shooterKpi.getShooterUdpKpiPart().getThroughputMax().longValue() : 0L,
                            shooterKpi.getVolume(),
                            shooterKpi.getActivityTimeA(),
                            System.currentTimeMillis() - startTime,
                            this.shooterKpi.getTechnologyStart().getTechnologyBearer().getNorm(),
                            null,
                            0
                    );
                    postRawData(100, 350, shooterUDPRawData);
                }
                EQLog.i("V3D-EQ-SCENARIO", "ShooterKpiResult : "+ shooterKpi);

            }

        }catch (final Exception e) {

            // On any exception from the SDK or the decoding, proceedWithEvent stops location, GPS
            // collection and the SDK, and the step completes with no KPI. The finally block still
            // runs afterwards.
            EQLog.e("V3D-EQ-SCENARIO", e,  "Exception catched from SDK : " + e.getMessage());
            proceedWithEvent(e.getMessage());
            completeStep(null, System.currentTimeMillis());

        } finally {

            // Location is stopped so that no further GPS fixes reach gpsKpiPart after the result
            // is built.
            if (locationRequest != null) {
                locationRequest.stop();
            }

            // Success path: the seed's IP part is refreshed so its values can be copied below,
            // network collection stops, and end-of-test fields are filled on the result.
            if (shooterKpi != null) {
                eventRegistry.fillKpi(this.shooterKpi.getIpAddressKpiPart());
                eventRegistry.stopCollecting(this.shooterKpi.getNetworkInfos());
                KpiManager.getInstance().populateEndKpi(shooterKpi, eventRegistry);

                // Access points are scanned at the end only when the result's end bearer is WiFi
                // and the config asks for a scan. The channels and the interference RSSI and SINR
                // thresholds come from the config.
                if (shooterKpi.getTechnologyEnd().getTechnologyBearer().equals(EQNetworkType.WIFI) && ((ShooterUDPStepConfig)stepConfig).shouldStartScan()) {
                    eventRegistry.fillKpiWithRange(shooterKpi.getWifiAccessPointKpiPartEnd(),
                            ((ShooterUDPStepConfig) stepConfig).getWifiChannels(),
                            ((ShooterUDPStepConfig) stepConfig).getCarrierInterferenceRSSI24GHzThreshold(),
                            ((ShooterUDPStepConfig) stepConfig).getCarrierInterferenceRSSI5GHzThreshold(),
                            ((ShooterUDPStepConfig) stepConfig).getCarrierInterferenceSINR24GHzThreshold(),
                            ((ShooterUDPStepConfig) stepConfig).getCarrierInterferenceSINR5GHzThreshold());
                }

            } else {
                // No result, either from a null SDK return or an exception: a copy of the seed is
                // sent instead, carrying the configured direction and end id 2.
                eventRegistry.stopCollecting(this.shooterKpi.getNetworkInfos());
                shooterKpi = ShooterKpi.newBuilder(this.shooterKpi).build();
                shooterKpi.getShooterKpiPart().setDirection(((ShooterUDPStepConfig)stepConfig).isDownload() ? 2 : 1);
                shooterKpi.getShooterKpiPart().setEndId(2);
            }

            // In every path, the IP fields on the sent KPI come from the seed's registry-filled IP
            // part, not from MScore.
            shooterKpi.getIpAddressKpiPart().setProtocolPublicIpAddress(this.shooterKpi.getIpAddressKpiPart().getProtocolPublicIpAddress());
            shooterKpi.getIpAddressKpiPart().setPublicIpAddress(this.shooterKpi.getIpAddressKpiPart().getPublicIpAddress());
            shooterKpi.getIpAddressKpiPart().setProtocolPrivateIpAddress(this.shooterKpi.getIpAddressKpiPart().getProtocolPrivateIpAddress());
            shooterKpi.getIpAddressKpiPart().setPrivateIpAddress(this.shooterKpi.getIpAddressKpiPart().getPrivateIpAddress());
            shooterKpi.getIpAddressKpiPart().setInternetServiceProvider(this.shooterKpi.getIpAddressKpiPart().getInternetServiceProvider());

            EQLog.i("V3D-EQ-SCENARIO", "ShooterUDP Kpi : "+ shooterKpi);
            shooterKpi.setGpsInfos(gpsKpiPart);
            // From here on the field holds the result, which buildPostProcessingTracker and the
            // finish callbacks read.
            this.shooterKpi = shooterKpi;

            if(mScoreResult != null) {
                // Whether a test is kept for later scoring depends only on MScore's extended
                // termination code. The tracker file is named after the service plus the current
                // time, and sendKpi(null, false) is called once it is saved.
                if (MSCoreKpiPostProcessorConfiguration.shouldKeepForPostProcessing(mScoreResult.getOutputExtendedTerminationCode())) {
                    PostProcessingTracker tracker = buildPostProcessingTracker(mScoreResult);
                    KpiPostProcessingTrackerFile kpiTrackerFile = new KpiPostProcessingTrackerFile(
                            new KpiPostProcessingFileUtils(getContext()).getPostProcessingFileForName(shooterKpi.getServiceName() + "_" + System.currentTimeMillis()),
                            tracker
                    );
                    postProcessingEngine.saveFollowUp(kpiTrackerFile);
                    sendKpi(null, false);
                } else {
                    EQLog.v("V3D-EQ-SCENARIO", " UDP - No need to retry");
                }
            }

            // Whatever happened earlier, the current result KPI is sent at the end of every run.
            sendKpiWithDelay(shooterKpi, false, System.currentTimeMillis());
        }

    }

    /**
     * The proto KPI is built from this.shooterKpi, so runTest calls this only after assigning the
     * result to that field. The output samples are stored as Base64, the request parameters as
     * JSON, and the MScore server URL and port from the result.
     */
    public PostProcessingTracker buildPostProcessingTracker(MScoreTestResult mScoreTestResult) {
        //This must be called at the end of the shooter test

        EQLog.v("V3D-EQ-SCENARIO", " UDP - initPostProcessingTracker");

        //Build the proto Kpi from the ShooterKpi
        Kpi mscoreKpi = new ShooterKpiPojoAdapter().generateProtocolBufferFromKpi(this.shooterKpi);

        //Extract the output samples
        byte[] outputSamples = mScoreTestResult.getOutputSamples();
        // Only the first outputSamplesSize bytes of the sample buffer are encoded below.
        int outputSamplesSize = mScoreTestResult.getOutputSamplesSize();

        // Build request parameters
        RequestFactory requestFactory = new RequestFactory();
        // Request parameters come from the step config's portal URL, server URLs, MScore module,
        // service and parameter map.
        TestParameters udpRequestParameters = requestFactory.createRequest(null, ((ShooterUDPStepConfig)stepConfig).getPortalUrl(), ((ShooterUDPStepConfig)stepConfig).getUrls(), ((ShooterUDPStepConfig)stepConfig).getMscoreModule(), ((ShooterUDPStepConfig)stepConfig).getService(), ((ShooterUDPStepConfig) stepConfig).getParameters());

        //Serialise request parameters
        String paramsJson = new ScoreStepConfigSerializer().serialize(udpRequestParameters);

        String base64Samples = Base64.encodeToString(outputSamples, 0, outputSamplesSize, Base64.DEFAULT);

        // The scoring task starts at retry 0 with at most 5 retries, a 10000 ms timeout and API
        // version 2. The gps_enabled flag mirrors the step's GPS setting.
        MScoreConfiguration config = new MScoreConfiguration.Builder()
                .samples(new StringValue.Builder().value(base64Samples).build())
                .mscore_step_config(new StringValue.Builder().value(paramsJson).build())
                .retry(0)
                .url(mScoreTestResult.getQuery_url())
                .port(mScoreTestResult.getSelected_server_port())
                .timeout(10_000)
                .max_retries(5)
                .gps_enabled(new BoolValue.Builder().value(((ShooterUDPStepConfig)stepConfig).getGps().isEnabled()).build())
                .timeout(10_000)
                .api_version(2)
                .build();

        EQLog.v("V3D-EQ-SCENARIO", "Scoring task configuration : "+ KpiPostProcessor.printMScoreConfiguration(config));



        // report_cancelled_test is the inverse of whether the KPI filter is enabled.
        return  new PostProcessingTracker.Builder()
                .kpi(mscoreKpi)
                .mscore_configuration(config)
                .report_cancelled_test(new BoolValue.Builder().value(!this.kpiFilter.isEnabled()).build())
                .build();


    }

    /**
     * The result has the shape <portal scheme>://<portal host>/<portal
     * path>/ws/6/mScoreChart/<direction>/<sid>?server=<s>. The authority is the portal host alone,
     * without any port. Null is returned when s cannot be parsed as a URL.
     */
    public final String buildChartUrl(String s, URL url, String direction, String sid) {
        String chartUrl = null;

        try {
            URL mScoreServer = new URL(s);
            Uri.Builder builder = new Uri.Builder();
            builder.scheme(url.getProtocol()).encodedAuthority(url.getHost());

            // A non-empty URL path starts with '/', which substring(1) drops before the rest is
            // appended as already-encoded segments; a path of "/" adds nothing.
            if(url.getPath() != null && !url.getPath().isEmpty()) {
                builder.appendEncodedPath(url.getPath().substring(1));
            }

            // appendPath encodes each segment, so characters in direction or sid that are not
            // URL-safe are escaped.
            builder.appendPath("ws").appendPath(String.valueOf(6)).appendPath("mScoreChart").appendPath(direction).appendPath(sid);
            builder.appendQueryParameter("server", mScoreServer.toString());

            chartUrl = builder.toString();
        } catch (MalformedURLException e) {
            EQLog.w("V3D-EQ-SCENARIO", e.getMessage());
        }

        return chartUrl;
    }

    public final void postRawData(final int shooterState, final int latency, final ShooterUDPRawData shooterUDPRawData) {
        // Raw data is handed to the main thread whatever thread calls this, so onRawData always
        // runs on the main thread, in posting order.
        handler.post(() -> onRawData(shooterState, latency, shooterUDPRawData));
    }

    @Override
    public void sendKpiWithDelay(EQKpiInterface infos, boolean isTimeout, long startTime) {

        if (infos instanceof ShooterKpi) {
            ShooterKpi shooterKpi = (ShooterKpi) infos;
            if (shooterKpi.getShooterKpiPart().getEndId() == 2 || shooterKpi.getShooterKpiPart().getEndId() == 3) {
                //Apply post processing rules
                DataConnectivityManager serviceConnectivity = scenarioState.getDataConnectivityManager();

                ProcessingPipelineFactory pipelineFactory = new ProcessingPipelineFactory();
                RuleChain chain = pipelineFactory.buildPipeline();

                if(serviceConnectivity != null) {
                    NetworkSnapshot snapshot = new SnapshotFactory().buildSnapshot(eventRegistry, serviceConnectivity);
                    AcceptanceResult result = chain.evaluate(snapshot);

                    if (!result.isAccepted()) {
                        int reason = new RejectedReasonMapper().getReasonCode(result.getRejectedReason());
                        if (reason == 5) {
                            shooterKpi.getShooterKpiPart().setEndId(reason);
                            shooterKpi.getShooterKpiPart().setTerminaisonCode(new ReasonMessageFormatter().formatReason(result, snapshot));
                        }
                    }
                }
            }
            super.sendKpiWithDelay(shooterKpi, isTimeout, startTime);
        } else {
            super.sendKpiWithDelay(infos, isTimeout, startTime);
        }
    }

    @Override
    public void startTest(EQServiceMode mode, long startRecTime, int subscriberID) {
        EQLog.i("V3D-EQ-SCENARIO", "Shooter UDP : Starting Executor");
        if (((ShooterUDPStepConfig)this.stepConfig).getGps().isEnabled()) {
            this.gpsKpiPart = new EQGpsKpiPart();
            LocationClient client = this.eventRegistry.getTelephonyHost().getLocationClient();
            // The GPS accuracy comes from the config, and callbacks arrive on the step looper.
            // Each finished request overwrites gpsKpiPart's contents from the new location.
            locationRequest = client.createRequest(null, ((ShooterUDPStepConfig)this.stepConfig).getGps().getAccuracy(),
                    false,
                    looper,
                    new LocationRequest.Callback() {
                        public void onRequestFinished(LocationRequest requester,
                                                      LocationInformation locationInformation,
                                                      ActivityInformation activityInformation) {
                            new GpsKpiPartFiller().fillGpsPart(gpsKpiPart, locationInformation);
                        }
                    });

            client.addRequest(locationRequest);
        }
        onScenarioStepReady();

        this.startTime = System.currentTimeMillis();
        String deviceId = scenarioState.getAgentInfoManager().getDqaId();

        // The sid combines the device id and the start time, so device D starting at 1000 gives
        // "D_1000". The sid is replaced on every run, while uid is set only when the caller has
        // not provided one.
        testConfiguration.getParameters().put("sid", deviceId+"_"+ startTime);
        if (testConfiguration.getParameters().get("uid") == null) {
            testConfiguration.getParameters().put("uid", deviceId);
        }

        // The server list is comma-joined URLs, adding ":" and the config port to any URL without
        // an explicit port (getPort() == -1). For example, A with port 9000 and B without, with
        // config port 5000, gives "A,B:5000", where A already contains its port.
        StringBuilder srv_list = new StringBuilder();
        for (URL server : ((ShooterUDPStepConfig)stepConfig).getUrls()) {
            if (srv_list.length() > 0){
                srv_list.append(",");
            }
            srv_list.append(server.toString());
            if (server.getPort() == -1) {
                srv_list.append(":");
                srv_list.append(((ShooterUDPStepConfig)stepConfig).getPort());
            }
        }

        testConfiguration.getParameters().put("multi_srv_list", srv_list.toString());

        // Ports now travel inside multi_srv_list, and the separate port key is removed from the
        // parameters sent to the SDK.
        testConfiguration.getParameters().remove("port");

        // This seed KPI is what the callback reads from during the test and what a failed run
        // falls back on.
        this.shooterKpi = new ShooterKpi(EQService.UDP_SHOOTER, mode);
        this.stepRules.updateGpsStatus(this.shooterKpi);

        KpiManager.getInstance().fillBaseIndexedKpi(shooterKpi, this.startTime, startRecTime, subscriberID, this.eventRegistry);

        this.eventRegistry.fillKpi(shooterKpi.getBeaconKpiPart());

        // The direction (2 for a download, 1 otherwise) is set on the seed only when the "test"
        // parameter is non-empty.
        String codec = (String) this.testConfiguration.getParameters().get("test");
        if (codec != null && !codec.isEmpty()) {
            if (((ShooterUDPStepConfig)this.stepConfig).isDownload()) {
                shooterKpi.getShooterKpiPart().setDirection(2);
            } else {
                shooterKpi.getShooterKpiPart().setDirection(1);
            }
        }

        /*
         * Encode the Kpi handed to the MScore SDK
         */
        ShooterKpiPojoAdapter pojoAdapterHelper = new ShooterKpiPojoAdapter();
        // The encoded seed KPI is passed to MScoreSDK.start as socketProtocol.
        Kpi kpi = pojoAdapterHelper.generateProtocolBufferFromKpi(this.shooterKpi);
        byte[] socketProtocol = Kpi.ADAPTER.encode(kpi);

        EQLog.i("V3D-EQ-SCENARIO", "Kpi Binary Size : "+ socketProtocol.length);

        // The SDK version check only guards this debug log; flag 0 is Base64.DEFAULT.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            EQLog.i("V3D-EQ-SCENARIO", "Kpi encoded : "+ Base64.encodeToString(socketProtocol, 0));
        }

        // Initial progress sample with state 0, posted before the test starts.
        ShooterUDPRawData shooterTCPRawData = new ShooterUDPRawData(
                startTime,
                0.,
                0,
                0,
                0,
                shooterKpi.getTechnologyStart().getTechnologyBearer().getNorm(),
                ((ShooterUDPStepConfig)stepConfig).getUrls().get(0).toString(),
                0
        );
        postRawData(0, 200, shooterTCPRawData);

        /*
         * Execute the test on the step looper
         */
        new Handler(looper).post(() -> runTest(socketProtocol, mode));
    }

    /**
     * Stays -1 until countCpus finds at least one core. It is static, so every instance shares it.
     */
    public static int cachedCpuCount = -1;

    private static int readCpuMaxFreq(int index) {
        // Gives -1 when the frequency file is missing or unreadable.
        return readIntFile("/sys/devices/system/cpu/cpu" + index + "/cpufreq/cpuinfo_max_freq");
    }

    public static boolean isCpuDir(File dir){
        // Matches "cpu" followed by exactly one digit: cpu0 to cpu9 match, while cpu10 and cpufreq
        // do not.
        return Pattern.matches("cpu[0-9]", dir.getName());
    }

    public static int readCpuCurFreq(int index) {
        return readIntFile("/sys/devices/system/cpu/cpu" + index + "/cpufreq/scaling_cur_freq"); }

    /**
     * Parses the first line as an int. Any failure gives -1: a missing file, a permission error,
     * non-numeric text, or an empty file (parseInt(null) throws).
     */
    private static int readIntFile(String path) {
        try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(path)), 1000)) {
            return Integer.parseInt(br.readLine());
        } catch (Exception ignored) {
        }
        return -1;
    }

    /**
     * When listing sysfs fails or returns null, the count falls back to availableProcessors. A
     * listing with no matching entries stores 0, which is below the cache threshold, so the next
     * call lists the directory again.
     */
    private static int countCpus() {
        if (cachedCpuCount >= 1) {
            return cachedCpuCount;
        }

        try {
            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(file -> isCpuDir(file));
            if (files != null) {
                cachedCpuCount =  files.length;
            } else {
                cachedCpuCount =  Runtime.getRuntime().availableProcessors();
            }
        } catch(Exception ignored) {
            cachedCpuCount =  Runtime.getRuntime().availableProcessors();
        }
        return cachedCpuCount;
    }

    @Override
    public ArrayList getRequiredSensors() {
        // Data connectivity is the only resource this step declares.
        return new ArrayList() {{
            add(Resource.DATA);
        }};
    }

    @Override
    public EQKpiBase createSuccessKpi(EQServiceMode mode, long startRecTime, int subscriberID,  String scenarioReason) {
        // Returns null at once; the KPI is sent later on the main thread by finishWithGps, from
        // whatever shooterKpi holds then.
        handler.post(this::finishWithGps);

        return null;
    }

    @Override
    public EQKpiBase createFailureKpi(EQServiceMode mode, long startRecTime, int subscriberID,  String scenarioReason) {
        // Returns null at once, like createSuccessKpi; the send happens later through
        // finishWithoutGps.
        handler.post(this::finishWithoutGps);

        return null;
    }

    @Override
    public boolean proceedWithEvent(String scenarioReason) {
        EQLog.d("V3D-EQ-SCENARIO", "stop");

        if (locationRequest != null){
            locationRequest.stop();
        }

        if (shooterKpi != null && ((ShooterUDPStepConfig)stepConfig).getGps().isEnabled()) {
            if (shooterKpi.getGpsInfos() != null) {
                eventRegistry.stopCollecting(shooterKpi.getGpsInfos());
            }
            eventRegistry.stopCollecting(shooterKpi.getActivity());
        }
        MScoreSDK.INSTANCE.stop();
        return true;
    }
}
