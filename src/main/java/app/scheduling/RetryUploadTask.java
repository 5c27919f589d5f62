/*
 * Reschedules an upload for a transport context from inside the synchronization guard, asking the
 * work scheduler for the next attempt; UploadRunnable uses it when no network is connected.
 */
package app.scheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection;

public final class RetryUploadTask implements CriticalSection {
    public final UploadCoordinator coordinator;
    public final int attemptNumber;
    public final TransportContext transportContext;

    public RetryUploadTask(UploadCoordinator coordinator, TransportContext targetContext, int attempt) {
        this.coordinator = coordinator;
        this.transportContext = targetContext;
        this.attemptNumber = attempt;
    }

    @Override
    public final Object execute() {
        // Attempt 2 becomes 3, so each retry raises the count passed to the scheduler.
        coordinator.workScheduler.schedule(this.transportContext, this.attemptNumber + 1, false);
        return null;
    }
}
