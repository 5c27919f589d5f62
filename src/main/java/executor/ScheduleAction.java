/*
 * The caller keeps the returned ScheduledFuture for timing or cancelling, while the result itself
 * arrives through the handle.
 */
package executor;

import future.FutureHandle;

import java.util.concurrent.ScheduledFuture;

/**
 * Schedules a task whose outcome completes the given handle.
 */
public interface ScheduleAction {
    ScheduledFuture schedule(FutureHandle handle);
}
