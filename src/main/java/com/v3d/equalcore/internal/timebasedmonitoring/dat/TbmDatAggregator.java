/*
 * Aggregates bearer and data-state values for one SIM slot into a time-based KPI that stays open
 * as long as both values hold. Events reach onEventReceived and are handed to the executor, which
 * runs handleEventChange. That method compares the new value with the KPI kept in tbmStore. On a
 * change it closes the stored KPI with finalizeSession and opens a new one with onSnapshotReady.
 * Closed KPIs are dispatched one by one in RAW mode, or forwarded to the cube in aggregated mode,
 * and the pending aggregates read from the DataProvider are then sent through sendKpis.
 */
package com.v3d.equalcore.internal.timebasedmonitoring.dat;

import android.os.Bundle;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.CubeTable;
import com.v3d.equalcore.DataProvider;
import com.v3d.equalcore.EventBinding;
import com.v3d.equalcore.KpiEnvelopeHandler;
import com.v3d.equalcore.KpiMarker;
import com.v3d.equalcore.KpiMessage;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.ThreadPoolExecutorExtended;
import com.v3d.equalcore.TbmCollectCriteria;
import com.v3d.equalcore.TbmDataPersister;
import com.v3d.equalcore.TbmMonitor;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.result.enums.EQDataStatus;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.external.manager.result.enums.EQWiFiStatus;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.kpi.base.EQTbmKpi;
import com.v3d.equalcore.internal.kpi.part.EQTbmKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQAggregateBearerChanged;
import com.v3d.equalcore.internal.provider.events.EQAggregateDataStateChanged;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;
import com.v3d.equalcore.internal.timebasedmonitoring.TbmCollectMode;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Aggregate Data transfers when Tbm is started.
 *
 */

public class TbmDatAggregator extends TbmMonitor {

    private final static String TAG = "V3D-EQ-TBM_DAT";

    /**
     * Constructor.
     *
     * @param simIdentifier the simIdentifier that has been assign by the Service
     * @param tbmStore   the persister used to persistence Tbm data
     * @param options   an object that defined some collect preferences.
     * @param kpiHost   the object in charge of capturing all raw kpis.
     * @param taskExecutor  a thread pool use to process logic
     * @param listener the data provider used to get the latests kpi collected in time based monitoring
     */
    public TbmDatAggregator(SimIdentifier simIdentifier, TbmDataPersister tbmStore, TbmCollectCriteria options, KpiProviderHost kpiHost
            , ThreadPoolExecutorExtended taskExecutor, DataProvider listener) {
        super(simIdentifier, tbmStore, options, kpiHost, taskExecutor, listener);
    }

    /**
     * Return a TAG so we can track easyly in logs
     *
     * @return a simple TAG string.
     */
    @Override
    public String getMonitorName() {
        return "TBM_DAT";
    }

    /**
     * @return the gpsConfiguration to be used
     */
    @Override
    public GpsConfiguration getGpsConfiguration() {
        // The cast assumes serviceMode is always the TbmCollectCriteria passed to the constructor;
        // the other methods use the same cast for collect mode, extras, limit and count.
        return ((TbmCollectCriteria) this.serviceMode).getGpsConfiguration();
    }

    /**
     * Convert WiFi status (see {@link EQWiFiStatus}) to the corresponding
     * {@link EQDataStatus}.
     */
    public final EQDataStatus toDataStatus(EQWiFiStatus wifiStatus) {
        // Maps each WiFi state to the closest data-connection state, so a WiFi bearer can fill the
        // same data-state slot as a radio bearer; any value not listed becomes UNKNOWN.
        switch (wifiStatus) {
            case SEARCHING:
                return EQDataStatus.CONNECTING;
            case CONNECTED:
                return EQDataStatus.CONNECTED;
            case DISCONNECTED:
                return EQDataStatus.DISCONNECTED;
            case DISABLED:
                return EQDataStatus.DISABLED_BY_USER;
            default:
                return EQDataStatus.UNKNOWN;
        }
    }

    public final String getEventValue(EQKpiEvents event, EQKpiEventInterface realEventValue) {
        // Looks up the EventBinding registered for this event in the criteria extras, and lets it
        // turn the event object into the string stored in the KPI values.
        return ((EventBinding) ((TbmCollectCriteria) this.serviceMode).getExtras().get(event)).describeEvent(realEventValue);
    }

