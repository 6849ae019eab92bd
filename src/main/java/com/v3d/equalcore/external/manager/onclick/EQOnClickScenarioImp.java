/*
 * Wraps a script descriptor and a manager service as one runnable scenario. Identity, label and
 * steps are read from the descriptor, while actions and state queries go to the manager keyed by
 * the descriptor's script id. start stores the step listener, which the web and video tasks
 * launched through delegateTask later use to report progress. When such a task ends, its KPI
 * bundle is handed back to the manager. delegateMustStop aborts whichever of the two tasks has
 * been created.
 */
package com.v3d.equalcore.external.manager.onclick;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.OnClickManagerService;
import com.v3d.equalcore.ScriptDescriptor;
import com.v3d.equalcore.WebTester;
import com.v3d.equalcore.WebTestListener;
import com.v3d.equalcore.YoutubeVideoTest;
import com.v3d.equalcore.external.manager.onclick.enums.EQOnClickSurveyMode;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickStepDetail;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickVideoStepDetail;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickWebStepDetail;
import com.v3d.equalcore.external.manager.onclick.steplisteners.EQOnClickStepListener;
import com.v3d.equalcore.external.manager.survey.EQSurvey;
import com.v3d.equalcore.inpc.client.youtube.YoutubePlayerView;
import com.v3d.equalcore.internal.configuration.model.scenario.step.VideoStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.WebStepConfig;
import com.v3d.equalcore.internal.kpi.EQRawDataBase;
import com.v3d.equalcore.internal.kpi.part.EQWebKpiPart;
import com.v3d.equalcore.internal.kpi.part.KpiPart;
import com.v3d.equalcore.internal.kpi.rawdata.EQWebRawData;
import com.v3d.equalcore.internal.scenario.overlay.OverlayHandler;

import java.util.List;

public class EQOnClickScenarioImp implements EQOnClickScenario {

    //Scenario Information
    public ScriptDescriptor scenarioInfo;
    public OnClickManagerService manager;

    /**
     * Null until start is called; the delegated task callbacks check for null before reporting
     * progress.
     */
    public EQOnClickStepListener stepListener;

    // delegated tasks
    public WebTester webTask;
    /**
     * Each of these stays null until the matching delegateTask call, and a later call replaces the
     * reference held here.
     */
    public YoutubeVideoTest videoTask;

    public EQOnClickScenarioImp(@NonNull ScriptDescriptor scenarioInfo, @NonNull OnClickManagerService manager) {
        this.scenarioInfo = scenarioInfo;
        this.manager = manager;
    }


    /**
     * Every getter and manager call derives the script id from this descriptor, so calls made
     * after a replacement target the new descriptor's id.
     */
    public void updateScenarioInformation(@NonNull ScriptDescriptor scenarioInfo) {
        this.scenarioInfo = scenarioInfo;
    }

    @Override
    public int getIdentifier() {
        return scenarioInfo.getScriptId();
    }

    @Override
    public String getLabel() {
        return scenarioInfo.getLabel();
    }

    @Override
    public int getScenarioTimeOut() {
        return scenarioInfo.getType();
    }

    @Override
    public int getIterationNumber() {
        return scenarioInfo.getSequence();
    }

    @Override
    public int getUiMode() {
        return scenarioInfo.getMode();
    }



    @Override
    @SuppressWarnings("unchecked")
    public List<? extends EQOnClickStepDetail> getSteps() {
        // The descriptor keeps its steps untyped; they are the step details of the scenario.
        return (List<? extends EQOnClickStepDetail>) scenarioInfo.getSteps();
    }


    @Override
    public boolean isGpsEnable() {
        return manager.isGpsEnabled(getIdentifier());
    }


    @Override
    public int getGpsAccuracy() {
        return manager.setLevel(getIdentifier());
    }


    @Override
    public boolean isRunning() {
        return manager.setMode(getIdentifier());
    }

    @Override
    public void start(@NonNull EQOnClickStepListener stepListener) {
        // Stored before the manager starts the run, so delegated task callbacks fired during the
        // run can already reach the listener.
        this.stepListener = stepListener;
        manager.startScenario(getIdentifier(), this.stepListener);
    }

    @Override
    public void stop() {
        manager.stop(getIdentifier());
    }

    // prepares without specific parameters
    @Override
    public void prepare() {
        // The manager receives null extras here, the same as an explicit prepare(null).
        prepare(null);
    }

    @Override
    public void prepare(@Nullable Bundle extras) {
        manager.prepare(getIdentifier(), extras);
    }

    @NonNull
    @Override
    public String toString() {
        return scenarioInfo.toString();
    }

    @Override
    public void sendSurvey(EQSurvey survey) {
        manager.sendSurvey(getIdentifier(), survey);
    }

    @Nullable
    @Override
    public EQSurvey getSurvey() {
        return manager.getSurvey(getIdentifier());
    }

    @NonNull
    @Override
    public EQOnClickSurveyMode getSurveyMode() {
        return manager.getSurveyMode(getIdentifier());
    }


    /**
     * Aborts the delegated video and web tasks for the given task id
     */
    public boolean delegateMustStop(String taskId) {
        // Each task is aborted only if it was created; the method returns true whether or not
        // anything was aborted.
        if (videoTask != null)
            videoTask.abortSession(taskId);
        if (webTask != null)
            webTask.abortTest(taskId);
        return true;
    }

    /**
     * Runs a web step in the given view and hands its KPI to the manager
     *
     * @param webview
     * @param config
     */
    public void delegateTask(@NonNull WebView webview, EQOnClickWebStepDetail config) {
        // The cast throws ClassCastException if the detail is not a WebStepConfig; the listener is
        // wired in before startTest runs.
        webTask = new WebTester(webview, (WebStepConfig) config, new WebTestListener() {

            @Override
            public void onProgressStep(int stepId, EQWebRawData data) {
                if (stepListener != null) {
                    // Every numeric slot is passed as -1, so only the step detail and the raw web
                    // data carry information to the listener.
                    stepListener.onStepProgress(-1, -1, config, -1, -1, data, -1, -1);
                }
            }

            @Override
            public void onEndTest(EQWebKpiPart kpiPart) {
                // The script id is read when the test ends, so a descriptor swapped in by
                // updateScenarioInformation meanwhile decides which id the KPI is reported under.
                manager.delegatedTaskDone(scenarioInfo.getScriptId(), kpiPart.generateBundle());
            }

        });
        webTask.startTest();
    }

    /**
     * Runs a video step in the given player and hands its KPI to the manager
     *
     * @param youtubePlayer
     * @param config
     */
    public void delegateTask(@NonNull YoutubePlayerView youtubePlayer, EQOnClickVideoStepDetail config) {
        // The cast to VideoStepConfig throws ClassCastException for any other detail
        // implementation.
        videoTask = new YoutubeVideoTest(youtubePlayer, (VideoStepConfig) config,
                new OverlayHandler.OverlayListener() {
                    @Override
                    public void onStepProgress(int stepId, int requestId, EQRawDataBase data) {
                        if (stepListener != null) {
                            // Unlike the web step, the request id is forwarded here; the other
                            // numeric slots are -1.
                            stepListener.onStepProgress(-1, -1, config, -1, requestId, data, -1, -1);
                        }
                    }

                    @Override
                    public void onFinish(KpiPart kpiPart) {
                        // The KPI part is turned into a bundle and reported under the script id
                        // read at finish time.
                        manager.delegatedTaskDone(scenarioInfo.getScriptId(), kpiPart.generateBundle());
                    }
        });
        // The test is started only after the listener is attached, so early progress events are
        // not lost.
        videoTask.start();
    }

}
