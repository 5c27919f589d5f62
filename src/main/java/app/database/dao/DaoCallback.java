package app.database.dao;

import app.storage.DatabaseConnection;

import async.AsyncHandle;
import async.CompletionTarget;

import check.NullChecks;

import function.ValueFunction;

import model.FavouriteItem;

import result.VoidResult;

/**
 * Kind selects the action: 0 inserts the entity through the DAO's insert adapter and 1 deletes it.
 * Any other kind reads the argument as a Throwable, dao as a CompletionTarget and entity as an
 * AsyncHandle.
 */
public final class DaoCallback implements ValueFunction {
    public final int kind;

    public final Object dao;
    public final Object entity;

    public DaoCallback(Object dao, int kind, Object entity) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object invoke(Object connection) {
        switch (kind) {
            case 0: {
                DatabaseConnection it = (DatabaseConnection) connection;
                NullChecks.checkParameter(it, "_connection");
                ((UserDao) dao).insertAdapter.insert(it, (FavouriteItem) entity);
                return VoidResult.INSTANCE;
            }

            case 1: {
                DatabaseConnection it = (DatabaseConnection) connection;
                NullChecks.checkParameter(it, "_connection");
                ((UserDao) dao).deleteAdapter.delete(it, (FavouriteItem) entity);
                return VoidResult.INSTANCE;
            }
        }
        // Only reached for kinds other than 0 and 1; the target is completed with null and the
        // same VoidResult is returned.
        Throwable it = (Throwable) connection;
        ((AsyncHandle) entity).getClass();
        ((CompletionTarget) dao).complete(null);
        return VoidResult.INSTANCE;
    }

}
