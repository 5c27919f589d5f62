// Stand-in for Google Play services location's LocationResult (play-services-location needs the Google Play services app).
package com.google.android.gms.location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

/** The locations of one update, oldest first. */
public final class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(Collections.unmodifiableList(locations));
    }

    public List<Location> getLocations() {
        return locations;
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
