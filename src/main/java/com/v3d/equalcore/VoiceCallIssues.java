/*
 * Holds call counts and details of the last failed call as public fields, filled by the code that
 * reads the voice cube. The getters return the fields as set and compute nothing. Counts start at
 * 0 and the last-failure fields start as null.
 */
package com.v3d.equalcore;

import android.location.Location;

import com.v3d.equalcore.external.manager.result.data.cube.EQVoiceCallIssues;

import java.util.Date;

/**
 * Connected, missed and failed calls read from the voice cube, with the last failure.
 */
public class VoiceCallIssues implements EQVoiceCallIssues {

    /**
     * Set on its own by the reader; it is not derived from the other counts.
     */
    public int total;
    public int failed;
    public int missed;
    public int connected;
    public String lastFailPhoneNumber;
    public Date lastFailDate;
    public Location lastFailLocation;

    @Override
    public int getTotalCount() {
        return total;
    }

    @Override
    public int getFailedCount() {
        return failed;
    }

    @Override
    public int getMissedCount() {
        return missed;
    }

    @Override
    public int getConnectedCount() {
        return connected;
    }

    @Override
    public String getLastFailPhoneNumber() {
        return lastFailPhoneNumber;
    }

    @Override
    public Date getLastFailDate() {
        return lastFailDate;
    }

    @Override
    public Location getLastFailLocation() {
        return lastFailLocation;
    }
}
