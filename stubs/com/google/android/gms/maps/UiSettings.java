// Stand-in for Play services' UiSettings (play-services-maps): the stand-in map has no zoom controls to show.
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    /**
     * Ignored here; the library shows or hides the map's zoom buttons.
     */
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
