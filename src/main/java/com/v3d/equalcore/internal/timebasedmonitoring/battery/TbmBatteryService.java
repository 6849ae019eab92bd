/*
 * Connects the battery monitor to the TBM provider framework. It declares the two battery events
 * it listens to, and in onDelayedStart it builds a BatteryMonitor for the chosen SIM, starts it
 * and registers for collection. Incoming events are mapped through the configuration's findKpiKey
 * and forwarded to the monitor, and stopping is delegated to the monitor.
 */
package com.v3d.equalcore.internal.timebasedmonitoring.battery;

import android.content.Context;
import android.os.Looper;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.GpsEventTaskSettings;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.SimSelector;
import com.v3d.equalcore.TbmDataPersister;
import com.v3d.equalcore.ThreadPoolExecutorExtended;
import com.v3d.equalcore.AbstractTbmProvider;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import java.util.HashSet;

public class TbmBatteryService extends AbstractTbmProvider {

	public static final EQService service = EQService.TBM_BATTERY;
	
	public BatteryMonitor monitor;
	public final TbmDataPersister kpiHandler;
	
	public TbmBatteryService(Context context, GpsEventTaskSettings gpsEventSettings, KpiProviderHost kpiProviderHost, SimSelector simSelector, Looper looper, ThreadPoolExecutorExtended executor) {
		super(context, gpsEventSettings, kpiProviderHost, simSelector, looper, executor);
		// The persister is named after the service and is handed to the monitor, which stores its
		// sessions there.
		kpiHandler = new TbmDataPersister(getContext(), "TBM_BATTERY");
	}

	@Override
	public void onKpiEvent(EQKpiEvents event, long timestamp, boolean gpsAllowed, EQKpiEventInterface info, EQSnapshotKpi snapshot) {
		
		EQLog.v("V3D-EQ-TBM_BATTERY", "onEvent("+event+"), with kpi : "+info);
		// If the raw event maps to a configured key, that key becomes the event and the raw event
		// becomes the subevent, which makes the monitor close and reopen its session.
		EQKpiEvents batteryState = ((GpsEventTaskSettings)getConfig()).findKpiKey(event);

		// Events are forwarded only after onDelayedStart has created the monitor, and only when
		// gpsAllowed is false.
		if(monitor != null && !gpsAllowed)
		{
			if(batteryState !=  null)
			{
				monitor.onEventReceived(batteryState, event, timestamp, info, snapshot);
			}
			else
			{
				monitor.onEventReceived(event, null, timestamp, info, snapshot);
			}
		}
	}

	@Override
	public void onStop(EQKpiEvents event) {
		if(monitor != null)
		{
			monitor.stop(event);
		}
	}
	
	@Override
	public HashSet<EQKpiEvents> getKpiSet() {
		// The double-brace initializer builds a new anonymous set on every call.
		return new HashSet<EQKpiEvents>(){{
			add(EQKpiEvents.BATTERY_POWER_MODE_CHANGE);
			add(EQKpiEvents.BATTERY_STATE_CHANGED);
		}};
	}

	@Override
	public String getIdentifier() {
		return getName();
	}

	@Override
	public String getName() {
		return "TBM_BATTERY";
	}

	@Override
	public void onDelayedStart() {
		
		EQLog.v("V3D-EQ-TBM_BATTERY", "completeStartup()");
		
		// Voice SIM first, falling back to the data SIM, then to the empty identifier
		SimIdentifier identifier = (SimIdentifier) listener.getVoiceSim().orElse((SimIdentifier) listener.getDataSim().orElse(SimIdentifier.empty));
		
		// registry is passed as the KPI provider host and threadPool as the executor.
		monitor = new BatteryMonitor(identifier,
   				  kpiHandler, (GpsEventTaskSettings)getConfig(), registry, threadPool);

		monitor.start();
		
		// Collection is registered only after the monitor has started.
		registry.startCollectingForIdentifier(this);

		EQLog.v("V3D-EQ-TBM_BATTERY", "Service : "+getName()+" has started!");
	}
}
