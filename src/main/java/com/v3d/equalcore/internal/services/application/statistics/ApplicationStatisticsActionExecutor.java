/*
 * Runs the application statistics lifecycle actions as tasks on a thread pool. Each task seeds,
 * consolidates or resets the histories of two providers, keyed "18_APP-STATS-VOL-PROVIDER" and
 * "19_APP-STATS-USAGE-PROVIDER". Consolidation reads the last consolidation time from bucketStore
 * and gathers buckets up to the current hour through collectData. It then moves that time forward,
 * or clears it on STOP, and hands the buckets to statsListener.onResult. The stored timestamp is
 * the state these actions share: START sets it only when it is not positive, and the consolidation
 * actions read it as the start of their window. Task failures go through logTaskFailure to the
 * caller's ActionCallback.
 */
package com.v3d.equalcore.internal.services.application.statistics;

import android.content.Context;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.DataCollectionConfig;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.ListCallback;
import com.v3d.equalcore.ApplicationStatisticsPrefs;
import com.v3d.equalcore.TimestampUtils;
import com.v3d.equalcore.ActionCallback;
import com.v3d.equalcore.CancellableRunnable;
import com.v3d.equalcore.ThreadPoolExecutorExtended;
import com.v3d.equalcore.TimeSeriesStore;

import java.util.ArrayList;
import java.util.concurrent.Future;

public class ApplicationStatisticsActionExecutor {
    /**
     * Holds the last consolidation time. This class writes either an hour-truncated millisecond
     * value or -1, which STOP writes.
     */
    public final ApplicationStatisticsPrefs bucketStore;
    public final DataCollectionConfig config;
    public final ThreadPoolExecutorExtended taskRunner;
    public final KpiProviderHost providers;
    /**
     * Receives the buckets each time a consolidation window is processed.
     */
    public ListCallback statsListener;
    public final PeriodMapper periodMapper;

    public ApplicationStatisticsActionExecutor(Context context, ThreadPoolExecutorExtended taskRunner, DataCollectionConfig config, KpiProviderHost providers, ListCallback statsListener) {
        this.taskRunner = taskRunner;
        this.config = config;
        this.providers = providers;
        periodMapper = new PeriodMapper();
        bucketStore = new ApplicationStatisticsPrefs(context);
        this.statsListener = statsListener;
    }

    /**
     * Volume history is read only when isWifiOnly is true, and its distinct periods then set the
     * usage queries: one usage query per distinct period instead of one over the whole range.
     * Example: volume buckets [0,3600000], [0,3600000] and [3600000,7200000] give two periods, so
     * two usage queries. If volume was skipped or gave no periods, usage is read once over
     * [startDate, currentDate]. Usage is read on either path only when isRoamingAllowed is true.
     */
    public final ArrayList<TimeSeriesStore.TimeRange> collectData(long startDate, long currentDate) {
        ArrayList<PeriodMapper.Period> distinctPeriods = null;
        ArrayList<TimeSeriesStore.TimeRange> allBuckets = new ArrayList<>();
        if (config.isWifiOnly()) {
            EQLog.i("V3D-APP-STATS", "volume is enabled");
            ArrayList<TimeSeriesStore.TimeRange> volBuckets = providers.getHistory("18_APP-STATS-VOL-PROVIDER", startDate, currentDate);
            EQLog.i("V3D-APP-STATS", "Volume Buckets number : " + volBuckets.size());
            allBuckets.addAll(volBuckets);
            distinctPeriods = periodMapper.distinctPeriods(volBuckets);
        }
        // When volume is disabled this logs "null", because distinctPeriods is never assigned.
        EQLog.i("V3D-APP-STATS", "Detected periods: " + distinctPeriods);
        if (distinctPeriods != null && distinctPeriods.size() > 0) {
            for (PeriodMapper.Period period : distinctPeriods) {
                if (config.isRoamingAllowed()) {
                    allBuckets.addAll(providers.getHistory("19_APP-STATS-USAGE-PROVIDER", period.getStartInMillis(), period.getEndInMillis()));
                }
            }
        } else if (config.isRoamingAllowed()) {
            allBuckets.addAll(providers.getHistory("19_APP-STATS-USAGE-PROVIDER", startDate, currentDate));
        }
        return allBuckets;
    }

    public final void clearProviders() {
        // The volume provider is reset when either isWifiOnly or isIdleOnly holds, and the usage
        // provider when isRoamingAllowed holds.
        if (config.isWifiOnly() || config.isIdleOnly()) {
            providers.resetProvider("18_APP-STATS-VOL-PROVIDER");
        }
        if (config.isRoamingAllowed()) {
            providers.resetProvider("19_APP-STATS-USAGE-PROVIDER");
        }
    }

