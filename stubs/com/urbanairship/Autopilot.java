// Stand-in for Urban Airship's Autopilot (com.urbanairship:urbanairship-core, not served): the application's
// subclass, named by the manifest meta-data "com.urbanairship.autopilot", is made and takes Airship off at start.
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class Autopilot {

    public static final String AUTOPILOT_META_DATA = "com.urbanairship.autopilot";

    /**
     * Makes the Autopilot that the manifest names and takes off with its options.
     */
    public static void automaticTakeOff(Application application) {
        String className = null;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            className = metaData == null ? null : metaData.getString(AUTOPILOT_META_DATA);
            if (className == null) {
                return;
            }
            Autopilot autopilot = (Autopilot) Class.forName(className).getDeclaredConstructor().newInstance();
            UAirship.takeOff(application, autopilot.createAirshipConfigOptions(application), autopilot::onAirshipReady);
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException | ClassCastException e) {
            Log.e("Autopilot", "Unable to take off with autopilot " + className, e);
        }
    }

    /**
     * Null keeps the default options.
     */
    public AirshipConfigOptions createAirshipConfigOptions(Context context) {
        return null;
    }

    public void onAirshipReady(UAirship airship) {
    }
}
