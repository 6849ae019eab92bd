/*
 * Runs scheduled tasks from a JobScheduler job. onStartJobProtected tries the timeout semaphore
 * without blocking; if the semaphore is busy, the job ends at once with a reschedule request.
 * Otherwise it initializes the sampling-mode kernel, starts it in onInitialized, and sends the job
 * id to the task manager's dispatcher once onStarted or onStartedSafeMode arrives. The run's
 * callback turns the foreground notification on or off and, on completion, finishJob stops or
 * releases the kernel and ends the job. The kernel callbacks onStopped and onReleased then release
 * the kernel config and the semaphore, and every log line carries a per-instance random number and
 * the job id.
 */
package com.v3d.equalcore.internal.task.trigger.utils;

import android.app.job.JobParameters;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.BaseJobService;
import com.v3d.equalcore.ConfigInitializer;
import com.v3d.equalcore.ForegroundServiceHelper;
import com.v3d.equalcore.Kernel;
import com.v3d.equalcore.NotificationHolder;
import com.v3d.equalcore.SdkConfig;
import com.v3d.equalcore.TaskManager;
import com.v3d.equalcore.TasksRunner;
import com.v3d.equalcore.external.EQCoreLifecycleCallbacks;
import com.v3d.equalcore.internal.TimeoutSemaphore;
import com.v3d.equalcore.internal.kernel.KernelMode;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.concurrent.ThreadLocalRandom;

public class SchedulerJobService extends BaseJobService {

    private static final String TAG = "V3D-TASK-MANAGER";
    /**
     * Every kernel lookup, init and release here uses this mode, whereas the alarm receiver uses
     * KernelMode.FULL.
     */
    private static final KernelMode KERNEL_MODE = KernelMode.SAMPLING;

    @NonNull
    private final TimeoutSemaphore mTimeoutSemaphore = TimeoutSemaphore.getDefaultInstance();

    /**
     * Set at each start and appended to every log line.
     */
    private int jobId;
    /**
     * Drawn once per service instance from 0 to 99 (the upper bound is exclusive), so log lines
     * from separate instances with the same job id can be told apart.
     */
    private final int randomIdentifier = ThreadLocalRandom.current().nextInt(0, 100);

    // Log levels used by logWithIdentifiers
    static final int VERBOSE = 0;
    static final int DEBUG = 1;
    static final int INFO = 2;
    static final int WARNING = 3;
    static final int ERROR = 4;

    @Override
    public boolean onStartJobProtected(@NonNull JobParameters params) {
        // Stored before the first log call so that every line already carries the job id.
        jobId = params.getJobId();
        final Context context = getBaseContext();
        logWithIdentifiers(DEBUG, TAG, "onStartJob()");

        logWithIdentifiers(DEBUG, TAG, "onStartJobProtected(), TIME = %s", System.currentTimeMillis());

        // JobService callbacks run on the main thread, so this does not wait as the receiver's
        // blockingAcquire does; a busy semaphore ends the job with reschedule true, and the system
        // retries with its backoff.
        if (mTimeoutSemaphore.tryAcquire()) {
            onSemaphoreAcquired(context, params);

        } else {
            logWithIdentifiers(DEBUG, TAG, "Could'nt acquire the semaphore, rely on backoff criteria");
            jobFinished(params, true);
        }
        // True tells JobScheduler the work continues asynchronously, so the job ends only through
        // jobFinished.
        return true;
    }

    @Override
    public boolean onStopJobProtected(final JobParameters params) {
        logWithIdentifiers(DEBUG, TAG, "onStopJobProtected(), TIME = %s", System.currentTimeMillis());
        // Requests a reschedule because the system stopped the job before it completed.
        finishJob(params, true);
        return true;
    }

