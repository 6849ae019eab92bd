// Stand-in for Play services' Marker (play-services-maps): a marker that the stand-in GoogleMap placed.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {

    private final GoogleMap map;
    private final String title;
    private final String snippet;

    public Marker(GoogleMap map, String title, String snippet) {
        this.map = map;
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }
}
