/*
 * Shows a single-column list of landmark videos between top and bottom banner ads, and lets the
 * user open a video or add it to favourites. onCreate builds the view binding by hand, sets up
 * both banners and the back button, gets the shared FavouriteViewModel and observes its
 * favourites. It posts a delayed task only when SplashActivity's static videoIds and landmarkNames
 * lists are both non-empty. Item and favourite callbacks take a list position as an index into
 * SplashActivity.videoIds. Each callback is guarded by its own boolean flag and posts its own
 * delayed WonderListTask.
 */
package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.databinding.ActivitySevenWondersBinding;

import observers.LiveDataObserver;

import app.ui.PositionListener;

import model.FavouriteItem;

import measurement.FavouriteViewModel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.levelMeter.LevelApp;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.remote_config.RemoteDataModel;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.List;

import helpers.WelcomeHelper;

import app.listeners.ClickHandler;
import app.listeners.WonderListTask;

import ads.BannerAdLoader;

import placement.AdPosition;

public final class ActivitySevenWonders extends AppCompatActivity implements PositionListener {

    public static final int DEFAULT_MODE = 0;
    /**
     * Assigned in onCreate once the provider returns the view model; onFavoriteChanged throws the
     * uninitialized-property error if it is still null.
     */
    public FavouriteViewModel favouriteViewModel;
    /**
     * Gate for onFavoriteChanged: while true, one favourite insert goes through and the flag turns
     * false; this class never sets it back to true.
     */
    public boolean favouriteClick = true;
    /**
     * Same kind of gate for onItemClicked, so repeated taps while it is false launch no further
     * video screens.
     */
    public boolean enableClick = true;

