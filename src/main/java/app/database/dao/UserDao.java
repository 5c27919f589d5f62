/*
 * Reads user_table as observable data and holds the insert and delete adapters that DaoAction
 * calls for writes; Room's invalidation tracker reruns the query whenever user_table changes, and
 * each row becomes a UserRequest.
 */
package app.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import model.UserRequest;

public final class UserDao {
    public final RoomDatabase __db;
    public final EntityDeleteAdapter deleteAdapter;
    public final EntityInsertAdapter insertAdapter;

    public UserDao(RoomDatabase database) {
        Intrinsics.checkNotNullParameter(database, "__db");
        this.__db = database;
        // Kind 1 makes both adapters target user_table; any value other than 0 would do the same.
        this.insertAdapter = new EntityInsertAdapter(1);
        this.deleteAdapter = new EntityDeleteAdapter(1);
    }

    public final LiveData<List<UserRequest>> readAllData() {
        final String _sql = "SELECT * FROM `user_table` ORDER BY `id` ASC";
        return __db.getInvalidationTracker().createLiveData(new String[] {"user_table"}, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Each lookup throws if the named column is absent from the result.
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfVideoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoId");
                final int _columnIndexOfLastName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastName");
                final int _columnIndexOfAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age");
                final List<UserRequest> _result = new ArrayList<UserRequest>();
                while (_stmt.step()) {
                    // INTEGER columns come back as long and are narrowed to int, so values outside
                    // the int range wrap around.
                    final int _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                    final String _tmpVideoId = _stmt.getText(_columnIndexOfVideoId);
                    final String _tmpLastName = _stmt.getText(_columnIndexOfLastName);
                    final int _tmpAge = (int) (_stmt.getLong(_columnIndexOfAge));
                    // Argument order is id, age, videoId, lastName, not the order the columns were
                    // read in.
                    _result.add(new UserRequest(_tmpId, _tmpAge, _tmpVideoId, _tmpLastName));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }
}
