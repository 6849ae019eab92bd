package com.v3d.equalcore.external.manager.result.data.cube;

import androidx.annotation.Nullable;

/**
 * Interface handling the individual details of a contact by international phone number
 */
public interface EQContactDetails {

    /**
     * Get the phone number of the contact
     *
     * @return the phone number if the contact is present in the phone book
     */
    @Nullable
    String getPhoneNumber();

    /**
     * Get the total number of outgoing calls with this contact in the given statistic duration
     *
     * @return int
     */
    int getOutgoingCallCount();

    /**
     * Get the total duration of outgoing calls with this contact in the given statistic duration
     *
     * @return Long value in milliseconds
     */
    long getOutgoingCallDurationInMilliseconds();

    /**
     * Get the total number of incoming calls with this contact in the given statistic duration
     *
     * @return int
     */
    int getIncomingCallCount();

    /**
     * Get the total duration of incoming calls with this contact in the given statistic duration
     *
     * @return Long value in milliseconds
     */
    long getIncomingCallDurationInMilliseconds();

}
