/*
 * A process-wide set of paused bar callbacks, created lazily by getInstance. Every method locks
 * the same instance, so calls from any thread see one consistent set.
 */
package timeouts;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps which bars have their timeout paused (a bar being dragged doesn't time out).
 */
public final class BarTimeoutManager {
    private static BarTimeoutManager instance;
    private final Set<Object> paused = new HashSet<>();

    public static synchronized BarTimeoutManager getInstance() {
        if (instance == null) {
            instance = new BarTimeoutManager();
        }
        return instance;
    }

    public synchronized void pauseTimeout(Object callback) {
        // Pausing is not counted: pausing twice and resuming once leaves the callback unpaused.
        // Membership uses the callback's equals and hashCode.
        paused.add(callback);
    }

    public synchronized void resumeTimeout(Object callback) {
        paused.remove(callback);
    }

    public synchronized boolean isPaused(Object callback) {
        return paused.contains(callback);
    }
}