    private void onSemaphoreAcquired(@NonNull final Context context, @NonNull final JobParameters params) {
        logWithIdentifiers(VERBOSE, TAG, "onSemaphoreAcquired");

        // Must run before getInstance() below.
        ConfigInitializer.init(context);
        final Kernel kernel = ConfigInitializer.getInstance().getKernel(KERNEL_MODE);
        // The callbacks drive the sequence init, start, run tasks; each step looks the kernel up
        // again and releases the semaphore if it is gone, so the next job or alarm can acquire it.
        kernel.init(new EQCoreLifecycleCallbacks() {
            @Override
            public void onInitialized() {
                logWithIdentifiers(DEBUG, TAG, "onInitialized()");
                Kernel kernel = getKernel();
                if (kernel != null) {
                    logWithIdentifiers(DEBUG, TAG, "start");
                    kernel.start();
                } else {
                    logWithIdentifiers(DEBUG, TAG, "no kernel found");
                    releaseSemaphore();
                }
            }

            @Override
            public void onStarted() {
                logWithIdentifiers(DEBUG, TAG, "onStarted()");
                Kernel kernel = getKernel();
                if (kernel != null) {
                    logWithIdentifiers(DEBUG, TAG, "runTasks");
                    runTasks(kernel, params);

                } else {
                    logWithIdentifiers(DEBUG, TAG, "no kernel found");
                    releaseSemaphore();
                }
            }

            @Override
            public void onStartedSafeMode() {
                logWithIdentifiers(DEBUG, TAG, "onStartedSafeMode()");
                Kernel kernel = getKernel();
                if (kernel != null) {
                    runTasks(kernel, params);

                } else {
                    logWithIdentifiers(DEBUG, TAG, "no kernel found");
                    releaseSemaphore();
                }
            }

            @Override
            public void onStopped(int arg) {
                logWithIdentifiers(DEBUG, TAG, "onStopped()", arg);
                // Releases the sampling config and leaves the foreground; the semaphore is
                // released in onReleased.
                release();
            }

            @Override
            public void onReleased() {
                logWithIdentifiers(DEBUG, TAG, "onReleased");
                releaseSemaphore();
            }
        }, false, null);

    }

    /**
     * Sends the job id to the dispatcher; with no task manager the job ends with a reschedule
     * request.
     */
    private void runTasks(@NonNull final Kernel kernel, final JobParameters params) {
        logWithIdentifiers(DEBUG, TAG, "runTasks");
        TaskManager taskManager = kernel.getAgentManager();
        if (taskManager != null) {
            // Add the task in the execution list
            TasksRunner.ResultCallback resultCallback = new TasksRunner.ResultCallback() {
                @Override
                public void onSuccess(boolean needNotification) {
                    // Called when the run starts, and decides whether the service enters or leaves
                    // the foreground.
                    logWithIdentifiers(DEBUG, TAG, "onStartRun(), Need a notification ? %s", needNotification);
                    if (needNotification) {
                        startForegroundNotification();
                    } else {
                        stopForegroundNotification();
                    }
                }

                @Override
                public void onFailure(boolean success) {
                    logWithIdentifiers(DEBUG, TAG, "onRunCompleted(" + success + "), TIME =" + System.currentTimeMillis());

                    // The flag is inverted: a run that did not succeed asks for a reschedule, so
                    // onFailure(false) gives finishJob(params, true).
                    finishJob(params, !success);
                }
            };

            taskManager.runOnDispatcher(params.getJobId(), resultCallback);
            logWithIdentifiers(DEBUG, TAG, "Send message " + params.getJobId());
        } else {
            finishJob(params, true);
        }
    }

