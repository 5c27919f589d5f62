/*
 * Immutable pair of backoff values for one priority, both in milliseconds, fixed at construction;
 * it holds no logic.
 */
package app.scheduling;

/**
 * One priority's backoff settings: the base delay and the longest delay allowed, in milliseconds.
 */
public final class ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;

    public ConfigValue(long delta, long maxAllowedDelay) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
    }
}
