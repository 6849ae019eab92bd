package com.v3d.equalcore;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.task.ScheduleCriteria;

import unnamed.AlarmTask;

/**
 * Task class that will actually set the exact alarm
 */
public class ExactAlarmDozeTask extends AlarmTask {

    /**
     * The action string and the request code 4020 identify this task's pending intent.
     */
    public ExactAlarmDozeTask(Context mContext, PermissionChecker pCommonChecker, AlarmUtil alarmUtil) {
        super(mContext, pCommonChecker, alarmUtil, "com.v3d.equalone.TaskScheduler.EXACT_ALARM_DOZE", 4020);
    }

    @Override
    public  boolean schedule(ScheduleCriteria criteria) {
        EQLog.d("V3D-TASK-MANAGER", "Exact Alarm with idle requested (" + criteria + ")");

        // Any earlier alarm for this task is cancelled first, so at most one is pending.
        cancel();

        // Determine elapsed time
        long triggerAtTime = criteria.getStartTimestamp();
        PendingIntent pendingIntent = getPendingIntent();
        // The start timestamp is wall-clock time, and it is converted because the alarm uses the
        // elapsed-realtime clock.
        long elapsedTime = alarmUtil.toElapsedRealtime(triggerAtTime);

        alarmUtil.setExactAlarmWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, elapsedTime, pendingIntent, context);


        EQLog.d("V3D-TASK-MANAGER", "Expected alarm with idle in " + (triggerAtTime - System.currentTimeMillis()) + " ms");
        // Both delays are logged so that a gap between wall-clock and elapsed-realtime conversion
        // is visible.
        EQLog.d("V3D-TASK-MANAGER", "Expected alarm with idle in " + (elapsedTime - alarmUtil.getElapsedRealtime()) + " ms");

        return true;
    }

    /**
     * Both flags must be true: exact timing is requested and doze is authorized.
     */
    @Override
    public  boolean canSchedule(ScheduleCriteria criteria) {
        // Only if all options are ok
        return criteria.isExactTimeRequired() && criteria.isDozeAuthorized();
    }

    /**
     * @param c Context
     * @return <code>TRUE</code> if exact alarms can be scheduled for the given context. Else <code>FALSE</code>
     */
    public static boolean isDozeSupported(Context c)
    {
        return AlarmUtil.canScheduleExactAlarms(c);
    }
}
