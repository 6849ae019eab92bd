/*
 * Maps each SIM status from the radio library onto the EQSimStatus constant with the same name.
 */
package com.v3d.equalcore;

import com.v3d.android.library.radio.sim.SimStatus;
import com.v3d.equalcore.external.manager.result.enums.EQSimStatus;

/**
 * This class holds only the static converter, and being abstract keeps it from being instantiated.
 */
public abstract class EQSimStatusConverter {

    /**
     * Convert V3D SimStatus to EQSimStatus
     */
    public static EQSimStatus toEqSimStatus(SimStatus status) {

        // Throws NullPointerException on a null status. Any state not listed maps to UNKNOWN.
        switch (status) {
            case ABSENT:
                return EQSimStatus.ABSENT;

            case NETWORK_LOCKED:
                return EQSimStatus.NETWORK_LOCKED;

            case PIN_REQUIRE:
                return EQSimStatus.PIN_REQUIRE;

            case PUK_REQUIRE:
                return EQSimStatus.PUK_REQUIRE;

            case READY:
                return EQSimStatus.READY;

            default:
                return EQSimStatus.UNKNOWN;
        }
    }
}
