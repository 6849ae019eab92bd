/*
 * Runs a SHOOTER scenario step: startTest creates the ShooterKpi, records its start fields and
 * asks the BestServerSelector for a server, and a selected URL leads to startScanWithUrl, which
 * builds the request and starts a ShooterSocketThread. That thread reports through
 * MScoreListenerImplementation, whose callbacks fill the shared kpi and pass raw data and finished
 * KPIs to ShooterHandler, so onRawData and sendKpiWithDelay run on the scenario looper. The kpi,
 * requestConfig and scanTask fields are shared by these stages, and startScanWithUrl and the
 * listener use kpi without a null check, so startTest must run first. Error paths, a missing URL
 * and cancelled tests end the step early through createKpi or a null KPI, and sendKpiWithDelay may
 * rewrite a KPI's end id before handing it to the base executor.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.gateway.model.raw.RawGateway;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.enums.EQWiFiStatus;
import com.v3d.equalcore.internal.configuration.model.scenario.step.ShooterStepConfig;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.base.ShooterKpi;
import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;
import com.v3d.equalcore.internal.kpi.part.EQTechnologyKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.kpi.part.ShooterKpiPart;
import com.v3d.equalcore.internal.kpi.part.WifiAccessPointsKpiPart;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessingFileUtils;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessingTrackerFile;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessorEngine;
import com.v3d.equalcore.internal.kpi.proto.adapter.base.ShooterKpiPojoAdapter;
import com.v3d.equalcore.internal.kpi.rawdata.MScoreRawData;
import com.v3d.equalcore.internal.kpi.rawdata.ShooterRawData;
import com.v3d.equalcore.internal.resource.Resource;
import com.v3d.equalcore.internal.scenario.EQBaseStepExecutor;
import com.v3d.equalcore.internal.scenario.StepOptions;
import com.v3d.postprocessingkpi.proto.model.MScoreConfiguration;
import com.v3d.postprocessingkpi.proto.model.PostProcessingTracker;

import fr.v3d.model.proto.BoolValue;
import fr.v3d.model.proto.StringValue;

import java.util.ArrayList;
import java.util.List;

import unnamed.CpeScanStep;
import unnamed.ShooterSocketThread;

/** SHOOTER step executor */
public final class ShooterStepExecutor extends EQBaseStepExecutor implements ScoringStepListener {

    /**
     * Message bridge for the executor: the two post methods pack work into messages, and dispatch
     * unpacks them on the looper given to the constructor and calls back into the owner.
     */
    public static class ShooterHandler extends WeakOwnerHandler<ShooterStepExecutor>
    {

        public ShooterHandler(ShooterStepExecutor owner, Looper l)
        {
            super(owner,l);
        }

        @Override
        public void handleOwnerMessage(ShooterStepExecutor owner, Message msg) {
            dispatch(owner, msg);
        }

        /**
         * Message code 1 carries test id in arg1, end id in arg2 and raw data in obj; code 2
         * carries the KPI in obj, which may be null, and arg1 of 1 becomes the boolean flag. The
         * send time is read at dispatch, not at post time. Any other code is ignored.
         */
        public void dispatch(ShooterStepExecutor owner, Message msg)
        {
            switch (msg.what) {
                case  1:
                    owner.onRawData(msg.arg1, msg.arg2, (MScoreRawData) msg.obj);
                    break;
                case 2:
                    owner.sendKpiWithDelay((EQKpiInterface)msg.obj, msg.arg1 == 1, System.currentTimeMillis());
                    break;
            }
        }

        /**
         * The flag travels as arg1 1 or 0 and arg2 is unused (-1); a null kpi reaches
         * sendKpiWithDelay as null.
         */
        public void postKpi(EQKpiInterface kpi, boolean success)
        {
            sendMessage(obtainMessage(2, success?1:0,-1,kpi));
        }

