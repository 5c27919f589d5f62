/*
 * Handles a button press in a MapFragment dialog according to type. Type 0 opens the system
 * location source settings with request code 102 and ignores any failure to do so. Every other
 * type opens this app's details page in system settings with request code 1023.
 */
package app.ui.screens;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {

    public final int type;
    public final MapFragment fragment;

    public PermissionDialogListener(MapFragment mapFragment, int type) {
        this.type = type;
        this.fragment = mapFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MapFragment mapFragment = this.fragment;
        switch (this.type) {
            case 0:
                try {
                    // Any exception from starting the settings screen is ignored, so the dialog is
                    // still cancelled below.
                    mapFragment.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 102);
                } catch (Exception ignored) {
                }

                dialogInterface.cancel();
                return;
            default:
                dialogInterface.cancel();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package-scheme URI holding this app's package name makes the details screen
                // open for this app.
                intent.setData(Uri.fromParts("package", mapFragment.requireContext().getPackageName(), null));
                mapFragment.startActivityForResult(intent, 1023);
                return;
        }

    }
}
