package com.v3d.equalcore;

import android.util.Pair;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Splits a test server URL as stored in a KPI message, for example "http://host:8080", back into
 * the server ("http://host") and its port, the reverse of joining them with ":".
 */
public final class UrlParser {

    private UrlParser() {
    }

    /**
     * Returns null when the string is not a URL; a URL without a port gives its protocol's default
     * port.
     */
    public static Pair<String, Integer> parseHostAndPort(String server) {
        try {
            URL url = new URL(server);
            int port = url.getPort() != -1 ? url.getPort() : url.getDefaultPort();
            // Path, query and user info are dropped; only the protocol and host are kept.
            return new Pair<>(url.getProtocol() + "://" + url.getHost(), port);
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
