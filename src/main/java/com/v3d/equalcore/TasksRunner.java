/*
 * Runs stored scheduled tasks on a dedicated HandlerThread. startJob posts runJob to that thread;
 * runJob asks taskFinder for the task due now for the trigger, and TaskDispatcher turns it into a
 * ConfigInterface. If the runner is not stopped and the GuardRuleEngine reports all rules
 * inactive, executeConfiguration builds a BackgroundTask and runs it there. Each completion
 * callback clears runningTask, deletes the used criteria, stores a rebuilt task under the paired
 * trigger index and calls runJob again. The stopped flag and runningTask are shared with stop
 * under the handler's monitor.
 */
package com.v3d.equalcore;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.format.DateUtils;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.task.ScheduleCriteria;
import com.v3d.equalcore.internal.task.Task;

import java.sql.SQLException;
import java.util.Date;

import unnamed.TaskFactory;
import unnamed.TaskFinder;
import unnamed.TaskInjector;

public class TasksRunner {

    private static final String TAG = "V3D-TASK-MANAGER";

    private final TaskFinder taskFinder;
    private final TaskInjector taskNotifier;

    private final TaskDispatcher configurationBuilder;
    private final BackgroundTaskFactory executorFactory;
    private final TaskFactory taskFactory;
    private final HandlerThread runnerThread;
    private final Handler handler;
    /**
     * Set by executeConfiguration, reset to null in every listener callback, and read by stop to
     * interrupt the task in progress.
     */
    private BackgroundTask runningTask;
    /**
     * Cleared by startJob and set by stop; while it is true, runJob fails at once and no criteria
     * are deleted or tasks rescheduled.
     */
    private boolean stopped = false;

    private final TaskDatabaseHelper taskStore;
    private final GuardRuleEngine executionConditions;


    public TasksRunner(TaskFinder taskFinder,
                       TaskInjector taskNotifier,
                       TaskDispatcher configurationBuilder,
                       BackgroundTaskFactory executorFactory,
                       TaskFactory taskFactory,
                       TaskDatabaseHelper taskStore,
                       GuardRuleEngine executionConditions) {
        this.taskFinder = taskFinder;
        this.taskNotifier = taskNotifier;
        this.configurationBuilder = configurationBuilder;
        this.executorFactory = executorFactory;
        this.taskFactory = taskFactory;
        this.taskStore = taskStore;
        this.executionConditions = executionConditions;

        // The thread is started here so that handler is bound to its looper from construction
        // until shutdown.
        this.runnerThread = new HandlerThread("TASKS_RUNNER");
        runnerThread.start();
        this.handler = new Handler(runnerThread.getLooper());
    }

    /**
     * Looks up the stored task by timestamp and Trigger.getPairBase(triggerId), then dispatches it
     * with its schedule criteria. Returns null when no task matches or the task carries no
     * criteria, and logs the store's debug info in that case.
     */
    public ConfigInterface peekTaskConfiguration(long timestamp, int triggerId) {
        EQLog.d(TAG, "Ask to peek task for jobId " + triggerId + " for date " + new Date(timestamp));
        Task storedTask = taskFinder.findTaskBySchedule(timestamp, Trigger.getPairBase(triggerId));
        EQLog.v(TAG, "Found " + storedTask + " for jobId " + triggerId);
        if (storedTask != null) {
            ScheduleCriteria storedCriteria = storedTask.getScheduleBundle();
            if(storedCriteria != null) {
                ConfigInterface configuration = configurationBuilder.dispatch(storedTask, storedCriteria);
                EQLog.v(TAG, "Did found TaskConfiguration " + configuration);
                return configuration;
            }
        }

        EQLog.w(TAG, "No TaskConfiguration found: " + taskStore.getDebugInfo());
        return null;
    }

    public void shutdown() {
        // quitSafely lets messages already due run and then ends the looper; runnables posted
        // afterwards, such as by startJob, are not run.
        runnerThread.quitSafely();
    }

    /**
     * The retried flag is false for the first attempt of a startJob and becomes true once a task
     * has run in this chain.
     */
    public void runJob(final int triggerId, final boolean retried, final ResultCallback callback) {

        // We first try to find a configuration for this schedule
        final ConfigInterface configuration = peekTaskConfiguration(System.currentTimeMillis(), triggerId);

        // A stopped runner, a missing configuration or any active guard rule ends the job here,
        // reporting the retried flag unchanged.
        if (stopped || configuration == null || !executionConditions.allRulesInactive()) {
            callback.onFailure(retried);
            return;
        }

        // The caller's callback can be called more than once per job: onSuccess when a task is
        // started, then again as the chain continues or ends.
        executeConfiguration(configuration, triggerId, new CompletionCallback() {
            @Override
            public void onFinished(boolean taskDone) {
                callback.onSuccess(taskDone);
            }

            @Override
            public void onFinishedWithRetry(boolean taskDone, boolean corrupted) {
                // The non-short-circuit OR marks the result as retried once a task ran. With
                // retried false, an interrupted task gives onFailure(true), while no task at all
                // gives onFailure(false).
                boolean retriedOnce = retried | taskDone;

                // A task was done and not interrupted: look for the next one on the same job
                if (taskDone && !corrupted) {
                    // Completed tasks loop back here. The chain ends when runJob's own checks
                    // fail, the factory creates no task, or a task is interrupted, and each of
                    // these reports onFailure.
                    runJob(triggerId, true, callback);
                } else {
                    callback.onFailure(retriedOnce);
                }
            }
        });
    }

