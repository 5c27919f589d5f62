/*
 * Plain holder for four views; it does no lookups, so each field is exactly what the creator
 * passed.
 */
package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout activity_youtube_player that LiveVideoActivity and YouTubeReadyListener use.
 */
public final class ActivityYoutubePlayerBinding {
    public final FrameLayout adContainer;
    public final ImageView backButton;
    public final RelativeLayout loadingView;
    public final ConstraintLayout root;

    /**
     * Unlike the other bindings, root is the last argument here; callers must follow this order.
     */
    public ActivityYoutubePlayerBinding(FrameLayout adContainer, ImageView backButton, RelativeLayout loadingView, ConstraintLayout root) {
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.loadingView = loadingView;
        this.root = root;
    }
}
