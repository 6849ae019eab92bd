/*
 * Declares one callback, onResult, whose IOException lets a failure to take in the new value reach
 * the caller.
 */
package com.v3d.equalcore;

import java.io.IOException;

/**
 * Receives the values that change the configuration: a server configuration, the user settings
 * or an activation response.
 */
public interface ConfigurationChangeListener {

    void onResult(ServiceMarker2 value) throws IOException;
}
