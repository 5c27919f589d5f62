/*
 * One class stands in for many callbacks by implementing Observer, OnSuccessListener and Dexter's
 * error listener, with each instance bound to a single kind and target. The favourites kinds copy
 * each new list into a list their screen's adapter already holds, then ask that adapter to rebind.
 * The tab kinds instead build a fresh adapter from the list on every change. onSuccess passes its
 * value to a function held as target, and onError only logs.
 */
package observers;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import kotlin.jvm.functions.Function1;

import app.ui.UserListAdapter;
import app.ui.UserRequestAdapter;
import app.ui.screens.CameraListFragment;
import app.ui.screens.FavouritesFragment;
import app.ui.screens.LocationListFragment;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.ActivitySevenWonders;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.CategoryLiveVideoActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.LiveVideoActivity;

import java.util.List;

import model.FavouriteItem;
import model.UserRequest;

/**
 * The app's observers and callbacks, merged into one class: kind picks the job and target is the
 * screen it fills. Kinds 5, 6 and 8 keep the favourites of the seven wonders, category and player
 * grids; kind 19 keeps the all-cams grid's favourites list current, kind 20 lists the
 * favourites tab, kind 24 lists the recents tab. Kinds 2, 3, 22 and 23 hand a last location to
 * their location handler; kinds 4 and 21 are the location screens' Dexter error listeners.
 */
public final class LiveDataObserver implements Observer<Object>, OnSuccessListener<Object>, PermissionRequestErrorListener {
    public final int kind;
    public final Object target;

    public LiveDataObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Any kind not listed here, including the location and error kinds, does nothing when a
        // LiveData value arrives.
        switch (this.kind) {
            case 5: {
                // The seven wonders grid's adapter holds this same list.
                ActivitySevenWonders activity = (ActivitySevenWonders) this.target;
                // The list is refilled in place rather than replaced, because the adapter keeps a
                // reference to this exact object. Assigning a new list would leave the grid
                // showing the old rows.
                activity.items.clear();
                activity.items.addAll((List) value);
                // The binding's recyclerView is cast to RecyclerView before it is refreshed.
                refresh((RecyclerView) activity.getBinding().recyclerView);
                break;
            }
            case 6: {
                // The category grid, built 500 ms after onCreate, holds this same list.
                CategoryLiveVideoActivity activity = (CategoryLiveVideoActivity) this.target;
                activity.favouriteList.clear();
                activity.favouriteList.addAll((List) value);
                // If the grid is not built yet, the adapter is null and no notify happens, but the
                // list already holds the new items for when the grid is built.
                refresh(activity.recyclerView);
                break;
            }
            case 8: {
                // The player's side grid holds this same list.
                LiveVideoActivity activity = (LiveVideoActivity) this.target;
                activity.itemList.clear();
                activity.itemList.addAll((List) value);
                refresh(activity.recyclerView);
                break;
            }
            case 19: {
                // The grid's adapter holds this same list.
                FavouritesFragment fragment = (FavouritesFragment) this.target;
                fragment.favourites.clear();
                // The value is cast to a list of FavouriteItem, and then the adapter's list is
                // cleared and refilled just as in the other favourites kinds.
                fragment.favourites.addAll((List<FavouriteItem>) value);
                refresh(fragment.recyclerView);
                break;
            }
            case 20: {
                CameraListFragment fragment = (CameraListFragment) this.target;
                // A new UserListAdapter is built on every change, so nothing held by the previous
                // adapter carries over.
                UserListAdapter adapter = new UserListAdapter(fragment.requireContext(), (List<FavouriteItem>) value);
                // hostFragment is set before the adapter is attached, so it is already in place
                // when the first rows bind.
                adapter.hostFragment = fragment;
                fragment.recyclerView.setAdapter(adapter);
                break;
            }
            case 24: {
                LocationListFragment fragment = (LocationListFragment) this.target;
                // As with kind 20, every change swaps in a new adapter rather than updating the
                // old one.
                fragment.recyclerView.setAdapter(new UserRequestAdapter(fragment.requireContext(), (List<UserRequest>) value));
                break;
            }
        }
    }

    /** A rebind of the grid marks the saved hearts red, so a second heart finds its row saved. */
    private static void refresh(RecyclerView recyclerView) {
        // notifyDataSetChanged rebinds every row, because the whole list may have changed.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // With no adapter attached there is nothing to rebind, so the call is skipped rather than
        // failing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * target must be a Function1 for these kinds; for any other target the cast throws
     * ClassCastException.
     */
    @Override
    public final void onSuccess(Object value) {
        // Kinds 2, 3 (current location screen) and 22, 23 (map tab).
        ((Function1) this.target).invoke(value);
    }

    /**
     * The error is only written to the log, and the permission flow gets no other response from
     * this listener.
     */
    @Override
    public final void onError(DexterError error) {
        // Kinds 4 (current location screen) and 21 (map tab).
        Log.e("Dexter", "Error occurred: " + error);
    }
}
