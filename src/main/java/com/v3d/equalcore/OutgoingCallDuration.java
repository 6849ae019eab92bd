/*
 * Reports an outgoing call duration in milliseconds from a public field that starts at zero and
 * can be written directly.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.alerting.data.EQVoiceGeneralInformationAlerting;

public class OutgoingCallDuration implements EQVoiceGeneralInformationAlerting {
    public long outgoingCallDuration = 0;

    @Override
    public long getOutgoingCallDurationInMilliseconds() {
        return this.outgoingCallDuration;
    }
}
