/*
 * Closes a dialog on click. Mode 0 also ends the whole process; any other mode only cancels.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    public DialogCancelListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                {
                    dialog.cancel();
                    System.exit(0);
                    // System.exit does not return, so this throw only marks the branch as ending
                    // for the compiler.
                    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                }
            default:
                {
                    dialog.cancel();
                    return;
                }
        }
    }
}
