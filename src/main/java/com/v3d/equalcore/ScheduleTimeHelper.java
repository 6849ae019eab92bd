/*
 * Gives a questionnaire's earliest and latest check times, tests whether now still lies before the
 * latest, and picks a random time for the next check. Start and end both come from the start date
 * given by QuestionnaireTimeUtils.
 */
package com.v3d.equalcore;

import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Scheduling bounds of an event questionnaire (an {@link ItemGroup}): it may be checked from the
 * date of its date-time trigger until the end of its validity, that many days later; between two
 * checks it waits its redisplay delay, in minutes.
 */
public final class ScheduleTimeHelper {

    /**
     * One Random shared by every call; java.util.Random instances may be used from several
     * threads.
     */
    private static final Random RANDOM = new Random();

    private ScheduleTimeHelper() {
    }

    /**
     * The start date, or null without a date-time trigger.
     */
    public static Long minStartTime(ItemGroup questionnaire) {
        return QuestionnaireTimeUtils.getStartDate(questionnaire);
    }

    /**
     * The end of the validity, or null without a start date.
     */
    public static Long maxStartTime(ItemGroup questionnaire) {
        Long start = minStartTime(questionnaire);
        return start == null ? null : start + TimeUnit.DAYS.toMillis(questionnaire.getLevel());
    }

    /**
     * True while the questionnaire has not expired.
     */
    public static boolean canSchedule(long now, ItemGroup questionnaire) {
        Long end = maxStartTime(questionnaire);
        // The end is exclusive: now equal to the end gives false, as does a missing start.
        return end != null && now < end;
    }

    /**
     * A time after now within the redisplay delay (at least one minute), drawn at random so that
     * devices do not all check at once.
     */
    public static long randomizedDate(long now, ItemGroup questionnaire) {
        long delay = Math.max(TimeUnit.MINUTES.toMillis(1), TimeUnit.MINUTES.toMillis(questionnaire.getSubtype()));
        // Example: subtype 10 gives a delay of 600,000, and since nextDouble lies in [0, 1) the
        // result runs from now+1 to now+600,000. A subtype of 0 or below falls back to one minute.
        return now + 1 + (long) (RANDOM.nextDouble() * delay);
    }
}
