package com.v3d.equalcore;

import java.net.URL;

/**
 * The portal URL that the web services use, and the URL that the logs are sent to.
 */
public class UrlPair {

    public final URL serverUrl;
    public final URL secondaryUrl;

    /**
     * Neither URL is checked, so either may be null.
     */
    public UrlPair(URL serverUrl, URL secondaryUrl) {
        this.serverUrl = serverUrl;
        this.secondaryUrl = secondaryUrl;
    }

    public URL getServerUrl() {
        return serverUrl;
    }

    public URL getSecondaryUrl() {
        return secondaryUrl;
    }
}
