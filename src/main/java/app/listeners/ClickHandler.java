package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.ActivitySevenWonders;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.IntsructionActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.MainActivity1;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.PermissionsActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.ViewPagerActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.WelcomeActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.levelMeter.Level;
import com.google.android.material.datepicker.m_2;

import access.SelfPermissions;
import bindings.DrawerBinding;
import checks.NullChecks;
import endicons.PasswordToggle;
import endicons.SearchField;
import endicons.ViewTask;
import helpers.WelcomeHelper;

/**
 * Click listener shared by several screens and views; the mode chosen
 * at construction picks the action. Any mode not listed below toggles
 * the password visibility of a {@link PasswordToggle}.
 */
public final class ClickHandler
        implements View.OnClickListener {

    private static final int MODE_SEVEN_WONDERS_BACK = 0;
    private static final int MODE_INSTRUCTION_CLOSE = 1;
    private static final int MODE_MAIN_ACTIVITY_DRAWER = 2;
    private static final int MODE_PERMISSION_SKIP = 3;
    private static final int MODE_VIEWPAGER_BACK = 4;
    private static final int MODE_WELCOME_DONE = 5;
    private static final int MODE_LEVEL_BACK = 6;
    private static final int MODE_DATE_CANCEL = 7;
    private static final int MODE_SEARCH_CLEAR = 8;
    private static final int MODE_EMAIL_CLEAR = 9;

    public final int mode;
    public final Object target;

    public ClickHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each mode casts the target to its own type, so a target of the wrong class fails with
        // ClassCastException on click.
        switch (mode) {
            case MODE_SEVEN_WONDERS_BACK:
                ActivitySevenWonders.handleBackPress(
                        (ActivitySevenWonders) target);
                break;

            case MODE_MAIN_ACTIVITY_DRAWER: {
                MainActivity1 activity = (MainActivity1) target;
                // The flag is cleared before the drawer lookup, so it ends up false even when the
                // lookup throws.
                activity.clickBlocked = false;
                DrawerBinding drawerBinding = activity.binding;
                if (drawerBinding == null) {
                    // A null binding ends the click in an exception; throw null keeps the path
                    // from falling through if throwUninitialized returns.
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                DrawerLayout drawerLayout =
                        (DrawerLayout) drawerBinding.drawerLayout;
                // 8388611 is Gravity.START
                View drawerView = drawerLayout.e(8388611);
                // Without a drawer at the start edge the click throws IllegalArgumentException
                // rather than doing nothing.
                if (drawerView != null) {
                    drawerLayout.o(drawerView);
                } else {
                    throw new IllegalArgumentException(
                            "No drawer view found with gravity "
                                    + DrawerLayout.j(8388611));
                }
                break;
            }

            case MODE_INSTRUCTION_CLOSE: {
                IntsructionActivity activity =
                        (IntsructionActivity) target;
                activity.continueWith(
                        activity.getNextStep());
                break;
            }

            case MODE_PERMISSION_SKIP: {
                PermissionsActivity activity =
                        (PermissionsActivity) target;
                Context applicationContext =
                        activity.getApplicationContext();
                int permissionCheck = SelfPermissions.check(
                        activity,
                        "android.permission.ACCESS_FINE_LOCATION");
                int permissionCheck2 = SelfPermissions.check(
                        activity,
                        "android.permission.ACCESS_COARSE_LOCATION");
                // The toast shows only when both fine and coarse location checks are non-zero.
                // Either way MainActivity1 starts and this activity finishes.
                if (permissionCheck != 0 && permissionCheck2 != 0) {
                    Log.e("checkPermission", "denied");
                    Toast.makeText(applicationContext,
                            activity.getResources().getText(
                                    2131886194),
                            Toast.LENGTH_SHORT).show();
                }
                activity.startActivity(new Intent(
                        activity.getApplicationContext(),
                        MainActivity1.class));
                activity.finish();
                break;
            }

            case MODE_VIEWPAGER_BACK:
                ViewPagerActivity.invokeBackPressed(
                        (ViewPagerActivity) target);
                break;

            case MODE_WELCOME_DONE: {
                int defaultIndex = WelcomeActivity.DEFAULT_INDEX;
                // The helper is created once. An existing instance is kept, so the 13 applies only
                // on first use.
                if (WelcomeHelper.instance == null) {
                    WelcomeHelper.instance =
                            new WelcomeHelper(13);
                }
                WelcomeActivity activity =
                        (WelcomeActivity) target;
                activity.startActivity(new Intent(
                        activity.getApplicationContext(),
                        MainActivity1.class));
                activity.finish();
                break;
            }

            case MODE_LEVEL_BACK:
                Level.callSuperBackPressed((Level) target);
                break;

            case MODE_DATE_CANCEL:
                ((m_2) target).o0();
                throw null;

            case MODE_SEARCH_CLEAR: {
                SearchField searchField = (SearchField) target;
                EditText editText = searchField.editText;
                // Without an edit text nothing happens, not even the refresh. A null Editable
                // skips the clear but still refreshes.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    searchField.refreshState();
                }
                break;
            }

            case MODE_EMAIL_CLEAR: {
                ((ViewTask) target).onIconClicked();
                break;
            }

            default: {
                PasswordToggle passwordToggle = (PasswordToggle) target;
                TextView textView = passwordToggle.passwordField;
                if (textView != null) {
                    // The selection end is read before the swap and set back after it, so the
                    // cursor keeps its place. A negative value means no selection and is left
                    // alone.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView passwordField = passwordToggle.passwordField;
                    // A password mask is removed. Any other method, including none, is replaced
                    // with the mask.
                    if (passwordField != null
                            && passwordField.getTransformationMethod()
                                    instanceof PasswordTransformationMethod) {
                        passwordToggle.passwordField.setTransformationMethod(null);
                    } else {
                        passwordToggle.passwordField.setTransformationMethod(
                                PasswordTransformationMethod
                                        .getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.passwordField.setSelection(selectionEnd);
                    }
                    passwordToggle.refreshState();
                }
                break;
            }
        }
    }
}
