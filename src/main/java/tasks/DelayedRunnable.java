/*
 * Runs one of several delayed jobs, chosen by kind, on the object passed as target. The caller
 * must pass a target of the type that kind casts to, or run throws ClassCastException. A kind with
 * no case, such as 1, does nothing.
 */
package tasks;

import app.ui.FavoriteGridAdapter;
import app.ui.UserRequestAdapter;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.CategoryLiveVideoActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.MainActivity1;

/**
 * The app's delayed Runnables, merged into one class: kind picks the job and target is the object
 * it acts on. Kind 2 fills the category player's side list; kind 3 resets the home screen's
 * back-press count; kind 4 re-arms the taps of a recents list (UserRequestAdapter).
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                // The category player's side list: its ids, favourites and titles.
                CategoryLiveVideoActivity activity = (CategoryLiveVideoActivity) this.target;
                // The activity is passed to the adapter twice and is also set as its listener, all
                // before the adapter is attached, so the first binding already has a listener.
                FavoriteGridAdapter adapter = new FavoriteGridAdapter(activity, activity.getVideosId(), activity.favouriteList, activity, activity.videoTitles);
                adapter.listener = activity;
                activity.recyclerView.setAdapter(adapter);
                break;
            }
            case 3:
                // The home screen's second back press must come within this delay to exit.
                ((MainActivity1) this.target).backPressCount = 0;
                break;
            case 4:
                ((UserRequestAdapter) this.target).clickEnabled = true;
                break;
            case 19:
                // A skeleton view (SkeletonButtonView) redraws with its skeleton's current state.
                ((android.view.View) this.target).invalidate();
                break;
        }
    }
}
