/*
 * Runs one scoring test as a scenario step. startTest creates a fresh ScoringKpi and asks the
 * server selector for a server: a chosen server leads into startScoring, while an error response
 * ends the step with a failure or success KPI, or with nothing. startScoring builds the request
 * and operation URL, starts network, GPS and activity collection, and runs a ShooterSocketThread
 * whose listener fills the KPI when the test ends. Progress samples and the final KPI both pass
 * through ScoringHandler, so onRawData and sendKpiWithDelay run on the given looper's thread.
 * scoringKpi, serverConfig and shooterThread are shared by these callbacks, and proceedWithEvent
 * can abort the thread once it exists.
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
import com.v3d.equalcore.internal.configuration.model.scenario.step.ScoringStepConfig;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.base.ScoringKpi;
import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;
import com.v3d.equalcore.internal.kpi.part.EQTechnologyKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.kpi.part.ShooterKpiPart;
import com.v3d.equalcore.internal.kpi.part.WifiAccessPointsKpiPart;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessingFileUtils;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessingTrackerFile;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessorEngine;
import com.v3d.equalcore.internal.kpi.proto.adapter.base.ScoringKpiPojoAdapter;
import com.v3d.equalcore.internal.kpi.rawdata.MScoreRawData;
import com.v3d.equalcore.internal.kpi.rawdata.ScoringRawData;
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

/**
 * This step provide way to get MScore data
 */
public class ScoringStep extends EQBaseStepExecutor implements ScoringStepListener {

    /**
     * Queues raw-data samples and the closing KPI onto the looper passed to the constructor, with
     * this step as its owner.
     */
    public final ScoringHandler handler;

    public final BestServerSelector serverSelector;

    public final NetworkTypeClassifier networkClassifier;

    public final ShooterKpiPartFactory shooterPartFactory;

    public final KpiAnonymousFilter anonymousFilter;

    /**
     * Started by executeStep only when WiFi is the bearer and scanning is configured; stopWifiScan
     * stops it under the same configuration check.
     */
    public final WifiAccessPointScanner wifiScanner;

    /**
     * Stays null until startScoring gets a non-empty operation URL, so proceedWithEvent returns
     * false while it is null, for example during server selection.
     */
    public ShooterSocketThread shooterThread;

    /**
     * Replaced with a new instance on each startTest; the shooter listener, createScoringKpi and
     * the handler path all fill and post this same object.
     */
    public ScoringKpi scoringKpi;

    /**
     * Receives the tracker file when a result must be kept for later post-processing instead of
     * being posted as a KPI.
     */
    public KpiPostProcessorEngine postProcessorEngine;

    /**
     * Request built in startScoring with the selected server IP; buildPostProcessingTracker
     * serializes it, so it must be set before a result arrives.
     */
    public TestParameters serverConfig;

    public final GatewayKpiMapper gatewayKpiMapper;

    /**
     * Time at which the step was created
     */
    public final long creationTime = System.currentTimeMillis();

    /**
     * Set in startTest and reused when a result arrives, both as the KPI start time and as the
     * lower bound for accepting gateway data, so gateway readings older than the test are dropped.
     */
    public long testStartTime;

    public ScoringStep(Context context, ScoringStepConfig config, KpiAnonymousFilter anonymousFilter,
                       StepOptions options, ManagerRegistry mngrRegistry, KpiProviderHost kpiProvider, List states,
                       Looper looper, BestServerSelector serverSelector, NetworkTypeClassifier networkClassifier,
                       ShooterKpiPartFactory shooterPartFactory, WifiAccessPointScanner wifiScanner,
                       KpiPostProcessorEngine KpiPostProcessorEngine, GatewayKpiMapper gatewayKpiMapper) {
        // The anonymous filter goes both to the base class and into this step's own field, which
        // is later handed to the shooter thread.
        super(context, config, options, mngrRegistry, kpiProvider, anonymousFilter, states, looper);
        this.handler = new ScoringHandler(this, looper);
        this.serverSelector = serverSelector;
        this.networkClassifier = networkClassifier;
        this.shooterPartFactory = shooterPartFactory;
        this.anonymousFilter = anonymousFilter;
        this.wifiScanner = wifiScanner;
        this.postProcessorEngine = KpiPostProcessorEngine;
        this.gatewayKpiMapper = gatewayKpiMapper;
    }

