/*
 * Drives one scenario step from trigger to reported result. startStep records the mode, listener,
 * timeout and repeat count, then moves screen-event triggers aside. It then either waits for the
 * first remaining trigger event, racing a timeout, or proceeds at once into preProcess. preProcess
 * checks filter rules and calls executeStep, whose scan callback leads to IP collection, a posted
 * onCollectionFinished, and runTest, which either starts the subclass test or emits a rejection
 * KPI. Every result funnels through sendKpiWithDelay into completeStep, which notifies the
 * listener at most once because it sets the shared cancelled flag afterwards; eventReceived,
 * guarded by the eventRegistry monitor, ensures only one of event or timeout advances the step.
 */
package com.v3d.equalcore.internal.scenario;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.priledex.eyeson.connectivity.ipaddress.IpAddressInformation;
import com.priledex.eyeson.connectivity.ipaddress.IpAddressInformationProvider;
import com.v3d.abstractgls.activity.ActivityInformation;
import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.android.library.location.LocationInformation;
import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.location.client.LocationRequest;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.KpiEventListener;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.ManagerRegistry;
import com.v3d.equalcore.KpiEnvelopeHandler;
import com.v3d.equalcore.GpsStatusUpdater;
import com.v3d.equalcore.SimSelector;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.ActivityInfoMapper;
import com.v3d.equalcore.KpiMessage;
import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.StepTriggerConfig;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.EQRawDataBase;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.kpi.base.ScoringKpi;
import com.v3d.equalcore.internal.kpi.base.ShooterKpi;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.resource.Resource;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.events.RadioUpdated;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;
import com.v3d.equalcore.internal.scenario.doctor.RejectedReason;
import com.v3d.equalcore.NetworkSnapshot;
import com.v3d.equalcore.LocationRequestFactory;
import com.v3d.equalcore.SnapshotFactory;
import com.v3d.equalcore.GpsKpiPartFiller;
import com.v3d.equalcore.ReasonMessageFormatter;
import com.v3d.equalcore.RuleChain;
import com.v3d.equalcore.StepFactory;
import com.v3d.equalcore.AcceptanceResult;
import com.v3d.equalcore.ScenarioListener;
import com.v3d.equalcore.TaskFactory;
import com.v3d.equalcore.WifiScanCallback;
import com.v3d.equalcore.DataConnectivityManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Subclasses supply the KPI objects, the actual test in startTest, and the sensors it needs. The
 * default executeStep reports a scan failure, which still continues into IP collection and
 * runTest.
 */
public abstract class EQBaseStepExecutor implements WifiScanCallback {

    /**
     * Triggers on these events are not waited for; startStep removes them from the wait list and
     * hands them to the preProcess rule chain instead.
     */
    public static final List<EQKpiEvents> screenEvents = new ArrayList<EQKpiEvents>() {{
        add(EQKpiEvents.SCREEN_ON);
        add(EQKpiEvents.SCREEN_OFF);
    }};

    protected static final GpsKpiPartFiller gpsMerger = new GpsKpiPartFiller();
    protected static final ActivityInfoMapper activityMerger = new ActivityInfoMapper();

    protected final StepConfig stepConfig;
    protected final List triggers;
    protected final Looper looper;
    protected final Handler handler;
    public final Context context;

    public final NetworkSnapshot executionContext;
    protected final ManagerRegistry scenarioState;
    protected final KpiProviderHost eventRegistry;
    protected final StepOptions kpiFilter;
    protected final GpsStatusUpdater stepRules;
    public final StepFactory preconditionsFactory;
    public final TaskFactory reasonMapper;
    public final ReasonMessageFormatter rejectionBuilder;

    protected final LocationClient locationClient;
    protected IpAddressInformation ipInfo = null;
    protected EQKpiEvents eventId = null;
    protected SimSelector simInfoHelper;
    /**
     * Lets stopLocationRequest find the location request started for a KPI; lookups use the KPI
     * object as the key.
     */
    protected final Map<EQKpiBase, LocationRequest> requestsByBase = new HashMap<>();
    public long timeout;
    public int repeatCount;
    public EQServiceMode serviceMode;
    /**
     * Set once by the first accepted trigger event or by the timeout; read and written only while
     * holding the eventRegistry monitor, so the later of the two sees true and does nothing.
     */
    public boolean eventReceived = false;
    /**
     * Set by cancel only in SSM mode, and by every completeStep call. Once true, runTest and
     * preProcess reject with CANCELED, collectIpAddress does nothing, and completeStep no longer
     * notifies the listener.
     */
    public boolean cancelled = false;
    public ScenarioListener listener;
    public KpiEventListener eventListener;
    public BatteryManager batteryManager;

