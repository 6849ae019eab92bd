package com.v3d.equalcore.internal.agent.cluster;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Makes the cluster id of the device: a digest of one of its identifiers, so that the identifier
 * itself never leaves the device.
 */
public abstract class ClusterIdGenerator {

    /** The digest the cluster id is made with. */
    private static final String ALGORITHM = "SHA-256";

    /** Told each time a cluster id is generated. */
    public interface IdCallback {
        void onIdGenerated(String generatedId);
    }

    /** The digest algorithm is not available on this device. */
    public static class MissingAlgorithmException extends Exception {

        private static final long serialVersionUID = 1L;

        public MissingAlgorithmException(Throwable cause) {
            super(cause);
        }
    }

    protected final Context context;
    protected final IdCallback callback;

    protected ClusterIdGenerator(Context context, IdCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** The hexadecimal digest of the identifier. */
    protected String digest(String identifier) throws MissingAlgorithmException {
        try {
            // UTF-8 fixes the bytes whatever the device charset, so one identifier always gives
            // one id.
            byte[] hash = MessageDigest.getInstance(ALGORITHM).digest(identifier.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Two zero-padded hex digits per byte: 0x0a gives "0a" and -1 gives "ff". The 32
                // SHA-256 bytes give 64 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Wrapped so callers handle one checked type for a missing algorithm.
            throw new MissingAlgorithmException(e);
        }
    }
}
