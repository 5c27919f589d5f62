/*
 * Receives fused location updates and, for the one target chosen by mode, copies each position
 * into the target's latitude and longitude fields. It can also show the altitude, then
 * reverse-geocodes one address line and asks the nested map fragment to reload. The callback
 * unregisters itself at the start of each delivery, so it acts on one result per request. Each
 * location in the result is handled in turn, so when there are several, the last one is what
 * remains in the target's fields. Geocoding is a blocking call made on the thread that delivers
 * the result.
 */
package app.listeners;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.view.View;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.ActivityCurrentLocation;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.SupportMapFragment;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import util.ActivityHolder;
import app.ui.screens.MapFragment;

/**
 * Location callback that stores each new position on its target:
 * an {@link ActivityCurrentLocation} in mode {@link #MODE_LIVE_VIEW},
 * a {@link MapFragment} in any other mode. It shows the altitude when
 * the target's type asks for it, reverse-geocodes the address and then
 * reloads the map through {@link SupportMapFragment#getMapAsync}.
 */
public final class LocationUpdateCallback
        extends LocationCallback {

    private static final int MODE_LIVE_VIEW = 0;

    public final int mode;
    /**
     * Mode 0 expects an ActivityCurrentLocation and all other modes expect a MapFragment; a
     * mismatch fails at the cast inside onLocationResult.
     */
    public final Object target;

    public LocationUpdateCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        // A null result is rejected with the Kotlin null-parameter exception before any field is
        // touched.
        Intrinsics.checkNotNullParameter(locationResult, "locationResult");

        switch (mode) {
            case MODE_LIVE_VIEW: {
                ActivityCurrentLocation activity =
                        (ActivityCurrentLocation) target;
                // Only the first update is used: the request ends with it.
                LocationServices.getFusedLocationProviderClient(activity).removeLocationUpdates(this);

                // The raw cast treats getLocations as a list of Location; null entries are skipped
                // by the check just below.
                for (Location location : (List<Location>) locationResult.getLocations()) {
                    if (location != null) {
                        // If reading the coordinates throws, both fields fall back to 0.0, and
                        // geocoding below then asks for the address at 0.0, 0.0.
                        try {
                            activity.latitude = location.getLatitude();
                            activity.longitude = location.getLongitude();
                        } catch (Exception ex) {
                            activity.latitude = 0.0;
                            activity.longitude = 0.0;
                        }
                        try {
                            // type 2 shows the altitude
                            if (activity.type == 2) {
                                activity.getAltitudeTextView().setVisibility(
                                        View.VISIBLE);
                                // The pattern ##.## keeps at most two decimals; for example, an
                                // altitude of 123.456 is shown as Altitude 123.46 m.
                                DecimalFormat dForm =
                                        new DecimalFormat("##.##");
                                activity.getAltitudeTextView().setText(
                                        "Altitude "
                                                + dForm.format(
                                                location.getAltitude())
                                                + " m");
                            }
                        } catch (Exception ignored) {
                        }

                        // The address text is requested in the device's default locale.
                        Geocoder geocoder = new Geocoder(
                                activity.getApplicationContext(),
                                Locale.getDefault());
                        // Only one address is requested. An empty list makes get(0) throw, which
                        // is caught below; the map reloads with or without an address line.
                        try {
                            List<Address> addresses =
                                    geocoder.getFromLocation(
                                            activity.latitude,
                                            activity.longitude, 1);
                            // checkNotNull turns a null list into an exception, which the same
                            // catch handles, so snippet keeps its earlier value.
                            Intrinsics.checkNotNull(addresses);
                            activity.snippet = addresses.get(0)
                                    .getAddressLine(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // map fragment of the current location screen
                            SupportMapFragment mapFragment =
                                    (SupportMapFragment)
                                            activity.getSupportFragmentManager().findFragmentById(
                                                    R.id.current_location_map);
                            Intrinsics.checkNotNull(mapFragment);
                            // The activity itself is passed as the map-ready callback; a missing
                            // fragment fails checkNotNull and is only printed.
                            mapFragment.getMapAsync(activity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }

            default: {
                MapFragment fragment = (MapFragment) target;
                // Unlike mode 0, the location client here is built on
                // ActivityHolder.currentActivity() rather than on the target.
                LocationServices.getFusedLocationProviderClient(ActivityHolder.currentActivity()).removeLocationUpdates(this);

                for (Location location : (List<Location>) locationResult.getLocations()) {
                    // These fields are what PermissionResultListener later reads when it centres
                    // the fragment's map at zoom 15.
                    fragment.latitude = location.getLatitude();
                    fragment.longitude = location.getLongitude();

                    // view type 2 shows the altitude
                    if (fragment.viewType == 2) {
                        fragment.getAltitude()
                                .setVisibility(View.VISIBLE);
                        DecimalFormat dForm =
                                new DecimalFormat("##.##");
                        fragment.getAltitude().setText(
                                "Altitude "
                                        + dForm.format(location.getAltitude())
                                        + " m");
                    }

                    // The Geocoder is built on the current activity from ActivityHolder, not on
                    // the fragment's own context.
                    Geocoder geocoder = new Geocoder(
                            ActivityHolder.currentActivity(),
                            Locale.getDefault());

                    // As in live view, the map reloads with or without an address; failures are
                    // printed and the loop goes on.
                    try {
                        List<Address> addresses =
                                geocoder.getFromLocation(
                                        fragment.latitude,
                                        fragment.longitude, 1);
                        Intrinsics.checkNotNull(addresses);
                        // On success the first address line replaces fragment.address; an empty
                        // list or a failure leaves the old value in place.
                        fragment.address = addresses.get(0)
                                .getAddressLine(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {

                        // map fragment inside the map screen
                        SupportMapFragment mapFragment =
                                (SupportMapFragment)
                                        fragment.getChildFragmentManager().findFragmentById(
                                                R.id.map_fragment_map);
                        Intrinsics.checkNotNull(mapFragment);
                        // The map is looked up through the child fragment manager because it is
                        // nested inside MapFragment, which also serves as the ready callback.
                        mapFragment.getMapAsync(fragment);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }
}
