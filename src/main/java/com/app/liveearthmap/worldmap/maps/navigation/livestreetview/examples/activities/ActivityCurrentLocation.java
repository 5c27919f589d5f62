package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities;

import callbacks.LiveDataObserver;

import compat.ActivityActionListener;

import app.listeners.LocationResultHandler;
import app.listeners.PermissionResultListener;

import location.LocationClient;

import maps.CameraChange;
import maps.MapReadyCallback;

import markers.MarkerSpec;

import tasks.PendingTask;

import camera.CameraUpdates;

import common.MapController;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.karumi.dexter.Dexter;

import views.ViewFinder;

import providers.FusedLocationClientProvider;

import base.BaseActivity;

import bindings.LayoutBinding;

import util.NullChecks;

public final class ActivityCurrentLocation extends BaseActivity implements MapReadyCallback, View.OnClickListener {
    public String snippet;
    public LocationClient locationClient;
    public double longitude;
    public LatLng currentLatLng;
    public LinearLayout zoomLayout;
    public ImageView locationShareView;
    public LayoutBinding binding;
    public TextView altitudeTextView;

    public double latitude;
    public int type = 1;
    public int mapType = 1;
    public boolean trafficEnabled = true;
    public float zoomLevel = 15.0f;
    public boolean shareAllowed = true;
    public static final int DEFAULT_TYPE = 0;

    public MapController googleMap;

    public final TextView getAltitudeTextView() {
        // Throws if read before onCreate has assigned the field.
        TextView textView = this.altitudeTextView;
        if (textView == null) {
            NullChecks.throwUninitialized("altitude_textView");
            throw null;
        }
        return textView;
    }

    public final void requestLocationPermission() {
        Dexter.withActivity(this).withPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION").withListener(new PermissionResultListener(0, this)).withErrorListener(new LiveDataObserver(4, this)).onSameThread().check();
    }

