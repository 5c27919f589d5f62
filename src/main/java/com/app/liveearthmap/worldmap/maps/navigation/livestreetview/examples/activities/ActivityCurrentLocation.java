/*
 * Shows the device's position on a Google map and lets the user switch map types, toggle traffic,
 * zoom, recenter and share a maps link to that position. onCreate inflates the layout and checks
 * that each required view is present. It then titles the screen from the "type" extra and, with
 * fine location permission, asks the fused location client for the last known fix; without that
 * permission, Dexter asks for coarse and fine location. onMapReady places a marker at
 * latitude/longitude and centers the camera at zoom 15. onClick drives each button through shared
 * fields (mapType, trafficEnabled, zoomLevel and shareAllowed), and onResume sets shareAllowed
 * back to true.
 */
package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities;

import observers.LiveDataObserver;

import androidx.core.content.ContextCompat;

import app.listeners.LocationResultHandler;
import app.listeners.LocationUpdateCallback;
import app.listeners.PermissionResultListener;

import com.google.android.gms.location.FusedLocationProviderClient;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.model.MarkerOptions;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.maps.CameraUpdateFactory;

import com.google.android.gms.maps.GoogleMap;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.karumi.dexter.Dexter;

import com.google.android.gms.location.LocationServices;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;

import bindings.ActivityCurrentLocationBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityCurrentLocation extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener {
    /**
     * Title given to the marker that onMapReady adds.
     */
    public String snippet;
    public FusedLocationProviderClient locationClient;
    /**
     * With latitude, the position used for the marker, every camera move and the shared link; both
     * stay 0.0 until assigned.
     */
    public double longitude;
    /**
     * Set by onMapReady from latitude and longitude just before the marker is placed.
     */
    public LatLng currentLatLng;
    public LinearLayout zoomLayout;
    public ImageView locationShareView;
    public ActivityCurrentLocationBinding binding;
    public TextView altitudeTextView;

    public double latitude;
    /**
     * Screen variant read from the "type" intent extra in onCreate. Values 1 to 4 choose the
     * title, 1 also opens the map in satellite view, and 3 hides the zoom controls and shows the
     * share button.
     */
    public int type = 1;
    /**
     * Step of the map-type cycle in onClick, from 1 to 4. It is not the GoogleMap type constant
     * itself: step 2 means the next press selects hybrid.
     */
    public int mapType = 1;
    /**
     * True when the next traffic press turns the layer on; it starts true because a new GoogleMap
     * shows no traffic.
     */
    public boolean trafficEnabled = true;
    /**
     * Current camera zoom; onMapReady and the recenter button reset it to 15, and the zoom buttons
     * move it in steps of 2.
     */
    public float zoomLevel = 15.0f;
    /**
     * Lets one share chooser open per visit; cleared when the chooser starts and set again in
     * onResume.
     */
    public boolean shareAllowed = true;
    public static final int DEFAULT_TYPE = 0;

    /**
     * Null until onMapReady runs; every map button in onClick depends on it.
     */
    public GoogleMap googleMap;
    /** Updates asked for when there was no last location; removed at onDestroy if no fix came. */
    public LocationUpdateCallback locationUpdateCallback;

    /**
     * Returns the view looked up in onCreate; before that, Intrinsics throws
     * UninitializedPropertyAccessException, so the throw null after it is never reached.
     */
    public final TextView getAltitudeTextView() {
        TextView textView = this.altitudeTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("altitude_textView");
            throw null;
        }
        return textView;
    }

    /**
     * Asks for coarse and fine location together. The outcome goes to the PermissionResultListener
     * and request errors go to the LiveDataObserver; onSameThread delivers those callbacks on the
     * thread that called check.
     */
    public final void requestLocationPermission() {
        Dexter.withActivity(this).withPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION").withListener(new PermissionResultListener(0, this)).withErrorListener(new LiveDataObserver(4, this)).onSameThread().check();
    }

    @Override // com.google.android.gms.maps.OnMapReadyCallback
    public final void onMapReady(GoogleMap map) {
        // Stored first so onClick can use the map even when no marker can be placed below.
        googleMap = map;
        // With type 1 the map opens in satellite view (type 2) and mapType moves to step 2. The
        // first map-type press then goes on to hybrid rather than selecting satellite again.
        if (type == 1) {
            map.setMapType(2);
            mapType = 2;
        }
        // With neither location permission granted, the map keeps its default camera and gets no
        // marker.
        if ((ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED)) {
            return;
        }
        // Uses whatever latitude and longitude hold at this moment.
        currentLatLng = new LatLng(latitude, longitude);

        GoogleMap googleMap = this.googleMap;
        Intrinsics.checkNotNull(googleMap);
        MarkerOptions marker = new MarkerOptions();
        LatLng position = this.currentLatLng;
        if (position == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sydney");
            throw null;
        }
        marker.position(position);
        marker.title(this.snippet);
        googleMap.addMarker(marker);

        // Zoom is reset to 15 each time the map becomes ready, so earlier zoom-button steps do not
        // carry over.
        zoomLevel = 15.0f;
        LatLng target = this.currentLatLng;
        if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sydney");
            throw null;
        }
        CameraUpdate cameraChange = CameraUpdateFactory.newLatLngZoom(target, zoomLevel);
        Intrinsics.checkNotNull(googleMap);
        googleMap.moveCamera(cameraChange);
        Log.e("errorCheck", " map Ready");
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Intrinsics.checkNotNull throws NullPointerException on a null view, and this happens
        // outside the try below.
        Intrinsics.checkNotNull(view);
        int id = view.getId();
        // Back is handled before the try, so it works even before the map is ready.
        if (id == R.id.img_bckbtn) {
            onBackPressed();
            return;
        }
        // Every branch below runs inside this try. While googleMap is still null,
        // Intrinsics.checkNotNull throws NullPointerException and the catch swallows it, so the
        // press does nothing. No flag changes either, because the throw comes before each
        // assignment.
        try {
            if (id == R.id.map_traffic) {
                // Toggles traffic and flips the flag: from the start state, the first press shows
                // traffic and sets the flag false, and the second hides it and sets it true.
                if (this.trafficEnabled) {
                    GoogleMap map = this.googleMap;
                    Intrinsics.checkNotNull(map);
                    map.setTrafficEnabled(true);
                    this.trafficEnabled = false;
                    return;
                }
                GoogleMap map = this.googleMap;
                Intrinsics.checkNotNull(map);
                map.setTrafficEnabled(false);
                this.trafficEnabled = true;
                return;
            }
            // Cycles through the four map types
            if (id == R.id.location_map) {
                // Traced from step 1: satellite (2) and step 2, then hybrid (4) and step 3, then
                // terrain (3) and step 4, then normal (1) and back to step 1. A value outside 1 to
                // 4 leaves the map unchanged.
                int step = this.mapType;
                if (step != 1) {
                    if (step == 2) {
                        GoogleMap map = this.googleMap;
                        Intrinsics.checkNotNull(map);
                        map.setMapType(4);
                        this.mapType++;
                        return;
                    } else if (step == 3) {
                        GoogleMap map = this.googleMap;
                        Intrinsics.checkNotNull(map);
                        map.setMapType(3);
                        this.mapType++;
                        return;
                    } else if (step != 4) {
                        return;
                    } else {
                        GoogleMap map = this.googleMap;
                        Intrinsics.checkNotNull(map);
                        map.setMapType(1);
                        this.mapType = 1;
                        return;
                    }
                }
                GoogleMap map = this.googleMap;
                Intrinsics.checkNotNull(map);
                map.setMapType(2);
                // step is 1 here, so mapType becomes 2.
                this.mapType = step + 1;
                return;
            }
            if (id == R.id.location_current) {
                // Only fine location is checked here, while onMapReady accepts either permission;
                // without it, the button asks again.
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    // Recentering resets the zoom to 15 as well as moving back to
                    // latitude/longitude.
                    this.zoomLevel = 15.0f;
                    CameraUpdate cameraChange = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), this.zoomLevel);
                    if (googleMap != null) {
                        GoogleMap map = this.googleMap;
                        Intrinsics.checkNotNull(map);
                        map.moveCamera(cameraChange);
                        return;
                    }
                    // Before the map is ready, the fragment is asked for it; onMapReady then
                    // places the marker and moves the camera itself, so the update built above is
                    // not applied in this case.
                    SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.current_location_map);
                    Intrinsics.checkNotNull(mapFragment);
                    mapFragment.getMapAsync(this);
                    return;
                }
                requestLocationPermission();
            } else if (id == R.id.location_share) {
                // Repeated taps open only one chooser; the flag returns to true in onResume once
                // the user comes back.
                if (this.shareAllowed) {
                    this.shareAllowed = false;
                    // For example, latitude 51.5 and longitude -0.12 give text ending in
                    // saddr=51.5,-0.12.
                    String mapsUrl = "http://maps.google.com/maps?saddr=" + this.latitude + "," + this.longitude;
                    // A plain-text ACTION_SEND offered through a chooser, so the user picks any
                    // app that accepts such text.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "Here is my location");
                    intent.putExtra("android.intent.extra.TEXT", mapsUrl);
                    startActivity(Intent.createChooser(intent, "Share via"));
                }
            } else if (id == R.id.zoom_in) {
                if (googleMap != null) {
                    // Each press adds 2 with no upper limit here, so from 15 presses give 17, 19
                    // and so on. The camera is always centered on latitude/longitude rather than
                    // the current camera target.
                    this.zoomLevel += 2.0f;
                    CameraUpdate zoomInChange = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), this.zoomLevel);
                    GoogleMap map = this.googleMap;
                    Intrinsics.checkNotNull(map);
                    map.moveCamera(zoomInChange);
                }
            } else if (id == R.id.zoom_out && googleMap != null) {
                // Lowers the level by 2 only while it is above zero; from 15, presses give 13, 11,
                // 9 and so on.
                float zoom = this.zoomLevel;
                if (zoom > 0.0f) {
                    this.zoomLevel = zoom - 2.0f;
                    CameraUpdate zoomOutChange = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), this.zoomLevel);
                    GoogleMap map = this.googleMap;
                    Intrinsics.checkNotNull(map);
                    map.moveCamera(zoomOutChange);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent so the root can become the content view below.
        View rootView = getLayoutInflater().inflate(R.layout.activity_current_location, null, false);
        // missingId always holds the id of the view being looked up, so the exception at the end
        // names the first missing one.
        int missingId = R.id.altitude_textView;
        // Each lookup runs only after the previous one succeeded; any null falls through to the
        // exception at the end.
        TextView altitudeText = (TextView) rootView.findViewById(R.id.altitude_textView);
        if (altitudeText != null) {
            missingId = R.id.img_bckbtn;
            ImageView backButton = (ImageView) rootView.findViewById(R.id.img_bckbtn);
            if (backButton != null) {
                missingId = R.id.location_current;
                ImageView currentLocationButton = (ImageView) rootView.findViewById(R.id.location_current);
                if (currentLocationButton != null) {
                    missingId = R.id.location_share;
                    ImageView shareButton = (ImageView) rootView.findViewById(R.id.location_share);
                    if (shareButton != null) {
                        missingId = R.id.location_map;
                        ImageView mapTypeButton = (ImageView) rootView.findViewById(R.id.location_map);
                        if (mapTypeButton != null) {
                            missingId = R.id.map_traffic;
                            ImageView trafficButton = (ImageView) rootView.findViewById(R.id.map_traffic);
                            if (trafficButton != null) {
                                missingId = R.id.title_textView;
                                TextView titleText = (TextView) rootView.findViewById(R.id.title_textView);
                                if (titleText != null) {
                                    missingId = R.id.top_view;
                                    LinearLayout topView = (LinearLayout) rootView.findViewById(R.id.top_view);
                                    if (topView != null) {
                                        missingId = R.id.zoom_layout;
                                        LinearLayout zoomButtons = (LinearLayout) rootView.findViewById(R.id.zoom_layout);
                                        if (zoomButtons != null) {
                                            missingId = R.id.zoom_in;
                                            ImageView zoomInButton = (ImageView) rootView.findViewById(R.id.zoom_in);
                                            if (zoomInButton != null) {
                                                missingId = R.id.zoom_out;
                                                ImageView zoomOutButton = (ImageView) rootView.findViewById(R.id.zoom_out);
                                                if (zoomOutButton != null) {
                                                    // The root is cast to ConstraintLayout, so the
                                                    // layout's root element must be one.
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                                    // The binding keeps only the root and the title
                                                    // view; the other views found above serve to prove
                                                    // the layout complete.
                                                    this.binding = new ActivityCurrentLocationBinding(constraintLayout, titleText);
                                                    setContentView(constraintLayout);
                                                    // A missing "type" extra counts as 1.
                                                    int typeExtra = getIntent().getIntExtra("type", 1);
                                                    this.type = typeExtra;
                                                    // Values outside 1 to 4 leave the layout's own title
                                                    // text in place.
                                                    if (typeExtra == 1) {
                                                        ActivityCurrentLocationBinding binding = this.binding;
                                                        if (binding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        CharSequence text = getResources().getText(R.string.title_satellite_view);
                                                        ((TextView) binding.titleTextView).setText(text);
                                                    } else if (typeExtra == 2) {
                                                        ActivityCurrentLocationBinding binding = this.binding;
                                                        if (binding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        CharSequence text = getResources().getText(R.string.title_altitude);
                                                        ((TextView) binding.titleTextView).setText(text);
                                                    } else if (typeExtra == 3) {
                                                        ActivityCurrentLocationBinding binding = this.binding;
                                                        if (binding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        CharSequence text = getResources().getText(R.string.title_share_location);
                                                        ((TextView) binding.titleTextView).setText(text);
                                                    } else if (typeExtra == 4) {
                                                        ActivityCurrentLocationBinding binding = this.binding;
                                                        if (binding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        CharSequence text = getResources().getText(R.string.title_my_location);
                                                        ((TextView) binding.titleTextView).setText(text);
                                                    }
                                                    // These lookups go through the activity, so they
                                                    // must follow setContentView.
                                                    // Intrinsics.checkNotNullParameter throws if any of
                                                    // them returns null.
                                                    View altitudeView = findViewById(R.id.altitude_textView);
                                                    Intrinsics.checkNotNullParameter(altitudeView, "<set-?>");
                                                    this.altitudeTextView = (TextView) altitudeView;
                                                    View zoomLayoutView = findViewById(R.id.zoom_layout);
                                                    Intrinsics.checkNotNullParameter(zoomLayoutView, "<set-?>");
                                                    this.zoomLayout = (LinearLayout) zoomLayoutView;
                                                    View shareView = findViewById(R.id.location_share);
                                                    Intrinsics.checkNotNullParameter(shareView, "<set-?>");
                                                    this.locationShareView = (ImageView) shareView;
                                                    if (type == 3) {
                                                        View view = zoomLayout;
                                                        if (view == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("zoomLayout");
                                                            throw null;
                                                        }
                                                        view.setVisibility(View.GONE);
                                                        ImageView locationShare = locationShareView;
                                                        if (locationShare == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("location_share");
                                                            throw null;
                                                        }
                                                        locationShare.setVisibility(View.VISIBLE);
                                                    }
                                                    // Only fine location is checked here. The task from
                                                    // getLastLocation may complete with a null Location
                                                    // when no fix is cached.
                                                    if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                                                        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(this);
                                                        this.locationClient = client;
                                                        Task<Location> task = client.getLastLocation();

                                                        LocationResultHandler resultHandler = new LocationResultHandler(this, 1);
                                                        // Passing the activity scopes the listener to it, so
                                                        // it is removed when the activity stops.
                                                        task.addOnSuccessListener(this, new LiveDataObserver(3, resultHandler));

                                                    } else {
                                                        // Without fine permission, Dexter asks for both
                                                        // location permissions.
                                                        requestLocationPermission();
                                                    }
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the first id that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
        // Each call throws NullPointerException if its array is null.
        Intrinsics.checkNotNullParameter(perms, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, perms, grantResults);
        // The request can be interrupted, leaving no results
        if (grantResults.length == 0) {
            return;
        }
        // Only the first permission's result decides.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // A fresh client is stored so the lookup below and later calls use it.
            this.locationClient = LocationServices.getFusedLocationProviderClient(this);
            // Either permission is enough here, although only the first result was read above.
            if ((ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED)) {
                return;
            }
            FusedLocationProviderClient client = this.locationClient;
            Intrinsics.checkNotNull(client);
            Task<Location> task = client.getLastLocation();
            LocationResultHandler resultHandler = new LocationResultHandler(this, 0);
            // Fetches the last known fix the same way onCreate does, with the listener scoped to
            // this activity.
            task.addOnSuccessListener(this, new LiveDataObserver(2, resultHandler));
        } else if (!shouldShowRequestPermissionRationale(perms[0])) {
            Toast.makeText(this, "Go to Settings and Grant the permission to use this feature.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-enables sharing when the user returns, for example from the share chooser.
        this.shareAllowed = true;
        Log.e("errorCheck", " On Resume");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // removeLocationUpdates is keyed by the callback, so a client obtained here can stop
        // updates registered through another client.
        if (locationUpdateCallback != null) {
            LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(locationUpdateCallback);
        }
    }
}
