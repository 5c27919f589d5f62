/*
 * Declares a single lookup that returns an SQLiteConnection for a given name string.
 */
package app.storage;

import androidx.sqlite.SQLiteConnection;

public interface RecordSource {
    SQLiteConnection openRecord(String name);
}