    /**
     * executionContext is assigned last because createExecutionContext reads scenarioState and
     * eventRegistry, which must already be set. The snapshot is taken here, not when a trigger
     * event arrives.
     */
    public EQBaseStepExecutor(Context context, StepConfig config, StepOptions kpiFilter, ManagerRegistry scenarioState, KpiProviderHost eventRegistry, KpiAnonymousFilter anonymousSettings, List triggers, Looper looper) {
        this.context = context;
        this.stepConfig = config;
        this.scenarioState = scenarioState;
        this.eventRegistry = eventRegistry;
        this.triggers = triggers;
        this.looper = looper;
        this.simInfoHelper = new SimSelector(context, anonymousSettings);
        this.preconditionsFactory = new StepFactory();
        this.reasonMapper = new TaskFactory();
        this.rejectionBuilder = new ReasonMessageFormatter();
        this.stepRules = new GpsStatusUpdater(config);
        this.kpiFilter = kpiFilter;
        this.handler = new Handler(looper);
        this.locationClient = eventRegistry.getTelephonyHost().getLocationClient();
        this.batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        this.executionContext = createExecutionContext();
    }

    /**
     * Runs when a location request for a KPI ends. The KPI is dispatched only if the filter allows
     * it, and completeStep receives null in place of a filtered-out KPI, with the current time as
     * its delay argument.
     */
    private void notifyKpiFinished(EQKpiBase eqKpiBase) {
        boolean shouldSendKpi = kpiFilter.shouldRetry(eqKpiBase);
        EQLog.v("V3D-EQ-SCENARIO", "onRequestFinishedRunnable, shouldSendKPI = " + shouldSendKpi);
        if (shouldSendKpi) {
            sendResult(eqKpiBase);
        }
        completeStep(shouldSendKpi ? eqKpiBase : null, System.currentTimeMillis());
    }

    /**
     * Mutates its argument: screen-event triggers are removed from it and returned. For example,
     * [SCREEN_ON, X] returns [SCREEN_ON] and leaves [X]. Removing through the iterator avoids a
     * ConcurrentModificationException during the loop.
     */
    private List<StepTriggerConfig> extractEventTriggers(List<StepTriggerConfig> eventTriggers) {
        List<StepTriggerConfig> screenTriggers = new ArrayList<>();
        Iterator<StepTriggerConfig> iterator = eventTriggers.iterator();
        while (iterator.hasNext()) {
            StepTriggerConfig config = iterator.next();
            if (screenEvents.contains(config.getEvent())) {
                screenTriggers.add(config);
                iterator.remove();
            }
        }
        return screenTriggers;
    }

    /**
     * A null KPI is ignored; otherwise the KPI is wrapped with an isResult flag and handed to the
     * envelope dispatcher.
     */
    private void sendResult(EQKpiInterface kpi) {
        if (kpi != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("isResult", true);
            KpiMessage msg = new KpiMessage(kpi, bundle);
            KpiEnvelopeHandler.dispatchEnvelope(msg, scenarioState);
        }
    }

    /**
     * Picks the IP source from the bearer generation of the construction-time snapshot. The
     * cellular generations query the SIM for the snapshot's subscription, WIFI queries Wi-Fi, and
     * both callbacks store ipInfo before scheduling the finish. Any other generation schedules the
     * finish at once with ipInfo left as it was. When cancelled, nothing is scheduled, so runTest
     * is never reached.
     */
    private void collectIpAddress() {
        EQLog.v("V3D-EQ-SCENARIO", "collectIpBeforeRunningTest()");
        if (!cancelled) {
            IpAddressInformationProvider ipAddressProvider = eventRegistry.getTelephonyHost().getIpAddressProvider();
            EQNetworkGeneration generation = executionContext.getTechnologyPart().getTechnologyBearer().getGeneration();
            switch (generation) {
                case NORM_2G:
                case NORM_3G:
                case NORM_4G:
                case NORM_5G:
                case NORM_GSM:
                    ipAddressProvider.fetchSimIpAddressInformation(executionContext.getSubscriptionId(), result -> onSimIpFetched(result));
                    break;

                case WIFI:
                    ipAddressProvider.fetchWifiIpAddressInformation(result -> onWifiIpFetched(result));
                    break;

                default:
                    scheduleFinish(null);
                    break;
            }
        }
    }

