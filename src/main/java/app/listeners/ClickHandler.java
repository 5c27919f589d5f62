/*
 * Routes clicks from several screens through one listener: the mode picks the action, and the
 * target object, cast to the matching activity type, receives it. The modes cover back handling on
 * the seven wonders and view pager screens, continuing the instruction flow, and opening the main
 * drawer. Two further modes exit by starting MainActivity1 and finishing the current activity. A
 * target of the wrong type for its mode is not caught at construction; it fails with a
 * ClassCastException at click time.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.ActivitySevenWonders;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.IntsructionActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.MainActivity1;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.PermissionsActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.ViewPagerActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.WelcomeActivity;

import bindings.DrawerBinding;
import helpers.WelcomeHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by several screens and views; the mode chosen
 * at construction picks the action. Any mode not listed below does nothing.
 */
public final class ClickHandler
        implements View.OnClickListener {

    private static final int MODE_SEVEN_WONDERS_BACK = 0;
    private static final int MODE_INSTRUCTION_CLOSE = 1;
    private static final int MODE_MAIN_ACTIVITY_DRAWER = 2;
    private static final int MODE_PERMISSION_SKIP = 3;
    private static final int MODE_VIEWPAGER_BACK = 4;
    private static final int MODE_WELCOME_DONE = 5;

    /**
     * Fixed per instance, and it must be paired with a target of the activity type that its branch
     * casts to.
     */
    public final int mode;
    /**
     * Held as Object so one class can serve every screen; each branch casts it to the one activity
     * type it expects.
     */
    public final Object target;

    public ClickHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case MODE_SEVEN_WONDERS_BACK:
                ActivitySevenWonders.handleBack(
                        (ActivitySevenWonders) target);
                break;

            case MODE_MAIN_ACTIVITY_DRAWER: {
                MainActivity1 activity = (MainActivity1) target;
                // Cleared before the binding check, so the flag is already false even when the
                // uninitialized-property exception follows.
                activity.clickBlocked = false;
                DrawerBinding drawerBinding = activity.binding;
                // A null binding raises the Kotlin uninitialized-property exception; that call
                // always throws, so the throw null after it is never reached.
                if (drawerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                DrawerLayout drawerLayout =
                        drawerBinding.drawerLayout;
                // Gravity.START opens the drawer attached to the start edge, which is the left
                // edge in left-to-right layouts.
                drawerLayout.openDrawer(Gravity.START);
                break;
            }

            case MODE_INSTRUCTION_CLOSE: {
                IntsructionActivity activity =
                        (IntsructionActivity) target;
                // The instruction activity works out its own next step; this listener only passes
                // getNextStep back into continueWith.
                activity.continueWith(
                        activity.getNextStep());
                break;
            }

            case MODE_PERMISSION_SKIP: {
                PermissionsActivity activity =
                        (PermissionsActivity) target;
                Context applicationContext =
                        activity.getApplicationContext();
                int fineLocationCheck = ContextCompat.checkSelfPermission(
                        activity,
                        "android.permission.ACCESS_FINE_LOCATION");
                int coarseLocationCheck = ContextCompat.checkSelfPermission(
                        activity,
                        "android.permission.ACCESS_COARSE_LOCATION");
                // The toast shows only when both fine and coarse location checks are not granted.
                // Either way MainActivity1 starts and this activity finishes.
                if (fineLocationCheck != PackageManager.PERMISSION_GRANTED && coarseLocationCheck != PackageManager.PERMISSION_GRANTED) {
                    // Logged under the tag checkPermission before the toast, so the denial also
                    // shows up in logcat.
                    Log.e("checkPermission", "denied");
                    Toast.makeText(applicationContext,
                            activity.getResources().getText(
                                    R.string.location_permission_denied),
                            Toast.LENGTH_SHORT).show();
                }
                // The intent is built on the application context but started from the activity, so
                // no new-task flag is needed.
                activity.startActivity(new Intent(
                        activity.getApplicationContext(),
                        MainActivity1.class));
                // Finishing takes the permission screen off the back stack, so back from the main
                // screen does not return here.
                activity.finish();
                break;
            }

            case MODE_VIEWPAGER_BACK:
                ViewPagerActivity.invokeBackPressed(
                        (ViewPagerActivity) target);
                break;

            case MODE_WELCOME_DONE: {
                int defaultIndex = WelcomeActivity.DEFAULT_INDEX;
                // Fills the shared WelcomeHelper.instance only while it is still null, so an
                // instance that already exists is kept.
                if (WelcomeHelper.instance == null) {
                    WelcomeHelper.instance =
                            new WelcomeHelper(13);
                }
                WelcomeActivity activity =
                        (WelcomeActivity) target;
                // This is the same exit as the permission skip: the main screen starts and the
                // welcome screen finishes.
                activity.startActivity(new Intent(
                        activity.getApplicationContext(),
                        MainActivity1.class));
                activity.finish();
                break;
            }
        }
    }
}
