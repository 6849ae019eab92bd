package com.v3d.equalcore;

import com.v3d.equalcore.internal.provider.impl.voice.voiceoverdata.VoiceOverDataType;

import java.util.ArrayList;

/**
 * Time a call spent over Wi-Fi (VoWiFi), from the events recorded during the call.
 */
public class VoWifiDurationCalculator {

    /**
     * Each interval between two events is charged to the type of the event that starts it; the
     * last event opens no interval.
     *
     * @param events call events, in time order
     * @return milliseconds spent over VoWiFi
     */
    public long getVoWifiDuration(ArrayList<VoiceCallEventWrapper> events) {
        long duration = 0;
        VoiceCallEventWrapper previous = null;
        // An empty or single-event list returns 0, since no interval is opened.
        for (VoiceCallEventWrapper event : events) {
            // The interval is charged by the event that opens it. VOWIFI at 1000 followed by
            // another type at 4000 adds 3000 ms.
            if (previous != null && VoiceOverDataType.VOWIFI.equals(previous.getOverDataType())) {
                duration += event.getTimestamp() - previous.getTimestamp();
            }
            previous = event;
        }
        return duration;
    }
}
