/*
 * Answers buttons of dialogs on the main activity. Modes 0 and 1 clear clickBlocked and set every
 * feature flag on the activity back to true. After that, mode 0 opens the Wi-Fi settings screen
 * for a result and cancels the dialog, while mode 1 only cancels it. Any other mode opens this
 * app's details page in system settings.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.MainActivity1;

public final class MainSettingsClickListener implements DialogInterface.OnClickListener {
    public final MainActivity1 activity;
    /**
     * 0 opens Wi-Fi settings, 1 only dismisses, and any other value opens the app details
     * settings.
     */
    public final int mode;

    public MainSettingsClickListener(MainActivity1 mainActivity1, int mode) {
        this.mode = mode;
        this.activity = mainActivity1;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity1 mainActivity1 = this.activity;
        switch (this.mode) {
            case 0:
                // The same thirteen assignments appear in case 1, so a new flag must be added in
                // both places to keep the two branches alike.
                mainActivity1.clickBlocked = false;
                mainActivity1.devPageEnabled = true;
                mainActivity1.shareEnabled = true;
                mainActivity1.rateDialogEnabled = true;
                mainActivity1.feedbackEnabled = true;
                mainActivity1.navigationEnabled = true;
                mainActivity1.firstLocationEnabled = true;
                mainActivity1.secondLocationEnabled = true;
                mainActivity1.thirdLocationEnabled = true;
                mainActivity1.weatherEnabled = true;
                mainActivity1.levelEnabled = true;
                mainActivity1.fourthLocationEnabled = true;
                mainActivity1.websiteEnabled = true;
                // Request code 1001 is what the activity's onActivityResult receives when the user
                // returns from Wi-Fi settings.
                mainActivity1.startActivityForResult(new Intent("android.settings.WIFI_SETTINGS"), 1001);
                // The dialog is cancelled after the settings screen is launched, not before.
                dialog.cancel();
                return;
            case 1:
                mainActivity1.clickBlocked = false;
                mainActivity1.devPageEnabled = true;
                mainActivity1.shareEnabled = true;
                mainActivity1.rateDialogEnabled = true;
                mainActivity1.feedbackEnabled = true;
                mainActivity1.navigationEnabled = true;
                mainActivity1.firstLocationEnabled = true;
                mainActivity1.secondLocationEnabled = true;
                mainActivity1.thirdLocationEnabled = true;
                mainActivity1.weatherEnabled = true;
                mainActivity1.levelEnabled = true;
                mainActivity1.fourthLocationEnabled = true;
                mainActivity1.websiteEnabled = true;
                dialog.cancel();
                return;
            default:
                // Unlike the other two branches, this one does not cancel the dialog itself.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The URI names this app. For example, a package name x.y gives package:x.y.
                intent.setData(Uri.parse("package:" + mainActivity1.getPackageName()));
                mainActivity1.startActivity(intent);
                return;
        }
    }
}
