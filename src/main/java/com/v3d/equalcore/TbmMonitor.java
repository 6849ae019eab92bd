package com.v3d.equalcore;

import android.os.Bundle;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.result.enums.EQSimStatus;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.kpi.base.EQTbmKpi;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Base for a per-SIM monitor that stores a running TBM session through TbmDataPersister, takes
 * indexed snapshots, and publishes KPIs through subclass hooks. All store and snapshot work in
 * start, stop and onAlarm runs on the shared executor, not on the caller's thread.
 */
public abstract class TbmMonitor implements KpiListCallback {

    /**
     * Tag
     */
    private static final String TAG = "V3D-EQ-TBM";

    /**
     * {@link ThreadPoolExecutorExtended} instance.
     */
    protected final ThreadPoolExecutorExtended executor;

    /**
     * {@link DataProvider} instance.
     */
    protected final DataProvider listener;

    /**
     * {@link TbmDataPersister} instance
     */
    protected final TbmDataPersister tbmStore;

    /**
     * {@link SimIdentifier} instance.
     */
    protected SimIdentifier simIdentifier;

    /**
     * Gps collector
     */
    protected final GpsCollector gpsScanner;

    /**
     * {@link BaseConfig} instance.
     */
    protected final BaseConfig serviceMode;

    /**
     * {@link KpiProviderHost} instance.
     */
    protected final KpiProviderHost kpiProvider;

    /**
     * Count down latch.
     */
    protected CountDownLatch latch;

    /**
     * {@link KpiManager} instance.
     */
    protected final KpiManager snapshotFactory;

    /**
     * Constructor.
     */
    public TbmMonitor(final SimIdentifier simIdentifier, final TbmDataPersister store,
                      BaseConfig settings, KpiProviderHost datastore, ThreadPoolExecutorExtended executor, final DataProvider provider) {

        this.simIdentifier = simIdentifier;
        serviceMode = settings;
        this.tbmStore = store;
        this.kpiProvider = datastore;
        // The collector name joins the monitor name and the SIM slot index, so two SIMs on one
        // device get different names. getGpsConfiguration and getMonitorName are abstract and are
        // called here, from the base constructor, so subclass overrides must not read fields the
        // subclass sets in its own constructor.
        this.gpsScanner = new GpsCollector(getGpsConfiguration(), getMonitorName() + "_" + this.simIdentifier.getSlotIndex(), datastore, this);

        this.executor = executor;
        this.listener = provider;
        snapshotFactory = KpiManager.getInstance();
    }

    /**
     * @param monitor
     * @param timestamp
     * @param snapshot
     * @param event
     * @param aggregated
     */
    public static void triggerKpi(final TbmMonitor monitor, final long timestamp, final EQSnapshotKpi snapshot,
                                  final EQKpiEvents event, final EQTbmKpi aggregated) {
        // Static entry point that forwards to processKpi, so the 24-hour window check also applies
        // to this route.
        monitor.processKpi(timestamp, snapshot, event, aggregated);
    }

    /**
     * True for the events that come from an alarm, a protection mode, a configuration change or a
     * stop, as opposed to ordinary KPI events.
     */
    public boolean isProtectionEvent(final EQKpiEvents event) {

        // check if it's an alarm, protection mode or configuration event
        return event == EQKpiEvents.RESERVED_ALARM_TBM || event == EQKpiEvents.BATTERY_PROTECTION_MODE_ACTIVATED ||
                event == EQKpiEvents.DQA_CONFIGURATION_HAS_CHANGED || event == EQKpiEvents.DQA_STOPPED_OR_KILLED ||
                event == EQKpiEvents.SCHEDULING_PROTECTION_MODE || event == EQKpiEvents.ROAMING_PROTECTION_MODE;

    }

    /**
     * Getter.
     *
     * @return
     */
    public SimIdentifier getSimIdentifier() {
        return simIdentifier;
    }

