// Stand-in for Google Play services location's FusedLocationProviderClient (play-services-location needs the Google
// Play services app, which no machine here has). It does the work through android.location.LocationManager and
// returns play-services-tasks Tasks, completed as the real client completes them.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    /** Listeners registered with LocationManager, by callback: shared, as removal may come through another client. */
    private static final Map<LocationCallback, LocationListener> LISTENERS = new HashMap<>();

    private final LocationManager manager;

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last-known location of the enabled providers, or null when none has one. */
    public Task<Location> getLastLocation() {
        try {
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return Tasks.forResult(best);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Updates from GPS for high accuracy, else from the network provider, every request interval, delivered to the
     * callback on the looper (the calling thread's when null).
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        // Unlike the real client's fused choice, balanced, low-power and passive requests all go
        // to the network provider, and the fastest interval is never read.
        String provider = request.getPriority() == Priority.PRIORITY_HIGH_ACCURACY
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        try {
            synchronized (LISTENERS) {
                LocationListener old = LISTENERS.remove(callback);
                if (old != null) {
                    manager.removeUpdates(old);
                }
                // Each update here carries exactly one location, where the real client may batch
                // several.
                LocationListener listener = location -> callback.onLocationResult(
                        LocationResult.create(java.util.Collections.singletonList(location)));
                manager.requestLocationUpdates(provider, request.getInterval(), 0f, listener,
                        looper != null ? looper : Looper.myLooper());
                LISTENERS.put(callback, listener);
            }
            return Tasks.forResult(null);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        synchronized (LISTENERS) {
            LocationListener listener = LISTENERS.remove(callback);
            if (listener != null) {
                manager.removeUpdates(listener);
            }
        }
        return Tasks.forResult(null);
    }
}
