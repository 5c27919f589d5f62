package app.storage;

/**
 * Opens the record stored under the given name.
 */
public interface RecordSource {
    RecordHandle openRecord(String name);
}
