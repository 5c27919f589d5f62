package app.scheduling;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import guard.CriticalSectionRunner;
import guard.GuardException;

import lifecycle.LiveDataObserver;

import store.EventStore;
import store.SqliteEventStore;

import transport.TargetContext;

/**
 * Runs one upload attempt for a context; completionCallback always runs afterwards, whatever the
 * outcome.
 */
public final class UploadRunnable implements Runnable {
    public final UploadCoordinator runtime;
    public final Runnable completionCallback;
    public final TargetContext transportContext;
    public final int attemptNumber;

    public UploadRunnable(UploadCoordinator coordinator, TargetContext targetContext, int attempt, Runnable runnable) {
        this.runtime = coordinator;
        this.transportContext = targetContext;
        this.attemptNumber = attempt;
        this.completionCallback = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TargetContext targetContext = this.transportContext;
        int attempt = this.attemptNumber;
        Runnable runnable = this.completionCallback;
        UploadCoordinator coordinator = this.runtime;
        CriticalSectionRunner guard = coordinator.guard;
        try {
            EventStore eventStore = coordinator.eventStore;
            eventStore.getClass();
            ((SqliteEventStore) guard).runCritical(new LiveDataObserver(11, eventStore));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) coordinator.context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            // With no active or connected network, nothing is uploaded; the next attempt is
            // scheduled inside the guard.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                ((SqliteEventStore) guard).runCritical(new RetryUploadTask(coordinator, targetContext, attempt));
            } else {
                coordinator.upload(targetContext, attempt);
            }
        } catch (GuardException exception) {
            // attempt + 1 so the retry counts as a new attempt.
            coordinator.workScheduler.schedule(targetContext, attempt + 1, false);
        } finally {
            // Runs on success, on GuardException and on any other exception.
            runnable.run();
        }
    }
}
