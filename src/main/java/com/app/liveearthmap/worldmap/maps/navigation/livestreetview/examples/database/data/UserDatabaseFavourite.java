package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.database.data;

import androidx.room.RoomDatabase;

import app.database.dao.UserDao;

import common.MigrationLock;

public abstract class UserDatabaseFavourite extends RoomDatabase {
    /**
     * Volatile so every thread sees the latest assigned database instance.
     */
    public static volatile UserDatabaseFavourite instance;
    public static final MigrationLock migrationLock = new MigrationLock(15);

    public abstract UserDao getFavouriteDao();
}
