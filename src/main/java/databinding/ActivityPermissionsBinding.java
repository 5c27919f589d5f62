/*
 * Plain holder filled by PermissionsActivity.onCreate after its own inflation and lookups. That
 * activity then reads the switch and the skip button from it.
 */
package databinding;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Views of the location permission screen (layout activity_permissions).
 */
public final class ActivityPermissionsBinding {
    /**
     * The view passed to setContentView.
     */
    public final LinearLayout rootLayout;
    public final SwitchCompat permissionSwitch;
    public final Button skipButton;

    public ActivityPermissionsBinding(LinearLayout rootLayout, SwitchCompat permissionSwitch, Button skipButton) {
        this.rootLayout = rootLayout;
        this.permissionSwitch = permissionSwitch;
        this.skipButton = skipButton;
    }
}
