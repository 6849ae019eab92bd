/*
 * PairMatcher that returns true for any SIM slot number and slot info, including nulls.
 */
package com.v3d.equalcore;

/**
 * Accepts every slot entry unconditionally.
 */
public class TypedAlwaysAcceptFilter implements PairMatcher<Integer, SimSlotInfo> {
    @Override // com.v3d.equalcore.PairMatcher
    public boolean matches(Integer num, SimSlotInfo simSlotInfo) {
        return true;
    }
}
