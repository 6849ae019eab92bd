/*
 * Runs a Scenario as a background task. The constructors build the Scenario in SSM service mode
 * from the given configuration, state store and collaborators. executeTask installs a listener as
 * the scenario's scheduler, starts the scenario and relays each outcome to the caller's callback,
 * and stop asks the scenario to stop.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.Looper;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.scenario.Scenario;
import com.v3d.equalcore.internal.task.ScheduleCriteria;

import java.util.List;

public class ScenarioTask implements BackgroundTask {
    public final Scenario scenario;

    public ScenarioTask(Context context, ScenarioConfig config, SharedPreferencesHelper prefs, PermissionChecker checker, KpiAnonymousFilter filter, ManagerRegistry managers, KpiProviderHost kpiRegistry, List callbacks, Looper looper) {
        // Wraps the shared preferences helper in a ScenarioStateStore and delegates to the other
        // constructor.
        this(context, config, new ScenarioStateStore(prefs), checker, filter, managers, kpiRegistry, callbacks, looper);
    }

    public ScenarioTask(Context context, ScenarioConfig config, ScenarioStateStore stateStore, PermissionChecker permissionChecker, KpiAnonymousFilter anonymousFilter, ManagerRegistry managers, KpiProviderHost kpiRegistry, List callbacks, Looper looper) {
        this.scenario = new Scenario(context, config, EQServiceMode.SSM, stateStore, permissionChecker, anonymousFilter, managers, kpiRegistry, callbacks, looper);
    }

    @Override
    public void executeTask(final TaskListener callback) {
        EQLog.v("V3D-EQ-SCENARIO", "executeTask()");

        try {
            // Set before start is called, so any outcome the scenario reports reaches this
            // listener. Each method keeps the base TaskListener behavior, then reports this
            // ScenarioTask instead of the task the scenario passed, so the caller sees the task it
            // scheduled.
            this.scenario.setScheduler(new TaskListener() {
                @Override
                public void onTaskFailed(BackgroundTask task) {
                    super.onTaskFailed(task);
                    callback.onTaskFailed(ScenarioTask.this);
                }

                @Override
                public void onTaskDone(BackgroundTask task) {
                    super.onTaskDone(task);
                    callback.onTaskDone(ScenarioTask.this);
                }

                @Override
                public void onTaskDone(BackgroundTask task, ScheduleCriteria criteria) {
                    super.onTaskDone(task, criteria);
                    callback.onTaskDone(ScenarioTask.this, criteria);
                }

                @Override
                public void onTaskDone(BackgroundTask task, ScheduleCriteria criteria, boolean success) {
                    super.onTaskDone(task, criteria, success);
                    // Finishes with a reschedule flag are relayed with that flag, so a finished
                    // scenario (false) is not rescheduled.
                    callback.onTaskDone(ScenarioTask.this, criteria, success);
                }
            });
            this.scenario.start();
        } catch (EQFunctionalException e) {
            // When start throws EQFunctionalException, failure is reported at once through
            // onTaskFailed, without the installed listener.
            EQLog.d("V3D-EQ-SCENARIO", "Couldn't start the scenario: " + e.getLocalizedMessage());
            callback.onTaskFailed(this);
        }
    }

    @Override
    public void stop() {
        // Stops the scenario with a fixed reason; this method does not call the caller's callback
        // itself.
        this.scenario.stop("No more allotted time");
    }

}
