package com.v3d.equalcore;

import android.content.Context;

import com.v3d.equalcore.external.manager.alerting.data.EQVoiceGeneralInformationAlerting;

import java.util.Date;

/**
 * Reads voice-related call durations from the alerting cube store.
 *
 * Answers duration queries against the {@code AlertVoice} cube (lazily created).
 */
public class VoiceAlertingManager extends DbMethodCaller {

    /**
     * Created lazily on first query and never reset; the first-use check is not synchronised.
     */
    public AlertingCubeStore deviceBatteryManager;

    public VoiceAlertingManager(Context context, ConnectionParams alertsManager, ManagerHelper config) {
        super(context, alertsManager, config);
    }

    public AlertingCubeStore getDeviceBatteryManager() {
        if (deviceBatteryManager == null) {
            deviceBatteryManager = new AlertingCubeStore(mContext, "AlertVoice");
        }
        return deviceBatteryManager;
    }


    /**
     * Get the outgoing call durations for the given date.
     * @param pDate Date to filter
     * @return duration outgoing call
     */
    public final EQVoiceGeneralInformationAlerting queryOutgoingCalls(final Date pDate) {
        // Queries run directly on the calling thread, with no retry wrapper around them.
        return getDeviceBatteryManager().queryOutDuration(pDate);

    }

    public EQVoiceGeneralInformationAlerting getDurationOutgoingCalls(final Date pDate) {
        // Same query wrapped in callDbMethod under these two tags; the cast assumes the lambda's
        // result type passes through unchanged.
        return (EQVoiceGeneralInformationAlerting) callDbMethod("ALERTING_VOICE_MANAGER", "GET_DURATION_OUTGOING_CALLS",
                () -> queryOutgoingCalls(pDate));
    }
}
