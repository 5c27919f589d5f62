package app.listeners;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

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

/**
 * Callback for a location lookup. Index 0 handles only a non-null location. Any other index does
 * the same work and, on null, requests fresh updates instead.
 */
public final class LocationResultHandler implements Function1 {
    public final int index;
    public final ActivityCurrentLocation owner;

    public LocationResultHandler(ActivityCurrentLocation activityCurrentLocation, int i2) {
        this.index = i2;
        this.owner = activityCurrentLocation;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                Location location = (Location) obj;
                // With index 0 a null location does nothing, and Unit.INSTANCE is still
                // returned.
                if (location != null) {
                    ActivityCurrentLocation activityCurrentLocation = this.owner;
                    try {
                        activityCurrentLocation.latitude = location.getLatitude();
                        activityCurrentLocation.longitude = location.getLongitude();
                    } catch (Exception unused) {
                        // If reading coordinates throws, both fall back to 0.0, and the geocoding
                        // below still runs for 0, 0.
                        activityCurrentLocation.latitude = 0.0d;
                        activityCurrentLocation.longitude = 0.0d;
                    }
                    try {
                        // Altitude is shown only when type is 2. "##.##" keeps at most two
                        // decimals, e.g. 123.456 becomes "123.46" and 5.0 becomes "5". Failures
                        // here are swallowed, so geocoding still runs.
                        if (activityCurrentLocation.type == 2) {
                            activityCurrentLocation.getAltitudeTextView().setVisibility(0);
                            activityCurrentLocation.getAltitudeTextView().setText("Altitude " + new DecimalFormat("##.##").format(location.getAltitude()) + " m");
                        }
                    } catch (Exception unused2) {
                    }
                    Geocoder geocoder = new Geocoder(activityCurrentLocation.getApplicationContext(), Locale.getDefault());
                    try {
                        // Only the first result is used. An empty list throws at get(0) and is
                        // caught below, so snippet keeps its old value; the map is still loaded.
                        List<Address> fromLocation = geocoder.getFromLocation(activityCurrentLocation.latitude, activityCurrentLocation.longitude, 1);
                        activityCurrentLocation.snippet = fromLocation.get(0).getAddressLine(0);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    try {
                        SupportMapFragment supportMapFragment = (SupportMapFragment) activityCurrentLocation.getSupportFragmentManager().findFragmentById(R.id.current_location_map);
                        supportMapFragment.getMapAsync(activityCurrentLocation);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                return Unit.INSTANCE;
            default:
                Location location2 = (Location) obj;
                if (location2 != null) {
                    ActivityCurrentLocation activityCurrentLocation2 = this.owner;
                    try {
                        activityCurrentLocation2.latitude = location2.getLatitude();
                        activityCurrentLocation2.longitude = location2.getLongitude();
                    } catch (Exception unused3) {
                        activityCurrentLocation2.latitude = 0.0d;
                        activityCurrentLocation2.longitude = 0.0d;
                    }
                    try {
                        if (activityCurrentLocation2.type == 2) {
                            activityCurrentLocation2.getAltitudeTextView().setVisibility(0);
                            activityCurrentLocation2.getAltitudeTextView().setText("Altitude " + new DecimalFormat("##.##").format(location2.getAltitude()) + " m");
                        }
                    } catch (Exception unused4) {
                    }
                    Geocoder geocoder2 = new Geocoder(activityCurrentLocation2.getApplicationContext(), Locale.getDefault());
                    try {
                        List<Address> fromLocation2 = geocoder2.getFromLocation(activityCurrentLocation2.latitude, activityCurrentLocation2.longitude, 1);
                        activityCurrentLocation2.snippet = fromLocation2.get(0).getAddressLine(0);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    try {
                        SupportMapFragment supportMapFragment2 = (SupportMapFragment) activityCurrentLocation2.getSupportFragmentManager().findFragmentById(R.id.current_location_map);
                        supportMapFragment2.getMapAsync(activityCurrentLocation2);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                } else {
                    // no last known location: ask for fresh updates
                    LocationRequest locationRequest = LocationRequest.create();
                    // Updates every 5 s at high accuracy (100) go to a LocationUpdateCallback built
                    // with index 0 on the same owner, which removes it at onDestroy.
                    locationRequest.setInterval(5000L);
                    locationRequest.setFastestInterval(5000L);
                    locationRequest.setPriority(100);
                    LocationUpdateCallback locationUpdateCallback = new LocationUpdateCallback(0, this.owner);
                    this.owner.locationUpdateCallback = locationUpdateCallback;
                    LocationServices.getFusedLocationProviderClient(this.owner).requestLocationUpdates(locationRequest, locationUpdateCallback, Looper.getMainLooper());
                    Log.e("errorCheck", " location== null");
                }
                return Unit.INSTANCE;
        }
    }
}
