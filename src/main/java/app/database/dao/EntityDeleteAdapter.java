package app.database.dao;

import app.storage.RecordBuffer;

import check.NullChecks;

import model.FavouriteItem;
import model.UserRequest;

import persistence.EntityAdapter;

/**
 * Kind 0 deletes fvrt_table rows by FavouriteItem id; any other kind deletes user_table rows by
 * UserRequest id.
 */
public final class EntityDeleteAdapter extends EntityAdapter {
    public final int kind;

    public EntityDeleteAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public void bind(RecordBuffer statement, Object obj) {
        switch (kind) {
            case 0:
                FavouriteItem favouriteItem = (FavouriteItem) obj;
                NullChecks.checkParameter(statement, "statement");
                NullChecks.checkParameter(favouriteItem, "entity");
                // Only the id is bound, filling the single placeholder; an id with no row deletes
                // nothing.
                statement.putLong(1, favouriteItem.id);
                return;

            default:
                UserRequest user = (UserRequest) obj;
                NullChecks.checkParameter(statement, "statement");
                NullChecks.checkParameter(user, "entity");
                statement.putLong(1, user.id);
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