    /**
     * Set in onCreate only when every required view is found; read it through getBinding.
     */
    public ActivitySevenWondersBinding binding;
    /**
     * Calling this before onCreate has built the binding throws Kotlin's uninitialized-property
     * exception naming binding, instead of returning null; the throw null after it only satisfies
     * the compiler.
     */
    public final ActivitySevenWondersBinding getBinding() {
        ActivitySevenWondersBinding activitySevenWondersBinding = this.binding;
        if (activitySevenWondersBinding != null)
            return activitySevenWondersBinding;
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
    public List<String> items;

    /**
     * Static entry point that makes sure WelcomeHelper.instance exists and then runs the parent's
     * back handling, skipping this class's override; any exception is swallowed, so a failure
     * leaves the back press unhandled without notice.
     */
    public static void handleBack(ActivitySevenWonders activity) {
        try {
            // Created only when absent; an existing instance is reused.
            if (WelcomeHelper.instance == null) {
                WelcomeHelper.instance = new WelcomeHelper(13);
            }
            activity.superOnBackPressed();
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);


        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and attachToRoot false; setContentView attaches the root later.
        View view = layoutInflater.inflate(R.layout.activity_seven_wonders, null, false);

        // Every view of the layout must be present, otherwise the id of the first missing one is reported
        int id = R.id.banner_bottom;
        // id always holds the id of the view being checked, so when a lookup fails it names that
        // view; for example, a missing toolbar leaves id at R.id.toolbar.
        FrameLayout bottomAdContainer = view.findViewById(R.id.banner_bottom);
        if (bottomAdContainer != null) {
            id = R.id.banner_top;
            FrameLayout topAdContainer = view.findViewById(R.id.banner_top);
            if (topAdContainer != null) {
                id = R.id.back_button;
                ImageView backButton = view.findViewById(R.id.back_button);
                if (backButton != null) {
                    id = R.id.banner_bottom_card;
                    // The two cards, the title and the toolbar are only checked for presence; the
                    // binding itself keeps just the root, both ad containers, the back button and
                    // the recycler.
                    if ((MaterialCardView) view.findViewById(R.id.banner_bottom_card) != null) {
                        id = R.id.banner_top_card;
                        if ((MaterialCardView) view.findViewById(R.id.banner_top_card) != null) {
                            id = R.id.toolbar_title;
                            if ((TextView) view.findViewById(R.id.toolbar_title) != null) {
                                id = R.id.toolbar;
                                if ((LinearLayout) view.findViewById(R.id.toolbar) != null) {
                                    id = R.id.wonders_recycler;
                                    RecyclerView recyclerView = view.findViewById(R.id.wonders_recycler);
                                    if (recyclerView != null) {
                                        binding = new ActivitySevenWondersBinding((ConstraintLayout) view, bottomAdContainer, topAdContainer, backButton, recyclerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A null binding here means one of the lookups above returned null.
        if (binding == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView((ConstraintLayout) getBinding().root);


        try {
            // Each banner has its own try block, so a failure in the bottom one does not stop the
            // top one; exceptions are ignored.
            BannerAdLoader bannerAdLoader = new BannerAdLoader(this, getBinding().bottomAdContainer);
            int primaryColor = getColor(R.color.theme_blue);
            int secondaryColor = getColor(R.color.theme_blue);
            bannerAdLoader.primaryColor = primaryColor;
            bannerAdLoader.secondaryColor = secondaryColor;
            RemoteDataModel remoteDataModel = LevelApp.remoteDataModel;
            // When LevelApp.remoteDataModel is null, load receives null instead of the bottom-slot
            // value.
            bannerAdLoader.load(remoteDataModel != null ? remoteDataModel.getSevenWonders_Screen_Bottom() : null);
        } catch (Exception unused) {
        }
        try {
            BannerAdLoader bannerAdLoader = new BannerAdLoader(this, getBinding().topAdContainer);
            int primaryColor = getColor(R.color.theme_blue);
            int secondaryColor = getColor(R.color.theme_blue);
            bannerAdLoader.primaryColor = primaryColor;
            bannerAdLoader.secondaryColor = secondaryColor;
            // Only the top loader sets a position; the bottom loader keeps whatever default
            // BannerAdLoader has.
            bannerAdLoader.position = AdPosition.TOP;
            RemoteDataModel remoteDataModel = LevelApp.remoteDataModel;
            bannerAdLoader.load(remoteDataModel != null ? remoteDataModel.getSevenWonders_Screen_Top() : null);
        } catch (Exception unused) {
        }
        ActivitySevenWondersBinding binding = getBinding();
        ClickHandler clickHandler = new ClickHandler(0, this);
        ((ImageView) binding.backButton).setOnClickListener(clickHandler);
        items = new ArrayList();
        try {
            ((RecyclerView) getBinding().recyclerView).setLayoutManager(new GridLayoutManager(this, 1));
            ViewModelStore store = getViewModelStore();
            ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();


            Intrinsics.checkNotNullParameter(store, "store");
            Intrinsics.checkNotNullParameter(factory, "factory");

            ViewModelProvider provider = new ViewModelProvider(store, factory);
            // The "DefaultKey:" plus qualified-name key is the one ViewModelProvider uses for a
            // plain class lookup. Any other default lookup of FavouriteViewModel in this store
            // therefore gets this same instance, which also outlives configuration changes.
            KClass modelClass = Reflection.getOrCreateKotlinClass(FavouriteViewModel.class);
            String qualifiedName = modelClass.getQualifiedName();
            // Local and anonymous classes have no qualified name, so no key can be formed for
            // them.
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName;
            FavouriteViewModel viewModel = (FavouriteViewModel)provider.get(key, FavouriteViewModel.class);

            favouriteViewModel = viewModel;
            // The observer is tied to this activity's lifecycle, so it only gets updates while the
            // activity is started and is dropped when it is destroyed.
            viewModel.favourites.observe(this, new LiveDataObserver(5,this));

            ArrayList videoIds = SplashActivity.videoIds;
            // Throws if SplashActivity has not filled the list. The catch below then only prints
            // the error, and the list task is never scheduled.
            Intrinsics.checkNotNull(videoIds);


            // Both lists must be non-empty; for example, 7 ids with 0 names posts nothing.
            if (videoIds.size() > 0) {
                ArrayList landmarkNames = SplashActivity.landmarkNames;
                Intrinsics.checkNotNull(landmarkNames);
                if (landmarkNames.size() > 0) {
                    Looper mainLooper = Looper.getMainLooper();
                    new Handler(mainLooper).postDelayed(new WonderListTask(this, 0), 1000L);
                }
            }
        } catch (Exception e) {
            // Any failure during list setup is only logged; the screen stays up with the back
            // button and banners already configured.
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // Same steps as handleBack, but without the surrounding try, so exceptions propagate.
        if (WelcomeHelper.instance == null) {
            WelcomeHelper.instance = new WelcomeHelper(13);
        }
        super.onBackPressed();
    }

    @Override
    public final void onItemClicked(int position) {
        // position indexes SplashActivity.videoIds directly; a position beyond its size throws
        // IndexOutOfBoundsException, which nothing here catches.
        if (enableClick) {
            enableClick = false;
            Intent intent = new Intent(this, LiveVideoActivity.class);
            ArrayList videoIds = SplashActivity.videoIds;
            Intrinsics.checkNotNull(videoIds);
            intent.putExtra("video_id", (String)videoIds.get(position));
            // The "recent" extra carries the same "1313" text that onFavoriteChanged stores in
            // each FavouriteItem.
            intent.putExtra("recent", "1313");
            startActivity(intent);
            // The task is posted only for the click the guard let through.
            new Handler(Looper.getMainLooper()).postDelayed(new WonderListTask(this,1), 1000L);
        }


    }

    @Override
    public final void onFavoriteChanged(int position) {
        if (favouriteClick) {
            favouriteClick = false;
            try {
                ArrayList videoIds = SplashActivity.videoIds;
                Intrinsics.checkNotNull(videoIds);
                Object item = videoIds.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                String videoId = (String)item;

                // The video id at the clicked position goes into the item alongside the fixed
                // values 0, 12 and "1313".
                FavouriteItem favouriteItem = new FavouriteItem(0, 12, videoId, "1313");
                FavouriteViewModel favouriteViewModel = this.favouriteViewModel;
                if (favouriteViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mUserViewModelFavourite");
                    throw null;
                }
                favouriteViewModel.insert(favouriteItem);
                // The toast appears only after insert returns without throwing.
                Toast.makeText(this, getResources().getText(R.string.added_to_favourites), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Posted outside the try, so it runs even when the insert failed.
            new Handler(Looper.getMainLooper()).postDelayed(new WonderListTask(this,2), 1000L);
        }
    }

    // Runs the parent's back handling without this class's override
    private void superOnBackPressed() {
        super.onBackPressed();
    }

}
