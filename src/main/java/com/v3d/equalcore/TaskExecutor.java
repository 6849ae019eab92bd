/*
 * Runs a log upload as a background task. The constructor builds a LogSender from an executor,
 * upload request, file and looper. executeTask starts sending and keeps the returned Future, and
 * stop cancels it.
 */
package com.v3d.equalcore;

import android.os.Looper;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;

import java.io.File;
import java.util.concurrent.Future;

public class TaskExecutor implements BackgroundTask {
    public Future task;
    public final LogSender scheduler;

    public TaskExecutor(ThreadPoolExecutorExtended taskExecutor, TraceUploadRequest traceUploadRequest, File file, Looper looper) {
        this.scheduler = new LogSender(taskExecutor, traceUploadRequest, file, looper);
    }

    @Override
    public void executeTask(final TaskListener callback) {
        EQLog.v("V3D-EQ-LOG", "executeTask()");
        // Success, functional error and technical error all end the same way, with onTaskDone on
        // this executor; the exception is not passed to the listener.
        this.task = this.scheduler.sendLogs(new TaskErrorCallback() {
            @Override
            public void onFunctionalError(EQFunctionalException exception) {
                callback.onTaskDone(TaskExecutor.this);
            }

            @Override
            public void onTechnicalError(EQTechnicalException exception) {
                callback.onTaskDone(TaskExecutor.this);
            }

            @Override
            public void onSuccess() {
                callback.onTaskDone(TaskExecutor.this);
            }
        });
    }

    @Override
    public void stop() {
        // Before executeTask the Future is null, so stop does nothing; cancel(true) may interrupt
        // a send that is running.
        if (this.task != null) {
            this.task.cancel(true);
        }
    }
}
