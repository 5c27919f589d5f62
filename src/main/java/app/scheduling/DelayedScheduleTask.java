/*
 * Serves two roles chosen by constructor. As a critical section it records a failed upload round
 * for a batch of events, purges events past the retry limit and stores when the context may next
 * be requested. As a ScheduleAction it puts a Runnable or Callable on the DelegatingExecutor's
 * scheduler after the stored delay, wrapped together with the given FutureHandle.
 */
package app.scheduling;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection;

import executor.DelegatingExecutor;
import executor.ScheduleAction;
import executor.ScheduledRunnable;

import future.FutureHandle;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import metrics.DropReason;

import store.NextRequestTimeUpdate;
import store.SqliteEventStore;

import task.CallableTask;

/**
 * The first constructor sets kind 0 and is used through call; the second is used through schedule.
 * timeUnitOrContext holds a TransportContext for kind 0 and a TimeUnit otherwise, and work holds an
 * Iterable, Runnable or Callable to match.
 */
public final class DelayedScheduleTask implements CriticalSection, ScheduleAction {
    public final int kind;
    public final Object owner;
    public final Object timeUnitOrContext;
    public final Object work;
    /**
     * For kind 0 it is added to the clock's current time; for other kinds it is counted in the
     * given TimeUnit.
     */
    public final long delay;

    public DelayedScheduleTask(UploadCoordinator coordinator, Iterable iterable, TransportContext targetContext, long delay) {
        this.kind = 0;
        this.owner = coordinator;
        this.work = iterable;
        this.timeUnitOrContext = targetContext;
        this.delay = delay;
    }

    public DelayedScheduleTask(DelegatingExecutor owner, Object work,
                               long delay, TimeUnit unit, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.work = work;
        this.delay = delay;
        this.timeUnitOrContext = unit;
    }

    // Counts a failed attempt for the given events, drops those that reached 16 attempts
    // and then stores the time of the next request.
    @Override
    public final Object execute() {
        UploadCoordinator coordinator = (UploadCoordinator) this.owner;
        SqliteEventStore eventStore = coordinator.eventStore;
        eventStore.getClass();
        Iterable iterable = (Iterable) this.work;
        // An empty batch skips all database work, but the next request time below is still
        // written.
        if (iterable.iterator().hasNext()) {
            String update = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + SqliteEventStore.toIdList(iterable);
            SQLiteDatabase database = eventStore.getDatabase();
            database.beginTransaction();
            try {
                database.compileStatement(update).execute();
                // The count is not limited to the batch: every event at 16 or more attempts is
                // counted per transport name and recorded as dropped, and the DELETE below removes
                // those same rows.
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
                        null);
                try {
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String transportName = cursor.getString(1);
                        eventStore.recordDropped(count, DropReason.MAX_RETRIES_REACHED, transportName);
                    }
                } finally {
                    cursor.close();
                }
                // The increment and the delete commit together; an exception in between rolls both
                // back.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        // Runs after the transaction has ended; for example a clock reading of 1000 and a delay of
        // 500 store 1500.
        coordinator.eventStore.inTransaction(new NextRequestTimeUpdate(coordinator.clock.getTime() + this.delay, (TransportContext) this.timeUnitOrContext));
        return null;
    }

    @Override
    public ScheduledFuture schedule(FutureHandle handle) {
        switch (this.kind) {
            case 1:
                DelegatingExecutor owner = (DelegatingExecutor) this.owner;
                owner.getClass();
                // Kind 1 treats work as a Runnable; any other kind treats it as a Callable, and
                // work of the other type fails the cast.
                return owner.scheduler.schedule(new ScheduledRunnable(owner, (Runnable) this.work, handle, 1), this.delay, (TimeUnit) this.timeUnitOrContext);

        }
        DelegatingExecutor owner = (DelegatingExecutor) this.owner;
        owner.getClass();
        return owner.scheduler.schedule(new CallableTask(owner, (Callable) this.work, handle, 2), this.delay, (TimeUnit) this.timeUnitOrContext);
    }
}