        /**
         * Queues the raw data so onRawData runs on the handler's looper instead of on the caller's
         * thread.
         */
        public void postRawData(int test_id, int endId, MScoreRawData raw_data)
        {
            sendMessage(obtainMessage(1, test_id,endId,raw_data));
        }
    }
    /**
     * Receives the scoring callbacks of the ShooterSocketThread built in startScanWithUrl; as an
     * inner class it reads and writes the enclosing executor's kpi, stepConfig and eventRegistry
     * directly.
     */
    private class MScoreListenerImplementation implements MScoreListener
    {
        // Time used to compute the service access
        private final long accessTime;

        /**
         * accessTime is the startTime argument of startScanWithUrl, which is the value reported by
         * the server selector; zero or less disables the service-access computation in onResult.
         */
        MScoreListenerImplementation(long accessTime) {
            this.accessTime = accessTime;
        }

        /**
         * Mirrors the start logic in startScanWithUrl: SSM sessions used requestLocation, so they
         * end with stopLocationRequest, while other modes stop the GPS and activity collectors.
         * Does nothing when GPS is disabled in the step config.
         */
        public final void stopGpsCollection() {
            if(((ShooterStepConfig) stepConfig).getGps().isEnabled()) {
                // Stop collecting location and activity provider
                if(kpi.getMode() == EQServiceMode.SSM){
                    stopLocationRequest(kpi);
                }
                else {
                    eventRegistry.stopCollecting(kpi.getGpsInfos());
                    eventRegistry.stopCollecting(kpi.getActivity());
                }
            }
        }

        /**
         * Goes through sendRawData so an end id of 200 is replaced before the data is queued.
         */
        @Override
        public void onScore(int test_id, int endId, MScoreRawData raw_data)
        {
            sendRawData(test_id, endId, raw_data);
        }

