package com.v3d.equalcore;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import com.v3d.android.library.logger.EQLog;

public class AlarmUtil {

    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static AlarmUtil instance = new AlarmUtil();

    public static AlarmUtil getInstance() {
        return instance;
    }

    /**
     * The point to obtain the current elapsed realtime
     *
     * @return the elapsed realtime since boot
     */
    public long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Call this method to set an alarm
     *
     * @param type      The type of alarm
     * @param timestamp The timestamp of the alarm
     * @param intent    The intent to launch when the alarm is shut
     * @param context   The context
     */
    public void setAlarm(int type, long timestamp, PendingIntent intent, Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if(alarmManager == null || intent == null) {
            // without alarm manager or intent, we cannot do anything
            return;
        }
        // The alarm is exact only when exact alarms may be scheduled
        if (canScheduleExactAlarms(context)) {
            // Exact alarms are not delivered while the device is idle; setExactAlarmWhileIdle
            // covers that case.
            alarmManager.setExact(type, timestamp, intent);
        } else {
            alarmManager.set(type, timestamp, intent);
        }
    }

    /**
     * Call this method to set an exact alarm and while the device is idle
     *
     * @param type      The type of alarm
     * @param timestamp The timestamp of the alarm
     * @param intent    The intent to launch when the alarm is shut
     * @param context   The context
     */
    public void setExactAlarmWhileIdle(int type, long timestamp, PendingIntent intent, Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if(alarmManager == null || intent == null) {
            // without alarm manager or intent, we cannot do anything
            return;
        }
        // When exact alarms may not be scheduled, we fall back on setAlarm
        if (canScheduleExactAlarms(context)) {
            alarmManager.setExactAndAllowWhileIdle(type, timestamp, intent);
        }else{
            setAlarm(type, timestamp, intent, context);
        }
    }

    /**
     * Before API 31 exact alarms need no permission, so true is returned.
     */
    public static boolean canScheduleExactAlarms(Context context) {
        // From API 33 USE_EXACT_ALARM is checked, from API 31 SCHEDULE_EXACT_ALARM
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return (ContextCompat.checkSelfPermission(context, "android.permission.USE_EXACT_ALARM") == PackageManager.PERMISSION_GRANTED);
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return (ContextCompat.checkSelfPermission(context, "android.permission.SCHEDULE_EXACT_ALARM") == PackageManager.PERMISSION_GRANTED);
        }
        return true;
    }

    public void cancelAlarm(PendingIntent intent, Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if(alarmManager == null || intent == null) {
            // without alarm manager or intent, we cannot do anything
            return;
        }
        alarmManager.cancel(intent);
    }

    /**
     * Convert a timestamp, supposed on UTC like System.currentTimeMillis(), to an alarm expected time
     * Compatible with SystemClock.elapsedRealtime()
     *
     * @param timestamp The timestamp
     * @return The alarm expected time
     */
    public long toElapsedRealtime(long timestamp) {
        // Logically to know the millis of the next alarm, we can do CurrentTime - Timestamp and add result to
        // the current elapsed realtime. But, we can save some operation by using directly the following addition
        long RTCEnd = -System.currentTimeMillis() + timestamp + SystemClock.elapsedRealtime();

        // Logs the remaining delay; it reads the clock again, so it may differ slightly from the
        // one computed just before.
        EQLog.v("V3D-EQ-ALARM-UTIL", "next alarm will be launched in  = " + (RTCEnd - SystemClock.elapsedRealtime()));
        return RTCEnd;
    }
}