    /**
     * Reached through the handler post in scheduleFinish, so runTest runs on the step's looper. It
     * uses the values stored by startStep.
     */
    private void onCollectionFinished() {
        EQLog.v("V3D-EQ-SCENARIO", "onCollection finished");
        runTest(serviceMode, timeout, repeatCount, executionContext);
    }

    /**
     * Returns the longest trigger timeout in milliseconds, or null for an empty list. For example,
     * triggers of 30 SECONDS and 1 MINUTES give 30000 and 60000, so the result is 60000. A
     * non-empty list whose timeouts are all zero gives 0.
     */
    public final Long computeTimeout(List<StepTriggerConfig> triggers) {
        if (triggers.size() > 0) {
            long maxMillis = 0;
            for (StepTriggerConfig triggerConfig : triggers) {
                long eventTimeoutMillis = triggerConfig.getTimeUnit().toMillis(triggerConfig.getTimeout());
                maxMillis = Math.max(maxMillis, eventTimeoutMillis);
            }
            return maxMillis;
        }
        return null;
    }

    public void onScenarioStepReady() {
        EQLog.d("V3D-EQ-SCENARIO", "onScenarioStepReady()");
        if (listener != null) {
            listener.onFinished();
        }
    }

    public final void unregisterEventListener(KpiEventListener eventListener) {
        EQLog.v("V3D-EQ-SCENARIO", "unregisterEventListener()");
        if (eventListener != null) {
            eventRegistry.stopCollectingForIdentifier(eventListener);
        }
    }

    /**
     * Takes the same monitor as the event listener, so it only acts if no event was accepted
     * first. It then blocks later events, unregisters the listener, and reports a success KPI
     * carrying the NO_EVENT_RECEIVED reason.
     */
    public final void onEventTimeout(EQServiceMode serviceMode, long timeout, int repeat) {
        synchronized (eventRegistry) {
            if (!eventReceived) {
                EQLog.i("V3D-EQ-SCENARIO", "Timeout to receive event has expired. Will cancel the KPI.");
                eventReceived = true;
                unregisterEventListener(eventListener);
                sendKpiWithDelay(
                        createSuccessKpi(
                                serviceMode,
                                timeout,
                                repeat,
                                rejectionBuilder.formatReason(AcceptanceResult.rejected(RejectedReason.NO_EVENT_RECEIVED), executionContext)),
                        false,
                        System.currentTimeMillis());
            }
        }
    }

    /**
     * The sensor/config rule chain is built before the cancel check, so the factory runs even when
     * the step is already cancelled; only evaluation is skipped.
     */
    public final synchronized void runTest(EQServiceMode serviceMode, long timeout, int repeat, NetworkSnapshot eqKpiContext) {
        EQLog.v("V3D-EQ-SCENARIO", "runTest()");
        if (isBatteryLoggingEnabled()) {
            EQLog.v("BATTERY-CONSUMPTION", new StringBuilder().append(batteryManager != null ? batteryManager.getIntProperty(2) : null).append(" microamperes").toString());
        }

        RuleChain postCondition = preconditionsFactory.buildConfigSteps(getRequiredSensors(), serviceMode, getStepConfig(), triggers);

        AcceptanceResult result;
        if (cancelled) {
            result = AcceptanceResult.rejected(RejectedReason.CANCELED);
        } else {
            result = postCondition.evaluate(eqKpiContext);
        }

        if (result.isAccepted()) {
            // All the conditions are satisfied, start the test.
            EQLog.v("V3D-EQ-SCENARIO", "conditions met, start the test()");
            startTest(serviceMode, timeout, repeat);
        } else {
            // The mapper chosen for the service mode turns the rejected reason into a code; code 5
            // is reported through createSuccessKpi and every other code through createFailureKpi,
            // both carrying the formatted reason.
            int reason = reasonMapper.create(serviceMode).getReasonCode(result.getRejectedReason());
            EQLog.d("V3D-EQ-SCENARIO", "Won't start step for reason : " + result.getRejectedReason());
            if (reason == 5) {
                sendKpiWithDelay(
                        createSuccessKpi(
                                serviceMode,
                                timeout,
                                repeat,
                                rejectionBuilder.formatReason(result, eqKpiContext)),
                        false,
                        System.currentTimeMillis());
            } else {
                sendKpiWithDelay(
                        createFailureKpi(
                                serviceMode,
                                timeout,
                                repeat,
                                rejectionBuilder.formatReason(result, eqKpiContext)),
                        false,
                        System.currentTimeMillis());
            }
        }
    }

