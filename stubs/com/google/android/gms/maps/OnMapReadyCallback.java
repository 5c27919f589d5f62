// Stand-in for Google Play services maps' OnMapReadyCallback (play-services-maps needs the Google Play services app).
package com.google.android.gms.maps;

/** Called back with the map once getMapAsync has it ready. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
