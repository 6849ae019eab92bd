package com.v3d.equalcore;

/**
 * Accepts every operator and slot pairing.
 */
public class AcceptAllFilter implements PairMatcher<String, SimSlotInfo> {
    @Override
    public boolean accept(String simOperator, SimSlotInfo availableSimSlots) {
        return true;
    }

}
