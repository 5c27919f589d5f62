/*
 * Plays one live camera video from a chosen category and lists that category's other videos.
 * onCreate reads a category number and an optional video id from the launching intent, sets the
 * toolbar title, fills the parallel id and title lists for that category, and falls back to the
 * first id when none was passed. onItemClicked takes a position in the id list and relaunches this
 * same screen with that id and the same category, finishing the current one; onFavoriteChanged
 * stores the id at that position through the favourites view model. Rotation and
 * picture-in-picture changes switch the player in and out of full screen. The lists and ids are
 * public fields, and the listeners, observer and delayed task built here are all handed this
 * activity, so they can reach the same state.
 */
package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities;

import tasks.DelayedRunnable;

import observers.LiveDataObserver;

import app.listeners.CategoryClickListener;
import app.listeners.FlagSetterTask;
import app.listeners.YouTubeReadyListener;

import app.ui.PositionListener;

import measurement.FavouriteViewModel;
import measurement.LocationViewModel;

import model.FavouriteItem;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.levelMeter.LevelApp;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.remote_config.RemoteDataModel;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.databinding.ActivityCategoryLiveVideoBinding;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.google.android.material.card.MaterialCardView;

import ads.BannerAdLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CategoryLiveVideoActivity extends AppCompatActivity implements PositionListener{

    /**
     * Favourites view model scoped to this activity; onCreate observes its favourites LiveData,
     * and onFavoriteChanged writes to it.
     */
    public FavouriteViewModel mUserViewModelFavourite;
    public LocationViewModel mainViewModel;
    public ActivityCategoryLiveVideoBinding binding;
    public List favouriteList = new ArrayList();

    @Override
    public void onItemClicked(int position) {
        // The flag is a static on another activity, so it gates taps across every screen that
        // reads it, not just this instance.
        if (MainActivity1.categoryVideoClickEnabled) {
            MainActivity1.categoryVideoClickEnabled = false;
            // Logs the playing id, the tapped id and the position, for example "abc===xyz======3"
            // for a tap on row 3.
            Log.e("position", videoId + "===" + getVideosId().get(position) + "======" + position);
            // Objects.equals tolerates a null videoId, and tapping the video already playing
            // starts nothing new.
            if (!Objects.equals(videoId, getVideosId().get(position))) {
                // Taps are handled only while this flag is set, and it is cleared at once so a
                // second tap cannot start another screen; the delayed task below is posted for
                // the accepted tap only.
                Intent intent = new Intent(getApplicationContext(), CategoryLiveVideoActivity.class);
                // The new instance receives the tapped id and this category, so it rebuilds the
                // same list and plays the tapped entry instead of index 0.
                intent.putExtra("video_id", (String) getVideosId().get(position));
                intent.putExtra("video_cat", videoCategory);
                // Start new activity
                startActivity(intent);
                // Finishing here keeps only one instance of this screen on the back stack after
                // each accepted tap.
                finish();
            }
            // Posted 1200 ms later on the main thread, whether or not a new screen was started.
            new Handler(Looper.getMainLooper()).postDelayed(new FlagSetterTask(0), 1200L);
        }
    }

    @Override
    public void onFavoriteChanged(int position) {
        // The video id comes from videosId at the given position, so position must be within the
        // current category's list; the other constructor arguments are fixed values.
        FavouriteItem favouriteItem = new FavouriteItem(0, 12, (String) getVideosId().get(position), "a");
        mUserViewModelFavourite.addFavourite(favouriteItem);
        // The confirmation toast is shown right after the add call returns, without waiting for
        // the favourites list to change.
        Toast.makeText(getApplicationContext(), getResources().getText(R.string.added_in_favourte), Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the live list rather than a copy; onCreate clears and refills it through this
     * getter, so every caller sees the current category's ids.
     */
    public ArrayList getVideosId() {
        return videosId;
    }

    public YouTubePlayerView youTubePlayerView;
    public String videoId;
    /**
     * Parallel to videoTitles: the title at index i belongs to the id at index i, and both hold
     * only the current category.
     */
    public ArrayList videosId;
    public ArrayList videoTitles;
    public RecyclerView recyclerView;
    /**
     * Category number from 1 to 9 that picks both the toolbar title and the slice of ids and
     * titles; it defaults to 1 when the intent has no value.
     */
    public int videoCategory;


    @SuppressLint("ResourceAsColor")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bind the layout's views; each of them is required
        View rootView = getLayoutInflater().inflate(R.layout.activity_category_live_video, null, false);
        // Each lookup below throws a NullPointerException carrying the missing view's resource
        // name, so a layout change fails on screen open rather than later.
        FrameLayout adContainer = rootView.findViewById(R.id.banner_bottom);
        if (adContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.banner_bottom)));
        }
        ImageView backButton = rootView.findViewById(R.id.back_button);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.back_button)));
        }
        if ((ImageView) rootView.findViewById(R.id.fullscreenButton) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fullscreenButton)));
        }
        if ((MaterialCardView) rootView.findViewById(R.id.banner_bottom_card) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.banner_bottom_card)));
        }
        RelativeLayout loadingView = rootView.findViewById(R.id.header_layout);
        if (loadingView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.header_layout)));
        }
        TextView titleText = rootView.findViewById(R.id.toolbar_title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar_title)));
        }
        if ((LinearLayout) rootView.findViewById(R.id.toolbar) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
        }
        if ((RecyclerView) rootView.findViewById(R.id.recyclerView) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recyclerView)));
        }
        if ((YouTubePlayerView) rootView.findViewById(R.id.video_player) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.video_player)));
        }
        // The layout's root must be a ConstraintLayout, or this cast throws.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // The binding keeps only five of the checked views; the player, list and full-screen
        // button are fetched again with findViewById after setContentView.
        binding = new ActivityCategoryLiveVideoBinding(rootLayout, adContainer, backButton, loadingView, titleText);
        setContentView(rootLayout);

        mainViewModel = new ViewModelProvider(this).get(LocationViewModel.class);

        videosId = new ArrayList();
        videoTitles = new ArrayList();

        // These lookups work only because setContentView has already installed the layout.
        youTubePlayerView = findViewById(R.id.video_player);
        recyclerView = findViewById(R.id.recyclerView);
        videoCategory = getIntent().getIntExtra("video_cat", 1);
        // May be null when the caller passes no id; it is resolved once the id list has been
        // filled.
        videoId = getIntent().getStringExtra("video_id");

        // A category outside 1 to 9 matches no case and leaves the layout's own title text in
        // place.
        switch (videoCategory) {
            case 1:
                ((TextView) binding.titleText).setText(getResources().getText(R.string.world_class));
                break;
            case 2:
                ((TextView) binding.titleText).setText(getResources().getText(R.string.india_live));
                break;
            case 3:
                ((TextView) binding.titleText).setText(getResources().getText(R.string.punjab_live));
                break;
            case 4:
                ((TextView) binding.titleText).setText(getResources().getText(R.string.paris_live));
                break;
            case 5:
                ((TextView) binding.titleText).setText(getResources().getText(R.string.newzealand_live));
                break;
            case 6:
                ((TextView) binding.titleText).setText(getResources().getText(R.string.russia_live));
                break;
            case 7:
                ((TextView) binding.titleText).setText(getResources().getText(R.string.show_live));
                break;
            case 8:
                ((TextView) binding.titleText).setText(getResources().getText(R.string.space_live));
                break;
            case 9:
                ((TextView) binding.titleText).setText(getResources().getText(R.string.nature_live));
                break;
        }
        // Any exception while setting up the banner is swallowed, so a failing ad never stops the
        // screen from opening.
        try {
            BannerAdLoader bannerAdLoader = new BannerAdLoader(this, (FrameLayout) binding.adContainer);
            int backgroundColor = getColor(R.color.white_all);
                    int textColor = getColor(R.color.white_all);
            bannerAdLoader.backgroundColor = backgroundColor;
            bannerAdLoader.textColor = textColor;
            RemoteDataModel remoteDataModel = LevelApp.remoteDataModel;
            // Passes the remote config value for this screen's bottom slot when the app-wide
            // remote model has loaded, and null otherwise.
            bannerAdLoader.loadAd(remoteDataModel!=null?remoteDataModel.getLiveCamera_Screen_Bottom():null);
        }catch (Exception e){}
        ((ImageView) binding.backButton).setOnClickListener(new CategoryClickListener(this, 0));

        // Each category takes its own slice of the splash screen's list
        try {
            // Both lists are cleared first so they hold only this category even if they were
            // filled before.
            getVideosId().clear();
            assert videoTitles != null;
            videoTitles.clear();
            // Ids are added before titles in each case, so if liveCamTitles is too short, the
            // index exception is caught after the switch and the id list is left complete while
            // the title list stops early.
            switch (videoCategory) {
                case 1:
                    getVideosId().add("rw7bxTqkYYs");
                    getVideosId().add("tAuXNZ5TSlA");
                    getVideosId().add("99xQk6xKous");
                    getVideosId().add("GI-RRpNr5No");
                    getVideosId().add("vUyxrd0Ku2w");
                    getVideosId().add("_-WWwNt8AzU");
                    getVideosId().add("8yRgYiNH39E");

                    assert videoTitles != null;
                    videoTitles.clear();
                    // The slices sit end to end. Category 1 takes indices 0 to 6, 2 takes 7 to 16,
                    // 3 takes 17 to 23, 4 takes 24 to 32, 5 takes 33 to 43, 6 takes 44 to 47, 7
                    // takes 48 to 55, 8 takes 56 to 65 and 9 takes 66 to 69. Each slice is as long
                    // as its id list, so liveCamTitles must hold at least 70 entries.
                    for (int i = 0; i < 7; i++) {
                        // For category 1 this copies liveCamTitles entries 0 through 6, one for
                        // each of the seven ids above.
                        videoTitles.add(SplashActivity.liveCamTitles.get(i));
                    }
                    break;
                case 2:
                    getVideosId().add("KHomtXvsr28");
                    getVideosId().add("rlPEbZ5wMgM");
                    getVideosId().add("gcDWT-mTCOI");
                    getVideosId().add("dc2xQYSsOjA");
                    getVideosId().add("mphg2feuAPo");
                    getVideosId().add("ydYDqZQpim8");
                    getVideosId().add("f7AJwlVzd1c");
                    getVideosId().add("83iuZBEVVYs");
                    getVideosId().add("F1vOOsLbZMQ");
                    getVideosId().add("9Od3iMIASiQ");

                    assert videoTitles != null;
                    videoTitles.clear();
                    for (int i = 7; i < 17; i++) {
                        videoTitles.add(SplashActivity.liveCamTitles.get(i));
                    }
                    break;
                case 3:
                    getVideosId().add("zu6yUYEERwA");
                    getVideosId().add("z4WeAR7tctA");
                    getVideosId().add("-I6qbjZk0HM");
                    getVideosId().add("qIAPX9AUGoE");
                    getVideosId().add("KFpOsiMkMiU");
                    getVideosId().add("KHIApygKGT8");
                    getVideosId().add("X3Iwe_d5AVk");

                    assert videoTitles != null;
                    videoTitles.clear();
                    for (int i = 17; i < 24; i++) {
                        videoTitles.add(SplashActivity.liveCamTitles.get(i));
                    }
                    break;
                case 4:
                    getVideosId().add("NLhxcyzXQxM");
                    getVideosId().add("yYYK3QS_-XQ");
                    getVideosId().add("X3zX7O8XROA");
                    getVideosId().add("4ZuWFdJmWic");
                    getVideosId().add("89N2pUjUacU");
                    getVideosId().add("vvOjJoSEFM0");
                    getVideosId().add("KV8cQnP0UbI");
                    getVideosId().add("7z2aXk7jffM");
                    getVideosId().add("cmkAbDUEoyA");


                    assert videoTitles != null;
                    videoTitles.clear();
                    for (int i = 24; i < 33; i++) {
                        videoTitles.add(SplashActivity.liveCamTitles.get(i));
                    }
                    break;
                case 5:
                    getVideosId().add("qG89iXLl_AM");
                    getVideosId().add("jzhqsejYI5E");
                    getVideosId().add("uHxMQw1AdfQ");
                    getVideosId().add("1EiC9bvVGnk");
                    getVideosId().add("RQA5RcIZlAM");
                    getVideosId().add("FBwVLC_R_r8");
                    getVideosId().add("S1nmRcAklH0");
                    getVideosId().add("lP4hFCL0BG0");
                    getVideosId().add("rr-Ehp4lhmg");
                    getVideosId().add("TEnwG1uurzM");
                    getVideosId().add("b8Z0CuNwai8");

                    assert videoTitles != null;
                    videoTitles.clear();
                    for (int i = 33; i < 44; i++) {
                        videoTitles.add(SplashActivity.liveCamTitles.get(i));
                    }
                    break;

                case 6:
                    getVideosId().add("u-ngXpZKHvI");
                    getVideosId().add("Y1qQZbTF8iQ");
                    getVideosId().add("V9cuX626BuY");
                    getVideosId().add("86YLFOog4GM");

                    assert videoTitles != null;
                    videoTitles.clear();
                    for (int i = 44; i < 48; i++) {
                        videoTitles.add(SplashActivity.liveCamTitles.get(i));
                    }
                    break;
                case 7:
                    getVideosId().add("ebZibJ3N1DU");
                    getVideosId().add("4W3Xx_bErj0");
                    getVideosId().add("1-iS7LArMPA");
                    getVideosId().add("HpZAez2oYsA");
                    // This id also appears in category 3; the two lists are built on their own, so
                    // it plays under either category.
                    getVideosId().add("zu6yUYEERwA");
                    getVideosId().add("DcDZzEa5Yvw");
                    getVideosId().add("OJbDXnoQzjA");
                    getVideosId().add("BuIVgtAXW_8");

                    assert videoTitles != null;
                    videoTitles.clear();
                    for (int i = 48; i < 56; i++) {
                        videoTitles.add(SplashActivity.liveCamTitles.get(i));
                    }
                    break;
                case 8:
                    getVideosId().add("xziqX5Yds2w");
                    getVideosId().add("k54kxwZf7ZM");
                    getVideosId().add("-aZRGfbJjlw");
                    getVideosId().add("nDR7PcLwifE");
                    getVideosId().add("2jOlGlLMoBc");
                    getVideosId().add("GLPRQJF0UB0");
                    getVideosId().add("Dw3E0p54lq4");
                    getVideosId().add("Nf7_ijRfldU");
                    getVideosId().add("KP9r4SlJ19E");
                    getVideosId().add("hskwjG6polo");

                    assert videoTitles != null;
                    videoTitles.clear();
                    for (int i = 56; i < 66; i++) {
                        videoTitles.add(SplashActivity.liveCamTitles.get(i));
                    }
                    break;
                case 9:
                    getVideosId().add("2wqpy036z24");
                    getVideosId().add("De2iMQ4CvWs");
                    getVideosId().add("K_FOP7_wGPE");
                    getVideosId().add("1Pv1c7Mslks");

                    assert videoTitles != null;
                    videoTitles.clear();
                    for (int i = 66; i < 70; i++) {
                        videoTitles.add(SplashActivity.liveCamTitles.get(i));
                    }
                    break;

            }
        } catch (RuntimeException ex) {
        }

        // With no id in the intent, playback starts at index 0 of the category's slice; for
        // category 6 that is the first of its four ids.
        if (videoId == null) {
            videoId = (String) getVideosId().get(0);

        }


        PlayerViewHelper.attach(youTubePlayerView);

        ImageView fullScreen = findViewById(R.id.fullscreenButton);
        // The same listener type as the back button, built with mode 1 instead of 0.
        fullScreen.setOnClickListener(new CategoryClickListener(this, 1));


        final YouTubeReadyListener listener = new YouTubeReadyListener(this, 0);
        assert youTubePlayerView != null;
        // The player listener is registered only after videoId has been settled above.
        this.youTubePlayerView.addYouTubePlayerListener(listener);

        // A grid with a span count of 1 lays the rows out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        mUserViewModelFavourite = new ViewModelProvider(this).get(FavouriteViewModel.class);
        // The observer is bound to this activity's lifecycle, so LiveData delivers updates only
        // while it is started and drops it when it is destroyed.
        mUserViewModelFavourite.favourites.observe(this, new LiveDataObserver(6,  this));

        Handler handler = new Handler(Looper.getMainLooper());
        // The task runs on the main thread 500 ms after onCreate, with a reference to this
        // activity.
        handler.postDelayed(new DelayedRunnable(2, this), 500);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android calls this only for configuration changes the activity declares it handles; for
        // any other change the activity is recreated and onCreate runs again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            assert youTubePlayerView != null;
            youTubePlayerView.enterFullScreen();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            assert youTubePlayerView != null;
            youTubePlayerView.exitFullScreen();
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, @NonNull Configuration newConfig) {
        // The two-argument form of this callback exists from API 26, so the super call is made
        // only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        }
        // The player goes full screen when entering picture-in-picture and leaves full screen when
        // the activity returns from it.
        if (isInPictureInPictureMode) {
            assert youTubePlayerView != null;
            youTubePlayerView.enterFullScreen();
        } else {
            assert youTubePlayerView != null;
            youTubePlayerView.exitFullScreen();
        }
    }

}