    /**
     * Deletes the used criteria from the store; skipped when there are no criteria or once stop
     * was called.
     */
    private void saveCriteriaIfRunning(ScheduleCriteria storedCriteria) {
        if (!stopped && storedCriteria != null) {
            taskStore.deleteCriteria(storedCriteria);
        }
    }

    /**
     * Deletes the stored copy of the task, logging and ignoring an SQLException, then hands the
     * task to taskNotifier.addTask; the add happens even when the delete failed.
     */
    private void storeTask(Task task) {
        try {
            taskStore.deleteTask(task);
        } catch (SQLException e) {
            EQLog.w(TAG, e.getMessage());
        }
        taskNotifier.addTask(task);
    }

    /**
     * Passes null criteria, so the task factory receives no returned schedule update.
     */
    private void rescheduleConfiguration(ConfigInterface storedTask,int index) {
        scheduleWithCriteria(storedTask, null,index);
    }

    /**
     * Creates the BackgroundTask and wires a listener whose callbacks each hold the handler's
     * monitor, the same lock stop takes, so runningTask is never cleared while stop is using it.
     */
    private void executeConfiguration(ConfigInterface config,final int triggerId, final CompletionCallback callback) {
        final ConfigInterface storedTask = config;
        EQLog.i(TAG, "Will run " + storedTask);

        // Assigned before the null check, so a factory returning null leaves runningTask null and
        // the job takes the no-task branch below.
        runningTask = executorFactory.createTask(storedTask);

        TaskListener taskCallback = new TaskListener() {
            @Override
            public void onTaskDone(BackgroundTask task) {
                synchronized (handler) {
                    runningTask = null;
                    EQLog.v(TAG, "onTaskDone : " + task);
                    saveCriteriaIfRunning(storedTask.getCriteria());
                    rescheduleConfiguration(storedTask,Trigger.getPairedIndex(triggerId));
                    callback.onFinishedWithRetry(true, false);
                }
            }

            @Override
            public void onTaskDone(BackgroundTask task, ScheduleCriteria returnCriteria) {
                synchronized (handler) {
                    runningTask = null;
                    EQLog.v(TAG, "onTaskDone : " + task + ", " + returnCriteria);
                    // Delegates to the three-argument variant with needsReschedule true;
                    // re-entering the same monitor is allowed in Java.
                    onTaskDone(task, returnCriteria, true);
                }
            }

            @Override
            public void onTaskDone(BackgroundTask task, ScheduleCriteria returnCriteria, boolean needsReschedule) {
                synchronized (handler) {
                    runningTask = null;
                    EQLog.v(TAG, "onTaskDone : " + task + ", " + returnCriteria + ", " + needsReschedule);
                    saveCriteriaIfRunning(storedTask.getCriteria());
                    if (needsReschedule) {
                        // The criteria returned by the task are passed on, unlike the
                        // two-argument-free onTaskDone, which passes null.
                        scheduleWithCriteria(storedTask, returnCriteria,Trigger.getPairedIndex(triggerId));
                    }
                    callback.onFinishedWithRetry(true, false);
                }
            }

            @Override
            public void onTaskFailed(BackgroundTask task) {
                synchronized (handler) {
                    runningTask = null;
                    EQLog.v(TAG, "onTaskFailed : " + task);
                    saveCriteriaIfRunning(storedTask.getCriteria());
                    // Failure, including an exception thrown from executeTask, reschedules through
                    // the 15-minute delay rule and still continues the chain like a success.
                    rescheduleWithDelay(storedTask,Trigger.getPairedIndex(triggerId));
                    callback.onFinishedWithRetry(true, false);
                }
            }

            @Override
            public void onTaskInterrupted(BackgroundTask task) {
                // Interruption leaves the criteria and stored schedule untouched and ends the
                // chain, because the second argument true makes runJob report failure.
                synchronized (handler) {
                    runningTask = null;
                    EQLog.v(TAG, "onTaskInterrupted from: " + task);
                    // Neither the criteria is saved nor the task rescheduled

                    callback.onFinishedWithRetry(true, true);
                }
            }
        };

        // onFinished reports whether the configuration is enabled before the task has even
        // started; its completion then arrives through the listener.
        if (runningTask != null) {
            callback.onFinished(storedTask.isEnabled());
            runTaskOnThread(runningTask, taskCallback);
        } else {
            // With no task, both callbacks fire: onSuccess(false) to the caller, then onFailure
            // with the unchanged retried flag.
            callback.onFinished(false);
            callback.onFinishedWithRetry(false, false);
        }
    }

