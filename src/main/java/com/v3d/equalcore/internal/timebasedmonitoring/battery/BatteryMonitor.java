/*
 * Tracks battery-state sessions for one SIM. Each session is an EQTbmKpi saved in tbmStore, opened
 * from a snapshot, and it holds a map from event server id to a described value. onEventReceived
 * runs on the executor and loads the stored session; when a bound event's value changes or a
 * subevent arrives, it finalizes that session and at once opens a new one that carries the values
 * forward. Finalizing either dispatches the split KPIs directly or, when GPS is enabled, hands
 * them to waitForGps, after which handleEvents posts them.
 */
package com.v3d.equalcore.internal.timebasedmonitoring.battery;

import android.os.Bundle;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.EventBinding;
import com.v3d.equalcore.GpsEventTaskSettings;
import com.v3d.equalcore.KpiEnvelopeHandler;
import com.v3d.equalcore.KpiMessage;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.ThreadPoolExecutorExtended;
import com.v3d.equalcore.TbmDataPersister;
import com.v3d.equalcore.TbmMonitor;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.kpi.base.EQTbmKpi;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Our TbmMonitor implementation for battery state monitoring.
 *
 */
public class BatteryMonitor extends TbmMonitor {

	public BatteryMonitor(SimIdentifier subscriptionId,
			TbmDataPersister kpiPersister, GpsEventTaskSettings serviceMode,
			KpiProviderHost kpiProvider, ThreadPoolExecutorExtended registry) {
		super(subscriptionId, kpiPersister, serviceMode, kpiProvider, registry, null);
	}

	@Override
	public GpsConfiguration getGpsConfiguration() {
		// Assumes serviceMode is a GpsEventTaskSettings; the same cast is used throughout the
		// class.
		return ((GpsEventTaskSettings)serviceMode).getGpsConfiguration();
	}

	@Override
	public String getMonitorName() {
		return "TBM_BATTERY";
	}

	private void finalizeSession(EQTbmKpi finishedKpi, long timestamp, EQSnapshotKpi kpi,
			boolean isGpsEnabled, EQKpiEvents event) {

		finishedKpi.setEventId(event);


		// The duration is set only when timestamp is not earlier than the session id, which is the
		// session's start time. It is measured against the current wall clock, not against
		// timestamp: with session id 1000 and timestamp 900, the duration stays unset.
		if(timestamp -  finishedKpi.getSessionId()>= 0) {
			finishedKpi.getTbmKpiPart().setDuration(System.currentTimeMillis() - finishedKpi.getSessionId());
		}

		EQLog.v("V3D-EQ-TBM_BATTERY", "finalizeSession with Event : "+event+", kpi : "+finishedKpi);
		
		snapshotFactory.setEndFromSnapshot(finishedKpi, kpi);
		
		// One finished session may become several KPIs, and each one is dispatched.
		ArrayList<EQKpiBase> kpis = splitBySession(finishedKpi);
		
		if(!isGpsEnabled)
		{
			Bundle args = new Bundle();
			args.putSerializable("isResult", true);
			args.putSerializable("isSpoolerEnabled", true);

			for(EQKpiBase kpiBase : kpis)
			{
				KpiEnvelopeHandler.dispatchEnvelope(new KpiMessage(kpiBase, args), kpiProvider.getConfigStore());
			}
		}
		else
		{
			// With GPS enabled, dispatch is deferred to waitForGps, and the KPIs are posted later
			// through handleEvents.
			waitForGps(((GpsEventTaskSettings)serviceMode).getGpsConfiguration(), kpis, event);
		}
	}

	@Override
	public void onSnapshotReady(long timestamp, EQSnapshotKpi kpi, HashMap values) {
		EQLog.v("V3D-EQ-TBM_BATTERY", "initCurrentKpi("+values+")");
		
		EQTbmKpi tbmKpi = new EQTbmKpi(EQService.TBM_BATTERY);

		// The session id equals the start timestamp, which finalizeSession later subtracts to test
		// the duration.
		snapshotFactory.applyIdentifiers(tbmKpi, timestamp/*sessionId*/, timestamp/*timestamp*/);
		snapshotFactory.setStartFromSnapshot(tbmKpi, kpi);

		if(values != null)
		{
			EQLog.v("V3D-EQ-TBM_BATTERY", "Init the value with the current value ()");
			// Carrying the previous session's values over makes the new session start in the same
			// battery state.
			for (Map.Entry<Integer, String> entry : ((HashMap<Integer, String>) values).entrySet())
			{
				tbmKpi.getTbmKpiPart().getValues().put(entry.getKey(), entry.getValue());
			}
		}
		
		// Persists the new session; onEventReceived and onKpiReady read sessions back through
		// tbmStore.loadRecentData.
		this.tbmStore.save(tbmKpi);
	}

