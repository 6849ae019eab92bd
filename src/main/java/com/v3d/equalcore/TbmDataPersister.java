/*
 * Wraps FileCache calls for one file name. save writes the KPI, loadRecentData reads it back and
 * deleteCurrentData removes it, each synchronized on this instance.
 */
package com.v3d.equalcore;

import android.content.Context;

import com.v3d.equalcore.internal.kpi.base.EQTbmKpi;

/**
 * Keeps the KPI of the running TBM session in a file of its own name (one per monitor and SIM
 * slot), so that a session survives a restart of the service. No file means no running session.
 */
public class TbmDataPersister {

    public final Context context;
    public final String fileName;

    public TbmDataPersister(Context context, String name) {
        this.context = context;
        this.fileName = name;
    }

    /**
     * Stores the KPI of the running session, replacing the one stored before.
     */
    public synchronized boolean save(EQTbmKpi kpi) {
        return FileCache.saveCache(context, fileName, kpi, false);
    }

    /**
     * The KPI of the running session, or null when none is stored or it cannot be read.
     */
    public synchronized EQTbmKpi loadRecentData() {
        Object stored = FileCache.loadCache(context, fileName);
        // Any stored object that is not an EQTbmKpi, including null, gives null.
        return stored instanceof EQTbmKpi ? (EQTbmKpi) stored : null;
    }

    /**
     * Same result as loadRecentData. This method is not synchronized itself, but the method it
     * calls is.
     */
    public EQTbmKpi loadAnyData() {
        return loadRecentData();
    }

    /**
     * Also forwards to loadRecentData.
     */
    public EQTbmKpi loadStoredData() {
        return loadRecentData();
    }

    /**
     * Ends the running session: its stored KPI is deleted.
     */
    public synchronized void deleteCurrentData() {
        FileCache.deleteFilesFile(context, fileName);
    }
}
