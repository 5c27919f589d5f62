/*
 * Answers the permission screen's dialog buttons by mode. Mode 0 opens the location source
 * settings, mode 1 opens this app's details settings, and any other mode turns the permission
 * switch back off. Every path cancels the dialog. The two settings screens are started for a
 * result with codes 102 and 1023.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.widget.SwitchCompat;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.PermissionsActivity;

public final class PermissionsDialogListener implements DialogInterface.OnClickListener {
    public final PermissionsActivity activity;
    public final int mode;

    public PermissionsDialogListener(PermissionsActivity permissionsActivity, int mode) {
        this.mode = mode;
        this.activity = permissionsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PermissionsActivity permissionsActivity = this.activity;
        switch (this.mode) {
            case 0:
                {
                    try {
                        // Any exception from starting the activity, such as
                        // ActivityNotFoundException when no app handles the action, is swallowed
                        // so the dialog still gets cancelled.
                        permissionsActivity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 102);
                    } catch (Exception ignored) {
                    }
                    dialogInterface.cancel();
                    return;
                }
            case 1:
                {
                    // Here the dialog is cancelled before launching, whereas mode 0 cancels it
                    // after.
                    dialogInterface.cancel();
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // Uri.fromParts builds a package URI for this app's name, with the name
                    // encoded by the platform.
                    intent.setData(Uri.fromParts("package", permissionsActivity.getPackageName(), null));
                    permissionsActivity.startActivityForResult(intent, 1023);
                    return;
                }
            default:
                {
                    ((SwitchCompat) permissionsActivity.getBinding().permissionSwitch).setChecked(false);
                    // Unchecking the switch above fires its checked-change listener, if one is
                    // set, with isChecked false, before the dialog is cancelled.
                    dialogInterface.cancel();
                    return;
                }
        }
    }
}
