/*
 * Fills the live video screen's favourites grid from id and title lists held statically on
 * SplashActivity, together with the activity's own itemList. Each run builds a new
 * FavoriteGridAdapter, makes the activity its listener and sets it on the activity's recyclerView.
 * The static lists, itemList and the recycler view must already be set when run is called; a null
 * value throws instead of leaving the grid empty.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.LiveVideoActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.SplashActivity;

import app.ui.FavoriteGridAdapter;
import measurement.LocationViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the favourites grid adapter and attaches it to the activity's recycler view. Mode 0 uses
 * the video id and landmark name lists; any other mode uses the live-cam id and title lists.
 */
public final class LiveVideoFavouritesLoader implements Runnable {
    public final LiveVideoActivity activity;
    /**
     * 0 picks the video lists; any other value picks the live-cam lists.
     */
    public final int mode;

    public LiveVideoFavouritesLoader(LiveVideoActivity liveVideoActivity, int mode) {
        this.mode = mode;
        this.activity = liveVideoActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                {
                    LiveVideoActivity liveVideoActivity = this.activity;
                    LocationViewModel playerViewModel = LiveVideoActivity.playerViewModel;
                    ArrayList videoIds = SplashActivity.videoIds;
                    // checkNotNull throws a NullPointerException while videoIds is still null, so
                    // run must come after that list is assigned.
                    Intrinsics.checkNotNull(videoIds);
                    // itemList is checked explicitly; when it is null, the thrown error names the
                    // property favrt_arrayList.
                    List itemList = liveVideoActivity.itemList;
                    if (itemList != null) {
                        ArrayList landmarkNames = SplashActivity.landmarkNames;
                        Intrinsics.checkNotNull(landmarkNames);
                        // Arguments are the context, the id list, itemList, the activity again,
                        // then the name list.
                        FavoriteGridAdapter favoriteGridAdapter = new FavoriteGridAdapter(liveVideoActivity, videoIds, itemList, liveVideoActivity, landmarkNames);
                        // The adapter's listener field is assigned after construction, even though
                        // the activity is also passed into the constructor.
                        favoriteGridAdapter.listener = liveVideoActivity;
                        RecyclerView recyclerView = liveVideoActivity.recyclerView;
                        Intrinsics.checkNotNull(recyclerView);
                        // setAdapter replaces any adapter the recycler view held, so calling run
                        // again rebuilds the grid from the current lists.
                        recyclerView.setAdapter(favoriteGridAdapter);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("favrt_arrayList");
                    throw null;
                }
            default:
                {
                    LiveVideoActivity liveVideoActivity = this.activity;
                    LocationViewModel playerViewModel = LiveVideoActivity.playerViewModel;
                    // Same steps as mode 0, with the live-cam id and title lists in place of the
                    // video lists.
                    ArrayList liveCamIds = SplashActivity.liveCamIds;
                    Intrinsics.checkNotNull(liveCamIds);
                    List itemList = liveVideoActivity.itemList;
                    if (itemList != null) {
                        ArrayList liveCamTitles = SplashActivity.liveCamTitles;
                        Intrinsics.checkNotNull(liveCamTitles);
                        FavoriteGridAdapter favoriteGridAdapter = new FavoriteGridAdapter(liveVideoActivity, liveCamIds, itemList, liveVideoActivity, liveCamTitles);
                        favoriteGridAdapter.listener = liveVideoActivity;
                        RecyclerView recyclerView = liveVideoActivity.recyclerView;
                        Intrinsics.checkNotNull(recyclerView);
                        recyclerView.setAdapter(favoriteGridAdapter);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("favrt_arrayList");
                    throw null;
                }
        }
    }
}