    private void startForegroundNotification() {
        SdkConfig config = new SdkConfig(getApplicationContext());
        // The service enters the foreground only when the SDK config enables it and the helper
        // returns a notification holder.
        if (config.isForegroundNotification()) {
            NotificationHolder notificationHolder = new ForegroundServiceHelper(getApplicationContext()).createForegroundService();
            if (notificationHolder != null) {
                try {
                    // API 29 added the startForeground overload that takes a foreground service
                    // type.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // 8: location foreground service type
                        startForeground(notificationHolder.notificationId, notificationHolder.notification, 8);
                    } else {
                        startForeground(notificationHolder.notificationId, notificationHolder.notification);
                    }
                    logWithIdentifiers(VERBOSE, TAG, "Sending SchedulerJobService to Foreground with notification");
                } catch (Exception exception) {
                    // Any exception from startForeground is only logged, and the job keeps running
                    // without a foreground notification.
                    logWithIdentifiers(ERROR, TAG, "Error while starting foreground service: %s", exception.getMessage());
                }
            }
        }
    }

    private void stopForegroundNotification() {
        // True also removes the notification.
        stopForeground(true);
        logWithIdentifiers(VERBOSE, TAG, "Stopping foreground Service");
    }

    private void release() {
        // Releases the sampling-mode kernel config and leaves the foreground.
        ConfigInitializer.getInstance().release(KERNEL_MODE);
        stopForegroundNotification();
    }

    private void finishJob(@NonNull JobParameters params, boolean reschedule) {
        logWithIdentifiers(DEBUG, TAG, "Finish job " + params.getJobId());
        Kernel kernel = getKernel();
        if (kernel != null) {
            // A status above 20 stops the kernel and leaves the release to the onStopped callback;
            // at 20 or below the release happens here at once.
            if (kernel.getStatus() > 20) {
                logWithIdentifiers(DEBUG, TAG, "Will stop kernel");
                kernel.stop(EQKpiEvents.DQA_STOPPED_OR_KILLED);

            } else {
                logWithIdentifiers(DEBUG, TAG, "Kernel already stopped. Will be released now");
                release();
            }

        } else {
            logWithIdentifiers(DEBUG, TAG, "no kernel found");
            // With no kernel no lifecycle callback will arrive, so the semaphore is released
            // directly.
            releaseSemaphore();
        }

        if(reschedule) {
            logWithIdentifiers(DEBUG, TAG, "Need reschedule, rely on backoff criteria");
        }

        // Reached in every branch, after the kernel stop or release has been requested.
        jobFinished(params, reschedule);
    }

    private void releaseSemaphore() {
        // Logs before each release so that releases show up in the trace.
        logWithIdentifiers(VERBOSE, TAG, "will release Semaphore");
        mTimeoutSemaphore.release();
    }

    @Nullable
    private Kernel getKernel() {
        // May return null, and every caller checks for that before using the result.
        return ConfigInitializer.getInstance().getKernel(KERNEL_MODE, false);
    }

    private void logWithIdentifiers(final int type, final String tag, final String message) {
        // E.g. message "runTasks", identifier 42 and job 7 give "runTasks ;42-7"; types outside 0
        // to 4 are not logged.
        String logMessage = message + " ;" + randomIdentifier + "-" + jobId;

        switch (type) {
            case VERBOSE:
                EQLog.v(tag, logMessage);
                break;
            case DEBUG:
                EQLog.d(tag, logMessage);
                break;
            case INFO:
                EQLog.i(tag, logMessage);
                break;
            case WARNING:
                EQLog.w(tag, logMessage);
                break;
            case ERROR:
                EQLog.e(tag, logMessage);
                break;
            default:
                break;
        }
    }

    private void logWithIdentifiers(final int type, final String tag, final String message, final Object arg) {
        // The argument follows the message after a space with no format substitution, so a "%s" in
        // the message stays as written, e.g. "onStartJobProtected(), TIME = %s 123;42-7".
        String logMessage = message+ " " +arg +  ";"+randomIdentifier + "-" + jobId;

        switch (type) {
            case VERBOSE:
                EQLog.v(tag, logMessage);
                break;
            case DEBUG:
                EQLog.d(tag, logMessage);
                break;
            case INFO:
                EQLog.i(tag, logMessage);
                break;
            case WARNING:
                EQLog.w(tag, logMessage);
                break;
            case ERROR:
                EQLog.e(tag, logMessage);
                break;
            default:
                break;
        }
    }

}
