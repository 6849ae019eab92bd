/*
 * Runs one coverage measurement step of a scenario. startTest checks both location permissions,
 * registers this executor for radio updates and builds a coverage KPI. If GPS is enabled in the
 * step config, it waits for a location request whose callbacks fill that KPI; otherwise it reports
 * at once. reportKpis waits up to five seconds for the first non-empty radio list, then fills one
 * KPI per SIM slot and dispatches it. The radio callback is removed again in sendKpiWithDelay and
 * completeStep, and startTime, iteration and serviceMode set by startTest are read later by
 * reportKpis and the GPS callback.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.v3d.abstractgls.activity.ActivityInformation;
import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.location.LocationInformation;
import com.v3d.android.library.location.client.LocationRequest;
import com.v3d.android.library.logger.EQLog;
import com.v3d.android.library.radio.radio.RadioInformationProvider;
import com.v3d.android.library.radio.radio.RadioInformationProviderCallback;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.enums.EQSimStatus;
import com.v3d.equalcore.internal.configuration.model.scenario.step.CoverageStepConfig;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.base.EQCoverageKpi;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;
import com.v3d.equalcore.internal.scenario.EQBaseStepExecutor;
import com.v3d.equalcore.internal.scenario.StepOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class CoverageStepExecutor extends EQBaseStepExecutor implements RadioInformationProviderCallback {

    /**
     * Both permissions must be granted before startTest collects anything; the same array is also
     * returned as the step's required identifiers for every mode.
     */
    public static final String[] LOCATION_PERMISSIONS = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

    public boolean running = false;
    /*Internal latch that will be thrown when radioInformation list will be ready (the first time)*/
    public final CountDownLatch radioReadyLatch = new CountDownLatch(1);
    /**
     * Set by startTest and passed into every per-SIM KPI filled by reportKpis.
     */
    public long startTime;
    public int iteration;
    /*provider access*/
    public final RadioInformationProvider radioProvider;
    public final PermissionChecker permissionChecker;
    /**
     * Holds SSM until startTest overwrites it; the GPS finish callback reads this field rather
     * than the parameter, so it sees the mode from the latest startTest.
     */
    public EQServiceMode serviceMode;
    /**
     * Replaced by a fresh copy on every radio change; reportKpis only checks whether it is still
     * empty.
     */
    public List radioInformations;

    /**
     * Constructor
     */
    public CoverageStepExecutor(final Context context,
                         final CoverageStepConfig stepConfig,
                         final KpiAnonymousFilter kpiFilter,
                         final StepOptions stepOptions,
                         final ManagerRegistry registry,
                         final KpiProviderHost kpiProviderHost,
                         final List stepRules,
                         final Looper looper,
                         final PermissionChecker permissionChecker) {
        super(context, stepConfig, stepOptions, registry, kpiProviderHost, kpiFilter, stepRules, looper);
        this.serviceMode = EQServiceMode.SSM;
        this.radioInformations = new ArrayList();
        this.permissionChecker = permissionChecker;
        // eventRegistry comes from the superclass, so the provider is resolved once, after super
        // has run.
        this.radioProvider = eventRegistry.getTelephonyHost().getRadioProvider();
    }

    @Override
    public EQKpiBase createSuccessKpi(EQServiceMode serviceMode, long id, int order, String scenarioName) {
        EQLog.v("V3D-EQ-COVERAGE-SSM", "cancel");
        // Returns null while the anonymous KPI filter is enabled, otherwise a base KPI built by
        // createBaseKpi.
        return kpiFilter.isEnabled() ? null : createBaseKpi(serviceMode, id, order);
    }

    @Override
    public EQKpiBase createFailureKpi(EQServiceMode serviceMode, long id, int order, String scenarioName) {
        EQLog.v("V3D-EQ-COVERAGE-SSM", "failure");
        // Unlike the success path, a failure KPI is built whatever the filter state.
        return createBaseKpi(serviceMode, id, order);
    }

    @Override
    public boolean proceedWithEvent(String name) {
        EQLog.v("V3D-EQ-COVERAGE-SSM", "stop");
        // Declines every named event regardless of its name.
        return false;
    }

    @Override
    public void startTest(final EQServiceMode serviceMode, long startTime, int iteration) {
        EQLog.v("V3D-EQ-COVERAGE-SSM", "start");
        this.startTime = startTime;
        this.iteration = iteration;
        this.serviceMode = serviceMode;
        if (permissionChecker.hasAllPermissions(LOCATION_PERMISSIONS)) {
            // Permission granted, we try to collect some data
            radioProvider.addCallback(this);
            final EQCoverageKpi coverageKpi = new EQCoverageKpi(serviceMode);
            stepRules.updateGpsStatus(coverageKpi);
            //We also test if we must request location from GPS, we wait for it
            if (((CoverageStepConfig) stepConfig).getGps().isEnabled()) {
                // Marks the step ready before GPS collection starts, so the step counts as running
                // while the location request is pending.
                onScenarioStepReady(); // change state to step is ready
                EQLog.d("V3D-EQ-COVERAGE-SSM", "Going to collect GPS...");
                // The request's callbacks merge location and activity data into coverageKpi, and
                // the report is sent only once the request finishes.
                LocationRequest locationRequest = LocationRequestFactory.createLocationRequest(locationClient,
                        getStepConfig().getGps(), looper,
                        new LocationRequest.Callback() {

                            @Override
                            public void onNewLocationInformation(LocationInformation oldCurrentLocationInfo, LocationInformation newCurrentLocationInfo) {
                                GpsKpiPartFiller gpsMerger = EQBaseStepExecutor.gpsMerger;
                                EQGpsKpiPart mergePart = coverageKpi.getGpsInfos();
                                // Merging only updates an existing part; if the KPI has no GPS
                                // part, the new location is dropped.
                                if (mergePart != null) {
                                    mergePart = gpsMerger.fillGpsPart(mergePart, newCurrentLocationInfo);
                                    coverageKpi.setGpsInfos(mergePart);
                                }
                            }

                            @Override
                            public void onNewActivityInformation(ActivityInformation newActivityInfo) {
                                super.onNewActivityInformation(newActivityInfo);
                                ActivityInfoMapper activityPartUpdater = EQBaseStepExecutor.activityMerger;
                                EQActivityKpiPart mergePart = coverageKpi.getActivity();
                                // As for GPS, activity info is applied only when the KPI already
                                // holds an activity part.
                                if (mergePart != null) {
                                    mergePart = activityPartUpdater.applyInformation(mergePart, newActivityInfo);
                                    coverageKpi.setActivity(mergePart);
                                }
                            }

                            @Override
                            public void onRequestFinished(LocationRequest locationRequest, LocationInformation lastLocationInfo, ActivityInformation lastActivityInfo) {
                                reportKpis(coverageKpi, CoverageStepExecutor.this.serviceMode);
                            }
                        });
                locationClient.addRequest(locationRequest);
                EQLog.d("V3D-EQ-COVERAGE-SSM", "Waiting for GPS...");
            } else {
                // Without GPS the report runs on the calling thread, which may block for up to
                // five seconds on the radio latch.
                reportKpis(coverageKpi, serviceMode);
            }
        } else {
            String errorDescription = "User doesn't have required android.permission.ACCESS_COARSE_LOCATION or android.permission.ACCESS_FINE_LOCATION";
            // This path never registered the radio callback; the description string goes in as the
            // scenario name argument, and the result is null while the filter is enabled.
            sendKpiWithDelay(createSuccessKpi(serviceMode, startTime, iteration, errorDescription),
                    false, System.currentTimeMillis());
        }
    }

    @Override
    public ArrayList getRequiredSensors() {
        // A new empty list on each call: the step needs no sensors.
        return new ArrayList();
    }

    @Override
    public String[] getRequiredIdentifiers(EQServiceMode mode) {
        return LOCATION_PERMISSIONS;
    }

    @Override
    public void sendKpiWithDelay(EQKpiInterface kpi, final boolean isFailureCase, long timeoutDelay) {
        // Unregisters first so no radio update reaches this executor once its KPI is handed on.
        radioProvider.removeCallback(this);
        super.sendKpiWithDelay(kpi, isFailureCase, timeoutDelay);
    }

    @Override
    public synchronized void completeStep(EQKpiBase lastKpi, long id) {
        // Same unregistration as sendKpiWithDelay, done before the superclass closes the step.
        radioProvider.removeCallback(this);
        super.completeStep(lastKpi, id);
    }

    @Override
    public void onRadioInformationsChanged(List oldList, List newList) {
        // Copied so later changes to the provider's list do not alter the stored one.
        radioInformations = new ArrayList<>(newList);
        // An empty list is stored but does not release the latch, so a waiting reportKpis keeps
        // waiting until a non-empty list arrives or five seconds pass.
        if (!newList.isEmpty()) {
            EQLog.v("V3D-EQ-SCENARIO", "CDL Count down");
            radioReadyLatch.countDown();
        }
    }

    /**
     * Report kpis with right information
     * Fill provided template with right information we have
     */
    public void reportKpis(EQKpiInterface lastKpi, EQServiceMode ssm) {
        // A KPI of any other type is ignored: nothing is sent and the step is not completed here.
        if (lastKpi instanceof EQCoverageKpi) {

            EQCoverageKpi coverageKpi = (EQCoverageKpi) lastKpi;

            /** First get radio info KPI **/
            try {
                if (radioInformations.isEmpty()) {
                    // Returns false after the five-second timeout; either way reporting goes on,
                    // and an interrupt is swallowed the same way.
                    final boolean b = radioReadyLatch.await(5, TimeUnit.SECONDS);
                    EQLog.v("V3D-EQ-SCENARIO", "Did wait for radio without timer ? (" + b + ")");
                }
            } catch (InterruptedException ignored) {
            }

            //Build KPI with time stamp equal to current time
            //Timestamp is in milliseconds
            long etime = System.currentTimeMillis();

            // In OCM mode only the data SIM is reported; every other mode reports each SIM slot.
            if (ssm == EQServiceMode.OCM) {

                //Get active sim position if any
                SimIdentifier activeSim = (SimIdentifier) simInfoHelper.getDataSim().orElse(null);

                // With no data SIM, the template KPI is sent without slot filling.
                if (activeSim != null) {

                    EQKpiBase kpi = new EQCoverageKpi(coverageKpi);

                    int simPosition = activeSim.getSlotIndex();

                    // The KPI is filled using the data SIM's slot index, so its radio and SIM
                    // details come from that slot.
                    KpiManager.getInstance().fillBaseIndexedWithInteger(kpi, etime, startTime, iteration, simPosition, eventRegistry);

                    KpiManager.getInstance().populateEndKpiIndexed(kpi, simPosition, eventRegistry);

                    // This branch sends directly and does not call completeStep itself.
                    sendKpi(kpi, false);
                } else {
                    sendKpi(coverageKpi, false);
                }

            } else {

                //Get all sim ids
                List<SimIdentifier> allSims = simInfoHelper.getSimIdentifiers();

                //fill kpis
                for (SimIdentifier simIdentifier : allSims) {
                    // Each slot gets its own KPI built from the template. With two slots, one of
                    // them absent, exactly one envelope is dispatched.
                    EQKpiBase kpi = new EQCoverageKpi(coverageKpi);
                    int simId = simIdentifier.getSlotIndex();
                    KpiManager.getInstance().fillBaseIndexedWithInteger(kpi, etime, startTime, iteration, simId, eventRegistry);
                    KpiManager.getInstance().populateEndKpiIndexed(kpi, simId, eventRegistry);

                    // The SIM status is read after populateEndKpiIndexed has filled the KPI for
                    // this slot.
                    if (!kpi.getSimInfos().getStatus().equals(EQSimStatus.ABSENT)) {
                        //we don't send KPI for absent SIM

                        final Bundle envelope = new Bundle();
                        // Marks the envelope as carrying a result for the envelope handler.
                        envelope.putSerializable("isResult", true);

                        KpiEnvelopeHandler.dispatchEnvelope(new KpiMessage(kpi, envelope), scenarioState);

                    }
                }

                //Declare step done
                completeStep(coverageKpi, System.currentTimeMillis());
            }
        }

    }

    public final EQKpiBase createBaseKpi(EQServiceMode serviceMode, long id, int order) {
        EQKpiBase kpi = new EQCoverageKpi(serviceMode);
        // The KPI is timestamped now, with the caller's id and order as its index values.
        KpiManager.getInstance().fillBaseIndexedKpi(kpi, System.currentTimeMillis(), id, order, eventRegistry);
        KpiManager.getInstance().populateEndKpi(kpi, eventRegistry);
        // same empty radio part used for start and end
        EQRadioKpiPart radioPart = new EQRadioKpiPart();
        // Start and end share one object, so a change made through either one shows in both.
        kpi.setRadioInfoStart(radioPart);
        kpi.setRadioInfoEnd(radioPart);
        return kpi;
    }

}
