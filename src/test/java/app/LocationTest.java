/*
 * Exercises ActivityCurrentLocation and the hub's map tab (MapFragment), with permissions, the
 * last known fix and provider state set through the shadows of the application and
 * LocationManager. A Geocoder shadow registered in @Config answers every lookup with one address,
 * except at the AT_SEA latitude. This lets tests check both a titled marker and a marker with no
 * title. open builds the screen with a "type" extra and drains the main looper, so map setup and
 * camera moves finish before assertMapAt checks the newest marker, its title and the camera's
 * target and zoom. Permission results arrive in two ways: through the hub's
 * onRequestPermissionsResult, and through PermissionResultListener given a Dexter report that
 * report builds by reflection.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import app.listeners.PermissionResultListener;
import app.ui.screens.MapFragment;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.ActivityCurrentLocation;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.ViewPagerActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Current location screen and the hub's map tab, on the maps and fused-location stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationTest.OneAddressGeocoder.class)
public class LocationTest {
    /**
     * Every geocoded marker must carry this title. assertMapAt and the map tab's address field
     * both compare against it.
     */
    static final String ADDRESS = "Champ de Mars, Paris";
    /**
     * The shadow compares this value with ==, so only a fix built with exactly this latitude gets
     * no address. Location passes the double through unchanged.
     */
    static final double AT_SEA = -48.8767;
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;
    private static final String COARSE = Manifest.permission.ACCESS_COARSE_LOCATION;

    /** The geocoder offline returns nothing; here it knows one address for any point but the open sea. */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            if (latitude == AT_SEA) {
                // An empty list rather than null is returned, so the code under test sees a place
                // with no known address.
                return Collections.emptyList();
            }
            Address address = new Address(Locale.US);
            address.setAddressLine(0, ADDRESS);
            return Collections.singletonList(address);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Through its shadow, tests set the last known fix and provider state and read the registered
     * update listeners.
     */
    private final LocationManager manager = app.getSystemService(LocationManager.class);
    /**
     * The altitude 330.456 appears on screen rounded to two places, as "Altitude 330.46 m".
     */
    private final Location here = location(48.8584, 2.2945, 330.456);

    private static Location location(double lat, double lng, double altitude) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAltitude(altitude);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    private ActivityCurrentLocation open(int type) {
        // Across these tests, "type" sets the mode. Type 1 starts in satellite view and type 2 in
        // normal view with the altitude shown. Type 3 hides zoom and shows share, and type 4 shows
        // zoom and hides share.
        Intent intent = new Intent(app, ActivityCurrentLocation.class).putExtra("type", type);
        ActivityCurrentLocation screen = Robolectric.buildActivity(ActivityCurrentLocation.class, intent).setup().get();
        // Draining the looper runs work posted during setup, such as map setup and the first
        // camera move.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private void assertMapAt(GoogleMap map, float zoom) {
        assertNotNull(map);
        LatLng position = new LatLng(here.getLatitude(), here.getLongitude());
        // The newest marker is checked because later actions can add more markers. The first test
        // separately pins the count at one.
        Marker marker = map.getMarkers().get(map.getMarkers().size() - 1);
        assertEquals(position, marker.getPosition());
        assertEquals(ADDRESS, marker.getTitle());
        assertEquals(position, map.getCameraPosition().target);
        // The delta of 0 is used because the screens set whole zoom levels: 13, 15 and 17.
        assertEquals(zoom, map.getCameraPosition().zoom, 0f);
    }

    @Test
    public void lastLocationGivesMarkerAddressCameraAndAltitude() {
        // Permissions are granted before the activity is built, so the screen finds them already
        // granted and asks for nothing.
        shadowOf(app).grantPermissions(FINE, COARSE);
        // A last known fix lets the screen place the map at once, without waiting for updates.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        ActivityCurrentLocation screen = open(2);

        assertMapAt(screen.googleMap, 15f);
        assertEquals(1, screen.googleMap.getMarkers().size());
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, screen.googleMap.getMapType());
        TextView altitude = screen.findViewById(R.id.altitude_textView);
        assertEquals(View.VISIBLE, altitude.getVisibility());
        assertEquals("Altitude 330.46 m", altitude.getText().toString());
        assertEquals(app.getString(R.string.title_altitude), ((TextView) screen.findViewById(R.id.title_textView)).getText().toString());
    }

    @Test
    public void withoutLastLocationTheFirstUpdateIsUsed() {
        shadowOf(app).grantPermissions(FINE, COARSE);
        ActivityCurrentLocation screen = open(1);
        // With no last fix, the screen registers exactly one GPS update listener and waits.
        assertEquals(1, shadowOf(manager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());

        // The simulated fix goes to that listener. Afterwards no listener remains, so only the
        // first fix is used.
        shadowOf(manager).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();
        assertMapAt(screen.googleMap, 15f);
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void buttonsActOnTheMap() {
        shadowOf(app).grantPermissions(FINE, COARSE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        ActivityCurrentLocation screen = open(1);
        GoogleMap map = screen.googleMap;
        // Type 1 opens in satellite view, which is where the cycle below starts and ends.
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());

        // Each tap on location_map moves one step: satellite, then hybrid, terrain, normal and
        // back to satellite after four taps.
        int[] cycle = {GoogleMap.MAP_TYPE_HYBRID, GoogleMap.MAP_TYPE_TERRAIN, GoogleMap.MAP_TYPE_NORMAL, GoogleMap.MAP_TYPE_SATELLITE};
        for (int type : cycle) {
            screen.findViewById(R.id.location_map).performClick();
            assertEquals(type, map.getMapType());
        }
        // The traffic button toggles traffic on and off.
        screen.findViewById(R.id.map_traffic).performClick();
        assertTrue(map.isTrafficEnabled());
        screen.findViewById(R.id.map_traffic).performClick();
        assertFalse(map.isTrafficEnabled());

        // Each zoom button moves the level by 2: in takes 15 to 17, and two taps out take 17 to
        // 13. Recentre then returns to 15 at the same fix.
        screen.findViewById(R.id.zoom_in).performClick();
        assertMapAt(map, 17f);
        screen.findViewById(R.id.zoom_out).performClick();
        screen.findViewById(R.id.zoom_out).performClick();
        assertMapAt(map, 13f);
        screen.findViewById(R.id.location_current).performClick();
        assertMapAt(map, 15f);

        // Share goes through a chooser. The wrapped SEND intent's text is a maps link built from
        // the fix's latitude and longitude, joined by a comma.
        screen.findViewById(R.id.location_share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://maps.google.com/maps?saddr=48.8584,2.2945", send.getStringExtra(Intent.EXTRA_TEXT));

        screen.findViewById(R.id.img_bckbtn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void typesThreeAndFourSetTitleAndControls() {
        shadowOf(app).grantPermissions(FINE, COARSE);
        // Types 3 and 4 are opened without a fix, and only their controls and title are checked.
        ActivityCurrentLocation share = open(3);
        assertEquals(View.GONE, share.findViewById(R.id.zoom_layout).getVisibility());
        assertEquals(View.VISIBLE, share.findViewById(R.id.location_share).getVisibility());
        assertEquals(app.getString(R.string.title_share_location), ((TextView) share.findViewById(R.id.title_textView)).getText().toString());

        ActivityCurrentLocation mine = open(4);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.zoom_layout).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.location_share).getVisibility());
        assertEquals(app.getString(R.string.title_my_location), ((TextView) mine.findViewById(R.id.title_textView)).getText().toString());
    }

    @Test
    public void updatesWaitingForAFixEndWithTheScreen() {
        shadowOf(app).grantPermissions(FINE, COARSE);
        Intent intent = new Intent(app, ActivityCurrentLocation.class).putExtra("type", 1);
        ActivityController<ActivityCurrentLocation> screen = Robolectric.buildActivity(ActivityCurrentLocation.class, intent).setup();
        // While no fix has come, the screen keeps one update listener. Destroying the screen
        // removes it, and the hub's map tab behaves the same when the hub is destroyed.
        assertEquals(1, shadowOf(manager).getLocationUpdateListeners().size());
        screen.pause().stop().destroy();
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());

        ActivityController<ViewPagerActivity> hub = Robolectric.buildActivity(ViewPagerActivity.class).setup();
        openMapTab(hub.get());
        assertEquals(1, shadowOf(manager).getLocationUpdateListeners().size());
        hub.pause().stop().destroy();
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void aPlaceWithoutAnAddressStillGetsItsMap() {
        // A last fix at AT_SEA makes the geocoder return no address.
        Location sea = location(AT_SEA, -123.3933, 0);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, sea);
        // Permissions are not granted yet, so opening the map tab makes the hub request them.
        ViewPagerActivity hub = Robolectric.buildActivity(ViewPagerActivity.class).setup().get();
        MapFragment asked = openMapTab(hub);
        ShadowActivity.PermissionsRequest request = shadowOf(hub).getLastRequestedPermission();
        shadowOf(app).grantPermissions(FINE, COARSE);
        // Both results are passed as 0, which is PackageManager.PERMISSION_GRANTED.
        hub.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0, 0});
        shadowOf(Looper.getMainLooper()).idle();

        // A second hub built after the grant, and the screen, cover the path where permission is
        // already held.
        MapFragment granted = openMapTab(Robolectric.buildActivity(ViewPagerActivity.class).setup().get());
        ActivityCurrentLocation screen = open(1);
        LatLng position = new LatLng(sea.getLatitude(), sea.getLongitude());
        // All three maps centre on the fix even though no address was found.
        for (GoogleMap map : new GoogleMap[] {asked.googleMap, granted.googleMap, screen.googleMap}) {
            assertNotNull(map);
            assertEquals(position, map.getCameraPosition().target);
        }
        // With no address, the marker is still placed and its title stays null.
        assertNull(screen.googleMap.getMarkers().get(0).getTitle());
    }

    private MapFragment openMapTab(ViewPagerActivity hub) {
        ViewPager pager = hub.findViewById(R.id.view_pager);
        // Page 2 is the map. Idling lets the fragment create its view and map before secondPage is
        // returned.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        return hub.secondPage;
    }

    @Test
    public void mapTabRecentreWithGpsOffOffersLocationSettings() {
        shadowOf(app).grantPermissions(FINE, COARSE);
        // With GPS turned off, recentring cannot get a fix.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ViewPagerActivity hub = Robolectric.buildActivity(ViewPagerActivity.class).setup().get();
        MapFragment tab = openMapTab(hub);

        // Recentre with GPS off shows a dialog instead of moving the camera.
        tab.requireView().findViewById(R.id.current_location).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.you_have_to_turn_on_gps), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        // The positive button opens the location source settings.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(hub).getNextStartedActivity().getAction());
    }

    @Test
    public void mapTabsOwnPermissionRequestGetsItsResult() {
        // No permissions are granted, so opening the tab requests them through the hub, with fine
        // location first.
        ViewPagerActivity hub = Robolectric.buildActivity(ViewPagerActivity.class).setup().get();
        MapFragment tab = openMapTab(hub);
        ShadowActivity.PermissionsRequest request = shadowOf(hub).getLastRequestedPermission();
        assertEquals(FINE, request.requestedPermissions[0]);

        shadowOf(app).grantPermissions(FINE, COARSE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // The result is delivered to the hub. The tab's map and address updating afterwards shows
        // that the result reached the fragment.
        hub.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0, 0});
        shadowOf(Looper.getMainLooper()).idle();
        assertMapAt(tab.googleMap, 15f);
        assertEquals(ADDRESS, tab.address);

        // A grant reported by Dexter zooms back to 15.
        tab.requireView().findViewById(R.id.zoom_in).performClick();
        // zoom_in first lifts the level to 17, so the return to 15 can only come from the reported
        // grant.
        new PermissionResultListener(2, tab).onPermissionsChecked(report(false));
        assertEquals(app.getString(R.string.permission_granted), ShadowToast.getTextOfLatestToast());
        assertMapAt(tab.googleMap, 15f);
    }

    @Test
    public void grantRestartsTheScreenAndPermanentDenialLeadsToAppSettings() {
        shadowOf(app).grantPermissions(FINE, COARSE);
        ActivityCurrentLocation screen = open(1);
        // Given 0 and the screen, a full grant shows the toast and restarts the same screen,
        // keeping its type extra of 1.
        PermissionResultListener listener = new PermissionResultListener(0, screen);
        listener.onPermissionsChecked(report(false));
        assertEquals(app.getString(R.string.permission_granted), ShadowToast.getTextOfLatestToast());
        Intent again = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityCurrentLocation.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra("type", 0));

        // When fine location is denied for good, a dialog appears. Its positive button starts the
        // app details settings for a result, with request code 1023.
        listener.onPermissionsChecked(report(true));
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1023, settings.requestCode);
        assertAppDetails(settings.intent);
        // The same denial shows the dialog again, and its negative button only closes it.
        listener.onPermissionsChecked(report(true));
        assertFalse(clickLatestDialog(DialogInterface.BUTTON_NEGATIVE).isShowing());

        ViewPagerActivity hub = Robolectric.buildActivity(ViewPagerActivity.class).setup().get();
        MapFragment tab = openMapTab(hub);
        // On the map tab, a permanent denial opens the same app details settings, but through a
        // plain start rather than one for a result.
        new PermissionResultListener(2, tab).onPermissionsChecked(report(true));
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertAppDetails(shadowOf(hub).getNextStartedActivity());
    }

    private void assertAppDetails(Intent intent) {
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        // The settings intent targets this app through a "package:" URI with its package name.
        assertEquals("package:" + app.getPackageName(), intent.getDataString());
    }

    /**
     * The dialog is returned so callers can check that it closed. Idling runs the work the button
     * posted.
     */
    private static Dialog clickLatestDialog(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** A report as Dexter hands it over: both granted, or coarse granted and fine denied for good. */
    private static MultiplePermissionsReport report(boolean permanentlyDenied) {
        // The report's constructor and adders are reached through reflection with access checks
        // turned off. Any reflective failure becomes an AssertionError, so callers need no throws
        // clause.
        try {
            Constructor<MultiplePermissionsReport> make = MultiplePermissionsReport.class.getDeclaredConstructor();
            make.setAccessible(true);
            MultiplePermissionsReport report = make.newInstance();
            Method granted = MultiplePermissionsReport.class.getDeclaredMethod("addGrantedPermissionResponse", PermissionGrantedResponse.class);
            Method denied = MultiplePermissionsReport.class.getDeclaredMethod("addDeniedPermissionResponse", PermissionDeniedResponse.class);
            granted.setAccessible(true);
            denied.setAccessible(true);
            // Coarse location is always granted, and the fine location response decides which case
            // this is.
            granted.invoke(report, PermissionGrantedResponse.from(COARSE));
            if (permanentlyDenied) {
                // The true flag marks the fine location denial as permanent.
                denied.invoke(report, PermissionDeniedResponse.from(FINE, true));
            } else {
                granted.invoke(report, PermissionGrantedResponse.from(FINE));
            }
            return report;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
