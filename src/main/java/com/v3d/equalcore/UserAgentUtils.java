package com.v3d.equalcore;

import android.os.Build;

/**
 * The User-Agent header of the portal requests: the application version of the licence and the
 * device.
 */
public final class UserAgentUtils {

    private UserAgentUtils() {
    }

    public static String buildUserAgent(License license) {
        // The result has the form "<name>/<version> (Android <release>; <maker> <model>)", with
        // the build values as they stand.
        return "EQualOne/" + license.getDqaVersion() + " (Android " + Build.VERSION.RELEASE + "; "
                + Build.MANUFACTURER + " " + Build.MODEL + ")";
    }
}
