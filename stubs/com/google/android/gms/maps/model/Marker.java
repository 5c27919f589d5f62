// Stand-in for Google Play services maps' Marker (play-services-maps needs the Google Play services app).
package com.google.android.gms.maps.model;

/** A marker added to the map stand-in: its position and title. */
public final class Marker {
    private final LatLng position;
    private final String title;

    public Marker(LatLng position, String title) {
        this.position = position;
        this.title = title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
