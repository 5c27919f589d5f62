/*
 * Creates its three tables when constructed if they are absent, so a fresh database is usable at
 * once. Contexts are matched on backend name, priority number and Base64 extras. findContextId and
 * contextRow must encode these the same way, or lookups miss rows. Steps run through inTransaction
 * for Function objects or runCriticalSection for guard callers; both commit only when the step
 * returns and roll back if it throws. recordDropped and cleanUp open no transaction of their own.
 */
package store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import metrics.DropReason;

/**
 * The SQLite event store the upload tasks work on: transport contexts, their events and the counts
 * of dropped events. It is also the guard the tasks run in.
 */
public class SqliteEventStore implements SynchronizationGuard {
    /** Events older than seven days are removed by cleanUp. */
    private static final long CLEAN_UP_AGE = 7L * 24 * 60 * 60 * 1000;
    private final SQLiteDatabase database;
    private final Clock clock;

    public SqliteEventStore(SQLiteDatabase database, Clock clock) {
        this.database = database;
        this.clock = clock;
        // next_request_ms defaults to 0, so a context row inserted without a time reads as 0.
        database.execSQL("CREATE TABLE IF NOT EXISTS transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT, next_request_ms INTEGER NOT NULL DEFAULT 0)");
        database.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, num_attempts INTEGER NOT NULL DEFAULT 0)");
        // The composite key keeps exactly one counter per log source and reason, which
        // recordDropped relies on.
        database.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
    }

    /** A step run on the database inside a transaction. */
    public interface Function {
        Object apply(SQLiteDatabase database);
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** The row id of the context, or null when the store has none for it. */
    public static Long findContextId(SQLiteDatabase database, TransportContext transportContext) {
        byte[] extras = transportContext.getExtras();
        // In SQL, "= ?" never matches NULL, so missing extras need "is null" and one fewer bound
        // argument.
        String where = "backend_name = ? and priority = ? and extras " + (extras == null ? "is null" : "= ?");
        String priority = String.valueOf(PriorityMapping.toInt(transportContext.getPriority()));
        String[] args = extras == null
                ? new String[]{transportContext.getBackendName(), priority}
                : new String[]{transportContext.getBackendName(), priority, Base64.encodeToString(extras, Base64.DEFAULT)};
        Cursor cursor = database.query("transport_contexts", new String[]{"_id"}, where, args, null, null, null);
        try {
            // Only the first matching row is read.
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** The event ids as an SQL list, e.g. "(1, 2)". */
    public static String toIdList(Iterable ids) {
        StringBuilder list = new StringBuilder("(");
        for (Object id : ids) {
            // A length above 1 means something already follows "(", so the separator goes only
            // between ids. An empty iterable gives "()".
            if (list.length() > 1) {
                list.append(", ");
            }
            // Each element must be a Long; the cast throws for any other type.
            list.append(((Long) id).longValue());
        }
        return list.append(')').toString();
    }

    public Object inTransaction(Function function) {
        // If apply throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // everything the step wrote.
        database.beginTransaction();
        try {
            Object result = function.apply(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** Adds count to the events dropped from logSource for reason. */
    public void recordDropped(int count, DropReason reason, String logSource) {
        String[] key = {logSource, String.valueOf(reason.number)};
        // The first statement makes sure a zero row exists for the key, and the second adds count
        // to it. For example, recording 3 and then 2 for the same source and reason leaves 5.
        database.execSQL("INSERT OR IGNORE INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, 0)", key);
        database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                new Object[]{count, logSource, reason.number});
    }

    /** Removes events older than seven days; returns how many went. */
    public int cleanUp() {
        // With clock time T, every event whose timestamp_ms is below T − 604,800,000 is deleted;
        // an event exactly seven days old stays.
        return database.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(clock.getTime() - CLEAN_UP_AGE)});
    }

    @Override
    public <T> T runCriticalSection(CriticalSection<T> criticalSection) {
        // This follows the same commit-or-roll-back pattern as inTransaction, for
        // SynchronizationGuard callers.
        database.beginTransaction();
        try {
            T result = criticalSection.execute();
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** Stores a context row with its extras as the store keeps them. */
    static ContentValues contextRow(TransportContext transportContext) {
        ContentValues values = new ContentValues();
        values.put("backend_name", transportContext.getBackendName());
        values.put("priority", PriorityMapping.toInt(transportContext.getPriority()));
        byte[] extras = transportContext.getExtras();
        // Null extras stay SQL NULL, so findContextId's "is null" branch finds the row.
        values.put("extras", extras == null ? null : Base64.encodeToString(extras, Base64.DEFAULT));
        return values;
    }
}
