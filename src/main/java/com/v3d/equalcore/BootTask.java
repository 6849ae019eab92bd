package com.v3d.equalcore;

import android.os.Bundle;
import android.os.Looper;

import com.v3d.abstractgls.activity.ActivityInformation;
import com.v3d.android.library.location.LocationInformation;
import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.location.client.LocationRequest;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.enums.EQBootFlag;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.base.EQBootKpi;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;

/**
 * Allow to collect BOOT KPIS
 * 
 * Collects GPS and activity infos, then sends the boot KPI
 */
public class BootTask implements BackgroundTask {

	/**
	 * Boot KPI
	 */
	public EQBootKpi bootKpi;

	/**
	 * LocationClientRequest used for collecting gps infos
	 */
	public LocationRequest locationRequest;

	/**
	 * Filler for GPS infos
	 */
	public static final GpsKpiPartFiller gpsMerger = new GpsKpiPartFiller();

	/**
	 * Filler for activity detection
	 */
	public static final ActivityInfoMapper activityMerger = new ActivityInfoMapper();

	/**
	 * Gps state used for configuration
	 */
	public final GpsState gpsState;

	/**
	 * Kpi provider host
	 */
	public final KpiProviderHost kpiProviderHost;

	/**
	 * Manager registry
	 */
	public final ManagerRegistry managerRegistry;

	/**
	 * Looper used for the location request
	 */
	public final Looper looper;

	/**
	 * Location client
	 */
	public final LocationClient locationClient;


	/**
	 * Constructor
	 * 
	 * @param managerRegistry
	 *            manager registry
	 * @param kpiProviderHost
	 *            provider for kpi broadcast
	 * @param gpsState
	 *            gps state
	 * @param looper
	 *            looper
	 */
	public BootTask(ManagerRegistry managerRegistry, KpiProviderHost kpiProviderHost, GpsState gpsState, Looper looper) {
		// The location client comes from the telephony host of the KPI provider host.
		this(kpiProviderHost.getTelephonyHost().getLocationClient(), gpsState, managerRegistry, kpiProviderHost, looper);
	}

	public BootTask(LocationClient locationClient, GpsState gpsState, ManagerRegistry managerRegistry, KpiProviderHost kpiProviderHost, Looper looper) {
		this.locationClient = locationClient;
		this.gpsState = gpsState;
		this.kpiProviderHost = kpiProviderHost;
		this.managerRegistry = managerRegistry;
		this.looper = looper;
	}


	@Override
	public void executeTask(final TaskListener callback) {
		// A new boot KPI is made on each run. Callbacks from a previous request read the field and
		// would update this new KPI.
		bootKpi = KpiManager.getInstance().createBootKpi(EQBootFlag.LOCATION, kpiProviderHost);
		// Location and activity updates are merged into the KPI while the request runs; it is sent
		// only when the request finishes.
		locationRequest = LocationRequestFactory.createLocationRequest(locationClient, gpsState.getConfiguration(), looper, new LocationRequest.Callback() {

			@Override
			public void onNewActivityInformation(ActivityInformation activityInformation) {
				// The parent callback runs first, before the KPI is updated.
				super.onNewActivityInformation(activityInformation);
				EQKpiBase bootKpiBase = getBootKpi();
				// Updates arriving before the KPI exists, or for parts it lacks, are dropped.
				if(bootKpiBase != null) {
					EQActivityKpiPart mActivityKpiPart = bootKpiBase.getActivity();
					if(mActivityKpiPart != null) {
						//Update with information collected
						bootKpiBase.setActivity(getActivityMerger().applyInformation(mActivityKpiPart, activityInformation));
					}
				}
			}

			@Override
			public void onNewLocationInformation(LocationInformation oldLocationInformation,
					LocationInformation newLocationInformation) {
				EQKpiBase bootKpiBase = getBootKpi();
				if(bootKpiBase != null) {
					EQGpsKpiPart mGpsKpiPart = bootKpiBase.getGpsInfos();
					if(mGpsKpiPart != null) {
						//Update with information collected
						bootKpiBase.setGpsInfos(getGpsMerger().fillGpsPart(mGpsKpiPart, newLocationInformation));
					}
				}
			}

			@Override
			public void onRequestFinished(LocationRequest request, LocationInformation locationInformation, ActivityInformation activityInformation) {
				EQLog.d("BootTask", "Gps info collected " + locationInformation);
				//Send
				sendKpiFrom(bootKpi);
				//Callback to warn that process is finished
				callback.onTaskDone(BootTask.this);
			}

		});
		// The request does not start until it is added to the client; the callbacks above fire
		// only after that.
		locationClient.addRequest(locationRequest);
	}

	/**
	 * Building EQKpi message and dispatch it
	 * 
	 * @param eqKpi
	 *            EQKpi boot base
	 */
	private void sendKpiFrom(final EQKpiInterface eqKpi) {
		if (eqKpi != null) {
			//Fill message information
			Bundle b = new Bundle();
			// Marks the envelope as not being a result message.
			b.putSerializable("isResult", false);
			KpiEnvelopeHandler.dispatchEnvelope(new KpiMessage(eqKpi, b), kpiProviderHost.getConfigStore());
		}
	}

	/**
	 * Stop running task
	 */
	@Override
	public void stop() {
		// Does nothing if executeTask never ran; the finish callback is not triggered from here.
		if (locationRequest != null) {
			locationRequest.stop();
		}
	}

	private EQBootKpi getBootKpi() {
		return bootKpi;
	}

	protected static GpsKpiPartFiller getGpsMerger() {
		return gpsMerger;
	}

	protected static ActivityInfoMapper getActivityMerger() {
		return activityMerger;
	}

}
