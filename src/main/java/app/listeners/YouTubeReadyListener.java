package app.listeners;

import android.widget.RelativeLayout;

import androidx.lifecycle.O_2;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.CategoryLiveVideoActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.LiveVideoActivity;
import com.google.android.gms.internal.ads.yd;

import async.DispatcherSet;
import async.Launcher;
import checks.NullChecks;
import compat.BaseActivity;
import dispatch.IoScheduler;
import dispatch.SchedulerDispatcher;
import entities.UserRequest;
import layouts.VideoBinding;
import measurement.EventCollectorFirst;
import measurement.LocationViewModel;
import playback.VideoLoader;
import player.PlayerListenerBase;
import playerapi.VideoPlayer;
import scopes.ClosableScope;
import strings.StringChecks;

/**
 * Player-ready listener that loads the activity's video, hides the
 * loading layout and hands a request for the video to the view model.
 * Mode {@link #MODE_CATEGORY} serves {@link CategoryLiveVideoActivity},
 * any other mode {@link LiveVideoActivity}.
 */
public final class YouTubeReadyListener
        extends PlayerListenerBase {

    private static final int MODE_CATEGORY = 0;

    public final int mode;
    public final BaseActivity holder;

    public YouTubeReadyListener(BaseActivity holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onPlayerReady(VideoPlayer youTubePlayer) {
        NullChecks.checkParameter(youTubePlayer, "youTubePlayer");

        switch (mode) {
            case MODE_CATEGORY: {
                CategoryLiveVideoActivity activity =
                        (CategoryLiveVideoActivity) holder;
                // Loading and the request happen only when videoId is set. The video is loaded
                // before the request is built, so a missing view model throws after playback was
                // already started.
                if (activity.videoId != null) {
                    androidx.lifecycle.u_2 lifecycle =
                            activity.z;
                    NullChecks.checkExpression(lifecycle, "<get-lifecycle>(...)");
                    String videoId = activity.videoId;
                    NullChecks.checkNotNull(videoId);
                    VideoLoader.loadOrCue(youTubePlayer, lifecycle, videoId);
                    String videoId2 = activity.videoId;
                    NullChecks.checkNotNull(videoId2);
                    UserRequest userRequest = new UserRequest(0, 12,
                            videoId2, "a");
                    LocationViewModel mainViewModel =
                            activity.mainViewModel;
                    if (mainViewModel != null) {
                        // The collector is launched in the view model's own scope on
                        // IoScheduler.shared, so the work is tied to that view model rather than
                        // to this listener.
                        ClosableScope scope = O_2.g(mainViewModel);
                        SchedulerDispatcher dispatcher = DispatcherSet.primary;
                        Launcher.launch(scope, IoScheduler.shared,
                                new EventCollectorFirst(mainViewModel,
                                        userRequest, null),
                                2);
                    } else {
                        NullChecks.throwUninitialized("mUserViewModel");
                        throw null;
                    }
                }
                // Here the loading layout is hidden (8 is View.GONE) even when videoId is null. A
                // missing binding throws instead.
                yd binding = activity.binding;
                if (binding != null) {
                    ((RelativeLayout) binding.z)
                            .setVisibility(8);
                    break;
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            }

            default: {
                LiveVideoActivity activity =
                        (LiveVideoActivity) holder;
                // Unlike the category branch, the loading layout is hidden only when a video id is
                // present.
                if (activity.videoId != null) {
                    androidx.lifecycle.u_2 lifecycle =
                            activity.z;
                    NullChecks.checkExpression(lifecycle, "<get-lifecycle>(...)");
                    String videoId = activity.videoId;
                    NullChecks.checkNotNull(videoId);
                    VideoLoader.loadOrCue(youTubePlayer, lifecycle, videoId);
                    VideoBinding videoBinding =
                            activity.layoutBinding;
                    if (videoBinding != null) {
                        ((RelativeLayout) videoBinding.loadingView)
                                .setVisibility(8);
                        // No request is sent when recentType matches "12". Otherwise recentType,
                        // not "a", becomes the request's last field.
                        if (!StringChecks.matches(activity.recentType,
                                "12", false)) {
                            String videoId2 = activity.videoId;
                            NullChecks.checkNotNull(videoId2);
                            // Every exception from here on is swallowed, including the throw for a
                            // missing view model, whereas in the category branch it propagates.
                            try {
                                String recentType =
                                        activity.recentType;
                                NullChecks.checkNotNull(recentType);
                                UserRequest userRequest =
                                        new UserRequest(0, 12,
                                                videoId2,
                                                recentType);
                                // This branch reads the static LiveVideoActivity.playerViewModel,
                                // not a field of the activity instance.
                                LocationViewModel viewModel =
                                        LiveVideoActivity
                                                .playerViewModel;
                                if (viewModel != null) {
                                    ClosableScope scope =
                                            O_2.g(viewModel);
                                    SchedulerDispatcher dispatcher =
                                            DispatcherSet.primary;
                                    Launcher.launch(scope,
                                            IoScheduler.shared,
                                            new EventCollectorFirst(
                                                    viewModel,
                                                    userRequest,
                                                    null),
                                            2);
                                } else {
                                    NullChecks.throwUninitialized(
                                            "mUserViewModel");
                                    throw null;
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                }
                break;
            }
        }
    }
}
