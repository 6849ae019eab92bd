package com.v3d.equalcore;

/**
 * A scheduling period in which the SDK may work: a day of the week and a start and end time of
 * day, as the server configuration gives them.
 */
public class GuardSchedule {

    /**
     * The day numbering and the time format are kept as the server configuration gives them;
     * nothing here checks them.
     */
    public final int day;
    public final String startTime;
    public final String endTime;

    public GuardSchedule(int day, String startTime, String endTime) {
        this.day = day;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getDay() {
        return day;
    }

    /**
     * This returns the same field as getDay.
     */
    public int getDayOfWeek() {
        return day;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * This returns the same field as getEndTime.
     */
    public String getStopTime() {
        return endTime;
    }
}
