/*
 * A pair matcher that accepts every operator and SIM slot pairing.
 */
package com.v3d.equalcore;

public class AcceptAllFilter implements PairMatcher<String, SimSlotInfo> {
    @Override
    public boolean matches(String simOperator, SimSlotInfo availableSimSlots) {
        return true;
    }

}
