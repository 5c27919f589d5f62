/*
 * Runs deferred work for a FavouritesFragment once a Handler posts it, picking the work by the
 * action code. Code 0 builds a FavoriteGridAdapter from the static live-cam lists in
 * SplashActivity and the fragment's favourites, then attaches it to the fragment's RecyclerView.
 * Code 1 reopens the play gate and any other code reopens the favourite gate, undoing the debounce
 * that FavouritesFragment applies to taps.
 */
package app.ui.screens;

import app.ui.FavoriteGridAdapter;

import util.ActivityHolder;

import androidx.recyclerview.widget.RecyclerView;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.SplashActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.ViewPagerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import model.FavouriteItem;

public final class DelayedAction implements Runnable {
    /**
     * 0 attaches the adapter, 1 sets playEnabled, and every other value sets clickEnabled.
     */
    public final int action;
    public final FavouritesFragment owner;

    public DelayedAction(FavouritesFragment favouritesFragment, int action) {
        this.action = action;
        this.owner = favouritesFragment;
    }

    @Override
    public final void run() {

        FavouritesFragment favouritesFragment;

        switch (this.action) {
            case 0:
                favouritesFragment = this.owner;
                ViewPagerActivity activity = ViewPagerActivity.latestInstance;
                ArrayList<String> liveCamIds = SplashActivity.liveCamIds;
                Objects.requireNonNull(liveCamIds);
                // The fragment's own list object is passed in, the one onCreateView created for
                // the current view.
                List<FavouriteItem> favourites = favouritesFragment.favourites;
                FavoriteGridAdapter favoriteGridAdapter = new FavoriteGridAdapter(activity, liveCamIds, favourites, ActivityHolder.currentActivity(), Objects.requireNonNull(SplashActivity.liveCamTitles));
                // The fragment becomes the adapter's listener, and it implements PositionListener
                // with onFavoriteChanged and onItemClicked.
                favoriteGridAdapter.listener = favouritesFragment;
                RecyclerView recyclerView = favouritesFragment.recyclerView;
                Objects.requireNonNull(recyclerView);
                // Reads the RecyclerView field when the action runs rather than when it was
                // posted, so it uses whatever view the fragment holds one second later.
                recyclerView.setAdapter(favoriteGridAdapter);
                break;
            case 1:
                favouritesFragment = this.owner;
                // Reopens the gate that onItemClicked closed, letting the next play tap through.
                favouritesFragment.playEnabled = true;
                break;
            default:
                favouritesFragment = this.owner;
                // Reopens the gate that onFavoriteChanged closed, letting the next save tap
                // through.
                favouritesFragment.clickEnabled = true;
                break;
        }
    }
}
