/*
 * Click listener whose onClick does nothing, so attaching it makes a view clickable while each
 * click has no effect.
 */
package app.listeners;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
