/*
 * Plays one YouTube video picked by the launching intent and shows a list beneath it for switching
 * to another video or saving it as a favourite. onCreate inflates the layout, checks that every
 * required view exists, and loads a banner ad. It then gets the two view models, ties the player
 * to the activity lifecycle, and posts a list loader after one second. recentType decides
 * throughout whether SplashActivity's videoIds and landmarkNames or its liveCamIds and
 * liveCamTitles are used. Tapping an item relaunches this activity with the new id behind a static
 * flag on MainActivity1, while orientation and picture-in-picture changes move the player into and
 * out of full screen.
 */
package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities;

import observers.LiveDataObserver;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.databinding.ActivityYoutubePlayerBinding;

import app.listeners.FlagSetterTask;
import app.listeners.YouTubeReadyListener;
import app.listeners.LiveVideoControlClickListener;
import app.listeners.LiveVideoFavouritesLoader;

import app.ui.PositionListener;

import model.FavouriteItem;

import ads.BannerAdLoader;

import measurement.LocationViewModel;
import measurement.FavouriteViewModel;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.levelMeter.LevelApp;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.remote_config.RemoteDataModel;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

/**
 * List callbacks arrive through PositionListener as positions. They index the same SplashActivity
 * list that recentType picks, so a position outside that list makes get throw
 * IndexOutOfBoundsException.
 */
