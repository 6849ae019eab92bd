package com.v3d.equalcore.internal.agent.cluster.imei;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.v3d.equalcore.PermissionChecker;
import com.v3d.equalcore.internal.agent.cluster.ClusterIdGenerator;

/**
 * Makes the cluster id from the device's IMEI, which needs the phone state permission.
 */
public class ImeiClusterIdGenerator extends ClusterIdGenerator {

    /** The device gives no IMEI. */
    public static class InvalidImeiException extends Exception {

        private static final long serialVersionUID = 1L;

        public InvalidImeiException(String detailMessage) {
            super(detailMessage);
        }
    }

    /** The phone state permission is not granted. */
    public static class MissingPermissionException extends Exception {

        private static final long serialVersionUID = 1L;

        public MissingPermissionException(String detailMessage) {
            super(detailMessage);
        }
    }

    private final PermissionChecker permissionChecker;

    public ImeiClusterIdGenerator(Context context, PermissionChecker permissionChecker, IdCallback callback) {
        super(context, callback);
        this.permissionChecker = permissionChecker;
    }

    /**
     * Failures are thrown, so the method never returns a null id.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String computeClusterId() throws MissingAlgorithmException, InvalidImeiException, MissingPermissionException {
        // Checked first, so a missing permission is reported as such and not as an empty IMEI.
        if (!permissionChecker.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            throw new MissingPermissionException(Manifest.permission.READ_PHONE_STATE);
        }
        // getSystemService may give null, which is handled below as no IMEI.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei;
        try {
            imei = telephonyManager != null ? telephonyManager.getImei() : null;
        } catch (SecurityException e) {
            throw new MissingPermissionException(e.getMessage());
        }
        // null and "" both mean no IMEI, so nothing is digested.
        if (TextUtils.isEmpty(imei)) {
            throw new InvalidImeiException("No IMEI available");
        }
        return digest(imei);
    }

    /** Computes the cluster id again and hands it to the callback; nothing when it cannot be made. */
    public void saveClusterId() {
        try {
            // The callback runs only when an id was made.
            callback.onIdGenerated(computeClusterId());
        } catch (MissingAlgorithmException | InvalidImeiException | MissingPermissionException e) {
            // No id can be made now; the previous one stays.
        }
    }
}
