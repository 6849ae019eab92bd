package com.v3d.equalcore;

import java.util.regex.Pattern;

/**
 * Predicate to check letters in a string.
 */
public class NoLettersPredicate implements PairMatcher<String, SimSlotInfo>
{
    /**
     * Verifies that there are no letters. True if letters are not detected.
     * @param s The string to verify
     * @param sim the SIM slot info
     * @return boolean True if letters are not detected.
     */
    @Override
    public boolean matches(String s, SimSlotInfo sim)
    {
        String __op = "[a-zA-Z]+";

        // Only ASCII letters count; accented or non-Latin letters pass. The sim argument is
        // ignored.
        return !Pattern.compile(__op).matcher(s).find();
    }
}
