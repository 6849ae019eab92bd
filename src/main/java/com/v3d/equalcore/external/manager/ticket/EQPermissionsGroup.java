package com.v3d.equalcore.external.manager.ticket;

import android.Manifest;

/**
 * Groups of runtime permissions the core checks together.
 */
public interface EQPermissionsGroup {
    String[] PERMISSION_GROUP_PHONE = {Manifest.permission.READ_PHONE_STATE};
    /**
     * Fine and coarse location form one group, so both are checked together.
     */
    String[] PERMISSION_GROUP_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /** Before Android P the call state needed the call log permission. */
    String[] PERMISSION_GROUP_CALL_LOG_OLD = {Manifest.permission.READ_CALL_LOG};
}
