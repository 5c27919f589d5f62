/*
 * Base for upload tasks. It gathers the five collaborators an upload needs and leaves the upload
 * itself to subclasses. All five are final and set once in the constructor, so a subclass reads
 * the fields directly and never sees them change.
 */
package app.scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

import store.SqliteEventStore;

/**
 * What the upload tasks share: the context, the event store, the work scheduler, the guard and the
 * clock. upload sends a context's events to its backend.
 */
public abstract class UploadCoordinator {
    public final Context context;
    public final SqliteEventStore eventStore;
    public final WorkScheduler workScheduler;
    public final SynchronizationGuard guard;
    public final Clock clock;

    public UploadCoordinator(Context context, SqliteEventStore eventStore, WorkScheduler workScheduler,
                             SynchronizationGuard guard, Clock clock) {
        this.context = context;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.guard = guard;
        this.clock = clock;
    }

    /**
     * Called with the transport context whose events are to be sent and the attempt number;
     * retries and rescheduling are left to the subclass.
     */
    public abstract void upload(TransportContext transportContext, int attempt);
}
