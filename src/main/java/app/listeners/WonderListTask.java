/*
 * Runs one of three jobs on the seven wonders screen, picked by mode. One job binds the favourites
 * grid adapter to the recycler; the other two each raise a click flag to true. The list setup
 * reads the video id and landmark name lists from SplashActivity's static fields and the
 * activity's items list, so all three must be filled before it runs.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.ActivitySevenWonders;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.FavoriteGridAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable for {@link ActivitySevenWonders}.
 * <p>Mode {@link #MODE_LIST_SETUP}: creates the favourites grid adapter,
 * attaches the activity as its listener and sets it on the recycler.
 * <p>Mode {@link #MODE_RESET_VIDEO}: sets enableClick = true.
 * <p>Any other mode: sets favouriteClick = true.
 */
public final class WonderListTask
        implements Runnable {

    private static final int MODE_LIST_SETUP = 0;
    private static final int MODE_RESET_VIDEO = 1;

    public final int mode;
    public final ActivitySevenWonders wonders;

    public WonderListTask(ActivitySevenWonders wonders, int mode) {
        this.mode = mode;
        this.wonders = wonders;
    }

    @Override
    public final void run() {
        switch (mode) {
            case MODE_LIST_SETUP: {
                ArrayList videoIds = SplashActivity.videoIds;
                // checkNotNull throws if these static lists are still null, which stops setup
                // before any adapter is created.
                Intrinsics.checkNotNull(videoIds);
                ActivitySevenWonders activity =
                        this.wonders;
                List items = activity.items;
                // A null items list raises the uninitialized-property exception, reported under
                // the name favrt_arrayList.
                if (items == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("favrt_arrayList");
                    throw null;
                }
                ArrayList landmarkNames = SplashActivity.landmarkNames;
                Intrinsics.checkNotNull(landmarkNames);
                // The activity is passed both as the context and as a later argument, and the next
                // line also sets it as the adapter's listener.
                FavoriteGridAdapter adapter =
                        new FavoriteGridAdapter(activity, videoIds,
                                items, activity, landmarkNames);
                adapter.listener = activity;
                RecyclerView recyclerView =
                        (RecyclerView) activity.getBinding().recyclerView;
                recyclerView.setAdapter(adapter);
                break;
            }

            case MODE_RESET_VIDEO:
                // Flags only ever go to true in this task; nothing here sets them back.
                wonders.enableClick = true;
                break;

            default:
                wonders.favouriteClick = true;
                break;
        }
    }
}
