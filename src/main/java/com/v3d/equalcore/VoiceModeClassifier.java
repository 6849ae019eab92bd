/*
 * Picks a numeric voice technology mode for a finished call from the over-data types of the events
 * recorded during it. Unless the resolver reports VoLTE capability or Wi-Fi calling availability,
 * it returns 1 at once; otherwise it scans the events for VoLTE, VoWiFi and qualifying
 * circuit-call events and maps the combination to a code, using the resolver's IMS detection only
 * when no VoLTE or VoWiFi event was seen.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;

import java.util.ArrayList;

/**
 * Classifier for Voice Modes
 */
public class VoiceModeClassifier {

    public final VoiceOverTypeResolver volteInfo;

    public VoiceModeClassifier(VoiceOverTypeResolver info) {
        volteInfo = info;
    }

    /**
     * @param start            Voice Call start
     * @param stop             Voice Call stop
     * @param callDirection    voice call direction
     * @param voiceCallEvents  list of voice call events during the call
     * @return the voice technology quality mode
     */
    public int getVoiceMode(long start, long stop, EQDirection callDirection, ArrayList<VoiceCallEventWrapper> voiceCallEvents) {

        boolean hasCSFB = false;
        boolean hasVoLTE = false;
        boolean hasVoWIFI = false;

        if (!volteInfo.isVolteCapable() && !volteInfo.isWifiCallingAvailable2()) {
            EQLog.d("V3D-EQ-VOICE-SLM", "voLTE API not available");
            return 1;
        }

        EQLog.v("V3D-EQ-VOICE-SLM", "VoLTE Events : " + voiceCallEvents);

        for (VoiceCallEventWrapper event : voiceCallEvents) {
            switch (event.getOverDataType()) {
                case VOLTE:
                    hasVoLTE = true;
                    break;
                case VOWIFI:
                    hasVoWIFI = true;
                    break;
                case CIRCUIT_CALL:
                    // A circuit-call event counts only for incoming calls, for events after the
                    // call start, or when start equals stop. Example: an outgoing call from 1000
                    // to 5000 with a circuit event at 900 sets nothing.
                    if (callDirection == EQDirection.INCOMING || event.getTimestamp() > start || start == stop) {
                        hasCSFB = true;
                    }
                    break;
                default:
                    break;
            }
        }

        int mode = 1;
        // Precedence is VoWiFi, then VoLTE: VoWiFi alone gives 5 and with anything else 6; VoLTE
        // without a counted circuit event gives 3 and with one 4; with neither, IMS detection
        // gives 2, otherwise 1.
        if (hasVoWIFI && !hasVoLTE && !hasCSFB) {
            return 5;
        } else if (hasVoWIFI) {
            return 6;
        } else if (hasVoLTE && !hasCSFB) {
            return 3;
        } else if (hasVoLTE) {
            return 4;
        } else if (volteInfo.isCurrentCallImsDetected2()) {
            return 2;
        }

        return mode;
    }
}