    /**
     * Start the monitoring.
     */
    public void start() {

        EQLog.v(TAG, "[" + simIdentifier.getSlotIndex() + "], " + getMonitorName() + " monitoring starting");

        executor.submit(new Runnable() {
            @Override
            public void run() {

                // A stored session means a session is already running, so a repeated start leaves
                // it alone and creates no second session.
                final EQTbmKpi stored = tbmStore.loadAnyData();

                // only start when no data is stored yet
                if (stored == null) {

                    // The session start time is taken before the snapshot, so it marks when start
                    // ran rather than when the snapshot finished.
                    final long timestamp = System.currentTimeMillis();

                    // create snapshot
                    final EQSnapshotKpi synced = snapshotFactory.takeIndexedSnapshot(new EQSnapshotKpi(), simIdentifier.getSlotIndex(), kpiProvider);

                    // start the monitor
                    onSnapshotReady(timestamp, synced, null);
                }
            }
        });
    }

    /**
     * Stop.
     */
    public void stop(final EQKpiEvents event) {

        EQLog.v(TAG, '[' + this.getClass().getSimpleName() + "], " + simIdentifier.getSlotIndex() + " monitoring stopped ");

        executor.submit(new Runnable() {

            @Override
            public void run() {

                EQSnapshotKpi stopppingStartSnaphot = snapshotFactory.takeIndexedSnapshot(new EQSnapshotKpi(), simIdentifier.getSlotIndex(), kpiProvider);

                // A final KPI is published only when the SIM reports READY or the settings are GPS
                // event task settings. The stored data is deleted either way, so a stop with a SIM
                // that is not ready loses the running session.
                if (stopppingStartSnaphot.getSimInfo().getProtoStatus() == EQSimStatus.READY || serviceMode instanceof GpsEventTaskSettings) {
                    onKpiReady(System.currentTimeMillis(), stopppingStartSnaphot, null, false, event);
                }

                // stop monitoring
                tbmStore.deleteCurrentData();

            }

        });
    }

    /**
     * Remove the kpi update callback from the {@link DataProvider}.
     *
     * @param key      {@link EQKpiBase} id reference.
     * @param callback {@link CubeTable.UpdateCallback} instance.
     */
    public void forwardKpiUpdate(EQKpiBase key, CubeTable.UpdateCallback callback) {

        // A null provider makes this call do nothing.
        if (listener != null) {
            listener.removeListener(key, callback);
        }
    }

    /**
     * @param alarm
     */
    public Future onAlarm(final EQSnapshotKpi alarm) {

        EQLog.v(TAG, "[" + simIdentifier.getSlotIndex() + "], " + "alarm received at : " + alarm.getTimeStamp());

        return executor.submit(new Runnable() {

            @Override
            public void run() {

                // The data stored before this alarm is published first. Only after that does
                // onSnapshotReady get the old values to begin the next period.
                final EQTbmKpi store = tbmStore.loadStoredData();

                triggerKpi(TbmMonitor.this, alarm.getTimeStamp(), alarm, EQKpiEvents.RESERVED_ALARM_TBM, store);

                if (store != null) {
                    // The stored values are passed on so the subclass can work from them. Without
                    // stored data, the subclass receives null and starts from nothing.
                    onSnapshotReady(alarm.getTimeStamp(), alarm, store.getTbmKpiPart().getValues());
                } else {
                    onSnapshotReady(alarm.getTimeStamp(), alarm, null);
                }
            }
        });
    }

    /**
     * @param timestamp
     * @param snapshot
     * @param event
     * @param data
     */
    public final void processKpi(final long timestamp, final EQSnapshotKpi snapshot, final EQKpiEvents event, final EQTbmKpi data) {

        // only publish when the stored session is less than 24 hours old
        if (isWithinTimeWindow(timestamp, 86400000L, data)) {
            // Whether GPS is enabled is read from the current configuration each time, not from
            // the time the session began.
            onKpiReady(timestamp, snapshot, data, getGpsConfiguration().isEnabled(), event);
        }
    }

    /**
     * @param time
     * @param referent
     * @param aggregated
     * @return
     */
    public boolean isWithinTimeWindow(long time, long referent, final EQTbmKpi aggregated) {
        // The elapsed time is measured from the session id used as a start timestamp in ms. With
        // no stored data the reference is 0, so the elapsed time is the full epoch time and the
        // check fails for any current timestamp. For example, time 90,000,000 against session
        // 1,000,000 gives 89,000,000, which is not below 86,400,000.
        long value = Math.abs(time - (aggregated != null ? aggregated.getSessionId() : 0L));
        EQLog.v(TAG, "absolute elapsed time : " + value + " , max allowed : " + referent);
        return value < referent;
    }

