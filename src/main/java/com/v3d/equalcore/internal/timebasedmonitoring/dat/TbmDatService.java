/*
 * Runs bearer and data-state aggregation with one aggregator per SIM slot, all sharing one
 * cube-backed data source. onDelayedStart builds and starts the per-slot sessions before
 * registering for events, so events arriving later find their session in sessionsBySlot. Each
 * incoming event is routed by slot, or to slot 0 when the snapshot's bearer is WiFi, and only when
 * the snapshot's SIM is READY. onStop stops every session with the ending event.
 */
package com.v3d.equalcore.internal.timebasedmonitoring.dat;

import android.content.Context;
import android.os.Looper;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.DatDataSource;
import com.v3d.equalcore.DatabaseRegistry;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.SimSelector;
import com.v3d.equalcore.ThreadPoolExecutorExtended;
import com.v3d.equalcore.TbmAggregateDao;
import com.v3d.equalcore.TbmCollectCriteria;
import com.v3d.equalcore.TbmDataPersister;
import com.v3d.equalcore.TbmMonitor;
import com.v3d.equalcore.AbstractTbmProvider;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.result.enums.EQSimStatus;
import com.v3d.equalcore.internal.cube.exception.NotInitializedException;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQAggregateBearerChanged;
import com.v3d.equalcore.internal.provider.events.EQAggregateDataStateChanged;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Service that aggregates bearer and data state changes, with one aggregator per SIM slot.
 */
public class TbmDatService extends AbstractTbmProvider {

    private final static String TAG = "V3D-EQ-TBM_DAT";

    public final static EQService SERVICE = EQService.TBM_BEARER_AGG;

    /**
     * Maps each SIM slot index (Integer) to its TbmDatAggregator; the map is filled in
     * onDelayedStart and read for routing and stopping.
     */
    public HashMap sessionsBySlot = new HashMap();

    public TbmDatService(Context context, TbmCollectCriteria config, KpiProviderHost host, SimSelector simSelector,
                         Looper looper, ThreadPoolExecutorExtended threadPool) {
        super(context, config, host, simSelector, looper, threadPool);
    }

    @Override
    public String getIdentifier() {
        return getName();
    }

    @Override
    public String getName() {
        return "TBM_DAT";
    }

    @Override
    public void onDelayedStart() {
        EQLog.v(TAG, "completeStartup()");

        List<SimIdentifier> sims = this.listener.getSimIdentifiers();

        // With no SIM identifiers, no session is created and collection is never registered.
        if (!sims.isEmpty()) {
            try {
                // A single data source over the aggregate cube is shared by all slots as their
                // DataProvider.
                DatDataSource dataSource = new DatDataSource((TbmAggregateDao) DatabaseRegistry.getInstance().getStatisticsRegistry().getCube(TbmAggregateDao.class));
                for (SimIdentifier simID : sims) {

                    // Each slot gets its own persister name, for example "TBM_DAT_1" for slot 1,
                    // so sessions on different SIMs never share stored KPIs.
                    TbmDataPersister tbmDataStore = new TbmDataPersister(getContext(), "TBM_DAT_" + simID.getSlotIndex());
                    TbmMonitor session = new TbmDatAggregator(simID, tbmDataStore, (TbmCollectCriteria) getConfig(), this.registry, threadPool, dataSource);

                    this.sessionsBySlot.put(simID.getSlotIndex(), session);

                    session.start();
                }
                // Registration comes after every session has started, so routed events always find
                // a session. If NotInitializedException is raised anywhere in the block, this call
                // is skipped and only a warning is logged.
                registry.startCollectingForIdentifier(this);
                EQLog.v(TAG, "Service : " + getName() + "has started!");
            } catch (NotInitializedException e) {
                EQLog.w(TAG, "Service : " + getName() + " didn't start! Because of " + e.getMessage());
            }
        }
    }

    /**
     * WiFi events are always handled by the session of slot 0.
     */
    public final TbmDatAggregator getSessionForNetwork(int simSlotIndex, EQNetworkType type) {

        TbmDatAggregator tbmDatAggregator;
        if (type == EQNetworkType.WIFI) {
            // Any WiFi event goes to slot 0, whatever slot it reported. Any other event whose slot
            // has no entry, such as -1 from getSimSlotIndex, gets null.
            tbmDatAggregator = (TbmDatAggregator) sessionsBySlot.get(0);
        } else {
            tbmDatAggregator = (TbmDatAggregator) sessionsBySlot.get(simSlotIndex);
        }

        return tbmDatAggregator;
    }

    @Override
    public HashSet getKpiSet() {

        // The anonymous HashSet subclass fills itself in an instance initializer; these two events
        // are the only ones the service asks for.
        return new HashSet() {
            {
                add(EQKpiEvents.AGGREGATE_BEARER_CHANGED);
                add(EQKpiEvents.AGGREGATE_DATA_STATE_CHANGED);
            }
        };
    }

    /**
     * Try to know which sim slot an event is related to.
     *
     * @param event the event received.
     * @return the sim slot index or -1 if not identified
     */
    public int getSimSlotIndex(EQKpiEventInterface event) {
        int simSlotIndex = -1;

        // Only the two aggregate event types carry a SimIdentifier; any other event keeps -1.
        if (event instanceof EQAggregateBearerChanged) {
            simSlotIndex = ((EQAggregateBearerChanged) event).getSimIdentifier().getSlotIndex();
        } else if (event instanceof EQAggregateDataStateChanged) {
            simSlotIndex = ((EQAggregateDataStateChanged) event).getSimIdentifier().getSlotIndex();
        }

        EQLog.v(TAG, "event coming from sim slot : " + simSlotIndex);

        return simSlotIndex;
    }

    @Override
    public void onStop(final EQKpiEvents withThisEvent) {
        for (Integer simSlotIndex : (Set<Integer>) this.sessionsBySlot.keySet()) {
            TbmDatAggregator session = (TbmDatAggregator) this.sessionsBySlot.get(simSlotIndex);
            if (session != null) {
                // Sessions are stopped but left in the map.
                session.stop(withThisEvent);
            }
        }
    }

    /**
     * Forwards an event to the session of its SIM slot, if that SIM is ready.
     */
    @Override
    public void onKpiEvent(EQKpiEvents kpiIdentifier, long timestampMs, boolean afterCallEnds,
                           EQKpiEventInterface event, EQSnapshotKpi kpi) {
        EQLog.v(TAG, "onEvent(" + kpiIdentifier + "), with kpi : " + event);

        int simSlotIndex = this.getSimSlotIndex(event);

        // The network type comes from the snapshot's bearer, not from the event, and kpi must be
        // non-null here. Events are dropped when no session matches or the SIM status is anything
        // but READY.
        TbmDatAggregator session = this.getSessionForNetwork(simSlotIndex, kpi.getTechnologyInfo().getTechnologyBearer());
        if (session != null && kpi.getSimInfo().getProtoStatus() == EQSimStatus.READY) {
            session.onEventReceived(kpiIdentifier, null, timestampMs, event, kpi);
        }
    }
}
