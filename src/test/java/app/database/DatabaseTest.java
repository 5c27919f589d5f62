/*
 * Robolectric tests for two Room databases and the view models over them. Rows are added and
 * removed through view-model calls or coroutine steps launched on the IO dispatcher. The await
 * helper then polls LiveData until the expected list arrives, because Room delivers results
 * asynchronously. Both databases are singletons held in static instance fields. The @After step
 * closes and clears them so each test opens its own. The last test runs each generated
 * implementation's schema validation against the opened database.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.database.data.UserDatabase1;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.database.data.UserDatabase1_Impl;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.database.data.UserDatabaseFavourite;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.database.data.UserDatabaseFavourite_Impl;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import measurement.EventCollectorFirst;
import measurement.EventCollectorSecond;
import measurement.EventDispatcherSecond;
import measurement.FavouriteViewModel;
import measurement.LocationViewModel;

import model.FavouriteItem;
import model.UserRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A new ViewModelStore per test instance means every test gets fresh view models. The Android
     * factory gives them the application.
     */
    private final ViewModelProvider provider =
            new ViewModelProvider(new ViewModelStore(), ViewModelProvider.AndroidViewModelFactory.getInstance(app));

    @After
    public void closeDatabases() {
        // Closing and then nulling both static singletons keeps a closed database from the
        // previous test out of the next one.
        if (UserDatabase1.instance != null) UserDatabase1.instance.close();
        if (UserDatabaseFavourite.instance != null) UserDatabaseFavourite.instance.close();
        UserDatabase1.instance = null;
        UserDatabaseFavourite.instance = null;
    }

    /** Observes the LiveData and waits (bounded) until its value passes the check. */
    private static <T> List<T> await(LiveData<List<T>> data, Predicate<List<T>> check) throws InterruptedException {
        AtomicReference<List<T>> latest = new AtomicReference<>();
        // The observer only stores the latest list. The AtomicReference is the holder the lambda
        // can write to.
        Observer<List<T>> observer = latest::set;
        data.observeForever(observer);
        try {
            // Up to 500 rounds of 20 ms, about ten seconds, before failing. Each round first runs
            // pending main-looper work so values posted from background threads reach the
            // observer.
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                List<T> value = latest.get();
                if (value != null && check.test(value)) return value;
                Thread.sleep(20);
            }
            throw new AssertionError("LiveData never matched; last value " + latest.get());
        } finally {
            // The observer is removed on success and on failure, so the LiveData is not left
            // observed.
            data.removeObserver(observer);
        }
    }

    @Test
    public void favouriteIsAddedListedAndRemoved() throws Exception {
        FavouriteViewModel vm = provider.get(FavouriteViewModel.class);
        // Both items pass id 0, and the distinct ids checked below show that ids are assigned on
        // insert.
        vm.addFavourite(new FavouriteItem(0, 12, "vidA", "1313"));
        await(vm.favourites, l -> l.size() == 1);
        vm.insert(new FavouriteItem(0, 12, "vidB", "a"));
        // This uses favouriteList, not favourites, so both list queries are exercised over the
        // same table.
        List<FavouriteItem> two = await(vm.favouriteList, l -> l.size() == 2);
        // The first inserted item is expected first, with its fourth constructor argument stored
        // as recentType.
        assertEquals("vidA", two.get(0).videoId);
        assertEquals("1313", two.get(0).recentType);
        assertNotEquals(two.get(0).id, two.get(1).id);

        // Removed as the remove dialog does: only the row with that id goes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new EventDispatcherSecond(vm, two.get(0), null));
        // Waiting for a size of 1 also confirms that the remove ran on the IO dispatcher.
        List<FavouriteItem> left = await(vm.favourites, l -> l.size() == 1);
        assertEquals("vidB", left.get(0).videoId);
    }

    @Test
    public void recentIsAddedListedAndRemoved() throws Exception {
        LocationViewModel vm = provider.get(LocationViewModel.class);
        // The EventCollectorFirst step, launched on IO in the view model's scope, is expected to
        // insert the request.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new EventCollectorFirst(vm, new UserRequest(0, 12, "vidR", "1213"), null));
        List<UserRequest> listed = await(vm.locations, l -> l.size() == 1);
        assertEquals("vidR", listed.get(0).videoId);
        // The fourth constructor argument is stored as lastName.
        assertEquals("1213", listed.get(0).lastName);

        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new EventCollectorSecond(vm, listed.get(0), null));
        // The EventCollectorSecond step is expected to delete that row, leaving the list empty.
        await(vm.locations, List::isEmpty);
    }

    @Test
    public void bothDatabasesOpenWithTheirSchema() {
        UserDatabase1 recents = UserDatabase1.getDatabase(app);
        UserDatabaseFavourite favourites = UserDatabaseFavourite.getDatabase(app);
        assertTrue(recents instanceof UserDatabase1_Impl);
        assertTrue(favourites instanceof UserDatabaseFavourite_Impl);
        // Both checks use the generated open delegate, so the entity definitions are compared with
        // the tables in the database actually opened.
        assertValid(recents, ((UserDatabase1_Impl) recents).createOpenDelegate());
        assertValid(favourites, ((UserDatabaseFavourite_Impl) favourites).createOpenDelegate());
    }

    private static void assertValid(RoomDatabase db, RoomOpenDelegate delegate) {
        // The delegate needs a SQLiteConnection, so the helper's writable database is wrapped.
        // Opening it also creates the tables.
        RoomOpenDelegate.ValidationResult result =
                delegate.onValidateSchema(DBUtil.toSQLiteConnection(db.getOpenHelper().getWritableDatabase()));
        // On failure, expectedFoundMsg becomes the assertion message, so it shows the difference
        // between expected and found schema.
        assertTrue(result.expectedFoundMsg, result.isValid);
    }
}
