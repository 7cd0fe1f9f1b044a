/*
 * Keeps one process-wide Room database for notification records and upgrades older on-disk schemas
 * of the notification_info table in place. init builds the instance once from the application
 * context, with the listed migrations, main-thread queries allowed and a destructive fallback.
 * getInstance then hands out that instance and throws if init has not run. Each Migration subclass
 * rebuilds notification_info the same way: it creates notification_info_temp with the target
 * columns, copies rows across by column name, drops the old table and renames the copy. Room picks
 * migrations by their start and end versions and runs consecutive ones in sequence, so when two
 * are chained the first must leave exactly the table the second reads.
 */
package com.garmin.android.gncs.persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;
import android.util.Pair;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Interface to the SQLite database for storing GNCS notification info. This class is designed to be a singleton.
 * Use the init method to create the single instance then getInstance to retrieve it elsewhere.
 */
public abstract class GNCSNotificationDatabase extends RoomDatabase {

    /**
     * File name Room opens under the app's database directory; changing it makes Room open a new,
     * empty database instead of the existing file.
     */
    public static final String DATABASE_NAME = "notification-database";

    /**
     * Volatile so that a thread reading a non-null value in init or getInstance sees a fully built
     * database published by another thread.
     */
    private static volatile GNCSNotificationDatabase instance;

    /**
     * Never creates the database itself: before init has stored an instance this throws
     * IllegalStateException instead of returning null.
     */
    public static GNCSNotificationDatabase getInstance() {
        if (instance == null) {
            throw new IllegalStateException("must call init before obtaining instance");
        }
        return instance;
    }