    /**
     * Create scoring KPI
     * @param eqServiceMode Service mode
     * @param pTestId Test identifier
     * @param sequenceID Step ID
     * @param pIpMscore IP address of the MScore
     * @param pExitCode Exit code
     * @return EQKpiBase
     */
    private EQKpiBase createScoringKpi(EQServiceMode eqServiceMode, long pTestId, int sequenceID, String pIpMscore, int pExitCode) {
        // Creates and timestamps the KPI only if none exists; when startTest already made one,
        // that KPI keeps its start data and only gets the shooter part and end fields filled
        // below.
        if (scoringKpi == null) {
            scoringKpi = new ScoringKpi(eqServiceMode);
            // Register beginning of the service into Kpi manager
            KpiManager.getInstance().fillBaseIndexedKpi(scoringKpi, System.currentTimeMillis(), pTestId, sequenceID, eventRegistry);
        }

        // Passes null as the server address; the address given to this method reaches the KPI only
        // through the shooter part, together with the exit code.
        TestParameters requestConfig = new RequestFactory().createRequest(null,
                ((ScoringStepConfig) stepConfig).getPortalUrl(), ((ScoringStepConfig) stepConfig).getUrls(),
                ((ScoringStepConfig) stepConfig).getMscoreModule(), ((ScoringStepConfig) stepConfig).getService(),
                ((ScoringStepConfig) stepConfig).getParameters());

        // Create and fill Shooter KPI Part
        ShooterKpiPart shooterKpiPart = shooterPartFactory.createShooterKpiPart(requestConfig, pIpMscore, pExitCode);
        scoringKpi.setShooterKpiPart(shooterKpiPart);

        // Register end of the service into Kpi manager
        KpiManager.getInstance().populateEndKpi(scoringKpi, eventRegistry);

        // Update technologies (2G, 3G or 4G)
        EQTechnologyKpiPart technoPart = (EQTechnologyKpiPart) eventRegistry.fillKpi(new EQTechnologyKpiPart());
        if (technoPart.getTechnologyBearer().equals(EQNetworkType.WIFI) && ((ScoringStepConfig) stepConfig).shouldStartScan()) {
            WifiAccessPointsKpiPart wifiAccessPointsKpiPart = new WifiAccessPointsKpiPart();
            // Update best WiFi Access Points
            eventRegistry.fillKpiWithRange(wifiAccessPointsKpiPart, ((ScoringStepConfig) stepConfig).getWifiChannels(),
                    ((ScoringStepConfig) stepConfig).getCarrierInterferenceRSSI24GHzThreshold(),
                    ((ScoringStepConfig) stepConfig).getCarrierInterferenceRSSI5GHzThreshold(),
                    ((ScoringStepConfig) stepConfig).getCarrierInterferenceSINR24GHzThreshold(),
                    ((ScoringStepConfig) stepConfig).getCarrierInterferenceSINR5GHzThreshold());
        }

        // Returns the shared field, so repeated calls update and return the same KPI instance.
        return scoringKpi;
    }

    private PostProcessingTracker buildPostProcessingTracker(PostProcessingKpi shooterClientPacket) {

        // Packs what a later post-processing pass needs: the session id as samples, the session
        // name as URL, the serialized request and the GPS flag, starting at retry 0 with at most 5
        // retries and a timeout of 10000.
        MScoreConfiguration configuration = new MScoreConfiguration.Builder()
                .samples(new StringValue.Builder().value(shooterClientPacket.getSessionId()).build())
                .mscore_step_config(new StringValue.Builder().value(new ScoreStepConfigSerializer().serialize(serverConfig)).build())
                .retry(0)
                .url(shooterClientPacket.getSessionName())
                .timeout(10000)
                .max_retries(5)
                .gps_enabled(new BoolValue.Builder().value(((ScoringStepConfig) stepConfig).getGps().isEnabled()).build()).build();

        // Embeds the KPI as a protocol buffer in its current state, so callers must finish filling
        // it first; cancelled tests are marked for reporting only when the KPI filter is disabled.
        return new PostProcessingTracker
                .Builder()
                .kpi(new ScoringKpiPojoAdapter().generateProtocolBufferFromKpi(scoringKpi))
                .mscore_configuration(configuration)
                .report_cancelled_test(new BoolValue.Builder().value(!kpiFilter.isEnabled()).build())
                .build();
    }

