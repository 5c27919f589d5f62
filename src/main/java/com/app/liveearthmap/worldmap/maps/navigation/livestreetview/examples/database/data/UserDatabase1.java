package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.database.data;

import androidx.room.RoomDatabase;

import app.database.dao.FavouriteDao;

import v4.MigrationLock;

public abstract class UserDatabase1 extends RoomDatabase {
    /**
     * Volatile so every thread sees the latest assigned database instance.
     */
    public static volatile UserDatabase1 instance;
    public static final MigrationLock migrationLock = new MigrationLock(14);

    public abstract FavouriteDao getUserDao();
}