    /**
     * The callback is told that the action failed.
     */
    public final void logTaskFailure(Action action, ActionCallback callback, Exception e) {
        EQLog.w("V3D-APP-STATS", action + " task execution failed for reason : " + e);
        // Callers may pass null, as start and stop in ApplicationStatisticsService do; the failure
        // is then only logged.
        if (callback != null) {
            callback.onActionFailed();
        }
    }

    /**
     * The branch is chosen by ordinal, so reordering Action changes behaviour. START (0) seeds the
     * timestamp; UPDATE_ALARM_GENERATE_KPI (1) and STOP (4) consolidate; UPDATE_PROVIDERS (2) only
     * resets providers; anything else just tells the callback it is done and returns null.
     */
    public Future submitAction(Action action, ActionCallback callback) {
        EQLog.v("V3D-APP-STATS", "Will execute action : " + action);
        int ordinal = action.ordinal();
        // Ordinal 2 returns inside its own branch, so only 3 and 4 reach the check further down.
        // Ordinal 1 skips straight to the shared consolidation task.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return taskRunner.submitWithCallback(new CancellableRunnable() {
                        @Override
                        public void run() {
                            clearProviders();
                            ActionCallback lifecycle = callback;
                            if (lifecycle != null) {
                                lifecycle.onActionDone();
                            }
                        }
                    }, new ThreadPoolExecutorExtended.ErrorCallback() {
                        @Override
                        public void onFailure(Exception e1) {
                            logTaskFailure(action, callback, e1);
                        }
                    });
                }
                // Only FORCE_REFRESH (3) gets here. It submits nothing and calls onActionDone
                // synchronously on the caller's thread.
                if (ordinal != 4) {
                    ActionCallback lifecycle = callback;
                    if (lifecycle != null) {
                        lifecycle.onActionDone();
                    }
                    return null;
                }
            }
            // This consolidation task is shared by UPDATE_ALARM_GENERATE_KPI and STOP.
            return taskRunner.submitWithCallback(new CancellableRunnable() {
                @Override
                public void run() {
                    clearProviders();
                    long lastKpiTime = bucketStore.getLastKpiConsolidation();
                    // The window ends at the start of the current hour, so the running hour waits
                    // for a later run. Example: at 10:47 the end is 10:00; if 10:00 is already
                    // stored, nothing is collected and the listener is not called, but
                    // onActionDone still fires.
                    long truncateToHour = TimestampUtils.truncateToHour(System.currentTimeMillis());
                    // A stored -1 left by STOP is below any current hour, so the next
                    // consolidation collects from -1.
                    if (truncateToHour > lastKpiTime) {
                        EQLog.i("V3D-APP-STATS", "get buckets from " + lastKpiTime + " to " + truncateToHour);
                        ArrayList<TimeSeriesStore.TimeRange> buckets = collectData(lastKpiTime, truncateToHour);
                        EQLog.i("V3D-APP-STATS", "Found " + buckets.size() + " buckets");
                        if (action == Action.STOP) {
                            // STOP writes -1 so that a later START seeds a fresh hour, and it
                            // resets both histories. Other actions store truncateToHour, so the
                            // next window starts exactly where this one ended.
                            bucketStore.setLastKpiConsolidation(-1L);
                            providers.resetHistory("18_APP-STATS-VOL-PROVIDER");
                            providers.resetHistory("19_APP-STATS-USAGE-PROVIDER");
                        } else {
                            bucketStore.setLastKpiConsolidation(truncateToHour);
                        }
                        // The listener gets the list even when it is empty.
                        statsListener.onResult(buckets);
                    }
                    ActionCallback lifecycle = callback;
                    if (lifecycle != null) {
                        lifecycle.onActionDone();
                    }
                }
            }, new ThreadPoolExecutorExtended.ErrorCallback() {
                @Override
                public void onFailure(Exception e1) {
                    logTaskFailure(action, callback, e1);
                }
            });
        }
        return taskRunner.submitWithCallback(new CancellableRunnable() {
            @Override
            public void run() {
                // START seeds only when no positive time is stored. A restart therefore keeps the
                // earlier window start, while after STOP (-1) it seeds the current hour.
                if (bucketStore.getLastKpiConsolidation() <= 0) {
                    bucketStore.setLastKpiConsolidation(TimestampUtils.truncateToHour(System.currentTimeMillis()));
                }
                ActionCallback lifecycle = callback;
                if (lifecycle != null) {
                    lifecycle.onActionDone();
                }
            }
        }, new ThreadPoolExecutorExtended.ErrorCallback() {
            @Override
            public void onFailure(Exception e1) {
                logTaskFailure(action, callback, e1);
            }
        });
    }

    /**
     * submitAction branches on ordinal, so the order of these constants drives behaviour.
     */
    public enum Action {
        START,
        UPDATE_ALARM_GENERATE_KPI,
        UPDATE_PROVIDERS,
        FORCE_REFRESH,
        STOP
    }
}
