/*
 * Callback, in the form of a Kotlin Function1, that receives a Location and fills
 * ActivityCurrentLocation from it. With a location, it copies latitude and longitude and shows the
 * altitude when the activity's type is 2. It then reverse-geocodes the point into snippet and asks
 * the map fragment to deliver its map to the activity. The two index modes differ only on a null
 * location: index 0 ignores it, while any other index registers for location updates through a
 * LocationUpdateCallback stored on the owner. Each failing step is caught on its own, so later
 * steps still run.
 */
package app.listeners;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.ActivityCurrentLocation;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.SupportMapFragment;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocationResultHandler implements Function1 {
    /**
     * 0 means a null location is ignored; any other value means a null location starts location
     * updates.
     */
    public final int index;
    /**
     * Receives the coordinates, altitude text and snippet, and serves as the map-ready callback.
     */
    public final ActivityCurrentLocation owner;

    public LocationResultHandler(ActivityCurrentLocation activityCurrentLocation, int index) {
        this.index = index;
        this.owner = activityCurrentLocation;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj is cast to Location in both branches, so any other non-null type throws
        // ClassCastException.
        switch (this.index) {
            case 0:
                Location location = (Location) obj;
                // With index 0 a null location does nothing, and Unit.INSTANCE is still
                // returned.
                if (location != null) {
                    ActivityCurrentLocation activity = this.owner;
                    try {
                        activity.latitude = location.getLatitude();
                        activity.longitude = location.getLongitude();
                    } catch (Exception ignored) {
                        // If reading the coordinates throws, both fall back to 0.0, and the
                        // geocoder below then looks up the point 0, 0.
                        activity.latitude = 0.0d;
                        activity.longitude = 0.0d;
                    }
                    try {
                        if (activity.type == 2) {
                            activity.getAltitudeTextView().setVisibility(View.VISIBLE);
                            // "##.##" keeps at most two decimals and drops trailing zeros: 123.456
                            // gives "Altitude 123.46 m", 50.0 gives "Altitude 50 m" and 0.5 gives
                            // "Altitude .5 m".
                            activity.getAltitudeTextView().setText("Altitude " + new DecimalFormat("##.##").format(location.getAltitude()) + " m");
                        }
                    } catch (Exception ignored) {
                    }
                    // The default locale decides the language of the returned address line.
                    Geocoder geocoder = new Geocoder(activity.getApplicationContext(), Locale.getDefault());
                    try {
                        // Only the first result is used. An empty list throws at get(0) and is
                        // caught below, so snippet keeps its old value; the map is still loaded.
                        List<Address> addresses = geocoder.getFromLocation(activity.latitude, activity.longitude, 1);
                        activity.snippet = addresses.get(0).getAddressLine(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // The fragment is looked up by R.id.current_location_map. If it is absent,
                        // the null dereference is caught and printed. getMapAsync passes the map
                        // to the activity's onMapReady.
                        SupportMapFragment supportMapFragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.current_location_map);
                        supportMapFragment.getMapAsync(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return Unit.INSTANCE;
            default:
                // The non-null path repeats index 0 step for step; only the null branch differs.
                Location location2 = (Location) obj;
                if (location2 != null) {
                    ActivityCurrentLocation activity = this.owner;
                    try {
                        activity.latitude = location2.getLatitude();
                        activity.longitude = location2.getLongitude();
                    } catch (Exception ignored) {
                        activity.latitude = 0.0d;
                        activity.longitude = 0.0d;
                    }
                    try {
                        if (activity.type == 2) {
                            activity.getAltitudeTextView().setVisibility(View.VISIBLE);
                            activity.getAltitudeTextView().setText("Altitude " + new DecimalFormat("##.##").format(location2.getAltitude()) + " m");
                        }
                    } catch (Exception ignored) {
                    }
                    Geocoder geocoder = new Geocoder(activity.getApplicationContext(), Locale.getDefault());
                    try {
                        List<Address> addresses = geocoder.getFromLocation(activity.latitude, activity.longitude, 1);
                        activity.snippet = addresses.get(0).getAddressLine(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        SupportMapFragment supportMapFragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.current_location_map);
                        supportMapFragment.getMapAsync(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // no last known location: ask for fresh updates
                    LocationRequest locationRequest = LocationRequest.create();
                    // Updates every 5 s at high accuracy (100) go to a LocationUpdateCallback built
                    // with index 0 on the same owner, which removes it at onDestroy.
                    locationRequest.setInterval(5000L);
                    // Setting the fastest interval equal to the interval keeps updates from
                    // arriving more often than every 5 s.
                    locationRequest.setFastestInterval(5000L);
                    locationRequest.setPriority(100);
                    LocationUpdateCallback locationUpdateCallback = new LocationUpdateCallback(0, this.owner);
                    // The callback is stored on the owner before it is registered, so the owner
                    // has the reference it needs to remove it.
                    this.owner.locationUpdateCallback = locationUpdateCallback;
                    // Updates are delivered on the main thread's looper, so the callback may touch
                    // views directly.
                    LocationServices.getFusedLocationProviderClient(this.owner).requestLocationUpdates(locationRequest, locationUpdateCallback, Looper.getMainLooper());
                    // Logged at error level under tag "errorCheck" each time a null location
                    // arrives in this mode.
                    Log.e("errorCheck", " location== null");
                }
                return Unit.INSTANCE;
        }
    }
}
