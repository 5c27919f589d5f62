/*
 * Gives Room a delete-by-primary-key statement for one of two tables, chosen by kind: 0 targets
 * FavouriteItem rows in fvrt_table, any other value targets UserRequest rows in user_table. Room
 * prepares the statement from createQuery and calls bind for each entity.
 */
package app.database.dao;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import model.FavouriteItem;
import model.UserRequest;

public final class EntityDeleteAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    public final int kind;

    public EntityDeleteAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public void bind(SQLiteStatement statement, Object obj) {
        switch (kind) {
            case 0:
                FavouriteItem favouriteItem = (FavouriteItem) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(favouriteItem, "entity");
                // Only the id fills the single placeholder, so the row is matched by primary key
                // alone and the entity's other fields play no part.
                statement.bindLong(1, favouriteItem.id);
                return;

            default:
                UserRequest user = (UserRequest) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(user, "entity");
                statement.bindLong(1, user.id);
        }
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `fvrt_table` WHERE `id` = ?";
            default:
                return "DELETE FROM `user_table` WHERE `id` = ?";
        }
    }
}
