/*
 * Renames AbstractAlarmScheduler's hooks. The final overrides send isExactTimeRequired to
 * isAllowed and scheduleAlarm to schedule, so a subclass implements only those two methods.
 * getPendingIntent and cancelAlarm expose the base class's intent building and cancelling.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;

import com.v3d.equalcore.AlarmUtil;
import com.v3d.equalcore.PermissionChecker;
import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 * AbstractAlarmScheduler under the names its inexact subclass uses: isAllowed, schedule.
 */
public abstract class AlarmTaskScheduler extends AbstractAlarmScheduler {
    /** The context the alarm is set with. */
    public final Context alarmTag;

    public AlarmTaskScheduler(Context context, PermissionChecker settings, AlarmUtil alarmUtil, String action,
            int requestCode) {
        super(context, settings, alarmUtil, action, requestCode);
        // Holds the same context that is passed to super.
        this.alarmTag = context;
    }

    public abstract boolean isAllowed(ScheduleCriteria criteria);

    public abstract boolean schedule(ScheduleCriteria criteria);

    @Override
    public final boolean isExactTimeRequired(ScheduleCriteria criteria) {
        return isAllowed(criteria);
    }

    @Override
    public final boolean scheduleAlarm(ScheduleCriteria criteria) {
        return schedule(criteria);
    }

    public PendingIntent getPendingIntent() {
        return buildPendingIntent();
    }

    public void cancelAlarm() {
        cancelPendingAlarm();
    }
}
