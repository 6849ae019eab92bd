/*
 * Opens three database helpers on demand on the given Context and hands them out. Each getter
 * first calls the synchronized initialize(), which creates only the helpers still null, so the
 * first access opens all three and later calls reuse the same instances.
 */
package com.v3d.equalcore;

import android.content.Context;

/**
 * The SDK's own databases: KPIs (kpis.db), scheduled tasks (task_manager.db) and in-app
 * messages (messages.db).
 */
public class StorageManager {

    public final Context context;
    /**
     * Null until initialize() runs, so read the helpers through the getters.
     */
    public KpiDatabaseHelper kpiDatabaseHelper;
    public TaskDatabaseHelper taskDatabase;
    public MessageDatabase messageDatabase;

    public StorageManager(Context context) {
        this.context = context;
    }

    /**
     * Opens the helpers of every database.
     */
    public synchronized void initialize() {
        if (kpiDatabaseHelper == null) {
            kpiDatabaseHelper = new KpiDatabaseHelper(context);
        }
        if (taskDatabase == null) {
            taskDatabase = new TaskDatabaseHelper(context);
        }
        if (messageDatabase == null) {
            messageDatabase = new MessageDatabase(context);
        }
    }

    public KpiDatabaseHelper getKpiDatabaseHelper() {
        initialize();
        return kpiDatabaseHelper;
    }

    /**
     * Returns the same helper as getKpiDatabaseHelper.
     */
    public KpiDatabaseHelper getDatabaseHelper() {
        return getKpiDatabaseHelper();
    }

    public TaskDatabaseHelper getTaskDatabase() {
        initialize();
        return taskDatabase;
    }

    public MessageDatabase getMessageStorage() {
        initialize();
        return messageDatabase;
    }
}
