/*
 * Holds a clock and per-priority ConfigValue entries and turns a priority, a target time and an
 * attempt number into a backoff delay; equals and hashCode compare both fields.
 */
package app.scheduling;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.HashMap;

public final class SchedulerConfig {
    public final Clock clock;
    public final HashMap values;

    public SchedulerConfig(Clock clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    // Backoff grows threefold per attempt; it is never below the time left and never above the maximum delay.
    public final long computeDelay(Priority priority, long time, int attempt) {
        long timeLeft = time - this.clock.getTime();
        // The map needs an entry for every priority passed in; a missing one leaves configValue
        // null and reading delta throws.
        ConfigValue configValue = (ConfigValue) this.values.get(priority);
        long delta = configValue.delta;
        // Example: delta 1 and attempt 2 give logBase 2 and previousAttempts 1, so 3 * 1 *
        // ln(10000)/ln(2), about 39.9, truncates to 39 before the clamps. On attempt 1 the log of
        // 0 is negative infinity, the ratio becomes zero and max lifts it to 1.
        int previousAttempts = attempt - 1;
        long logBase = delta > 1L ? delta : 2L;
        return Math.min(Math.max((long) ((Math.pow(3.0d, previousAttempts) * delta) * Math.max(1.0d, Math.log(10000.0d) / Math.log(logBase * previousAttempts))), timeLeft), configValue.maxAllowedDelay);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SchedulerConfig) {
            SchedulerConfig schedulerConfig = (SchedulerConfig) obj;
            if (this.clock.equals(schedulerConfig.clock) && this.values.equals(schedulerConfig.values)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    public final String toString() {
        return "SchedulerConfig{clock=" + String.valueOf(this.clock) + ", values=" + String.valueOf(this.values) + "}";
    }
}