    /**
     * Posts MScore data to the handler. On step 200 a blank raw data is posted instead of the given one.
     */
    private void handleMscoreData(int state, int step, MScoreRawData scoreRawData) {
        // The cast requires every caller, including the shooter thread, to pass ScoringRawData.
        ScoringRawData rawData = (ScoringRawData) scoreRawData;
        // The replacement carries only the start bearer's norm with zero values and no IP, so
        // whatever the transfer-start sample held is not forwarded.
        ScoringRawData postedData = step == ScoringRawData.STEP_START_PROGRESS_TRANSFER
                ? new ScoringRawData(0L, 0.0, 0L, 0L, 0L, scoringKpi.getTechnologyStart().getTechnologyBearer().getNorm(), null, 0)
                : rawData;
        // Only queues the sample; onRawData runs later when ScoringHandler handles the message,
        // not during this call.
        handler.postMscoreData(state, step, postedData);
    }

    /**
     * Start scoring test
     * @param eqServiceMode Service mode
     * @param pTestId Test identifier
     * @param sequenceID Step ID
     * @param pIPMscore IP of MScore
     * @param pServiceAccess Service access value
     */
    private synchronized void startScoring(final EQServiceMode eqServiceMode, long pTestId, int sequenceID, String pIPMscore, final long pServiceAccess) {

        // Get start date
        long pTestStartDate = System.currentTimeMillis();
        // Fills the base fields with this moment; a completed result refills them with
        // testStartTime, so this stamp remains only on the no-URL path.
        KpiManager.getInstance().fillBaseIndexedKpi(scoringKpi, pTestStartDate, pTestId, sequenceID, eventRegistry);

        // Captures the start-of-test access points into the KPI's own part; the end-of-test list
        // is filled separately when a result arrives.
        if (scoringKpi.getTechnologyStart().getTechnologyBearer().equals(EQNetworkType.WIFI) && ((ScoringStepConfig) stepConfig).shouldStartScan()) {
            WifiAccessPointsKpiPart wifiAccessPointsKpiPart = scoringKpi.getWifiAccessPointKpiPart();
            // Update best WiFi Access Points
            eventRegistry.fillKpiWithRange(wifiAccessPointsKpiPart, ((ScoringStepConfig) stepConfig).getWifiChannels(),
                    ((ScoringStepConfig) stepConfig).getCarrierInterferenceRSSI24GHzThreshold(),
                    ((ScoringStepConfig) stepConfig).getCarrierInterferenceRSSI5GHzThreshold(),
                    ((ScoringStepConfig) stepConfig).getCarrierInterferenceSINR24GHzThreshold(),
                    ((ScoringStepConfig) stepConfig).getCarrierInterferenceSINR5GHzThreshold());
        }

        // Kept in the field because the shooter listener's post-processing path reads it after
        // this method returns.
        serverConfig = new RequestFactory().createRequest(pIPMscore, ((ScoringStepConfig) stepConfig).getPortalUrl(),
                ((ScoringStepConfig) stepConfig).getUrls(), ((ScoringStepConfig) stepConfig).getMscoreModule(),
                ((ScoringStepConfig) stepConfig).getService(), ((ScoringStepConfig) stepConfig).getParameters());
        TestRequestUrlBuilder urlBuilder = new TestRequestUrlBuilder(scenarioState.getAgentInfoManager().getDqaId(), ((ScoringStepConfig) stepConfig).getCampaignId(),
                serverConfig, scoringKpi.getTechnologyStart().getTechnologyBearer(), scoringKpi.getRadioInfoStart().getProtoCid(),
                scoringKpi.getWifiInfoStart().getProtoBssid());

        String url = urlBuilder.buildOperationUrl();

        // A missing or empty URL ends the step here with a success KPI carrying the text NO URL
        // DEFINED in place of an IP, and no shooter thread is created.
        if (url == null || url.isEmpty()) {
            stopWifiScan();

            sendKpiWithDelay(createSuccessKpi(eqServiceMode, pTestId, sequenceID, "NO URL DEFINED"), false, pTestStartDate);
        } else {

            // Reports the selected server IP before any transfer begins.
            handleMscoreData(0, ScoringRawData.STEP_PROGRESS_SELECTED_SERVER, new ScoringRawData(0L, 0.0, 0L, 0L, 0L, scoringKpi.getTechnologyStart().getTechnologyBearer().getNorm(), pIPMscore, 0));
            // Start network infos
            eventRegistry.startCollecting(scoringKpi.getNetworkInfos());
            // GPS follows the mode: SSM uses location requests, other modes collect GPS and
            // activity events; finishGps undoes whichever was started, so both places must keep
            // the same branches.
            if (((ScoringStepConfig) stepConfig).getGps().isEnabled()) {
                // Start listening GPS
                if (eqServiceMode == EQServiceMode.SSM) {
                    requestLocation(scoringKpi);
                } else {
                    eventRegistry.startCollecting(scoringKpi.getGpsInfos());
                    eventRegistry.startCollecting(scoringKpi.getActivity());
                }
            }

            // The listener passed here runs the rest of the step; every KPI it produces is posted
            // through the handler rather than sent directly.
            shooterThread = new ShooterSocketThread(getContext(), serverConfig, urlBuilder, ((ScoringStepConfig) stepConfig).getGps().isEnabled(),
                    anonymousFilter, eventRegistry, gatewayKpiMapper, creationTime, looper, eqServiceMode, new MScoreListener() {
                // Chooses the branch from the mode recorded in the KPI rather than from
                // eqServiceMode.
                private void finishGps() {
                    if (((ScoringStepConfig) stepConfig).getGps().isEnabled()) {
                        if (scoringKpi.getMode() == EQServiceMode.SSM) {
                            stopLocationRequest(scoringKpi);
                        } else {
                            eventRegistry.stopCollecting(scoringKpi.getGpsInfos());
                            eventRegistry.stopCollecting(scoringKpi.getActivity());
                        }
                    }
                }

                @Override
                public void onScore(int state, int step, MScoreRawData scoreRawData) {
                    handleMscoreData(state, step, scoreRawData);
                }

                @Override
                public void onResult(PostProcessingKpi shooterClientPacket, boolean cancelled) {
                    Runnable finishGps = () -> finishGps();
                    // A cancelled run stops GPS and network collection and posts a close message
                    // with no KPI; nothing from the packet is used.
                    if (cancelled) {
                        finishGps.run();

                        // Stop network infos
                        eventRegistry.stopCollecting(scoringKpi.getNetworkInfos());

                        handler.postKpi(null, false);
                    } else {
                        ShooterKpiPart shooterKpiPart = shooterClientPacket.getShooterKpiPart();
                        scoringKpi.setShooterKpiPart(shooterKpiPart);

                        // Service access is measured from step creation: with creationTime 1000
                        // and a selector timestamp of 1350 it becomes 350; a zero timestamp or an
                        // end id of 2 leaves the part's own value.
                        if (pServiceAccess > 0 && shooterKpiPart.getEndId() != 2) {
                            scoringKpi.getShooterKpiPart().setServiceAccess(pServiceAccess - creationTime);
                        }

                        // Refills the base fields with testStartTime, so the reported start is
                        // when startTest ran, not when the server was chosen.
                        KpiManager.getInstance().fillBaseIndexedKpi(scoringKpi, testStartTime, pTestId, sequenceID, eventRegistry);

                        eventRegistry.fillKpi(scoringKpi.getBeaconKpiPart());
                        eventRegistry.fillKpi(scoringKpi.getIpAddressKpiPart());

                        // Gateway data is attached only when CPE scanning is configured and the
                        // reading is at or after testStartTime; a null gateway or an older
                        // timestamp leaves the KPI without a gateway part.
                        if (((ScoringStepConfig) stepConfig).shouldStartCPEScan()) {
                            RawGateway rawGateway = eventRegistry.getGateway(((ScoringStepConfig) stepConfig).getGatewayDataFetcherConfigurations());

                            // Filled only to obtain the private IP handed to the gateway mapper.
                            EQWiFiKpiPart wiFiKpiPart = new EQWiFiKpiPart();
                            eventRegistry.fillKpi(wiFiKpiPart);

                            if (rawGateway != null) {
                                long rawGatewayTs = rawGateway.getTimestamp();
                                if (rawGatewayTs >= testStartTime) {
                                    scoringKpi.setGatewayKpiPart(gatewayKpiMapper.buildKpiPart(rawGateway, NetworkAddressUtils.toIpString(wiFiKpiPart.getPrivateIp())));
                                }
                            }
                        }

                        // Stop network infos
                        eventRegistry.stopCollecting(scoringKpi.getNetworkInfos());

                        // Register end of the service
                        KpiManager.getInstance().populateEndKpi(scoringKpi, eventRegistry);

                        // Fills the end-of-test access point list, gated on the bearer at the end,
                        // which may differ from the bearer at the start.
                        if (scoringKpi.getTechnologyEnd().getTechnologyBearer().equals(EQNetworkType.WIFI) && ((ScoringStepConfig) stepConfig).shouldStartScan()) {
                            WifiAccessPointsKpiPart wifiAccessPointsKpiPart = scoringKpi.getWifiAccessPointKpiPartEnd();
                            // Update best WiFi Access Points
                            eventRegistry.fillKpiWithRange(wifiAccessPointsKpiPart, ((ScoringStepConfig) stepConfig).getWifiChannels(),
                                    ((ScoringStepConfig) stepConfig).getCarrierInterferenceRSSI24GHzThreshold(),
                                    ((ScoringStepConfig) stepConfig).getCarrierInterferenceRSSI5GHzThreshold(),
                                    ((ScoringStepConfig) stepConfig).getCarrierInterferenceSINR24GHzThreshold(),
                                    ((ScoringStepConfig) stepConfig).getCarrierInterferenceSINR5GHzThreshold());
                        }

                        // Stop WiFi scan
                        stopWifiScan();

                        // Results flagged for post-processing are saved as a tracker file named
                        // after the service and the current time, and the step closes with no KPI;
                        // otherwise the KPI itself is posted.
                        if (shooterClientPacket.shouldKeepForPostProcessing()) {
                            PostProcessingTracker processingTracker = buildPostProcessingTracker(shooterClientPacket);
                            // Associate Event ID to the KPI
                            scoringKpi.setEventId(eventId);

                            KpiPostProcessingTrackerFile file = new KpiPostProcessingTrackerFile(
                                    new KpiPostProcessingFileUtils(getContext()).getPostProcessingFileForName(scoringKpi.getServiceName() + "_" + System.currentTimeMillis()),
                                    processingTracker
                            );

                            postProcessorEngine.saveFollowUp(file);

                            // GPS is stopped here explicitly because the close message below
                            // carries false, while the other branch passes the GPS flag to the
                            // handler instead.
                            finishGps.run();
                            handler.postKpi(null, false);
                        } else {
                            // Finish service with a normal kpi
                            handler.postKpi(scoringKpi, ((ScoringStepConfig) stepConfig).getGps().isEnabled());
                        }
                    }
                }
            }, ((ScoringStepConfig) stepConfig).getWifiChannels(), ((ScoringStepConfig) stepConfig).shouldStartScan(),
                    new MScoreKpiComputer(new RcaCauseClassifier(serverConfig), serverConfig),
                    ((ScoringStepConfig) stepConfig).getGatewayDataFetcherConfigurations());

            // For OCM only a log line is written; the rest of the setup is identical for every
            // mode.
            if (eqServiceMode == EQServiceMode.OCM) {
                EQLog.d("V3D-EQ-SCENARIO", "Run latency test on SCORING :false");
            }

            // Started last, after serverConfig is set and collection has begun, so the listener
            // never sees them unset.
            shooterThread.start();
        }
    }