public final class LiveVideoActivity extends AppCompatActivity implements PositionListener {
    public YouTubePlayerView youTubePlayerView;
    public RecyclerView recyclerView;
    /**
     * Static, so all instances share one reference, and each onCreate overwrites it with the view
     * model from its own store.
     */
    public static LocationViewModel playerViewModel;
    /**
     * Read from the "video_id" extra and possibly null. onItemClicked compares tapped ids against
     * it to decide whether a relaunch is needed.
     */
    public String videoId;
    /**
     * Read from the "recent" extra. Only the exact string "1313" selects the videoIds lists; null
     * or any other value selects liveCamIds.
     */
    public String recentType;
    public FavouriteViewModel favouriteViewModel;
    /**
     * Raw list created empty in onCreate; no code here adds to it.
     */
    public List itemList;
    /**
     * Holds only the ad container, back button, player layout and root; the fullscreen button,
     * player and list are fetched with findViewById instead.
     */
    public ActivityYoutubePlayerBinding layoutBinding;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, so turning the device sideways
        // puts the player in full screen.
        int configAnyOrientationMode = newConfig.orientation;
        if (configAnyOrientationMode == 2) {
            YouTubePlayerView youTubePlayerView = this.youTubePlayerView;
            // checkNotNull throws NullPointerException if this runs before onCreate has assigned
            // the player field.
            Intrinsics.checkNotNull(youTubePlayerView);
            youTubePlayerView.enterFullScreen();
        } else {
            int configOrientationMode = newConfig.orientation;
            // 1 is ORIENTATION_PORTRAIT; any other value, such as 0 for undefined, leaves the
            // player's mode as it was.
            if (configOrientationMode == 1) {
                YouTubePlayerView youTubePlayerView = this.youTubePlayerView;
                Intrinsics.checkNotNull(youTubePlayerView);
                youTubePlayerView.exitFullScreen();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the returned root is itself the ConstraintLayout passed to
        // setContentView below.
        View contentView = this.getLayoutInflater().inflate(R.layout.activity_youtube_player, null, false);
        // id is reassigned before every lookup so that, if a lookup returns null, the exception
        // thrown at the end can name that view.
        int id = R.id.adContainer;
        FrameLayout adFrame = (FrameLayout) contentView.findViewById(id);
        if (adFrame != null) {
            id = R.id.backButton;
            ImageView backButton = (ImageView) contentView.findViewById(id);
            if (backButton != null) {
                id = R.id.fullscreenButton;
                // This view and several below are only checked for presence and not kept; the
                // fullscreen button and player are looked up again after setContentView.
                if ((ImageView) contentView.findViewById(id) != null) {
                    id = R.id.youtubePlayerViewContainer;
                    if ((MaterialCardView) contentView.findViewById(id) != null) {
                        id = R.id.youtubePlayerViewRelative;
                        RelativeLayout playerRelative = (RelativeLayout) contentView.findViewById(id);
                        if (playerRelative != null) {
                            final ConstraintLayout rootView = (ConstraintLayout) contentView;
                            id = R.id.titleTextView;
                            if ((TextView) contentView.findViewById(id) != null) {
                                id = R.id.topBar;
                                if ((LinearLayout) contentView.findViewById(id) != null) {
                                    id = R.id.video_recyler;
                                    if ((RecyclerView) contentView.findViewById(id) != null) {
                                        id = R.id.youtubePlayerView;
                                        if ((YouTubePlayerView) contentView.findViewById(id) != null) {
                                            layoutBinding = new ActivityYoutubePlayerBinding(adFrame, backButton, playerRelative, rootView);
                                            // Must come before the findViewById calls further
                                            // down, because those search the activity's content
                                            // view and would return null before it is set.
                                            this.setContentView(rootView);
                                            LiveVideoControlClickListener controlClick = new LiveVideoControlClickListener(this, 0);
                                            ((ImageView) layoutBinding.backButton).setOnClickListener(controlClick);
                                            Intent intent = this.getIntent();
                                            videoId = intent.getStringExtra("video_id");
                                            Log.e("video_id", "=+=+  " + videoId);
                                            recentType = intent.getStringExtra("recent");
                                            itemList = new ArrayList();
                                            // Any exception while building or loading the banner
                                            // is swallowed, so the screen still opens without an
                                            // ad.
                                            try {
                                                FrameLayout adContainer = (FrameLayout) layoutBinding.adContainer;
                                                BannerAdLoader bannerAdLoader = new BannerAdLoader(this, adContainer);
                                                // Both colours come from the same white resource.
                                                int backgroundColor = this.getColor(R.color.white);
                                                int textColor = this.getColor(R.color.white);
                                                bannerAdLoader.backgroundColor = backgroundColor;
                                                bannerAdLoader.textColor = textColor;
                                                RemoteDataModel remoteDataModel = LevelApp.remoteDataModel;
                                                // When LevelApp has no remote config, load receives
                                                // null instead of an ad unit value.
                                                bannerAdLoader.load(remoteDataModel != null ? remoteDataModel.getLiveCamera_Screen_Bottom() : null);
                                            } catch (Exception e) {
                                            }
                                            ViewModelStore store = this.getViewModelStore();
                                            ViewModelProvider.Factory factory = this.getDefaultViewModelProviderFactory();
                                            Intrinsics.checkNotNullParameter(store, "store");
                                            Intrinsics.checkNotNullParameter(factory, "factory");
                                            ViewModelProvider provider = new ViewModelProvider(store, factory);
                                            // The Kotlin class is used only to get the qualified
                                            // name that forms the lookup key.
                                            KClass<? extends ViewModel> modelClass = Reflection.getOrCreateKotlinClass(LocationViewModel.class);
                                            String qualifiedName = modelClass.getQualifiedName();
                                            if (qualifiedName == null) {
                                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                            }
                                            // Keyed the same way as the default ViewModelProvider key
                                            playerViewModel = provider.get("androidx.lifecycle.ViewModelProvider" + ".DefaultKey:" + qualifiedName, LocationViewModel.class);

                                            // This is the same store as above, so both view models
                                            // live in this activity's ViewModelStore and share its
                                            // lifetime.
                                            ViewModelStore favouriteStore = this.getViewModelStore();
                                            ViewModelProvider.Factory favouriteFactory = this.getDefaultViewModelProviderFactory();
                                            Intrinsics.checkNotNullParameter(favouriteStore, "store");
                                            Intrinsics.checkNotNullParameter(favouriteFactory, "factory");
                                            ViewModelProvider favouriteProvider = new ViewModelProvider(favouriteStore, favouriteFactory);
                                            KClass<? extends ViewModel> favouriteModelClass = Reflection.getOrCreateKotlinClass(FavouriteViewModel.class);
                                            String favouriteQualifiedName = favouriteModelClass.getQualifiedName();
                                            if (favouriteQualifiedName == null) {
                                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                            }
                                            favouriteViewModel = favouriteProvider.get("androidx.lifecycle.ViewModelProvider" + ".DefaultKey:" + favouriteQualifiedName, FavouriteViewModel.class);
                                            // Assigned outside the try, so the field is set even
                                            // if registering the observer or the listeners below
                                            // throws and is silently caught.
                                            youTubePlayerView = findViewById(R.id.youtubePlayerView);
                                            try {
                                                // Registering the player as a lifecycle observer
                                                // lets it receive the activity's lifecycle events
                                                // without further calls here.
                                                this.getLifecycle().addObserver(youTubePlayerView);
                                                ImageView fullscreenButton = findViewById(R.id.fullscreenButton);
                                                fullscreenButton.setOnClickListener(new LiveVideoControlClickListener(this, 1));
                                                youTubePlayerView.addYouTubePlayerListener(new YouTubeReadyListener(this, 1));
                                            } catch (Exception e) {
                                            }
                                            recyclerView = findViewById(R.id.video_recyler);
                                            // A one-column grid, so items stack vertically one per
                                            // row.
                                            recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
                                            try {
                                                favouriteViewModel.favourites.observe(this, new LiveDataObserver(8, this));
                                                // "1313" selects the videoIds and landmarkNames
                                                // lists; any other value, including null, selects
                                                // liveCamIds and liveCamTitles. If either list is null,
                                                // requireNonNull throws, the catch below swallows
                                                // it, and no loader is posted.
                                                if ("1313".equals(recentType)) {
                                                    if (Objects.requireNonNull(SplashActivity.videoIds).size() > 0 && Objects.requireNonNull(SplashActivity.landmarkNames).size() > 0) {
                                                        Looper looper = Looper.getMainLooper();
                                                        Handler handler = new Handler(looper);
                                                        // Runs on the main thread 1000 ms later, after
                                                        // onCreate has returned; nothing here cancels it if
                                                        // the activity finishes first.
                                                        handler.postDelayed(new LiveVideoFavouritesLoader(this, 0), 1000);
                                                    }
                                                } else {
                                                    if (Objects.requireNonNull(SplashActivity.liveCamIds).size() > 0 && Objects.requireNonNull(SplashActivity.liveCamTitles).size() > 0) {
                                                        Looper looper = Looper.getMainLooper();
                                                        Handler handler = new Handler(looper);
                                                        handler.postDelayed(new LiveVideoFavouritesLoader(this, 1), 1000);
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // Returning here skips the throw below, which is
                                            // reached only when a lookup failed.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent. At that point id still holds the ID of the
        // first lookup that returned null, so the message names that view. For example, a layout
        // without video_recyler reports that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(id)));
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        // The two-argument overload exists from API 26 (O), so the super call is made only on
        // those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        }
        // Entering picture-in-picture switches the player to full screen, and leaving it switches
        // back; the player field must already be set or checkNotNull throws.
        if (isInPictureInPictureMode) {
            YouTubePlayerView youTubePlayerView = this.youTubePlayerView;
            Intrinsics.checkNotNull(youTubePlayerView);
            youTubePlayerView.enterFullScreen();
        } else {
            YouTubePlayerView youTubePlayerView = this.youTubePlayerView;
            Intrinsics.checkNotNull(youTubePlayerView);
            youTubePlayerView.exitFullScreen();
        }
    }

    @Override
    public final void onItemClicked(int position) {
        // The static flag is cleared on the first accepted tap, so further taps in any instance
        // are ignored until something sets it true again.
        if (MainActivity1.liveVideoClickEnabled) {
            MainActivity1.liveVideoClickEnabled = false;
            if ("1313".equals(recentType)) {
                // A case-sensitive substring test against the current id. For example, with
                // videoId "abc123" a tapped id "abc" counts as the current video and nothing
                // launches, while "xyz" starts a new screen.
                if (!StringsKt.contains(videoId, Objects.requireNonNull(SplashActivity.videoIds).get(position), false)) {
                    Intent intent = new Intent(getApplicationContext(), LiveVideoActivity.class);
                    intent.putExtra("video_id", (String) (SplashActivity.videoIds).get(position));
                    intent.putExtra("recent", "1313");
                    // startActivity followed by finish replaces the current screen, so the back
                    // stack does not grow with each switch.
                    startActivity(intent);
                    finish();
                }
            } else {
                // The same substring test as above, applied to the liveCamIds entry at this
                // position.
                if (!StringsKt.contains(videoId, Objects.requireNonNull(SplashActivity.liveCamIds).get(position), false)) {
                    Intent intent = new Intent(getApplicationContext(), LiveVideoActivity.class);
                    intent.putExtra("video_id", (String) (SplashActivity.liveCamIds).get(position));
                    // Any non-"1313" launch re-enters with "1213", which keeps the next screen on
                    // the liveCamIds list.
                    intent.putExtra("recent", "1213");
                    startActivity(intent);
                    finish();
                }
            }
            // Posted after 1200 ms for the tap the guard above let through.
            new Handler(Looper.getMainLooper()).postDelayed(new FlagSetterTask(1), 1200);
        }
    }

    @Override
    public final void onFavoriteChanged(int position) {
        // The same rule as in onCreate: only "1313" reads from videoIds, and everything else reads
        // from liveCamIds.
        if ("1313".equals(recentType)) {
            // Throws NullPointerException if SplashActivity has not filled videoIds, and
            // IndexOutOfBoundsException for a position outside it.
            String id = Objects.requireNonNull(SplashActivity.videoIds).get(position);
            FavouriteItem favouriteItem = new FavouriteItem(0, 12, id, "1313");
            // The item is handed to the view model with no check here for whether the id is
            // already saved.
            favouriteViewModel.addFavourite(favouriteItem);
            // Uses the resolved text, while the other branch passes the resource id; both show the
            // same string.
            Toast.makeText(getApplicationContext(), getResources().getText(R.string.added_favourite), Toast.LENGTH_SHORT).show();
        } else {
            String id = Objects.requireNonNull(SplashActivity.liveCamIds).get(position);
            // The liveCamIds source is tagged "1312" here, while the videoIds source is tagged
            // "1313". A new item is added on every tap, and this method makes no duplicate check
            // of its own.
            FavouriteItem favouriteItem = new FavouriteItem(0, 12, id, "1312");
            favouriteViewModel.addFavourite(favouriteItem);
            Toast.makeText(getApplicationContext(), R.string.added_favourite, Toast.LENGTH_SHORT).show();
        }
    }
}
