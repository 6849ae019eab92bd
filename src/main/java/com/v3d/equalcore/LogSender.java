package com.v3d.equalcore;

import android.os.Looper;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;

import java.io.File;
import java.util.concurrent.Future;

/**
 * Class used to send logs to {@link #traceEndpoint}
 */
public class LogSender {

	/** Task executor */
	public final ThreadPoolExecutorExtended executor;

    /** Endpoint where the logs are sent */
    public final TraceUploadRequest traceEndpoint;

    /** Folder where are stored all logs */
    public final File externalFilesDir;

    /** Looper to run the processing */
    public final Looper looper;

    /**
     *
     * @param executor the TaskExecutor to use
     * @param traceEndpoint endpoint where the logs are sent
     * @param externalFilesDir Folder where are stored all logs
     * @param looper Looper use for file processing
     */
    public LogSender(ThreadPoolExecutorExtended executor, TraceUploadRequest traceEndpoint, File externalFilesDir, Looper looper) {
		this.executor = executor;
		this.traceEndpoint = traceEndpoint;
		this.externalFilesDir = externalFilesDir;
		this.looper = looper;
	}

	/**
	 * Launch task for logs sending
	 *
	 * @param callback called to be notify when send process is completed
	 * @return the associated {@link Future} or null if an error occurs
	 */
	public Future sendLogs(TaskErrorCallback callback) {
		EQLog.v("V3D-EQ-LOG", "runTask() :: send logs");

		// if a task is currently running, don't start another one
		if(executor.getActiveCount() > 0 && (executor.getTaskCount() - executor.getCompletedTaskCount()) > 0) {
			if(callback != null) {
				callback.onTechnicalError(new EQTechnicalException(6002, "An update already running"));
			}
			return null;
		}

		// verify that externalFilesDir is valid
		if(externalFilesDir == null) {
			if (callback != null) {
				EQLog.i("V3D-EQ-LOG", "can't send the logs (Failed to get External Files Dir)");
				callback.onTechnicalError(new EQTechnicalException(10002, "Failed to get External Files Dir"));
			}

			return null;

		} else {

			// A null endpoint is only logged and returns null, and the callback is never notified
			// in this case.
			if (traceEndpoint != null) {

				// finally configure the uploader
				LogUploader uploader = new LogUploader(new OperationCallback() {

					@Override
					public void onSent(long nbBytes) {
						EQLog.d("V3D-EQ-LOG", "receiveLogSent(" + nbBytes + ")");
						if (callback != null) {
							callback.onSuccess();
						}
					}

					@Override
					public void onError(EQTechnicalException exception) {
						EQLog.d("V3D-EQ-LOG", "receiveLogError(" + exception + ")");
						if (callback != null) {
							callback.onTechnicalError(exception);
						}
					}

					@Override
					public void onCancelled() {
						EQLog.d("V3D-EQ-LOG", "receiveLogCancelled()");
						if (callback != null) {
							callback.onFunctionalError(new EQFunctionalException(6000, "Process has been cancelled"));
						}
					}
				}, traceEndpoint, externalFilesDir, looper);

				// Errors raised while submitting or running the uploader reach the callback
				// through notifyError with code -1.
				return executor.submitWithCallback(uploader, e -> notifyError(callback, e));
			} else {
				EQLog.d("V3D-EQ-LOG", "TraceEndpoint is null can't be send logs");
				return null;
			}
		}
	}

    /**
     * Wraps any exception as a technical error with code -1 and does nothing when no callback is
     * given.
     */
    public static void notifyError(TaskErrorCallback error, Exception e) {
        // notify error callback
        if ((error != null)) {
            error.onTechnicalError(new EQTechnicalException(-1, e));
        }
    }
}
