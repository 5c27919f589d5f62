/*
 * Gives code that has no activity of its own the live-cams hub screen, read from the hub's static
 * field afresh on every call.
 */
package util;

import android.app.Activity;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.ViewPagerActivity;

/**
 * The activity the live-cams hub's pages work in: the hub screen created last. Null before the hub
 * has been opened.
 */
public final class ActivityHolder {
    private ActivityHolder() {
    }

    public static Activity currentActivity() {
        return ViewPagerActivity.instance;
    }
}
