package com.v3d.equalcore.external.manager.result.data.cube;

/**
 * Interface handling information related to the calls
 */
public interface EQVoiceGeneralInformation {

    /**
     * Total number of calls (both incoming and outgoing)
     * @return int
     */
    int getTotalCallCount();

    /**
     * Total duration of call (both incoming and outgoing calls)
     * @return Long
     */
    long getTotalCallDurationInMilliseconds();

    /**
     * Number of outgoing calls
     * @return int
     */
    int getOutgoingCallCount();

    /**
     * Total duration of outgoing calls
     * @return long
     */
    long getOutgoingCallDurationInMilliseconds();

    /**
     * Number of incoming calls
     * @return int
     */
    int getIncomingCallCount();

    /**
     * Total duration of incoming calls
     * @return long
     */
    long getIncomingCallDurationInMilliseconds();

    /**
     * Average duration of calls
     *
     * @return long
     */
    long getAverageCallDurationInMilliseconds();

}
