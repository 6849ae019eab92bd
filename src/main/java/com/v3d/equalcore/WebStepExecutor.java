/*
 * Runs one web browsing test step and turns its outcome into a web KPI. startTest creates the KPI
 * and starts data collection. In OCM mode it then signals the step as ready and configured. In
 * other modes it first opens a background HTTP connection to the configured URL and afterwards
 * starts the test, either through a bound overlay service when overlays may be drawn or with a
 * local WebView driven by WebTester. Results from the tester, the overlay service or a failed
 * start end in finish, which completes the KPI and sends it. The webKpi field is the shared state
 * and must exist before finish runs.
 */
package com.v3d.equalcore;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.core.concurrency.AsyncTaskCompat;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.internal.configuration.model.scenario.step.BaseStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.WebStepConfig;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.EQRawDataBase;
import com.v3d.equalcore.internal.kpi.base.EQWebKpi;
import com.v3d.equalcore.internal.kpi.part.EQWebKpiPart;
import com.v3d.equalcore.internal.kpi.part.KpiPart;
import com.v3d.equalcore.internal.resource.Resource;
import com.v3d.equalcore.internal.scenario.EQBaseStepExecutor;
import com.v3d.equalcore.internal.scenario.StepOptions;
import com.v3d.equalcore.internal.scenario.overlay.OverlayHandler;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Executes a WEB scenario step, either through the system service (OCM mode) or with a local WebView.
 */
public class WebStepExecutor extends EQBaseStepExecutor implements OverlayHandler.OverlayListener, ScoringStepListener {

