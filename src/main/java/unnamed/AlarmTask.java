/*
 * Renames AbstractAlarmScheduler's hooks. The final overrides send isExactTimeRequired to
 * canSchedule and scheduleAlarm to schedule, so a subclass implements only those two methods.
 * getPendingIntent and cancel expose the base class's intent building and cancelling.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;

import com.v3d.equalcore.AlarmUtil;
import com.v3d.equalcore.PermissionChecker;
import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 * AbstractAlarmScheduler under the names its doze subclass uses: canSchedule, schedule.
 */
public abstract class AlarmTask extends AbstractAlarmScheduler {
    public AlarmTask(Context context, PermissionChecker settings, AlarmUtil alarmUtil, String action,
            int requestCode) {
        super(context, settings, alarmUtil, action, requestCode);
    }

    public abstract boolean canSchedule(ScheduleCriteria criteria);

    public abstract boolean schedule(ScheduleCriteria criteria);

    /**
     * Final, so that a subclass cannot bypass canSchedule.
     */
    @Override
    public final boolean isExactTimeRequired(ScheduleCriteria criteria) {
        return canSchedule(criteria);
    }

    @Override
    public final boolean scheduleAlarm(ScheduleCriteria criteria) {
        return schedule(criteria);
    }

    public PendingIntent getPendingIntent() {
        return buildPendingIntent();
    }

    public void cancel() {
        cancelPendingAlarm();
    }
}
