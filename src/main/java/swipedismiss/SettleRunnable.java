/*
 * Runs once per animation frame after a bar is released. While the behaviour's drag helper is
 * still settling it reposts itself; after that, and only for a dismissing release, it tells the
 * listener.
 */
package swipedismiss;

import android.view.View;

/**
 * Moves a released view on, frame by frame, until it settles; a dismissed view is then reported
 * to the behaviour's listener.
 */
public final class SettleRunnable implements Runnable {
    private final DismissBehavior behavior;
    private final View view;
    private final boolean dismiss;

    public SettleRunnable(DismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {
        // With no drag helper the settle counts as finished at once, so a dismissing release is
        // reported on the first run.
        if (behavior.viewDragHelper != null && behavior.viewDragHelper.continueSettling(true)) {
            view.postOnAnimation(this);
        } else if (dismiss && behavior.dismissListener != null) {
            behavior.dismissListener.onDismiss(view);
        }
    }
}