    /**
     * Builds the task of a configuration and stores it
     *
     * @param config   The task configuration to store
     * @param criteria An OPTIONAL update of task's returned schedule
     * @param index    The trigger id to set on the task's schedule
     */
    private void scheduleWithCriteria(ConfigInterface config, ScheduleCriteria criteria, int index) {
        // Nothing is rescheduled once the runner is stopped
        if (!stopped) {
            // A null task from the factory means nothing is stored.
            Task task = taskFactory.createTask(config, criteria);

            if (task != null) {
                ScheduleCriteria taskSchedule = task.getScheduleBundle();
                if (taskSchedule != null) {
                    // The paired trigger index computed by the caller replaces the schedule's
                    // trigger id before the task is stored.
                    taskSchedule.setTriggerId(index);
                }
                storeTask(task);
            }
        } else {
            EQLog.d(TAG, "Won't reschedule " + config + " because of runner cancellation");
        }

    }

    private void runTaskOnThread(final BackgroundTask task, final TaskListener callback) {

        // If runTask is not called on our thread, the task is posted to our thread, so
        // consecutive calls run on our thread
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception thrown synchronously by executeTask is turned into
                    // onTaskFailed, so it goes through the same rescheduling as a reported
                    // failure.
                    task.executeTask(callback);
                } catch (Exception e) {
                    EQLog.e(TAG, "Failed to execute task (" + e + ")");
                    callback.onTaskFailed(task);
                }
            }
        };

        // Looper.myLooper() is null on a thread without a looper, and such callers always post.
        Looper taskLooper = Looper.myLooper();
        if (taskLooper != null && taskLooper.equals(runnerThread.getLooper())) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /**
     * Rebuilds the task from its configuration with no returned criteria, like
     * rescheduleConfiguration, but moves a start time that has already passed.
     */
    private void rescheduleWithDelay(ConfigInterface storedTask, int index) {
        // Nothing is rescheduled once the runner is stopped
        if (!stopped) {
            Task task = taskFactory.createTask(storedTask, null);

            if (task != null) {
                ScheduleCriteria taskSchedule = task.getScheduleBundle();
                if (taskSchedule != null) {
                    // A start time already passed is delayed by 15 minutes
                    if (taskSchedule.getStartTimestamp() < System.currentTimeMillis()) {
                        // The shift is applied once: a start 5 minutes in the past moves to 10
                        // minutes ahead, while one 40 minutes in the past moves to 25 minutes in
                        // the past.
                        taskSchedule.setStartTimestamp(taskSchedule.getStartTimestamp() + DateUtils.MINUTE_IN_MILLIS * 15);
                    }
                    taskSchedule.setTriggerId(index);
                }
                storeTask(task);
            }
        } else {
            EQLog.d(TAG, "Won't reschedule " + storedTask + " because of runner cancellation");
        }
    }

    /**
     * The stopped flag is cleared under the same lock stop uses, and the job itself runs later on
     * the runner thread; a null callback is allowed because the wrapper checks it.
     */
    public void startJob(final int jobId, final ResultCallback callback) {
        synchronized (handler) {
            stopped = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    EQLog.v(TAG, "Running for " + jobId);
                    // Logs the whole store's debug info at warning level on every job start.
                    EQLog.w(TAG, "All TaskConfiguration found: " + taskStore.getDebugInfo());

                    runJob(jobId, false, new ResultCallback() {
                        @Override
                        public void onSuccess(boolean retry) {
                            if (callback != null) {
                                callback.onSuccess(retry);
                            }
                        }

                        @Override
                        public void onFailure(boolean retry) {
                            if (callback != null) {
                                callback.onFailure(retry);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Completion callbacks arriving after this see stopped true, so they neither delete criteria
     * nor store a rescheduled task; they still continue the runJob chain, which then fails at its
     * first check.
     */
    public void stop() {
        synchronized (handler) {
            EQLog.d(TAG, "Stop TasksRunner");
            stopped = true;
            if (runningTask != null) {
                runningTask.stop();
            }
        }
    }

    /**
     * onSuccess receives whether the started configuration is enabled; onFailure receives whether
     * a task already ran in the chain.
     */
    public interface ResultCallback {
        void onSuccess(boolean retry);

        void onFailure(boolean retry);
    }

    /**
     * A true second argument ends the chain with onFailure instead of looking for the next task;
     * runJob treats it as an interrupted task.
     */
    public interface CompletionCallback {
        void onFinished(boolean taskWasDone);

        void onFinishedWithRetry(boolean taskWasDone, boolean shouldRetry);
    }
}
