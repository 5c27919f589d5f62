package app.database.dao;

import app.storage.RecordBuffer;

import check.NullChecks;

import model.FavouriteItem;
import model.UserRequest;

import persistence.EntityAdapter;

/**
 * Kind 0 writes FavouriteItem rows to fvrt_table; any other kind writes UserRequest rows to
 * user_table.
 */
public final class EntityInsertAdapter extends EntityAdapter {
    public final int kind;

    public EntityInsertAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public void bind(RecordBuffer statement, Object obj) {
        switch (kind) {
            case 0:
                FavouriteItem favouriteItem = (FavouriteItem) obj;
                NullChecks.checkParameter(statement, "statement");
                // Indices are 1-based and must follow the column order in createQuery: id,
                // videoId, lastName, age.
                statement.putLong(1, favouriteItem.id);
                statement.putString(2, favouriteItem.videoId);
                statement.putString(3, favouriteItem.lastName);
                statement.putLong(4, favouriteItem.age);
                return;
            default:
                UserRequest user = (UserRequest) obj;
                NullChecks.checkParameter(statement, "statement");
                statement.putLong(1, user.id);
                statement.putString(2, user.videoId);
                statement.putString(3, user.lastName);
                statement.putLong(4, user.age);
        }
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0:
                // nullif turns an id of 0 into NULL so SQLite assigns a new id; an existing
                // nonzero id has its row replaced.
                return "INSERT OR REPLACE INTO `fvrt_table` (`id`,`videoId`,`lastName`,`age`) VALUES (nullif(?, 0),?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `user_table` (`id`,`videoId`,`lastName`,`age`) VALUES (nullif(?, 0),?,?,?)";
        }
    }
}