        @Override
        public void onResult(PostProcessingKpi post_processing_kpi, boolean cancelled)
        {
            // Wrapped in a Runnable because both the cancelled branch and the post-processing
            // branch need the same stop step.
            Runnable stop_gps_collection = new Runnable() {
                @Override
                public void run() {
                    stopGpsCollection();

                }
            };
            // A cancelled test stops its GPS and network collectors and posts a null KPI in place
            // of the filled one.
            if(cancelled)
            {
                stop_gps_collection.run();
                // Stop My Networks provider
                eventRegistry.stopCollecting(kpi.getNetworkInfos());
                shooterHandler.postKpi(null, false);
            }
            else {
                // The scoring result replaces the SHOOTER part, so its end id is the one checked
                // below and later in sendKpiWithDelay.
                ShooterKpiPart shooter_part = post_processing_kpi.getShooterKpiPart();

                kpi.setShooterKpiPart(shooter_part);

                // Compute time to serve
                if (accessTime > 0 && shooter_part.getEndId() != 2) {
                    // Example: creationTime 1000 and accessTime 1450 store a service access of
                    // 450; skipped when the end id is 2 or accessTime is not positive.
                    kpi.getShooterKpiPart().setServiceAccess(accessTime - creationTime);

                }
                // Add IP on GCM
                eventRegistry.fillKpi(kpi.getIpAddressKpiPart());


                // The gateway is attached only when its timestamp is at or after startTime, the
                // moment startTest ran, so an older reading is dropped; the private IP comes from
                // a WiFi part filled just for this.
                if (((ShooterStepConfig) stepConfig).shouldStartCPEScan()) {
                    RawGateway raw_gateway = eventRegistry.getGateway(((ShooterStepConfig) stepConfig).getGatewayDataFetcherConfigurations());
                    EQWiFiKpiPart wifi_kpi_part = new EQWiFiKpiPart();
                    eventRegistry.fillKpi(wifi_kpi_part);
                    // Check timestamp is good
                    if (raw_gateway != null && raw_gateway.getTimestamp() >= startTime)
                        kpi.setGatewayKpiPart(gatewayKpiBuilder.buildKpiPart(raw_gateway, NetworkAddressUtils.toIpString(wifi_kpi_part.getPrivateIp())));

                }

                // Stop My Networks provider
                eventRegistry.stopCollecting(kpi.getNetworkInfos());
                // Update Fields from kpi start
                KpiManager.getInstance().populateEndKpi(kpi, eventRegistry);

                // End-of-test access point list, filled only when the connection ended on WiFi and
                // scans are configured; startScanWithUrl fills the matching start list.
                if (kpi.getTechnologyEnd().getTechnologyBearer().equals(EQNetworkType.WIFI) && ((ShooterStepConfig) stepConfig).shouldStartScan()) {
                    eventRegistry.fillKpiWithRange(kpi.getWifiAccessPointKpiPartEnd(),
                            ((ShooterStepConfig) stepConfig).getWifiChannels(),
                            ((ShooterStepConfig) stepConfig).getCarrierInterferenceRSSI24GHzThreshold(),
                            ((ShooterStepConfig) stepConfig).getCarrierInterferenceRSSI5GHzThreshold(),
                            ((ShooterStepConfig) stepConfig).getCarrierInterferenceSINR24GHzThreshold(),
                            ((ShooterStepConfig) stepConfig).getCarrierInterferenceSINR5GHzThreshold());
                }

                // Calls the scanner's stopScan when scans are enabled; every path that ends the
                // step goes through this method.
                startWifiScan();

                // When the result must be kept for post-processing, the KPI is written into a
                // tracker file named from the service name and the current time and handed to
                // postProcessorEngine; the handler then gets a null KPI, so the filled KPI is not
                // sent from here.
                if (post_processing_kpi.shouldKeepForPostProcessing()) {
                    PostProcessingTracker tracker = buildTracker(post_processing_kpi);
                    kpi.setEventId(eventId);
                    KpiPostProcessingTrackerFile tracker_file = new KpiPostProcessingTrackerFile(new KpiPostProcessingFileUtils(
                            getContext())
                            .getPostProcessingFileForName(kpi.getServiceName() + "_"
                                    + System.currentTimeMillis()), tracker);
                    postProcessorEngine.saveFollowUp(tracker_file);
                    stop_gps_collection.run();
                    shooterHandler.postKpi(null, false);
                } else {

                    // The GPS-enabled flag becomes sendKpiWithDelay's location-removal flag.
                    shooterHandler.postKpi(kpi, ((ShooterStepConfig) stepConfig).getGps().isEnabled());
                }
            }

        }
    }

    /**
     * Chooses the server URL; its callbacks in startTest lead either to startScanWithUrl or to the
     * error path.
     */
    public final BestServerSelector networkRequester;
    /**
     * A non-zero classification of a selection error code ends the step with an end id of 5
     * instead of 2.
     */
    public final NetworkTypeClassifier errorMapper;
    public final WifiAccessPointScanner wifiScanner;
    public KpiPostProcessorEngine postProcessorEngine;
    public final GatewayKpiMapper gatewayKpiBuilder;
    /**
     * Set by startScanWithUrl with the selected URL and later serialized by buildTracker.
     */
    public TestParameters requestConfig;
    /**
     * Created by startTest and reused by createKpi, so start fields survive into early-ended KPIs.
     */
    public ShooterKpi kpi;
    /**
     * Non-null only after a test URL was found; proceedWithEvent uses it to abort the running
     * test.
     */
    public ShooterSocketThread scanTask;

    // Time at which kpi is created
    public final long creationTime = System.currentTimeMillis();
    //Time at which scenario step is executed
    public long startTime;

    public final KpiAnonymousFilter anonymousFilter;
    public final ShooterKpiPartFactory partBuilder;
    /**
     * Posts work onto the scenario looper passed to the constructor.
     */
    public final ShooterHandler shooterHandler;

