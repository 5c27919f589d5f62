package app.database.dao;

import check.NullChecks;

import persistence.BaseDatabase;

public final class UserDao {
    public final BaseDatabase __db;
    public final EntityDeleteAdapter deleteAdapter;
    public final EntityInsertAdapter insertAdapter;

    public UserDao(BaseDatabase database) {
        NullChecks.checkParameter(database, "__db");
        this.__db = database;
        // Kind 0 adapters, so inserts and deletes here go to fvrt_table with FavouriteItem
        // entities.
        this.insertAdapter = new EntityInsertAdapter(0);
        this.deleteAdapter = new EntityDeleteAdapter(0);
    }
}
