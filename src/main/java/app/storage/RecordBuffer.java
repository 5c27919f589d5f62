package app.storage;

/**
 * Index-addressed long and string fields; AutoCloseable, so close after use.
 */
public interface RecordBuffer extends AutoCloseable {
    boolean hasValue(int index);
    String getText(int index);
    boolean isEmpty();
    void putLong(int index, long value);
    String getString(int index);
    int size();
    void reset();
    long getLong(int index);
    void putString(int index, String value);
}
