/*
 * Dialog button listener that cancels whatever dialog it is attached to, ignoring the index of the
 * pressed button.
 */
package app.listeners;

import android.content.DialogInterface;

/**
 * Cancel button of the favourites' remove dialog: it only closes the dialog.
 */
public final class FavRemoveClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public FavRemoveClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Cancelling dismisses the dialog and fires any cancel listener it has.
        dialogInterface.cancel();
    }
}
