package com.v3d.equalcore;

import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;

/**
 * Resolves the host part of a URL to an address.
 */
public class HostResolver {

    public HostResolver(){}

    /**
     * Resolve the Host from a URL
     *
     * @param url Url to resolve
     * @return Inet address
     * @throws UnknownHostException Exception send by {@link java.net.InetAddress#getByName(String)}
     */
    public InetAddress resolveHost(URL url) throws UnknownHostException {
        // Blocks on a DNS lookup, so it should not run on the main thread.
        return InetAddress.getByName(url.getHost());
    }
}