    /**
     * Closes a session: stamps the ending event, sets the duration and end snapshot, then routes
     * the KPI by collect mode; a null KPI is ignored.
     */
    public void finalizeSession(final EQTbmKpi tbmKpi, long condDate, EQSnapshotKpi kpi, boolean flushPending, final EQKpiEvents endForThisEvent) {
        if (tbmKpi == null) {
            return;
        }

        tbmKpi.setEventId(endForThisEvent);

        long sessionID = tbmKpi.getSessionId();
        // The session id is used as the start timestamp, so an id of 1000 and a condDate of 61000
        // give a duration of 60000; a negative result leaves the duration unset.
        long duration = condDate - sessionID;

        if (duration >= 0L) {
            final EQTbmKpiPart component = tbmKpi.getTbmKpiPart();
            component.setDuration(duration);
        }

        EQLog.v(TAG, "[" + this.simIdentifier.getSlotIndex() + "], finalizeSession with Event : " + endForThisEvent + ", kpi : " + tbmKpi);

        this.snapshotFactory.setEndFromSnapshot(tbmKpi, kpi);

        if (((TbmCollectCriteria) this.serviceMode).getCollectMode() == TbmCollectMode.RAW) {
            // In RAW mode the KPI is split before sending; with flushPending set, the pieces wait
            // for a GPS fix instead of being dispatched now.
            ArrayList kpis = this.splitBySession(tbmKpi);
            if (!flushPending) {
                // Both flags go into every split message, and the same Bundle instance is shared
                // by all of them.
                Bundle data = new Bundle();
                data.putSerializable("isResult", Boolean.TRUE);
                data.putSerializable("isSpoolerEnabled", Boolean.TRUE);

                for (EQKpiBase splitKpi : (ArrayList<EQKpiBase>) kpis) {
                    KpiMessage msg = new KpiMessage(splitKpi, data);
                    KpiEnvelopeHandler.dispatchEnvelope(msg, this.kpiProvider.getConfigStore());
                }
            } else {
                this.waitForGps(((TbmCollectCriteria) this.serviceMode).getGpsConfiguration(), kpis, endForThisEvent);
            }
        } else {
            // A protection event only forwards the KPI when a listener exists, and first repairs
            // unknown values from a fresh snapshot; with no listener nothing is forwarded.
            if (!this.isProtectionEvent(endForThisEvent)) {
                EQLog.i(TAG, "Aggregate KPI: " + tbmKpi.formatKpi());
                this.forwardKpi(tbmKpi, null);
            } else if (this.listener != null) {
                // This throwaway KPI only supplies current bearer and data-state readings to
                // fillMissingValues and is never stored or sent.
                EQTbmKpi tbmKpiWithBearerValue = new EQTbmKpi(EQService.TBM_BEARER_AGG);
                this.snapshotFactory.applyIdentifiers(tbmKpiWithBearerValue, System.currentTimeMillis(), System.currentTimeMillis());
                this.snapshotFactory.setStartFromSnapshot(tbmKpiWithBearerValue, kpi);

                this.fillMissingValues(tbmKpi, tbmKpiWithBearerValue);

                EQLog.i(TAG, "Aggregate KPI: " + tbmKpi.formatKpi());

                // Both callbacks call sendPendingKpis, so pending aggregates are flushed whether
                // the cube insert succeeds or fails.
                this.forwardKpi(tbmKpi, new CubeTable.UpdateCallback() {
                    @Override
                    public void onUpdateComplete(KpiMarker marker, long updateTimeMs) {
                        EQLog.v(TAG, "Data has been insert in the cube");
                        TbmDatAggregator.this.sendPendingKpis();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        EQLog.v(TAG, "Data insert failed, " + errorMsg);
                        TbmDatAggregator.this.sendPendingKpis();
                    }
                });
            }
        }
    }

