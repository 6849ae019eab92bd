package com.v3d.equalcore.external.manager.result.data.cube;

import android.location.Location;

import androidx.annotation.Nullable;

import java.util.Date;

/**
 * Interface handling the information related to the calls
 */
public interface EQVoiceCallIssues {

    /**
     * Getter on the global number of calls
     *
     * @return int
     */
    int getTotalCount();

    /**
     * Getter on the number of failed calls
     *
     * @return int
     */
    int getFailedCount();

    /**
     * Getter on the number of missed incoming calls
     *
     * @return int
     */
    int getMissedCount();

    /**
     * Getter on the number of connected calls if exist
     *
     * @return int
     */
    int getConnectedCount();

    /**
     * Phone number of the faulty last call
     *
     * @return the phone number of the faulty last call
     */
    @Nullable
    String getLastFailPhoneNumber();

    /**
     * Date of the faulty last call
     *
     * @return the date of the faulty last call
     */
    @Nullable
    Date getLastFailDate();

    /**
     * Location of the faulty last call
     *
     * @return the location of the faulty last call
     */
    @Nullable
    Location getLastFailLocation();

}
