/*
 * Serves stored application usage as a time series: getEntries reads the usage records between two
 * dates from ApplicationUsageDao and, together with the last record before the window, turns them
 * into buckets through UsageBucketBuilder. The provider takes no part in KPI processing, since it
 * accepts and processes no KPI and returns no events. start marks it started only when
 * isGpsEnabled is true, stop clears that flag, and reset prunes old rows from the database.
 * getEntries reads the database whether or not the provider was started.
 */
package com.v3d.equalcore.internal.provider.impl.applications.usage;

import android.content.Context;
import android.os.Looper;

import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.AbstractKpiProvider;
import com.v3d.equalcore.ApplicationUsageDao;
import com.v3d.equalcore.ApplicationUsageDbHelper;
import com.v3d.equalcore.ConfigSnapshot;
import com.v3d.equalcore.ConfigurationManager;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.NetworkEventRecord;
import com.v3d.equalcore.PermissionChecker;
import com.v3d.equalcore.TaskManager;
import com.v3d.equalcore.TimeSeriesStore;
import com.v3d.equalcore.UsageBucketBuilder;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;

import java.util.ArrayList;

/**
 * Application usage history: the usage recorded in the application usage database, cut into usage
 * buckets on request.
 */
public class ApplicationUsageProvider extends AbstractKpiProvider implements TimeSeriesStore {

    private static final String LOG_TAG = "V3D-APP-STATS";

    public final TaskManager taskManager;
    public final ApplicationUsageDao usageDao;
    public final UsageBucketBuilder bucketBuilder = new UsageBucketBuilder();

    public ApplicationUsageProvider(Context context, ConfigSnapshot configuration, ConfigurationManager configurationManager,
                                    PermissionChecker permissionChecker, KpiProviderHost.SnapshotListener listener,
                                    TaskManager taskManager, KpiProviderHost host, LocationClient locationClient, Looper looper) {
        super(context, configuration, configurationManager, permissionChecker, host, locationClient, looper, listener, 3);
        this.taskManager = taskManager;
        // The DAO is created here, not in start, so reset and getEntries work even when start left
        // the provider stopped.
        this.usageDao = new ApplicationUsageDao(getContext(), new ApplicationUsageDbHelper(getContext()));
    }

    @Override
    public ArrayList getEvents() {
        // Returns a new empty list on each call, because this provider raises no events.
        return new ArrayList();
    }

    @Override
    public void start() {
        // Starting is gated on isGpsEnabled; when it is false, the started flag keeps its previous
        // value and only an info line is logged.
        if (isGpsEnabled()) {
            EQLog.v(LOG_TAG, "startProvider");
            started.set(true);
        } else {
            EQLog.i(LOG_TAG, "Service disabled");
        }
    }

    @Override
    public void stop() {
        started.set(false);
    }

    @Override
    public EQKpiInterface process(EQKpiInterface kpi) {
        // Callers have to check canProcess first; it always returns false, so a call that reaches
        // here throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean canProcess(EQKpiInterface kpi) {
        return false;
    }

    @Override
    public boolean accepts(EQKpiInterface kpi) {
        return false;
    }

    /**
     * Usage is written straight to the database, so nothing is pending.
     */
    @Override
    public void flush() {
    }

    /**
     * Drops the usage past its retention.
     */
    @Override
    public void reset() {
        // The DAO deletes the expired usage; nothing held in memory is cleared.
        usageDao.deleteExpired();
    }

    /**
     * Usage buckets between the two dates, starting from the last usage known before start; with
     * no usage before start, from the first usage in the window.
     */
    @Override
    public ArrayList getEntries(long start, long end) {
        ArrayList<NetworkEventRecord> usage = usageDao.getUsageBetween(start, end, true);
        // getLatestUsage(start) supplies the usage in force when the window opens, and
        // buildBuckets takes it as its starting record.
        NetworkEventRecord lastUsage = usageDao.getLatestUsage(start);
        // Fallbacks: with no earlier record and no record in the window, the result is an empty
        // list; with no earlier record but, say, three records in the window, the first of the
        // three becomes the starting record and also stays in the list passed to buildBuckets.
        if (lastUsage == null) {
            if (usage.isEmpty()) {
                return new ArrayList();
            }
            lastUsage = usage.get(0);
        }
        return bucketBuilder.buildBuckets(start, end, lastUsage, usage);
    }
}
