/*
 * Runs one FTP scenario step and turns its result into an EQFtpKpi. startTest builds the KPI and
 * picks the step details for the starting network technology. It starts the network and optional
 * GPS collection, creates a download or upload task from the configured direction, and runs that
 * task on a new thread. The task reports back through progressHandler, whose messages become calls
 * to onTransferStarted, onProgress and onCompleted. onCompleted finishes the KPI and sends it. The
 * fields kpi and transferTask are shared by startTest, proceedWithEvent, onCompleted and buildKpi,
 * so the latter three act on whatever startTest left in place.
 */
package com.v3d.equalcore.internal.scenario.step.ftp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.CompletionListener;
import com.v3d.equalcore.KpiManager;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.ManagerRegistry;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.internal.configuration.model.scenario.step.FtpStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.ftp.FtpStepDetailConfig;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.base.EQFtpKpi;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;
import com.v3d.equalcore.internal.kpi.part.EQPercentile;
import com.v3d.equalcore.internal.kpi.rawdata.EQFtpRawData;
import com.v3d.equalcore.internal.resource.Resource;
import com.v3d.equalcore.internal.scenario.EQBaseStepExecutor;
import com.v3d.equalcore.internal.scenario.StepOptions;

import java.util.ArrayList;
import java.util.List;

public class FtpStepExecutor extends EQBaseStepExecutor implements CompletionListener {

    private static final String LOG_TAG = "V3D-EQ-FTP-SSM";

    public FtpTransferTask transferTask;
    public EQFtpKpi kpi;
    /**
     * This class will receive call back from the ftp task and will publish the kpi
     */
    public abstract static class FtpProgressHandler extends Handler {

        public abstract void onProgressUpdate(int totalBytes, int fileSize, EQFtpRawData rawData);

        public abstract void onData(EQFtpRawData rawData);


        public abstract void onFinished();

        public void sendData(EQFtpRawData data) {
            // Code 100 carries only the raw data object, and handleMessage routes it to onData.
            Message msg = this.obtainMessage(100, data);
            this.sendMessage(msg);
        }

        public void sendProgress(int progress, int max, EQFtpRawData data) {
            // Code 400 packs progress and max into the int fields arg1 and arg2, so both counts
            // must fit in an int.
            Message msg = this.obtainMessage(400, progress, max, data);
            this.sendMessage(msg);
        }

        public void sendFinish() {
            Message msg = this.obtainMessage(401);
            this.sendMessage(msg);
        }

        @Override
        public void handleMessage(Message msg) {
            // Any code other than 100, 400 or 401 is silently ignored.
            switch(msg.what) {
                case 100:
                    this.onData((EQFtpRawData) msg.obj);
                    break;
                case 400:
                    this.onProgressUpdate(msg.arg1, msg.arg2, (EQFtpRawData) msg.obj);
                    break;
                case 401:
                    this.onFinished();
            }

        }

    }
    /**
     * This class will receive and manage the events of the ftp task during the monitoring and then will
     * generate the KPI.
     */
    public final FtpProgressHandler progressHandler = new FtpProgressHandler() {

        @Override
        public void onProgressUpdate(int totalBytes, int fileSize, EQFtpRawData rawData) {

            // Call back the rawData
            onProgress(totalBytes, fileSize, rawData);
        }

        @Override
        public void onData(EQFtpRawData rawData) {
            // Call back the rawData
            onTransferStarted(rawData);

        }

        @Override
        public void onFinished() {
            onCompleted();
        }
    };

    public FtpStepExecutor(Context context, FtpStepConfig ftpTestConfig, KpiAnonymousFilter filter, StepOptions serviceOption, ManagerRegistry managerRegistry, KpiProviderHost eventRegistry, List listBrodcast, Looper looper) {
        super(context, ftpTestConfig, serviceOption, managerRegistry,  eventRegistry, filter, listBrodcast, looper);
    }

    @Override
    public EQKpiBase createFailureKpi(EQServiceMode serviceMode, long rootKpiId, int parentIndex, String failureInfo) {
        EQLog.d(LOG_TAG, "Step failed for reason : " +failureInfo);
        // Builds the KPI with end id 2 and the failure text as its terminaison code.
        return buildKpi((FtpStepConfig) stepConfig, serviceMode, rootKpiId, parentIndex, failureInfo, 2);
    }