    private static final String LOG_TAG = "V3D-EQ-WEB-SCENARIO";
    /**
     * Created in startTest and replaced by createKpi; finish writes into whichever instance is
     * current, so it must not be null when a result arrives.
     */
    public EQWebKpi webKpi;
    public WebTester webTester;
    /**
     * Reported as required only in SSM mode; other modes use the base class's list.
     */
    public static final String[] REQUIRED_PERMISSIONS = new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW};
    public EQServiceMode serviceMode;

    public final OverlayHandler overlayHandler;
    public OverlayServiceConnector overlayStarter = null;
    public WebView webView;
    /**
     * Iteration of the current run, reused for the direct KPI sent when the overlay service cannot
     * be bound.
     */
    public int iteration;

    public WebStepExecutor(Context context,
                           WebStepConfig stepConfig,
                           KpiAnonymousFilter anonymousFilter,
                           StepOptions stepOptions,
                           ManagerRegistry managerRegistry,
                           KpiProviderHost provider,
                           List cellList,
                           Looper looper) {
        super(context, stepConfig, stepOptions, managerRegistry, provider, anonymousFilter, cellList, looper);
        // Overlay events are delivered on the given looper, with this executor as listener.
        overlayHandler = new OverlayHandler(this, looper);
    }

    /**
     * Turns an IllegalArgumentException thrown while starting into a KPI part with end id 5 and
     * the exception message, so the step still ends through finish.
     */
    private void runTestSafely() {
        try {
            startWhenOverlayAllowed();
        } catch (IllegalArgumentException e) {
            webKpi.getWebKpiPart().setEndId(5);
            webKpi.getWebKpiPart().setTerminationCode("Reason : " + e.getMessage());
            finish(webKpi.getWebKpiPart());
        }
    }

    /**
     * Chooses the start path from the overlay permission. With it, a service connection is bound
     * for the WEB service. Without it, any earlier overlay binding is released and the test runs
     * in a local WebView.
     */
    private void startWhenOverlayAllowed() {
        if (Settings.canDrawOverlays(getContext())) {
            overlayStarter = new OverlayServiceConnector(getContext(), overlayHandler, (BaseStepConfig) stepConfig);
            boolean result = overlayStarter.bind(EQService.WEB);
            // When binding fails, network collection stops and a KPI built by createSuccessKpi,
            // carrying the message that the system service did not start, is sent at once without
            // going through finish.
            if (!result) {
                this.eventRegistry.stopCollecting(webKpi.getNetworkInfos());
                EQKpiBase resultKpi = createSuccessKpi(serviceMode, System.currentTimeMillis(), this.iteration, "System service didn't start.");
                sendKpi(resultKpi, false);
            }
        } else {
            // start anyway
            stopOverlay();
            startWebView();
        }
    }

    /**
     * Writes the step's timeout and URL, plus the given end id and termination code, into the
     * part; createKpi and the null-result path both use it.
     */
    public final void fillKpiPart(EQWebKpiPart eqWebKpiPart, WebStepConfig stepConfig, int endId, String terminationCode) {
        eqWebKpiPart.setTimeout(stepConfig.getTimeOut());
        eqWebKpiPart.setHttpUrl(stepConfig.getUrl());
        eqWebKpiPart.setEndId(endId);
        eqWebKpiPart.setTerminationCode(terminationCode);
    }

    /**
     * Does nothing when no WebView test was started, as in OCM mode, or after finish has cleared
     * the tester.
     */
    public final void stopWebTester(String terminationCode) {
        if (webTester != null) {
            webTester.abortTest(terminationCode);
        }
    }

    /**
     * From Android P, processes that use WebView need distinct data directories, so a suffix based
     * on the process id is set. If a WebView already exists in this process, the call throws
     * IllegalStateException, which is only logged. An IllegalArgumentException during setup ends
     * the step with end id 5, as in runTestSafely.
     */
    public final void startWebView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {
                    WebView.setDataDirectorySuffix(String.valueOf(android.os.Process.myPid()));
                } catch (IllegalStateException e) {
                    EQLog.v(LOG_TAG, "Can't set data directory suffix: WebView already initialized");
                }
            }
            webView = new WebView(getContext());
            webTester = new WebTester(webView, (WebStepConfig) stepConfig, this);
            webTester.startTest();
        } catch (IllegalArgumentException e) {
            webKpi.getWebKpiPart().setEndId(5);
            webKpi.getWebKpiPart().setTerminationCode("Reason : " + e.getMessage());
            finish(webKpi.getWebKpiPart());
        }
    }


    /**
     * Does nothing when no overlay connection was created; finish, proceedWithEvent and the
     * no-permission start path all call it.
     */
    public final void stopOverlay() {
        if (overlayStarter != null) {
            overlayStarter.unbind();
        }

    }

    /**
     * Builds an end KPI with end id 5; createFailureKpi differs only in its log text and in using
     * end id 2.
     */
    @Override
    public EQKpiBase createSuccessKpi(EQServiceMode serviceMode, long scenarioId, int iteration, String terminationCode) {
        EQLog.i(LOG_TAG, "Cancel WEB test " + serviceMode + " on scenario ID " + scenarioId + ", iteration " + iteration + ": (" + terminationCode + ")");
        return createKpi((WebStepConfig) stepConfig, serviceMode, scenarioId, iteration, terminationCode, 5);
    }


    /**
     * The KPI is created and its base fields filled before collection starts on its network infos.
     * In SSM mode a location is requested for the KPI; in other modes GPS and activity infos are
     * collected instead.
     */
    @Override
    public void startTest(EQServiceMode serviceMode, long scenarioId, int iteration) {
        EQLog.i(LOG_TAG, "start : " + serviceMode + " at:" + System.currentTimeMillis());
        this.serviceMode = serviceMode;
        this.iteration = iteration;
        webKpi = new EQWebKpi(serviceMode);
        KpiManager.getInstance().fillBaseIndexedKpi(webKpi, System.currentTimeMillis(), scenarioId, iteration, eventRegistry);
        eventRegistry.startCollecting(webKpi.getNetworkInfos());
        stepRules.updateGpsStatus(webKpi);

        if (((WebStepConfig) stepConfig).getGps().isEnabled()) {
            EQLog.i(LOG_TAG, "GPS is enable for WEB : " + serviceMode);
            if (serviceMode == EQServiceMode.SSM) {
                requestLocation(webKpi);
            } else {
                eventRegistry.startCollecting(webKpi.getGpsInfos());
                eventRegistry.startCollecting(webKpi.getActivity());
            }
        }

        if (serviceMode == EQServiceMode.OCM) {
            // OCM mode doesn't use the WebView
            onScenarioStepReady();
            onStepConfigured(EQService.WEB.ordinal(), stepConfig);
        } else {
            // other modes ping the URL before starting the WebView
            new WebPingTask().execute();
        }

    }


    /**
     * Only the data resource is declared.
     */
    @Override
    public ArrayList<Resource> getRequiredSensors() {
        ArrayList<Resource> res = new ArrayList<Resource>();
        res.add(Resource.DATA);
        return res;
    }

    @Override
    public int getTimeout() {
        // The config timeout is in seconds; for example, 30 becomes 30000 ms.
        return ((WebStepConfig) stepConfig).getTimeOut() * 1000 /* ms */;
    }

    @Override
    public void onFinish(KpiPart part) {
        finish((EQWebKpiPart) part);
    }


    /**
     * Raw progress is forwarded with KPI id 0, whatever idKpi holds.
     */
    @Override
    public void onStepProgress(int idScenario, int idKpi, EQRawDataBase eqKpi) {
        onRawData(idScenario, 0, eqKpi);
    }

    public class WebPingTask extends AsyncTaskCompat<String, Boolean, Boolean> {
        /**
         * Opens and closes one HTTP connection to the step URL with a 10 s connect timeout. It
         * returns true when connect succeeds and false on any IOException; a malformed URL also
         * gives false, since MalformedURLException is an IOException.
         */
        public Boolean ping(String... params) {
            // The time suffix distinguishes ping threads from one another in logs.
            Thread.currentThread().setName("ASYNCTASK_PingAsyncTask_" + System.currentTimeMillis());
            HttpURLConnection urlc = null;
            try {
                try {
                    URL url = new URL(((WebStepConfig) stepConfig).getUrl());
                    urlc = (HttpURLConnection) url.openConnection();
                    urlc.setRequestProperty("Connection", "close");
                    urlc.setConnectTimeout(10 * 1000);
                    urlc.connect();
                } catch (IOException e) {
                    return false;
                }
                return true;
            } finally {
                if (urlc != null) {
                    urlc.disconnect();
                }
            }
        }

        @Override
        public Boolean doInBackground(String... params) {
            return ping(params);
        }

        /**
         * Starts the test through runTestSafely once the ping completes.
         */
        @Override
        public void onPostExecute(Boolean result) {
            EQLog.v(LOG_TAG, "onPostExecute(" + Thread.currentThread().getName() + ")");
            runTestSafely();
        }
    }

    /**
     * Replaces the webKpi field with a new KPI whose base and end data are filled at call time and
     * whose part comes from the step config. The session id is the current time in ms. Because the
     * field is replaced, a later finish writes into this KPI.
     */
    public final EQKpiBase createKpi(WebStepConfig stepCfg, EQServiceMode exec, long scenarioId, int iteration, String terminationCode,
                                     int idKpiEnd) {
        webKpi = new EQWebKpi(exec);
        KpiManager.getInstance().fillBaseIndexedKpi(webKpi, System.currentTimeMillis(), scenarioId, iteration, eventRegistry);
        KpiManager.getInstance().populateEndKpi(webKpi, eventRegistry);
        fillKpiPart(webKpi.getWebKpiPart(), stepCfg, idKpiEnd, terminationCode);
        webKpi.setIteration(iteration);
        webKpi.setSessionId(System.currentTimeMillis());
        webKpi.setScenarioId(scenarioId);
        return webKpi;
    }

    /**
     * A null result fills the current KPI part with end id 5 and the message Delegate task
     * failure, then finishes with it.
     */
    @Override
    public void onStepResult(EQKpiInterface eqKpi) {

        EQWebKpiPart eqWebKpiPart = (EQWebKpiPart) eqKpi;
        if (eqKpi == null) {
            eqWebKpiPart = webKpi.getWebKpiPart();
            fillKpiPart(webKpi.getWebKpiPart(), (WebStepConfig) stepConfig, 5, "Delegate task failure");
        }
        finish(eqWebKpiPart);

    }

    /**
     * The IP address part and end data are filled before network collection stops, so both still
     * read live data. The KPI is sent with the GPS setting and the part's end timestamp, and the
     * WebView and tester references are dropped last.
     */
    public void finish(EQWebKpiPart eqWebKpiPart) {
        webKpi.setWebKpiPart(eqWebKpiPart);
        //get ipAdress
        eventRegistry.fillKpi(webKpi.getIpAddressKpiPart());
        KpiManager.getInstance().populateEndKpi(webKpi, this.eventRegistry);
        this.eventRegistry.stopCollecting(webKpi.getNetworkInfos());
        stopOverlay();

        sendKpiWithDelay(webKpi, getStepConfig().getGps().isEnabled(), eqWebKpiPart.getEndTimestamp());

        webView = null;
        webTester = null;
    }

    @Override
    public String[] getRequiredIdentifiers(EQServiceMode serviceMode) {
        if (serviceMode == EQServiceMode.SSM) {
            return REQUIRED_PERMISSIONS;
        }
        return super.getRequiredIdentifiers(serviceMode);
    }

    @Override
    public EQKpiBase createFailureKpi(EQServiceMode serviceMode, long scenarioId, int iteration, String terminationCode) {
        EQLog.i(LOG_TAG, "Failed WEB test " + serviceMode + " on scenario ID " + scenarioId + ", iteration " + iteration + ": (" + terminationCode + ")");
        return createKpi((WebStepConfig) stepConfig, serviceMode, scenarioId, iteration, terminationCode, 2);


    }

    /**
     * In OCM mode the stop is reported through handleReport and its result is returned. In other
     * modes the overlay and the WebTester are stopped with the termination code, and false is
     * returned.
     */
    @Override
    public boolean proceedWithEvent(String terminationCode) {
        EQLog.i(LOG_TAG, "Stop WEB " + serviceMode);
        if (serviceMode == EQServiceMode.OCM) {
            return handleReport(EQService.WEB.ordinal(), terminationCode);
        } else {
            stopOverlay();
            stopWebTester(terminationCode);
            return false;
        }
    }
}
