/*
 * Declares the Room database that exposes a FavouriteDao and hands out one shared instance through
 * getDatabase. getDatabase double-checks the volatile instance field under migrationLock, so
 * concurrent first callers open only one database file, named user_database_favourite.
 */
package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.database.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.database.dao.FavouriteDao;

public abstract class UserDatabaseFavourite extends RoomDatabase {
    public static volatile UserDatabaseFavourite instance;
    public static final Object migrationLock = new Object();

    public abstract FavouriteDao getFavouriteDao();

    /**
     * The one database of the app for fvrt_table, built on first use.
     */
    public static UserDatabaseFavourite getDatabase(Context context) {
        // The field is read once into a local, so the common path after creation costs one
        // volatile read and takes no lock.
        UserDatabaseFavourite tempInstance = instance;
        if (tempInstance != null) {
            return tempInstance;
        }
        synchronized (migrationLock) {
            if (instance == null) {
                instance = Room.databaseBuilder(context.getApplicationContext(), UserDatabaseFavourite.class, "user_database_favourite").build();
            }
            return instance;
        }
    }
}
