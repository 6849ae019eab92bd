/*
 * Roaming configuration whose four final flags and roaming mode are set at construction; it
 * reports itself enabled from the first flag, always supplies a fresh default GPS configuration,
 * and matches another RoamingSettings only when all four flags and the mode are equal.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.android.library.core.configuration.RoamingMode;

/**
 * Roaming configuration bean
 * 
 *
 */
public class RoamingSettings implements ConfigurationSource {

    // Roaming feature active
    public final boolean firstFlag;

    public final boolean secondFlag;

    public final boolean thirdFlag;

    public final boolean fourthFlag;

    //Trigger mode for Roaming
    public RoamingMode roamingMode;

    /**
     * Default constructor
     */
    public RoamingSettings(){
        // Defaults to every flag off and mode OFF, so isEnabled returns false.
        this(false, false, false, false, RoamingMode.OFF);
    }

    /**
     * Constructor
     *
     * @param active
     * @param firstFlag
     * @param secondFlag
     * @param thirdFlag
     * @param roamingMode mode
     */
    public RoamingSettings(boolean active, boolean firstFlag, boolean secondFlag, boolean thirdFlag, RoamingMode roamingMode){
        // Parameters shift by one field: active fills firstFlag, which isEnabled reads, and the
        // firstFlag to thirdFlag parameters fill secondFlag to fourthFlag.
        this.firstFlag      = active;
        this.secondFlag     = firstFlag;
        this.thirdFlag      = secondFlag;
        this.fourthFlag     = thirdFlag;
        this.roamingMode    = roamingMode;
    }

    @Override
    public boolean isEnabled() {
        return firstFlag;
    }

    @Override
    public GpsConfiguration getGps() {
        // A new default instance is returned on each call, with nothing stored.
        return new GpsConfiguration();
    }

    @Override
    public boolean isSameAs(ConfigurationSource configuration) {
        //Check class
        if(!(configuration instanceof RoamingSettings)){
            return false;
        }

        //Flags
        boolean isValid = firstFlag == ((RoamingSettings) configuration).firstFlag;
        // The non-short-circuit &= evaluates every comparison, and any mismatch leaves isValid
        // false.
        isValid		   &= secondFlag == ((RoamingSettings) configuration).secondFlag;
        isValid		   &= thirdFlag == ((RoamingSettings) configuration).thirdFlag;
        isValid		   &= fourthFlag == ((RoamingSettings) configuration).fourthFlag;

        // RoamingSettings type
        isValid		   &= roamingMode == ((RoamingSettings) configuration).roamingMode;

        return isValid;
    }
}