    /**
     * This method checks the bearer and data state values of a Tbm Kpi. If a value is unknown, it is filled with a fresh one.
     * @param defaultTbmKpi the current recent Tbm Kpi
     * @param tbmKpiWithBearerValue the new fresh Tbm Kpi
     */
    public final void fillMissingValues(EQTbmKpi defaultTbmKpi, EQTbmKpi tbmKpiWithBearerValue) {

        final EQKpiEvents eqKpiEventsForBearerEventType = EQKpiEvents.AGGREGATE_BEARER_CHANGED;

        String currentAggBearerValue = (String) defaultTbmKpi.getTbmKpiPart().getValues().get(eqKpiEventsForBearerEventType.getServerId());

        EQLog.v(TAG, "Check currentAggBearerValue value before pushing : " + currentAggBearerValue);

        // The bearer is tested against the text of the UNKNOWN constant, while the data state
        // below is tested against the decimal ordinal of UNKNOWN, so each must match the form its
        // EventBinding produces.
        if (String.valueOf(EQNetworkGeneration.UNKNOWN).equals(currentAggBearerValue)) {
            EQAggregateBearerChanged aggregateBearerChanged = this.createBearerChangedEvent(tbmKpiWithBearerValue);
            // addValue overwrites the unknown entry in place on the KPI being finalized, so the
            // forwarded KPI carries the fresh reading.
            defaultTbmKpi.getTbmKpiPart().addValue(eqKpiEventsForBearerEventType, getEventValue(eqKpiEventsForBearerEventType, aggregateBearerChanged));
        }

        final EQKpiEvents eqKpiEventsForDataStateEventType = EQKpiEvents.AGGREGATE_DATA_STATE_CHANGED;

        String currentAggDataStateValue = (String) defaultTbmKpi.getTbmKpiPart().getValues().get(eqKpiEventsForDataStateEventType.getServerId());

        EQLog.v(TAG, "Check datastate value before pushing : " + currentAggDataStateValue);

        if (String.valueOf(EQDataStatus.UNKNOWN.ordinal()).equals(currentAggDataStateValue)) {
            EQAggregateDataStateChanged aggregateDataStateChanged = this.createDataStateChangedEvent(tbmKpiWithBearerValue);
            defaultTbmKpi.getTbmKpiPart().addValue(eqKpiEventsForDataStateEventType, getEventValue(eqKpiEventsForDataStateEventType, aggregateDataStateChanged));
        }
    }

    /*
     * Stores the first value of an event, or closes the current session and opens a new one when the value changes.
     */
    public final void handleEventChange(EQKpiEvents event, EQSnapshotKpi currentKpi, EQKpiEventInterface eventValue, long eventTime) {
        // The binding is read before the null check on stored data, because an empty store must
        // still open a session even when no binding exists for the event.
        final EventBinding eventBinding = (EventBinding) ((TbmCollectCriteria) this.serviceMode).getExtras().get(event);

        final EQTbmKpi persistedTbmKpi = this.tbmStore.loadRecentData();
        if (persistedTbmKpi == null) {
            // With nothing stored yet, a fresh session starts at eventTime and reads its initial
            // values from the snapshot; the incoming event value is not compared.
            onSnapshotReady(eventTime, currentKpi, null);

            return;
        }
        if (eventBinding == null) {
            return;
        }

        // The end fields move forward on every event, but they are persisted only when a value is
        // first set or the session is closed.
        this.snapshotFactory.setEndFromSnapshot(persistedTbmKpi, currentKpi);

        final String currentValue = (String) persistedTbmKpi.getTbmKpiPart().getValues().get(event.getServerId());
        final String newValue = eventBinding.describeEvent(eventValue);
        // A value missing from the stored KPI is only recorded and saved; the current session
        // keeps running without a split.
        if (currentValue == null) {
            EQLog.i(TAG, "[" + this.simIdentifier.getSlotIndex() + "] Initialize the " + event + " with " + eventValue);

            persistedTbmKpi.getTbmKpiPart().getValues().put(event.getServerId(), newValue);
            this.tbmStore.save(persistedTbmKpi);

        } else if (!currentValue.equals(newValue)) {
            EQLog.i(TAG, "[" + this.simIdentifier.getSlotIndex() + "], Changes detected for " + event + " from " + currentValue + " to : " + newValue);

            // GPS being enabled decides flushPending, so in RAW mode a value change waits for a
            // GPS fix before the closed pieces are sent.
            this.finalizeSession(persistedTbmKpi, eventTime, currentKpi, this.getGpsConfiguration().isEnabled(), event);

            final EQTbmKpiPart component = persistedTbmKpi.getTbmKpiPart();
            // The values are copied after finalizeSession so the new session starts from the
            // closed session's final values. Changing one key in the copy does not touch the old
            // KPI; for example, values A for bearer and X for data state become A and Y when the
            // data state changes to Y.
            final HashMap latestValue = new HashMap(component.getValues());

            latestValue.put(event.getServerId(), newValue);
            // The new session starts at eventTime, the same instant the previous session was
            // closed with, so consecutive sessions leave no gap.
            this.onSnapshotReady(eventTime, currentKpi, latestValue);
        }
    }

    public final void sendKpis(List pendingKpis, Bundle data) {
        // The criteria's count is used as the campaign id stamped on every KPI sent through this
        // path.
        sendKpisWithCampaign(pendingKpis, data, ((TbmCollectCriteria) this.serviceMode).getCount());
    }

