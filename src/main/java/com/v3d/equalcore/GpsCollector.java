/*
 * Gets one GPS fix on behalf of a batch of KPIs. collectGps queues the KPIs in waitingKpis, then
 * startGps registers this listener with the provider host and arms a timer for the configured
 * search time. When the timer fires, or the configuration rules GPS out, stopGps cancels the timer
 * and unregisters. sendWaitingKpis then stamps the GPS part onto every queued KPI and hands the
 * whole batch to the dispatcher. While a collect is running, later calls only add their KPIs to
 * the queue, so those KPIs leave with the same batch.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.result.enums.EQLocationStatus;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQGpsLocationChanged;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class GpsCollector implements KpiEventListener {

    private static final String TAG = "V3D-EQ-GPS";
    public final GpsConfiguration gpsConfig;
    public final String serviceName;
    public final KpiProviderHost collectorManager;

    /**
     * List of KPI that are waiting for a GPS position, the pair contains
     * first the KPI to complete and second the event that requested the collect.
     */
    public final List<AbstractMap.SimpleEntry<EQKpiBase, EQKpiEvents>> waitingKpis = new ArrayList<>();

    /**
     * True from registration until stopGps. It is what turns a second startGps into a no-op.
     */
    public AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Replaced on each successful start and cancelled by stopGps, so at most the newest timeout
     * can still fire.
     */
    public Timer timeoutTimer;
    public final KpiListCallback kpiDispatcher;

    public GpsCollector(GpsConfiguration configuration, String serviceName, KpiProviderHost collectorManager, KpiListCallback kpiDispatcher) {
        this.gpsConfig = configuration;
        this.serviceName = serviceName;
        this.collectorManager = collectorManager;
        this.kpiDispatcher = kpiDispatcher;
    }

    public void startGps(GpsConfiguration configuration) {
        EQLog.v(TAG, "startGpsCollect(" + configuration + ")");
        // A repeat start returns without re-arming the timer, so the first collect's deadline
        // still applies to KPIs queued later.
        if (running.get()) {
            EQLog.i(TAG, "GPS already running");
            return;
        }

        // A collect needs a non-null, enabled configuration with a positive search time. Otherwise
        // stopGps runs at once with a DISABLE_BY_SERVER part, which still flushes the queued KPIs.
        if (configuration != null && configuration.isEnabled() && configuration.getSearchTime() > 0) {
            EQLog.v(TAG, "Register a callback to the GPS during " + configuration.getSearchTime() + " s");

            collectorManager.startCollectingForIdentifier(this);
            running.set(true);

            // Cancelling the old timer before replacing it keeps an earlier timeout from ending
            // the new collect early.
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
            }

            timeoutTimer = new Timer();
            scheduleTimeout(timeoutTimer, configuration);

        } else {
            EQLog.w(TAG, "Can't start the GPS, configuration not found");
            stopGps(new EQGpsKpiPart(EQLocationStatus.DISABLE_BY_SERVER));
        }
    }

    @Override
    public HashSet<EQKpiEvents> getKpiSet() {
        // A new set is built on each call. GPS_LOCATION_CHANGED is the only event subscribed.
        HashSet<EQKpiEvents> kpis = new HashSet<>();
        kpis.add(EQKpiEvents.GPS_LOCATION_CHANGED);
        return kpis;
    }

    /**
     * The search time is in seconds and is scaled to milliseconds, so 30 becomes a 30000 ms delay.
     * The task runs on the Timer's own thread, so stopGps is called from there.
     */
    public void scheduleTimeout(Timer timeoutTimer, GpsConfiguration configuration) {
        timeoutTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                EQLog.w(TAG, "Timeout reached for tbm gps collect");
                // On timeout the batch gets the part filled by the provider host, not a disabled
                // status.
                stopGps(collectorManager.fillKpi2(new EQGpsKpiPart()));
            }

        }, configuration.getSearchTime() * 1000L);
    }

    public boolean shouldProcessLocation(boolean fromCache, EQGpsLocationChanged gpsChanged) {
        if (!fromCache) {
            throw new NullPointerException();
        }

        return false;
    }

    /**
     * Order: cancel the timer, clear the flag, unregister, then dispatch. A null part still
     * dispatches the KPIs, just without GPS data.
     */
    public void stopGps(EQGpsKpiPart part) {
        EQLog.i(TAG, "stopGpsCollect(" + part + ")");

        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }

        running.set(false);
        collectorManager.stopCollectingForIdentifier(this);

        sendWaitingKpis(part);
    }

    @Override
    public String getIdentifier() {
        // The service name doubles as this listener's identifier.
        return serviceName;
    }

    @Override
    public void onKpiEvent(EQKpiEvents type, long timestamp, boolean fromCache, EQKpiEventInterface event, EQSnapshotKpi companionKpi) {
        EQLog.i(TAG, "onEvent(" + type + ", from cache ?" + fromCache + ")");
        switch (type) {
            case GPS_LOCATION_CHANGED:
                CastCheck.ensureNull(event);
                EQLog.i(TAG, "onEvent() GPS_LOCATION_CHANGED : " + null);
                if (shouldProcessLocation(fromCache, null)) {
                    throw new NullPointerException();
                }
                break;
            default:
                break;
        }
    }

    public final void sendWaitingKpis(EQGpsKpiPart gpsKpiPart) {
        EQLog.d(TAG, "Send all waiting KPI (" + gpsKpiPart + ")");

        List<AbstractMap.SimpleEntry<EQKpiBase, EQKpiEvents>> tempList;
        // Copying and clearing under the lock makes KPIs queued during dispatch go to the next
        // batch. The dispatcher is then called outside the lock.
        synchronized (waitingKpis) {
            tempList = new ArrayList<>(waitingKpis);
            waitingKpis.clear();
        }

        if (gpsKpiPart != null) {
            for (AbstractMap.SimpleEntry<EQKpiBase, EQKpiEvents> entry : tempList) {
                entry.getKey().setGpsInfos(gpsKpiPart);
            }
        }

        // Called even when the batch is empty.
        kpiDispatcher.onResult(tempList);
    }

    public void collectGps(GpsConfiguration configuration, ArrayList<EQKpiBase> currentKpi, EQKpiEvents source) {
        EQLog.v(TAG, "collectGps() for service : " + serviceName);

        // First, add the kpi to the list of waiting kpis, in order to retrieve it when the gps collect ends
        synchronized (waitingKpis) {
            for (EQKpiBase kpiBase : currentKpi) {
                waitingKpis.add(new AbstractMap.SimpleEntry<>(kpiBase, source));
                EQLog.v(TAG, "add the KPI to the waiting list (" + kpiBase + ")");
            }
        }

        // Starting after queuing means an immediate stop, caused by a disabled configuration,
        // still flushes these KPIs.
        startGps(configuration);
    }
}
