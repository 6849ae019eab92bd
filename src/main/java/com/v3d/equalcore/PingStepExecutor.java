package com.v3d.equalcore;

import android.content.Context;
import android.os.Looper;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.internal.configuration.model.scenario.step.PingStepConfig;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.base.EQPingKpi;
import com.v3d.equalcore.internal.resource.Resource;
import com.v3d.equalcore.internal.scenario.EQBaseStepExecutor;
import com.v3d.equalcore.internal.scenario.StepOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Step executor class for Ping step
 */
public class PingStepExecutor extends EQBaseStepExecutor implements CompletionListener {

    /**
     * The Ping task
     **/
    public PingTest pingTask;

    /**
     * The Ping KPI
     **/
    public EQPingKpi pingKpi;

    public final ResultHandler handler3;

    /**
     * Constructor
     *
     * @param context           the current context
     * @param mRequestStepPing  the Ping step
     * @param appRestriction    the KPI anonymous filter
     * @param config            the step execution config
     * @param callback          callback
     * @param eventRegistry     KPI collector
     * @param pAppMetrics       list handed to the base executor
     * @param pProcessorsSlot   the looper
     */
    public PingStepExecutor(Context context, PingStepConfig mRequestStepPing, KpiAnonymousFilter appRestriction,
                            StepOptions config, ManagerRegistry callback, KpiProviderHost eventRegistry, List pAppMetrics, Looper pProcessorsSlot) {
        super(context, mRequestStepPing, config, callback, eventRegistry, appRestriction, pAppMetrics, pProcessorsSlot);
        handler3 = new ResultHandler(this, pProcessorsSlot);
    }

    @Override
    public EQKpiBase createSuccessKpi(EQServiceMode pServiceMode, long pScenarioId, int pStepPosition, final String pErrorMessage) {
        // Success and failure KPIs are built identically; only the message passed as the
        // termination code differs.
        return createKpi(
                (PingStepConfig) stepConfig,
                pServiceMode,
                pScenarioId,
                pStepPosition,
                pErrorMessage,
                -1);
    }

    /**
     * Starts the ping test.
     */
    @Override
    public void startTest(EQServiceMode pServiceMode, long pScenarioId, int pStepPosition) {
        // Create the basic Ping KPI
        pingKpi = new EQPingKpi(pServiceMode);
        // The rules are applied before location and collection start, so anything they set is in
        // place from the first collected value.
        this.stepRules.updateGpsStatus(pingKpi);

        // Fill Location KPI
        if (((PingStepConfig) stepConfig).getGps().isEnabled()) {
            requestLocation(pingKpi);
        }

        // start collected info
        eventRegistry.startCollecting(pingKpi.getNetworkInfos());

        // Create basic Kpi
        KpiManager.getInstance().fillBaseIndexedKpi(pingKpi, System.currentTimeMillis(), pScenarioId, pStepPosition, eventRegistry);


        // Create the task
        pingTask = new PingTest(
                handler3,
                pingKpi,
                (PingStepConfig) stepConfig);

        // Launch the task
        pingTask.start();
    }

    @Override
    public ArrayList getRequiredSensors() {
        ArrayList sensors = new ArrayList<>();
        sensors.add(Resource.DATA);

        return sensors;
    }

    /**
     * Replaces the pingKpi field as a side effect. The endId parameter is ignored and 5 is always
     * written.
     */
    public final EQKpiBase createKpi(PingStepConfig pPingStep, EQServiceMode pServiceMode, long pScenarioId, int pStepPosition, String pTerminaisonCode, int endId) {

        // Create the basic Ping KPI
        pingKpi = new EQPingKpi(pServiceMode);

        // Create basic Kpi
        KpiManager.getInstance().fillBaseIndexedKpi(pingKpi, System.currentTimeMillis(), pScenarioId, pStepPosition, eventRegistry);

        // Fill Info end
        KpiManager.getInstance().populateEndKpi(pingKpi, eventRegistry);

        // Others
        pingKpi.getPingKpiPart().setTimeout(pPingStep.getTimeout());

        pingKpi.getPingKpiPart().setUrl(pPingStep.getUrl());

        pingKpi.getPingKpiPart().setEndId(5);

        pingKpi.getPingKpiPart().setTerminaisonCode(pTerminaisonCode);

        return pingKpi;
    }

    @Override
    public EQKpiBase createFailureKpi(EQServiceMode pServiceMode, long pScenarioId, int pStepPosition, final String pErrorMessage) {
        return createKpi(
                (PingStepConfig) stepConfig,
                pServiceMode,
                pScenarioId,
                pStepPosition,
                pErrorMessage,
                -1);
    }

    @Override
    public boolean proceedWithEvent(final String pServiceModeCallback) {

        // Basic sanity check
        if ((pingTask == null) || (pingTask.getState() == Thread.State.TERMINATED)) {
            // Returns false when no task exists or it has already finished, so the event is not
            // handled twice.
            return false;
        }

        // need to stop collecting KPI on event
        if (pingKpi != null) {
            if (((PingStepConfig) stepConfig).getGps().isEnabled()) {
                // GPS and activity collection are stopped only when GPS is enabled, matching where
                // startTest requested location.
                eventRegistry.stopCollecting(pingKpi.getGpsInfos());

                // Stop collect activity
                eventRegistry.stopCollecting(pingKpi.getActivity());
            }
            eventRegistry.stopCollecting(pingKpi.getNetworkInfos());
        }

        // Finishing the task so that the handler will be notified
        pingTask.abort(2, pServiceModeCallback);

        return true;
    }

    @Override
    public void onCompleted() {
        // Assumes startTest created pingKpi first; without it this line throws
        // NullPointerException.
        eventRegistry.fillKpi(pingKpi.getIpAddressKpiPart());
        // Network collection may already have been stopped by proceedWithEvent before this point.
        eventRegistry.stopCollecting(pingKpi.getNetworkInfos());
        KpiManager.getInstance().populateEndKpi(pingKpi, eventRegistry);
        sendKpiWithDelay(pingKpi, ((PingStepConfig) stepConfig).getGps().isEnabled(), System.currentTimeMillis());
    }
}
