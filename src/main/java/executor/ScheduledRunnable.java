/*
 * Runs on the scheduler thread when the delay ends. run does no work itself: it only queues a
 * wrapper on the delegate, so the scheduler thread is freed at once. The handle's outcome
 * therefore depends on the delegate accepting and running that wrapper.
 */
package executor;

import future.FutureHandle;

/**
 * Kind 1: when due, runs the work on the owner's delegate and completes the handle with null, or
 * with the exception it threw.
 */
public final class ScheduledRunnable implements Runnable {
    public final DelegatingExecutor owner;
    public final Runnable work;
    public final FutureHandle handle;
    public final int kind;

    public ScheduledRunnable(DelegatingExecutor owner, Runnable work, FutureHandle handle, int kind) {
        this.owner = owner;
        this.work = work;
        this.handle = handle;
        this.kind = kind;
    }

    @Override
    public void run() {
        // If the delegate rejects the task, execute throws here on the scheduler thread, outside
        // the try below.
        owner.delegate.execute(() -> {
            try {
                work.run();
                // The handle is set only after work returns normally, so a normal run always
                // completes with null.
                handle.set(null);
            } catch (Exception e) {
                handle.setException(e);
            }
        });
    }
}
