package com.v3d.equalcore.external.manager.result.data.cube;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Interface handling a list of details of contact
 */
public interface EQTopContacts {

    /**
     * Get the individual details of a contact
     *
     * @return {@link List} of {@link EQContactDetails}
     */
    @NonNull
    List<EQContactDetails> getTopContacts();

    /**
     * Get the maximum count of calls (incoming + outgoing) between a contact and the mobile
     * in the given statistic duration
     *
     * @return int value
     */
    int getMaxCallCount();

    /**
     * Get the maximum duration of call (incoming + outgoing) between a contact and the mobile
     * in the given statistic duration
     *
     * @return Long value in milliseconds
     */
    long getMaxCallDurationInMilliseconds();

    /**
     * Get the maximum count of outgoing calls between a contact and the mobile
     * in the given statistic duration
     *
     * @return int value
     */
    int getMaxOutCallCount();

    /**
     * Get the maximum duration of outgoing calls between a contact and the mobile
     * in the given statistic duration
     *
     * @return Long value in milliseconds
     */
    long getMaxOutCallDurationInMilliseconds();

    /**
     * Get the maximum count of incoming calls between a contact and the mobile
     * in the given statistic duration
     *
     * @return int value
     */
    int getMaxInCallCount();

    /**
     * Get the maximum duration of incoming calls between a contact and the mobile
     * in the given statistic duration
     *
     * @return Long value in milliseconds
     */
    long getMaxInCallDurationInMilliseconds();

}
