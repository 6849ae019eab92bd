/*
 * Reverse-geocodes KPIs on an executor and tracks which ones are still outstanding. addTask
 * records a KPI in pendingKpis. Unless the KPI is already in flight in queuedKpis, addTask wraps
 * it in a GeocodingTask whose sink does one of two things: on success it marks the KPI sent and
 * forwards it to the listener; on failure it saves a follow-up tracker through the engine and
 * releases the KPI for another attempt. Both lists are shared between the caller and the executor
 * threads, and addTask and the callbacks change them only while holding this manager's monitor.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.location.Geocoder;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessingFileUtils;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessingTrackerFile;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessorEngine;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPojoAdapterFactory;
import com.v3d.equalcore.internal.utils.EQManagerUtils;
import com.v3d.postprocessingkpi.proto.model.PostProcessingTracker;
import com.v3d.postprocessingkpi.proto.model.ReverseGeocodingConfiguration;

import fr.v3d.model.proto.Int32Value;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeocodingManager {

    private final static String TAG = "V3D-EQ-GEOCODING";
    public final Context context;
    public final ThreadPoolExecutorExtended executor;
    public final ManagerRegistry kpiStore;
    public final  KpiProviderHost connectivityChecker;
    public final Geocoder geocoder;

    public final GeocodingConfiguration scheduleConfig;

    public final KpiSink listener;

    public final KpiPostProcessingFileUtils fileUtils;

    /**
     * KPIs not yet geocoded successfully; the task's save callback is the only path here that
     * removes an entry.
     */
    public final ArrayList<EQKpiBase> pendingKpis = new ArrayList<>();

    /**
     * KPIs with a task currently submitted; checked so the same KPI is never submitted twice at
     * once.
     */
    public final ArrayList<EQKpiBase> queuedKpis = new ArrayList<>();

    public final KpiPostProcessorEngine engine;

    /**
     * Ten days in milliseconds: 10 * 24 * 60 * 60 * 1000 = 864,000,000, which fits in an int
     * before widening to long.
     */
    public long expirationDelay = 10 * 24 * 60 * 60 * 1000;

    public GeocodingManager(Context context,
                     ThreadPoolExecutorExtended executor,
                     ManagerRegistry kpiStore,
                     KpiProviderHost connectivityChecker,
                     GeocodingConfiguration scheduleConfig,
                     KpiSink listener,
                     KpiPostProcessingFileUtils fileUtils,
                     KpiPostProcessorEngine engine) {
        this.context = context;
        this.executor = executor;
        this.kpiStore = kpiStore;
        this.connectivityChecker = connectivityChecker;
        this.geocoder = new Geocoder(context, Locale.getDefault());
        this.scheduleConfig = scheduleConfig;
        this.listener = listener;
        this.fileUtils = fileUtils;
        this.engine = engine;
    }

    public final List<EQKpiBase> getStoredKpis() {
        return kpiStore.getResultsManager().getUnsentKpis();
    }

    /**
     * Packages a KPI for deferred post-processing, with a retry counter of 0, a cap of 5 retries
     * and an expiry of now plus expirationDelay. It returns null when the KPI cannot be converted,
     * so callers must check the result.
     */
    public final PostProcessingTracker buildTracker(final EQKpiBase kpi) {
        try {

            PostProcessingTracker tracker = new PostProcessingTracker.Builder()
                    .storage_id(new Int32Value.Builder().value(kpi.getId()).build())
                    .kpi(KpiPojoAdapterFactory.getInstance().generatePojoFromKpi(kpi))
                    .reverse_geocoding_configuration(new ReverseGeocodingConfiguration.Builder().retry(0).max_retries(5).expiration_date(expirationTime()).build())
                    .build();

            return tracker;
        } catch (KpiPojoAdapterFactory.PojoAdapterException e) {
            EQLog.w(TAG, e.getMessage());
            return null;
        }
    }

    public final long expirationTime()
    {
        return System.currentTimeMillis() + expirationDelay;
    }

    public synchronized void addTask(final EQKpiBase kpi) {

        if (kpi==null) {
            EQLog.w(TAG,"KPI is null");
            return;
        }

        // A KPI stays pending across failures, so adding one that is already pending does not
        // duplicate it.
        if(!pendingKpis.contains(kpi)) {
            pendingKpis.add(kpi);
        }

        // While a KPI is queued, a second call stops after the pending check.
        if (queuedKpis.contains(kpi)) {
            EQLog.i(TAG,"KPI is already in the queue");
            return;
        }

        EQLog.i(TAG,"addGeocodingTask");
        GeocodingPostProcessor postProcessor = new GeocodingPostProcessor(geocoder);
        GeocodingTask task = new GeocodingTask(postProcessor, kpi, new KpiSink() {
            @Override
            public void save(EQKpiBase e) {
                EQLog.v(TAG, "Remove KPI from task");
                // On success the KPI leaves both lists under the lock; it is marked sent and
                // handed to the listener only after the lock is released.
                synchronized (GeocodingManager.this) {
                    queuedKpis.remove(e);
                    pendingKpis.remove(e);
                }
                e.setSent(true);
                listener.save(e);
            }

            @Override
            public void flush() {
                EQLog.i(TAG, "Failed ! Let the KPI in the queue");

                // On failure the KPI stays pending and is written to a tracker file named after
                // its service and the current time, so the engine can retry it later. A null
                // tracker skips the file.
                PostProcessingTracker pt = buildTracker(kpi);
                if (pt != null) {
                    KpiPostProcessingTrackerFile tracker = new KpiPostProcessingTrackerFile(new KpiPostProcessingFileUtils(context).getPostProcessingFileForName(kpi.getServiceName()+"_" + System.currentTimeMillis()), pt);
                    engine.saveFollowUp(tracker);
                }
                synchronized (GeocodingManager.this) {
                    queuedKpis.remove(kpi);
                }
                listener.flush();
            }
        });
        queuedKpis.add(kpi);
        executor.submitWithCallback(task, new ThreadPoolExecutorExtended.ErrorCallback() {
            @Override
            public void onFailure(Exception e) {
                // An executor-level failure also frees the KPI for resubmission, but no follow-up
                // tracker is saved.
                EQLog.w(TAG,"Failed ! Let the KPI in the queue : %" + e.getMessage());
                synchronized (GeocodingManager.this) {
                    queuedKpis.remove(kpi);
                }
                listener.flush();
            }
        });
    }

    public boolean isGeocodingAllowed() {
        try {
            // The Wi-Fi mode and roaming mode exceptions from the connectivity check mean "not
            // allowed"; they are not propagated.
            return scheduleConfig.isEnabled()
                    && EQManagerUtils.checkConnectivity(context, connectivityChecker, scheduleConfig.getWifiMode(), scheduleConfig.getRoamingMode());

        } catch (EQManagerUtils.WiFiModeEnabledException e) {
            return false;
        } catch (EQManagerUtils.RoamingModeEnabledException e) {
            return false;
        }
    }

    public void restorePendingKpis() {

        // A null store result leaves pendingKpis unchanged.
        ArrayList<EQKpiBase> kpis = (ArrayList<EQKpiBase>) getStoredKpis();
        if(kpis != null)
            pendingKpis.addAll(kpis);
    }
}
