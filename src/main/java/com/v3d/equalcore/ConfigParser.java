/*
 * Sends a comma-separated configuration line to one of two field parsers, chosen by the value of
 * its first field.
 */
package com.v3d.equalcore;

import android.text.TextUtils;

public class ConfigParser {

    //Parsers
    public final IfsConfigParser ifsParser;
    public final HostConfigParser ilsParser;

    //Parser keys
    private static final String IFS_KEY = "IFS";
    private static final String ILS_KEY = "ILS";

    public ConfigParser() {
        ifsParser = new IfsConfigParser();
        ilsParser = new HostConfigParser();
    }

    public ShooterResultValues parse(String str) {
        // Check if we have something to proceed.
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        // The -1 limit keeps trailing empty fields, so "ILS,a," yields three fields rather than
        // two.
        String[] fields = str.trim().split(",", -1);
        if (fields.length >= 2) {
            switch (fields[0]) {
                case IFS_KEY:
                    return ifsParser.parseFields(fields);
                case ILS_KEY:
                    return ilsParser.parseFields(fields);
            }
        }
        // Empty input, a single field or an unknown first field all yield null.
        return null;
    }
}