    /**
     * Evaluates the filter and screen-trigger rules against the construction-time snapshot. The
     * listener is unregistered on both outcomes so no further trigger events arrive. Acceptance
     * hands control to executeStep with this executor as the scan callback; rejection reports a
     * success KPI carrying the reason.
     */
    public final synchronized void preProcess(EQServiceMode serviceMode, long timeout, int repeat, List filters, List<StepTriggerConfig> screenTriggers, KpiEventListener eventListener) {
        if (isBatteryLoggingEnabled()) {
            EQLog.v("BATTERY-CONSUMPTION", (batteryManager != null ? String.valueOf(batteryManager.getIntProperty(2)) : null) + " microamperes");
        }
        RuleChain chain = this.preconditionsFactory.buildExecutorSteps(this, filters, screenTriggers);

        AcceptanceResult result;
        if (cancelled) {
            result = AcceptanceResult.rejected(RejectedReason.CANCELED);
        } else {
            result = chain.evaluate(executionContext);
        }
        if (result.isAccepted()) {
            unregisterEventListener(eventListener);
            executeStep(executionContext, this);
        } else {
            EQLog.v("V3D-EQ-SCENARIO", "Pre processing requirements are not met : " + result.getRejectedReason());
            unregisterEventListener(eventListener);
            sendKpiWithDelay(
                    createSuccessKpi(
                            serviceMode,
                            timeout,
                            repeat,
                            rejectionBuilder.formatReason(result, executionContext)),
                    false,
                    System.currentTimeMillis());
        }
    }

    /**
     * Create a KPI entity which represents the failed result of this step.
     *
     * @param reason the error message reason of the failure.
     */
    public abstract EQKpiBase createFailureKpi(EQServiceMode serviceMode, long timeout, int repeat, String reason);

    /**
     * Create a KPI entity which represents the expected result of this step.
     */
    public abstract EQKpiBase createSuccessKpi(EQServiceMode serviceMode, long timeout, int repeat, String reason);
    /**
     * Called only from runTest, and only when every condition was accepted.
     */
    public abstract void startTest(EQServiceMode serviceMode, long timeout, int repeat);
    /**
     * Its result becomes the return value of cancel.
     */
    public abstract boolean proceedWithEvent(String string);
    public abstract ArrayList<Resource> getRequiredSensors();

    /**
     * Returns Unit because it is passed as a Kotlin-style callback; the IP result is stored before
     * the finish is scheduled.
     */
    public final Unit onWifiIpFetched(IpAddressInformation result) {
        ipInfo = result;
        scheduleFinish(null);
        return Unit.INSTANCE;
    }

    public final NetworkSnapshot createExecutionContext() {
        DataConnectivityManager connectivityManager = scenarioState.getDataConnectivityManager();
        return new SnapshotFactory().buildSnapshot(eventRegistry, connectivityManager);
    }

    /**
     * Decides, in sendKpiWithDelay, whether the step completes. Outside SSM it stops GPS and
     * activity collection for the KPI, dispatches it if the filter allows, and returns true. In
     * SSM it only stops the KPI's location request. In this class a null KPI and every path return
     * true, though stopLocationRequest can be overridden.
     */
    public final boolean handleKpiResult(EQKpiBase kpi) {
        if (kpi != null) {
            if (kpi.getMode() != EQServiceMode.SSM) {
                eventRegistry.stopCollecting(kpi.getGpsInfos());
                eventRegistry.stopCollecting(kpi.getActivity());
                if (kpiFilter.shouldRetry(kpi)) {
                    sendResult(kpi);
                }
                return true;
            } else {
                return stopLocationRequest(kpi);
            }
        }
        return true;
    }

