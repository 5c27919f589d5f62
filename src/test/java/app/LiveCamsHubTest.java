/*
 * Drives the five-page live-cams hub against a catalogue of five ids and titles. The catalogue is
 * planted in SplashActivity's static lists before each test, and both databases are deleted so
 * that every test starts with no favourites and no recents. Tests that need a saved row first
 * write it through the app's own view model and wait until its LiveData shows that row. Only then
 * do they build the hub and check that the matching page lists the row, opens the player with its
 * id and removes it after the confirm dialog. waitFor and awaitRows poll by running the main
 * looper and then sleeping, because database results arrive from other threads. The closing hook
 * closes and clears the static database instances, so the next test opens fresh files.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.FavoriteViewHolder;
import app.ui.UserRequestAdapter;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.CategoryLiveVideoActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.LiveVideoActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.SplashActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.ViewPagerActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.database.data.UserDatabase1;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.database.data.UserDatabaseFavourite;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import measurement.EventCollectorFirst;
import measurement.FavouriteViewModel;
import measurement.LocationViewModel;

import model.FavouriteItem;
import model.UserRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The live-cams hub (ViewPagerActivity) and its pages: all cams, favourites, categories, recents.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1000dp")
public class LiveCamsHubTest {
    /**
     * Positions line up with TITLES: index 3 is "id3" with title "Cam 3", and the tests look rows
     * up by these adapter positions.
     */
    private static final String[] IDS = {"id0", "id1", "id2", "id3", "id4"};
    private static final String[] TITLES = {"Cam 0", "Cam 1", "Cam 2", "Cam 3", "Cam 4"};

    /**
     * Used to delete the databases by name and to resolve the string resources that the assertions
     * compare against.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ViewPagerActivity hub;

    /**
     * Runs before any hub is built, because the hub reads the static lists when it fills its
     * pages.
     */
    @Before
    public void fillCatalogue() throws Exception {
        // Android's view-model factory is a process-wide singleton: under Robolectric it would keep an
        // earlier test's Application, and with it that test's databases.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        // The field is reached through reflection with access checks turned off. Setting this
        // static field to null makes the next lookup build a factory around the current test's
        // Application.
        factory.setAccessible(true);
        factory.set(null, null);
        // As SplashActivity fills them: catalogue ids and their titles.
        SplashActivity.liveCamIds = new ArrayList<>(Arrays.asList(IDS));
        SplashActivity.liveCamTitles = new ArrayList<>(Arrays.asList(TITLES));
        // These lists are set empty but not null, so nothing from an earlier test's lists is left
        // in them.
        SplashActivity.videoIds = new ArrayList<>();
        SplashActivity.landmarkNames = new ArrayList<>();
        // The files are deleted by name before anything opens them, so each test begins with empty
        // favourite and recent tables.
        app.deleteDatabase("user_database_favourite");
        app.deleteDatabase("user_database");
    }

    @After
    public void closeDatabases() {
        // Each close is guarded, because a test that never touched a database leaves its instance
        // null.
        if (UserDatabase1.instance != null) UserDatabase1.instance.close();
        if (UserDatabaseFavourite.instance != null) UserDatabaseFavourite.instance.close();
        // Nulling the statics makes the next test open new databases instead of getting back a
        // closed instance.
        UserDatabase1.instance = null;
        UserDatabaseFavourite.instance = null;
    }

    @Test
    public void tabsAndSwipesMoveThePageAndTitle() {
        // setup() takes the activity through create, start, resume and visible, so the pager and
        // its adapter exist before the assertions run.
        hub = Robolectric.buildActivity(ViewPagerActivity.class).setup().get();
        ViewPager pager = hub.findViewById(R.id.view_pager);
        TextView title = hub.findViewById(R.id.toolbar_title);
        // There is one page per tab, so the five tab views map to pages 0 to 4.
        assertEquals(5, pager.getAdapter().getCount());

        // The fifth tab selects page 4, because page indices start at zero, and it renames the
        // toolbar.
        hub.findViewById(R.id.tab_fifth).performClick();
        assertEquals(4, pager.getCurrentItem());
        assertEquals(app.getString(R.string.tab_recent), title.getText().toString());

        // Changing the page directly, as a swipe would, must update the title and the tab colours
        // as well as a tab click does.
        pager.setCurrentItem(1);
        assertEquals(app.getString(R.string.tab_favourites), title.getText().toString());
        // Only the selected tab's text takes the selected colour. The fifth tab, which was
        // selected just before, goes back to the unselected colour.
        assertEquals(hub.getColor(R.color.tab_selected_text), hub.binding.secondTabText.getCurrentTextColor());
        assertEquals(hub.getColor(R.color.tab_unselected_text), hub.binding.fifthTabText.getCurrentTextColor());

        hub.findViewById(R.id.back_button).performClick();
        // The back button finishes the hub.
        assertTrue(hub.isFinishing());
    }

    @Test
    public void allCamsTapPlaysTheRowsVideoAndHeartAddsOneFavourite() throws Exception {
        hub = Robolectric.buildActivity(ViewPagerActivity.class).setup().get();
        // firstPage holds the all-cams fragment, and its list is read directly rather than through
        // the pager.
        RecyclerView grid = hub.firstPage.recyclerView;
        // Rows bind only after data arrives and a layout pass runs, so the test polls until
        // position 3 has a holder.
        waitFor(() -> grid.findViewHolderForAdapterPosition(3) != null);
        FavoriteViewHolder row3 = (FavoriteViewHolder) grid.findViewHolderForAdapterPosition(3);
        assertEquals("Cam 3", row3.titleView.getText().toString());

        // Tapping the image starts LiveVideoActivity with the row's id and the "1213" recent
        // extra. The intent is taken from the queue of activities the hub has started.
        row3.imageView.performClick();
        Intent play = shadowOf(hub).getNextStartedActivity();
        assertEquals(LiveVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("id3", play.getStringExtra("video_id"));
        assertEquals("1213", play.getStringExtra("recent"));

        // The first heart shows R.string.toast. The insert reaches the page's favourites list
        // asynchronously, so the size is polled rather than read once.
        row3.favoriteView.performClick();
        assertEquals(app.getString(R.string.toast), ShadowToast.getTextOfLatestToast());
        waitFor(() -> hub.firstPage.favourites.size() == 1);
        assertEquals("id3", hub.firstPage.favourites.get(0).videoId);
        // After the rebind each row still shows its own title.
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Cam 0", ((FavoriteViewHolder) grid.findViewHolderForAdapterPosition(0)).titleView.getText().toString());

        // One second of main-looper time runs whatever the first heart posted before the second
        // heart is tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((FavoriteViewHolder) grid.findViewHolderForAdapterPosition(3)).favoriteView.performClick();
        // A heart on a row that is already a favourite only shows toast_msg_exist. After another
        // second the list still holds one entry, so no duplicate was inserted.
        assertEquals(app.getString(R.string.toast_msg_exist), ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, hub.firstPage.favourites.size());
    }

    @Test
    public void favouritesTabListsOpensAndRemoves() throws Exception {
        // A separate ViewModelStore gives a view model that the hub does not own. It is used only
        // to seed the favourites table before the hub exists.
        FavouriteViewModel favourites = new ViewModelProvider(new ViewModelStore(),
                new ViewModelProvider.AndroidViewModelFactory(app)).get(FavouriteViewModel.class);
        // The favourite for "id1" is stored without a title. The hub is built only after the row
        // is visible.
        favourites.insert(new FavouriteItem(0, 12, "id1", "1213"));
        awaitRows(favourites.favourites);
        hub = Robolectric.buildActivity(ViewPagerActivity.class).setup().get();
        // tab_second opens the favourites page, whose fragment is held in thirdPage.
        hub.findViewById(R.id.tab_second).performClick();
        RecyclerView list = hub.thirdPage.recyclerView;
        // The test waits for an adapter, exactly one item and a bound holder, because the list
        // fills from LiveData after the page is created.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && list.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // No title was stored with the favourite, so the "Cam 1" shown here comes from the
        // catalogue entry for "id1".
        assertEquals("Cam 1", ((TextView) row.itemView.findViewById(R.id.video_title)).getText().toString());

        row.itemView.performClick();
        Intent play = shadowOf(hub).getNextStartedActivity();
        assertEquals(LiveVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("id1", play.getStringExtra("video_id"));

        // Removal asks first, and only the positive button deletes the row. The delete completes
        // asynchronously, which is why the item count is polled down to zero.
        row.itemView.findViewById(R.id.favorite_remove).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the looper lets work posted by the button click execute before the toast is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.toast_removed), ShadowToast.getTextOfLatestToast());
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void recentsTabListsOpensCancelRearmsAndRemoves() throws Exception {
        // Recents are seeded the same way, through LocationViewModel.
        LocationViewModel recents = new ViewModelProvider(new ViewModelStore(),
                new ViewModelProvider.AndroidViewModelFactory(app)).get(LocationViewModel.class);
        // EventCollectorFirst is launched on the IO dispatcher in GlobalScope, so the insert runs
        // off the main thread and awaitRows waits for it.
        BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new EventCollectorFirst(recents, new UserRequest(0, 12, "id4", "1213"), null));
        awaitRows(recents.locations);
        hub = Robolectric.buildActivity(ViewPagerActivity.class).setup().get();
        // The recents page is the fifth tab, and its fragment is held in fifthPage.
        hub.findViewById(R.id.tab_fifth).performClick();
        RecyclerView list = hub.fifthPage.recyclerView;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && list.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Cam 4", ((TextView) row.itemView.findViewById(R.id.video_title)).getText().toString());

        row.itemView.performClick();
        Intent play = shadowOf(hub).getNextStartedActivity();
        assertEquals("id4", play.getStringExtra("video_id"));
        // A player opened from the recents list gets "12" as its recent extra, not the "1213"
        // stored with the row.
        assertEquals("12", play.getStringExtra("recent"));
        // One second passes so that the next tap on the list is accepted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Cancel closes the question and taps work again.
        row.itemView.findViewById(R.id.favorite_remove).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // clickEnabled is the adapter's own flag. The cancel path must leave it true, or the next
        // row tap would start nothing.
        assertTrue(((UserRequestAdapter) list.getAdapter()).clickEnabled);
        row.itemView.performClick();
        assertNotNull(shadowOf(hub).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // This time the positive button deletes the only recent, and the list must drain to zero.
        row.itemView.findViewById(R.id.favorite_remove).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.toast_removed), ShadowToast.getTextOfLatestToast());
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void categoryTileOpensItsCategory() throws Exception {
        hub = Robolectric.buildActivity(ViewPagerActivity.class).setup().get();
        hub.findViewById(R.id.tab_fourth).performClick();
        // fourthPage holds the categories fragment.
        RecyclerView tiles = hub.fourthPage.recyclerView;
        waitFor(() -> tiles.findViewHolderForAdapterPosition(4) != null);
        // There are nine category tiles in all, and position 4 has been laid out by the time of
        // this check.
        assertEquals(9, tiles.getAdapter().getItemCount());
        RecyclerView.ViewHolder tile = tiles.findViewHolderForAdapterPosition(4);
        // The tile at position 4 is titled with R.string.places.
        assertEquals(app.getString(R.string.places), ((TextView) tile.itemView.findViewById(R.id.title)).getText().toString());

        tile.itemView.performClick();
        Intent open = shadowOf(hub).getNextStartedActivity();
        assertEquals(CategoryLiveVideoActivity.class.getName(), open.getComponent().getClassName());
        // This tile sends video_cat 5, one above its adapter position. The default of 0 would make
        // a missing extra fail the check.
        assertEquals(5, open.getIntExtra("video_cat", 0));
    }

    /** Waits until the table behind data holds one row, so the screen starts from a settled table. */
    private static void awaitRows(LiveData<? extends List<?>> data) throws InterruptedException {
        // LiveData stays inactive without an observer, so a no-op observer is attached just long
        // enough for the value to load. observeForever needs no lifecycle owner.
        Observer<Object> ignore = value -> { };
        data.observeForever(ignore);
        // Exactly one row is expected, matching the single insert that each caller makes before
        // calling this.
        waitFor(() -> data.getValue() != null && data.getValue().size() == 1);
        // The observer is removed so the view model's LiveData does not stay active after the
        // check.
        data.removeObserver(ignore);
    }

    /** Runs the main looper (and the database's threads) until the condition holds, for at most 10 s. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The loop runs at most 500 rounds, each with 20 ms of looper time and a 20 ms sleep, so
        // the wait adds up to about 500 × 20 ms = 10 s. The sleep gives other threads real time,
        // and the idle runs the results they post.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // The condition is checked once more after the loop, so a timeout fails the test instead
        // of returning silently.
        assertTrue(condition.getAsBoolean());
    }
}
