/*
 * Turns an integer SIM state code into an EQSimStatus value.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.enums.EQSimStatus;

/**
 * Map SIM status detector result to SIM status EQ {@link SimStatusMapper#apply(Integer, SimSlotInfo)}
 */
public class SimStatusMapper implements BinaryOperation<Integer, SimSlotInfo, EQSimStatus> {

    @Override
    public EQSimStatus apply(Integer simStatus, SimSlotInfo simSlotInfo) {
        // The slot info is ignored; a null simStatus throws NullPointerException when unboxed.
        return toSimStatus(simStatus);
    }

    public EQSimStatus toSimStatus(int simStatus) {
        // Codes 1 to 5 map to absent, PIN, PUK, network locked and ready; every other code gives
        // UNKNOWN.
        switch (simStatus) {
            case 1:
                return EQSimStatus.ABSENT;
            case 2:
                return EQSimStatus.PIN_REQUIRE;
            case 3:
                return EQSimStatus.PUK_REQUIRE;
            case 4:
                return EQSimStatus.NETWORK_LOCKED;
            case 5:
                return EQSimStatus.READY;
            default:
                return EQSimStatus.UNKNOWN;
        }
    }
}
