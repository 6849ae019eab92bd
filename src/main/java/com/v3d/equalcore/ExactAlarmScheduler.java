/*
 * Schedules one wake-up alarm for a task's start time. Any pending alarm is cancelled, the base
 * class builds a fresh PendingIntent, and the wall-clock start timestamp is converted to elapsed
 * realtime before AlarmUtil sets the alarm.
 */
package com.v3d.equalcore;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.task.ScheduleCriteria;

import unnamed.AbstractAlarmScheduler;

public class ExactAlarmScheduler extends AbstractAlarmScheduler {
    public ExactAlarmScheduler(Context context, PermissionChecker settings, AlarmUtil util) {
        super(context, settings, util, "com.v3d.equalone.TaskScheduler.exactAlarm", 4010);
    }

    @Override
    public boolean scheduleAlarm(ScheduleCriteria expectedStart) {
        EQLog.v("V3D-TASK-MANAGER", "Exact Alarm requested (" + expectedStart + ")");
        cancelPendingAlarm();
        PendingIntent intent = buildPendingIntent();
        // If the start is 60,000 ms after the current wall clock, RTCEnd is the current elapsed
        // realtime plus 60,000, and the delay logged below is about 60,000 ms.
        long RTCEnd = alarmUtil.toElapsedRealtime(expectedStart.getStartTimestamp());
        // setAlarm uses an inexact alarm whenever canScheduleExactAlarms returns false.
        alarmUtil.setAlarm(AlarmManager.ELAPSED_REALTIME_WAKEUP, RTCEnd, intent, context);
        final long delay = RTCEnd - alarmUtil.getElapsedRealtime();
        EQLog.d("V3D-TASK-MANAGER", "Expected alarm in " + delay + " ms");
        // Returns true in every case, including when AlarmUtil skipped the alarm because it had no
        // AlarmManager or intent.
        return true;
    }

    @Override
    public boolean isExactTimeRequired(ScheduleCriteria criteria) {
        return criteria.isExactTimeRequired();
    }

    public static boolean isExactAlarmAvailable(Context context) {
        return AlarmUtil.canScheduleExactAlarms(context);
    }
}
