/*
 * Tells Room how to create, open, migrate and validate one of two databases: kind 0 serves the one
 * holding user_table and kind 1 the one holding fvrt_table, fixed by which constructor ran. Room
 * calls these hooks with a live connection; createAllTables builds the table and stores the
 * identity hash, onValidateSchema compares the real table with the expected layout, and onOpen
 * hands the connection back to the owning database object. Each method treats any kind other than
 * 0 as the favourites database.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.database.data.UserDatabase1_Impl;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.database.data.UserDatabaseFavourite_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class OpenHelperDelegate extends RoomOpenDelegate {
    public final int kind;

    /**
     * Typed as RoomDatabase but cast back to the concrete class in onOpen, which relies on kind
     * matching the constructor that stored it.
     */
    public final RoomDatabase database;

    public OpenHelperDelegate(UserDatabase1_Impl database) {
        // Passes schema version 2 with the user database's identity hashes; the first is the hash
        // createAllTables writes for kind 0.
        super(2, "2605387c11f5888605d8d2c94720e7fc", "0823ce13b7059613169a91a0847a17da");
        this.kind = 0;
        this.database = database;
    }

    public OpenHelperDelegate(UserDatabaseFavourite_Impl database) {
        // Version 1 with the favourites hashes; kind 1 routes every hook below to fvrt_table.
        super(1, "9b3298c285b2b6d28d857994c85ed478", "06cb018549fddabcec0507bb02424b57");
        this.kind = 1;
        this.database = database;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // IF NOT EXISTS lets creation run again harmlessly, and AUTOINCREMENT pairs with
                // nullif(?, 0) in EntityInsertAdapter to hand out new ids.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoId` TEXT NOT NULL, `lastName` TEXT NOT NULL, `age` INTEGER NOT NULL)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed key keeps one row in room_master_table, so
                // repeating creation overwrites the hash instead of adding a row.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2605387c11f5888605d8d2c94720e7fc')");
                return;
            default:
                Intrinsics.checkNotNullParameter(connection, "connection");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `fvrt_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoId` TEXT NOT NULL, `lastName` TEXT NOT NULL, `age` INTEGER NOT NULL)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9b3298c285b2b6d28d857994c85ed478')");
        }
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Only the entity table is dropped; room_master_table stays in place.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_table`");
                return;
            default:
                Intrinsics.checkNotNullParameter(connection, "connection");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `fvrt_table`");
        }
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
        // onCreate and onPreMigrate only check the argument for null and do nothing else for
        // either kind.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(connection, "connection");
                return;
            default:
                Intrinsics.checkNotNullParameter(connection, "connection");
        }
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(connection, "connection");
                ((UserDatabase1_Impl) this.database).onConnectionOpened(connection);
                return;
            default:
                Intrinsics.checkNotNullParameter(connection, "connection");
                ((UserDatabaseFavourite_Impl) this.database).onConnectionOpened(connection);
        }
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(connection, "connection");
                return;
            default:
                Intrinsics.checkNotNullParameter(connection, "connection");
        }
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // After a migration Room's helper removes any FTS sync triggers, the same for both
                // kinds.
                DBUtil.dropFtsSyncTriggers(connection);
                return;
            default:
                Intrinsics.checkNotNullParameter(connection, "connection");
                DBUtil.dropFtsSyncTriggers(connection);
        }
    }

    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(connection, "connection");
                Map<String, TableInfo.Column> columnsToVerify = new LinkedHashMap<>();
                // Column arguments are name, type, not-null, primary key position and default: id
                // is the only key column at position 1, the others sit outside the key, and none
                // has a default.
                columnsToVerify.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columnsToVerify.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 0, null, 1));
                columnsToVerify.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
                columnsToVerify.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, 1));
                LinkedHashSet foreignKeysToVerify = new LinkedHashSet<>();
                LinkedHashSet indicesToVerify = new LinkedHashSet<>();
                TableInfo expected = new TableInfo("user_table", columnsToVerify, foreignKeysToVerify, indicesToVerify);
                // Reads the table's actual layout from the connection; equals compares columns,
                // foreign keys and indices, so an extra, missing or retyped column fails
                // validation.
                TableInfo found = TableInfo.read(connection, "user_table");
                if (!expected.equals(found)) {
                    // On mismatch the result is a failure whose message shows both the expected
                    // and the found layout.
                    return new RoomOpenDelegate.ValidationResult(false, "user_table(com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.database.model.User).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenDelegate.ValidationResult(true, null);
            default:
                Intrinsics.checkNotNullParameter(connection, "connection");
                Map<String, TableInfo.Column> fvrtColumns = new LinkedHashMap<>();
                fvrtColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                fvrtColumns.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 0, null, 1));
                fvrtColumns.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
                fvrtColumns.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, 1));
                LinkedHashSet fvrtForeignKeys = new LinkedHashSet<>();
                LinkedHashSet fvrtIndices = new LinkedHashSet<>();
                TableInfo fvrtExpected = new TableInfo("fvrt_table", fvrtColumns, fvrtForeignKeys, fvrtIndices);
                TableInfo fvrtFound = TableInfo.read(connection, "fvrt_table");
                // Same check for fvrt_table with the condition inverted: a match returns success
                // first, otherwise the message lists both layouts.
                if (fvrtExpected.equals(fvrtFound)) {
                    return new RoomOpenDelegate.ValidationResult(true, null);
                }
                return new RoomOpenDelegate.ValidationResult(false, "fvrt_table(com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.database.model.Favourite).\n Expected:\n" + fvrtExpected + "\n Found:\n" + fvrtFound);
        }
    }
}
