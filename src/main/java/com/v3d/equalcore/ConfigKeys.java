/*
 * Lists configuration key names in excludedKeys, a fixed-size list built by Arrays.asList.
 */
package com.v3d.equalcore;

import java.util.Arrays;
import java.util.List;

public abstract class ConfigKeys {
    public static final List excludedKeys = Arrays.asList("port", "posttimeout", "nbsocket", "logsextratime", "wifichannels", "cpelist");
}
