package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.ActivityCurrentLocation;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.weather.MainActivity;

import app.ui.UserRequestAdapter;

/**
 * The listener's type depends on index: 0 needs ActivityCurrentLocation, 1 needs UserRequestAdapter and
 * any other needs MainActivity. A mismatch throws ClassCastException. The button argument is
 * ignored, so every button acts the same.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final Object listener;

    public DialogClickListener(int i2, Object obj) {
        this.index = i2;
        this.listener = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i2) {
        switch (this.index) {
            case 0:
                ActivityCurrentLocation activityCurrentLocation = (ActivityCurrentLocation) this.listener;
                dialogInterface.cancel();
                // Opens this package's app details page. The result returns under request code
                // 1023.
                activityCurrentLocation.startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activityCurrentLocation.getPackageName(), null)), 1023);
                break;
            case 1:
                ((UserRequestAdapter) this.listener).clickEnabled = true;
                break;
            default:
                MainActivity mainActivity = (MainActivity) this.listener;
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                // The result of the location settings screen returns under request code 102.
                mainActivity.startActivityForResult(intent, 102);
                dialogInterface.cancel();
                break;
        }
    }
}
