/*
 * Runs one upload round for a transport context: it cleans up the event store under the
 * synchronization guard, then uploads if a network is connected and otherwise reschedules through
 * a RetryUploadTask. A SynchronizationException also reschedules with the next attempt, and the
 * completion callback runs in every case.
 */
package app.scheduling;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import store.SqliteEventStore;

public final class UploadRunnable implements Runnable {
    public final UploadCoordinator coordinator;
    public final Runnable completionCallback;
    public final TransportContext transportContext;
    public final int attemptNumber;

    public UploadRunnable(UploadCoordinator coordinator, TransportContext targetContext, int attempt, Runnable runnable) {
        this.coordinator = coordinator;
        this.transportContext = targetContext;
        this.attemptNumber = attempt;
        this.completionCallback = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TransportContext targetContext = this.transportContext;
        int attempt = this.attemptNumber;
        Runnable runnable = this.completionCallback;
        UploadCoordinator coordinator = this.coordinator;
        SynchronizationGuard guard = coordinator.guard;
        try {
            SqliteEventStore eventStore = coordinator.eventStore;
            eventStore.getClass();
            guard.runCriticalSection(eventStore::cleanUp);
            // The string is the connectivity system service name; a null network info counts the
            // same as a disconnected one.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) coordinator.context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                guard.runCriticalSection(new RetryUploadTask(coordinator, targetContext, attempt));
            } else {
                coordinator.upload(targetContext, attempt);
            }
        } catch (SynchronizationException exception) {
            // Rescheduled directly rather than through RetryUploadTask, so the guard is not
            // entered again.
            coordinator.workScheduler.schedule(targetContext, attempt + 1, false);
        } finally {
            // Runs even if cleanup, upload or scheduling throws, so the callback fires once per
            // run whatever the outcome.
            runnable.run();
        }
    }
}
