package com.v3d.equalcore.internal.provider;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

/**
 * A network change on a timeline: the radio and mobile data generations from that time on.
 */
public class EQEventTimelineNetworkModel {

    /**
     * All fields are final: a change on the timeline is a new model, never an edit.
     */
    private final EQNetworkGeneration mRadioNorm;
    private final EQNetworkGeneration mTechnologyNorm;
    /**
     * The moment the two generations take effect.
     */
    private final long mTime;

    public EQEventTimelineNetworkModel(EQNetworkGeneration radioNorm, EQNetworkGeneration technologyNorm, long time) {
        mRadioNorm = radioNorm;
        mTechnologyNorm = technologyNorm;
        mTime = time;
    }

    public EQNetworkGeneration getRadioNorm() {
        return mRadioNorm;
    }

    public EQNetworkGeneration getTechnologyNorm() {
        return mTechnologyNorm;
    }

    public long getTime() {
        return mTime;
    }
}
