/*
 * Closes a dialog opened from the main activity. It then clears the activity's clickBlocked flag
 * and sets rateDialogEnabled to true. Both modes run the same three steps, so the mode value
 * changes nothing.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.MainActivity1;

public final class DialogOkListener implements View.OnClickListener {
    public final MainActivity1 activity;
    public final Dialog dialog;
    public final int mode;

    /**
     * Parameters come in the order dialog, activity, mode, which differs from the field order, so
     * callers must pass them that way.
     */
    public DialogOkListener(Dialog dialog, MainActivity1 mainActivity1, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = mainActivity1;
    }

    @Override
    public final void onClick(View view) {
        MainActivity1 mainActivity1 = this.activity;
        Dialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                {
                    dialog.cancel();
                    // Both flags are plain fields written directly on the activity, and the same
                    // values are written in every branch.
                    mainActivity1.clickBlocked = false;
                    mainActivity1.rateDialogEnabled = true;
                    return;
                }
            default:
                {
                    dialog.cancel();
                    mainActivity1.clickBlocked = false;
                    mainActivity1.rateDialogEnabled = true;
                    return;
                }
        }
    }
}
