/*
 * Routes radio bearer and network-status change events to one TbmRatSession per SIM slot.
 * onDelayedStart builds the sessions from the SIM list, giving each its own persister keyed by
 * slot and one shared RatDataProvider over the RAT aggregation cube. It starts them and only then
 * registers this provider for collection. onKpiEvent maps each event to a slot through
 * getSlotIndexOf and forwards it to that slot's session only when the snapshot's SIM status is
 * READY, while onStop stops every stored session.
 */
package com.v3d.equalcore.internal.timebasedmonitoring.rat;

import android.content.Context;
import android.os.Looper;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.AbstractTbmProvider;
import com.v3d.equalcore.DatabaseRegistry;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.RatAggregationStore;
import com.v3d.equalcore.RatDataProvider;
import com.v3d.equalcore.SimSelector;
import com.v3d.equalcore.ThreadPoolExecutorExtended;
import com.v3d.equalcore.TbmDataPersister;
import com.v3d.equalcore.TbmMonitor;
import com.v3d.equalcore.TbmRatManagerConfig;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.result.enums.EQSimStatus;
import com.v3d.equalcore.internal.cube.exception.NotInitializedException;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.events.EQRadioBearerChanged;
import com.v3d.equalcore.internal.provider.events.EQRadioNetstatChanged;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * TBM-RAT service implementation
 */
public class TbmRatService extends AbstractTbmProvider {
	
	public static final EQService TBM_SERVICE = EQService.TBM_BEARER;

	/**
	 * Keyed by slot index as stored in onDelayedStart; a later SIM with the same slot index
	 * replaces the earlier session. Empty until onDelayedStart runs, so earlier events find no
	 * session and are dropped.
	 */
	public HashMap sessions;

	/**
	 * @param factoryConfig Service configuration
	 */
	public TbmRatService(Context context, TbmRatManagerConfig factoryConfig, KpiProviderHost host, SimSelector selector, Looper looper, ThreadPoolExecutorExtended pool) {
		super(context, factoryConfig, host, selector, looper, pool);

		sessions = new HashMap();
	}

	@Override
	public void onKpiEvent(EQKpiEvents type, long timestamp, boolean manuallyTriggered, EQKpiEventInterface info, EQSnapshotKpi kpi) {
		EQLog.v("V3D-EQ-TBM_RAT", "onEvent("+type+"), with kpi : "+info);

		// Any event type other than the two handled yields -1, which matches no session unless a
		// SIM reported slot -1.
		final int slotIndex = getSlotIndexOf(info);
		final TbmRatSession session = getSession(slotIndex);

		// The kpi snapshot and its SIM info must be non-null here, since both are dereferenced
		// once a session exists.
		if (session != null && kpi.getSimInfo().getProtoStatus() == EQSimStatus.READY) {
			// No protection event type is passed on this path.
			session.onEvent(type, null, timestamp, info, kpi);
		}
	}

	@Override
	public void onStop(EQKpiEvents type) {
		// Stops each stored session with the same event type; null values are skipped.
		for (Object o : sessions.keySet()) {
			final TbmRatSession session = (TbmRatSession) sessions.get(o);

			if (session != null) {
				session.stop(type);
			}
		}
	}

	@Override
	public HashSet getKpiSet() {
		// Builds a new set on each call, holding exactly the two event types getSlotIndexOf can
		// map to a slot.
		return new HashSet() {
			{
				add(EQKpiEvents.RADIO_BEARER_CHANGED);
				add(EQKpiEvents.RADIO_NETSTAT_CHANGED);
			}
		};
	}

	@Override
	public String getIdentifier() {
		return getName();
	}

	@Override
	public String getName() {
		return "TBM_RAT";
	}

	@Override
	public void onDelayedStart() {
		EQLog.v("V3D-EQ-TBM_RAT", "completeStartup()");

		final List simList = listener.getSimIdentifiers();
		
		try {
			// A NotInitializedException from the cube lookup skips both session creation and the
			// collection registration below, leaving the service unstarted.
			final RatDataProvider taskHelper = new RatDataProvider((RatAggregationStore) DatabaseRegistry.getInstance().getStatisticsRegistry().getCube(RatAggregationStore.class));

			//Create a session per sim
			if (!simList.isEmpty()) {
				for (Object aSimList : simList) {
					final SimIdentifier simIdentifier = (SimIdentifier) aSimList;
					// Persister name is per slot, e.g. slot 1 gives "TBM_RAT_1", so each SIM keeps
					// separate stored session state.
					final TbmDataPersister tbmStore = new TbmDataPersister(getContext(), "TBM_RAT_" + simIdentifier.getSlotIndex());

					final TbmMonitor session = new TbmRatSession(simIdentifier, tbmStore, (TbmRatManagerConfig) getConfig(), registry, threadPool, taskHelper);

					//Store the session associated to the sim played
					sessions.put(simIdentifier.getSlotIndex(), session);

					//Start the session
					session.start();
				}
			}

			// Runs after all sessions are started, so incoming events find their session; it also
			// runs when the SIM list is empty.
			registry.startCollectingForIdentifier(this);

			EQLog.v("V3D-EQ-TBM_RAT", "Service : " + getName() + " has started!");
		}
		catch (NotInitializedException e) {
			EQLog.w("V3D-EQ-TBM_RAT", "Service : " + getName() + " didn't start! Because of " + e.getMessage());
		}
	}

	/**
	 * Get slot index from the KPI provide
	 * @param info KPI information
	 * @return slotIndex mapped to KPI provided
	 */
	public int getSlotIndexOf(EQKpiEventInterface info) {
		//Look up the sim per slot
		int slotIndex = -1;

		if (info instanceof EQRadioBearerChanged) {
			slotIndex = ((EQRadioBearerChanged) info).getSimIdentifier().getSlotIndex();
		}
		else if (info instanceof EQRadioNetstatChanged) {
			slotIndex = ((EQRadioNetstatChanged) info).getSimIdentifier().getSlotIndex();
		}

		EQLog.v("V3D-EQ-TBM_RAT", "event coming from sim slot : " + slotIndex);

		return slotIndex;
	}

	/**
	 * Get the session mapped to slot index
	 * @param slotIndex Slot index of the sim
	 * @return the session mapped to slotIndex or null
	 */
	public final TbmRatSession getSession(int slotIndex) {
		return (TbmRatSession) sessions.get(slotIndex);
	}
}
