package com.v3d.android.library.gateway.internal;

/**
 * Credentials used by the digest authenticator of BBOX_DIGEST gateways.
 */
public final class DigestCredentials {

    public static final byte[] USERNAME = "USERNAME_PLACEHOLDER".getBytes();
    public static final byte[] PASSWORD = "PASSWORD_PLACEHOLDER".getBytes();
}
