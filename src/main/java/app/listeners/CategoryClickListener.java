/*
 * Handles taps on the category live video screen; the mode fixed at construction picks the action.
 * Mode 0 runs the activity's back handling. Every other mode asks for picture-in-picture, but only
 * when the package manager reports that feature.
 */
package app.listeners;

import android.view.View;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.CategoryLiveVideoActivity;

/**
 * Click listener for {@link CategoryLiveVideoActivity}.
 * <p>Mode {@link #MODE_BACK}: calls onBackPressed.
 * <p>Any other mode: enters picture-in-picture mode when the device
 * supports it.
 */
public final class CategoryClickListener
        implements View.OnClickListener {

    private static final int MODE_BACK = 0;

    public final int mode;
    public final CategoryLiveVideoActivity activity;

    public CategoryClickListener(CategoryLiveVideoActivity activity,
                                 int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case MODE_BACK: {
                activity.onBackPressed();
                break;
            }
            default: {
                // Without this feature check, enterPictureInPictureMode would be called on devices
                // that lack the feature; with it, such a tap simply does nothing.
                if (activity.getPackageManager()
                        .hasSystemFeature(
                                "android.software.picture_in_picture")) {
                    activity.enterPictureInPictureMode();
                }
                break;
            }
        }
    }
}
