/*
 * Coordinates scheduled tasks. The constructor wires a task database, a criteria scheduler and a
 * task injector, and registers the instance as an observer of a ConfigurationManager so
 * configuration changes resync or clear tasks. The TasksRunner dispatcher is created only when
 * initialize is called. runOnDispatcher posts to the kernel handler and looks the dispatcher up at
 * run time, so jobs that run while it is null do nothing. release removes the observer
 * registration and shuts the dispatcher down.
 */
package com.v3d.equalcore;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kernel.KernelMode;
import com.v3d.equalcore.internal.task.ScheduleCriteria;
import com.v3d.equalcore.internal.task.Task;

import java.sql.SQLException;
import java.util.Observable;
import java.util.Observer;

import unnamed.TaskBuilder;
import unnamed.ManagerComponentFactory;
import unnamed.TaskInjector;
import unnamed.TaskJobHelper;

public class TaskManager implements Observer, Disposable {

    public final TaskDatabaseHelper taskDatabase;

    public TaskInjector jobExecutor;

    public final TaskJobHelper jobHelper;

    /**
     * Null until initialize runs; each use checks for null.
     */
    public TasksRunner taskDispatcher;

    public final ManagerComponentFactory criteriaConverter;

    public TaskBuilder scheduler;
    public final CriteriaScheduler criteriaStore;
    public final Context context;

    /**
     * In FULL mode, database counting is not limited to a mode, and safe-mode injection passes
     * true.
     */
    public final KernelMode kernelMode;

    public KernelHandler handler;

    public ConfigurationManager observable;

    public GuardRuleEngine configuration;

    public final ConfigRegistry taskQueue;

    public TaskEntityParser configProvider;

    public TaskDispatcher configBuilder;

    /**
     * Constructor
     *
     * @param taskDB task database
     */
    public TaskManager(TaskDatabaseHelper taskDB, Context context, ConfigRegistry taskQueue, ConfigurationManager observable, PermissionChecker settingsAgent, KernelMode kernelMode, KernelHandler handler) {

        this.taskDatabase = taskDB;
        this.context = context;
        this.taskQueue = taskQueue;
        this.kernelMode = kernelMode;
        this.handler = handler;

        scheduler = new TaskBuilder();
        criteriaConverter = new ManagerComponentFactory();
        criteriaStore = new CriteriaScheduler(context, taskDB, settingsAgent);
        jobExecutor = new TaskInjector(taskDatabase, scheduler, criteriaStore);
        jobHelper = new TaskJobHelper(taskDatabase);
        configProvider = new TaskEntityParser();
        configBuilder = new TaskDispatcher(configProvider);

        this.observable = observable;
        // The runner is read once here and later handed to the TasksRunner built in initialize.
        configuration = observable.getRunner();
        // Registers itself as an observer; release() removes this registration.
        this.observable.addObserver(this);
    }

    public void startSafeMode(ExecutionConfig config) {
        EQLog.i("V3D-TASK-MANAGER", "startSafeMode()");
        // Wipes all stored tasks before adding the single configuration-update task, so in safe
        // mode that is the only task.
        this.resetStorage();

        ClientConfig descriptor = (ClientConfig) config.getDescriptor("update_configuration_manager");
        if (descriptor != null) {
            Task v2Task = scheduler.createTask(new ConfigurationTaskConverter().toTask(descriptor));
            if (v2Task != null) {
                EQLog.v("V3D-TASK-MANAGER", "add task");
                ScheduleCriteria param = v2Task.getScheduleBundle();
                if (param != null) {
                    // A minimum latency of zero lets the task run as soon as the job scheduler
                    // allows.
                    param.setMinimumLatency(0);
                    // The second argument is true only in FULL kernel mode. Injection happens only
                    // when the task has schedule criteria.
                    jobExecutor.injectTask(v2Task, this.kernelMode == KernelMode.FULL, true);
                }
            }
        }
    }

    public void resetStorage() {
        this.taskDatabase.clearAll();
    }