    /**
     * Split the KPI by days.
     *
     * @param aggregated The {@link EQTbmKpi} object to split.
     * @return A list of {@link EQTbmKpi} objects.
     */
    public ArrayList splitBySession(final EQTbmKpi aggregated) {

        // build list of split kpis
        ArrayList ret = new ArrayList();

        // built split list
        long[][] sessions = TimestampUtils.splitByDay(aggregated.getSessionId(),
                aggregated.getSessionId() + aggregated.getTbmKpiPart().getDuration().intValue());

        // A session inside one day is returned as is, not cloned. Longer sessions become one clone
        // per day, each with its own start and duration.
        if (sessions.length == 1) {
            ret.add(aggregated);
            return ret;
        }

        // process all items
        for (long[] session : sessions) {

            // clone
            EQTbmKpi item = aggregated.clone();

            // update core
            item.setSessionId(session[0]);

            // update part
            item.getTbmKpiPart().setDuration(session[1] - session[0]);

            // add to array
            ret.add(item);
        }

        // return
        return ret;
    }

    /**
     * Add the kpi update callback to the {@link DataProvider}.
     *
     * @param key      {@link EQKpiBase} id reference.
     * @param callback {@link CubeTable.UpdateCallback} instance.
     */
    public void forwardKpi(EQKpiBase key, CubeTable.UpdateCallback callback) {

        // A null provider makes this call do nothing.
        if (listener != null) {
            listener.addListener(key, callback);
        }
    }

    /**
     * Dispatch KPI bundle using the config store of the {@link KpiProviderHost} instance.
     *
     * @param key   {@link EQKpiBase} id reference.
     * @param value The {@link Bundle} kpi.
     */
    public void postKpiBundle(EQKpiBase key, Bundle value) {
        KpiEnvelopeHandler.dispatchEnvelope(new KpiMessage(key, value), kpiProvider.getConfigStore());
    }

    /**
     * @param settings
     * @param flags
     * @param events
     */
    public void waitForGps(final GpsConfiguration settings, ArrayList flags, EQKpiEvents events) {

        // A new latch is made for each wait. onResult releases it so the wait can end before the
        // configured search time.
        latch = new CountDownLatch(1);

        gpsScanner.collectGps(settings, flags, events);

        try {
            // The wait is bounded by the search time in seconds. If it times out or is
            // interrupted, the method returns without any GPS result.
            latch.await(settings.getSearchTime(), TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            EQLog.w(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * @param events
     */
    @Override
    public void onResult(final List events) {
        handleEvents(events);
        // The null check covers results that arrive before any waitForGps call has made a latch.
        if (latch != null) {
            latch.countDown();
        }
    }

    /**
     * Getter
     *
     * @return the gps configuration of the monitor.
     */
    public abstract GpsConfiguration getGpsConfiguration();

    /**
     * @param timestamp
     * @param snapshot
     * @param values
     */
    public abstract void onSnapshotReady(final long timestamp, final EQSnapshotKpi snapshot, final HashMap values);

    /**
     * @param events The list of arguments.
     */
    public abstract void handleEvents(final List events);

    /**
     * @param timestamp {@link Long} value that represents start timestamp value.
     * @param snapshot  {@link EQSnapshotKpi} object.
     * @param aggregated  {@link EQTbmKpi} object.
     * @param hasGps    {@link Boolean} flag that indicates whether gps is enabled.
     * @param event     {@link EQKpiEvents} object that represent event that posted concerned TBM publication.
     */
    public abstract void onKpiReady(final long timestamp, final EQSnapshotKpi snapshot, final EQTbmKpi aggregated, final boolean hasGps, final EQKpiEvents event);

    /**
     * Getter
     *
     * @return {@link String} object that represent monitor name.
     */
    public abstract String getMonitorName();
}
