/*
 * Turns the application's Android id into a cluster id. generateId reads the id from the secure
 * settings, rejects a missing value, and hashes what is left with the SHA-256 digest shared by
 * ClusterIdGenerator.
 */
package com.v3d.equalcore.internal.agent.cluster.ssaid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.v3d.equalcore.internal.agent.cluster.ClusterIdGenerator;

/**
 * Makes the cluster id from the Android id (SSAID) of the application.
 */
public class SsaidClusterIdGenerator extends ClusterIdGenerator {

    /** The device gives no Android id. */
    public static class InvalidSsaidException extends Exception {

        private static final long serialVersionUID = 1L;

        public InvalidSsaidException(String detailMessage) {
            super(detailMessage);
        }
    }

    public SsaidClusterIdGenerator(Context context, IdCallback callback) {
        super(context, callback);
    }

    @SuppressLint("HardwareIds")
    public String generateId() throws MissingAlgorithmException, InvalidSsaidException {
        String ssaid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Null and the empty string both fail here, so digest only receives a non-empty id.
        if (TextUtils.isEmpty(ssaid)) {
            throw new InvalidSsaidException("No Android id available");
        }
        // The result is 64 lowercase hex characters, two for each byte of the 32-byte SHA-256
        // hash.
        return digest(ssaid);
    }
}
