// Stand-in for Play services' BitmapDescriptorFactory (play-services-maps), which the served library sets up only
// through the Google Play services app.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * Works without maps initialisation, unlike the library's, which throws until then.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
