/*
 * Tracks radio and Wi-Fi coverage changes and turns each detected change into a KPI passed to
 * startGpsCollection. start registers two listeners on the event bus. One takes radio RSSI and
 * network-status events and routes them to a per-SIM tracker in slotCoverages, looked up by the
 * trigger's slot index. The other takes Wi-Fi RSSI events and routes them to the single Wi-Fi
 * tracker. The configuration's collect mode decides which path acts, and its location timeout,
 * accuracy, distance, interval and age limits go into every change check. The started flag blocks
 * a second start, stop clears the trackers and unregisters both listeners, and onStart switches
 * between the two as the location permission group changes.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.Looper;

import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.ticket.EQPermissionsGroup;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.events.EQRadioNetstatChanged;
import com.v3d.equalcore.internal.provider.events.EQRadioRssiChanged;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class CoverageSlmProvider extends AbstractKpiProvider{

	/**
	 * Both location permissions must be granted before start registers anything; the same array is
	 * returned by getRequiredPermissions.
	 */
	public static final String[] LOCATION_PERMISSIONS = new String[] { "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION" };
	/**
	 * Per-SIM coverage trackers keyed by SIM slot index, filled at the end of start from the SIM
	 * selector and emptied by stop; a radio event whose slot has no entry gets null here and is
	 * dropped in processRadioKpi.
	 */
	public HashMap slotCoverages = new HashMap();
	public final KpiProviderHost eventBus;
	/**
	 * Single Wi-Fi tracker, created once in the constructor and kept across stop and start cycles,
	 * unlike the per-slot trackers, which are rebuilt.
	 */
	public final WifiCoverageSlmTracker wifiCoverage;
	public final SimSelector simManager;
	/**
	 * Both listeners are non-null only between a successful start and the next stop; stop uses the
	 * null check to know what to unregister.
	 */
	public KpiEventListener coverageListener, wifiCoverageListener;
	public CoverageSlmProvider(Context context, CoverageConfiguration configuration, ConfigurationManager keyValueStore,
			PermissionChecker permissionChecker, KpiProviderHost.SnapshotListener snapshotCallback,
			SimSelector simManager, final KpiProviderHost eventBus, LocationClient locationClient, Looper eventLooper) {
		super(context, configuration, keyValueStore, permissionChecker, eventBus, locationClient, eventLooper, snapshotCallback, 3);
		this.eventBus = eventBus;
		this.wifiCoverage = new WifiCoverageSlmTracker(eventBus);
		
		this.simManager = simManager;
	}
	
	@Override
	public ArrayList getEvents() {
		return null;
	}

	@Override
	public boolean isGpsEnabled() {
		// Reads the configuration's enabled flag; when it is false, start only logs and registers
		// nothing.
		return ((CoverageConfiguration) getConfiguration()).isEnabled();
	}

	@Override
	public boolean accepts(EQKpiInterface event) {
		// Declines every KPI; coverage results leave this provider through startGpsCollection
		// instead.
		return false;
	}

	@Override
	public boolean canProcess(EQKpiInterface event) {
		return false;
	}

	@Override
	public EQKpiInterface process(EQKpiInterface source) {
		return null;
	}

	@Override
	public String[] getRequiredPermissions() {
		return LOCATION_PERMISSIONS;
	}

	@Override
	public void start() {
		EQLog.v("V3D-EQ-COVERAGE-SLM", "Start SLM Coverage");
		// started is set only after both listeners are registered, so a start refused by the
		// enable or permission check can be retried later.
		if (started.get()) {
			EQLog.w("V3D-EQ-KPI-PROVIDER", "Coverage service is already running");
			return;
		}
		if (isGpsEnabled()) {
			EQLog.i("V3D-EQ-COVERAGE-SLM", "Service is enabled");
			if (permissionChecker.hasAllPermissions(LOCATION_PERMISSIONS)) {
				coverageListener = new KpiEventListener() {
					@Override
					public void onKpiEvent(EQKpiEvents event, long eventTime, boolean pooled, EQKpiEventInterface eventTrigger,
							EQSnapshotKpi snapshot) {
						if (event == EQKpiEvents.RADIO_NETSTAT_CHANGED || event == EQKpiEvents.RADIO_RSSI_CHANGED) {
							final EQRadioKpiPart radio = snapshot.getRadioInfo();
							EQLog.i("V3D-EQ-COVERAGE-SLM", "Receive radio information : " + radio
									+ " For event : EVENT_ON_RADIO_CHANGE");

							// The radio path runs for any collect mode except 1 and the Wi-Fi path
							// for any mode except 0, so mode 0 is radio only, 1 is Wi-Fi only, and
							// any other value, for example 2, runs both.
							if (((CoverageConfiguration) getConfiguration()).getCollectMode() != 1) {
								// Both trigger types carry the SIM whose state changed; its slot
								// index picks the tracker, so an RSSI change on slot 1 updates
								// only the slot 1 tracker.
								if(eventTrigger instanceof EQRadioRssiChanged) {
									EQRadioRssiChanged radioRssi = (EQRadioRssiChanged) eventTrigger;
									SimCoverageSlmTracker slotCoverage = (SimCoverageSlmTracker) slotCoverages.get(radioRssi.getSimIdentifier().getSlotIndex());

									applyRadioKpi(CoverageSlmProvider.this, slotCoverage, radio);
								}

								if(eventTrigger instanceof EQRadioNetstatChanged) {
									EQRadioNetstatChanged netstat = (EQRadioNetstatChanged) eventTrigger;
									SimCoverageSlmTracker slotCoverage = (SimCoverageSlmTracker) slotCoverages.get(netstat.getSimIdentifier().getSlotIndex());

									applyRadioKpi(CoverageSlmProvider.this, slotCoverage, radio);
								}
							}
						}
					}

					@Override
					public String getIdentifier() {
						return "COVERAGE";
					}

					@Override
					public HashSet getKpiSet() {
						final HashSet set = new HashSet(2);

						set.add(EQKpiEvents.RADIO_RSSI_CHANGED);
						set.add(EQKpiEvents.RADIO_NETSTAT_CHANGED);
						return set;
					}
				};
				eventBus.startCollectingForIdentifier(coverageListener);

				wifiCoverageListener = new KpiEventListener() {
					@Override
					public void onKpiEvent(EQKpiEvents event, long eventTime, boolean pooled, EQKpiEventInterface eventTrigger, EQSnapshotKpi snapshot) {

						// WIFI_STATUS_CHANGED is also subscribed below, but only RSSI events reach
						// the Wi-Fi tracker.
						if (event == EQKpiEvents.WIFI_RSSI_CHANGED) {
							final EQWiFiKpiPart wifi = snapshot.getWiFiInfo();
							EQLog.i("V3D-EQ-COVERAGE-SLM", "Receive wifi information: " + wifi + " For event : EVENT_ON_WIFI_CHANGE");

							if (((CoverageConfiguration) getConfiguration()).getCollectMode() != 0) {
								// When the tracker reports a change, the KPI for the period just
								// ended is built at the current time and published before the
								// tracker restarts, so the next KPI measures from this moment.
								if (wifiCoverage.detectWifiChange(wifi, ((CoverageConfiguration) getConfiguration()).getLocationTimeout(), ((CoverageConfiguration) getConfiguration()).getLocationAccuracy(), ((CoverageConfiguration) getConfiguration()).getMinDistance(), ((CoverageConfiguration) getConfiguration()).getMinInterval(), ((CoverageConfiguration) getConfiguration()).getMaxAge()))
								{
									startGpsCollection(wifiCoverage.buildKpi(System.currentTimeMillis()));
									wifiCoverage.startOrRestart();
								}
							}
						}
					}

					@Override
					public String getIdentifier() {
						return "COVERAGE";
					}

					@Override
					public HashSet getKpiSet() {
						final HashSet set = new HashSet(2);

						set.add(EQKpiEvents.WIFI_RSSI_CHANGED);
						set.add(EQKpiEvents.WIFI_STATUS_CHANGED);
						return set;
					}
				};
				eventBus.startCollectingForIdentifier(wifiCoverageListener);

				for(int index = 0; index < slotCoverages.size(); index++) {
					SimCoverageSlmTracker slotCoverage = (SimCoverageSlmTracker) slotCoverages.get(index);
					slotCoverage.startSession();
				}
				wifiCoverage.startCoverage();
				started.set(true);

				// Each SIM the selector reports gets a new tracker, which replaces any entry for
				// the same slot and starts its session at once.
				List<SimIdentifier> simIdentifiers = simManager.getSimIdentifiers();
				for(SimIdentifier simIdentifier : simIdentifiers) {
					SimCoverageSlmTracker slotCoverage = new SimCoverageSlmTracker(simIdentifier, eventBus);
					slotCoverages.put(simIdentifier.getSlotIndex(), slotCoverage);
					slotCoverage.startSession();
				}

			} else {
				EQLog.i("V3D-EQ-COVERAGE-SLM", "Miss ACCESS_COARSE_LOCATION and/or ACCESS_FINE_LOCATION permission to run properly");
				return;
			}
			return;
		}
		EQLog.i("V3D-EQ-COVERAGE-SLM", "Service is disabled");
	}

	@Override
	public void stop() {
		EQLog.v("V3D-EQ-COVERAGE-SLM", "stopProvider()");
		// After the map is cleared, radio events that arrive before the next start find no tracker
		// and are ignored.
		started.set(false);
		slotCoverages.clear();
		if (coverageListener != null) {
			eventBus.stopCollectingForIdentifier(coverageListener);
			coverageListener = null;
		}

		if (wifiCoverageListener != null) {
			eventBus.stopCollectingForIdentifier(wifiCoverageListener);
			wifiCoverageListener = null;
		}
	}
	
	/**
	 * Asks the slot tracker whether the new radio state differs enough, under the configured
	 * location limits, to close the current measurement. If so, the finished KPI, stamped with the
	 * current time, goes to GPS collection and the tracker begins a new measurement; a null
	 * tracker or no change returns with no effect.
	 */
	public final void processRadioKpi(SimCoverageSlmTracker slotCoverage, EQRadioKpiPart radio) {
		if (slotCoverage == null || !slotCoverage.detectChanges(radio, ((CoverageConfiguration) getConfiguration()).getLocationTimeout(), ((CoverageConfiguration) getConfiguration()).getLocationAccuracy(), ((CoverageConfiguration) getConfiguration()).getMinDistance(), ((CoverageConfiguration) getConfiguration()).getMinInterval(), ((CoverageConfiguration) getConfiguration())
				.getMaxAge()))
			return;
		startGpsCollection(slotCoverage.finishKpi(System.currentTimeMillis()));
		slotCoverage.start();
	}
	
	/**
	 * Static bridge that the anonymous coverage listener uses to reach processRadioKpi on the
	 * enclosing provider.
	 */
	public static void applyRadioKpi(CoverageSlmProvider provider, SimCoverageSlmTracker slotCoverage,
			EQRadioKpiPart radio) {
		
		provider.processRadioKpi(slotCoverage, radio);
	}

	/**
	 * Publishes an already built KPI through the same GPS collection path the trackers use.
	 */
	public static void publishKpi(CoverageSlmProvider provider, EQKpiBase event) {
		provider.startGpsCollection(event);
	}

	@Override
	public void onStart() {
		EQLog.i("V3D-EQ-KPI-PROVIDER", "alertPermissionsChange()");
		// Re-evaluated when permissions change: with the location group granted it starts unless
		// already running. Without it, stop tears everything down; calling stop when nothing was
		// started does no harm, since each listener is checked for null.
		if (permissionChecker.hasAllPermissionGroups(EQPermissionsGroup.PERMISSION_GROUP_LOCATION)) {
			if (started.get())
				return;
			start();
		} else {
			stop();
		}
	}
}
