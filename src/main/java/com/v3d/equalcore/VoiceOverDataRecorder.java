package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.events.EQVoiceCallStateChanged;
import com.v3d.equalcore.internal.provider.impl.voice.utils.VoiceCallState;
import com.v3d.equalcore.internal.provider.impl.voice.voiceoverdata.VoiceOverDataType;

import java.util.ArrayList;

/**
 * This class keeps the events of a call with their voice over data type
 */

public class VoiceOverDataRecorder {

    //Contain all event
    public final ArrayList<VoiceCallEventWrapper> events;

    // Resolves the voice over data type
    public final VoiceOverTypeResolver voiceOverDataProvider;

    //WFC settings
    public final VoLteSettingsReader wfcSettings;

    /**
     * Constructor
     */
    public VoiceOverDataRecorder(VoiceOverTypeResolver voiceOverDataProvider, VoLteSettingsReader wfcSettings) {
        this.voiceOverDataProvider = voiceOverDataProvider;
        events = new ArrayList<>();
        this.wfcSettings = wfcSettings;
    }

    /**
     * Add an event with the voice over data type matching the call state and network type
     */
    public void addEventForState(long timeStamp, EQKpiEventInterface event, EQWiFiKpiPart restoredWifiEvent, VoiceCallState state, EQNetworkType networkType) {

        VoiceOverDataType type = resolveVoiceDataType(state, networkType);
        recordEvent(timeStamp, event, restoredWifiEvent, type);
    }

    //Return events
    public ArrayList<VoiceCallEventWrapper> getEvents() {

        // Returns the live list, not a copy, so callers see later additions and can change it.
        return events;
    }

    //Add event with wifi information only
    public void addWifiEventForState(long timeStamp, EQWiFiKpiPart wifiKpi, VoiceCallState state, EQNetworkType networkType) {

        VoiceOverDataType type = resolveVoiceDataType(state, networkType);
        // A WiFi-only record has no KPI event, and findVoiceSubscriptionId skips it.
        EQKpiEventInterface event = null;
        recordEvent(timeStamp, event, wifiKpi, type);
    }

    // Return the subscription id associated to current call
    public OptionalValue<Integer> findVoiceSubscriptionId() {

        // The result stays empty unless some event is an EQVoiceCallStateChanged with state 2. The
        // first such event in insertion order wins.
        OptionalValue<Integer> voiceSubscriptionId = new OptionalValue<>();
        //Find the sim id associated to the ongoing call
        for(VoiceCallEventWrapper item : events) {
            if(item.getKpiEvent() instanceof EQVoiceCallStateChanged){
                EQVoiceCallStateChanged voiceStateEvent = (EQVoiceCallStateChanged) item.getKpiEvent();

                if(voiceStateEvent.getState() == 2){
                    voiceSubscriptionId = new OptionalValue<Integer>(voiceStateEvent.getSimIdentifier().getSubscriptionId());
                    break;
                }
            }
        }
        return voiceSubscriptionId;
    }

    /**
     * Compute  slm type using current state and network type.
     * If CallState is IDLE, we use services state provider
     * else we use network type
     * @param state, the current call state
     * @param bearerNetworkType , network used for signaling during the call
     * @return one of {@link VoiceOverDataType}
     */
    public VoiceOverDataType resolveVoiceDataType(VoiceCallState state, EQNetworkType bearerNetworkType) {
        // This is logged at error level on every call.
        EQLog.e("V3D-EQ-VOICE-SLM", "getVoiceOverDataType with bearer network type = "+bearerNetworkType);
            if (state == VoiceCallState.IDLE) {
                return voiceOverDataProvider.resolveVoiceOverType();
            }else{
                return voiceOverDataProvider.resolveVoiceOverTypeFor(bearerNetworkType);
            }
    }

    //Record an event for slm computation
    public void recordEvent(long timeStamp, EQKpiEventInterface event, EQWiFiKpiPart restoredWifiEvent, VoiceOverDataType type) {
        // The WiFi-calling and VoLTE preferences are read again for every event, so each record
        // holds the settings at the time it was added.
        events.add(new VoiceCallEventWrapper(timeStamp, event, restoredWifiEvent, type, new WifiCallingPreferences(wfcSettings.getWifiCallingOptionUserPreference(), wfcSettings.getWifiCallingUserPreference(), wfcSettings.getVoLteUserPreference())));
        EQLog.v("V3D-EQ-VOICE-SLM", new StringBuilder("Add event, voice type : ")
                .append(type)
                .append(", wfc user enabled: ")
                .append(wfcSettings.getWifiCallingUserPreference())
                .append(", wfc prefs : " )
                .append(wfcSettings.getWifiCallingOptionUserPreference())
                .append(", volte user pref : ")
                .append(wfcSettings.getVoLteUserPreference())
                .append(",  wifi status : ")
                .append(restoredWifiEvent != null ? (Object) restoredWifiEvent.getStatus() : "null")
                .toString());
    }

}