    public void pauseDispatcher() {
        if (this.taskDispatcher != null) {
            this.taskDispatcher.stop();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        EQLog.w("V3D-TASK-MANAGER", "update received " + arg);

        try {
            KernelMode kernelMode = this.kernelMode;
            // In FULL mode null is passed, so the count is not limited to one mode. The count is
            // only logged, and an SQL error is logged without stopping the update.
            int size = taskDatabase.countTasks(kernelMode == KernelMode.FULL ? null : kernelMode);
            EQLog.i("V3D-TASK-MANAGER", "Did delete " + size + "tasks from DB");
        } catch (SQLException e) {
            EQLog.w("V3D-TASK-MANAGER", e.getLocalizedMessage());
        }


        if (arg instanceof ConfigUpdateEvent) {
            final ConfigUpdateEvent configUpdateEvent = (ConfigUpdateEvent) arg;

            // Type 4 stops the dispatcher and clears both stored and injected tasks. Any other
            // type resyncs tasks from the new configuration with false as the second argument,
            // whereas scheduleTask passes true.
            if (configUpdateEvent.getType() != 4) {
                jobExecutor.syncTasks(criteriaConverter.createComponents(configUpdateEvent.getConfig()), false);
            } else {

                // pause taskDispatcher
                if (taskDispatcher != null) {
                    taskDispatcher.stop();
                }

                // delete all Task
                this.clearAll();

            }

        }

    }

    public static TasksRunner getDispatcher(TaskManager inst){
       return inst.taskDispatcher;
    }

    public void initialize(BackgroundTaskFactory factory) {
        // Must run before runOnDispatcher has any effect, since the dispatcher is created here.
        taskDispatcher = new TasksRunner(jobHelper, jobExecutor, configBuilder, factory, scheduler, taskDatabase, configuration);

        JobScheduler mScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        if (mScheduler != null) {
            // The job scheduler's pending jobs are only logged, not changed.
            for (JobInfo jobInfo : mScheduler.getAllPendingJobs()) {
                EQLog.v("V3D-TASK-MANAGER", "Initialize TaskManager , Found Pending Job : " + jobInfo.getId() + " latency min = " + jobInfo.getMinLatencyMillis() + " latency max = " + jobInfo.getMaxExecutionDelayMillis() + " isPersisted? : " + jobInfo.isPersisted());
            }
        }
    }

    public void scheduleTask(ExecutionConfig config) {
        jobExecutor.syncTasks(criteriaConverter.createComponents(config), true);
    }

    public void runOnDispatcher(final int jobId, final TasksRunner.ResultCallback callback) {
        // The dispatcher is fetched inside the posted Runnable, on the handler's thread, when the
        // job runs. If it is null there, the job is dropped and the callback is never called.
        handler.post(new Runnable() {
            @Override
            public void run() {
                TasksRunner dispatcher = TaskManager.getDispatcher(TaskManager.this);
                if (dispatcher != null) {
                    dispatcher.startJob(jobId, callback);
                }
            }
        });
    }

    public void clearAll() {
        EQLog.w("V3D-TASK-MANAGER", "clear all");
        this.resetStorage();
        // The injector is flushed after the database is cleared, so neither one keeps tasks.
        jobExecutor.flush();
    }

    @Override
    public void release() {
        // Stops configuration updates from reaching this instance before the dispatcher is shut
        // down.
        observable.deleteObserver(this);

        if (taskDispatcher != null) {
            taskDispatcher.shutdown();
        }

    }

    public void rescheduleTask(int jobId) {
        // The earliest start is 15 minutes (900000 ms) from now. A stored start 5 minutes ahead is
        // pushed to 15 minutes ahead, while one 30 minutes ahead is kept.
        long now = System.currentTimeMillis() + 15 * 60000L;
        ScheduleCriteria geocodingInfos = taskDatabase.findFirstCriteria(jobId);
        // A job id with no stored criteria is skipped.
        if (geocodingInfos != null) {
            geocodingInfos.setStartTimestamp(Math.max(now, geocodingInfos.getStartTimestamp()));
            criteriaStore.schedule(geocodingInfos);
        }
    }
}
