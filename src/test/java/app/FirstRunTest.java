/*
 * Drives the first-run screens under Robolectric. Each test sets preferences, network, GPS and
 * permission state before building a screen, then reads what that screen started, toasted or
 * showed. The helpers keep the main looper and dialogs in step: idle advances the looper's clock,
 * click presses a dialog button and drains the queued work, and answerDexter plays the Dexter
 * library's permission request.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import app.listeners.SplashRetryRunnable;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.IntsructionActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.MainActivity1;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.PermissionsActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.SplashActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.TranslatorActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.WelcomeActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.weather.MainActivity;
import com.karumi.dexter.DexterActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start, language choice and location permission: the first-run path and its side screens. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    /**
     * The two location permissions are always denied or granted together here, matching the pair
     * answerDexter reports.
     */
    private static final String FINE = "android.permission.ACCESS_FINE_LOCATION";
    private static final String COARSE = "android.permission.ACCESS_COARSE_LOCATION";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * idleFor moves the looper's fake clock ahead and runs everything posted within that time, so
     * delayed splash and back-press handlers fire without real waiting.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String component(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * The shadow's provider flag is what the screens' GPS check sees. Turning it off makes the
     * splash and weather screens show their location dialog.
     */
    private void gpsOff() {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    }

    /**
     * The cast assumes the most recent dialog is an androidx AlertDialog; if a plain Dialog was
     * shown last, this throws.
     */
    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Draining the looper runs what the click posted, such as a dismiss or a started settings
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void laterRunsApplyTheSavedLanguageAndGoToPermissionsOrHomeAfterTheOfflineWait() {
        // The rewarded_ads flag marks a language as already chosen, which sends the splash to
        // permissions or home instead of the language screen.
        app.getSharedPreferences("PREFERENCE_NAME", 0).edit().putBoolean("rewarded_ads", true).apply();
        app.getSharedPreferences("setLanguage", 0).edit().putString("language", "ar").apply();
        // No active network is the offline path, whose wait ends between three and four seconds
        // after setup.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(app).denyPermissions(FINE, COARSE);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("ar", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Back during the wait is swallowed. After three seconds the splash is neither finishing
        // nor has it started anything.
        splash.onBackPressed();
        idle(3);
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The fourth second ends the offline wait. With location denied, the next screen is
        // permissions.
        idle(1);
        assertEquals(PermissionsActivity.class.getName(), component(shadowOf(splash).getNextStartedActivity()));

        // Granting only the fine permission is enough for a new splash to go straight home.
        shadowOf(app).grantPermissions(FINE);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(4);
        assertEquals(MainActivity1.class.getName(), component(shadowOf(splash).getNextStartedActivity()));
    }

    @Test
    public void catalogueFills75IdsAndOfflineTheIdsStandInForTitles() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The catalogue fills off the main thread, so the test polls in real time, up to 300 tries
        // of 100 ms (30 s), until 75 titles are present. A timeout falls through to the asserts
        // and fails there.
        for (int i = 0; i < 300 && (SplashActivity.liveCamTitles == null || SplashActivity.liveCamTitles.size() < 75); i++) {
            Thread.sleep(100);
        }
        assertEquals(75, SplashActivity.liveCamIds.size());
        // Offline, each title equals its id, in the same order.
        assertEquals(new ArrayList<>(SplashActivity.liveCamIds), new ArrayList<>(SplashActivity.liveCamTitles));
        assertEquals(7, SplashActivity.videoIds.size());
        assertEquals(7, SplashActivity.landmarkNames.size());
    }

    @Test
    public void doneWithoutAChoiceToastsAndStays() {
        // flowCheck set to splash marks the first-run entry. Without it the screen acts as if
        // opened from home, as in the second half of the next test.
        TranslatorActivity screen = Robolectric.buildActivity(TranslatorActivity.class,
                new Intent(app, TranslatorActivity.class).putExtra("flowCheck", "splash")).setup().get();
        screen.findViewById(R.id.done_button).performClick();
        assertEquals("Choose Language First", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aChoiceIsSavedAndLeadsToThePermissionsScreen() {
        TranslatorActivity screen = Robolectric.buildActivity(TranslatorActivity.class,
                new Intent(app, TranslatorActivity.class).putExtra("flowCheck", "splash")).setup().get();
        // Tapping French selects it. Done then saves the code, marks a language as chosen, toasts,
        // applies the locale to this screen's resources, starts permissions and finishes.
        screen.findViewById(R.id.french_text).performClick();
        screen.findViewById(R.id.done_button).performClick();
        assertEquals("fr", app.getSharedPreferences("setLanguage", 0).getString("language", ""));
        assertTrue(app.getSharedPreferences("PREFERENCE_NAME", 0).getBoolean("rewarded_ads", false));
        assertEquals("Language Changed Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("fr", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(PermissionsActivity.class.getName(), component(shadowOf(screen).getNextStartedActivity()));
        assertTrue(screen.isFinishing());

        // Opened again from home: the saved language carries the check mark, and back goes home.
        TranslatorActivity again = Robolectric.buildActivity(TranslatorActivity.class).setup().get();
        // Index 2 of getCompoundDrawables is the end (right) drawable, where the check mark sits.
        // Only the saved language has one.
        assertNotNull(((TextView) again.findViewById(R.id.french_text)).getCompoundDrawables()[2]);
        assertNull(((TextView) again.findViewById(R.id.english_text)).getCompoundDrawables()[2]);
        again.onBackPressed();
        assertEquals(MainActivity1.class.getName(), component(shadowOf(again).getNextStartedActivity()));
    }

    /** Turns the switch on and answers Dexter's system request as the user would. */
    private PermissionsActivity askAndAnswer(boolean grant, boolean rationale) {
        shadowOf(app).denyPermissions(FINE, COARSE);
        // rationale sets how a denial reads. True is an ordinary denial that just turns the switch
        // off. False with a denial counts as permanent and leads to the app-settings dialog.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(FINE, rationale);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(COARSE, rationale);
        PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        SwitchCompat permissionSwitch = screen.findViewById(R.id.permission_switch);
        // The switch starts off because both permissions were just denied.
        assertFalse(permissionSwitch.isChecked());
        permissionSwitch.performClick();
        answerDexter(screen, grant);
        return screen;
    }

    /**
     * The switch or button starts Dexter's own activity. The test builds it from that intent, lets
     * it request, then hands it the answer directly.
     */
    private void answerDexter(Activity screen, boolean grant) {
        Intent dexter = shadowOf(screen).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), component(dexter));
        DexterActivity request = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        idle(1);
        // Granting in the shadow before the callback keeps later permission checks in agreement
        // with the reported result.
        if (grant) shadowOf(app).grantPermissions(FINE, COARSE);
        // 0 and -1 are PackageManager's PERMISSION_GRANTED and PERMISSION_DENIED.
        int result = grant ? 0 : -1;
        // The for-result entry queued on the Dexter activity is taken off its queue and not
        // inspected.
        shadowOf(request).getNextStartedActivityForResult();
        // Both permissions get the same result, in the order they were listed.
        request.onRequestPermissionsResult(42, new String[] {FINE, COARSE}, new int[] {result, result});
        // Idling runs the work the answer posts, so the screen's reaction is in place for the
        // asserts.
        idle(1);
    }

    @Test
    public void permissionsScreenGrantToastsAndDenialTurnsTheSwitchOff() {
        PermissionsActivity granted = askAndAnswer(true, false);
        assertEquals(app.getString(R.string.permission_granted), ShadowToast.getTextOfLatestToast());
        assertTrue(((SwitchCompat) granted.findViewById(R.id.permission_switch)).isChecked());

        // A denial with a rationale due turns the switch back off.
        PermissionsActivity denied = askAndAnswer(false, true);
        assertFalse(((SwitchCompat) denied.findViewById(R.id.permission_switch)).isChecked());
    }

    @Test
    public void permissionsScreenPermanentDenialOffersAppSettingsOrSwitchOff() {
        // A denial with no rationale counts as permanent, so a dialog offers the app's settings
        // page.
        PermissionsActivity screen = askAndAnswer(false, false);
        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // The settings page is addressed to this package with a package: URI and started for
        // result with code 1023.
        assertEquals("package:" + app.getPackageName(), settings.intent.getDataString());
        assertEquals(1023, settings.requestCode);

        // A fresh screen repeats the permanent denial so that the negative button can be checked
        // on its own dialog. The negative button closes it and leaves the switch off.
        screen = askAndAnswer(false, false);
        dialog = latestDialog();
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(((SwitchCompat) screen.findViewById(R.id.permission_switch)).isChecked());
    }

    @Test
    public void permissionsScreenSkipGoesHomeAndToastsWithoutPermission() {
        shadowOf(app).denyPermissions(FINE, COARSE);
        PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        screen.findViewById(R.id.skip_button).performClick();
        // Skipping with location denied still goes home, but toasts first that the permission was
        // denied.
        assertEquals(app.getString(R.string.location_permission_denied), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity1.class.getName(), component(shadowOf(screen).getNextStartedActivity()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void welcomeButtonGoesHome() {
        WelcomeActivity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        screen.findViewById(R.id.welcome_button).performClick();
        assertEquals(MainActivity1.class.getName(), component(shadowOf(screen).getNextStartedActivity()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void instructionPermanentDenialOffersAppSettings() {
        shadowOf(app).denyPermissions(FINE, COARSE);
        // The instruction screen's continue button asks through Dexter the same way. After a
        // permanent denial it offers settings with the same code 1023 but, unlike a finished flow,
        // stays open.
        IntsructionActivity screen = Robolectric.buildActivity(IntsructionActivity.class).setup().get();
        screen.findViewById(R.id.continue_button).performClick();
        answerDexter(screen, false);
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(1023, settings.requestCode);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void weatherScreenOffersLocationSettings() {
        gpsOff();
        // With GPS off, the weather screen shows its dialog during setup. Yes opens location
        // settings for result 102.
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(102, settings.requestCode);
    }

    @Test
    public void splashGpsDialogYesOpensLocationSettingsAndItsResultChecksAgain() {
        gpsOff();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Running SplashRetryRunnable with 0 by hand makes the splash show its GPS dialog.
        new SplashRetryRunnable(splash, 0).run();
        AlertDialog dialog = latestDialog();
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult settings = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(102, settings.requestCode);

        // Delivering any result for request 102 makes the splash check again. GPS is still off, so
        // a new dialog appears.
        shadowOf(splash).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertTrue(latestDialog() != dialog && latestDialog().isShowing());
    }
}
