/*
 * Matches a string only when it contains at least two different characters. For example "1212"
 * matches, while "0000", "7" and "" do not; a null value throws NullPointerException.
 */
package com.v3d.equalcore;

public class ImeiChecksumValidator extends StringMatcher {

    @Override
    public boolean matches(String value) {
        boolean result = false;

        if (value.length() > 0) {
            char first = value.charAt(0);
            for (int c = 1; c < value.length(); c++) {
                if (first != value.charAt(c)) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }
}