    /**
     * Constructor
     *
     * @param context : Context useful to read or write files
     * @param config  : Configuration of the Shooter step contains urls
     */
    public ShooterStepExecutor(Context context, ShooterStepConfig config, KpiAnonymousFilter anonymousFilter, StepOptions options, ManagerRegistry managers, KpiProviderHost kpiProvider, List resources, Looper scenarioLooper, BestServerSelector serverSelector, NetworkTypeClassifier errorMapper, ShooterKpiPartFactory partBuilder, WifiAccessPointScanner wifiScanner, KpiPostProcessorEngine postProcessorEngine, GatewayKpiMapper gatewayKpiBuilder) {
        super(context, config, options, managers, kpiProvider, anonymousFilter, resources, scenarioLooper);
        // Built on scenarioLooper so raw data and KPIs posted from callbacks are handled on the
        // scenario thread.
        this.shooterHandler = new ShooterHandler(this, scenarioLooper);
        this.networkRequester = serverSelector;
        this.errorMapper = errorMapper;

        this.partBuilder = partBuilder;
        this.anonymousFilter = anonymousFilter;
        this.wifiScanner = wifiScanner;
        this.postProcessorEngine = postProcessorEngine;
        this.gatewayKpiBuilder = gatewayKpiBuilder;
    }

    /**
     * Notifies the WiFi scanner if the configuration has enabled scans
     */
    private void startWifiScan() {
        // The existing doc notwithstanding, the call made is stopScan, and only when scans are
        // enabled in the step config.
        if (((ShooterStepConfig) stepConfig).shouldStartScan()) {
            wifiScanner.stopScan();
        }
    }

    /**
     * Create a SHOOTER KPI
     *
     * @param sessionId : The service mode
     * @param timestamp
     * @param trace_id
     * @param failure   : The cause of the failure
     * @param endId     : The end id of the SHOOTER kpi
     * @return the SHOOTER kpi
     */
    public final EQKpiBase createKpi(EQServiceMode sessionId, long timestamp, int trace_id, String failure, int endId) {

        // Keeps the KPI from startTest with its start fields; only when none exists is a new one
        // built and indexed here.
        if (kpi == null) {
            // Create Shooter KPI
            kpi = new ShooterKpi(sessionId);
            // Fill base indexed kpi
            KpiManager.getInstance().fillBaseIndexedKpi(kpi, System.currentTimeMillis(), timestamp, trace_id, eventRegistry);

        }

        // Built with a null URL, as this path can run without a selected server; this local copy
        // never replaces requestConfig.
        TestParameters configuration = new RequestFactory().createRequest(null,((ShooterStepConfig) stepConfig).getPortalUrl(),((ShooterStepConfig) stepConfig).getUrls(),((ShooterStepConfig) stepConfig).getMscoreModule(),((ShooterStepConfig) stepConfig).getService(),((ShooterStepConfig) stepConfig).getParameters());

        // Fill the PART_SHOOTER
        kpi.setShooterKpiPart(partBuilder.createShooterKpiPart(configuration,failure,endId));

        // Fill KPI for stop
        KpiManager.getInstance().populateEndKpi(kpi, eventRegistry);

        // This access point list is filled into the end part of the KPI.
        if (kpi.getTechnologyEnd().getTechnologyBearer().equals(EQNetworkType.WIFI) && ((ShooterStepConfig) stepConfig).shouldStartScan()) {
            WifiAccessPointsKpiPart wifiKpi = kpi.getWifiAccessPointKpiPartEnd();
            // Fill Wifi AP list on WiFi techno (from wifi scenario config)
            eventRegistry.fillKpiWithRange(wifiKpi,
                    ((ShooterStepConfig) stepConfig).getWifiChannels(),
                    ((ShooterStepConfig) stepConfig).getCarrierInterferenceRSSI24GHzThreshold(),
                    ((ShooterStepConfig) stepConfig).getCarrierInterferenceRSSI5GHzThreshold(),
                    ((ShooterStepConfig) stepConfig).getCarrierInterferenceSINR24GHzThreshold(),
                    ((ShooterStepConfig) stepConfig).getCarrierInterferenceSINR5GHzThreshold());
        }

        // Return final kpi, required by interface
        return kpi;
    }

