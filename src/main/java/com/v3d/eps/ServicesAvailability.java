/*
 * Reports whether Google Play services are usable on the device by comparing the library's
 * availability result code with ConnectionResult.SUCCESS; any other code counts as unavailable.
 */
package com.v3d.eps;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.v3d.abstractgls.AbstractServicesAvailability;

public class ServicesAvailability extends AbstractServicesAvailability {

    public static boolean areServicesAvailable(@NonNull Context context) {

        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
                == ConnectionResult.SUCCESS;
    }
}
