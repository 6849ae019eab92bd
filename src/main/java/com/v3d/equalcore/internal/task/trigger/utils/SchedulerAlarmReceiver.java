/*
 * Handles scheduler alarm broadcasts by queuing the work on one shared background thread, so
 * deliveries run one at a time in arrival order. Each run takes a partial wake lock capped at ten
 * minutes, waits for the timeout semaphore, maps the intent action to a trigger id and hands that
 * id to the full-mode kernel's task manager. The result callback's failure path releases the
 * semaphore and the wake lock, and reschedules the trigger when the run did not succeed.
 */
package com.v3d.equalcore.internal.task.trigger.utils;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.ConfigInitializer;
import com.v3d.equalcore.ReceiverBase;
import com.v3d.equalcore.Kernel;
import com.v3d.equalcore.TaskManager;
import com.v3d.equalcore.TasksRunner;
import com.v3d.equalcore.internal.TimeoutSemaphore;
import com.v3d.equalcore.internal.kernel.KernelMode;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SchedulerAlarmReceiver extends ReceiverBase {

    private static final String TAG = "V3D-TASK-MANAGER";
    private static final String WAKE_LOCK_TAG = "SchedulerAlarmReceiver";
    /**
     * Upper bound on the wake lock: 10 * 60 * 1000 = 600000 ms, after which the system drops it
     * even if it was never released.
     */
    private static final long TEN_MINUTES_TIMEOUT_MILLIS = 10 * 60 * 1000L;

    /**
     * Static, so every receiver instance shares one worker thread and alarm handling is serialized
     * across deliveries.
     */
    private static final ExecutorService EXECUTOR_SERVICE = Executors.newSingleThreadExecutor();

    /**
     * Both this receiver and SchedulerJobService obtain it through getDefaultInstance(), and each
     * acquires it before running tasks.
     */
    @NonNull
    private final TimeoutSemaphore mTimeoutSemaphore = TimeoutSemaphore.getDefaultInstance();

    /**
     * Written on the worker thread and read by the failure callback to release the lock taken for
     * the run.
     */
    @Nullable
    private PowerManager.WakeLock mWakeLock;

    @Override
    public void onReceiveProtected(final Context context, final Intent intent) {
        // Looked up on the broadcast thread; if it is null the run proceeds without a wake lock.
        final PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        EXECUTOR_SERVICE.submit(new Runnable() {
            @Override
            public void run() {

                if (powerManager != null) {
                    // Keeps the CPU on while the work runs after the broadcast has returned; the
                    // timed acquire frees it after ten minutes at most.
                    mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKE_LOCK_TAG);
                    mWakeLock.acquire(TEN_MINUTES_TIMEOUT_MILLIS);
                }

                try {
                    String action = intent.getAction();
                    if (action != null) {
                        // Blocks this worker until the semaphore is free; an interrupt lands in
                        // the catch below and skips the run.
                        mTimeoutSemaphore.blockingAcquire();
                        EQLog.i(TAG, "onReceive alarm " + action);
                        // Null for any action other than the three known alarm actions.
                        final Integer triggerId = getTrigger(action);

                        final Kernel kernel = ConfigInitializer.getInstance().getKernel(KernelMode.FULL);
                        int kernelStatus = kernel.getStatus();
                        final TaskManager taskManager = kernel.getAgentManager();
                        // onSuccess leaves the semaphore and the wake lock alone; onFailure frees
                        // both and, when success is false, asks the task manager to reschedule the
                        // trigger.
                        TasksRunner.ResultCallback resultCallback = new TasksRunner.ResultCallback() {


                            @Override
                            public void onSuccess(boolean needNotification) {
                                // Do nothing
                            }

                            @Override
                            public void onFailure(boolean success) {
                                mTimeoutSemaphore.release();
                                // Reschedule the trigger when the run did not complete
                                if (taskManager != null && triggerId != null && !success) {
                                    taskManager.rescheduleTask(triggerId);
                                }

                                // Copied to a local so the null and isHeld checks see one value.
                                PowerManager.WakeLock wakeLock = mWakeLock;
                                if (wakeLock != null && wakeLock.isHeld()) {
                                    mWakeLock.release();
                                }
                            }
                        };

                        // Dispatches only when both a trigger id and a task manager exist and the
                        // kernel status is 30 or 40; an unknown action gives a null id and takes
                        // the else branch.
                        if (triggerId != null && taskManager != null &&
                                (kernelStatus == 30 ||
                                        kernelStatus == 40)) {
                            // Add the task in the execution list
                            taskManager.runOnDispatcher(triggerId, resultCallback);

                        } else {
                            // If the kernel is not running we rely on task rescheduling for later
                            EQLog.d(TAG, "Kernel not running... Nothing done.");
                            // onFailure(false) releases the semaphore and the wake lock, and
                            // reschedules only when both the id and the task manager are present,
                            // so a null trigger id is never rescheduled.
                            resultCallback.onFailure(false);
                        }

                    }
                } catch (InterruptedException e) {
                    EQLog.e(TAG, e.getLocalizedMessage());
                }
            }
        });


    }

    /**
     * Maps the three known alarm actions to trigger ids, e.g.
     * "com.v3d.equalone.TaskScheduler.exactAlarm" to 4010; any other string returns null.
     */
    private Integer getTrigger(@NonNull String action) {
        Integer triggerType = null;
        switch (action) {
            case "com.v3d.equalone.TaskScheduler.exactAlarm":
                triggerType = 4010;
                break;

            case "com.v3d.equalone.TaskScheduler.inexactAlarm":
                triggerType = 4000;
                break;

            case "com.v3d.equalone.TaskScheduler.EXACT_ALARM_DOZE":
                triggerType = 4020;
                break;
        }

        return triggerType;
    }

}
