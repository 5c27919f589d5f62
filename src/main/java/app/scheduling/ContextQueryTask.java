/*
 * Runs one of two reads about a transport context inside the synchronization guard's critical
 * section: kind 0 answers whether any stored event belongs to the context, and any other kind
 * returns the Iterable produced by a StoreQuery with code 4 run in a store transaction.
 */
package app.scheduling;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection;

import query.StoreQuery;

import store.SqliteEventStore;

public final class ContextQueryTask implements CriticalSection {
    public final int kind;
    public final UploadCoordinator coordinator;
    public final TransportContext transportContext;

    public ContextQueryTask(UploadCoordinator coordinator, TransportContext targetContext, int kind) {
        this.kind = kind;
        this.coordinator = coordinator;
        this.transportContext = targetContext;
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 0:
                TransportContext targetContext = this.transportContext;
                SqliteEventStore store = (SqliteEventStore) this.coordinator.eventStore;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                Boolean hasEvents;
                try {
                    // A context with no stored id cannot own events, so the answer is false
                    // without touching the events table.
                    Long contextId = SqliteEventStore.findContextId(database, targetContext);
                    if (contextId == null) {
                        hasEvents = Boolean.FALSE;
                    } else {
                        // SELECT 1 with LIMIT 1 only tests existence: moveToNext is true exactly
                        // when at least one row matches.
                        Cursor cursor = store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
                        try {
                            hasEvents = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }
                    // Marking success before endTransaction commits; if anything above throws,
                    // endTransaction rolls back and the exception propagates instead of a result.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return hasEvents;
            default:
                SqliteEventStore eventStore = (SqliteEventStore) this.coordinator.eventStore;
                eventStore.getClass();
                return (Iterable) eventStore.inTransaction(new StoreQuery(eventStore, 4, this.transportContext));
        }
    }
}
