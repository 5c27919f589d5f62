/*
 * Runs SplashActivity.checkGpsEnabled on the held activity and prints any RuntimeException instead
 * of letting it reach the thread that runs this Runnable. mode selects a switch branch, but both
 * branches do the same work.
 */
package app.listeners;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.SplashActivity;

public final class SplashRetryRunnable implements Runnable {
    public final int mode;
    public final SplashActivity activity;

    public SplashRetryRunnable(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Both modes run the same check.
        switch (mode) {
            case 0:
                try {
                    activity.checkGpsEnabled();
                } catch (RuntimeException e) {
                    // Only RuntimeException is caught here, so an Error from checkGpsEnabled still
                    // propagates.
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    activity.checkGpsEnabled();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