    /**
     * Packs the current kpi as a protocol buffer plus the scoring settings used to resume later:
     * session id as samples, requestConfig serialized, session name as url, retry 0 of at most 5,
     * a 10000 timeout and the GPS flag. Cancelled tests are reported only when kpiFilter is
     * disabled. Needs requestConfig from startScanWithUrl.
     */
    public final PostProcessingTracker buildTracker(PostProcessingKpi post_processing_kpi)
    {
        return new PostProcessingTracker.Builder()
                .kpi(new ShooterKpiPojoAdapter().generateProtocolBufferFromKpi(kpi))
                .mscore_configuration(new MScoreConfiguration.Builder()
                        .samples(new StringValue.Builder().value(post_processing_kpi.getSessionId()).build())
                        .mscore_step_config(new StringValue.Builder()
                                .value(new ScoreStepConfigSerializer().serialize(requestConfig))
                                .build())
                        .retry(0)
                        .url(post_processing_kpi.getSessionName())
                        .timeout(10000)
                        .max_retries(5)
                        .gps_enabled(new BoolValue.Builder().value(((ShooterStepConfig) stepConfig).getGps().isEnabled()).build())
                        .timeout(10000)
                        .build())
                .report_cancelled_test(new BoolValue.Builder().value(!kpiFilter.isEnabled()).build())
                .build();
    }


    /**
     * Post raw data from scoring module
     * @param test_id Test id
     * @param endId results state : success or failure
     * @param raw_data Raw data for serving test
     */
    public final void sendRawData(int test_id, int endId, MScoreRawData raw_data)
    {
        // The raw data must be a ShooterRawData; any other subtype makes this cast throw
        // ClassCastException.
        ShooterRawData shooterRawData = (ShooterRawData) raw_data;
        // For end id 200 the received data is dropped and replaced by zeroed values carrying only
        // the start bearer's norm.
        if(endId == 200) {
            shooterRawData = new ShooterRawData(0L,0d,0L,0L,0L,kpi.getTechnologyStart().getTechnologyBearer().getNorm(),null,0);
        }

        // Other codes seen in this class are 50, posted by startTest, and 100, posted once a URL
        // is known or selection fails.
        shooterHandler.postRawData(test_id,endId,shooterRawData);
    }

