package app.listeners;

import android.content.DialogInterface;

/**
 * Dialog button handler shared by several dialogs.
 * Mode {@link #MODE_KEEP_OPEN} leaves the dialog as it is; every other
 * mode cancels it.
 */
public final class DialogButtonListener
        implements DialogInterface.OnClickListener {

    private static final int MODE_KEEP_OPEN = 4;

    public final int mode;

    public DialogButtonListener(int mode) {
        this.mode = mode;
    }

    /**
     * Only mode 4 leaves the dialog showing. The modes 0, 2 and 6 passed by the permission
     * listeners, and any other value, cancel it.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case MODE_KEEP_OPEN:
                break;
            default:
                dialog.cancel();
                break;
        }
    }

    private void dismissDialog(DialogInterface dialog, int which) {
    }
}