    /**
     * Stops only when scanning is configured, the same condition under which executeStep may have
     * started a scan.
     */
    private void stopWifiScan() {
        if (((ScoringStepConfig) stepConfig).shouldStartScan())
            wifiScanner.stopScan();
    }

    @Override
    public void executeStep(NetworkSnapshot snapshot, WifiScanCallback resultCallback) {

        // Each branch either hands the callback to the scanner or fails it directly with a reason,
        // so a scan runs only when WiFi is connected, the current bearer is WiFi and scanning is
        // configured.
        if (snapshot.getWifiStatus() == EQWiFiStatus.CONNECTED) {
            EQTechnologyKpiPart technoPart = (EQTechnologyKpiPart) eventRegistry.fillKpi(new EQTechnologyKpiPart());

            if (technoPart.getTechnologyBearer() == EQNetworkType.WIFI && ((ScoringStepConfig) stepConfig).shouldStartScan()) {
                wifiScanner.startScan(resultCallback);
            } else {
                resultCallback.onScanFailed("Won't launch scan, techno bearer = " + technoPart.getTechnologyBearer().getLabel() + ", config enabled = " + ((ScoringStepConfig) stepConfig).shouldStartScan());
            }
        } else {
            resultCallback.onScanFailed("Not connected to WiFi");
        }
    }

