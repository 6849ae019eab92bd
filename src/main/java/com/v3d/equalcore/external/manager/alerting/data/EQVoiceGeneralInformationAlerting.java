/*
 * Reports outgoing call duration for alerting, measured in milliseconds.
 */
package com.v3d.equalcore.external.manager.alerting.data;

public interface EQVoiceGeneralInformationAlerting {

    long getOutgoingCallDurationInMilliseconds();

}
