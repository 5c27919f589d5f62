// Stand-in for Google Play services location's LocationCallback (play-services-location needs the Google Play services app).
package com.google.android.gms.location;

/** Receives the updates that FusedLocationProviderClient.requestLocationUpdates asked for. */
public abstract class LocationCallback {
    /**
     * The real callback also has onLocationAvailability.
     */
    public void onLocationResult(LocationResult result) {
    }
}