    /**
     * Allow test to be launched directly by other class
     *
     * @param eqServiceMode  The step mode
     * @param pIdScenario    The id of the scenario
     * @param pScenarioStep  The scenario step number
     */
    @Override
    public void startTest(final EQServiceMode eqServiceMode, final long pIdScenario, final int pScenarioStep) {

        EQLog.i("V3D-EQ-HTTP-SSM", "Start SCORING step (" + stepConfig + ")");

        onScenarioStepReady();
        // A fresh KPI per test; createScoringKpi and startScoring both assume it is non-null from
        // here on.
        scoringKpi = new ScoringKpi(eqServiceMode);

        stepRules.updateGpsStatus(scoringKpi);

        // Recorded before the CPE scan and server selection, so both fall inside the test window
        // checked when gateway data is read.
        testStartTime = System.currentTimeMillis();

        // Runs only when CPE scanning is configured; the same flag gates the gateway lookup when a
        // result arrives.
        if (((ScoringStepConfig) stepConfig).shouldStartCPEScan())
            new CpeScanStep((ScoringStepConfig) this.stepConfig, 3).execute(eventRegistry);


        NetworkCellInfo netCellInfo = NetworkCellInfo
                .builder()
                .networkType(scoringKpi.getTechnologyStart().getTechnologyBearer())
                .cellId(scoringKpi.getRadioInfoStart().getProtoCid())
                .bssid(scoringKpi.getWifiInfoStart().getBssid())
                .dqaId(scenarioState.getAgentInfoManager().getDqaId())
                .campaignId(((ScoringStepConfig) stepConfig).getCampaignId())
                .build();

        // Announces that server selection began, with no server IP yet.
        handleMscoreData(0, ScoringRawData.STEP_PROGRESS_SERVER_SELECTION_STARTED, new ScoringRawData(0L, 0.0, 0L, 0L, 0L, scoringKpi.getTechnologyStart().getTechnologyBearer().getNorm(), null, 0));
        // The selector answers through one of two callbacks: a chosen server starts the test, an
        // error response ends the step.
        serverSelector.selectServer(new StatsListener() {
            @Override
            public void onValueUpdated(String url, long timestamp) {
                // url is the chosen server address, and timestamp becomes the service-access
                // reference applied to the shooter part in the result.
                startScoring(eqServiceMode, pIdScenario, pScenarioStep, url, timestamp);
            }

            @Override
            public void onItemUpdated(int responseCode, String ip) {
                ScoringRawData scoreRawData = new ScoringRawData(0L, 0.0, 0L, 0L, 0L, scoringKpi.getTechnologyStart().getTechnologyBearer().getNorm(), null, responseCode);

                // Stops a scan that executeStep may have started before the step is ended on this
                // error path.
                stopWifiScan();

                handleMscoreData(0, ScoringRawData.STEP_PROGRESS_SERVER_SELECTION_STARTED, scoreRawData);
                int bestServerErrorCode = networkClassifier.classifyNetworkType(responseCode);
                // The classifier's code picks the outcome: 0 sends a failure KPI with exit code 2,
                // 2 sends nothing, and 1 or any other value sends a success KPI with exit code 5.
                switch (bestServerErrorCode) {
                    case 0:
                        sendKpiWithDelay(createFailureKpi(eqServiceMode, pIdScenario, pScenarioStep, ip), false, System.currentTimeMillis());
                        break;
                    case 2:
                        // Nothing to do
                        break;
                    case 1:
                    default:
                        sendKpiWithDelay(createSuccessKpi(eqServiceMode, pIdScenario, pScenarioStep, ip), false, System.currentTimeMillis());
                        break;
                }
            }
        }, netCellInfo);
    }

