package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.scenario.step.voice.excluded.EQVoiceErrorCodeStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps voice codes to error statuses; codeOverrides is keyed by user voice code and is checked
 * before codeRules.
 */
public class VoiceErrorRule {
    public HashMap<String, String> codeOverrides = new HashMap<>();
    public HashMap<EQVoiceErrorCodeStatus, ArrayList<String>> codeRules = new HashMap<>();

    public EQVoiceErrorCodeStatus findStatus(String tac, String networkType, String userVoiceCode, String finalHotVoiceCode) {

        // First, apply overrides if any: the override names the status
        if (codeOverrides != null && codeOverrides.get(userVoiceCode) != null) {
            return EQVoiceErrorCodeStatus.valueOf(codeOverrides.get(userVoiceCode));
        }

        return findStatusForCode(tac);
    }

    /**
     * Returns the live map rather than a copy, so changes made by callers affect later lookups.
     */
    public HashMap getCodesByStatus() {
        return codeRules;
    }

    /**
     * Method to find which status is associated to the given voice code
     *
     * @param userVoiceCode voice code to look up
     * @return the status associated to this code, or null if none
     */
    public final EQVoiceErrorCodeStatus findStatusForCode(String userVoiceCode) {

        // Loop through the map...
        for (Map.Entry<EQVoiceErrorCodeStatus, ArrayList<String>> entry : this.codeRules.entrySet()) {

            // If the code belongs to this status
            if (entry.getValue().contains(userVoiceCode)) {
                EQLog.i("V3D-EQ-VOICE-SSM", "Found Model Rule for Code : " + userVoiceCode);
                // HashMap iteration order is unspecified, so if one code is listed under several
                // statuses, the status returned can differ between runs. Keep each code under a
                // single status.
                return entry.getKey();
            }
        }

        //  In case no rule was found, return null
        EQLog.i("V3D-EQ-VOICE-SSM", "Model Rule for Code : " + userVoiceCode + "Not Found");
        return null;
    }

}
