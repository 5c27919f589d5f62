/*
 * Favourites version of the same pattern: a Kotlin function of a SQLiteConnection that inserts or
 * deletes one FavouriteItem through a FavouriteDao's adapters and returns Unit.
 */
package app.database.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.FavouriteItem;

/**
 * Kind selects the action: 0 inserts the entity through the DAO's insert adapter; any other kind
 * deletes it.
 */
public final class DaoCallback implements Function1 {
    public final int kind;

    public final Object dao;
    public final Object entity;

    /**
     * Both fields are typed Object, so dao must be a FavouriteDao and entity a FavouriteItem; a
     * wrong type only shows up as a ClassCastException when invoke runs. Kind comes before entity
     * here, unlike DaoAction's constructor.
     */
    public DaoCallback(Object dao, int kind, Object entity) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object invoke(Object connection) {
        switch (kind) {
            case 0: {
                SQLiteConnection it = (SQLiteConnection) connection;
                Intrinsics.checkNotNullParameter(it, "_connection");
                ((FavouriteDao) dao).insertAdapter.insert(it, (FavouriteItem) entity);
                return Unit.INSTANCE;
            }

            default: {
                SQLiteConnection it = (SQLiteConnection) connection;
                Intrinsics.checkNotNullParameter(it, "_connection");
                ((FavouriteDao) dao).deleteAdapter.handle(it, (FavouriteItem) entity);
                return Unit.INSTANCE;
            }
        }
    }

}