    /**
     * Always true, so every battery-consumption log block in this class runs.
     */
    public final boolean isBatteryLoggingEnabled() {
        return true;
    }

    public void onStepResult(EQKpiInterface kpi) {
    }

    /**
     * Passes -1 as the delay argument to completeStep.
     */
    public void finishStep(EQKpiBase kpi) {
        completeStep(kpi, -1L);
    }

    /**
     * Only SSM mode marks the step cancelled; in other modes the flag stays false here and later
     * results still reach the listener. The trigger listener is unregistered in every mode.
     */
    public synchronized boolean cancel(String string) {
        if (serviceMode == EQServiceMode.SSM) {
            cancelled = true;
        }
        if (eventListener != null) {
            eventRegistry.stopCollectingForIdentifier(eventListener);
        }
        return proceedWithEvent(string);
    }

    /**
     * A KPI with no stored request is ignored; the result is always true.
     */
    public boolean stopLocationRequest(EQKpiBase kpi) {
        LocationRequest locationRequest = requestsByBase.get(kpi);
        if (locationRequest != null) {
            locationRequest.stop();
        }
        return true;
    }

    public StepConfig getStepConfig() {
        return stepConfig;
    }

    public String[] getRequiredIdentifiers(EQServiceMode serviceMode) {
        return null;
    }


    /**
     * The stored mode, listener, timeout and repeat count are read later by onCollectionFinished
     * and the callbacks. Both lists are copies, so extractEventTriggers never changes the step
     * configuration. OCM mode, or having only screen triggers, skips waiting: the event id becomes
     * RESERVED_ALARM_TBM and preProcess runs at once with no listener.
     */
    public void startStep(EQServiceMode serviceMode, ScenarioListener listener, long timeout, int repeat) {
        if (isBatteryLoggingEnabled()) {
            EQLog.v("BATTERY-CONSUMPTION", (batteryManager != null ? String.valueOf(batteryManager.getIntProperty(2)) : null) + " microamperes");
        }
        this.serviceMode = serviceMode;
        this.listener = listener;
        this.timeout = timeout;
        this.repeatCount = repeat;

        final List<StepTriggerConfig> waitForEvents = new ArrayList<>(stepConfig.getTriggers());
        final List filters = new ArrayList<>(stepConfig.getFilters());
        final List<StepTriggerConfig> screenTriggers = extractEventTriggers(waitForEvents);

        if (serviceMode != EQServiceMode.OCM && !waitForEvents.isEmpty()) {
            EQLog.d("V3D-EQ-SCENARIO", "Test should wait event " + waitForEvents);
            // Stored in the field as well so cancel and onEventTimeout can unregister it.
            final KpiEventListener eventListener = this.eventListener = new KpiEventListener() {
                @Override
                public HashSet<EQKpiEvents> getKpiSet() {
                    // Built from the non-screen triggers only, since screen triggers were already
                    // removed from waitForEvents.
                    HashSet<EQKpiEvents> kpis = new HashSet<>(4);
                    for (StepTriggerConfig waitForEvent : waitForEvents) {
                        kpis.add(waitForEvent.getEvent());
                    }
                    return kpis;
                }

                @Override
                public String getIdentifier() {
                    return "BASE-STEP";
                }

                @Override
                public void onKpiEvent(EQKpiEvents eventId, long eventTimestampMs, boolean isCacheEvent, EQKpiEventInterface data, EQSnapshotKpi snapshot) {
                    synchronized (eventRegistry) {
                        if (!eventReceived) {
                            // Only RadioUpdated events are filtered. Cached ones are dropped, and
                            // live ones are dropped unless their SIM equals the default SIM, or
                            // the empty identifier when there is none. Events of any other type
                            // are accepted even when cached.
                            if (data instanceof RadioUpdated) {
                                if (!isCacheEvent) {
                                    if (!((RadioUpdated) data).getSimIdentifier().equals(simInfoHelper.getDefaultSim().orElse(SimIdentifier.empty))) {
                                        EQLog.v("V3D-EQ-SCENARIO", "Event does'nt come from the data sim, skip it");
                                        return;
                                    }
                                } else {
                                    EQLog.i("V3D-EQ-SCENARIO", "Skip the cache event of " + eventId);
                                    return;
                                }
                            }
                            eventReceived = true;
                            EQLog.v("V3D-EQ-SCENARIO", "Receive a " + eventId);
                            EQBaseStepExecutor.this.eventId = eventId;
                            // preProcess is called while still holding the eventRegistry monitor,
                            // and then takes this executor's own monitor.
                            preProcess(serviceMode, timeout, repeat, filters, screenTriggers, this);
                        }
                    }
                }
            };
            EQBaseStepExecutor.this.eventRegistry.startCollectingForIdentifier(eventListener);

            // The list is non-empty here, so a timeout is always posted. The posted runnable is
            // never removed; it becomes a no-op because onEventTimeout checks eventReceived.
            final Long eventTimeoutMillis = computeTimeout(waitForEvents);
            if (eventTimeoutMillis != null) {
                Handler handler = new Handler(looper);
                handler.postDelayed(() -> onEventTimeout(serviceMode, timeout, repeat), eventTimeoutMillis);
            }
        } else {
            eventId = EQKpiEvents.RESERVED_ALARM_TBM;
            preProcess(serviceMode, timeout, repeat, filters, screenTriggers, null);
        }
    }


