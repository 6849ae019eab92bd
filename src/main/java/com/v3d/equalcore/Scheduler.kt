/*
 * Works out how long to wait before the next scenario run and keeps that wait inside weekly
 * GuardSchedule windows. calculateDelayDetailed chooses a base delay from a pause step, the
 * adaptive counter timer or the random timer. advanceThroughWindows then spends that delay only
 * across scheduled windows found by findNextWindow. iterationCounter persists between calls, so
 * adaptive delays depend on the sequence of earlier factors. Other helpers test whether a time
 * falls in a window and give a failure back-off.
 */
package com.v3d.equalcore

import com.v3d.android.library.logger.EQLog
import com.v3d.equalcore.internal.configuration.model.scenario.step.PauseStepConfig
import java.text.ParseException
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlin.random.Random

class Scheduler(
    private val adaptiveTimerConfig: SsmStepEntity,
    private val randomTimerConfig: ScanOptions,
    private val schedulingPeriods: List<GuardSchedule>,
) {
    /**
     * Counts consecutive calls with no positive AI factor; cleared by a positive factor or after
     * exceeding maxIteration.
     */
    private var iterationCounter: Int = 0

    /**
     * A schedule that fails to parse counts as 0 ms, which makes randomDelay return 0.
     */
    fun getTotalScheduledDuration(): Long {
        return try {
            totalDuration(schedulingPeriods)
        } catch (e: ParseException) {
            0L
        }
    }

    fun calculateDelayOrRandom(isAccuracyRequired: Boolean): Long =
        calculateDelayDetailed(null, 0f, isAccuracyRequired, System.currentTimeMillis())

    /**
     * With maxIteration 3 and factor 0, calls one to three return defaultTimer, and the fourth
     * returns maxTimer and resets the count. With gpsDistance 500 and factor 2, the delay is 250,
     * clamped into minTimer..maxTimer; timers are treated as seconds and returned in milliseconds.
     */
    fun calculateCounterDelay(aiFactor: Float): Long {
        EQLog.i(
            "ACME-EQ-SCENARIO", "counterTimer=${iterationCounter}," +
                    " Max Iteration=${adaptiveTimerConfig.maxIteration}"
        )

        var delay: Long = adaptiveTimerConfig.defaultTimer.toLong()
        if (aiFactor <= 0) {
            iterationCounter++
            if (iterationCounter > adaptiveTimerConfig.maxIteration) {
                iterationCounter = 0
                EQLog.i("ACME-EQ-SCENARIO", "MAX TIMER has set, reset counter")
                delay = adaptiveTimerConfig.maxTimer.toLong()
            }
        } else {
            iterationCounter = 0
            delay = Math.round(adaptiveTimerConfig.gpsDistance / aiFactor).toLong()
            if (delay > adaptiveTimerConfig.maxTimer) {
                delay = adaptiveTimerConfig.maxTimer.toLong()
            } else if (delay < adaptiveTimerConfig.minTimer) {
                delay = adaptiveTimerConfig.minTimer.toLong()
            }
        }
        return delay * 1000L
    }

    /**
     * avg is the scheduled week divided by the configured count; the result is uniform in [0,
     * avg), shifted up by avg / 2 when accuracy is not required. For a 7-day week and count 7, avg
     * is 86,400,000 ms, giving 43,200,000 to 129,599,999 ms.
     */
    fun randomDelay(isAccuracyRequired: Boolean): Long {
        val totalWeekDuration = getTotalScheduledDuration()
        val totalRandomsForWeek = randomTimerConfig.count
        var result = 0L
        if (totalRandomsForWeek > 0 && totalWeekDuration > 0) {
            val avg = totalWeekDuration / totalRandomsForWeek
            val relativeAvg = avg / 2
            if (!isAccuracyRequired) {
                result = relativeAvg
            }
            val random = Random.nextLong(avg)
            result += random
        }
        return result
    }

    /**
     * Shifts each period by deltaWeek weeks, clamps its start to now, drops periods already ended,
     * and returns the one ending first, so an ongoing window starts at now; if none remain this
     * week, it recurses into the following one.
     */
    fun findNextWindow(now: Long, deltaWeek: Int, schedulingWindow: List<GuardSchedule>): TimeSpan {
        val schedule = schedulingWindow.mapNotNull { periodInSchedule ->
            try {
                val timestampStartForDayAndTime = Math.max(
                    TimeUtils.getTimestampForDayAndTime(periodInSchedule.day, periodInSchedule.startTime)
                        + (deltaWeek * ONE_WEEK_MS), now
                )
                val timestampEndForDayAndTime = TimeUtils.getTimestampForDayAndTime(periodInSchedule.day, periodInSchedule.endTime) + (deltaWeek * ONE_WEEK_MS)
                if (timestampEndForDayAndTime > now) {
                    TimeSpan(timestampStartForDayAndTime, timestampEndForDayAndTime - timestampStartForDayAndTime)
                } else {
                    null
                }
            } catch (_: ParseException) {
                null
            }
        }.minByOrNull { it.end } ?: return findNextWindow(now, deltaWeek + 1, schedulingWindow)
        return schedule
    }

    /**
     * Milliseconds until the next window opens: 0 when now is inside a window or the schedule is
     * empty.
     */
    fun getRemainingTime(schedule: List<GuardSchedule>, now: Long): Long {
        if (schedule.isNotEmpty()) {
            val firstWindow = findNextWindow(now, 0, schedule)
            val remainingMillis = firstWindow.start - now
            return remainingMillis
        }
        return 0L
    }

    fun findNextScheduledWindow(now: Long): TimeSpan {
        return findNextWindow(now, 0, schedulingPeriods)
    }

    fun calculateScheduledDelay(delayMs: Long, now: Long): Long {
        return advanceThroughWindows(delayMs, now, schedulingPeriods)
    }

    fun calculateDelay(pause: PauseStepConfig?): Long {
        return calculateDelayDetailed(pause, 0f, false, System.currentTimeMillis())
    }

    fun calculateDelayForFactor(factor: Float): Long {
        return calculateDelayDetailed(null, factor, false, System.currentTimeMillis())
    }

    /**
     * A pause step overrides the timers and is in seconds; otherwise adaptive wins over random,
     * and with neither the base delay is 0 before window placement.
     */
    fun calculateDelayDetailed(
        pause: PauseStepConfig?,
        factor: Float,
        accurate: Boolean,
        now: Long
    ): Long {
        val delayMs: Long = if (pause == null) {
            when {
                adaptiveTimerConfig.isEnabled -> {
                    calculateCounterDelay(factor)
                }

                randomTimerConfig.isEnabled -> {
                    randomDelay(accurate)
                }

                else -> {
                    0L
                }
            }
        } else {
            pause.duration * 1000L
        }

        val result = calculateScheduledDelay(delayMs, now)

        EQLog.v("ACME-EQ-SCENARIO", "Delay calculated is $result")

        return result
    }

    fun getDayOfWeek(timestamp: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        return calendar.get(Calendar.DAY_OF_WEEK)
    }

    /**
     * A failure count of 0 or less gives 1 h, 1 gives 3 h, then it doubles: 2 gives 6 h and 3
     * gives 12 h.
     */
    fun getBackOffDuration(failureCount: Int): Long {
        return when {
            failureCount >= 2 -> (ONE_HOUR_MS * 3) * (2.0.pow(failureCount - 1).toLong())
            failureCount < 1 -> ONE_HOUR_MS
            else -> ONE_HOUR_MS * 3
        }
    }

    fun calculateDelayForLevel(failureCount: Int, now: Long): Long {
        return calculateScheduledDelay(getBackOffDuration(failureCount), now)
    }

    fun calculateNextDelay() = getRemainingWindowTime(System.currentTimeMillis())

    fun isWithinScheduleNow(): Boolean {
        return isWithinSchedule(System.currentTimeMillis())
    }

    fun isWithinSchedule(timestamp: Long): Boolean {
        return try {
            matchesPeriods(0L, schedulingPeriods, timestamp)
        } catch (e: ParseException) {
            false
        }
    }

    /**
     * Sums window lengths; an empty schedule counts as a full seven-day week, so random delays are
     * spread over the whole week.
     */
    @Throws(ParseException::class)
    fun totalDuration(schedulingWindow: List<GuardSchedule>): Long {
        if (schedulingWindow.size > 0) {
            return schedulingWindow.fold(0L) { i, element ->
                val timestampStartForDayAndTime = TimeUtils.getTimestampForDayAndTime(element.day, element.startTime)
                val timestampEndForDayAndTime = TimeUtils.getTimestampForDayAndTime(element.day, element.endTime)
                i + (timestampEndForDayAndTime - timestampStartForDayAndTime)
            }
        } else {
            return TimeUnit.DAYS.toMillis(7)
        }
    }

    fun getRemainingWindowTime(now: Long): Long {
        return getRemainingTime(schedulingPeriods, now)
    }

    /**
     * A period also matches one week earlier, but only when its day equals the request's Calendar
     * weekday; any ParseException propagates to the caller.
     */
    @Throws(ParseException::class)
    fun matchesPeriods(timeOffset: Long, periods: List<GuardSchedule>, requestTime: Long): Boolean {
        val adjustedRequestTime = requestTime + timeOffset
        val requestDay = getDayOfWeek(adjustedRequestTime)

        for (period in periods) {
            val startTimeInMillis = TimeUtils.getTimestampForDayAndTime(period.day, period.startTime)
            val endTimeInMillis = TimeUtils.getTimestampForDayAndTime(period.day, period.endTime)

            // Request time falls inside the period
            if (startTimeInMillis <= adjustedRequestTime && adjustedRequestTime <= endTimeInMillis) {
                return true
            }

            // Same day of week: also check the period shifted back by one week
            if (period.day == requestDay &&
                (startTimeInMillis - ONE_WEEK_MS <= adjustedRequestTime &&
                        adjustedRequestTime <= endTimeInMillis - ONE_WEEK_MS)
            ) {
                return true
            }
        }

        // An empty schedule always matches
        return periods.isEmpty()
    }

    fun isRandomAllowed(isAccuracyRequired: Boolean): Boolean {
        return isAccuracyRequired && randomTimerConfig.isEnabled
    }

    // Spends the delay across the upcoming scheduling windows and returns the delay from the given time
    fun advanceThroughWindows(
        remainingDelay: Long,
        currentTimestamp: Long,
        schedulingPeriods: List<GuardSchedule>,
    ): Long {
        // Windows are looked up through the class's schedulingPeriods; the parameter only decides
        // this shortcut, where the delay is returned unchanged.
        if (schedulingPeriods.isEmpty()) return remainingDelay

        var currentWindow = findNextScheduledWindow(currentTimestamp)

        // A negative delay is returned as-is, after the first window lookup.
        if (remainingDelay < 0L) {
            return remainingDelay
        }

        var delay = remainingDelay
        // The comparison is strict, so a delay exactly equal to the window's remaining length ends
        // at that window's end rather than moving on. Example: now is inside a window with 1 h
        // left, windows last 2 h and the delay is 3 h. 1 h is spent, the remaining 2 h equals the
        // next window, and the result is nextStart + 2 h - now.
        while (delay - currentWindow.duration > 0L) {
            delay -= currentWindow.duration
            currentWindow = findNextScheduledWindow(currentWindow.end)
        }
        return currentWindow.start + delay - currentTimestamp
    }

    companion object {
        private const val ONE_HOUR_MS = 1000L * 60L * 60L
        private const val ONE_WEEK_MS = 1000L * 60L * 60L * 24L * 7L
    }
}
