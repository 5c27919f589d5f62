package app.scheduling;

import guard.CriticalSection;

import transport.TargetContext;

/**
 * Critical section that schedules the context again with the following attempt number and returns
 * null.
 */
public final class RetryUploadTask implements CriticalSection {
    public final UploadCoordinator runtime;
    public final int attemptNumber;
    public final TargetContext transportContext;

    public RetryUploadTask(UploadCoordinator coordinator, TargetContext targetContext, int attempt) {
        this.runtime = coordinator;
        this.transportContext = targetContext;
        this.attemptNumber = attempt;
    }

    @Override
    public final Object call() {
        UploadCoordinator coordinator = this.runtime;
        coordinator.workScheduler.schedule(this.transportContext, this.attemptNumber + 1, false);
        return null;
    }
}
