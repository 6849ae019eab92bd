/*
 * Plain holder of call counts and call durations in milliseconds, read through
 * EQVoiceGeneralInformation and written through its public fields.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.data.cube.EQVoiceGeneralInformation;

public class VoiceCallStatistics implements EQVoiceGeneralInformation {

    /**
     * No value here is derived from another: totals and the average are returned as written, not
     * computed from the incoming and outgoing fields.
     */
    public long mIncomingDuration;
    public long mOutgoingDuration;
    public long mAverageDuration;
    public long mTotalDuration;
    public int mIncomingCount;
    public int mOutgoingCount;
    public int mTotalCount;

    /**
     * Every count and duration starts at zero until a writer sets it.
     */
    public VoiceCallStatistics() {
        mIncomingDuration = 0L;
        mOutgoingDuration = 0L;
        mAverageDuration = 0L;
        mTotalDuration = 0L;
        mIncomingCount = 0;
        mOutgoingCount = 0;
        mTotalCount = 0;
    }

    @Override
    public long getAverageCallDurationInMilliseconds() {
        return mAverageDuration;
    }

    @Override
    public int getIncomingCallCount() {
        return mIncomingCount;
    }

    @Override
    public long getIncomingCallDurationInMilliseconds() {
        return mIncomingDuration;
    }

    @Override
    public int getOutgoingCallCount() {
        return mOutgoingCount;
    }

    @Override
    public long getOutgoingCallDurationInMilliseconds() {
        return mOutgoingDuration;
    }

    @Override
    public int getTotalCallCount() {
        return mTotalCount;
    }

    @Override
    public long getTotalCallDurationInMilliseconds() {
        return mTotalDuration;
    }
}