    public Context getContext() {
        return context;
    }

    /**
     * Same as onWifiIpFetched, for the SIM path.
     */
    public final Unit onSimIpFetched(IpAddressInformation result) {
        ipInfo = result;
        scheduleFinish(null);
        return Unit.INSTANCE;
    }

    /**
     * Request location update
     */
    public void requestLocation(final EQKpiBase kpi) {
        // A null KPI starts nothing. While the request runs, activity and GPS updates are merged
        // into the KPI's existing parts; parts that are null are left alone. On finish, a
        // sufficient fix notifies directly. Otherwise one extra request is started whose finish
        // notifies regardless of its result, so notifyKpiFinished runs once per request chain.
        if (kpi != null) {
            final Runnable onRequestFinished = () -> notifyKpiFinished(kpi);
            final GpsConfiguration gpsConfiguration = getStepConfig().getGps();

            LocationRequest locationRequest = locationClient.createRequest(
                    null,
                    0,
                    gpsConfiguration.isActivityEnabled(),
                    looper,
                    new LocationRequest.Callback() {
                        @Override
                        public void onNewActivityInformation(ActivityInformation activityInfo) {
                            super.onNewActivityInformation(activityInfo);
                            EQActivityKpiPart activityKpiPart = kpi.getActivity();
                            if (activityKpiPart != null) {
                                kpi.setActivity(activityMerger.applyInformation(activityKpiPart, activityInfo));
                            }
                        }

                        @Override
                        public void onNewLocationInformation(LocationInformation previous, LocationInformation latest) {
                            EQGpsKpiPart gpsKpiPart = kpi.getGpsInfos();
                            if (gpsKpiPart != null) {
                                kpi.setGpsInfos(gpsMerger.fillGpsPart(gpsKpiPart, latest));
                            }
                        }

                        @Override
                        public void onRequestFinished(LocationRequest request, LocationInformation locationInformation, ActivityInformation activityInformation) {
                            Log.v("V3D-EQ-SCENARIO", "onRequestFinished(" + request + ", " + locationInformation + ", " + activityInformation + ")");
                            if (LocationRequestFactory.isLocationSufficient(locationInformation, activityInformation, gpsConfiguration)) {
                                onRequestFinished.run();
                            } else {
                                Log.v("V3D-EQ-SCENARIO", "add extras duration");
                                LocationRequest extraLocationRequest = LocationRequestFactory.createLocationRequest(
                                        locationClient,
                                        gpsConfiguration,
                                        looper,
                                        new LocationRequest.Callback() {
                                            @Override
                                            public void onRequestFinished(LocationRequest request, LocationInformation locationInformation, ActivityInformation activityInformation) {
                                                onRequestFinished.run();
                                            }
                                        });
                                locationClient.addRequest(extraLocationRequest);
                            }
                        }
                    }
            );

            // Keep the request per KPI so it can be stopped later.
            requestsByBase.put(kpi, locationRequest);

            locationClient.addRequest(locationRequest);
        }
    }

    /**
     * The default reports failure to the callback; with this executor as the callback that still
     * leads to IP collection and runTest.
     */
    public void executeStep(NetworkSnapshot snapshot, WifiScanCallback scanResult) {
        scanResult.onScanFailed("Not overridden by step executor : " + getClass().getName());
    }

