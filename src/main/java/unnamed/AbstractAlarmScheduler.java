/*
 * Maps Trigger's calls onto alarm operations: canRun asks isExactTimeRequired, isEligible sets the
 * alarm through scheduleAlarm, stop cancels it, and getId reports the request code. The
 * PendingIntent is rebuilt from the action and request code on each use, so the intent used to set
 * an alarm and the one used to cancel it match.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.v3d.equalcore.AlarmUtil;
import com.v3d.equalcore.PermissionChecker;
import com.v3d.equalcore.Trigger;
import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 * Trigger that schedules tasks with an alarm: the alarm sends the given action to
 * SchedulerAlarmReceiver, under the given request code, which is also the trigger's id.
 */
public abstract class AbstractAlarmScheduler extends Trigger {
    public static final String RECEIVER = "com.v3d.equalcore.internal.task.trigger.utils.SchedulerAlarmReceiver";

    public final AlarmUtil alarmUtil;
    public final String action;
    public final int requestCode;

    public AbstractAlarmScheduler(Context context, PermissionChecker settings, AlarmUtil alarmUtil, String action,
            int requestCode) {
        super(context, settings);
        this.alarmUtil = alarmUtil;
        this.action = action;
        this.requestCode = requestCode;
    }

    /** Sets the alarm for the criteria. */
    public abstract boolean scheduleAlarm(ScheduleCriteria criteria);

    /** Whether this trigger takes the criteria. */
    public abstract boolean isExactTimeRequired(ScheduleCriteria criteria);

    public static boolean canScheduleExactAlarms(Context context) {
        return AlarmUtil.canScheduleExactAlarms(context);
    }

    /**
     * Android matches pending intents by request code and by the intent's action and component, so
     * every call for one trigger refers to the same broadcast.
     */
    public PendingIntent buildPendingIntent() {
        Intent intent = new Intent(action).setClassName(context, RECEIVER);
        // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent rather than creating
        // another. FLAG_IMMUTABLE gives the explicit mutability flag that newer Android versions
        // require.
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void cancelPendingAlarm() {
        alarmUtil.cancelAlarm(buildPendingIntent(), context);
    }

    @Override
    public int getId() {
        return requestCode;
    }

    @Override
    public boolean canRun(ScheduleCriteria criteria) {
        return isExactTimeRequired(criteria);
    }

    @Override
    public boolean isEligible(ScheduleCriteria criteria) {
        // Checking eligibility also sets the alarm, so this call has a side effect.
        return scheduleAlarm(criteria);
    }

    @Override
    public void stop() {
        cancelPendingAlarm();
    }
}
