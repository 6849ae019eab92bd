package com.v3d.equalcore;

import java.net.URL;

/**
 * URL helpers.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * The port of the URL, or its protocol's default port when it gives none.
     */
    public static int getPortOrDefault(URL url) {
        return url.getPort() != -1 ? url.getPort() : url.getDefaultPort();
    }
}
