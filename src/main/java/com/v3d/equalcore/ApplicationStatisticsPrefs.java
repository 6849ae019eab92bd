package com.v3d.equalcore;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps a private preferences file for the application statistics timestamps.
 */
public class ApplicationStatisticsPrefs {
    /**
     * The current shared preferences
     */
    public final SharedPreferences prefs;

    public ApplicationStatisticsPrefs(Context context) {
        prefs = context.getSharedPreferences("com.v3d.equalcore.ApplicationStatistics", Context.MODE_PRIVATE);
    }

    /**
     * Returns when it was the last time KPIs were consolidated
     * @return the last time KPIs were consolidated, will be -1 if there is no record
     */
    public long getLastKpiConsolidation() {
        // Returns -1 when nothing was ever recorded.
        return prefs.getLong("com.v3d.equalcore.LAST_KPI_CONSOLIDATION", -1L);
    }

    public void setLastKpiConsolidation(long time) {
        // apply writes asynchronously, so a read right after returns the new value from memory but
        // the file may not yet be updated.
        prefs.edit().putLong("com.v3d.equalcore.LAST_KPI_CONSOLIDATION", time).apply();
    }
}
