/*
 * Collects per-application data volume records for each SIM and keeps them in memory for
 * time-range queries. start arms collection. Each flush then reads, per SIM, the volume since that
 * SIM's stored snapshot, saves a new snapshot and appends the time ranges to the shared history
 * list. getEntries and reset read and clear that list under its own lock. In KPI processing the
 * provider accepts and processes nothing.
 */
package com.v3d.equalcore.internal.provider.impl.applications.volume;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.AbstractKpiProvider;
import com.v3d.equalcore.AppVolumeStorage;
import com.v3d.equalcore.ApplicationStatisticsSettings;
import com.v3d.equalcore.ConfigurationManager;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.PermissionChecker;
import com.v3d.equalcore.RemoteSource;
import com.v3d.equalcore.SimSelector;
import com.v3d.equalcore.TimeSeriesStore;
import com.v3d.equalcore.UsageSummaryParserFactory;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.part.EQApplicationStatisticsKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.impl.applications.volume.action.actions.LastSnapshotVolumeAction;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Application data volumes: on each flush, the volume used by each application since the last
 * snapshot of each SIM, read from the network statistics, is added to the history.
 */
public class ApplicationVolumeProvider extends AbstractKpiProvider implements TimeSeriesStore {

    private static final String LOG_TAG = "V3D-APP-STATS";

    /**
     * Per-SIM snapshots under the app's files directory; they bound what each flush reads, and
     * reset leaves them untouched.
     */
    public final AppVolumeStorage snapshotStore;
    public final UsageSummaryParserFactory parserFactory;
    public final SimSelector simSelector;

    /** Volume records (time ranges) collected so far */
    public final ArrayList<TimeSeriesStore.TimeRange> history = new ArrayList<>();

    public ApplicationVolumeProvider(Context context, ApplicationStatisticsSettings configuration, ConfigurationManager configurationManager,
                                     PermissionChecker permissionChecker, KpiProviderHost.SnapshotListener listener,
                                     KpiProviderHost host, LocationClient locationClient, Looper looper) {
        super(context, configuration, configurationManager, permissionChecker, host, locationClient, looper, listener, 3);
        // These helpers are built from getContext(), which works because the base constructor has
        // already stored the context.
        this.snapshotStore = new AppVolumeStorage(getContext().getFilesDir());
        this.parserFactory = new UsageSummaryParserFactory(getContext());
        this.simSelector = new SimSelector(getContext(), host.anonymousFilter);
    }

    @Override
    public ArrayList getEvents() {
        // The application statistics part is the only KPI type declared here.
        ArrayList events = new ArrayList(1);
        events.add(EQApplicationStatisticsKpiPart.class);
        return events;
    }

    @Override
    public HashSet getRequiredEvents() {
        HashSet events = new HashSet(1);
        events.add(EQKpiEvents.EVENT_APP_VOLUME);
        return events;
    }

    @Override
    public void start() {
        // Collection is armed only when the base class's GPS check passes. Otherwise started is
        // not set here, and flush returns early while it stays false.
        if (isGpsEnabled()) {
            EQLog.v(LOG_TAG, "startProvider");
            started.set(true);
        } else {
            EQLog.i(LOG_TAG, "Service disabled");
        }
    }

    @Override
    public void stop() {
        // Stopping only clears the flag; history and snapshots stay until reset or the next flush.
        started.set(false);
    }

    @Override
    public EQKpiInterface process(EQKpiInterface kpi) {
        // Any other KPI type throws; an application statistics part is returned unchanged.
        if (!(kpi instanceof EQApplicationStatisticsKpiPart)) {
            throw new UnsupportedOperationException();
        }
        return kpi;
    }

    @Override
    public boolean canProcess(EQKpiInterface kpi) {
        // Both checks always answer false, so the provider claims no KPI and its records leave
        // only through getEntries.
        return false;
    }

    @Override
    public boolean accepts(EQKpiInterface kpi) {
        return false;
    }

    /**
     * Reads the volumes since the last snapshot of each SIM into the history; nothing is read while
     * stopped or without the usage access.
     */
    @Override
    public void flush() {
        // A stopped provider reads nothing and saves no snapshot.
        if (!started.get()) {
            return;
        }
        // A null parser means no usage access. The whole flush is then skipped, so no SIM snapshot
        // moves.
        RemoteSource source = parserFactory.createSummaryParser();
        if (source == null) {
            EQLog.i(LOG_TAG, "No access to the network statistics");
            return;
        }
        // Each SIM is handled on its own: a RemoteException for one SIM is logged and the loop
        // goes on with the next.
        for (SimIdentifier sim : (List<SimIdentifier>) simSelector.getSimIdentifiers()) {
            LastSnapshotVolumeAction action = new LastSnapshotVolumeAction(getContext(), sim.getSubscriptionId(),
                    simSelector.getSimSubscriberId(sim), source, snapshotStore, true);
            try {
                ArrayList<Object> records = action.execute();
                // The snapshot is saved only after execute returns. A failed read therefore keeps
                // the old snapshot, and the next flush covers the same span again.
                action.saveSnapshot();
                synchronized (history) {
                    for (Object record : records) {
                        // Only TimeRange records are kept; anything else in the result is dropped.
                        if (record instanceof TimeSeriesStore.TimeRange) {
                            history.add((TimeSeriesStore.TimeRange) record);
                        }
                    }
                }
            } catch (RemoteException e) {
                EQLog.w(LOG_TAG, "Failed to read the volumes: " + e);
            }
        }
    }

    /**
     * Forgets the history once it has been read; the snapshots stay, so the next flush reads only
     * the new volumes.
     */
    @Override
    public void reset() {
        synchronized (history) {
            history.clear();
        }
    }

    /**
     * Records that overlap [start, end].
     */
    @Override
    public ArrayList getEntries(long start, long end) {
        // A new list is filled under the lock and returned, so callers iterate it without holding
        // the history lock.
        ArrayList entries = new ArrayList();
        synchronized (history) {
            for (TimeSeriesStore.TimeRange range : history) {
                // Overlap test with inclusive ends. A range 10..20 matches the query 20..30, since
                // 20 >= 20 and 10 <= 30, but it does not match 21..30.
                if (range.getEnd() >= start && range.getStart() <= end) {
                    entries.add(range);
                }
            }
        }
        return entries;
    }
}
