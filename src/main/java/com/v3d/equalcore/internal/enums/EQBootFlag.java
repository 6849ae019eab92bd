package com.v3d.equalcore.internal.enums;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Permit to give boot reason
 */
public enum EQBootFlag {

    /**
    * Unknown
    */
    UNKNOWN("U", true),

    /**
     * License
     */
    LICENSE("L", false),

    /**
     * Classic boot
     */
    BOOT("B", true),
    /**
     * Reboot
     */
    REBOOT("R", true),


    /**
     * App crash
     */
    CRASH("CR", true),

    /**
     * Detection of start
     */
    START("S", true),

    /**
     * Kernel Start reason
     */
    KERNEL_START("KST", true),

    /**
     * Kernel Stop
     */
    KERNEL_STOP("KSP", true),


    /**
     * Optout
     */
    OPTOUT("D", false),

    /**
     * Optin
     */
    OPTIN("I", false),

    /**
     * Configuration update
     */
    CONFIG_UPDATE("C", false),

    /**
     * Agent update
     */
    AGENT_UPDATE("A", false),

    /**
     * Agent update canceled
     */
    AGENT_UPDATE_CANCEL("AC", true),

    /**
     * Device power off
     */
    POWER_OFF("O", true),

    /**
     * Configuration failed
     */
    CONFIG_FAILED("CF", true),

    /**
     * Low memory
     */
    LOW_MEMORY("LM", true),

    /**
     * Wifi mode enabled
     */
    WIFI_MODE_ENABLED("WME", false),

    /**
     * Wifi mode disabled
     */
    WIFI_MODE_DISABLED("WMD", false),

    /**
     * Wifi mode KPI deleted
     */
    WIFI_MODE_KPI_DELETED("WMK", false),

    /**
     * Deny data collect flag
     */
    DENY_DATA_COLLECT("DDC", false),

    /**
     * Accept data collect flag
     */
    ACCEPT_DATA_COLLECT("ADC", false),


    /**
     * Send logs failed
     */
    SEND_LOGS_FAILED("SLF", true),


    /**
     * Battery protection activated
     */
    BATTERY_PROTECTION_ACTIVATED("BPA", false),


    /**
     * Battery protection deactivated
     */
    BATTERY_PROTECTION_DEACTIVATED("BPD", false),

    /**
     * Location detection
     */
    LOCATION("LOC", false),

    /**
     * Send enrichment sms success
     */
    ENRICHMENT_SMS_SUCCESS("SES", false),

    /**
     * Send enrichment sms modified
     */
    ENRICHMENT_SMS_MODIFIED("SEM", false),

    /**
     * Send enrichment sms refused
     */
    ENRICHMENT_SMS_REFUSED("SER", false),
    /**
     * Send enrichment sms cancelled
     */
    ENRICHMENT_SMS_CANCELLED("SEC", false),

    /**
     * Send enrichment sms failed
     */
    ENRICHMENT_SMS_FAILED("SEF", false),

    /**
     * Accept collect on roaming
     */
    ACCEPT_COLLECT_ON_ROAMING("ACR", false),

    /**
     * Deny collect on roaming
     */
    DENY_COLLECT_ON_ROAMING("DCR", false),

    /**
     * Permission location access enabled
     */
    PERMISSION_LOCATION_ENABLED("PLOC_E", false),

    /**
     * Permission location access disabled
     */
    PERMISSION_LOCATION_DISABLED("PLOC_D", false),

    /**
     * Permission phone access enabled
     */
    PERMISSION_PHONE_ENABLED("PPHO_E", false),

    /**
     * Permission phone access disabled
     */
    PERMISSION_PHONE_DISABLED("PPHO_D", false),

    /**
     * Permission sms read enabled
     */
    PERMISSION_SMS_ENABLED("PSMS_E", false),

    /**
     * Permission sms access disabled
     */
    PERMISSION_SMS_DISABLED("PSMS_D", false),


    /**
     * Permission app access enabled
     */
    PERMISSION_APP_ENABLED("PAPP_E", false),

    /**
     * Permission app access disabled
     */
    PERMISSION_APP_DISABLED("PAPP_D", false),

    /**
     * Update customer information
     */
    UPDATE_CUSTOMER_INFORMATION("UCI", false),

    /**
     * Best user techno
     */
    BEST_USER_TECHNO("BUT", false),

    /**
     * Cluster id
     */
    CLUSTER_ID("CID", false),

    /**
     * Permissions changed
     */
    PERMISSIONS_CHANGED("PERM", false),

    /**
     * Sim information changed
     */
    SIM_INFORMATION_CHANGED("SIM", false),

    /**
     * Privacy changed
     */
    PRIVACY_CHANGED("PVC", false),

    /**
     * License changed
     */
    LICENSE_CHANGED("LC", false);

    /**
     * Permit to get data associated to a EQBootFlag code
     *
     * @param code Code of the EQBootFlag
     *
     * @return
     * EQBootFlag, or null if no flag has this code
     */
    @Nullable
    public static EQBootFlag getEventForCode(@NonNull String code){

        // Linear scan over every flag; the first flag whose code matches exactly,
        // case-sensitively, is returned. Codes must stay unique or later duplicates can never be
        // found.
        for (EQBootFlag bootFlag : EQBootFlag.values()) {
            // The constructor has no null check, so this is null-safe only while every constant
            // passes a non-null code. A null argument never matches and yields null.
            if (bootFlag.getCode().equals(code)){
                return bootFlag;
            }
        }
        // An unknown, empty or differently cased code ends here, so callers must handle a null
        // result.
        return null;
    }

    /**
     * Permit to perform EQBootFlag
     *
     * @param code Code of the EQBootFlag
     * @param isTechnical if it's technical or not
     */
    EQBootFlag(String code, boolean isTechnical){
        // The code is the value exchanged with other parts, and getEventForCode looks flags up by
        // it, so changing a code changes how existing values resolve.
        this.mCode = code;
        // The flag is fixed per constant, e.g. CRASH and LOW_MEMORY are technical while OPTIN and
        // LICENSE_CHANGED are not.
        this.mIsTechnical = isTechnical;
    }

    /**
     * Store code
     */
    private String mCode;

    /**
     * Say if it's technically problem
     */
    private boolean mIsTechnical;

    /**
     *
     * @return
     * Code of the symbol
     */
    public String getCode(){
        // Returns the short code given at declaration, e.g. "KST" for KERNEL_START.
        return mCode;
    }

    /**
     *
     * @return
     * Return if it's technical
     */
    public boolean isTechnical(){
        // Returns the technical marker given at declaration; it never changes at runtime.
        return mIsTechnical;
    }

}
