/*
 * Accepts every slot and SIM info pair: matches casts both arguments to Integer and SimSlotInfo,
 * then isAccepted returns true.
 */
package com.v3d.equalcore;

public class AlwaysAcceptFilter implements PairMatcher {

    public boolean isAccepted(Integer pSlot, SimSlotInfo pInfo) {
        return true;
    }

    @Override
    public boolean matches(Object pSlot, Object pInfo) {
        return isAccepted((Integer) pSlot, (SimSlotInfo) pInfo);
    }
}
