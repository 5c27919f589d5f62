/*
 * Drives the home screen under Robolectric by clicking its views and reading what it starts, shows
 * or toasts. start grants the notification permission and keeps the controller, so a test can
 * pause and resume the screen. After one item opens something, the screen ignores further item
 * taps until it is resumed, a dialog is cancelled or the drawer is used. click drains the main
 * looper after each tap, so posted work has run before the asserts.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.MainActivity1;
import com.willy.ratingbar.ScaleRatingBar;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen (MainActivity1): its items, the drawer, the rating dialogs and back. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity1> controller;

    private MainActivity1 start() {
        // With the notification permission granted up front, setup doesn't ask for it, which keeps
        // a permission prompt out of the rating and offline dialogs.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        controller = Robolectric.buildActivity(MainActivity1.class).setup();
        return controller.get();
    }

    private static void click(MainActivity1 a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachItemOpensItsScreenOncePerVisit() {
        MainActivity1 a = start();
        ShadowActivity sa = shadowOf(a);
        // Each row is the view id, the suffix of the class it opens, and the expected type extra.
        // 0 also matches an absent extra, because it is the getIntExtra default.
        Object[][] items = {
            {R.id.satellite_view_layout, ".activities.ActivitySevenWonders", 0},
            {R.id.seven_wonders_layout, ".activities.ViewPagerActivity", 0},
            {R.id.first_map_layout, ".activities.ActivityCurrentLocation", 1},
            {R.id.second_map_layout, ".activities.ActivityCurrentLocation", 2},
            {R.id.third_map_layout, ".activities.ActivityCurrentLocation", 3},
            {R.id.fourth_map_layout, ".activities.ActivityCurrentLocation", 4},
            {R.id.weather_layout, ".weather.MainActivity", 0},
            {R.id.level_layout, ".levelMeter.Level", 0},
        };
        for (Object[] item : items) {
            click(a, (int) item[0]);
            Intent next = sa.getNextStartedActivity();
            assertTrue(next.getComponent().getClassName().endsWith((String) item[1]));
            assertEquals((int) item[2], next.getIntExtra("type", 0));
            // A second tap in the same visit does nothing; coming back re-arms the items.
            click(a, (int) item[0]);
            assertNull(sa.getNextStartedActivity());
            // Pause then resume plays the return from the opened screen.
            controller.pause().resume();
        }
        click(a, R.id.dev_page);
        assertEquals("https://play.google.com/store/apps/dev?id=1234567890123456789",
                sa.getNextStartedActivity().getDataString());
        controller.pause().resume();
        click(a, R.id.web_site);
        assertTrue(sa.getNextStartedActivity().getDataString().startsWith("https://sites.google.com/"));
        controller.pause().resume();
        click(a, R.id.share_btn);
        // Share goes through a chooser, so the real send intent is the chooser's EXTRA_INTENT. Its
        // text must hold both the share message and the app's listing address.
        Intent share = sa.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The message is trimmed before matching, so leading or trailing whitespace in the
        // resource doesn't break the contains check.
        assertTrue(text, text.contains(a.getString(R.string.share_message).trim()));
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id="
                + "com.app.liveearthmap.worldmap.maps.navigation.livestreetview"));
        controller.pause().resume();
        click(a, R.id.translator_layout);
        assertTrue(sa.getNextStartedActivity().getComponent().getClassName().endsWith(".TranslatorActivity"));
        // Unlike the other items, the translator item also finishes the home screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void offlineItemsShowTheNoInternetDialog() {
        MainActivity1 a = start();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the screen treats as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(a, R.id.level_layout);
        // Offline, the tapped item opens nothing and shows a dialog instead.
        assertNull(shadowOf(a).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel re-arms the items: another item asks again, and Settings opens Wi-Fi settings.
        click(a, R.id.seven_wonders_layout);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(again != dialog && again.isShowing());
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void menuIconOpensTheDrawerAndItemsCloseIt() {
        MainActivity1 a = start();
        // clickBlocked is preset to show that opening the drawer clears it.
        DrawerLayout drawer = a.binding.drawer;
        a.clickBlocked = true;
        click(a, R.id.menu_icon);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(8388611));
        assertFalse(a.clickBlocked);
        click(a, R.id.drawer_close_area);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(8388611));
        // Closing the drawer stays on the screen, so the next item still opens.
        click(a, R.id.level_layout);
        assertTrue(shadowOf(a).getNextStartedActivity().getComponent().getClassName().endsWith(".levelMeter.Level"));
    }

    /** Runs the drawer's slide animation frame by frame (the host draws no frames). */
    private static void settle(DrawerLayout drawer) {
        for (int frame = 0; frame < 60; frame++) {
            // 60 frames of 16 ms, about a second of clock, each followed by computeScroll so the
            // drawer's drag helper takes one more settling step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /**
     * Sets the stars on the latest dialog and presses its Later view, which submits the rating.
     * The dialog is returned so the caller can check whether it closed.
     */
    private static Dialog rate(int stars) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ScaleRatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
        dialog.findViewById(R.id.Later).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void rateUsOpensTheStoreTheFeedbackMailOrAsksForARating() {
        MainActivity1 a = start();
        ShadowActivity sa = shadowOf(a);
        click(a, R.id.rate_us);
        // Four stars closes the dialog and opens the store listing through a market: URI.
        assertFalse(rate(4).isShowing());
        assertEquals("market://details?id=" + a.getPackageName(), sa.getNextStartedActivity().getDataString());
        click(a, R.id.rate_us);
        // Two stars instead opens a chooser whose inner intent is a SENDTO mail.
        assertFalse(rate(2).isShowing());
        Intent mail = sa.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        click(a, R.id.rate_us);
        // Zero stars keeps the dialog up and toasts a request to choose a rating.
        Dialog dialog = rate(0);
        assertTrue(dialog.isShowing());
        assertEquals(a.getString(R.string.select_rating_first), ShadowToast.getTextOfLatestToast());
        // Closing re-arms the item.
        dialog.findViewById(R.id.ic_close).performClick();
        click(a, R.id.rate_us);
        // A different latest dialog shows the tap opened the rating again.
        assertTrue(ShadowDialog.getLatestDialog() != dialog);
    }

    @Test
    public void backBeforeRatingAsksForARatingAndStoresIt() {
        MainActivity1 a = start();
        // Before any rating is stored, back shows the rating dialog with its Rate view visible.
        a.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(android.view.View.VISIBLE, dialog.findViewById(R.id.Rate).getVisibility());
        rate(5);
        // Five stars stores true under name in MySharedPref and opens the store listing.
        assertTrue(app.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getBoolean("name", false));
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void backOnceRatedNeedsASecondPressWithinTwoSeconds() {
        // With the rating flag already stored, back skips the dialog and counts presses instead.
        app.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit().putBoolean("name", true).commit();
        MainActivity1 a = start();
        a.onBackPressed();
        assertEquals(a.getString(R.string.click_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.backPressCount);
        // Two seconds of looper time runs the delayed reset, which clears the count back to zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, a.backPressCount);
    }

    @Test
    public void notificationPermissionIsAskedOrExplained() {
        // Built without start, so the permission isn't granted and setup requests it.
        MainActivity1 a = Robolectric.buildActivity(MainActivity1.class).setup().get();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        // With a rationale due, the second screen explains in a dialog instead, and its positive
        // button opens this app's settings page.
        shadowOf(app.getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        MainActivity1 b = Robolectric.buildActivity(MainActivity1.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(b).getNextStartedActivity();
        assertEquals("package:" + b.getPackageName(), settings.getDataString());
    }
}
