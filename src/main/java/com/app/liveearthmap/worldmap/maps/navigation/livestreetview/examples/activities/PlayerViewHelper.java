/*
 * Registers a YouTube player view as an observer of its host's lifecycle so it receives the host's
 * lifecycle events.
 */
package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities;

import androidx.lifecycle.LifecycleOwner;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Lets the player view follow the lifecycle of the screen that holds it, as LiveVideoActivity does
 * with getLifecycle().addObserver.
 */
final class PlayerViewHelper {
    private PlayerViewHelper() {
    }

    /**
     * The view's context must be a LifecycleOwner, such as an AppCompatActivity; any other context
     * makes the cast throw ClassCastException.
     */
    static void attach(YouTubePlayerView view) {
        ((LifecycleOwner) view.getContext()).getLifecycle().addObserver(view);
    }
}
