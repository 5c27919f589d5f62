/*
 * Robolectric tests that drive a set of library classes through shared fakes: a MeasurementSdk and
 * a WorkScheduler that append strings to one log list, and an UploadCoordinator whose upload only
 * records its attempt number. Each test builds its objects fresh, calls into them, and compares
 * either the whole log or the returned values with an expected sequence, so the order and count of
 * log entries are part of what is checked. Stores sit on in-memory SQLite databases with a fixed
 * clock, which makes stored times exact.
 */
package app.copies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.driver.AndroidSQLiteDriver;

import app.analytics.EventBridge;
import app.scheduling.ConfigValue;
import app.scheduling.ContextQueryTask;
import app.scheduling.DelayedScheduleTask;
import app.scheduling.SchedulerConfig;
import app.scheduling.UploadCoordinator;
import app.scheduling.UploadRunnable;
import app.state.StateRestoreController;
import app.storage.RecordSource;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import bars.SwipeableBar;

import common.DismissListener;

import executor.DelegatingExecutor;

import future.FutureHandle;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import sdk.MeasurementSdk;

import store.SqliteEventStore;

import swipedismiss.DismissBehavior;
import swipedismiss.SwipeDismissCallback;

import timeouts.BarTimeoutManager;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LibraryCopiesTest {
    /**
     * Every fake writes here. JUnit makes a new instance for each test, so the list starts empty
     * each time, and assertions compare it whole.
     */
    private final List<String> log = new ArrayList<>();
    /**
     * One context is passed to every runnable and task in a test, so they all work on the same
     * transport context in the store.
     */
    private final TransportContext ctx = TransportContext.builder().setBackendName("cct").setPriority(Priority.DEFAULT).build();

    private final MeasurementSdk sdk = new MeasurementSdk() {
        @Override
        public void logEvent(String origin, String name, Bundle params) {
            // Records "origin/name" and appends the "_r" value only when the Bundle has that key,
            // so the expected log shows which forwarded events carried it.
            log.add(origin + "/" + name + (params != null && params.containsKey("_r") ? " _r=" + params.getLong("_r") : ""));
        }

        @Override
        public void registerListener(Object listener) {
            log.add("listener");
        }
    };

    private final WorkScheduler scheduler = new WorkScheduler() {
        @Override
        public void schedule(TransportContext c, int attempt) {
            // The two overloads write different text ("schedule n" versus "schedule n force"), so
            // assertions can tell which one the code called.
            log.add("schedule " + attempt);
        }

        @Override
        public void schedule(TransportContext c, int attempt, boolean force) {
            log.add("schedule " + attempt + " " + force);
        }
    };

    /**
     * Each store gets a fresh in-memory database that is gone when the test ends, and a clock that
     * always returns now, so every time the store reads is the same value.
     */
    private SqliteEventStore newStore(long now) {
        return new SqliteEventStore(SQLiteDatabase.create(null), () -> now);
    }

    /**
     * Uses the real store, the fake scheduler, the given guard and a fixed clock. upload is
     * overridden to log only "upload attempt", so tests see the decision to upload without any
     * sending.
     */
    private UploadCoordinator coordinator(SqliteEventStore store, SynchronizationGuard guard, long now) {
        return new UploadCoordinator(RuntimeEnvironment.getApplication(), store, scheduler, guard, () -> now) {
            @Override
            public void upload(TransportContext c, int attempt) {
                log.add("upload " + attempt);
            }
        };
    }

    @Test
    public void logEventAppliesTheRulesAndForwards() {
        EventBridge bridge = new EventBridge(sdk);
        bridge.logEvent("clx", "_ae", new Bundle());
        bridge.logEvent("app", "click", new Bundle());      // reserved origin
        bridge.logEvent("fcm", "_e", new Bundle());         // reserved event
        Bundle campaign = new Bundle();
        bridge.logEvent("fiam", "_cmp", campaign);
        bridge.logEvent("other", "_cmp", new Bundle());     // campaign only from fcm/fdl/fiam
        // Only two of the five calls reach the SDK. The "app" origin and the "_e" event are
        // refused, and "_cmp" passes from fiam but not from "other". The clx "_ae" event arrives
        // with _r set to 1.
        assertEquals(Arrays.asList("clx/_ae _r=1", "fiam/_cmp"), log);
        // The bridge writes "_cis" into the caller's own Bundle, which is why the same object is
        // checked after the call.
        assertEquals("fiam_integration", campaign.getString("_cis"));
    }

    @Test
    public void beginSessionKeepsOneSessionPerOrigin() {
        EventBridge bridge = new EventBridge(sdk);
        // The listener lambdas do nothing. Only the return value and the "listener" log entries
        // are checked.
        assertNotNull(bridge.beginSession("fiam", (id, extras) -> { }));
        assertNull(bridge.beginSession("fiam", (id, extras) -> { }));
        assertNotNull(bridge.beginSession("clx", (id, extras) -> { }));
        // fiam and clx each got a session, and a second fiam is refused. A third origin, fcm, is
        // refused too, and only the two accepted sessions register a listener.
        assertNull(bridge.beginSession("fcm", (id, extras) -> { }));
        assertEquals(Arrays.asList("listener", "listener"), log);
    }

    @Test
    public void computeDelayBacksOffThreefoldWithinItsBounds() {
        HashMap<Priority, ConfigValue> values = new HashMap<>();
        values.put(Priority.DEFAULT, new ConfigValue(1000L, 10000L));
        // The second ConfigValue argument acts as the upper bound, as the attempt-4 case shows.
        SchedulerConfig config = new SchedulerConfig(() -> 0L, values);
        assertEquals(1000L, config.computeDelay(Priority.DEFAULT, 0L, 1));
        // Attempt 2 expects 4000, not 3 × 1000 = 3000, so the growth between attempts is more than
        // a plain tripling of the 1000 base.
        assertEquals(4000L, config.computeDelay(Priority.DEFAULT, 0L, 2));
        assertEquals(6000L, config.computeDelay(Priority.DEFAULT, 6000L, 1));   // time left wins
        // Attempt 4 would pass 27 × 1000 = 27000 after tripling alone, so the result is held at
        // the 10000 bound.
        assertEquals(10000L, config.computeDelay(Priority.DEFAULT, 0L, 4));    // capped
    }

    @Test
    public void uploadRunsOnlineReschedulesOfflineAndAlwaysCallsBack() {
        SqliteEventStore store = newStore(0L);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric reports a connected network by default, so this run uploads attempt 2 and
        // then runs the callback.
        new UploadRunnable(coordinator(store, store, 0L), ctx, 2, () -> log.add("done")).run();
        // With no active network, the next run schedules attempt 3 with force false instead of
        // uploading, and still calls back.
        shadowOf(cm).setActiveNetworkInfo(null);
        new UploadRunnable(coordinator(store, store, 0L), ctx, 2, () -> log.add("done")).run();
        // The guard always throws, as a held lock would. With attempt 5 the log expects "schedule
        // 6 false", so a lock failure also reschedules at attempt plus one, and "done" still
        // follows.
        SynchronizationGuard busy = new SynchronizationGuard() {
            @Override
            public <T> T runCriticalSection(CriticalSection<T> section) {
                throw new SynchronizationException("locked", null);
            }
        };
        new UploadRunnable(coordinator(store, busy, 0L), ctx, 5, () -> log.add("done")).run();
        assertEquals(Arrays.asList("upload 2", "done", "schedule 3 false", "done", "schedule 6 false", "done"), log);
    }

    @Test
    public void failuresCountDropAtSixteenAndSetTheNextRequestTime() {
        SqliteEventStore store = newStore(5000L);
        UploadCoordinator coordinator = coordinator(store, store, 5000L);
        // Sets the next request time for ctx to 0. This also gives ctx a row in
        // transport_contexts, which the events inserted below refer to through context_id 1.
        store.inTransaction(new store.NextRequestTimeUpdate(0L, ctx));
        // Query kind 0 answers whether events are pending. There are none yet, so the answer is
        // FALSE.
        assertEquals(Boolean.FALSE, new ContextQueryTask(coordinator, ctx, 0).execute());
        SQLiteDatabase db = store.getDatabase();
        // Two events at the clock time 5000: event 1 has 15 attempts already and event 2 has none.
        db.execSQL("INSERT INTO events (_id, context_id, transport_name, timestamp_ms, num_attempts) VALUES (1, 1, 'log', 5000, 15), (2, 1, 'log', 5000, 0)");
        assertEquals(Boolean.TRUE, new ContextQueryTask(coordinator, ctx, 0).execute());
        // Query kind 1 returns the ids of the pending events in id order.
        Iterable batch = (Iterable) new ContextQueryTask(coordinator, ctx, 1).execute();
        assertEquals(Arrays.asList(1L, 2L), batch);

        // Expected effects, checked below: event 1 reaches 16 attempts and is deleted, with one
        // drop counted under reason 4 for its 'log' source. Event 2 stays with 1 attempt.
        // next_request_ms becomes 5000 + 300 = 5300.
        new DelayedScheduleTask(coordinator, batch, ctx, 300L).execute();

        assertEquals(Arrays.asList(2L), new ContextQueryTask(coordinator, ctx, 1).execute());
        assertEquals(1L, android.database.DatabaseUtils.longForQuery(db, "SELECT events_dropped_count FROM log_event_dropped WHERE log_source = 'log' AND reason = 4", null));
        assertEquals(5300L, android.database.DatabaseUtils.longForQuery(db, "SELECT next_request_ms FROM transport_contexts", null));
        assertEquals(1L, android.database.DatabaseUtils.longForQuery(db, "SELECT num_attempts FROM events WHERE _id = 2", null));
    }

    @Test
    public void delegatingScheduleCompletesTheHandle() throws Exception {
        // The two executors are separate, so the delayed step and the work it hands off can run on
        // different threads than the test.
        DelegatingExecutor owner = new DelegatingExecutor(Executors.newSingleThreadExecutor(), Executors.newSingleThreadScheduledExecutor());
        CountDownLatch latch = new CountDownLatch(2);
        List<Object> results = new ArrayList<>();
        FutureHandle handle = new FutureHandle() {
            @Override
            public synchronized void set(Object value) {
                results.add(value);
                latch.countDown();
            }

            @Override
            public synchronized void setException(Throwable t) {
                results.add(t.getMessage());
                latch.countDown();
            }
        };
        // A Runnable has no result, so the handle is expected to be set with null.
        new DelayedScheduleTask(owner, (Runnable) () -> { }, 10L, TimeUnit.MILLISECONDS, 1).schedule(handle);
        // A throwing Callable must reach setException. The longer 20 ms delay lets the expected
        // order be the Runnable's null first, then "boom".
        new DelayedScheduleTask(owner, (java.util.concurrent.Callable) () -> { throw new IllegalStateException("boom"); }, 20L, TimeUnit.MILLISECONDS, 2).schedule(handle);
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList(null, "boom"), results);
    }

    @Test
    public void attachFollowsTheOwnersStartAndStop() {
        // Local owner with a real LifecycleRegistry and a null registry. Driving the registry by
        // hand lets the test step through create, start and stop.
        class Owner implements SavedStateRegistryOwner {
            final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return lifecycle;
            }

            @Override
            public SavedStateRegistry getSavedStateRegistry() {
                return null;
            }
        }
        Owner owner = new Owner();
        LifecycleRegistry lifecycle = owner.lifecycle;
        StateRestoreController controller = new StateRestoreController(owner, () -> log.add("onAttach"));
        // attach is called before ON_CREATE. The later events must still reach the controller, and
        // onAttach must be logged exactly once.
        controller.attach();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertTrue(controller.active);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertFalse(controller.active);
        assertEquals(Arrays.asList("onAttach"), log);
        try {
            // A second attach must throw IllegalStateException and leave the controller attached.
            controller.attach();
            throw new AssertionError("second attach");
        } catch (IllegalStateException expected) {
            assertTrue(controller.attached);
        }
    }

    @Test
    public void recordSourceOpensAConnection() throws Exception {
        // The driver's open method fits RecordSource, so openRecord takes a path and returns a
        // connection.
        RecordSource source = new AndroidSQLiteDriver()::open;
        // ":memory:" is SQLite's name for a private in-memory database, so no file is created.
        SQLiteConnection connection = source.openRecord(":memory:");
        SQLiteStatement statement = connection.prepare("SELECT 41 + 1");
        assertTrue(statement.step());
        assertEquals(42L, statement.getLong(0));
        // The statement is closed before the connection it came from.
        statement.close();
        connection.close();
    }

    @Test
    public void swipeDragsClampsFadesAndSettlesOffToDismiss() {
        Context app = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(app);
        View child = new View(app);
        parent.addView(child, new FrameLayout.LayoutParams(300, 100));
        // Setting the layout as an activity's content attaches the views. Idling the main looper
        // runs the layout pass, so the child has real bounds before dragging.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(parent);
        shadowOf(Looper.getMainLooper()).idle();
        DismissBehavior behavior = new DismissBehavior();
        behavior.swipeDirection = 0;   // start to end only
        SwipeableBar bar = new SwipeableBar();
        behavior.dismissListener = new DismissListener(bar);
        SwipeDismissCallback callback = new SwipeDismissCallback(behavior);
        // The helper and the callback share the behavior. The callback reads swipeDirection and
        // the dismiss listener from it while the helper feeds it touch events.
        behavior.viewDragHelper = ViewDragHelper.create(parent, callback);

        // A leftward target of -50 is clamped to 0 because only start-to-end swipes are allowed.
        assertEquals(0, callback.clampViewPositionHorizontal(child, -50, -50));
        // The down event at x=50 falls inside the child (0..300), so the helper can capture it.
        // The move to 125 then drags it 75 px to left 75.
        behavior.viewDragHelper.processTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        behavior.viewDragHelper.processTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, 125, 50, 0));
        assertEquals(75, child.getLeft());
        assertEquals(0.5f, child.getAlpha(), 0.01f);   // halfway between 0 and 150
        // While the bar is dragged, its timeout is expected to be paused through the dismiss
        // listener.
        assertTrue(BarTimeoutManager.getInstance().isPaused(bar.timeoutCallback));
        // Dragging 200 px in total passes the 150 px at which the fade reaches zero, so alpha
        // stays at 0 rather than going negative.
        behavior.viewDragHelper.processTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_MOVE, 250, 50, 0));
        assertEquals(0f, child.getAlpha(), 0f);
        behavior.viewDragHelper.processTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 250, 50, 0));
        // Two seconds of main-looper time let the settle animation finish before the end state is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // After release past the threshold, the child settles fully off at left 300, its own
        // width. It is then hidden, and the timeout is resumed.
        assertEquals(300, child.getLeft());
        assertEquals(View.GONE, child.getVisibility());
        assertFalse(BarTimeoutManager.getInstance().isPaused(bar.timeoutCallback));
    }
}
