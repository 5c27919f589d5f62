/*
 * Handles the outcome of a multi-permission request started from the instruction screen. When
 * every permission is granted, it shows a toast, starts the intent given at construction and
 * finishes the activity. When any permission is permanently denied, it shows a dialog whose
 * positive button opens this app's settings page and whose negative button cancels. Rationale
 * requests are always continued without an explanation screen.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.IntsructionActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Permission listener for {@link IntsructionActivity}: once every
 * permission is granted it starts the given intent and finishes the
 * activity; on a permanent denial it offers the app settings.
 */
public final class PermissionCheckListener
        implements MultiplePermissionsListener {

    public final IntsructionActivity activity;
    /**
     * Started only after a full grant; the caller decides where the flow goes next.
     */
    public final Intent launchIntent;

    public PermissionCheckListener(
            IntsructionActivity activity, Intent launchIntent) {
        this.activity = activity;
        this.launchIntent = launchIntent;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(
            List permissionRequests, PermissionToken permissionToken) {
        Intrinsics.checkNotNullParameter(permissionToken, "permissionToken");
        // Continuing the token lets the request go on without first showing a custom rationale.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(
            MultiplePermissionsReport multiplePermissionsReport) {
        Intrinsics.checkNotNullParameter(multiplePermissionsReport,
                "multiplePermissionsReport");
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            Toast.makeText(activity,
                    activity.getResources().getText(
                            R.string.permission_granted),
                    Toast.LENGTH_SHORT).show();
            activity.startActivity(launchIntent);
            // Finishing after the launch keeps the instruction screen off the back stack.
            activity.finish();
        }
        if (multiplePermissionsReport
                .isAnyPermissionPermanentlyDenied()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            CharSequence title =
                    activity.getResources().getText(R.string.permission_needed);
            builder.setTitle(title);
            builder.setMessage(activity.getResources().getText(R.string.permission_needed_message));
            builder.setPositiveButton(
                    activity.getResources().getText(R.string.go_to_settings),
                    new LocationSettingsClickListener(activity, 1));
            builder.setNegativeButton(
                    activity.getResources().getText(R.string.cancel),
                    new DialogButtonListener(2));
            builder.create().show();
        }
    }
}
