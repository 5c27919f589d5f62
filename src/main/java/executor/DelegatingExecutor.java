/*
 * Keeps waiting and working apart: the scheduler only counts down the delay, and the delegate runs
 * the task, so long work never occupies a scheduler thread.
 */
package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Times tasks on scheduler and runs them on delegate when they fall due.
 */
public final class DelegatingExecutor {
    public final ExecutorService delegate;
    public final ScheduledExecutorService scheduler;

    public DelegatingExecutor(ExecutorService delegate, ScheduledExecutorService scheduler) {
        this.delegate = delegate;
        this.scheduler = scheduler;
    }
}