    /**
     * Starts a scoring
     * @param sessionId
     * @param timestamp
     * @param trace_id
     * @param url
     * @param startTime Time used to compute the service access
     */
    public final synchronized void startScanWithUrl(EQServiceMode sessionId, long timestamp, int trace_id, String url, long startTime)
    {
        // Indexes the KPI again with the current time, now that a server URL has been selected.
        KpiManager.getInstance().fillBaseIndexedKpi(kpi, System.currentTimeMillis(), timestamp, trace_id, eventRegistry);

        if (kpi.getTechnologyStart().getTechnologyBearer().equals(EQNetworkType.WIFI) && ((ShooterStepConfig) stepConfig).shouldStartScan()) {
            // Fill Wifi AP list on WiFi techno (from wifi scenario config)
            eventRegistry.fillKpiWithRange(kpi.getWifiAccessPointKpiPart(),
                    ((ShooterStepConfig) stepConfig).getWifiChannels(),
                    ((ShooterStepConfig) stepConfig).getCarrierInterferenceRSSI24GHzThreshold(),
                    ((ShooterStepConfig) stepConfig).getCarrierInterferenceRSSI5GHzThreshold(),
                    ((ShooterStepConfig) stepConfig).getCarrierInterferenceSINR24GHzThreshold(),
                    ((ShooterStepConfig) stepConfig).getCarrierInterferenceSINR5GHzThreshold());
        }

        // Stored in the field for buildTracker; unlike the request built in createKpi, this one
        // carries the selected url.
        requestConfig = new RequestFactory().createRequest(url,((ShooterStepConfig) stepConfig).getPortalUrl(),((ShooterStepConfig) stepConfig).getUrls(),((ShooterStepConfig) stepConfig).getMscoreModule(),((ShooterStepConfig) stepConfig).getService(),((ShooterStepConfig) stepConfig).getParameters());


        TestRequestUrlBuilder url_builder = new TestRequestUrlBuilder(this.scenarioState.getAgentInfoManager().getDqaId(),
                ((ShooterStepConfig) stepConfig).getCampaignId(),
                requestConfig,
                kpi.getTechnologyStart().getTechnologyBearer(),
                kpi.getRadioInfoStart().getProtoCid(),
                kpi.getWifiInfoStart().getProtoBssid());
        // A null or empty operation URL means nothing can be tested, so the else branch ends the
        // step at once with an end-id-5 KPI labelled NO URL DEFINED.
        String test_url = url_builder.buildOperationUrl();
        if (test_url != null && !test_url.isEmpty()) {
            //Post id that tests are starting
            this.sendRawData(0,100,new ShooterRawData(0L,0d,0L,0L,0L,kpi.getTechnologyStart().getTechnologyBearer().getNorm(),url,0));
            // Network collection started here is stopped in onResult on both the cancelled and
            // completed paths.
            eventRegistry.startCollecting(kpi.getNetworkInfos());


            // The chosen collectors must match what stopGpsCollection stops: location requests for
            // SSM, GPS and activity collectors otherwise.
            if (((ShooterStepConfig) stepConfig).getGps().isEnabled()) {
                // Start collecting location and activity provider
                if(sessionId == EQServiceMode.SSM)
                    requestLocation(kpi);
                else {
                    eventRegistry.startCollecting(kpi.getGpsInfos());
                    eventRegistry.startCollecting(kpi.getActivity());
                }
            }


            // Start a scan
            scanTask = new ShooterSocketThread(getContext(), requestConfig, url_builder, ((ShooterStepConfig) stepConfig).getGps().isEnabled(), anonymousFilter, eventRegistry,gatewayKpiBuilder,
                    creationTime,looper,sessionId,new MScoreListenerImplementation(startTime), ((ShooterStepConfig) stepConfig).getWifiChannels(),
                    ((ShooterStepConfig) stepConfig).shouldStartScan(), new MScoreKpiComputer(new RcaCauseClassifier(requestConfig),requestConfig),
                    ((ShooterStepConfig) stepConfig).getGatewayDataFetcherConfigurations());

            if (sessionId == EQServiceMode.OCM){
                EQLog.d("V3D-EQ-SCENARIO", "Run latency test on SHOOTER :" + false);
            }
            // The thread was given a listener built from the startTime parameter, the selector's
            // reported value, not the field of the same name set in startTest.
            scanTask.start();

        } else {
            startWifiScan();
            // No url defined
            EQKpiBase base = createSuccessKpi(sessionId, timestamp, trace_id, "NO URL DEFINED");

            // Send KPI event (will save and upload data)
            sendKpiWithDelay(base, false, System.currentTimeMillis());
        }
    }

