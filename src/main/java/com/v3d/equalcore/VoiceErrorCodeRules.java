package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.scenario.step.voice.excluded.EQVoiceErrorCodeStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * This class is a memory cache for voice error code rules
 *
 */
public abstract class VoiceErrorCodeRules {

    /**
     * Keyed by manufacturer name as it is compared with Build.MANUFACTURER; each registry holds
     * per-model rules.
     */
    public static HashMap<String,ManufacturerRuleRegistry> errorCodeRules = new HashMap<>();

    // Add corresponding error code status for phone
    static{
        // > SONY mobiles
        ArrayList<String> sonyNormalCodes = new ArrayList<>();
        sonyNormalCodes.add("0");
        VoiceErrorRule sonyRules = new VoiceErrorRule();
        sonyRules.getCodesByStatus().put(EQVoiceErrorCodeStatus.CODE_UNKNOWN, sonyNormalCodes);

        ManufacturerRuleRegistry manufacturerRuleRegistry = new ManufacturerRuleRegistry();
        manufacturerRuleRegistry.getRules().put("ST25i", sonyRules);
        manufacturerRuleRegistry.getRules().put("LT22i", sonyRules);
        manufacturerRuleRegistry.getRules().put("ST22i", sonyRules);
        errorCodeRules.put("Sony Ericsson", manufacturerRuleRegistry);

        // > HTC mobiles
        ArrayList<String> HTCNormalCodes = new ArrayList<>();
        HTCNormalCodes.add("0");
        ArrayList<String> HTCErrorCodes = new ArrayList<>();
        HTCErrorCodes.add("31");
        VoiceErrorRule HTCRules = new VoiceErrorRule();
        HTCRules.getCodesByStatus().put(EQVoiceErrorCodeStatus.CODE_UNKNOWN, HTCNormalCodes);
        HTCRules.getCodesByStatus().put(EQVoiceErrorCodeStatus.CODE_ERROR, HTCErrorCodes);

        ManufacturerRuleRegistry manufacturerRuleRegistry2 = new ManufacturerRuleRegistry();
        manufacturerRuleRegistry2.getRules().put("HTC Wildfire S A510e", HTCRules);
        errorCodeRules.put("HTC", manufacturerRuleRegistry2);

        // > SAMSUNG Mobiles
        ArrayList<String> samsungNormalCodes = new ArrayList<>();
        // Stored as a single entry "65535,31", not two codes; matching depends on how the registry
        // splits it.
        samsungNormalCodes.add("65535,31");
        ManufacturerRuleRegistry manufacturerRuleRegistry3 = new ManufacturerRuleRegistry();
        // Set at manufacturer level instead of per model, so it applies to every samsung model.
        manufacturerRuleRegistry3.getCodesByStatus().put(EQVoiceErrorCodeStatus.CODE_NORMAL, samsungNormalCodes);
        errorCodeRules.put("samsung", manufacturerRuleRegistry3);

        // > HUAWEI mobiles
        ArrayList<String> huaweiErrorCodes = new ArrayList<>();
        huaweiErrorCodes.add("65535");
        VoiceErrorRule HUAWEIRules = new VoiceErrorRule();
        HUAWEIRules.getCodesByStatus().put(EQVoiceErrorCodeStatus.CODE_NORMAL, huaweiErrorCodes);

        ManufacturerRuleRegistry huaweiRuleRegistry = new ManufacturerRuleRegistry();
        huaweiRuleRegistry.getRules().put("U9202L-1", HUAWEIRules);
        errorCodeRules.put("HUAWEI", huaweiRuleRegistry);
    }

    /**
     * Get the error code status depending on phone
     * @param errorCode the error code to search for
     */
    public static EQVoiceErrorCodeStatus getErrorCodeStatus(String errorCode){
        // Uses a fuzzy manufacturer match, so a device whose name is contained in a key picks that
        // key's rules.
        String manufacturerKey = findManufacturerKey(android.os.Build.MANUFACTURER);
        String model = android.os.Build.MODEL;

        EQLog.i("V3D-EQ-VOICE-SLM", "Get Error Code Rule for Manufacturer : "+manufacturerKey +" ; and Model : "+model);

        if(manufacturerKey != null && errorCodeRules != null && errorCodeRules.get(manufacturerKey) != null)
            return errorCodeRules.get(manufacturerKey).findStatus(errorCode, model, android.os.Build.VERSION.RELEASE, android.os.Build.FINGERPRINT);

        // Null means no rule for this manufacturer; it is not an error status.
        return null;
    }

    /**
     * Used to match the corresponding Pattern between manufacturer in @android.os.Build.MANUFACTURER
     * and the manufacturers in our map 'errorCodeRules'
     * @param pattern to match
     * @return manufacturer key in Map if corresponding pattern is found, otherwise : null
     */
    public static String findManufacturerKey(String pattern) {

        if(errorCodeRules != null) {
            // Deleting all whitespace from pattern
            pattern = pattern.replaceAll("\\s", "");

            for (String key : errorCodeRules.keySet()) {
                // Pattern found (key compared without whitespace) - returning key of manufacturer
                if (key.replaceAll("\\s", "").toLowerCase(Locale.getDefault()).contains(pattern.toLowerCase(Locale.getDefault()))) {
                    EQLog.w("V3D-EQ-VOICE-SLM", "Pattern matched, found corresponding key : " + key);
                    return key;
                } else {
                    EQLog.w("V3D-EQ-VOICE-SLM", "No Pattern matched");
                }
            }
        }

        return null;
    }
}