    @Override
    public EQKpiBase createSuccessKpi(EQServiceMode serviceMode, long rootKpiId, int parentIndex, String successInfo) {
        EQLog.d(LOG_TAG, "Step canceled for reason : " +successInfo);
        // Builds the KPI with end id 5, the same end id that startTest sets when no step details
        // exist.
        return buildKpi((FtpStepConfig) stepConfig, serviceMode, rootKpiId, parentIndex, successInfo, 5);
    }

    public final EQKpiBase buildKpi(FtpStepConfig stepConfig, EQServiceMode serviceMode, long rootKpiId, int parentIndex, String extraInfo, int code){
        // Reuses the KPI that startTest already built. A fresh one is made only when none exists,
        // so serviceMode and rootKpiId matter only in that case.
        if (kpi == null) {
            // Build the KPI
            kpi = new EQFtpKpi(serviceMode);

            // Set base indexed KPI required information (timestamp, root KPI etc..)
            KpiManager.getInstance().fillBaseIndexedKpi(kpi, System.currentTimeMillis(), rootKpiId, parentIndex, eventRegistry);
        }

        // get the details of the step
        FtpStepDetailConfig ftpDetailConfig  = stepConfig.getDetails(kpi.getRadioInfoStart().getTechnology().getNorm());
        // Details are looked up from the technology at the start of the KPI's radio info. When
        // none match, server, timeout and size are left unset, but the end fields below are still
        // written.
        if (ftpDetailConfig != null) {
            // Add specific informations to the KPI
            kpi.getFtpKpiPart().setServer(ftpDetailConfig.getUrl());
            kpi.getFtpKpiPart().setTimeout(ftpDetailConfig.getTimeOut());
            kpi.getFtpKpiPart().setSize(ftpDetailConfig.getSize());
        }
        // set the direction
        kpi.getFtpKpiPart().setDirection(stepConfig.getDirection().ordinal());
        // Some error occurred
        kpi.getFtpKpiPart().setEndId(code);
        kpi.getFtpKpiPart().setTerminaisonCode(extraInfo);
        // Populate terminaison KPI
        KpiManager.getInstance().populateEndKpi(kpi, eventRegistry);

        return kpi;
    }
    @Override
    public void startTest(EQServiceMode serviceMode, long rootKpiId, int nuIndex) {
        EQLog.v(LOG_TAG, "Start FTP Step");

        // indicate the step is ready to receive events.
        onScenarioStepReady();
        // Build a KPI base
        kpi = new EQFtpKpi(serviceMode);

        // Set some base information on the kpi
        KpiManager.getInstance().fillBaseIndexedKpi(kpi, System.currentTimeMillis(), rootKpiId, nuIndex, eventRegistry);

        // get the details of the step
        FtpStepDetailConfig ftpDetailConfig  = ((FtpStepConfig)stepConfig).getDetails(kpi.getTechnologyStart().getTechnologyBearer().getNorm());

        // Immediately activate the enrichment for network (information needed)
        eventRegistry.startCollecting(kpi.getNetworkInfos());

        FtpTransferTask.initKpi(kpi);

        // If needed activate the GPS listener
        if(((FtpStepConfig)stepConfig).getGps().isEnabled()) {
            // In SSM mode the location comes from requestLocation. Other modes start collecting
            // GPS and activity, and proceedWithEvent stops those same two collectors.
            if(serviceMode == EQServiceMode.SSM) {
                requestLocation(kpi);
            }
            else{
                eventRegistry.startCollecting(kpi.getGpsInfos());
                eventRegistry.startCollecting(kpi.getActivity());
            }
        }
        // With no details for the current technology, no task is created. createSuccessKpi then
        // reuses this same kpi, writes end id 5 and its own message as the terminaison code, and
        // the result is sent.
        if (ftpDetailConfig == null) {
            EQLog.w(LOG_TAG, "Failed to get the step for the Ftp test");
            // Some error occurred
            kpi.getFtpKpiPart().setEndId(5);
            kpi.getFtpKpiPart().setTerminaisonCode("No step for current network");
            // Populate terminaison KPI
            KpiManager.getInstance().populateEndKpi(kpi, eventRegistry);
            // Send it
            sendKpiWithDelay(createSuccessKpi(serviceMode, System.currentTimeMillis(), nuIndex, "Failed to get the step for the Ftp test"), false, System.currentTimeMillis());
            return;
        }

        // Mark progress (0 / 100)
        EQFtpRawData ftpRawData = new EQFtpRawData();
        ftpRawData.setTechno(kpi.getTechnologyStart().getTechnologyBearer().getNorm());
        // Reports progress 0 of 100 through the handler before the transfer thread exists.
        progressHandler.sendProgress(0, 100, ftpRawData);

        // Add info
        kpi.getFtpKpiPart().setServer(ftpDetailConfig.getUrl());
        kpi.getFtpKpiPart().setTimeout(ftpDetailConfig.getTimeOut());
        kpi.getFtpKpiPart().setSize(ftpDetailConfig.getSize());
        kpi.getFtpKpiPart().setPercentile(new EQPercentile());

        // Set the direction
        kpi.getFtpKpiPart().setDirection(ftpDetailConfig.getDirection().ordinal());


        try {
            // INCOMING selects a download and OUTGOING an upload. Any other direction throws,
            // which is caught below.
            if(ftpDetailConfig.getDirection() == EQDirection.INCOMING) {
                transferTask = new FtpDownloadTask(progressHandler, kpi, ftpDetailConfig);
            }
            else if(ftpDetailConfig.getDirection() == EQDirection.OUTGOING) {
                transferTask = new FtpUploadTask(progressHandler, kpi, ftpDetailConfig);
            }
            else{
                EQLog.w(LOG_TAG, "Failed to get Direction for the Ftp test");
                throw new EQFunctionalException(4000, "Failed to get Direction for the Ftp test");
            }

            // We check if the ftp latency test is activate or not
            if(serviceMode ==  EQServiceMode.OCM){

                boolean isFtpLatencyActive = ((FtpStepConfig) stepConfig).isLatencyEnabled();
                transferTask.setActive(isFtpLatencyActive);

                EQLog.d("V3D-EQ-SCENARIO", "Run latency test on FTP :" + isFtpLatencyActive);
            }


            // Launch the task in another thread
            Thread testThread = new Thread(transferTask, "THREAD_FTPStepExecutor_StartTask_" + System.currentTimeMillis());
            testThread.start();

        } catch (EQFunctionalException e) {
            EQLog.d(LOG_TAG, e+"");

            // Because kpi was already built above, the SSM mode passed here does not change it.
            // The step ends with "Config Exception" as its terminaison code.
            sendKpiWithDelay(createSuccessKpi(EQServiceMode.SSM, System.currentTimeMillis(), nuIndex, "Config Exception"), false, System.currentTimeMillis());
        }
    }