    /**
     * Starts the SHOOTER step
     */
    @Override
    public void startTest(final EQServiceMode sessionId, final long timestamp, final int trace_id) {

        // Order matters: the KPI and startTime must exist before the selector can call back into
        // startScanWithUrl or the error path.
        EQLog.i("V3D-EQ-HTTP-SSM", "Start SHOOTER step (" + stepConfig + ")");

        // Generic fields
        onScenarioStepReady();

        // Create Shooter KPI
        kpi = new ShooterKpi(sessionId);

        stepRules.updateGpsStatus(kpi);

        // onResult compares gateway timestamps against this value, so it is taken once per step.
        startTime = System.currentTimeMillis();

        // Fill base indexed kpi
        KpiManager.getInstance().fillBaseIndexedKpi(kpi, startTime, timestamp, trace_id, eventRegistry);

        // Fill beacon with scenario information
        eventRegistry.fillKpi(kpi.getBeaconKpiPart());

        // onResult later reads the gateway from eventRegistry when the same flag is set.
        if (((ShooterStepConfig) stepConfig).shouldStartCPEScan())
            new CpeScanStep((ShooterStepConfig) stepConfig, 3).execute(eventRegistry);

        // Create cell attachment infos, fill with current step information
        NetworkCellInfo networkCellInfo = NetworkCellInfo.builder()
                .networkType(kpi.getTechnologyStart().getTechnologyBearer())
                .cellId(kpi.getRadioInfoStart().getProtoCid())
                .bssid(kpi.getWifiInfoStart().getBssid())
                .dqaId(scenarioState.getAgentInfoManager().getDqaId())
                .campaignId(((ShooterStepConfig) stepConfig).getCampaignId())
                .build();


        // Start tests with status 0 : started
        sendRawData(0,50,new ShooterRawData(0L,0d, 0L, 0L, 0L,kpi.getTechnologyStart().getTechnologyBearer().getNorm(),null,0));

        // Request the stream to test (best server selection)
        networkRequester.selectServer(new StatsListener() {
            // The reported value becomes startTime in startScanWithUrl and so the listener's
            // accessTime.
            @Override
            public void onValueUpdated(String url, long result) {

                startScanWithUrl(sessionId, timestamp, trace_id, url, result);
            }

            @Override
            public void onItemUpdated(int errorCode, String failureCause) {
                // The error code is kept in the raw data sent with end id 100 below.
                ShooterRawData raw_data_error = new ShooterRawData(0L,0d, 0L, 0L, 0L,kpi.getTechnologyStart().getTechnologyBearer().getNorm(),null,errorCode);
                EQKpiBase base;

                startWifiScan();
                ShooterStepExecutor.this.sendRawData(0,100,raw_data_error);
                // Example: an error classified as 7 yields createSuccessKpi with end id 5, while a
                // classification of 0 yields createFailureKpi with end id 2; both are sent at
                // once.
                if(errorMapper.classifyNetworkType(errorCode) !=0)
                {
                    base = createSuccessKpi(sessionId, timestamp, trace_id, failureCause);
                    // Send KPI event (will save and upload data)
                    sendKpiWithDelay(base, false, System.currentTimeMillis());
                }
                else
                {
                    base = createFailureKpi(sessionId, timestamp, trace_id, failureCause);
                    sendKpiWithDelay(base, false, System.currentTimeMillis());
                }
            }


        }, networkCellInfo);
    }

    /**
     * @return a vector of resources used
     */
    @Override
    public ArrayList<Resource> getRequiredSensors() {
        // Only the DATA resource is requested by this step.
        ArrayList<Resource> sensors = new ArrayList<>();
        sensors.add(Resource.DATA);
        return sensors;
    }

    /**
     * @return the step's duration in milliseconds
     */
    @Override
    public int getTimeout() {
        return ((ShooterStepConfig) stepConfig).getTimeoutInMilliseconds();
    }

    @Override
    public EQKpiBase createSuccessKpi(EQServiceMode sessionId, long timestamp, int trace_id, String cause) {
        // Despite the method name, the log says the step was cancelled, and the KPI gets end id 5.
        EQLog.v("V3D-EQ-HTTP-SSM", "Cancel step : " + cause);
        return createKpi(sessionId, timestamp, trace_id, cause, 5);
    }