    public final void sendKpisWithCampaign(List updatableKpis, Bundle data, int forCampaignId) {
        for (EQKpiInterface __kpi : (List<EQKpiInterface>) updatableKpis) {
            final EQKpiBase kpi = (EQKpiBase) __kpi;
            // Each KPI is stamped with the campaign id, then with SIM info for this slot and the
            // starting battery info, before it is posted with the shared Bundle.
            kpi.setCampaignId(forCampaignId);
            this.kpiProvider.fillSimKpi(simIdentifier.getSlotIndex(), kpi.getSimInfos());
            this.kpiProvider.fillKpi(kpi.getBatteryInfoStart());

            this.postKpiBundle(kpi, data);
        }
    }

    public final EQAggregateBearerChanged createBearerChangedEvent(EQTbmKpi tbmKpi) {
        // The bearer is taken from the technology recorded at the KPI's start; the described value
        // is computed here only for the log line.
        EQAggregateBearerChanged eqAggregateBearerChanged = new EQAggregateBearerChanged(this.simIdentifier, tbmKpi.getTechnologyStart().getTechnologyBearer());

        String eventValue = ((EventBinding) ((TbmCollectCriteria) this.serviceMode).getExtras().get(EQKpiEvents.AGGREGATE_BEARER_CHANGED)).describeEvent(eqAggregateBearerChanged);
        EQLog.v(TAG, "[" + this.simIdentifier.getSlotIndex() + "], First Init of Tbm Kpi : " + EQKpiEvents.AGGREGATE_BEARER_CHANGED + " = " + eventValue);

        return eqAggregateBearerChanged;
    }

    public final EQAggregateDataStateChanged createDataStateChangedEvent(EQTbmKpi tbmKpi) {
        final EQAggregateDataStateChanged eqAggregateDataStateChanged;
        // On WiFi the data state comes from the WiFi status converted by toDataStatus; on any
        // other bearer it comes from the radio's data status.
        if (tbmKpi.getTechnologyStart().getProtoTechnologyBearerNorm() == EQNetworkDetailedGeneration.WIFI) {

            eqAggregateDataStateChanged = new EQAggregateDataStateChanged(this.simIdentifier, this.toDataStatus(tbmKpi.getWiFiBegin().getStatus()));
        } else {
            eqAggregateDataStateChanged = new EQAggregateDataStateChanged(this.simIdentifier, tbmKpi.getRadioBegin().getDataStatus());
        }

        String eventValue = ((EventBinding) ((TbmCollectCriteria) this.serviceMode).getExtras().get(EQKpiEvents.AGGREGATE_DATA_STATE_CHANGED)).describeEvent(eqAggregateDataStateChanged);
        EQLog.v(TAG, "[" + this.simIdentifier.getSlotIndex() + "], First Init of Tbm Kpi : " + EQKpiEvents.AGGREGATE_DATA_STATE_CHANGED + " = " + eventValue);

        return eqAggregateDataStateChanged;
    }

    public final void sendPendingKpis() {
        if (this.listener != null) {
            Bundle data = new Bundle();
            data.putSerializable("isResult", Boolean.TRUE);

            // At most getLimit() pending items for this slot are read from the listener and sent
            // with isResult set but no spooler flag.
            this.sendKpis(this.listener.listItems(this.simIdentifier.getSlotIndex(), ((TbmCollectCriteria) this.serviceMode).getLimit()), data);
        }
    }

