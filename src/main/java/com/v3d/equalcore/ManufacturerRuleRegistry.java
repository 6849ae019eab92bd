/*
 * Resolves a voice error code to a status. A rule stored under the manufacturer in rulesByName is
 * tried first, and the code-only search of codesByStatus is the fallback when there is no such
 * rule or it returns null. Both maps start empty and are handed out by their getters, so callers
 * fill them.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.scenario.step.voice.excluded.EQVoiceErrorCodeStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ManufacturerRuleRegistry {

    /**
     * Keyed by manufacturer name; values are cast to VoiceErrorRule when read.
     */
    public HashMap rulesByName;
    /**
     * Read as status keys mapped to ArrayList<String> lists of error codes.
     */
    public HashMap codesByStatus;

    public ManufacturerRuleRegistry() {
        rulesByName = new HashMap();
        codesByStatus = new HashMap();
    }

    public EQVoiceErrorCodeStatus findStatus(String errorCode,
                                             String manufacturer,
                                             String carrier,
                                             String productCode) {
        VoiceErrorRule voiceErrorRule;
        EQVoiceErrorCodeStatus voiceErrorCodeStatus;

        // With no map or no rule for this manufacturer, only the code lists are searched.
        if(rulesByName == null || rulesByName.get(manufacturer) == null) {
            return findStatusByCode(errorCode);
        }
        voiceErrorRule = (VoiceErrorRule)rulesByName.get(manufacturer);
        if((voiceErrorCodeStatus =
                voiceErrorRule.findStatus(errorCode, manufacturer, carrier, productCode)) != null) {
            return voiceErrorCodeStatus;
        }
        else {
            return findStatusByCode(errorCode);
        }
    }

    public HashMap getRules() {
        return rulesByName;
    }

    public final EQVoiceErrorCodeStatus findStatusByCode(String errorCode) {
        EQVoiceErrorCodeStatus voiceErrorCodeStatus;

        // HashMap order is unspecified, so a code listed under two statuses may return either;
        // null means no list holds it.
        for (Map.Entry<EQVoiceErrorCodeStatus, ArrayList<String>> entry
                : (Set<Map.Entry<EQVoiceErrorCodeStatus, ArrayList<String>>>) codesByStatus.entrySet()) {
            if (entry.getValue().contains(errorCode)) {
                voiceErrorCodeStatus = entry.getKey();
                EQLog.i("V3D-EQ-VOICE-SSM", "Found EQManufacturer Rule for Code : " + errorCode);
                return voiceErrorCodeStatus;
            }
        }
        EQLog.i("V3D-EQ-VOICE-SSM", "EQManufacturer Rule for Code : " + errorCode + "Not Found");
        return null;
    }

    public HashMap getCodesByStatus() {
        return codesByStatus;
    }

}
