/*
 * Routes a switch's checked-change events to the permissions screen, using a mode number fixed at
 * construction. In mode 0, turning the switch on asks the activity to request location permission.
 * Turning it off is undone while both fine and coarse location are granted, so the switch cannot
 * stay off once that access is held.
 */
package app.listeners;

import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.PermissionsActivity;

/**
 * Checked-change listener of the permissions screen's switch. Mode 0 casts the callback to
 * PermissionsActivity; other modes do nothing.
 */
public final class CheckedChangeRouter implements CompoundButton.OnCheckedChangeListener {
    /**
     * Held as a generic key-event callback. Mode 0 needs it to be a PermissionsActivity, or the
     * cast throws ClassCastException.
     */
    public final KeyEvent.Callback callback;
    /**
     * Only 0 has any behaviour; every other value makes the listener do nothing.
     */
    public final int mode;

    public CheckedChangeRouter(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        KeyEvent.Callback callback = this.callback;
        switch (this.mode) {
            case 0:
                {
                    PermissionsActivity permissionsActivity = (PermissionsActivity) callback;
                    if (isChecked) {
                        permissionsActivity.requestLocationPermission();
                        return;
                    }
                    // Keep the switch on while both location permissions are still granted.
                    if (ContextCompat.checkSelfPermission(permissionsActivity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(permissionsActivity, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                        ((SwitchCompat) permissionsActivity.getBinding().permissionSwitch).setChecked(true);
                        // CompoundButton notifies its listener when its checked state changes.
                        // setChecked(true) above therefore re-enters this method with isChecked
                        // true, and requestLocationPermission runs again.
                        return;
                    }
                    // If either permission is missing, the switch stays unchecked and nothing else
                    // happens.
                    return;
                }
        }
    }
}
