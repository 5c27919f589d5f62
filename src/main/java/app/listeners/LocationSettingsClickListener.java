/*
 * Sends the user from an instruction-screen dialog to a system settings page and cancels the
 * dialog in both cases. The mode chooses the page: the location source settings or this app's
 * details page. Both pages are opened with startActivityForResult, so the activity receives the
 * result in onActivityResult, under request code 102 or 1023 respectively.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.IntsructionActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button listener for {@link IntsructionActivity}: mode
 * {@link #MODE_LOCATION_SETTINGS} opens the location source settings,
 * any other mode opens the app's details settings.
 */
public final class LocationSettingsClickListener
        implements DialogInterface.OnClickListener {

    private static final int MODE_LOCATION_SETTINGS = 0;

    public final int mode;
    public final IntsructionActivity activity;

    public LocationSettingsClickListener(
            IntsructionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case MODE_LOCATION_SETTINGS:
                // A failure to start the location settings screen, such as no activity to handle
                // it, is swallowed, so the dialog is still cancelled below.
                try {
                    activity.startActivityForResult(
                            new Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            102);
                } catch (Exception ignored) {
                }
                dialog.cancel();
                break;

            default:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                // In this branch the dialog is cancelled before the settings screen is started,
                // and no catch guards the launch.
                dialog.cancel();
                Intent intent = new Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package scheme plus this app's package name points the details screen at
                // this app rather than at another one.
                intent.setData(Uri.fromParts(
                        "package",
                        activity.getPackageName(),
                        null));
                activity.startActivityForResult(intent, 1023);
                break;
        }
    }
}
