// Stand-in for Google Play services location's LocationRequest (play-services-location needs the Google Play
// services app). Holds what FusedLocationProviderClient's stand-in passes to android.location.LocationManager.
package com.google.android.gms.location;

public final class LocationRequest {
    private int priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY;
    private long interval = 3600000L;
    /**
     * This is stored but never read, since the stub has no getFastestInterval as the real class
     * does.
     */
    private long fastestInterval = 600000L;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("intervalMillis must be greater than or equal to 0");
        }
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("illegal fastest interval: " + millis);
        }
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int value) {
        switch (value) {
            case Priority.PRIORITY_HIGH_ACCURACY:
            case Priority.PRIORITY_BALANCED_POWER_ACCURACY:
            case Priority.PRIORITY_LOW_POWER:
            case Priority.PRIORITY_PASSIVE:
                priority = value;
                return this;
            default:
                throw new IllegalArgumentException("priority " + value + " must be a Priority.PRIORITY_* constant");
        }
    }

    public int getPriority() {
        return priority;
    }

    public long getInterval() {
        return interval;
    }
}
