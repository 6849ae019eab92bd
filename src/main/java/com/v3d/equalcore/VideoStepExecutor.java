/*
 * Runs a video streaming scenario step and turns its outcome into an EQVideoKpi. startTest builds
 * the KPI and starts collecting network data, plus GPS data when enabled. In OCM mode it then
 * hands the step config to onStepConfigured; in SSM mode it binds an overlay service. Results
 * arrive through onStepResult or onFinish, which attach the video part, stop collection, fill IP
 * data and send the KPI with a delay. The cancel and failure paths build a fresh KPI through
 * buildVideoKpi with end codes 5 and 2. startTest sets videoKpi and serviceMode, and the later
 * callbacks read both.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.internal.configuration.model.scenario.step.BaseStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.VideoStepConfig;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.EQRawDataBase;
import com.v3d.equalcore.internal.kpi.base.EQVideoKpi;
import com.v3d.equalcore.internal.kpi.part.EQVideoKpiPart;
import com.v3d.equalcore.internal.kpi.part.KpiPart;
import com.v3d.equalcore.internal.resource.Resource;
import com.v3d.equalcore.internal.scenario.EQBaseStepExecutor;
import com.v3d.equalcore.internal.scenario.StepOptions;
import com.v3d.equalcore.internal.scenario.overlay.OverlayHandler;

import java.util.ArrayList;
import java.util.List;

public class VideoStepExecutor extends EQBaseStepExecutor implements OverlayHandler.OverlayListener, ScoringStepListener {

	public OverlayServiceConnector overlay = null;
	public final OverlayHandler overlayHandler;
	/**
	 * getRequiredIdentifiers returns this overlay permission only in SSM mode.
	 */
	public static final String[] REQUIRED_PERMISSIONS = new String[] { "android.permission.SYSTEM_ALERT_WINDOW" };
	public EQServiceMode serviceMode;

	public EQVideoKpi videoKpi;

	public VideoStepExecutor(Context context, VideoStepConfig videoStepConfig, KpiAnonymousFilter kpiAnonymousFilter, StepOptions options,
					  ManagerRegistry managerRegistry, KpiProviderHost kpiProviderHost, List stepRules,
					  Looper looper) {

		super(context, videoStepConfig, options, managerRegistry, kpiProviderHost, kpiAnonymousFilter, stepRules, looper);
		this.overlayHandler = new OverlayHandler(this, looper);
	}

	private void dismissOverlay() {
		// The connector is unbound only if one was created; the field is not cleared afterwards.
		if (overlay != null) {
			overlay.unbind();
		}
	}

	private void startOverlay(int testIndex) {
		// Without overlay permission, or if binding fails, the network collection that startTest
		// started is stopped and a code-5 KPI carrying the reason is sent in place of a run.
		if (Settings.canDrawOverlays(getContext())) {
			overlay = new OverlayServiceConnector(getContext(), overlayHandler, (BaseStepConfig) stepConfig);
			if (!overlay.bind(EQService.VIDEO_STREAMING)) {
				// Reads the KPI that startTest stored, so startTest must run before this method.
				eventRegistry.stopCollecting(this.videoKpi.getNetworkInfos());
				EQKpiBase videoKpi = createSuccessKpi(serviceMode, System.currentTimeMillis(), testIndex, "System service didn't start.");
				sendKpi(videoKpi, false);
			}
		} else {
			dismissOverlay();
			eventRegistry.stopCollecting(this.videoKpi.getNetworkInfos());
			EQKpiBase videoKpi = createSuccessKpi(serviceMode, System.currentTimeMillis(), testIndex, "SYSTEM_ALERT_WINDOW permission is not granted.");
			sendKpi(videoKpi, false);
		}
	}

	@Override
	public EQKpiBase createSuccessKpi(EQServiceMode serviceMode, long startTimmingStamp, int index, String errorMessage) {
		EQLog.v("V3D-EQ-VIDEO-SSM", "cancel video : " + serviceMode + " for reason " + errorMessage);
		// Uses report code 5, while createFailureKpi uses 2.
		return buildVideoKpi(serviceMode, (VideoStepConfig) stepConfig, startTimmingStamp,
				index, errorMessage, 5);
	}

	@Override
	public void startTest(EQServiceMode serviceMode, long startTimmingStamp, int index) {
		EQLog.i("V3D-EQ-VIDEO-SSM", "Start video : " + serviceMode);
		this.serviceMode = serviceMode;
		videoKpi = new EQVideoKpi(serviceMode);
		KpiManager.getInstance().fillBaseIndexedKpi(videoKpi, System.currentTimeMillis(), startTimmingStamp, index, eventRegistry);
		stepRules.updateGpsStatus(videoKpi);
		if (((VideoStepConfig) stepConfig).getGps().isEnabled()) {
			EQLog.i("V3D-EQ-VIDEO-SSM", "Start GPS");
			// SSM asks for a location fix through requestLocation. Other modes collect the GPS and
			// activity parts through eventRegistry.
			if (serviceMode == EQServiceMode.SSM) {
				requestLocation(videoKpi);
			} else {
				//Start collecting base KPI part
				eventRegistry.startCollecting(videoKpi.getGpsInfos());
				eventRegistry.startCollecting(videoKpi.getActivity());
			}
		}

		//Start collecting network
		eventRegistry.startCollecting(videoKpi.getNetworkInfos());

		// The step is marked ready before the mode-specific start. Modes other than OCM and SSM do
		// nothing further here.
		onScenarioStepReady();

		switch (serviceMode) {
			case OCM:
				onStepConfigured(EQService.VIDEO_STREAMING.ordinal(), stepConfig);
				break;
			case SSM:
				startOverlay(index);
				break;
		}
	}

	@Override
	public ArrayList getRequiredSensors() {
		ArrayList resourcesRequired = new ArrayList();
		resourcesRequired.add(Resource.DATA);
		return resourcesRequired;
	}

	@Override
	public int getTimeout() {
		// Converts the configured seconds to milliseconds, for example 30 becomes 30000.
		return ((VideoStepConfig) stepConfig).getTimeOut() * 1000;
	}

	@Override
	public void onFinish(KpiPart kpiPart) {
		// Relies on videoKpi set by startTest, and stops the same collections that startTest
		// began.
		dismissOverlay();

		//Getting video kpi part
		EQVideoKpiPart videoPart = (EQVideoKpiPart) kpiPart;

		//Set the video part in the video base kpi
		videoKpi.setVideoKpiPart(videoPart);

		//Populate end KPI part
		KpiManager.getInstance().populateEndKpi(videoKpi, eventRegistry);

		//Stop collecting base KPI part
		if (((VideoStepConfig) stepConfig).getGps().isEnabled()) {
			eventRegistry.stopCollecting(videoKpi.getGpsInfos());
			eventRegistry.stopCollecting(videoKpi.getActivity());
		}

		// Network collection is stopped unconditionally because startTest always starts it.
		eventRegistry.stopCollecting(videoKpi.getNetworkInfos());

		//Fill IP kpi
		eventRegistry.fillKpi(videoKpi.getIpAddressKpiPart());

		//Send the video kpi
		sendKpiWithDelay(videoKpi, ((VideoStepConfig) stepConfig).getGps().isEnabled() ,System.currentTimeMillis());
	}

	@Override
	public void onStepProgress(int requestIdentifier, int identifier, EQRawDataBase raw) {
		onRawData(requestIdentifier, identifier, raw);
	}

	/**
	 * Replaces the videoKpi field with a fresh KPI, fills the video part with the given codes and
	 * completes its end part.
	 */
	public final EQKpiBase buildVideoKpi(EQServiceMode serviceMode, VideoStepConfig videoStepConfig,
									long startTimmingStamp, int index, String terminaisonCode, int reportCode) {
		//Building the base kpi
		videoKpi = new EQVideoKpi(serviceMode);
		//Build base Kpi part
		KpiManager.getInstance().fillBaseIndexedKpi(videoKpi, System.currentTimeMillis(), startTimmingStamp, index, eventRegistry);

		//Fill the Video kpi part
		fillVideoKpiPart(videoKpi.getVideoKpiPart(), videoStepConfig, reportCode, terminaisonCode);


		//Populate end KPI part
		KpiManager.getInstance().populateEndKpi(videoKpi, eventRegistry);

		//Return the result
		return videoKpi;
	}

	public final void fillVideoKpiPart(EQVideoKpiPart videoKpiPart, VideoStepConfig videoStepConfig, int reportCode, String terminaisonCode) {
		//Set the parameter
		videoKpiPart.setVideoId(videoStepConfig.getVideoId());
		// Callers pass 5 for cancel and delegate failure, and 2 for failure.
		videoKpiPart.setEndId(reportCode);
		videoKpiPart.setTerminaisonCode(terminaisonCode);
	}

	@Override
	public void onRawData(int scenarioIdentifier, int stepIdentifier, EQRawDataBase raw) {
		super.onRawData(scenarioIdentifier, stepIdentifier, raw);
	}

	@Override
	public void onStepResult(EQKpiInterface result) {
		EQVideoKpiPart gotVideo = (EQVideoKpiPart) result;
		// A null result means the delegate failed. The existing part is reused, marked with code 5
		// and a message, and then finished as usual.
		if (result == null) {
			EQVideoKpiPart videoPart = videoKpi.getVideoKpiPart();
			gotVideo = videoPart;
			fillVideoKpiPart(gotVideo, (VideoStepConfig) stepConfig, 5, "Delegate task failure");
		}
		onFinish(gotVideo);
	}

	@Override
	public String[] getRequiredIdentifiers(EQServiceMode serviceMode) {
		return serviceMode == EQServiceMode.SSM ? REQUIRED_PERMISSIONS : super.getRequiredIdentifiers(serviceMode);
	}

	@Override
	public EQKpiBase createFailureKpi(EQServiceMode serviceMode, long startTimmingStamp, int index, String errorMessage) {
		EQLog.v("V3D-EQ-VIDEO-SSM", "Failed video : " + serviceMode);
		return buildVideoKpi(serviceMode, (VideoStepConfig) stepConfig, startTimmingStamp, index, errorMessage, 2);
	}

	@Override
	public boolean proceedWithEvent(String eventName) {
		EQLog.i("V3D-EQ-VIDEO-SSM", "Stop video SSM");

		// In OCM the report is delegated to handleReport with the video service ordinal. In SSM
		// the overlay is dismissed and false is returned.
		if (serviceMode == EQServiceMode.OCM) {
			return handleReport(EQService.VIDEO_STREAMING.ordinal(), eventName);
		} else {
			dismissOverlay();
		}

		return false;
	}

}
