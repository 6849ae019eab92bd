/*
 * Turns a questionnaire or a schedule period into ScheduleCriteria. scheduleQuest and
 * scheduleEvent each read the clock once, then ask ScheduleTimeHelper for the start bounds, a
 * schedulability flag and a randomized date. They pass all of this to computeCriteria, which picks
 * a date, clamps it into the bounds and hands it to scheduleTask to build the criteria object.
 * Nothing is stored between calls.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.task.ScheduleCriteria;

import java.util.Arrays;

/**
 * Handle task scheduling (TBM, CQM ...)
 */

public class EventQuestionnaireScheduler {
	
	public EventQuestionnaireScheduler() {		
	}
	
	/**
	 * The flag selects the randomized date instead of the current time.
	 */
	public ScheduleCriteria scheduleQuest(EventQuestionnaireSchedule period,boolean isTBM) {
		
		// Every helper call below uses this one clock reading, so the bounds, the flag and the
		// random date all refer to the same instant.
		long curTimeStamp = System.currentTimeMillis();
		
		Long minCurTime = ScheduleTimeHelper.minStartTime(period);
		Long maxCurTime = ScheduleTimeHelper.maxStartTime(period);
		boolean schedulable = ScheduleTimeHelper.canSchedule(curTimeStamp, period);
		long randomizedDate = ScheduleTimeHelper.randomizedDate(curTimeStamp, period);
		int kind = period.getKind();
		
		// Returns null when the period cannot be scheduled now, so callers must handle null.
		return computeCriteria(minCurTime, maxCurTime, curTimeStamp, schedulable, randomizedDate, kind,isTBM);
		
	}
	
	/**
	 * Returns null when scheduling is not allowed, otherwise a criteria whose date
	 * is kept between the min and max times.
	 */
	public ScheduleCriteria computeCriteria(Long minCurTime, Long maxCurTime, long curTimeStamp,
			boolean schedulable, long randomizedDate, int kind, boolean useRandomizedDate) {
		
		// The flag is checked first, so an unschedulable period gives null even when a date could
		// be computed.
		if (!schedulable) {
			return null;
		}
		
		
		// A null bound is skipped. Example: min 1000, max 2000, date 2500 gives 2000. If min is
		// greater than max, max wins because it is applied last.
		long date = useRandomizedDate ? randomizedDate : curTimeStamp;
		if (minCurTime != null && date < minCurTime) {
			date = minCurTime;
		}
		
		if (maxCurTime != null && date > maxCurTime) {
			date = maxCurTime;
		}
		
		return scheduleTask(kind, date);
	}
	

	/**
	 * The flag is passed on as useRandomizedDate: true takes the randomized date, false the
	 * current time.
	 */
	public ScheduleCriteria scheduleEvent(ItemGroup event,boolean isCQM) {
		
		long curTimeStamp = System.currentTimeMillis();
		
		Long minCurTime = ScheduleTimeHelper.minStartTime(event);
		Long maxCurTime = ScheduleTimeHelper.maxStartTime(event);
		boolean schedulable = ScheduleTimeHelper.canSchedule(curTimeStamp, event);
		long randomizedDate = ScheduleTimeHelper.randomizedDate(curTimeStamp, event);
		int kind = event.getKind();
		
		return computeCriteria(minCurTime, maxCurTime, curTimeStamp, schedulable, randomizedDate, kind,isCQM);
	}
	
	
	/**
	 * kind is only logged and has no effect on the returned criteria.
	 */
	public final ScheduleCriteria scheduleTask(int kind, long date) {
		// Every call logs the full stack trace of the calling thread at debug level.
		EQLog.d("V3D-EQ-EVENT-QUEST", "scheduleTask(id:"+kind+", date:"+date+") "+Arrays.toString(Thread.currentThread().getStackTrace()));
		
		// Scheduler criteria instance
		ScheduleCriteria criteria = new ScheduleCriteria();
		// Criteria are never exact-time and use required network type 0.
		criteria.setStartTimestamp(date);
		criteria.setRequiredNetworkType(0);
		criteria.setIsExactTimeRequired(false);


		return criteria;
	}

}
