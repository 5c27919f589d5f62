/*
 * SqliteEventStore.recordDropped stores number, not the ordinal, in the reason column.
 */
package metrics;

/**
 * Why stored events were dropped, with the number recorded for it.
 */
public enum DropReason {
    MAX_RETRIES_REACHED(4);

    public final int number;

    DropReason(int number) {
        this.number = number;
    }
}
