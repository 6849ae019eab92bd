// Stand-in for Play services' CameraUpdateFactory (play-services-maps), which the served library sets up only
// through the Google Play services app.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /**
     * Works without maps initialisation here; the library's factory throws until maps are
     * initialised.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding);
    }
}
