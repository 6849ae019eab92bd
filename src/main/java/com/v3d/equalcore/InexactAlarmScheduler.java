/*
 * Schedules tasks with a single wakeup alarm on the elapsed-realtime clock. Each call cancels any
 * earlier alarm, converts the wall-clock start of the criteria and sets the new alarm. Every
 * criterion is accepted, and scheduling always reports success.
 */
package com.v3d.equalcore;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.task.ScheduleCriteria;

import unnamed.AlarmTaskScheduler;

/**
 * Implementation of {@link AlarmTaskScheduler} that triggers the tasks through an inexact alarm.
 */
public class InexactAlarmScheduler extends AlarmTaskScheduler {

    /**
     * Constructor.
     *
     * @param context  The Android context
     * @param settings settings
     * @param alarm    alarm utility
     */
    public InexactAlarmScheduler(Context context, PermissionChecker settings, AlarmUtil alarm) {
        super(context, settings, alarm, "com.v3d.equalone.TaskScheduler.inexactAlarm", 4000);
    }

    @Override
    public boolean isAllowed(ScheduleCriteria criteria) {
        // No criteria are rejected.
        return true;
    }

    @Override
    public boolean schedule(ScheduleCriteria criteria) {
        EQLog.v("V3D-TASK-MANAGER", "Inexact alarm requested (" + criteria + ")");
        // Cancelling comes before the pending intent is fetched and the new alarm is set, so each
        // call replaces the earlier schedule.
        cancelAlarm();

        PendingIntent alarmIntent = getPendingIntent();

        // ELAPSED_REALTIME_WAKEUP counts time since boot, so the wall-clock start is converted.
        // Example: a start 60000 ms from now becomes the current elapsed realtime plus about
        // 60000.
        long elapsedRT = alarmUtil.toElapsedRealtime(criteria.getStartTimestamp());
        alarmUtil.setAlarm(AlarmManager.ELAPSED_REALTIME_WAKEUP, elapsedRT, alarmIntent, alarmTag);

        // Logs the delay on both clocks; the two figures should roughly match if the conversion is
        // consistent.
        EQLog.d("V3D-TASK-MANAGER", "Expected alarm in " + (criteria.getStartTimestamp() - System.currentTimeMillis()) + " ms");
        EQLog.d("V3D-TASK-MANAGER", "Expected alarm in " + (elapsedRT - alarmUtil.getElapsedRealtime()) + " ms");
        // Returns true unconditionally; the return value of setAlarm is not checked.
        return true;
    }
}
