package com.v3d.equalcore;

import java.net.URL;
import java.util.Objects;

/**
 * Settings of the log service: whether it runs, the upload period, the server log level and the
 * URL the logs go to. The getters keep the names their callers use; each comment gives the
 * setting it returns.
 */
public class UrlEndpointConfig implements Matchable {

    public final boolean enabled;
    public final int periodSeconds;
    public final int logLevel;
    public final URL logUrl;

    public UrlEndpointConfig(boolean enabled, int periodSeconds, int logLevel, URL logUrl) {
        this.enabled = enabled;
        this.periodSeconds = periodSeconds;
        this.logLevel = logLevel;
        this.logUrl = logUrl;
    }

    /**
     * Disabled, with the default log level -1.
     */
    public UrlEndpointConfig() {
        // Period and log level are -1, and the URL is null.
        this(false, -1, -1, null);
    }

    @Override
    public boolean isValid() {
        // Valid only when enabled. Period, level and URL are not checked.
        return enabled;
    }

    @Override
    public boolean matches(Matchable other) {
        if (!(other instanceof UrlEndpointConfig)) {
            return false;
        }
        UrlEndpointConfig config = (UrlEndpointConfig) other;
        // URLs are compared as strings because URL.equals can resolve host names over the network.
        // String.valueOf turns null into "null", so two null URLs match.
        return enabled == config.enabled && periodSeconds == config.periodSeconds && logLevel == config.logLevel
                && Objects.equals(String.valueOf(logUrl), String.valueOf(config.logUrl));
    }

    /** The upload period, in seconds. */
    public int getPort() {
        return periodSeconds;
    }

    /** The server log level. */
    public int getTimeout() {
        return logLevel;
    }

    /** The URL the logs are uploaded to. */
    public URL getUrl() {
        return logUrl;
    }
}