    /**
     * Creates and stores a new Tbm Kpi starting at the given date, filled with the given values
     * or, if there are none, with the bearer and data state read from the new Kpi.
     *
     * @param latestStartnapshot    the last available snapshot to extract information from ie : bearer etc..
     * @param initValueSet an Hashmap containing Server Id / Value list for a Valid TbmKpi
     */
    @Override
    public void onSnapshotReady(long sessionStartDate, EQSnapshotKpi latestStartnapshot, HashMap initValueSet) {

        EQLog.v(TAG, "[" + this.simIdentifier.getSlotIndex() + "], initCurrentKpi(" + initValueSet + ")");

        // The new KPI uses the same session start date for both identifier arguments, and its
        // start fields come from the snapshot.
        final EQTbmKpi currentKpi = new EQTbmKpi(EQService.TBM_BEARER_AGG);

        this.snapshotFactory.applyIdentifiers(currentKpi, sessionStartDate, sessionStartDate);
        this.snapshotFactory.setStartFromSnapshot(currentKpi, latestStartnapshot);

        // With no inherited values, bearer and data state are computed from the start snapshot.
        // Otherwise the map's Integer server ids and string values are copied as given, which is
        // how handleEventChange carries the other values across a split.
        if (initValueSet == null || initValueSet.size() <= 0) {

            EQAggregateBearerChanged eqAggregateBearerChanged = this.createBearerChangedEvent(currentKpi);
            currentKpi.getTbmKpiPart().addValue(EQKpiEvents.AGGREGATE_BEARER_CHANGED
                    , getEventValue(EQKpiEvents.AGGREGATE_BEARER_CHANGED, eqAggregateBearerChanged));

            EQAggregateDataStateChanged eqAggregateDataStateChanged = this.createDataStateChangedEvent(currentKpi);
            currentKpi.getTbmKpiPart().addValue(EQKpiEvents.AGGREGATE_DATA_STATE_CHANGED
                    , getEventValue(EQKpiEvents.AGGREGATE_DATA_STATE_CHANGED, eqAggregateDataStateChanged));

        } else {
            EQLog.v(TAG, "[" + this.simIdentifier.getSlotIndex() + "], Init the value with the current value ()");

            Iterator pairs = initValueSet.entrySet().iterator();
            while (pairs.hasNext()) {
                Map.Entry pair = (Map.Entry) pairs.next();
                int eventIdValue = (Integer) pair.getKey();
                String eventStringValue = (String) pair.getValue();

                currentKpi.getTbmKpiPart().getValues().put(eventIdValue, eventStringValue);
            }
        }

        // The save goes through the same persister that handleEventChange and onKpiReady read with
        // loadRecentData.
        this.tbmStore.save(currentKpi);
    }

    @Override
    public void handleEvents(List events) {
        EQLog.v(TAG, "[" + this.simIdentifier.getSlotIndex() + "], gpsCollectDone()");

        Iterator iterator = events.iterator();
        while (iterator.hasNext()) {
            // Each entry pairs a KPI, as the key, with the event that produced it, as the value.
            final AbstractMap.SimpleEntry entry = (AbstractMap.SimpleEntry) iterator.next();
            EQLog.d(TAG, "[" + this.simIdentifier.getSlotIndex() + "], Send KPI: " + entry.getKey());
            EQLog.w(TAG, "[" + this.simIdentifier.getSlotIndex() + "], Event iD from Kpi : " + entry.getValue());

            Bundle data = new Bundle();
            data.putSerializable("isResult", Boolean.TRUE);
            data.putSerializable("isSpoolerEnabled", Boolean.TRUE);

            // In aggregated mode an entry either triggers a flush of pending aggregates or updates
            // the cube with its KPI; in RAW mode the KPI is posted directly with the spooler flag.
            if (((TbmCollectCriteria) this.serviceMode).getCollectMode() == TbmCollectMode.AGGREGATED) {

                // The TBM alarm sends the pending aggregates instead of the entry itself
                if (entry.getValue() == EQKpiEvents.RESERVED_ALARM_TBM) {
                    if (this.listener != null) {

                        this.sendKpis(this.listener.listItems(this.simIdentifier.getSlotIndex(), ((TbmCollectCriteria) this.serviceMode).getLimit()), data);
                    }
                } else {
                    forwardKpiUpdate((EQKpiBase) entry.getKey(), null);
                }
            } else {
                postKpiBundle((EQKpiBase) entry.getKey(), data);
            }
        }
    }

    @Override
    public void onKpiReady(long sessionStartDate, EQSnapshotKpi stopSnapshot, EQTbmKpi alternateTbmKpi, boolean flushPending, EQKpiEvents forThisEvent) {

        // A KPI supplied by the caller takes precedence over the stored one; with neither,
        // finalizeSession returns without doing anything.
        EQTbmKpi currentTbmKpi = alternateTbmKpi != null ? alternateTbmKpi : this.tbmStore.loadRecentData();

        this.finalizeSession(currentTbmKpi, sessionStartDate, stopSnapshot, flushPending, forThisEvent);
    }

    public void onEventReceived(EQKpiEvents originatingEvent, EQKpiEvents nonActivatedEvent, long timestamp, EQKpiEventInterface valueToSave, EQSnapshotKpi kpi) {
        EQLog.v(TAG, "[" + this.simIdentifier.getSlotIndex() + "] Event received: " + originatingEvent + ", " + nonActivatedEvent + ", "
                + timestamp + ", " + valueToSave);

        // The comparison and store update run on the executor instead of the caller's thread;
        // nonActivatedEvent is only logged.
        this.executor.submit(() -> handleEventChange(originatingEvent, kpi, valueToSave, timestamp));
    }
}
