package com.v3d.equalcore;

public class ShortStringPredicate implements PairMatcher<String, SimSlotInfo> {

    /*
     * Matches targets of at most three characters.
     */
    @Override
    public boolean matches(String target, SimSlotInfo slotInfo) {
        // Strings of length 0 to 3 match; the slot info is ignored and a null target throws.
        return target.length() <= 3;
    }
}
