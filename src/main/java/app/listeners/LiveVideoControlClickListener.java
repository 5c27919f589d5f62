/*
 * Handles the live video screen's control buttons. Action 0 behaves like pressing back; any other
 * action puts the activity into picture-in-picture mode when the device supports it.
 */
package app.listeners;

import android.view.View;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.LiveVideoActivity;

public final class LiveVideoControlClickListener implements View.OnClickListener {
    public final LiveVideoActivity activity;
    /**
     * 0 selects back, and every other value selects picture-in-picture.
     */
    public final int action;

    public LiveVideoControlClickListener(LiveVideoActivity liveVideoActivity, int action) {
        this.action = action;
        this.activity = liveVideoActivity;
    }

    @Override
    public final void onClick(View view) {
        LiveVideoActivity liveVideoActivity = this.activity;
        switch (this.action) {
            case 0:
                {
                    liveVideoActivity.onBackPressed();
                    return;
                }
            default:
                {
                    // enterPictureInPictureMode is called only when the package manager reports
                    // the picture-in-picture feature; otherwise the click does nothing.
                    if (liveVideoActivity.getPackageManager().hasSystemFeature("android.software.picture_in_picture")) {
                        liveVideoActivity.enterPictureInPictureMode();
                    }
                    return;
                }
        }
    }
}