    /**
     * Uses -1 as the delay argument.
     */
    public void sendKpi(EQKpiInterface kpi, boolean addStatus) {
        sendKpiWithDelay(kpi, addStatus, -1L);
    }

    /**
     * A non-null KPI must be an EQKpiBase, because it is cast to stamp the event id and again when
     * addStatus is true. With addStatus, handleKpiResult decides both dispatch and completion;
     * without it the KPI is dispatched only if the filter allows, and the step always completes.
     */
    public void sendKpiWithDelay(EQKpiInterface kpi, boolean addStatus, long delay) {
        if (isBatteryLoggingEnabled()) {
            EQLog.v("BATTERY-CONSUMPTION", (batteryManager != null ? String.valueOf(batteryManager.getIntProperty(2)) : null) + " microamperes");
        }
        if (kpi != null) {
            ((EQKpiBase) kpi).setEventId(eventId);
        }

        boolean shouldNotify = kpiFilter.shouldRetry(kpi);
        boolean complete = true;
        if (addStatus) {
            complete = handleKpiResult((EQKpiBase) kpi);
        } else if (shouldNotify) {
            sendResult(kpi);
        }
        if (complete) {
            // ShooterKpi and ScoringKpi are passed to completeStep even when the filter blocked
            // dispatch; other KPIs become null when blocked.
            if (!(kpi instanceof ShooterKpi) && !(kpi instanceof ScoringKpi)) {
                completeStep(shouldNotify ? (EQKpiBase) kpi : null, delay);
            } else {
                completeStep((EQKpiBase) kpi, delay);
            }
        }
    }

    /**
     * Notifies the listener only while not cancelled and then sets cancelled, so the first
     * completion wins and later calls, including from other paths, are silent. Callers pass -1 or
     * the current time as the delay argument.
     */
    public synchronized void completeStep(EQKpiBase kpi, long delay) {
        if (isBatteryLoggingEnabled()) {
            EQLog.v("BATTERY-CONSUMPTION", (batteryManager != null ? String.valueOf(batteryManager.getIntProperty(2)) : null) + " microamperes");
            EQLog.v("BATTERY-CONSUMPTION", " Capacity : " + (batteryManager != null ? String.valueOf(batteryManager.getIntProperty(1)) : null) + "microamperes");
            EQLog.v("BATTERY-CONSUMPTION", " Average : " + (batteryManager != null ? String.valueOf(batteryManager.getIntProperty(3)) : null) + "microamperes");
        }
        if (listener != null && !cancelled) {
            listener.onKpiUpdated(kpi, delay);
        }
        cancelled = true;
    }


    /**
     * A negative category is clamped to 0 before forwarding; for example, -3 becomes 0.
     */
    public void onRawData(int category, int kpi, EQRawDataBase rawData) {
        if (isBatteryLoggingEnabled()) {
            EQLog.v("BATTERY-CONSUMPTION", (batteryManager != null ? String.valueOf(batteryManager.getIntProperty(2)) : null) + " microamperes");
        }
        if (listener != null) {
            listener.onKpiReady(category < 0 ? 0 : category, kpi, rawData);
        }
    }

    /**
     * Dereferences listener without a null check, so this requires startStep to have set a
     * listener.
     */
    public void onStepConfigured(int category, StepConfig config) {
        listener.onStepStarted(category, config);
    }

    /**
     * Same precondition as onStepConfigured; the listener's answer is returned unchanged.
     */
    public boolean handleReport(int category, String report) {
        return listener.onStepFailed(category, report);
    }

    /**
     * The argument is ignored and the result is always false. Posting defers runTest to the looper
     * instead of running it inside the IP callback.
     */
    public boolean scheduleFinish(EQKpiEventInterface kpiEventInterface) {
        handler.post(() -> onCollectionFinished());
        return false;
    }

    /**
     * Success and failure both continue to IP collection; the scan outcome only changes the log
     * line.
     */
    @Override
    public void onScanSuccess() {
        EQLog.v("V3D-EQ-SCENARIO", getClass().getName() + " onScanSuccess");
        collectIpAddress();
    }

    @Override
    public void onScanFailed(String reason) {
        EQLog.v("V3D-EQ-SCENARIO", getClass().getName() + ", onScanFailed for reason : " + reason);
        collectIpAddress();
    }

}
