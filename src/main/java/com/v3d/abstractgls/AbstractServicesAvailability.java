package com.v3d.abstractgls;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class AbstractServicesAvailability {

    /**
     * Are the location services installed and available
     * @param context the app context
     * @return true if we can start the services, otherwise false
     */
    public static boolean areServicesAvailable(@NonNull Context context) {
        // Always returns false here, whatever the context passed in.
        return false;
    }
}