	@Override
	public void handleEvents(List itemList) {
		EQLog.v("V3D-EQ-TBM_BATTERY", "["+ simIdentifier.getSlotIndex()+"], gpsCollectDone()");
		
		// Each item is expected to be a KPI paired with its event; the cast is unchecked.
		for(AbstractMap.SimpleEntry<EQKpiBase, EQKpiEvents> sortedKpi : (List<AbstractMap.SimpleEntry<EQKpiBase, EQKpiEvents>>) itemList)
		{
			EQLog.d("V3D-EQ-TBM_BATTERY", "["+ simIdentifier.getSlotIndex()+"], Send KPI: "+sortedKpi.getKey());
			EQLog.w("V3D-EQ-TBM_BATTERY", "["+ simIdentifier.getSlotIndex()+"], Event iD from Kpi : "+sortedKpi.getValue());

			Bundle args = new Bundle();
			args.putSerializable("isResult", true);
			args.putSerializable("isSpoolerEnabled", true);
			
			postKpiBundle(sortedKpi.getKey(), args);

		}
	}

	@Override
	public void onKpiReady(long timestamp, EQSnapshotKpi kpi, EQTbmKpi currentKpi, boolean isGpsEnabled, EQKpiEvents event) {
		
		EQTbmKpi tbmKpi = currentKpi;

		// Falls back to the stored session when none is passed in; if neither exists, nothing is
		// finalized.
		if(tbmKpi == null)
		{
			tbmKpi = this.tbmStore.loadRecentData();
		}

		if(tbmKpi != null)
		{
			finalizeSession(tbmKpi, timestamp, kpi, isGpsEnabled, event);
		}
	}

	public void onEventReceived(final EQKpiEvents eventKey, final EQKpiEvents subeventKey, final long timestamp, final EQKpiEventInterface infos, final EQSnapshotKpi kpi) {
		
		EQLog.v("V3D-EQ-TBM_BATTERY", "Event received: "+eventKey+", "+subeventKey+", "+timestamp+", "+infos);

		executor.submit(new Runnable()
		{
			@Override
			public void run() {

				// Events with no binding in the configuration are ignored while a session exists.
				EventBinding binding = (EventBinding) ((GpsEventTaskSettings)serviceMode).getEventsByKpi().get(eventKey);

				EQTbmKpi currentkpi = tbmStore.loadRecentData();
				
				if(currentkpi != null)
				{
					if(binding != null)
					{
								
						// The end snapshot is applied to the loaded session before branching, but
						// it is persisted only on the paths that save or finalize.
						snapshotFactory.setEndFromSnapshot(currentkpi, kpi);

						String previousValue = currentkpi.getTbmKpiPart().getValues().get(eventKey.getServerId());

						String value = binding.describeEvent(infos);

						// A subevent always closes and reopens the session, whatever the value,
						// and the new value is not stored first.
						if(subeventKey != null)
						{
							EQLog.i("V3D-EQ-TBM_BATTERY", "Subevent changes detected, consolidate KPI");
							finalizeSession(currentkpi, timestamp, kpi, getGpsConfiguration().isEnabled(), eventKey);

							onSnapshotReady(timestamp, kpi, currentkpi.getTbmKpiPart().getValues());

						} 
						else if(previousValue == null)
						{
							// The first value seen for this event is recorded without closing the
							// session.
							EQLog.i("V3D-EQ-TBM_BATTERY", "["+ simIdentifier.getSlotIndex()+"] Initialize the "+eventKey+" with "+infos);

							currentkpi.getTbmKpiPart().getValues().put(eventKey.getServerId(), value);
							tbmStore.save(currentkpi);
						}
						else if(!previousValue.equals(value))
						{
							// A changed value, for example "x" becoming "y", closes the session
							// with "x" and then opens a new one containing "y".
							EQLog.i("V3D-EQ-TBM_BATTERY", "["+ simIdentifier.getSlotIndex()+"], Changes detected for "+eventKey+" from "+previousValue+" to : "+value);

							finalizeSession(currentkpi, timestamp, kpi, getGpsConfiguration().isEnabled(), eventKey);
							
							// The new value must be written after finalizeSession so that the
							// finished session keeps the old value.
							currentkpi.getTbmKpiPart().getValues().put(eventKey.getServerId(), value);
							
							onSnapshotReady(timestamp, kpi, currentkpi.getTbmKpiPart().getValues());
						}
					}
				}
				else
				{
					// With no stored session, a new one is opened empty, and this event's value is
					// not recorded.
					onSnapshotReady(timestamp, kpi, null);
				}
			}				
		});
	}

}
