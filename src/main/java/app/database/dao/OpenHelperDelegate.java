package app.database.dao;

import app.storage.DatabaseConnection;

import check.NullChecks;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.database.data.UserDatabase1_Impl;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.database.data.UserDatabaseFavourite_Impl;
import com.bumptech.glide.c_2;

import delegate.OpenDelegate;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import persistence.BaseDatabase;
import persistence.ValidationResult;

import schema.ColumnSchema;
import schema.TableSchema;

import sqlite.SchemaReader;

import ui.ActivityHolder;

/**
 * Kind 0 serves UserDatabase1_Impl and owns user_table; kind 1 serves UserDatabaseFavourite_Impl
 * and owns fvrt_table. Every method branches on kind and touches only that kind's table.
 */
public final class OpenHelperDelegate extends OpenDelegate {
    public final int kind;

    public final BaseDatabase database;

    public OpenHelperDelegate(UserDatabase1_Impl database) {
        // The first string is the same literal that createAllTables writes into room_master_table
        // for this kind; change both together.
        super(2, "2605387c11f5888605d8d2c94720e7fc", "08cd92f267ba246898d7e0e95a708343");
        this.kind = 0;
        this.database = database;
    }

    public OpenHelperDelegate(UserDatabaseFavourite_Impl database) {
        super(1, "9b3298c285b2b6d28d857994c85ed478", "06411f9c43e6a90851bb245f15103033");
        this.kind = 1;
        this.database = database;
    }

    @Override
    public void createAllTables(DatabaseConnection connection) {
        switch (kind) {
            case 0:
                NullChecks.checkParameter(connection, "connection");
                // IF NOT EXISTS lets this run against a file that already has the table without
                // failing.
                c_2.j(connection, "CREATE TABLE IF NOT EXISTS `user_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoId` TEXT NOT NULL, `lastName` TEXT NOT NULL, `age` INTEGER NOT NULL)");
                c_2.j(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 with INSERT OR REPLACE keeps exactly one row; its hash must
                // equal the first string given to the kind 0 constructor.
                c_2.j(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2605387c11f5888605d8d2c94720e7fc')");
                return;
            default:
                NullChecks.checkParameter(connection, "connection");
                c_2.j(connection, "CREATE TABLE IF NOT EXISTS `fvrt_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoId` TEXT NOT NULL, `lastName` TEXT NOT NULL, `age` INTEGER NOT NULL)");
                c_2.j(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Same single-row rule; this hash must equal the first string given to the kind 1
                // constructor.
                c_2.j(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9b3298c285b2b6d28d857994c85ed478')");
        }
    }

    @Override
    public void dropAllTables(DatabaseConnection connection) {
        switch (kind) {
            case 0:
                NullChecks.checkParameter(connection, "connection");
                // Only this kind's table is dropped; room_master_table stays.
                c_2.j(connection, "DROP TABLE IF EXISTS `user_table`");
                return;
            default:
                NullChecks.checkParameter(connection, "connection");
                c_2.j(connection, "DROP TABLE IF EXISTS `fvrt_table`");
        }
    }

    @Override
    public void onCreate(DatabaseConnection connection) {
        switch (kind) {
            case 0:
                // Nothing beyond the null check happens on create for either kind.
                NullChecks.checkParameter(connection, "connection");
                return;
            default:
                NullChecks.checkParameter(connection, "connection");
        }
    }

    @Override
    public void onOpen(DatabaseConnection connection) {
        switch (kind) {
            case 0:
                NullChecks.checkParameter(connection, "connection");
                ((UserDatabase1_Impl) this.database).onConnectionOpened(connection);
                return;
            default:
                NullChecks.checkParameter(connection, "connection");
                ((UserDatabaseFavourite_Impl) this.database).onConnectionOpened(connection);
        }
    }

    @Override
    public void onPreMigrate(DatabaseConnection connection) {
        switch (kind) {
            case 0:
                NullChecks.checkParameter(connection, "connection");
                return;
            default:
                NullChecks.checkParameter(connection, "connection");
        }
    }

    @Override
    public void onPostMigrate(DatabaseConnection connection) {
        switch (kind) {
            case 0:
                NullChecks.checkParameter(connection, "connection");
                // Both kinds run the same post-migration step.
                ActivityHolder.postMigrate(connection);
                return;
            default:
                NullChecks.checkParameter(connection, "connection");
                ActivityHolder.postMigrate(connection);
        }
    }

    @Override
    public ValidationResult validateSchema(DatabaseConnection connection) {
        switch (kind) {
            case 0:
                NullChecks.checkParameter(connection, "connection");
                Map<String, ColumnSchema> columnsToVerify = new LinkedHashMap<>();
                // These entries must mirror the CREATE TABLE statement in createAllTables; the
                // whole expected schema, including the empty foreign key and index sets, is
                // compared with what is read from the connection.
                columnsToVerify.put("id", new ColumnSchema(1, 1, "id", "INTEGER", null, true));
                columnsToVerify.put("videoId", new ColumnSchema(0, 1, "videoId", "TEXT", null, true));
                columnsToVerify.put("lastName", new ColumnSchema(0, 1, "lastName", "TEXT", null, true));
                columnsToVerify.put("age", new ColumnSchema(0, 1, "age", "INTEGER", null, true));
                LinkedHashSet foreignKeysToVerify = new LinkedHashSet<>();
                LinkedHashSet indicesToVerify = new LinkedHashSet<>();
                TableSchema expected = new TableSchema("user_table", columnsToVerify, foreignKeysToVerify, indicesToVerify);
                TableSchema found = SchemaReader.readTable(connection, "user_table");
                if (!expected.equals(found)) {
                    // On mismatch the message carries both schemas; on success the message is
                    // null.
                    return new ValidationResult(false, "user_table(com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.database.model.User).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new ValidationResult(true, null);
            default:
                NullChecks.checkParameter(connection, "connection");
                Map<String, ColumnSchema> fvrtColumns = new LinkedHashMap<>();
                fvrtColumns.put("id", new ColumnSchema(1, 1, "id", "INTEGER", null, true));
                fvrtColumns.put("videoId", new ColumnSchema(0, 1, "videoId", "TEXT", null, true));
                fvrtColumns.put("lastName", new ColumnSchema(0, 1, "lastName", "TEXT", null, true));
                fvrtColumns.put("age", new ColumnSchema(0, 1, "age", "INTEGER", null, true));
                LinkedHashSet fvrtForeignKeys = new LinkedHashSet<>();
                LinkedHashSet fvrtIndices = new LinkedHashSet<>();
                TableSchema expected2 = new TableSchema("fvrt_table", fvrtColumns, fvrtForeignKeys, fvrtIndices);
                TableSchema found2 = SchemaReader.readTable(connection, "fvrt_table");
                // Same check as kind 0 with the branches in the other order; results are
                // identical.
                if (expected2.equals(found2)) {
                    return new ValidationResult(true, null);
                }
                return new ValidationResult(false, "fvrt_table(com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.database.model.Favourite).\n Expected:\n" + expected2 + "\n Found:\n" + found2);
        }
    }
}
