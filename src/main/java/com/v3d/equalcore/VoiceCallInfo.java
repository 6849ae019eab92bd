/*
 * Mutable record of one voice call: public fields plus getters, and setCallId for reassigning the
 * id. The six-argument constructor sets isHidden to false.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.kpi.enums.EQDirection;
import com.v3d.equalcore.internal.provider.impl.voice.utils.VoiceCallState;

/**
 * Represents a current Call info.
 * Composed of {@link #callId}, {@link #timestamp}, {@link #state}, {@link #number} and {@link #direction}
 *
 */
public class VoiceCallInfo {
    /**
     * Values are stored as given, with no null checks on state, number or direction.
     */
    public long timestamp;
    /**
     * The value compared in equals when the argument is an Integer.
     */
    public int callId;
    public VoiceCallState state;
    public String number;
    public EQDirection direction;
    public boolean fromLog;
    public boolean isHidden;

    public VoiceCallInfo(long timestamp, int callId, VoiceCallState state, String number, EQDirection direction, final boolean fromLog) {
        this(timestamp, callId, state, number, direction, fromLog, false);
    }

    public VoiceCallInfo(long timestamp, int callId, VoiceCallState state, String number, EQDirection direction, final boolean fromLog, final boolean isHidden) {
        this.timestamp = timestamp;
        this.callId = callId;
        this.state = state;
        this.number = number;
        this.direction = direction;
        this.fromLog = fromLog;
        this.isHidden = isHidden;
    }

    /**
     * @return the callId
     */
    public int getCallId() {
        return callId;
    }

    /**
     * @return the direction
     */
    public EQDirection getDirection() {
        return direction;
    }

    /**
     * @return the number
     */
    public String getNumber() {
        return number;
    }

    /**
     * @return the state
     */
    public VoiceCallState getState() {
        return state;
    }

    /**
     * @return the timestamp
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * An Integer argument matches when its value equals callId. Any other argument falls back to
     * Object.equals, which compares identity.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Integer) {
            return (Integer) obj == this.callId;
        }
        return super.equals(obj);
    }

    public boolean isFromLog() {
        return fromLog;
    }

    public boolean isHiddenFlag() {
        return isHidden;
    }

    @Override
    public String toString() {
        // isHidden is not part of this string.
        return "callId=" + callId + ",timestamp=" + timestamp + ",state=" + state + ",number=" + number + ",direction=" + direction + ",fromLog=" + fromLog;

    }

    /**
     * Only callId has a setter here; the other fields can be written directly because they are
     * public.
     */
    public void setCallId(int callId) {
        this.callId = callId;
    }
}
