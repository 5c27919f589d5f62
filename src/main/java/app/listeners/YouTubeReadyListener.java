/*
 * Runs when the embedded YouTube player is ready. It loads or cues the activity's video from 0
 * seconds, tied to the activity lifecycle, and hides the loading layout. It then builds a
 * UserRequest for the video and launches an EventCollectorFirst coroutine in the view model's
 * scope on the IO dispatcher. The category branch hides the loading layout even when no video id
 * is set. The live branch hides it only when a video id exists and skips the request when
 * recentType is "12".
 */
package app.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelKt;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.CategoryLiveVideoActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.LiveVideoActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.databinding.ActivityCategoryLiveVideoBinding;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.databinding.ActivityYoutubePlayerBinding;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import measurement.EventCollectorFirst;
import measurement.LocationViewModel;
import model.UserRequest;

/**
 * Player-ready listener that loads the activity's video, hides the
 * loading layout and hands a request for the video to the view model.
 * Mode {@link #MODE_CATEGORY} serves {@link CategoryLiveVideoActivity},
 * any other mode {@link LiveVideoActivity}.
 */
public final class YouTubeReadyListener
        extends AbstractYouTubePlayerListener {

    private static final int MODE_CATEGORY = 0;

    public final int mode;
    /**
     * Typed as AppCompatActivity so one listener can serve both activities; each branch casts it
     * to the class it expects.
     */
    public final AppCompatActivity holder;

    public YouTubeReadyListener(AppCompatActivity holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onReady(YouTubePlayer youTubePlayer) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");

        switch (mode) {
            case MODE_CATEGORY: {
                CategoryLiveVideoActivity activity =
                        (CategoryLiveVideoActivity) holder;
                // With no video id, nothing is loaded or requested here, but the loading layout
                // below is still hidden.
                if (activity.videoId != null) {
                    Lifecycle lifecycle =
                            activity.getLifecycle();
                    Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
                    String videoId = activity.videoId;
                    Intrinsics.checkNotNull(videoId);
                    // loadOrCueVideo plays the video only if the lifecycle is resumed and
                    // otherwise just cues it, starting at 0 seconds in both cases.
                    YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, lifecycle, videoId, 0f);
                    String requestVideoId = activity.videoId;
                    Intrinsics.checkNotNull(requestVideoId);
                    UserRequest userRequest = new UserRequest(0, 12,
                            requestVideoId, "a");
                    LocationViewModel mainViewModel =
                            activity.mainViewModel;
                    if (mainViewModel != null) {
                        // The collector is launched in the view model's own scope on
                        // Dispatchers.IO, so the work is tied to that view model rather than
                        // to this listener.
                        CoroutineScope scope = ViewModelKt.getViewModelScope(mainViewModel);
                        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                new EventCollectorFirst(mainViewModel,
                                        userRequest, null));
                    } else {
                        // A null view model raises the uninitialized-property exception under the
                        // name mUserViewModel; nothing catches it here, so the loading layout
                        // stays visible.
                        Intrinsics.throwUninitializedPropertyAccessException("mUserViewModel");
                        throw null;
                    }
                }
                // Here the loading layout is hidden (set to View.GONE) even when videoId is null. A
                // missing binding throws instead.
                ActivityCategoryLiveVideoBinding binding = activity.binding;
                if (binding != null) {
                    ((RelativeLayout) binding.loadingView)
                            .setVisibility(View.GONE);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }

            default: {
                LiveVideoActivity activity =
                        (LiveVideoActivity) holder;
                // In this branch both loading the video and hiding the loading layout depend on a
                // video id being set.
                if (activity.videoId != null) {
                    Lifecycle lifecycle =
                            activity.getLifecycle();
                    Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
                    String videoId = activity.videoId;
                    Intrinsics.checkNotNull(videoId);
                    YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, lifecycle, videoId, 0f);
                    ActivityYoutubePlayerBinding videoBinding =
                            activity.layoutBinding;
                    // A missing layout binding throws after the video has already been loaded or
                    // cued.
                    if (videoBinding != null) {
                        ((RelativeLayout) videoBinding.loadingView)
                                .setVisibility(View.GONE);
                        // The comparison is case-sensitive. A null recentType does not equal "12",
                        // so execution continues and then fails checkNotNull below, which the
                        // surrounding catch swallows.
                        if (!StringsKt.equals(activity.recentType,
                                "12", false)) {
                            String requestVideoId = activity.videoId;
                            Intrinsics.checkNotNull(requestVideoId);
                            // Any exception while building or launching the request, including the
                            // missing-view-model exception thrown below, is caught here, so the
                            // screen carries on without the request.
                            try {
                                String recentType =
                                        activity.recentType;
                                Intrinsics.checkNotNull(recentType);
                                UserRequest userRequest =
                                        new UserRequest(0, 12,
                                                requestVideoId,
                                                recentType);
                                // The view model comes from LiveVideoActivity's static field, the
                                // same one FlagSetterTask reads, not from the activity instance.
                                LocationViewModel viewModel =
                                        LiveVideoActivity
                                                .playerViewModel;
                                if (viewModel != null) {
                                    CoroutineScope scope =
                                            ViewModelKt.getViewModelScope(viewModel);
                                    // Same launch pattern as the category branch: the view model's
                                    // scope, the IO dispatcher and the default start.
                                    BuildersKt.launch(scope,
                                            Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                            new EventCollectorFirst(
                                                    viewModel,
                                                    userRequest,
                                                    null));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException(
                                            "mUserViewModel");
                                    throw null;
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                break;
            }
        }
    }
}
