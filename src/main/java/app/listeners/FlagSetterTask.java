package app.listeners;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.LiveVideoActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.MainActivity1;

import measurement.LocationViewModel;

/**
 * Runnable that raises one of the tap flags of {@link MainActivity1}.
 *
 * <p>Mode {@link #MODE_CATEGORY_VIDEO} - sets categoryVideoClickEnabled = true
 *
 * <p>Mode {@link #MODE_LIVE_VIDEO} - sets liveVideoClickEnabled = true
 */
public final class FlagSetterTask
        implements Runnable {

    private static final int MODE_CATEGORY_VIDEO = 0;
    private static final int MODE_LIVE_VIDEO = 1;

    public final int mode;

    public FlagSetterTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Mode 0 raises categoryVideoClickEnabled and mode 1 raises liveVideoClickEnabled. Any other mode does
        // nothing. Neither flag is ever set back to false here.
        switch (mode) {
            case MODE_CATEGORY_VIDEO: {
                MainActivity1.categoryVideoClickEnabled = true;
                break;
            }
            case MODE_LIVE_VIDEO: {
                LocationViewModel playerViewModel =
                        LiveVideoActivity.playerViewModel;
                MainActivity1.liveVideoClickEnabled = true;
                break;
            }
        }
    }

}
