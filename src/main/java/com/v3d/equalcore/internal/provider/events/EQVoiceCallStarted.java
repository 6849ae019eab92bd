/*
 * Records the start of a voice call with its id, phone number, direction and construction time,
 * all in final fields. Its value accessors return null and 0 rather than throwing, and no SIM is
 * attached, unlike the hang-up event.
 */
package com.v3d.equalcore.internal.provider.events;

import com.v3d.equalcore.internal.kpi.enums.EQDirection;

public class EQVoiceCallStarted implements EQKpiEventInterface {

    public final String phoneNumber;
    public final long callId;
    public final EQDirection direction;
    public final long timestamp;

    public EQVoiceCallStarted(long callId, String phoneNumber, EQDirection direction) {
        this.callId = callId;
        this.phoneNumber = phoneNumber;
        this.direction = direction;
        // Nothing checks the arguments, so phoneNumber and direction may be null.
        this.timestamp = System.currentTimeMillis();
    }


    public long getCallId() {
        return callId;
    }

    public EQDirection getDirection() {
        return direction;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public long getDate() {
        return timestamp;
    }

    @Override
    public int getEventId() {
        return -1;
    }

    @Override
    public String formatString() {
        return null;
    }

    @Override
    public int getIntValue() {
        return 0;
    }
}
