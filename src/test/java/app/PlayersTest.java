/*
 * Opens the video players and the seven-wonders grid with lists planted in SplashActivity's
 * statics. There are seven wonder ids w0 to w6 with names, and three cam ids c0 to c2 with titles.
 * Tests hand a FakePlayer to YouTubeReadyListener and check which ids it was told to load. They
 * then read the recents and favourites tables with raw SQL through rows, polling because the
 * writes happen off the main thread. Lists are measured and laid out by hand in laidOut, so
 * holders exist for the tapped positions. The main looper is advanced in whole seconds to get past
 * tap throttles.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.YouTubeReadyListener;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.ActivitySevenWonders;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.CategoryLiveVideoActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.LiveVideoActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.MainActivity1;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.SplashActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.database.data.UserDatabase1;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.database.data.UserDatabaseFavourite;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The two players and seven wonders. The player is a WebView that never becomes ready here, so the
 * ready listener is called with a fake player, as the library would call it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Records what the listener asks the player to do. */
    static final class FakePlayer implements YouTubePlayer {
        /**
         * Records loadVideo ids as given and cueVideo ids prefixed "cue:", in call order, so a
         * test can tell loading from cueing.
         */
        final ArrayList<String> loaded = new ArrayList<>();

        @Override public void loadVideo(String videoId, float startSeconds) { loaded.add(videoId); }
        @Override public void cueVideo(String videoId, float startSeconds) { loaded.add("cue:" + videoId); }
        /**
         * All other player calls are ignored, and listener changes always report success.
         */
        @Override public void play() {}
        @Override public void pause() {}
        @Override public void mute() {}
        @Override public void unMute() {}
        @Override public void setVolume(int volumePercent) {}
        @Override public void seekTo(float time) {}
        @Override public void setPlaybackRate(PlayerConstants.PlaybackRate playbackRate) {}
        @Override public boolean addListener(YouTubePlayerListener listener) { return true; }
        @Override public boolean removeListener(YouTubePlayerListener listener) { return true; }
    }

    @Before
    public void lists() {
        SplashActivity.videoIds = new ArrayList<>(Arrays.asList("w0", "w1", "w2", "w3", "w4", "w5", "w6"));
        SplashActivity.landmarkNames = new ArrayList<>(Arrays.asList("n0", "n1", "n2", "n3", "n4", "n5", "n6"));
        SplashActivity.liveCamIds = new ArrayList<>(Arrays.asList("c0", "c1", "c2"));
        SplashActivity.liveCamTitles = new ArrayList<>(Arrays.asList("t0", "t1", "t2"));
        // Statics outlive a test, so both click flags are reset to true before each test.
        MainActivity1.liveVideoClickEnabled = true;
        MainActivity1.categoryVideoClickEnabled = true;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // One second of looper time runs delayed work from setup before the test looks at the
        // screen.
        idle(1);
        return activity;
    }

    private static void idle(int seconds) {
        // idleFor advances the clock and runs everything posted up to that time, which is what
        // lets a throttle window expire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static Intent player(String videoId, String recent) {
        return new Intent(RuntimeEnvironment.getApplication(), LiveVideoActivity.class)
                .putExtra("video_id", videoId).putExtra("recent", recent);
    }

    /** A table's rows for these videos as "videoId/lastName", waiting a little for the IO writes. */
    private static ArrayList<String> rows(androidx.room.RoomDatabase db, String table, int expected, String... ids) throws Exception {
        ArrayList<String> rows = new ArrayList<>();
        // Ids are quoted and joined, so "v1" and "v12" give 'v1','v12'. Only the tests' own
        // literals reach this query.
        String in = "'" + String.join("','", ids) + "'";
        // The loop makes up to 50 tries 100 ms apart, about 5 s, and stops once it sees at least
        // the expected number of rows. It returns the last read either way, so a failing assertion
        // shows the actual rows.
        for (int tries = 0; tries < 50; tries++) {
            rows.clear();
            try (Cursor c = db.getOpenHelper().getReadableDatabase().query(
                    "SELECT videoId, lastName FROM " + table + " WHERE videoId IN (" + in + ")")) {
                while (c.moveToNext()) rows.add(c.getString(0) + "/" + c.getString(1));
            }
            if (rows.size() >= expected) break;
            Thread.sleep(100);
            // Idling between reads runs main-thread callbacks from the writes.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return rows;
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // The list is measured and laid out at exactly 1080 × 4000 px without a window, which
        // gives enough height for all seven rows to bind.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void readyPlayerLoadsTheVideoHidesTheOverlayAndRecordsARecent() throws Exception {
        LiveVideoActivity twelve = open(LiveVideoActivity.class, player("v12", "12"));
        // This first player, opened with recent "12", also goes through onReady, so the table read
        // below can show that it added no row.
        new YouTubeReadyListener(twelve, 1).onReady(new FakePlayer());
        LiveVideoActivity played = open(LiveVideoActivity.class, player("v1", "1213"));
        FakePlayer fake = new FakePlayer();
        new YouTubeReadyListener(played, 1).onReady(fake);

        // Only the intent's video is loaded, not cued.
        assertEquals(Arrays.asList("v1"), fake.loaded);
        assertEquals(View.GONE, played.findViewById(R.id.youtubePlayerViewRelative).getVisibility());
        // Recent "12" (opened from the recents list) is not recorded again.
        assertEquals(Arrays.asList("v1/1213"), rows(UserDatabase1.getDatabase(app), "user_table", 1, "v1", "v12"));
    }

    @Test
    public void categoryPlayerPlaysTheCategorysFirstVideoAndListsItsOwnStreams() throws Exception {
        Intent intent = new Intent(app, CategoryLiveVideoActivity.class).putExtra("video_cat", 9);
        CategoryLiveVideoActivity category = open(CategoryLiveVideoActivity.class, intent);
        FakePlayer fake = new FakePlayer();
        new YouTubeReadyListener(category, 0).onReady(fake);

        // The intent has no video_id, so category 9 alone chooses the first video to load.
        assertEquals(Arrays.asList("2wqpy036z24"), fake.loaded);
        assertEquals(View.GONE, category.findViewById(R.id.header_layout).getVisibility());
        // The recents row for this video has the lastName "a".
        assertEquals(Arrays.asList("2wqpy036z24/a"), rows(UserDatabase1.getDatabase(app), "user_table", 1, "2wqpy036z24"));
        RecyclerView list = laidOut(category.findViewById(R.id.recyclerView));
        // Category 9 lists four streams. Tapping position 1 restarts the category player with that
        // stream's id and the same category.
        assertEquals(4, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image).performClick();
        Intent next = shadowOf(category).getNextStartedActivity();
        assertEquals("De2iMQ4CvWs", next.getStringExtra("video_id"));
        assertEquals(9, next.getIntExtra("video_cat", 0));
    }

    @Test
    public void playerSideListReplaysOnTapOncePerThrottle() {
        // With recent "1313", the side list shows the seven wonder ids.
        LiveVideoActivity wonders = open(LiveVideoActivity.class, player("w0", "1313"));
        RecyclerView list = laidOut(wonders.findViewById(R.id.video_recyler));
        assertEquals(7, list.getAdapter().getItemCount());
        // Tapping row 3 passes "w3" and keeps the same recent value.
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.image).performClick();
        Intent next = shadowOf(wonders).getNextStartedActivity();
        assertEquals("w3", next.getStringExtra("video_id"));
        assertEquals("1313", next.getStringExtra("recent"));

        LiveVideoActivity cams = open(LiveVideoActivity.class, player("c0", "1213"));
        RecyclerView camList = laidOut(cams.findViewById(R.id.video_recyler));
        // The previous tap was the one in the wonders player, only one idle second earlier, so
        // this tap is the second inside the window.
        camList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image).performClick();
        // A second tap inside 1.2 s is ignored.
        assertNull(shadowOf(cams).getNextStartedActivity());
        // Two seconds clears the window, and the same tap now starts "c1" with the cam list's
        // recent value.
        idle(2);
        camList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image).performClick();
        next = shadowOf(cams).getNextStartedActivity();
        assertEquals("c1", next.getStringExtra("video_id"));
        assertEquals("1213", next.getStringExtra("recent"));
    }

    @Test
    public void sevenWondersTapPlaysTheLandmarkAndHeartAddsAFavourite() throws Exception {
        ActivitySevenWonders wonders = open(ActivitySevenWonders.class, new Intent(app, ActivitySevenWonders.class));
        RecyclerView list = laidOut(wonders.findViewById(R.id.wonders_recycler));
        assertEquals(7, list.getAdapter().getItemCount());

        // A wonder tap plays its id with the recent value "1313".
        list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.image).performClick();
        Intent next = shadowOf(wonders).getNextStartedActivity();
        assertEquals(LiveVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("w4", next.getStringExtra("video_id"));
        assertEquals("1313", next.getStringExtra("recent"));

        list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.favorite).performClick();
        // The toast text is compared as a literal, not as a resource.
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        // The favourite is stored with lastName "1313".
        assertEquals(Arrays.asList("w5/1313"), rows(UserDatabaseFavourite.getDatabase(app), "fvrt_table", 1, "w5"));
        // The favourites reach the grid, so a second heart on the row saves nothing.
        for (int tries = 0; tries < 50 && wonders.items.isEmpty(); tries++) {
            Thread.sleep(100);
            idle(1);
        }
        // The list is laid out again, so the holder for rebound row 5 is fetched fresh.
        laidOut(list).findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.favorite).performClick();
        assertEquals(app.getString(R.string.toast_msg_exist), ShadowToast.getTextOfLatestToast());
        // Half a second allows any stray insert to land before the table is read again. It must
        // still hold one row.
        Thread.sleep(500);
        assertEquals(Arrays.asList("w5/1313"), rows(UserDatabaseFavourite.getDatabase(app), "fvrt_table", 1, "w5"));

        wonders.findViewById(R.id.back_button).performClick();
        assertTrue(wonders.isFinishing());
    }

    @Test
    public void playersOpenGoFullscreenInLandscapeAndGoBack() {
        // Each of categories 1 to 9 opens without finishing itself, and its back button finishes
        // it.
        for (int cat = 1; cat <= 9; cat++) {
            CategoryLiveVideoActivity category = open(CategoryLiveVideoActivity.class,
                    new Intent(app, CategoryLiveVideoActivity.class).putExtra("video_cat", cat));
            assertFalse(category.isFinishing());
            category.findViewById(R.id.back_button).performClick();
            assertTrue(category.isFinishing());
        }
        ActivityController<LiveVideoActivity> controller = Robolectric.buildActivity(LiveVideoActivity.class, player("x", "1213")).setup();
        LiveVideoActivity live = controller.get();
        YouTubePlayerView view = live.findViewById(R.id.youtubePlayerView);
        // The qualifier change plus configurationChange delivers a landscape configuration to the
        // running activity, which puts the player view in fullscreen. Portrait takes it out again.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertTrue(view.isFullScreen());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertFalse(view.isFullScreen());
        // This player's back control uses the id backButton, not back_button.
        live.findViewById(R.id.backButton).performClick();
        assertTrue(live.isFinishing());
    }
}
