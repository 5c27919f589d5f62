/*
 * Wraps one write of a UserRequest as a Kotlin function of a SQLiteConnection, so it can be handed
 * to code that runs it against an open connection; the UserDao's adapters build and bind the SQL.
 */
package app.database.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.UserRequest;

/**
 * Kind 0 inserts the UserRequest through the DAO's insert adapter; any other kind deletes it. Both
 * return Unit.INSTANCE.
 */
public final class DaoAction implements Function1 {
    public final int kind;

    public final UserDao dao;
    public final UserRequest entity;

    public DaoAction(UserDao dao, UserRequest entity, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a SQLiteConnection or the cast fails, and a null one is rejected by
        // the check below with an exception naming _connection.
        SQLiteConnection it = (SQLiteConnection) obj;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "_connection");
                this.dao.insertAdapter.insert(it, this.entity);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(it, "_connection");
                this.dao.deleteAdapter.handle(it, this.entity);
                return Unit.INSTANCE;
        }
    }
}
