/*
 * Plain holder for five views; it looks nothing up, so each field is exactly what the creator
 * passed.
 */
package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout activity_seven_wonders that ActivitySevenWonders and WonderListTask use.
 */
public final class ActivitySevenWondersBinding {
    public final ConstraintLayout root;
    public final FrameLayout bottomAdContainer;
    public final FrameLayout topAdContainer;
    public final ImageView backButton;
    public final RecyclerView recyclerView;

    /**
     * The two FrameLayouts come bottom first, then top; they share a type, so swapping them
     * compiles and moves the ads.
     */
    public ActivitySevenWondersBinding(ConstraintLayout root, FrameLayout bottomAdContainer, FrameLayout topAdContainer, ImageView backButton, RecyclerView recyclerView) {
        this.root = root;
        this.bottomAdContainer = bottomAdContainer;
        this.topAdContainer = topAdContainer;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }
}
