package app.database.dao;

import check.NullChecks;

import persistence.BaseDatabase;

public final class FavouriteDao {
    public final BaseDatabase __db;
    public final EntityDeleteAdapter deleteAdapter;
    public final EntityInsertAdapter insertAdapter;

    public FavouriteDao(BaseDatabase database) {
        NullChecks.checkParameter(database, "__db");
        this.__db = database;
        // Kind 1 adapters, so inserts and deletes here go to user_table with UserRequest entities.
        this.insertAdapter = new EntityInsertAdapter(1);
        this.deleteAdapter = new EntityDeleteAdapter(1);
    }
}
