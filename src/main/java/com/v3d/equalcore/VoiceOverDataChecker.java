package com.v3d.equalcore;

import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.provider.impl.voice.voiceoverdata.VoiceOverDataType;
import com.v3d.equalcore.internal.provider.impl.voice.voiceoverdata.enums.VoLteUserPreference;

import java.util.ArrayList;

/**
 * Voice Over Data Checker
 * Calculate flag from the call information list
 */
public class VoiceOverDataChecker {

    /**
     * Call has Volte ?
     *
     * @param eventList call event list
     * @return has volte
     */
    public boolean hasVolte(ArrayList eventList) {

        //Check is call has VoLTE call
        for (VoiceCallEventWrapper event : (ArrayList<VoiceCallEventWrapper>) eventList)
            if (event.getOverDataType().equals(VoiceOverDataType.VOLTE))
                return true;
        return false;
    }

    /**
     * Call went over data (VoLTE or VoWiFi) ?
     *
     * @param eventList call event list
     * @return is voice over data
     */
    public boolean isVoiceOverData(ArrayList eventList) {
        return hasVolte(eventList) || hasVoWifi(eventList);
    }

    /**
     * Call has Volte disabled
     *
     * @param eventList call event list
     * @return has volte disabled
     */
    public boolean hasVolteDisabled(ArrayList eventList) {
        for (VoiceCallEventWrapper event : (ArrayList<VoiceCallEventWrapper>) eventList)
            if (event.getUserSettings().getVoLtePreference() == VoLteUserPreference.DISABLED)
                return true;
        return false;
    }


    /**
     * Call has Vowifi ?
     *
     * @param eventList call event list
     * @return has Vowifi
     */
    public boolean hasVoWifi(ArrayList eventList) {
        for (VoiceCallEventWrapper event : (ArrayList<VoiceCallEventWrapper>) eventList)
            if (event.getOverDataType().equals(VoiceOverDataType.VOWIFI))
                return true;
        return false;
    }

    /**
     * Call has Switch Vowifi to Circuit ?
     *
     * @param eventList call event list
     * @return has Switch Vowifi to Circuit
     */
    public boolean hasVoWifiToCircuitSwitch(ArrayList eventList) {

        //Check is call goes from VoWIFI to a circuit call

        VoiceOverDataType previous = null;

        for (VoiceCallEventWrapper event : (ArrayList<VoiceCallEventWrapper>) eventList) {
            // The first event only sets the baseline. Only directly adjacent VoWiFi then circuit
            // events count.
            if (previous != null) {
                if (previous.equals(VoiceOverDataType.VOWIFI)) {
                    if (event.getOverDataType().equals(VoiceOverDataType.CIRCUIT_CALL))
                        return true;
                }
            }
            previous = event.getOverDataType();
        }
        return false;
    }


    /**
     * Call has SSID change ?
     *
     * @param eventList call event list
     * @return has SSID change
     */
    public boolean hasSsidChange(ArrayList eventList) {

        String mSsid = null;

        for (VoiceCallEventWrapper event : (ArrayList<VoiceCallEventWrapper>) eventList) {
            EQWiFiKpiPart wifiKpi = event.getWifiKpiPart();

            if (wifiKpi != null) {
                // The first event with WiFi data sets the reference SSID, even if that SSID is
                // null.
                if (mSsid == null) mSsid = wifiKpi.getSsid(); //Init
                else if (wifiKpi.getProtoSsid() != null) { //current SSID is known
                    if (!mSsid.equals(wifiKpi.getSsid())) //SSID not equals
                        return true;
                }
            }
        }

        return false;
    }

}
