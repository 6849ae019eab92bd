package com.v3d.equalcore;

import android.content.Context;
import android.os.Looper;

import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.part.EQApplicationKpiPart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Measures the traffic of one application for each {@link EQApplicationKpiPart} being collected:
 * collecting starts the measurement of the part's package, stopping it fills the part.
 */
public class ApplicationKpiProvider extends AbstractKpiProvider {

    private static final String LOG_TAG = "V3D-EQ-APPLICATION";

    public final ManagerRegistry managerRegistry;

    /** Measurement of each part being collected */
    public final Map<EQApplicationKpiPart, ApplicationStats> statsByPart = new HashMap<>();

    public ApplicationKpiProvider(Context context, KpiConfiguration configuration, ConfigurationManager configurationManager,
                                  PermissionChecker permissionChecker, KpiProviderHost.SnapshotListener listener,
                                  KpiProviderHost host, LocationClient locationClient, Looper looper, ManagerRegistry managerRegistry) {
        super(context, configuration, configurationManager, permissionChecker, host, locationClient, looper, listener, 2);
        this.managerRegistry = managerRegistry;
    }

    @Override
    public ArrayList getEvents() {
        ArrayList events = new ArrayList(1);
        events.add(EQApplicationKpiPart.class);
        return events;
    }

    @Override
    public void start() {
        // When isGpsEnabled is false, started stays false and canProcess refuses every part.
        if (isGpsEnabled()) {
            EQLog.v(LOG_TAG, "startProvider");
            started.set(true);
        } else {
            EQLog.i(LOG_TAG, "Service disabled");
        }
    }

    @Override
    public void stop() {
        // Timers are stopped and the map is cleared under the same lock that canProcess uses to
        // insert.
        synchronized (statsByPart) {
            for (ApplicationStats stats : statsByPart.values()) {
                stats.stopTimer();
            }
            statsByPart.clear();
        }
        started.set(false);
    }

    /**
     * Starts measuring the package of the part; a part already being measured starts again.
     */
    @Override
    public boolean canProcess(EQKpiInterface kpi) {
        // Refuses before any measurement is created, so a stopped provider starts no timer.
        if (!(kpi instanceof EQApplicationKpiPart) || !started.get()) {
            return false;
        }
        EQApplicationKpiPart part = (EQApplicationKpiPart) kpi;
        // The measurement starts outside the lock. Only the map access is synchronized.
        ApplicationStats stats = new ApplicationStats(getContext());
        stats.start(System.currentTimeMillis(), part.getAppPackage());
        synchronized (statsByPart) {
            // Keys follow the part's equals and hashCode. A replaced measurement has its timer
            // stopped so it does not keep running.
            ApplicationStats previous = statsByPart.put(part, stats);
            if (previous != null) {
                previous.stopTimer();
            }
        }
        return true;
    }

    /**
     * Ends the measurement of the part and fills it; false when the part was not being measured.
     */
    @Override
    public boolean accepts(EQKpiInterface kpi) {
        ApplicationStats stats;
        synchronized (statsByPart) {
            // Removal under the lock means only one caller ends a given part. A second accepts for
            // it returns false.
            stats = statsByPart.remove(kpi);
        }
        if (stats == null) {
            return false;
        }
        // Runs outside the lock, which is fine because the entry is already gone and no other call
        // can reach this measurement.
        stats.setEndTime(System.currentTimeMillis());
        stats.fillKpi((EQApplicationKpiPart) kpi);
        return true;
    }

    /**
     * Fills the part with its measurement so far; a part not being measured is returned unchanged.
     */
    @Override
    public EQKpiInterface process(EQKpiInterface kpi) {
        if (!(kpi instanceof EQApplicationKpiPart)) {
            // Only EQApplicationKpiPart is handled. Any other KPI throws.
            throw new UnsupportedOperationException();
        }
        ApplicationStats stats;
        synchronized (statsByPart) {
            // The entry stays in the map, so the measurement keeps running until accepts or stop.
            stats = statsByPart.get(kpi);
        }
        if (stats != null) {
            stats.fillKpi((EQApplicationKpiPart) kpi);
        }
        return kpi;
    }
}
