/*
 * Handles multi-permission results for three kinds of target chosen by mode: the current-location
 * activity, the permissions activity and the map fragment. Each branch first reacts to the grant
 * result: it restarts the activity, confirms with a toast or turns the switch back off, or centres
 * the map. Then, as a separate check, it shows a settings dialog when any permission is
 * permanently denied. Rationale requests are continued the same way in every mode. The target is
 * cast per branch, so it must match the mode.
 */
package app.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.ActivityCurrentLocation;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.PermissionsActivity;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.ui.screens.MapFragment;
import app.ui.screens.PermissionDialogListener;

/**
 * Multi-permission result listener used on permission requests.
 * <p>Mode {@link #MODE_LIVE_VIEW}: restarts the
 * {@link ActivityCurrentLocation} on grant.
 * <p>Mode {@link #MODE_PERMISSIONS}: switches the toggle of the
 * {@link PermissionsActivity} off when not everything was granted.
 * <p>Any other mode: zooms the map of the target {@link MapFragment}
 * to the current position on grant.
 * <p>In every mode a permanent denial shows a dialog that leads to the
 * settings.
 */
public final class PermissionResultListener
        implements MultiplePermissionsListener {

    private static final int MODE_LIVE_VIEW = 0;
    private static final int MODE_PERMISSIONS = 1;

    public final int mode;
    /**
     * Cast per mode: ActivityCurrentLocation for mode 0, PermissionsActivity for mode 1,
     * MapFragment for any other mode.
     */
    public final Object target;

    public PermissionResultListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(
            List permissions,
            PermissionToken permissionToken) {
        Intrinsics.checkNotNullParameter(permissionToken, "permissionToken");
        // All three branches do the same thing: the request continues with no rationale screen,
        // whatever the mode.
        switch (mode) {
            case MODE_LIVE_VIEW:
                permissionToken.continuePermissionRequest();
                break;
            case MODE_PERMISSIONS:
                permissionToken.continuePermissionRequest();
                break;
            default:
                permissionToken.continuePermissionRequest();
                break;
        }
    }

    @Override
    public final void onPermissionsChecked(
            MultiplePermissionsReport multiplePermissionsReport) {
        Intrinsics.checkNotNullParameter(multiplePermissionsReport,
                "multiplePermissionsReport");

        switch (mode) {
            case MODE_LIVE_VIEW: {
                ActivityCurrentLocation activity =
                        (ActivityCurrentLocation) target;
                // Only a full grant restarts the screen; a partial grant with no permanent denial
                // leaves this mode with nothing visible.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    Toast.makeText(activity,
                            activity.getResources().getText(
                                    R.string.permission_granted),
                            Toast.LENGTH_SHORT).show();
                    // The activity is restarted from its own intent, and this instance finished.
                    activity.startActivity(activity.getIntent());
                    // Finishing right after the start lets the new copy replace this one instead
                    // of stacking on top of it.
                    activity.finish();
                }
                if (multiplePermissionsReport
                        .isAnyPermissionPermanentlyDenied()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    CharSequence title =
                            activity.getResources().getText(R.string.permission_needed);
                    builder.setTitle(title);
                    builder.setMessage(
                            activity.getResources().getText(R.string.permission_needed_message));
                    // The positive button goes to DialogClickListener mode 0. The negative one
                    // uses DialogButtonListener mode 0, which cancels the dialog.
                    builder.setPositiveButton(
                            activity.getResources().getText(R.string.go_to_settings),
                            new DialogClickListener(0, activity));
                    builder.setNegativeButton(
                            activity.getResources().getText(R.string.cancel),
                            new DialogButtonListener(0));
                    builder.create().show();
                }
                break;
            }

            case MODE_PERMISSIONS: {
                PermissionsActivity activity =
                        (PermissionsActivity) target;
                // Any result short of a full grant, including a denial that is not permanent,
                // unchecks the switch so it does not stay on.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    Toast.makeText(activity,
                            activity.getResources().getText(
                                    R.string.permission_granted),
                            Toast.LENGTH_SHORT).show();
                } else {
                    ((SwitchCompat) activity.getBinding().permissionSwitch)
                            .setChecked(false);
                }
                if (multiplePermissionsReport
                        .isAnyPermissionPermanentlyDenied()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    CharSequence title =
                            activity.getResources().getText(R.string.permission_needed);
                    builder.setTitle(title);
                    builder.setMessage(
                            activity.getResources().getText(R.string.permission_needed_message));
                    // Both buttons go to PermissionsDialogListener, told apart only by 1 and 2.
                    builder.setPositiveButton(
                            activity.getResources().getText(R.string.go_to_settings),
                            new PermissionsDialogListener(activity, 1));
                    builder.setNegativeButton(
                            activity.getResources().getText(R.string.cancel),
                            new PermissionsDialogListener(activity, 2));
                    builder.create().show();
                }
                break;
            }

            default: {
                MapFragment fragment = (MapFragment) target;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    Toast.makeText(fragment.requireContext(),
                            fragment.getResources().getText(
                                    R.string.permission_granted),
                            Toast.LENGTH_SHORT).show();
                    try {
                        // The zoom is stored on the fragment before it is used. The coordinates
                        // are whatever LocationUpdateCallback last stored in the fragment's
                        // fields.
                        fragment.zoom = 15.0F;
                        CameraUpdate update =
                                CameraUpdateFactory.newLatLngZoom(new LatLng(
                                        fragment.latitude,
                                        fragment.longitude),
                                        fragment.zoom);
                        GoogleMap googleMap =
                                fragment.googleMap;
                        // A null googleMap throws here and the catch drops it, so the toast has
                        // already shown but the camera does not move.
                        Intrinsics.checkNotNull(googleMap);
                        googleMap.moveCamera(update);
                    } catch (Exception ignored) {
                    }
                }
                if (multiplePermissionsReport
                        .isAnyPermissionPermanentlyDenied()) {
                    // The dialog is built on the fragment's context; requireContext throws if the
                    // fragment is not attached.
                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(fragment.requireContext());
                    CharSequence title =
                            fragment.getResources().getText(R.string.permission_needed);
                    builder.setTitle(title);
                    builder.setMessage(fragment.getResources().getText(R.string.permission_needed_message));
                    builder.setPositiveButton(
                            fragment.getResources().getText(
                                    R.string.go_to_settings),
                            new PermissionDialogListener(
                                    fragment, 1));
                    // DialogButtonListener mode 6 is not its keep-open mode 4, so Not now cancels
                    // the dialog.
                    builder.setNegativeButton(
                            fragment.getResources().getText(
                                    R.string.not_now),
                            new DialogButtonListener(6));
                    builder.create().show();
                }
                break;
            }
        }
    }
}
