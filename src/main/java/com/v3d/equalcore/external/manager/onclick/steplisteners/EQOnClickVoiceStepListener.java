package com.v3d.equalcore.external.manager.onclick.steplisteners;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Listener for the OnClick voice call step
 */
public interface EQOnClickVoiceStepListener {

    /**
     * Return value when the call doesn't start yet or call fail
     */
    int VOICE_CALL_STATE_INACTIVE = 0;
    /**
     * Return value when the call start dialing
     */
    int VOICE_CALL_STATE_DIALING = 100;
    /**
     * Return value when the call is in progress
     */
    int VOICE_CALL_STATE_CALL = 200;
    /**
     * Return value when the call was hang up.
     */
    int VOICE_CALL_STATE_HANG_UP = 300;
    /**
     * Return when call is finished and the computation is running
     */
    int VOICE_CALL_STATE_COMPUTATION = 400;
    /**
     * Return when call is finished and we know all the results.
     */
    int VOICE_CALL_STATE_END = 500;

    /**
     * This method is call on voice call start event
     */
    void onVoiceCallStart(@Nullable String phoneNumber, long duration);

    /**
     * This method is call on voice call at all progression
     */
    void onVoiceCallProgress(long currentDuration);

    /**
     * This method is call on voice call stop event
     */
    void onVoiceCallStop();

    /**
     * This method is call on new state event
     */
    void onStateChange(@VoiceCallState int newState);

    /**
     * The state values step by 100, from 0 for inactive up to 500 for end, so callers can compare
     * them to see how far the call has gone; the annotation is kept only in source and checked
     * only by lint.
     */
    @IntDef({ VOICE_CALL_STATE_INACTIVE, VOICE_CALL_STATE_DIALING, VOICE_CALL_STATE_CALL, VOICE_CALL_STATE_HANG_UP, VOICE_CALL_STATE_COMPUTATION, VOICE_CALL_STATE_END })
    @Retention(RetentionPolicy.SOURCE)
    @interface VoiceCallState {}
}