    @Override // maps.MapReadyCallback
    public final void onMapReady(MapController map) {
        googleMap = map;
        if (type == 1) {
            // For type 1 the map opens as type 2, and mapType becomes 2 so the location_map cycle
            // continues from there.
            map.setMapType(2);
            mapType = 2;
        }
        // The map is kept even without location permission, but no marker is added and the camera
        // is not moved.
        if ((ActivityActionListener.checkPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0) && (ActivityActionListener.checkPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0)) {
            return;
        }
        // Uses whatever latitude and longitude hold when the map becomes ready.
        currentLatLng = new LatLng(latitude, longitude);

        MapController googleMap = this.googleMap;
        NullChecks.checkNotNull(googleMap);
        MarkerSpec marker = new MarkerSpec();
        LatLng latLng = this.currentLatLng;
        if (latLng == null) {
            NullChecks.throwUninitialized("sydney");
            throw null;
        }
        marker.position = latLng;
        marker.label = this.snippet;
        googleMap.addMarker(marker);

        zoomLevel = 15.0f;
        LatLng latLng2 = this.currentLatLng;
        if (latLng2 == null) {
            NullChecks.throwUninitialized("sydney");
            throw null;
        }
        CameraChange cameraChange = CameraUpdates.zoomTo(latLng2, zoomLevel);
        MapController map2 = this.googleMap;
        NullChecks.checkNotNull(map2);
        map2.moveCamera(cameraChange);
        Log.e("errorCheck", " map Ready");
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v2) {
        NullChecks.checkNotNull(v2);
        int id = v2.getId();
        if (id == R.id.img_bckbtn) {
            onBackPressed();
            return;
        }
        try {
            if (id == R.id.map_traffic) {
                if (this.trafficEnabled) {
                    this.trafficEnabled = false;
                    MapController googleMap = this.googleMap;
                    NullChecks.checkNotNull(googleMap);
                    googleMap.setTrafficEnabled(true);
                    return;
                }
                this.trafficEnabled = true;
                MapController googleMap2 = this.googleMap;
                NullChecks.checkNotNull(googleMap2);
                googleMap2.setTrafficEnabled(false);
                return;
            }
            // Cycles through the four map types
            if (id == R.id.location_map) {
                // mapType is the step in the cycle, not the type set. Steps 1, 2, 3 and 4 set map
                // types 2, 4, 3 and 1, and the step then moves to 2, 3, 4 and 1. Any other step
                // value does nothing.
                int i = this.mapType;
                if (i != 1) {
                    if (i == 2) {
                        MapController googleMap3 = this.googleMap;
                        NullChecks.checkNotNull(googleMap3);
                        googleMap3.setMapType(4);
                        this.mapType++;
                        return;
                    } else if (i == 3) {
                        MapController googleMap4 = this.googleMap;
                        NullChecks.checkNotNull(googleMap4);
                        googleMap4.setMapType(3);
                        this.mapType++;
                        return;
                    } else if (i != 4) {
                        return;
                    } else {
                        MapController googleMap5 = this.googleMap;
                        NullChecks.checkNotNull(googleMap5);
                        googleMap5.setMapType(1);
                        this.mapType = 1;
                        return;
                    }
                }
                this.mapType = i + 1;
                MapController googleMap6 = this.googleMap;
                NullChecks.checkNotNull(googleMap6);
                googleMap6.setMapType(2);
                return;
            }
            if (id == R.id.location_current) {
                if (ActivityActionListener.checkPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    this.zoomLevel = 15.0f;
                    // Recentres on the stored coordinates at zoom 15, not on the current camera
                    // target.
                    CameraChange cameraChange = CameraUpdates.zoomTo(new LatLng(latitude, longitude), this.zoomLevel);
                    if (googleMap != null) {
                        MapController googleMap7 = this.googleMap;
                        NullChecks.checkNotNull(googleMap7);
                        googleMap7.moveCamera(cameraChange);
                        return;
                    }
                    // Reached only when no map has been received yet. The camera change built
                    // above is not applied here.
                    SupportMapFragment mapFragment = (SupportMapFragment) z().A(R.id.m_map);
                    NullChecks.checkNotNull(mapFragment);
                    mapFragment.n0(this);
                    return;
                }
                requestLocationPermission();
            } else if (id == R.id.location_share) {
                // Only one share chooser per resume. onResume sets shareAllowed again.
                if (this.shareAllowed) {
                    this.shareAllowed = false;
                    String str = "http://maps.google.com/maps?saddr=" + this.latitude + "," + this.longitude;
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "Here is my location");
                    intent.putExtra("android.intent.extra.TEXT", str);
                    startActivity(Intent.createChooser(intent, "Share via"));
                }
            } else if (id == R.id.zoom_in) {
                if (googleMap != null) {
                    // No upper bound. Each press adds 2, for example 15, 17, 19.
                    this.zoomLevel += 2.0f;
                    // Zoom changes always recentre on the stored coordinates.
                    CameraChange zoomInChange = CameraUpdates.zoomTo(new LatLng(latitude, longitude), this.zoomLevel);
                    MapController googleMap8 = this.googleMap;
                    NullChecks.checkNotNull(googleMap8);
                    googleMap8.moveCamera(zoomInChange);
                }
            } else if (id == R.id.zoom_out && googleMap != null) {
                float zoom = this.zoomLevel;
                // Steps down by 2 while the level is above 0. From 15 that gives 13, 11 and so on
                // down to 1, then -1, after which presses do nothing.
                if (zoom > 0.0f) {
                    this.zoomLevel = zoom - 2.0f;
                    CameraChange zoomOutChange = CameraUpdates.zoomTo(new LatLng(latitude, longitude), this.zoomLevel);
                    MapController googleMap9 = this.googleMap;
                    NullChecks.checkNotNull(googleMap9);
                    googleMap9.moveCamera(zoomOutChange);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View childAt = getLayoutInflater().inflate(2131558429, null, false);
        // i always holds the id of the view being looked up, so the exception at the end names the
        // first missing one.
        int i = R.id.altitude_textView;
        // These lookups only check that every required child exists. Most views are fetched again
        // by findViewById after setContentView.
        TextView textView = (TextView) ViewFinder.findChild(childAt, R.id.altitude_textView);
        if (textView != null) {
            i = R.id.img_bckbtn;
            ImageView imageView = (ImageView) ViewFinder.findChild(childAt, R.id.img_bckbtn);
            if (imageView != null) {
                i = R.id.location_current;
                ImageView imageView2 = (ImageView) ViewFinder.findChild(childAt, R.id.location_current);
                if (imageView2 != null) {
                    i = R.id.location_share;
                    ImageView imageView3 = (ImageView) ViewFinder.findChild(childAt, R.id.location_share);
                    if (imageView3 != null) {
                        i = R.id.location_map;
                        ImageView imageView4 = (ImageView) ViewFinder.findChild(childAt, R.id.location_map);
                        if (imageView4 != null) {
                            i = R.id.map_traffic;
                            ImageView imageView5 = (ImageView) ViewFinder.findChild(childAt, R.id.map_traffic);
                            if (imageView5 != null) {
                                i = R.id.title_textView;
                                TextView textView2 = (TextView) ViewFinder.findChild(childAt, R.id.title_textView);
                                if (textView2 != null) {
                                    i = R.id.top_view;
                                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChild(childAt, R.id.top_view);
                                    if (linearLayout != null) {
                                        i = R.id.zoom_layout;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChild(childAt, R.id.zoom_layout);
                                        if (linearLayout2 != null) {
                                            i = R.id.zoom_in;
                                            ImageView imageView6 = (ImageView) ViewFinder.findChild(childAt, R.id.zoom_in);
                                            if (imageView6 != null) {
                                                i = R.id.zoom_out;
                                                ImageView imageView7 = (ImageView) ViewFinder.findChild(childAt, R.id.zoom_out);
                                                if (imageView7 != null) {
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) childAt;
                                                    this.binding = new LayoutBinding(constraintLayout, textView2);
                                                    setContentView(constraintLayout);
                                                    // Without a type extra, the activity behaves as type
                                                    // 1. Types outside 1 to 4 keep the layout's title
                                                    // text.
                                                    int intExtra = getIntent().getIntExtra("type", 1);
                                                    this.type = intExtra;
                                                    if (intExtra == 1) {
                                                        LayoutBinding binding1 = this.binding;
                                                        if (binding1 == null) {
                                                            NullChecks.throwUninitialized("binding");
                                                            throw null;
                                                        }
                                                        CharSequence text = getResources().getText(2131886245);
                                                        ((TextView) binding1.child).setText(text);
                                                    } else if (intExtra == 2) {
                                                        LayoutBinding binding2 = this.binding;
                                                        if (binding2 == null) {
                                                            NullChecks.throwUninitialized("binding");
                                                            throw null;
                                                        }
                                                        CharSequence text = getResources().getText(2131886116);
                                                        ((TextView) binding2.child).setText(text);
                                                    } else if (intExtra == 3) {
                                                        LayoutBinding binding3 = this.binding;
                                                        if (binding3 == null) {
                                                            NullChecks.throwUninitialized("binding");
                                                            throw null;
                                                        }
                                                        CharSequence text = getResources().getText(2131886251);
                                                        ((TextView) binding3.child).setText(text);
                                                    } else if (intExtra == 4) {
                                                        LayoutBinding binding4 = this.binding;
                                                        if (binding4 == null) {
                                                            NullChecks.throwUninitialized("binding");
                                                            throw null;
                                                        }
                                                        CharSequence text = getResources().getText(2131886365);
                                                        ((TextView) binding4.child).setText(text);
                                                    }
                                                    View findViewById = findViewById(R.id.altitude_textView);
                                                    NullChecks.checkParameter(findViewById, "<set-?>");
                                                    this.altitudeTextView = (TextView) findViewById;
                                                    View findViewById2 = findViewById(R.id.zoom_layout);
                                                    NullChecks.checkParameter(findViewById2, "<set-?>");
                                                    this.zoomLayout = (LinearLayout) findViewById2;
                                                    View findViewById3 = findViewById(R.id.location_share);
                                                    NullChecks.checkParameter(findViewById3, "<set-?>");
                                                    this.locationShareView = (ImageView) findViewById3;
                                                    // Type 3 hides the zoom controls and shows the share
                                                    // button.
                                                    if (type == 3) {
                                                        View view = zoomLayout;
                                                        if (view == null) {
                                                            NullChecks.throwUninitialized("zoomLayout");
                                                            throw null;
                                                        }
                                                        view.setVisibility(View.GONE);
                                                        ImageView imageView8 = locationShareView;
                                                        if (imageView8 == null) {
                                                            NullChecks.throwUninitialized("location_share");
                                                            throw null;
                                                        }
                                                        imageView8.setVisibility(View.VISIBLE);
                                                    }
                                                    // Only fine location is checked here, while
                                                    // onMapReady also accepts coarse. Without fine
                                                    // location, both permissions are requested.
                                                    if (ActivityActionListener.checkPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                                                        LocationClient client = FusedLocationClientProvider.getClient(this);
                                                        this.locationClient = client;
                                                        PendingTask task = client.getLastLocation();

                                                        LocationResultHandler resultHandler = new LocationResultHandler(this, 1);
                                                        task.addSuccessListener(this, new LiveDataObserver(3, resultHandler));

                                                    } else {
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
        // Reached when any required child is absent. The message carries the resource name of that
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(childAt.getResources().getResourceName(i)));
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] perms, int[] grantResults) {
        NullChecks.checkParameter(perms, "permissions");
        NullChecks.checkParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(i, perms, grantResults);
        // The request can be interrupted, leaving no results
        if (grantResults.length == 0) {
            return;
        }
        // 0 is the granted result. Only the first permission's result decides.
        if (grantResults[0] == 0) {
            this.locationClient = FusedLocationClientProvider.getClient(this);
            // Permission is checked again before getLastLocation, which requires a granted
            // location permission.
            if ((ActivityActionListener.checkPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0) && (ActivityActionListener.checkPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0)) {
                return;
            }
            LocationClient client = this.locationClient;
            NullChecks.checkNotNull(client);
            PendingTask task = client.getLastLocation();
            LocationResultHandler resultHandler = new LocationResultHandler(this, 0);
            task.addSuccessListener(this, new LiveDataObserver(2, resultHandler));
        } else if (!shouldShowRequestPermissionRationale(perms[0])) {
            Toast.makeText(this, "Go to Settings and Grant the permission to use this feature.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-enables sharing after returning, for example from the chooser.
        this.shareAllowed = true;
        Log.e("errorCheck", " On Resume");
    }
}
