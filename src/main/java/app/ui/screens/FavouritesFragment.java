/*
 * Builds the live-cam list screen and handles taps on its rows. onCreateView loads a top banner ad
 * and sets up a vertical list. It also gets FavouriteViewModel from this fragment's store and
 * observes its favourites for as long as the view lives. When both SplashActivity lists are
 * non-empty, it posts a DelayedAction that attaches the adapter one second later. Taps arrive
 * through the PositionListener callbacks: onFavoriteChanged saves the tapped id through the view
 * model and shows a toast, and onItemClicked opens LiveVideoActivity for it. The fields
 * recyclerView, favourites, clickEnabled and playEnabled are shared with DelayedAction, which
 * reads or sets them on the main thread.
 */
package app.ui.screens;

import initializers.LazyInitializer;

import observers.LiveDataObserver;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.LiveVideoActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.SplashActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.levelMeter.LevelApp;

import app.ui.PositionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.fragment.app.Fragment;

import measurement.FavouriteViewModel;

import ads.BannerAdLoader;

import bindings.FavouritesFragmentBinding;

import model.FavouriteItem;

import placement.AdPosition;


import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Lists the live-cam catalogue (SplashActivity.liveCamIds) and lets the user save or play an entry.
 * clickEnabled and playEnabled debounce taps: each is cleared when used and set back to true one
 * second later by a DelayedAction.
 */
public final class FavouritesFragment extends Fragment implements PositionListener {
    // View binding, created on first access
    public final Lazy binding;
    /**
     * Cleared by onFavoriteChanged and set back only by DelayedAction code 2.
     */
    public boolean clickEnabled = true;
    /**
     * Cleared by onItemClicked and set back only by DelayedAction code 1.
     */
    public boolean playEnabled = true;
    /**
     * Replaced with a new empty list on each onCreateView; DelayedAction code 0 passes this list
     * object to the adapter.
     */
    public List<FavouriteItem> favourites;
    public RecyclerView recyclerView;

    /**
     * Null until onCreateView assigns it; a save tap before then fails inside onFavoriteChanged's
     * try, so the failure is printed and no toast appears.
     */
    public FavouriteViewModel mUserViewModelFavourite;

    public FavouritesFragment() {
        binding = LazyKt.lazy(new LazyInitializer(6, this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.getArguments() != null) {
            requireArguments().getString("param1");
            requireArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Failures while loading the ad are swallowed without logging, unlike the try below, which
        // prints its stack trace.
        try {
            BannerAdLoader bannerAdLoader = new BannerAdLoader(requireActivity(), ((FavouritesFragmentBinding) binding.getValue()).adContainer);
            int backgroundColor = requireActivity().getColor(R.color.teal_700);
            int textColor = requireActivity().getColor(R.color.teal_700);
            bannerAdLoader.backgroundColor = backgroundColor;
            bannerAdLoader.textColor = textColor;
            bannerAdLoader.position = AdPosition.TOP;
            bannerAdLoader.load(LevelApp.remoteDataModel != null ? LevelApp.remoteDataModel.getAllCams_Screen_Top() : null);
        } catch (Exception e) {
        }
        this.recyclerView = ((FavouritesFragmentBinding) binding.getValue()).recyclerView;
        this.favourites = new ArrayList<>();
        // Any exception from here on is printed and the root is still returned, leaving the list
        // without an adapter; a null live-cam list from SplashActivity is one such case.
        try {
            requireActivity();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
            // Set before the adapter exists, so the list starts at its first row once items
            // arrive.
            linearLayoutManager.scrollToPosition(0);
            RecyclerView recycler = this.recyclerView;
            Objects.requireNonNull(recycler);
            recycler.setLayoutManager(linearLayoutManager);
            Objects.requireNonNull(this.recyclerView);

            // The view model comes from this fragment's own store under the default key
            ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory());
            KClass classRef = Reflection.getOrCreateKotlinClass(FavouriteViewModel.class);
            String qualifiedName = classRef.getQualifiedName();
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // A later call with the same store and key returns the same instance, so the view
            // model outlives a rebuilt view.
            this.mUserViewModelFavourite = (FavouriteViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), FavouriteViewModel.class);
            LiveData favourites = mUserViewModelFavourite.favourites;
            LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();

            if (lifecycleOwner != null) {
                favourites.observe(lifecycleOwner, new LiveDataObserver(19, this));
            } else {
                // Handle the case when the Fragment's View's LifecycleOwner is not available
                throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
            }

            ArrayList<String> liveCamIds = SplashActivity.liveCamIds;
            Objects.requireNonNull(liveCamIds);
            // The adapter is attached only when both the id list and the title list hold entries;
            // with either one empty the RecyclerView keeps no adapter.
            if (!liveCamIds.isEmpty()) {
                ArrayList<String> liveCamTitles = SplashActivity.liveCamTitles;
                Objects.requireNonNull(liveCamTitles);
                if (!liveCamTitles.isEmpty()) {
                    // Posted to the main looper to run 1000 ms later, so the list stays empty for
                    // about a second after the view appears.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(this, 0), 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ((FavouritesFragmentBinding) binding.getValue()).root;
    }

    @Override
    public void onFavoriteChanged(int position) {
        if (clickEnabled) {
            clickEnabled = false;
            try {
                Log.e("positionCheck", "=" + position + "+");
                ArrayList<String> liveCamIds = SplashActivity.liveCamIds;
                Objects.requireNonNull(liveCamIds);

                // position indexes liveCamIds, so adapter positions must match that list. An
                // out-of-range position throws inside the try: it is printed and no toast appears.
                String videoId = liveCamIds.get(position);
                FavouriteItem favouriteItem = new FavouriteItem(0, 12, videoId, "a");
                FavouriteViewModel favouriteViewModel = this.mUserViewModelFavourite;

                // The toast below is reached only if insert returns without throwing.
                favouriteViewModel.insert(favouriteItem);

                // getResources needs the fragment to be attached; if it is not, the exception is
                // caught and printed like any other failure in this block.
                Toast.makeText(getContext(), getResources().getText(R.string.toast), Toast.LENGTH_SHORT).show();

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Posted only for the accepted tap, so ignored taps queue no early re-enable.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(this, 2), 1000);
        }
    }

    @Override
    public void onItemClicked(int position) {
        if (playEnabled) {
            playEnabled = false;
            Intent intent = new Intent(getContext(), LiveVideoActivity.class);
            ArrayList<String> liveCamIds = SplashActivity.liveCamIds;
            Objects.requireNonNull(liveCamIds);
            // Nothing catches this, so an out-of-range position throws out of this method before
            // startActivity runs and before the re-enable is posted.
            intent.putExtra("video_id", liveCamIds.get(position));
            intent.putExtra("recent", "1213");
            startActivity(intent);
            // The re-enable is posted only after startActivity returns, so if starting the
            // activity throws, playEnabled stays false.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(this, 1), 1000);
        }
    }
}
