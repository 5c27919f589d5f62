package app.database.dao;

import app.storage.DatabaseConnection;

import check.NullChecks;

import function.ValueFunction;

import model.UserRequest;

import result.VoidResult;

/**
 * Kind 0 inserts the UserRequest through the DAO's insert adapter; any other kind deletes it. Both
 * return VoidResult.INSTANCE.
 */
public final class DaoAction implements ValueFunction {
    public final int kind;

    public final FavouriteDao dao;
    public final UserRequest entity;

    public DaoAction(FavouriteDao favouriteDao, UserRequest userRequest, int i) {
        this.kind = i;
        this.dao = favouriteDao;
        this.entity = userRequest;
    }

    @Override
    public Object invoke(Object obj) {
        int i = kind;
        // The cast comes before the switch, so a non-connection argument fails for every kind.
        DatabaseConnection it = (DatabaseConnection) obj;
        switch (i) {
            case 0:
                NullChecks.checkParameter(it, "_connection");
                this.dao.insertAdapter.insert(it, this.entity);
                return VoidResult.INSTANCE;
            default:
                NullChecks.checkParameter(it, "_connection");
                this.dao.deleteAdapter.delete(it, this.entity);
                return VoidResult.INSTANCE;
        }
    }
}
