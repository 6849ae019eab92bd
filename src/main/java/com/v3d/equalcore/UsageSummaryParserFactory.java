/*
 * Builds a NetworkStatsManager-backed summary parser only when the app holds the usage-stats app
 * op.
 */
package com.v3d.equalcore;

import android.app.AppOpsManager;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.os.Process;

import com.v3d.android.library.core.extensions.AppOpsManagerCompat;
import com.v3d.equalcore.internal.provider.impl.applications.volume.source.parser.database.DatabaseSummaryParser;

public class UsageSummaryParserFactory {
    public final Context context;
    public final CubeRepository summaryHelper;

    public UsageSummaryParserFactory(Context context) {
        this.context = context;
        this.summaryHelper = new CubeRepository(context);
    }

    public RemoteSource createSummaryParser() {
        // Null is also returned when the netstats system service is unavailable, so callers must
        // handle both null cases.
        if (getUsageAccessLevel() != 3) {
            return null;
        }
        NetworkStatsManager networkStatsManager = (NetworkStatsManager) this.context.getSystemService("netstats");
        return networkStatsManager != null ? new DatabaseSummaryParser(networkStatsManager, this.summaryHelper) : null;
    }

    /**
     * Returns 3 when usage access is granted and -1 otherwise; createSummaryParser compares
     * against 3.
     */
    public int getUsageAccessLevel() {
        return hasUsageAccess() ? 3 : -1;
    }

    public final boolean hasUsageAccess() {
        AppOpsManager appOpsManager = (AppOpsManager) this.context.getSystemService("appops");
        // Checks the op for this process uid and package name without throwing; a missing
        // AppOpsManager counts as no access.
        return appOpsManager != null && AppOpsManagerCompat.checkOpNoThrow(appOpsManager, "android:get_usage_stats", Process.myUid(), this.context.getPackageName());
    }
}
