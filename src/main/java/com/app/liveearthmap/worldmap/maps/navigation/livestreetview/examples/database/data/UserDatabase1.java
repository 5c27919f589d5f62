/*
 * Declares the Room database that exposes a UserDao and hands out one shared instance through
 * getDatabase. getDatabase double-checks the volatile instance field under migrationLock, so
 * concurrent first callers open only one database file, named user_database.
 */
package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.database.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.database.dao.UserDao;

public abstract class UserDatabase1 extends RoomDatabase {
    public static volatile UserDatabase1 instance;
    public static final Object migrationLock = new Object();

    public abstract UserDao getUserDao();

    /**
     * The one database of the app for user_table, built on first use.
     */
    public static UserDatabase1 getDatabase(Context context) {
        // The field is read once into a local, so the common path after creation costs one
        // volatile read and takes no lock.
        UserDatabase1 tempInstance = instance;
        if (tempInstance != null) {
            return tempInstance;
        }
        synchronized (migrationLock) {
            if (instance == null) {
                instance = Room.databaseBuilder(context.getApplicationContext(), UserDatabase1.class, "user_database").build();
            }
            return instance;
        }
    }
}