    /**
     * Once the instance exists, later calls do nothing and their Context is ignored. The outer
     * null check avoids taking the lock on the common path; the inner check stops two threads that
     * both passed the outer check from each building a database.
     */
    public static void init(Context appContext) {
        if (instance == null) {
            synchronized (GNCSNotificationDatabase.class) {
                if (instance == null) {
                    // getApplicationContext keeps the database from holding the Activity or
                    // Service that was passed in. allowMainThreadQueries turns off Room's check
                    // that throws when a query runs on the main thread.
                    // fallbackToDestructiveMigration makes Room drop and recreate the tables,
                    // losing all stored rows, whenever the listed migrations give no path from the
                    // stored version to the current one.
                    instance = Room.databaseBuilder(appContext.getApplicationContext(),
                                    GNCSNotificationDatabase.class,
                                    DATABASE_NAME)
                            .addMigrations(new Migration1To2(),
                                    new Migration2To3(),
                                    new Migration6To7(),
                                    new Migration7To8(),
                                    new Migration8To9())
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
    }

    /**
     * Room supplies the body in the concrete subclass; package-private, so only code in this
     * package can reach the DAO.
     */
    abstract GNCSNotificationDAO notificationDAO();

    /**
     * Upgrades version 1 to 2 by rebuilding notification_info with cacheKey as its primary key and
     * the same column list on both sides of the copy.
     */
    private static class Migration1To2 extends Migration {

        Migration1To2() {
            // Room matches these start and end versions against the version stored in the file to
            // decide whether this migration runs.
            super(1, 2);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Recreate the table through a temporary copy
            final String newTableName = "notification_info" + "_temp";
            // SQLite's ALTER TABLE cannot change constraints or the primary key of an existing
            // table, which is why a new table is created and filled rather than altered. The when
            // column is quoted because WHEN is an SQL keyword.
            String createInfoTableString = "CREATE TABLE " + newTableName +
                    " (`status` TEXT," +
                    " `statusTimestamp` INTEGER NOT NULL," +
                    " `title` TEXT," +
                    " `subTitle` TEXT," +
                    " `message` TEXT," +
                    " `positiveAction` TEXT," +
                    " `negativeAction` TEXT," +
                    " `phoneNumber` TEXT," +
                    " `cacheKey` TEXT NOT NULL," +
                    " `cacheId` INTEGER NOT NULL," +
                    " `notificationId` INTEGER NOT NULL," +
                    " `notificationKey` TEXT," +
                    " `packageName` TEXT," +
                    " `groupKey` TEXT," +
                    " `overrideGroupKey` TEXT," +
                    " `type` TEXT," +
                    " `postTime` INTEGER NOT NULL," +
                    " `when` INTEGER NOT NULL," +
                    " `visibility` INTEGER NOT NULL," +
                    " `positiveActionIndex` INTEGER NOT NULL," +
                    " `negativeActionIndex` INTEGER NOT NULL," +
                    " `notificationFlags` INTEGER NOT NULL," +
                    " `eventFlags` INTEGER NOT NULL," +
                    " `extraFlags` INTEGER NOT NULL," +
                    " `category` TEXT," +
                    " `priority` INTEGER NOT NULL," +
                    " `numEvents` INTEGER NOT NULL," +
                    " `isGroup` INTEGER NOT NULL," +
                    " `tickerText` TEXT," +
                    " `actions` TEXT, " +
                    "PRIMARY KEY(`cacheKey`))";
            database.execSQL(createInfoTableString);

            // A plain INSERT: if two old rows share a cacheKey, the primary key constraint fails,
            // the statement aborts and the migration throws. Columns are named in the same order
            // on both sides, so each value lands in its same-named column whatever the old table's
            // column order.
            database.execSQL("INSERT INTO " + newTableName
                    + " (status, statusTimestamp, title, subTitle, message, positiveAction, negativeAction, phoneNumber,"
                    + " cacheKey, cacheId, notificationId, notificationKey, packageName, groupKey, overrideGroupKey,"
                    + " type, postTime, `when`, visibility, positiveActionIndex, negativeActionIndex, "
                    + "notificationFlags, eventFlags, extraFlags, category, priority, numEvents, isGroup, "
                    + "tickerText, actions)"
                    + " SELECT status, statusTimestamp, title, subTitle, message, positiveAction, negativeAction,"
                    + " phoneNumber, cacheKey, cacheId, notificationId, notificationKey, packageName, groupKey,"
                    + " overrideGroupKey, type, postTime, `when`, visibility, positiveActionIndex, "
                    + "negativeActionIndex, notificationFlags, eventFlags, extraFlags, category, priority, "
                    + "numEvents, isGroup, tickerText, actions "
                    + "FROM " + "notification_info");
            // The old table must be dropped before the rename, because the rename needs the name
            // notification_info to be free.
            database.execSQL("DROP TABLE " + "notification_info");
            database.execSQL("ALTER TABLE " + newTableName + " RENAME TO " + "notification_info");
        }
    }

    /**
     * Upgrades version 2 to 3 by rebuilding notification_info with a tag column placed after
     * packageName.
     */
    private static class Migration2To3 extends Migration {

        Migration2To3() {
            super(2, 3);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Adding tag column
            final String newTableName = "notification_info" + "_temp";
            // Same layout as version 2 apart from the nullable tag column.
            String createInfoTableString = "CREATE TABLE " + newTableName +
                    " (`status` TEXT," +
                    " `statusTimestamp` INTEGER NOT NULL," +
                    " `title` TEXT," +
                    " `subTitle` TEXT," +
                    " `message` TEXT," +
                    " `positiveAction` TEXT," +
                    " `negativeAction` TEXT," +
                    " `phoneNumber` TEXT," +
                    " `cacheKey` TEXT NOT NULL," +
                    " `cacheId` INTEGER NOT NULL," +
                    " `notificationId` INTEGER NOT NULL," +
                    " `notificationKey` TEXT," +
                    " `packageName` TEXT," +
                    " `tag` TEXT," +
                    " `groupKey` TEXT," +
                    " `overrideGroupKey` TEXT," +
                    " `type` TEXT," +
                    " `postTime` INTEGER NOT NULL," +
                    " `when` INTEGER NOT NULL," +
                    " `visibility` INTEGER NOT NULL," +
                    " `positiveActionIndex` INTEGER NOT NULL," +
                    " `negativeActionIndex` INTEGER NOT NULL," +
                    " `notificationFlags` INTEGER NOT NULL," +
                    " `eventFlags` INTEGER NOT NULL," +
                    " `extraFlags` INTEGER NOT NULL," +
                    " `category` TEXT," +
                    " `priority` INTEGER NOT NULL," +
                    " `numEvents` INTEGER NOT NULL," +
                    " `isGroup` INTEGER NOT NULL," +
                    " `tickerText` TEXT," +
                    " `actions` TEXT, " +
                    "PRIMARY KEY(`cacheKey`))";
            database.execSQL(createInfoTableString);

            // tag is copied along with the other columns. As in the previous step, a plain INSERT
            // means a duplicate cacheKey aborts the migration.
            database.execSQL("INSERT INTO " + newTableName
                    + " (status, statusTimestamp, title, subTitle, message, positiveAction, negativeAction, phoneNumber,"
                    + " cacheKey, cacheId, notificationId, notificationKey, packageName, tag, groupKey,"
                    + " overrideGroupKey, type, postTime, `when`, visibility, positiveActionIndex, negativeActionIndex, "
                    + "notificationFlags, eventFlags, extraFlags, category, priority, numEvents, isGroup, "
                    + "tickerText, actions)"
                    + " SELECT status, statusTimestamp, title, subTitle, message, positiveAction, negativeAction,"
                    + " phoneNumber, cacheKey, cacheId, notificationId, notificationKey, packageName, tag, groupKey,"
                    + " overrideGroupKey, type, postTime, `when`, visibility, positiveActionIndex, "
                    + "negativeActionIndex, notificationFlags, eventFlags, extraFlags, category, priority, "
                    + "numEvents, isGroup, tickerText, actions "
                    + "FROM " + "notification_info");
            database.execSQL("DROP TABLE " + "notification_info");
            database.execSQL("ALTER TABLE " + newTableName + " RENAME TO " + "notification_info");
        }
    }

    /**
     * Upgrades version 6 to 7 by rebuilding notification_info with an unchanged column list, but
     * this time rows whose cacheKey is already taken are dropped instead of failing.
     */
    private static class Migration6To7 extends Migration {

        public Migration6To7() {
            super(6, 7);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Recreate the table, skipping rows whose cacheKey conflicts
            final String newTableName = "notification_info" + "_temp";
            String createInfoTableString = "CREATE TABLE " + newTableName +
                    " (`status` TEXT," +
                    " `statusTimestamp` INTEGER NOT NULL," +
                    " `title` TEXT," +
                    " `subTitle` TEXT," +
                    " `message` TEXT," +
                    " `positiveAction` TEXT," +
                    " `negativeAction` TEXT," +
                    " `phoneNumber` TEXT," +
                    " `cacheKey` TEXT NOT NULL," +
                    " `cacheId` INTEGER NOT NULL," +
                    " `notificationId` INTEGER NOT NULL," +
                    " `notificationKey` TEXT," +
                    " `packageName` TEXT," +
                    " `groupKey` TEXT," +
                    " `overrideGroupKey` TEXT," +
                    " `type` TEXT," +
                    " `postTime` INTEGER NOT NULL," +
                    " `when` INTEGER NOT NULL," +
                    " `visibility` INTEGER NOT NULL," +
                    " `positiveActionIndex` INTEGER NOT NULL," +
                    " `negativeActionIndex` INTEGER NOT NULL," +
                    " `notificationFlags` INTEGER NOT NULL," +
                    " `eventFlags` INTEGER NOT NULL," +
                    " `extraFlags` INTEGER NOT NULL," +
                    " `category` TEXT," +
                    " `priority` INTEGER NOT NULL," +
                    " `numEvents` INTEGER NOT NULL," +
                    " `isGroup` INTEGER NOT NULL," +
                    " `tickerText` TEXT," +
                    " `actions` TEXT, " +
                    "PRIMARY KEY(`cacheKey`))";
            database.execSQL(createInfoTableString);

            // INSERT OR IGNORE skips any row whose cacheKey is already in the temp table, so only
            // the first copied row for each key survives. For example, old rows keyed "a", "a",
            // "b" leave two rows.
            database.execSQL("INSERT OR IGNORE INTO " + newTableName
                    + " (status, statusTimestamp, title, subTitle, message, positiveAction, negativeAction, phoneNumber,"
                    + " cacheKey, cacheId, notificationId, notificationKey, packageName, groupKey, overrideGroupKey,"
                    + " type, postTime, `when`, visibility, positiveActionIndex, negativeActionIndex, "
                    + "notificationFlags, eventFlags, extraFlags, category, priority, numEvents, isGroup, "
                    + "tickerText, actions)"
                    + " SELECT status, statusTimestamp, title, subTitle, message, positiveAction, negativeAction,"
                    + " phoneNumber, cacheKey, cacheId, notificationId, notificationKey, packageName, groupKey,"
                    + " overrideGroupKey, type, postTime, `when`, visibility, positiveActionIndex, "
                    + "negativeActionIndex, notificationFlags, eventFlags, extraFlags, category, priority, "
                    + "numEvents, isGroup, tickerText, actions "
                    + "FROM " + "notification_info");
            database.execSQL("DROP TABLE " + "notification_info");
            database.execSQL("ALTER TABLE " + newTableName + " RENAME TO " + "notification_info");
        }
    }

    /**
     * Upgrades version 7 to 8: rebuilds notification_info without visibility, tickerText and
     * notificationId, then rewrites every cacheKey to drop its prefix.
     */
    private static class Migration7To8 extends Migration {

        public Migration7To8() {
            super(7, 8);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Recreate the table without the visibility, tickerText and notificationId columns, skipping rows whose
            // cacheKey conflicts
            final String newTableName = "notification_info" + "_temp";
            // The three removed columns are simply left out of the copy below, so their values are
            // discarded.
            String createInfoTableString = "CREATE TABLE " + newTableName +
                    " (`status` TEXT," +
                    " `statusTimestamp` INTEGER NOT NULL," +
                    " `title` TEXT," +
                    " `subTitle` TEXT," +
                    " `message` TEXT," +
                    " `positiveAction` TEXT," +
                    " `negativeAction` TEXT," +
                    " `phoneNumber` TEXT," +
                    " `cacheKey` TEXT NOT NULL," +
                    " `cacheId` INTEGER NOT NULL," +
                    " `notificationKey` TEXT," +
                    " `packageName` TEXT," +
                    " `groupKey` TEXT," +
                    " `overrideGroupKey` TEXT," +
                    " `type` TEXT," +
                    " `postTime` INTEGER NOT NULL," +
                    " `when` INTEGER NOT NULL," +
                    " `positiveActionIndex` INTEGER NOT NULL," +
                    " `negativeActionIndex` INTEGER NOT NULL," +
                    " `notificationFlags` INTEGER NOT NULL," +
                    " `eventFlags` INTEGER NOT NULL," +
                    " `extraFlags` INTEGER NOT NULL," +
                    " `category` TEXT," +
                    " `priority` INTEGER NOT NULL," +
                    " `numEvents` INTEGER NOT NULL," +
                    " `isGroup` INTEGER NOT NULL," +
                    " `actions` TEXT, " +
                    "PRIMARY KEY(`cacheKey`))";
            database.execSQL(createInfoTableString);

            // The column lists name only the kept columns. OR IGNORE again keeps the first row for
            // each duplicate cacheKey.
            database.execSQL("INSERT OR IGNORE INTO " + newTableName
                    + " (status, statusTimestamp, title, subTitle, message, positiveAction, negativeAction, phoneNumber,"
                    + " cacheKey, cacheId, notificationKey, packageName, groupKey, overrideGroupKey, type, postTime,"
                    + " `when`, positiveActionIndex, negativeActionIndex, notificationFlags, eventFlags, extraFlags,"
                    + " category, priority, numEvents, isGroup, actions)"
                    + " SELECT status, statusTimestamp, title, subTitle, message, positiveAction, negativeAction,"
                    + " phoneNumber, cacheKey, cacheId, notificationKey, packageName, groupKey, overrideGroupKey, type,"
                    + " postTime, `when`, positiveActionIndex, negativeActionIndex, notificationFlags, eventFlags,"
                    + " extraFlags, category, priority, numEvents, isGroup, actions "
                    + "FROM " + "notification_info");
            // The key rewrite below runs only after the rename, so it reads and updates the final
            // table.
            database.execSQL("DROP TABLE " + "notification_info");
            database.execSQL("ALTER TABLE " + newTableName + " RENAME TO " + "notification_info");

            // Strip everything up to the first ':' from each cacheKey
            Cursor cursor = database.query("SELECT cacheId, cacheKey FROM " + "notification_info");
            // All pairs are collected and the cursor is closed before any UPDATE runs, so no row
            // is rewritten while the query is still walking the same table.
            final List<Pair<Integer, String>> keyIdList = new ArrayList<>();
            while (cursor.moveToNext()) {
                String originalKey = cursor.getString(1);
                // "pkg:42" becomes "42". A key with no ':' gives indexOf -1, and substring(0)
                // leaves it unchanged. "a:b:c" loses only "a:" and becomes "b:c". Null or empty
                // keys become "".
                String newKey = TextUtils.isEmpty(originalKey)
                        ? ""
                        : originalKey.substring(originalKey.indexOf(":") + 1);
                // Each pair holds the row's cacheId, read as an int, and its new key; the id is
                // what the UPDATE later matches on.
                keyIdList.add(new Pair<>(cursor.getInt(0), newKey));
            }
            cursor.close();
            for (Pair<Integer, String> keyIdPair : keyIdList) {
                // Rows are matched by cacheId, so every row with that id gets the same new key.
                // UPDATE OR IGNORE skips a row whose new key another row already holds, and that
                // row keeps its prefixed key. sqlEscapeString wraps the key in single quotes and
                // doubles any quote inside it, so it's is written as 'it''s'.
                database.execSQL("UPDATE OR IGNORE " + "notification_info"
                        + " SET cacheKey = " + DatabaseUtils.sqlEscapeString(keyIdPair.second)
                        + " WHERE cacheId = " + keyIdPair.first);
            }
        }
    }

    /**
     * Upgrades version 8 to 9 by rebuilding notification_info without the overrideGroupKey and
     * isGroup columns.
     */
    private static class Migration8To9 extends Migration {

        public Migration8To9() {
            super(8, 9);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Recreate the table without the overrideGroupKey and isGroup columns
            final String newTableName = "notification_info" + "_temp";
            // Same as the version 8 table with those two columns removed.
            String createInfoTableString = "CREATE TABLE " + newTableName +
                " (`status` TEXT," +
                " `statusTimestamp` INTEGER NOT NULL," +
                " `title` TEXT," +
                " `subTitle` TEXT," +
                " `message` TEXT," +
                " `positiveAction` TEXT," +
                " `negativeAction` TEXT," +
                " `phoneNumber` TEXT," +
                " `cacheKey` TEXT NOT NULL," +
                " `cacheId` INTEGER NOT NULL," +
                " `notificationKey` TEXT," +
                " `packageName` TEXT," +
                " `groupKey` TEXT," +
                " `type` TEXT," +
                " `postTime` INTEGER NOT NULL," +
                " `when` INTEGER NOT NULL," +
                " `positiveActionIndex` INTEGER NOT NULL," +
                " `negativeActionIndex` INTEGER NOT NULL," +
                " `notificationFlags` INTEGER NOT NULL," +
                " `eventFlags` INTEGER NOT NULL," +
                " `extraFlags` INTEGER NOT NULL," +
                " `category` TEXT," +
                " `priority` INTEGER NOT NULL," +
                " `numEvents` INTEGER NOT NULL," +
                " `actions` TEXT, " +
                "PRIMARY KEY(`cacheKey`))";
                database.execSQL(createInfoTableString);

                // Copies the 25 remaining columns by name. OR IGNORE drops later rows that repeat
                // a cacheKey.
                database.execSQL("INSERT OR IGNORE INTO " + newTableName +
                    " (status, statusTimestamp, title, subTitle, message, positiveAction, negativeAction, phoneNumber," +
                    " cacheKey, cacheId, notificationKey, packageName, groupKey, type, postTime," +
                    " `when`, positiveActionIndex, negativeActionIndex, notificationFlags, eventFlags, extraFlags," +
                    " category, priority, numEvents, actions)" +
                    " SELECT status, statusTimestamp, title, subTitle, message, positiveAction, negativeAction," +
                    " phoneNumber, cacheKey, cacheId, notificationKey, packageName, groupKey, type, postTime," +
                    " `when`, positiveActionIndex, negativeActionIndex, notificationFlags, eventFlags," +
                    " extraFlags, category, priority, numEvents, actions" +
                    " FROM " + "notification_info");
                // Drop first, then rename, as in the earlier migrations.
                database.execSQL("DROP TABLE " + "notification_info");
                database.execSQL("ALTER TABLE " + newTableName + " RENAME TO " + "notification_info");
        }
    }
}
