/*
 * Pairs a SIM status with a slot and accepts every pair: matches casts both arguments, and accept
 * always returns true.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.enums.EQSimStatus;

public class SimStatusAcceptor implements PairMatcher {
    public boolean accept(EQSimStatus eqSimStatus, SimSlotInfo simSlotInfo) {
        return true;
    }

    @Override
    public boolean matches(Object status, Object slotInfo) {
        return accept((EQSimStatus) status, (SimSlotInfo) slotInfo);
    }
}
