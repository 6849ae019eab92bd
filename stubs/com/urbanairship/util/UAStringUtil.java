// Stand-in for Urban Airship's UAStringUtil (not served).
package com.urbanairship.util;

public final class UAStringUtil {

    private UAStringUtil() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