    @Override
    public void sendKpiWithDelay(EQKpiInterface kpi, boolean shouldRemoveLatestLocationFromApi22, long currentTimeMillis)
    {
        if(kpi instanceof ShooterKpi)
        {
            ShooterKpi shooterKPI = (ShooterKpi)kpi;
            // Only end ids 2 and 3 are checked again: for example, a failed KPI (end id 2) whose
            // network snapshot is rejected by the rule chain with a reason mapped to 5 becomes end
            // id 5 with a formatted termination message. An accepted snapshot or any other mapped
            // code leaves the KPI as it was.
            if(shooterKPI.getShooterKpiPart().getEndId() == 2 || shooterKPI.getShooterKpiPart().getEndId() == 3) {
                DataConnectivityManager connectivityService = scenarioState.getDataConnectivityManager();
                RuleChain chain = new ProcessingPipelineFactory().buildPipeline();
                NetworkSnapshot snapshot = new SnapshotFactory().buildSnapshot(eventRegistry, connectivityService);
                AcceptanceResult result = chain.evaluate(snapshot);
                if (!result.isAccepted()) {
                    int mapped_result = new RejectedReasonMapper().getReasonCode(result.getRejectedReason());

                    if (mapped_result == 5) {
                        shooterKPI.getShooterKpiPart().setEndId(mapped_result);
                        shooterKPI.getShooterKpiPart().setTerminaisonCode(new ReasonMessageFormatter().formatReason(result, snapshot));
                    }
                }
            }
            super.sendKpiWithDelay(shooterKPI, shouldRemoveLatestLocationFromApi22, currentTimeMillis);
        }
        else {
            // Other KPI types, and the null KPIs posted by the handler, pass through unchanged.
            super.sendKpiWithDelay(kpi, shouldRemoveLatestLocationFromApi22, currentTimeMillis);
        }
    }

    @Override
    public EQKpiBase createFailureKpi(EQServiceMode sessionId, long timestamp, int trace_id, String cause) {
        EQLog.v("V3D-EQ-HTTP-SSM", "Failed step : " + cause);
        // End id 2 is the value sendKpiWithDelay may rewrite after its network check.
        return createKpi(sessionId, timestamp, trace_id, cause, 2);
    }


    @Override
    public boolean proceedWithEvent(String event) {

        // Returns true only when a scan thread exists and was told to abort; before a URL is
        // selected it returns false and only GPS collection is stopped.
        EQLog.d("V3D-EQ-SCENARIO", "stop");

        //Stop GPS provider
        if (null != kpi) {
            if (((ShooterStepConfig) stepConfig).getGps().isEnabled()) {
                eventRegistry.stopCollecting(kpi.getGpsInfos());
                eventRegistry.stopCollecting(kpi.getActivity());
            }
        }

        boolean ret = false;
        if(scanTask != null)
        {
            scanTask.abort(event);
            ret = true;
        }

        return ret;
    }


    @Override
    public void executeStep(NetworkSnapshot network_snapshot, WifiScanCallback callback) {

        // Generic fields
        if(network_snapshot.getWifiStatus() == EQWiFiStatus.CONNECTED) {
            // A fresh technology part gives the current bearer, apart from the step's KPI.
            EQTechnologyKpiPart technology = (EQTechnologyKpiPart) eventRegistry.fillKpi(new EQTechnologyKpiPart());
            EQNetworkType bearer = technology.getTechnologyBearer();
            if (bearer == EQNetworkType.WIFI && ((ShooterStepConfig) stepConfig).shouldStartScan()) {
                wifiScanner.startScan(callback);
            } else {
                // The callback is told why no scan runs, with the bearer label and the config
                // flag.
                callback.onScanFailed("Won't launch scan, techno bearer = " + bearer.getLabel() + ", config enabled = " + ((ShooterStepConfig) stepConfig).shouldStartScan());
            }
        }
        else{
            // Not being connected to WiFi fails the scan request before the bearer is read.
            callback.onScanFailed("Not connected to WiFi");
        }
    }
}
