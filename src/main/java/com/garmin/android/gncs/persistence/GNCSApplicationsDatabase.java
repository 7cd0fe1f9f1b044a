/*
 * Keeps the one Room database of per-application settings in a static field that init fills once
 * and getInstance reads; getInstance throws until init has run.
 */
package com.garmin.android.gncs.persistence;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Interface to the SQLite database for storing per-application GNCS settings. This class is designed to be a singleton.
 * Use the init method to create the single instance then getInstance to retrieve it elsewhere.
 */
public abstract class GNCSApplicationsDatabase extends RoomDatabase {

    public static final String DATABASE_NAME = "applications-database";

    /**
     * volatile, so a thread that reads the field after init sees the fully built database.
     */
    private static volatile GNCSApplicationsDatabase instance;

    public static GNCSApplicationsDatabase getInstance() {
        if (instance == null) {
            throw new IllegalStateException("must call init before obtaining instance");
        }
        return instance;
    }

    public static void init(Context appContext) {
        if (instance == null) {
            synchronized (GNCSApplicationsDatabase.class) {
                if (instance == null) {
                    // The application context is kept instead of the passed one, so an Activity
                    // given to init isn't held alive by the database. Main-thread queries are
                    // allowed, so DAO calls from the UI thread don't throw. If the schema version
                    // changes and no migration exists, the table is dropped and rebuilt, and the
                    // saved settings are lost rather than the open failing.
                    instance = Room.databaseBuilder(appContext.getApplicationContext(),
                                    GNCSApplicationsDatabase.class,
                                    DATABASE_NAME)
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
    }

    public abstract GNCSApplicationsDAO applicationsDAO();
}
