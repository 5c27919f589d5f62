/*
 * Wraps a piece of work so that calling it submits the work to the owner's delegate executor and
 * returns that submission's Future. The work's result or exception reaches callers only through
 * the handle.
 */
package task;

import executor.DelegatingExecutor;

import future.FutureHandle;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Kind 2: when due, calls the work on the owner's delegate and completes the handle with its
 * result, or with the exception it threw.
 */
public final class CallableTask implements Callable<Future> {
    public final DelegatingExecutor owner;
    public final Callable work;
    public final FutureHandle handle;
    public final int kind;

    public CallableTask(DelegatingExecutor owner, Callable work, FutureHandle handle, int kind) {
        this.owner = owner;
        this.work = work;
        this.handle = handle;
        this.kind = kind;
    }

    @Override
    public Future call() {
        return owner.delegate.submit(() -> {
            try {
                // A thrown exception goes to the handle instead of leaving the wrapper, so the
                // returned Future finishes normally either way. Read outcomes from the handle, not
                // from that Future.
                handle.set(work.call());
            } catch (Exception e) {
                handle.setException(e);
            }
        });
    }
}
