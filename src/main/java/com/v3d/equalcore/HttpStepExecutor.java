/*
 * Runs one HTTP step of a scenario. startTest creates an EQHttpKpi and chooses the step details
 * that match the current technology generation. It then starts network and GPS collection and
 * launches an HttpSocketManager, which reports back through kpiHandler. onKpiPart completes and
 * sends the KPI. The success and failure paths go through createKpi, which reuses the KPI or
 * creates it and records the end id and termination cause. startTest sets httpKpi, stepDetails and
 * httpTester, and the handler, getTimeout and proceedWithEvent read them afterwards.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.Looper;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.internal.configuration.model.scenario.step.HttpStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.http.HttpStepDetailConfig;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.base.EQHttpKpi;
import com.v3d.equalcore.internal.kpi.part.EQHttpKpiPart;
import com.v3d.equalcore.internal.kpi.rawdata.EQHttpRawData;
import com.v3d.equalcore.internal.resource.Resource;
import com.v3d.equalcore.internal.scenario.EQBaseStepExecutor;
import com.v3d.equalcore.internal.scenario.StepOptions;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class HttpStepExecutor extends EQBaseStepExecutor implements ScoringStepListener {

    /**
     * Step details for the current technology
     */
    public HttpStepDetailConfig stepDetails;

    /**
     * HTTP download task
     */
    public HttpSocketManager httpTester;

    /**
     * Resulting KPI
     */
    public EQHttpKpi httpKpi;


    /**
     * Kpi handler
     */
    public final HttpKpiHandler kpiHandler = new HttpKpiHandler(looper) {
        // The final callback from the socket manager. It stores the part, fills the IP address
        // part and stops the network info collection started in startTest. It then populates the
        // end KPI and sends it, passing the step's GPS flag.
        @Override
        public void onKpiPart(EQHttpKpiPart kpiPart) {
            HttpStepExecutor.this.httpKpi.setHttpKpiPart(kpiPart);
            HttpStepExecutor.this.eventRegistry.fillKpi(HttpStepExecutor.this.httpKpi.getIpAddressKpiPart());
            HttpStepExecutor.this.eventRegistry.stopCollecting(HttpStepExecutor.this.httpKpi.getNetworkInfos());

            KpiManager.getInstance().populateEndKpi(HttpStepExecutor.this.httpKpi, HttpStepExecutor.this.eventRegistry);
            HttpStepExecutor.this.sendKpiWithDelay(HttpStepExecutor.this.httpKpi, ((HttpStepConfig) HttpStepExecutor.this.stepConfig).getGps().isEnabled(), System.currentTimeMillis());
        }

        @Override
        public void onRawData(int requestCode, int responseCode, EQHttpRawData rawDataEvent) {
            // Once the 200 response is received, we post an empty event carrying the technology
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // The data carried by the incoming 200 event is dropped. Only the technology is
                // forwarded. Other response codes are passed on unchanged, for example the 100
                // that startTest posts.
                rawDataEvent = new EQHttpRawData();
                rawDataEvent.setTechno(getTechnoGeneration());
            }

            HttpStepExecutor.this.onRawData(requestCode, responseCode, rawDataEvent);
        }
    };

    /**
     * Constructor
     *
     * @param context  Application context
     * @param config   Task config
     * @param filter   filter
     * @param eventReg Provider registry
     */
    public HttpStepExecutor(Context context, HttpStepConfig config, KpiAnonymousFilter filter, StepOptions stepOptions, ManagerRegistry scenarioReg, KpiProviderHost eventReg, List stepRules, Looper looper) {
        super(context, config, stepOptions, scenarioReg, eventReg, filter, stepRules, looper);
    }

    /**
     * Create the final event for the step
     *
     * @param serviceMode Service that create this kpi
     * @param scenarioId  Scenario id of this kpi
     * @param stepUid     Step identifiant
     * @param cause       Cause of the event
     * @return Basic kpi
     */
    public final EQKpiBase createKpi(HttpStepConfig config, EQServiceMode serviceMode, long scenarioId, int stepUid, String cause, int result) {
        // Create and fill kpi
        if (this.httpKpi == null) {
            // Reached only when startTest did not create the KPI. It is then built here,
            // timestamped now and indexed with the given scenario and step.
            this.httpKpi = new EQHttpKpi(serviceMode);
            KpiManager.getInstance().fillBaseIndexedKpi(this.httpKpi,
                    System.currentTimeMillis(),
                    scenarioId,
                    stepUid, eventRegistry);
        }

        // Details are looked up by the same technology generation used to run the test; when none
        // match, only the direction from the step config is set.
        HttpStepDetailConfig details = config.getDetails(getTechnoGeneration());

        // The result becomes the end id: 5 when called from createSuccessKpi and 2 when called
        // from createFailureKpi.
        this.httpKpi.getHttpKpiPart().setEndId(result);
        this.httpKpi.getHttpKpiPart().setTerminaisonCode(cause);
        // With matching details, size, sockets, timeout, URL and direction all come from them.
        // Without details, only the step-level direction is set.
        if (details != null) {
            this.httpKpi.getHttpKpiPart().setAbstractSize(details.getSize());
            this.httpKpi.getHttpKpiPart().setNbSockets(details.getSocket());
            this.httpKpi.getHttpKpiPart().setTimeout(details.getTimeOut());
            this.httpKpi.getHttpKpiPart().setUrl(details.getUrl());
            this.httpKpi.getHttpKpiPart().setDirection(details.getDirection().getDataKey());
        } else {
            this.httpKpi.getHttpKpiPart().setDirection(config.getDirection().getDataKey());
        }
        KpiManager.getInstance().populateEndKpi(this.httpKpi, eventRegistry);

        return this.httpKpi;
    }

    public final EQNetworkDetailedGeneration getTechnoGeneration() {
        // Requires httpKpi to be set, because the generation is read from its starting technology
        // bearer.
        EQNetworkDetailedGeneration technoGeneration = this.httpKpi.getTechnologyStart().getTechnologyBearer().getNorm();
        // UNKNOWN and NORM_GSM both become NORM_4G, so a GSM bearer selects the 4G step details.
        if (technoGeneration == EQNetworkDetailedGeneration.UNKNOWN || technoGeneration == EQNetworkDetailedGeneration.NORM_GSM)
            technoGeneration = EQNetworkDetailedGeneration.NORM_4G;
        return technoGeneration;
    }

    @Override
    public EQKpiBase createSuccessKpi(EQServiceMode serviceMode, long scenarioId, int stepUid, String cause) {
        EQLog.v("V3D-EQ-HTTP-SSM", "Cancel step : " + cause);
        // Builds the KPI with end id 5 and the given cause.
        return createKpi((HttpStepConfig) this.stepConfig, serviceMode, scenarioId, stepUid, cause, 5);
    }

    @Override
    public void startTest(EQServiceMode serviceMode, long scenarioId, int stepUid) {

        EQLog.i("V3D-EQ-HTTP-SSM", "Start HTTP step (" + this.stepConfig + ")");

        this.onScenarioStepReady();

        // Create and fill KPI
        this.httpKpi = new EQHttpKpi(serviceMode);
        // Passes the newly created KPI to stepRules.updateGpsStatus before the base fields are
        // filled.
        this.stepRules.updateGpsStatus(this.httpKpi);
        KpiManager.getInstance().fillBaseIndexedKpi(this.httpKpi,
                System.currentTimeMillis(),
                scenarioId,
                stepUid, eventRegistry);

        EQLog.i("V3D-EQ-HTTP-SSM", "Get the URL to load for the techno " + this.httpKpi.getRadioInfoStart().getTechnology());
        EQNetworkDetailedGeneration technoGeneration = this.getTechnoGeneration();
        // Null when the config has no details for this generation. In that case the test is not
        // run, and getTimeout returns 0.
        this.stepDetails = ((HttpStepConfig) this.stepConfig).getDetails(technoGeneration);

        if (this.stepDetails != null) {
            // Before loading anything, set the techno
            EQHttpRawData rawDataEvent = new EQHttpRawData();
            rawDataEvent.setTechno(technoGeneration);
            // Response code 100 is not HTTP_OK, so the handler forwards this event with its
            // technology unchanged.
            this.kpiHandler.postRawData(0, 100, rawDataEvent);

            // Add network info
            this.eventRegistry.startCollecting(this.httpKpi.getNetworkInfos());

            this.httpKpi.getHttpKpiPart().setDirection(this.stepDetails.getDirection().getDataKey());
            this.httpKpi.getHttpKpiPart().setTimeout(this.stepDetails.getTimeOut());
            this.httpKpi.getHttpKpiPart().setUrl(this.stepDetails.getUrl());

            // In SSM mode a single location request is made. In other modes GPS and activity are
            // collected continuously until proceedWithEvent stops them.
            if (((HttpStepConfig) this.stepConfig).getGps().isEnabled()) {
                if (serviceMode == EQServiceMode.SSM) {
                    this.requestLocation(this.httpKpi);
                } else {
                    this.eventRegistry.startCollecting(this.httpKpi.getGpsInfos());
                    this.eventRegistry.startCollecting(this.httpKpi.getActivity());
                }
            }

            this.httpTester = new HttpSocketManager(this.kpiHandler, this.stepDetails, this.httpKpi, this.eventRegistry);
            // Latency is configured only in OCM mode. Otherwise the socket manager keeps its own
            // default.
            if (serviceMode == EQServiceMode.OCM) {
                boolean latencyEnabled = ((HttpStepConfig) this.stepConfig).isLatencyEnabled();
                this.httpTester.setLatencyEnabled(latencyEnabled);
                EQLog.d("V3D-EQ-SCENARIO", "Run latency test on HTTP :" + latencyEnabled);
            }
            this.httpTester.start();
        } else {
            // No URL for this technology. createSuccessKpi reuses the KPI created above and ends
            // it with cause "NO URL DEFINED", and it is sent with the GPS flag false.
            this.sendKpiWithDelay(this.createSuccessKpi(serviceMode, scenarioId, stepUid, "NO URL DEFINED"), false, System.currentTimeMillis());
        }
    }

    @Override
    public ArrayList getRequiredSensors() {
        // Only the DATA resource is required.
        ArrayList sensors = new ArrayList();
        sensors.add(Resource.DATA);
        return sensors;
    }

    @Override
    public int getTimeout() {
        if (this.stepDetails != null) {
            // Scales the configured timeout by 1000, so a value of 30 gives 30000.
            return 1000 * this.stepDetails.getTimeOut();
        }
        return 0;
    }

    @Override
    public EQKpiBase createFailureKpi(EQServiceMode serviceMode, long scenarioId, int stepUid, String cause) {
        EQLog.v("V3D-EQ-HTTP-SSM", "Failed step : " + cause);
        // Builds the KPI with end id 2 and the given cause.
        return createKpi((HttpStepConfig) this.stepConfig, serviceMode, scenarioId, stepUid, cause, 2);
    }

    @Override
    public boolean proceedWithEvent(String eventId) {
        EQLog.d("V3D-EQ-SCENARIO", "stop");
        // Stops GPS and activity collection whenever GPS is enabled, whatever the service mode.
        if (this.httpKpi != null && ((HttpStepConfig) this.stepConfig).getGps().isEnabled()) {
            this.eventRegistry.stopCollecting(this.httpKpi.getGpsInfos());
            this.eventRegistry.stopCollecting(this.httpKpi.getActivity());
        }
        // Returns true only when a socket manager exists to cancel, that is, after startTest found
        // details.
        if (this.httpTester != null) {
            this.httpTester.cancelTest(eventId);
            return true;
        }
        return false;
    }
}
