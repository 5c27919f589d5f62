/*
 * Answers the splash screen's dialog. Mode 0 opens the location source settings with result code
 * 102. Any other mode calls openNextScreen. Both paths cancel the dialog afterwards.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.SplashActivity;

import java.util.ArrayList;

public final class SplashDialogListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;
    /**
     * 0 opens the settings screen; all other values continue to the next screen.
     */
    public final int mode;

    public SplashDialogListener(SplashActivity splashActivity, int mode) {
        this.mode = mode;
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SplashActivity splashActivity = this.activity;
        switch (this.mode) {
            case 0:
                {
                    ArrayList liveCamIds = SplashActivity.liveCamIds;
                    try {
                        // Any failure to start settings, such as no matching activity, is
                        // swallowed so the dialog is still cancelled.
                        splashActivity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 102);
                    } catch (Exception ignored) {
                    }
                    dialogInterface.cancel();
                    return;
                }
            default:
                {
                    ArrayList liveCamIds = SplashActivity.liveCamIds;
                    // openNextScreen runs before the dialog is cancelled.
                    splashActivity.openNextScreen();
                    dialogInterface.cancel();
                    return;
                }
        }
    }
}
