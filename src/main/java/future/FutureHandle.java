/*
 * ScheduledRunnable calls set(null) on success and setException on a thrown Exception.
 */
package future;

/**
 * Completes the future a scheduled task belongs to.
 */
public interface FutureHandle {
    void set(Object value);

    void setException(Throwable throwable);
}