    /**
     * Resources required by this step
     *
     */
    @Override
    public ArrayList<Resource> getRequiredSensors() {

        ArrayList<Resource> l = new ArrayList<>();
        // The step requests only the DATA resource.
        l.add(Resource.DATA);

        return l;
    }

    @Override
    public int getTimeout() {
        // Read from the configuration in milliseconds on every call.
        return ((ScoringStepConfig) stepConfig).getTimeoutInMilliseconds();
    }

    /**
     * Create a KPI for a cancelled test.
     *
     * @param mode The test mode
     * @param pId  The ID of the test
     * @param pos  The position fo the service in the step
     * @param ip   The url
     * @return The cancel KPI
     */
    @Override
    public EQKpiBase createSuccessKpi(final EQServiceMode mode, final long pId, final int pos, final String ip) {

        EQLog.v("V3D-EQ-HTTP-SSM", "Cancel step : " + ip);
        // Builds the KPI with exit code 5 and the given address in the shooter part, through the
        // same path as createFailureKpi.
        return createScoringKpi(mode, pId, pos, ip, 5);
    }

    /**
     * Create a KPI for a failed test.
     *
     * @param mode         The test mode
     * @param pTranslateId The ID of the test
     * @param pos          The position fo the service in the step
     * @param ip           The url
     * @return The failed KPI
     */
    @Override
    public EQKpiBase createFailureKpi(final EQServiceMode mode, final long pTranslateId, final int pos, final String ip) {

        EQLog.v("V3D-EQ-HTTP-SSM", "Failed step : " + ip);
        // Same path as createSuccessKpi, differing only by exit code 2.
        return createScoringKpi(mode, pTranslateId, pos, ip, 2);
    }

