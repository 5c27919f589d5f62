package app.listeners;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.PermissionsActivity;
import com.google.android.material.chip.Chip;

/**
 * Checked-change listener for two kinds of source. Mode 0 casts the callback to
 * PermissionsActivity, and any other mode casts it to Chip. A mismatched pair throws
 * ClassCastException.
 */
public final class CheckedChangeRouter implements CompoundButton.OnCheckedChangeListener {
    public final KeyEvent.Callback callback;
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
                    int staticValue = PermissionsActivity.staticValue;
                    PermissionsActivity permissionsActivity = (PermissionsActivity) callback;
                    // Turning the switch on requests location permission.
                    if (isChecked) {
                        permissionsActivity.requestLocationPermission();
                        return;
                    }
                    // Keep the switch on while both location permissions are still granted.
                    if (G.b_2.a(permissionsActivity, "android.permission.ACCESS_FINE_LOCATION") == 0 && G.b_2.a(permissionsActivity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        ((SwitchCompat) permissionsActivity.getBinding().permissionSwitch).setChecked(true);
                        // If this listener is on that switch, setChecked(true) calls it again with
                        // isChecked true, which requests permission again.
                        return;
                    }
                    return;
                }
            default:
                {
                    // Forwards the change to the chip's own listener field E. When none is set,
                    // the change is dropped.
                    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((Chip) callback).E;
                    if (onCheckedChangeListener != null) {
                        onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                        return;
                    }
                    return;
                }
        }
    }
}
