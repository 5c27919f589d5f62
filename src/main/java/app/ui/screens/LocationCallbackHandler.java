/*
 * Receives a Location, or null, and applies it to a MapFragment as a Kotlin one-argument function
 * that always returns Unit. Both branches copy the coordinates into the fragment, show an altitude
 * line when viewType is 2, and store the first address line from reverse geocoding in the
 * fragment's address field. They then ask the SupportMapFragment for its map, with the fragment as
 * the callback. Type 0 wraps the altitude step in its own try, uses ActivityHolder's current
 * activity for geocoding, and on a null location registers fused location updates. Every other
 * type lets altitude errors escape, geocodes with the fragment's context, and does nothing on
 * null.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import util.ActivityHolder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import app.listeners.LocationUpdateCallback;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.SupportMapFragment;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class LocationCallbackHandler implements Function1 {

    /**
     * 0 selects the first branch; every other value falls through to the default branch.
     */
    public final int type;
    public final MapFragment fragment;

    public LocationCallbackHandler(MapFragment mapFragment, int type) {
        this.type = type;
        this.fragment = mapFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        StringBuilder sb;
        Unit result = Unit.INSTANCE;
        MapFragment mapFragment = this.fragment;
        switch (this.type) {
            case 0:
                Location location = (Location) obj;
                if (location != null) {
                    try {
                        // If reading the coordinates throws, both are set to 0.0, and the
                        // geocoding below then looks up 0.0, 0.0.
                        mapFragment.latitude = location.getLatitude();
                        mapFragment.longitude = location.getLongitude();
                    } catch (Exception e) {
                        mapFragment.latitude = 0.0d;
                        mapFragment.longitude = 0.0d;
                    }
                    try {
                        // Only viewType 2 shows the altitude; for any other value the view is left
                        // as it was.
                        if (mapFragment.viewType == 2) {
                            mapFragment.getAltitude().setVisibility(View.VISIBLE);

                            sb = new StringBuilder("Altitude ");
                            // The pattern rounds to at most two decimals and drops zero fractions,
                            // so 123.456 becomes "Altitude 123.46 m" and 12.0 becomes "Altitude 12
                            // m".
                            sb.append(new DecimalFormat("##.##").format(location.getAltitude()));
                            sb.append(" m");
                            mapFragment.getAltitude().setText(sb.toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Asks for at most one result on the calling thread. A null list or an
                        // empty one (get(0) throws) lands in the catch, leaving address unchanged;
                        // the map callback is registered all the same.
                        List<Address> addresses = new Geocoder(ActivityHolder.currentActivity(), Locale.getDefault()).getFromLocation(mapFragment.latitude, mapFragment.longitude, 1);
                        Objects.requireNonNull(addresses);
                        mapFragment.address = addresses.get(0).getAddressLine(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Both types find the map in the child fragment manager.
                        SupportMapFragment supportMapFragment = (SupportMapFragment) mapFragment.getChildFragmentManager().findFragmentById(R.id.map_fragment_map);
                        Objects.requireNonNull(supportMapFragment);
                        // The map is delivered later, on the main thread, to the fragment's
                        // onMapReady, by which point latitude, longitude and address have been
                        // set.
                        supportMapFragment.getMapAsync(mapFragment);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // No last known location: ask for location updates instead
                    LocationRequest request = LocationRequest.create();
                    request.setInterval(5000L);
                    // With both intervals at 5000 ms, updates arrive at most once every five
                    // seconds.
                    request.setFastestInterval(5000L);
                    request.setPriority(100);
                    LocationUpdateCallback locationUpdateCallback = new LocationUpdateCallback(1, mapFragment);
                    mapFragment.locationUpdateCallback = locationUpdateCallback;
                    // Updates are delivered on the main looper to the callback stored on the
                    // fragment just above.
                    LocationServices.getFusedLocationProviderClient(ActivityHolder.currentActivity()).requestLocationUpdates(request, locationUpdateCallback, Looper.getMainLooper());
                    Log.e("errorCheck", " location== null");

                }
                // Both branches always return Unit.INSTANCE.
                return result;

            // Same steps as type 0, except that a null location is ignored and the altitude step
            // has no try of its own.
            default:

                Location location2 = (Location) obj;
                if (location2 != null) {
                    try {
                        mapFragment.latitude = location2.getLatitude();
                        mapFragment.longitude = location2.getLongitude();
                    } catch (Exception e) {
                        mapFragment.latitude = 0.0d;
                        mapFragment.longitude = 0.0d;
                    }
                    if (mapFragment.viewType == 2) {
                        mapFragment.getAltitude().setVisibility(View.VISIBLE);

                        sb = new StringBuilder("Altitude ");
                        sb.append(new DecimalFormat("##.##").format(location2.getAltitude()));
                        sb.append(" m");
                        mapFragment.getAltitude().setText(sb.toString());
                    }

                    // requireContext is outside any try, so a detached fragment throws
                    // IllegalStateException out of invoke here.
                    Context context = mapFragment.requireContext();
                    Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                    try {
                        // A null or empty result throws into the catch, leaving the previous
                        // address in place; the map request below still runs.
                        List<Address> addresses = geocoder.getFromLocation(mapFragment.latitude, mapFragment.longitude, 1);
                        Objects.requireNonNull(addresses);
                        mapFragment.address = addresses.get(0).getAddressLine(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        SupportMapFragment supportMapFragment = (SupportMapFragment) mapFragment.getChildFragmentManager().findFragmentById(R.id.map_fragment_map);
                        Objects.requireNonNull(supportMapFragment);
                        supportMapFragment.getMapAsync(mapFragment);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                return result;
        }

    }
}
