/*
 * Wraps one KPI upload as a background task. executeTask starts the upload through the uploader
 * and keeps its Future. Every outcome (success, no data, technical or functional error) reports
 * completion to the callback with this task.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;

import java.util.concurrent.Future;

public class ScheduledTask implements BackgroundTask {

    /**
     * Set only by executeTask and null before that, so stop is a no-op until the upload has
     * started.
     */
    public Future future;
    public final KpiSpoolUploader scheduler;

    public ScheduledTask(KpiSpoolUploader scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void executeTask(final TaskListener callback) {
        future = scheduler.sendKpis(new UploadListener() {
            @Override
            public void onTechnicalError(EQTechnicalException e) {
                callback.onTaskDone(ScheduledTask.this);
            }

            @Override
            public void onNoDataToSend() {
                callback.onTaskDone(ScheduledTask.this);
            }

            @Override
            public void onSuccess() {
                callback.onTaskDone(ScheduledTask.this);
            }

            @Override
            public void onFunctionalError(EQFunctionalException e) {
                callback.onTaskDone(ScheduledTask.this);
            }
        });
    }

    @Override
    public void stop() {
        if (future != null) {
            // Passing true allows a running upload thread to be interrupted.
            future.cancel(true);
        }
    }
}
