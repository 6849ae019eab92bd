/*
 * Drives one GuardScheduler per configured GuardSchedule and reports an integer state to a status
 * callback. Schedulers are built in the constructor only when the configuration is enabled.
 * activate starts them through enableRule and evaluateRules, stop halts them through disableRule,
 * and reactivate picks between the two when the enabled flag changes. evaluateRules, and the
 * schedulers holding this rule as their listener, feed codes 101 and 102 into onEvent, which asks
 * the callback before moving state.
 */
package com.v3d.equalcore;

import android.content.Context;

import com.v3d.android.library.logger.EQLog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class SchedulingRule extends BaseKpiPart implements GuardScheduler.GuardListener {

    public int state;

    /**
     * Filled only in the constructor, so a rule disabled at construction starts no schedulers even
     * if it is enabled later.
     */
    public final List<GuardScheduler> schedulers;

    public SchedulingRule(Context context, StatusCallback statusCallback, ItemsResult itemsResult) {
        super(context, statusCallback, itemsResult);
        this.state = 2;
        this.started = false;
        this.schedulers = new ArrayList();
        if (((ItemsResult) getId()).isEnabled()) {
            for (GuardSchedule guardSchedule : (List<GuardSchedule>) itemsResult.getItems()) {
                this.schedulers.add(new GuardScheduler(getContext(), guardSchedule, this));
            }
        }
    }

    private void activateState() {
        // When the callback refuses the transition, state stays as it was and nothing is applied.
        if (this.callback.check(this, 266)) {
            this.state = 2;
            this.callback.apply(this, 266);
        }
    }

    private void deactivateState() {
        if (this.callback.check(this, 255)) {
            this.state = 0;
            this.callback.apply(this, 255);
        }
    }

    private void enableRule() {
        this.started = true;
        evaluateRules();
    }

    // Starts or stops the rule when the configuration changed
    @Override
    public int reactivate() {
        // Acts only when the enabled flag disagrees with started; otherwise the current state is
        // returned unchanged.
        if (this.started) {
            if (!((ItemsResult) getId()).isEnabled()) {
                stop();
            }
        } else if (((ItemsResult) getId()).isEnabled()) {
            activate();
        }
        return this.state;
    }

    @Override
    public String getServiceName() {
        return "Scheduling Rule";
    }

    @Override
    public int getStatus() {
        return this.state;
    }

    @Override
    public boolean isActive() {
        // An empty schedule list counts as within, so the rule is then never active; a slot that
        // fails to parse counts as outside.
        return ((ItemsResult) getId()).isEnabled() && !isWithinSchedule(((ItemsResult) getId()).getItems());
    }

    @Override
    public int activate() {
        EQLog.v("V3D-EQ-GUARD-ENGINE", "start Scheduling Rule()");
        if (((ItemsResult) getId()).isEnabled()) {
            enableRule();
        } else {
            EQLog.d("V3D-EQ-GUARD-ENGINE", "Rule disabled in configuration");
        }
        return this.state;
    }

    @Override
    public void stop() {
        EQLog.v("V3D-EQ-GUARD-ENGINE", "stop Scheduling Rule");
        disableRule();
    }

    // A schedule also matches when the current time lies in the same slot one week earlier
    public final boolean isWithinSchedule(List<GuardSchedule> list) {
        long currentTimeMillis = System.currentTimeMillis();
        int dayOfWeek = dayOfWeek(currentTimeMillis);
        Iterator<GuardSchedule> it = list.iterator();
        while (it.hasNext()) {
            GuardSchedule next = it.next();
            try {
                long timestampForDayAndTime = TimeUtils.getTimestampForDayAndTime(next.getDayOfWeek(), next.getStartTime());
                long timestampForDayAndTime2 = TimeUtils.getTimestampForDayAndTime(next.getDayOfWeek(), next.getEndTime());
                // Both bounds are inclusive.
                if (currentTimeMillis >= timestampForDayAndTime && currentTimeMillis <= timestampForDayAndTime2) {
                    return true;
                }
                // Applies only when the slot's day equals today's Calendar day; 604800000 ms is 7
                // days.
                if (next.getDayOfWeek() == dayOfWeek && currentTimeMillis >= timestampForDayAndTime - 604800000L && currentTimeMillis <= timestampForDayAndTime2 - 604800000L) {
                    return true;
                }
            } catch (ParseException unused) {
                // One unparsable slot ends the scan with false, even if a later slot would match.
                return false;
            }
        }
        return list.size() == 0;
    }

    /**
     * A scheduler whose start throws ParseException is logged and counts as not monitoring. The
     * state set here then passes through onEvent: for example, state 0 with event 101 calls
     * activateState, which may move it to 2, and state 2 with event 102 may move it to 0.
     */
    public final void evaluateRules() {
        Iterator<GuardScheduler> it = this.schedulers.iterator();
        boolean z = false;
        while (it.hasNext()) {
            GuardScheduler next = it.next();
            try {
                next.start();
                if (next.isOnMonitoring()) {
                    z = true;
                }
            } catch (ParseException e) {
                EQLog.w("V3D-EQ-GUARD-ENGINE", e.getLocalizedMessage());
            }
        }
        if (z) {
            this.state = 0;
            onEvent(101);
        } else {
            this.state = 2;
            onEvent(102);
        }
    }

    public final void disableRule() {
        // State 1 is set without consulting the callback, unlike the transitions in activateState
        // and deactivateState.
        this.started = false;
        Iterator<GuardScheduler> it = this.schedulers.iterator();
        while (it.hasNext()) {
            it.next().stop();
        }
        this.state = 1;
    }

    public final int dayOfWeek(long j) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(j);
        // 1 for Sunday through 7 for Saturday.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    @Override
    public void onEvent(int event) {
        EQLog.v("V3D-EQ-GUARD-ENGINE", "onAlarm() received : " + event);
        // Event 101 acts only from state 0 or 2, and event 102 only from state 1 or 2; other codes
        // are only logged.
        if (event != 101) {
            if (event == 102 && (this.state == 1 || this.state == 2)) {
                deactivateState();
            }
        } else if (this.state == 0 || this.state == 2) {
            activateState();
        }
    }

    @Override
    public int getServiceId() {
        return 1003;
    }

    @Override
    public int getPriority() {
        return 100;
    }
}
