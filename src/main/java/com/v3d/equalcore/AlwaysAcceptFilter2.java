package com.v3d.equalcore;

/**
 * Accepts every slot entry unconditionally.
 */
public class AlwaysAcceptFilter2 implements PairMatcher<Integer, SimSlotInfo> {
    @Override // com.v3d.equalcore.PairMatcher
    public boolean matches(Integer num, SimSlotInfo simSlotInfo) {
        return true;
    }
}
