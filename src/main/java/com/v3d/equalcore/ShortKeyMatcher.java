/*
 * Matches a String key against a SimSlotInfo by key length alone: keys shorter than three
 * characters match.
 */
package com.v3d.equalcore;

public class ShortKeyMatcher implements PairMatcher
{
    @Override
    public boolean matches(Object o, Object o2) {
        return isShortKey((String) o, (SimSlotInfo) o2);
    }

    public boolean isShortKey(String shortKey, SimSlotInfo simSlotInfo) {
        // The SIM slot is ignored; for example "12" matches and "123" does not.
        return shortKey.length() < 3;
    }
}
