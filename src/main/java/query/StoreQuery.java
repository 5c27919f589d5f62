/*
 * Runs as a SqliteEventStore.Function inside inTransaction. apply first looks up the context's row
 * id; an unknown context gives an empty list, never null. Otherwise it reads that context's event
 * ids in ascending _id order, capped by the limit argument.
 */
package query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;

import java.util.ArrayList;

import store.SqliteEventStore;

/**
 * Kind 4 loads the next batch of a context's events: the ids of up to 200 of them, oldest first.
 */
public final class StoreQuery implements SqliteEventStore.Function {
    public final SqliteEventStore store;
    public final int kind;
    public final TransportContext transportContext;

    public StoreQuery(SqliteEventStore store, int kind, TransportContext transportContext) {
        this.store = store;
        this.kind = kind;
        this.transportContext = transportContext;
    }

    @Override
    public Object apply(SQLiteDatabase database) {
        ArrayList<Long> ids = new ArrayList<>();
        Long contextId = SqliteEventStore.findContextId(database, transportContext);
        if (contextId == null) {
            return ids;
        }
        // The limit is passed as the string "200", and contextId is bound as text to match the
        // selection argument.
        Cursor cursor = database.query("events", new String[]{"_id"}, "context_id = ?", new String[]{contextId.toString()},
                null, null, "_id", "200");
        // The cursor is closed in finally, so it is released even if a read throws.
        try {
            while (cursor.moveToNext()) {
                // Column 0 is _id, the only column requested.
                ids.add(cursor.getLong(0));
            }
        } finally {
            cursor.close();
        }
        return ids;
    }
}
