/*
 * Plain holder for five views; it looks nothing up, so each field is exactly what the creator
 * passed.
 */
package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout activity_category_live_video that CategoryLiveVideoActivity and
 * YouTubeReadyListener use.
 */
public final class ActivityCategoryLiveVideoBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final ImageView backButton;
    public final RelativeLayout loadingView;
    public final TextView titleText;

    /**
     * Argument order is root, ad container, back button, loading view, title. Each has its own
     * type, so a swapped argument fails to compile.
     */
    public ActivityCategoryLiveVideoBinding(ConstraintLayout root, FrameLayout adContainer, ImageView backButton, RelativeLayout loadingView, TextView titleText) {
        this.root = root;
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.loadingView = loadingView;
        this.titleText = titleText;
    }
}