    @Override
    public ArrayList<Resource> getRequiredSensors() {

        // list of required resources
        ArrayList<Resource> resources = new ArrayList<Resource>();

        // The FTP transfer requires data access
        resources.add(Resource.DATA);

        // DATA is the only resource this step asks for.
        return resources;
    }

    @Override
    public boolean proceedWithEvent(String eventSourceReason) {
        EQLog.d(LOG_TAG, "stop for reason : " + eventSourceReason);

        if (kpi != null && ((FtpStepConfig) stepConfig).getGps().isEnabled()) {

            // Unregister to gps manager for network location
            eventRegistry.stopCollecting(kpi.getGpsInfos());
            eventRegistry.stopCollecting(kpi.getActivity());
        }

        // Returns true only when a task exists to be told to fail. It returns false before
        // startTest, and also when startTest made no task because of missing details or an unknown
        // direction.
        if(transferTask != null){
            transferTask.fail(eventSourceReason);

            return true;
        }
        return false;
    }

    @Override
    public void onCompleted() {
        EQLog.d(LOG_TAG, "finish");

        eventRegistry.fillKpi(kpi.getIpAddressKpiPart());
        eventRegistry.stopCollecting(kpi.getNetworkInfos());

        // Populate terminaison KPI
        KpiManager.getInstance().populateEndKpi(kpi, eventRegistry);

        // Reached through handler code 401, so kpi was set by startTest. The GPS flag is passed
        // along with the KPI when it is sent.
        sendKpiWithDelay(kpi, ((FtpStepConfig) stepConfig).getGps().isEnabled(), System.currentTimeMillis());    }

    public void onTransferStarted(EQFtpRawData rawData) {
        EQLog.d(LOG_TAG, "Transfert started");
        // Reports the raw data with the fixed values 0 and 200 rather than byte counts.
        onRawData(0, 200, rawData);
    }

    public void onProgress(int totalBytes, int fileSize, EQFtpRawData rawData) {
        EQLog.v(LOG_TAG, "Ftp Task Progress");
        // Forwards the byte counts the task posted through handler code 400.
        onRawData(totalBytes, fileSize, rawData);
    }
}