    /**
     * Tells the current service to cancel its task
     *
     */
    @Override
    public boolean proceedWithEvent(String eventId) {

        EQLog.d("V3D-EQ-SCENARIO", "stop");

        // Stop GPS
        if (scoringKpi != null) {
            // Stops GPS and activity collection only when a KPI exists and GPS is enabled in the
            // configuration.
            if (((ScoringStepConfig) stepConfig).getGps().isEnabled()) {
                eventRegistry.stopCollecting(scoringKpi.getGpsInfos());
                eventRegistry.stopCollecting(scoringKpi.getActivity());
            }
        }

        // Returns true only once a shooter thread exists; the event id is passed on to its abort.
        if (shooterThread != null) {
            shooterThread.abort(eventId);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Carries two message kinds onto the owner's looper, raw-data samples and the closing KPI,
     * with handleOwnerMessage as the point where the owner is received.
     */
    public static class ScoringHandler extends WeakOwnerHandler {
        private static final int MESSAGE_SCORING_RAWDATA = 1;
        private static final int MESSAGE_CLOSE = 2;

        public ScoringHandler(ScoringStep owner, Looper looper) {
            super(owner, looper);
        }

        @Override
        public void handleOwnerMessage(Object owner, Message msg) {
            dispatchMessage((ScoringStep) owner, msg);
        }

        public void postMscoreData(int state, int step, MScoreRawData scoreRawData) {
            // state and step travel in arg1 and arg2, the sample in obj.
            sendMessage(obtainMessage(MESSAGE_SCORING_RAWDATA, state, step, scoreRawData));
        }

        public void dispatchMessage(ScoringStep owner, Message msg) {
            switch (msg.what) {
                case MESSAGE_SCORING_RAWDATA:
                    owner.onRawData(msg.arg1, msg.arg2, (MScoreRawData) msg.obj);
                    break;
                case MESSAGE_CLOSE:
                    // arg1 is 1 only when postKpi got closeEventAndGps true; the send time is
                    // taken when the message is handled, not when it was posted.
                    owner.sendKpiWithDelay((EQKpiInterface) msg.obj, msg.arg1 == 1, System.currentTimeMillis());
                    break;
            }
        }

        /**
         * Post rawData to the scenario handler
         */
        public void postKpi(EQKpiInterface kpi, boolean closeEventAndGps) {
            // arg2 is set to -1 and never read by dispatchMessage; a null kpi is passed through
            // unchanged.
            sendMessage(obtainMessage(MESSAGE_CLOSE, closeEventAndGps ? 1 : 0, -1, kpi));
        }
    }
}
