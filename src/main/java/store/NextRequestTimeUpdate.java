/*
 * Runs as a SqliteEventStore.Function, so the lookup and the write share one transaction. It
 * builds the context's full row, adds next_request_ms, then inserts the row if findContextId found
 * nothing, or otherwise updates the found row by its id.
 */
package store;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;

/**
 * Stores when the context may next send; a context the store doesn't have yet is added.
 */
public final class NextRequestTimeUpdate implements SqliteEventStore.Function {
    public final long time;
    public final TransportContext transportContext;

    public NextRequestTimeUpdate(long time, TransportContext transportContext) {
        this.time = time;
        this.transportContext = transportContext;
    }

    @Override
    public Object apply(SQLiteDatabase database) {
        Long contextId = SqliteEventStore.findContextId(database, transportContext);
        // On update the whole row is rewritten, with the same backend, priority and extras that
        // the lookup matched on.
        ContentValues values = SqliteEventStore.contextRow(transportContext);
        values.put("next_request_ms", time);
        if (contextId == null) {
            database.insert("transport_contexts", null, values);
        } else {
            database.update("transport_contexts", values, "_id = ?", new String[]{contextId.toString()});
        }
        // The caller gets back no row id or count, only null.
        return null;
    }
}
