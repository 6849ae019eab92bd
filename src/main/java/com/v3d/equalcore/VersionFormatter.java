package com.v3d.equalcore;

/**
 * Formats an agent version code for display, two decimal digits a part after the major one:
 * 9090102 reads "9.9.1.2".
 */
public final class VersionFormatter {

    private VersionFormatter() {
    }

    public static String format(int versionCode) {
        return (versionCode / 1000000) + "." + (versionCode / 10000 % 100) + "." + (versionCode / 100 % 100) + "." + (versionCode % 100);
    }
}
