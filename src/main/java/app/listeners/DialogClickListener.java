/*
 * Routes a dialog button press to one of three actions picked by a fixed index: opening this app's
 * details page in system settings, setting a flag on an adapter, or opening the location source
 * settings. Both settings screens are started with startActivityForResult, so the owning activity
 * gets the return with request code 1023 or 102.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.ActivityCurrentLocation;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.weather.MainActivity;

import app.ui.UserRequestAdapter;

/**
 * The target's type depends on index: 0 needs ActivityCurrentLocation, 1 needs UserRequestAdapter and
 * any other needs MainActivity. A mismatch throws ClassCastException. The button argument is
 * ignored, so every button acts the same.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Picks the action once, at construction; the same listener always does the same thing.
     */
    public final int index;
    public final Object target;

    public DialogClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.index) {
            case 0:
                ActivityCurrentLocation activityCurrentLocation = (ActivityCurrentLocation) this.target;
                // Here the dialog is cancelled before the settings screen is launched; the default
                // branch launches first and cancels afterwards.
                dialogInterface.cancel();
                // The package: URI is built from the activity's own package name, so the details
                // page opens on this app; onActivityResult can match the return by code 1023.
                activityCurrentLocation.startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activityCurrentLocation.getPackageName(), null)), 1023);
                break;
            case 1:
                ((UserRequestAdapter) this.target).clickEnabled = true;
                break;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                // Request code 102 tells the MainActivity return apart from the 1023 used by the
                // first branch.
                mainActivity.startActivityForResult(intent, 102);
                dialogInterface.cancel();
                break;
        }
    }
}
