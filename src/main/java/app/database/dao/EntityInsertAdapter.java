/*
 * Gives Room an insert-or-replace statement for fvrt_table (kind 0, FavouriteItem) or user_table
 * (any other kind, UserRequest); bind fills the four placeholders of createQuery in column order.
 */
package app.database.dao;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import model.FavouriteItem;
import model.UserRequest;

public final class EntityInsertAdapter extends androidx.room.EntityInsertAdapter {
    public final int kind;

    public EntityInsertAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public void bind(SQLiteStatement statement, Object obj) {
        switch (kind) {
            case 0:
                FavouriteItem favouriteItem = (FavouriteItem) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                // Positions 1 to 4 follow the column list id, videoId, lastName, age in the query;
                // changing one side without the other writes values into the wrong columns.
                statement.bindLong(1, favouriteItem.id);
                statement.bindText(2, favouriteItem.videoId);
                statement.bindText(3, favouriteItem.lastName);
                statement.bindLong(4, favouriteItem.age);
                return;
            default:
                UserRequest user = (UserRequest) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                statement.bindLong(1, user.id);
                statement.bindText(2, user.videoId);
                statement.bindText(3, user.lastName);
                statement.bindLong(4, user.age);
        }
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0:
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new autoincrement
                // id, while a nonzero id such as 5 replaces any existing row 5.
                return "INSERT OR REPLACE INTO `fvrt_table` (`id`,`videoId`,`lastName`,`age`) VALUES (nullif(?, 0),?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `user_table` (`id`,`videoId`,`lastName`,`age`) VALUES (nullif(?, 0),?,?,?)";
        }
    }
}
