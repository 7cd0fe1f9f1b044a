/*
 * Concrete Room database behind GNCSNotificationDatabase, binding its schema version, table
 * creation, schema check and DAO. createOpenHelper gives Room a delegate for schema version 14. On
 * a new file it creates notification_info and room_master_table; on destructive migration it drops
 * the table; it forwards create, open and destructive events to registered callbacks; after
 * migrations it compares the on-disk table with the expected 30 columns. Opening also checks the
 * identity hash stored in room_master_table, so the CREATE statement, the validation map and the
 * hash have to change together. The invalidation tracker watches only notification_info, and
 * notificationDAO lazily creates one DAO per database instance.
 */
package com.garmin.android.gncs.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GNCSNotificationDatabase_Impl extends GNCSNotificationDatabase {
  // Cached DAO. It is volatile so the unlocked read in notificationDAO sees a fully constructed
  // object.
  private volatile GNCSNotificationDAO _gNCSNotificationDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 14 is the schema version. Room compares it with the version stored in the file: a lower
    // stored version runs the builder's migrations or, without a path, the destructive fallback.
    // The first hash passed below is checked against the one stored in room_master_table when the
    // database opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The column names, types and NOT NULL flags here must agree one for one with the map
        // built in onValidateSchema, or validation after a migration fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification_info` (`status` TEXT, `statusTimestamp` INTEGER NOT NULL, `title` TEXT, `subTitle` TEXT, `message` TEXT, `positiveAction` TEXT, `negativeAction` TEXT, `phoneNumber` TEXT, `cacheKey` TEXT NOT NULL, `cacheId` INTEGER NOT NULL, `notificationKey` TEXT, `packageName` TEXT, `groupKey` TEXT, `type` TEXT, `postTime` INTEGER NOT NULL, `when` INTEGER NOT NULL, `positiveActionIndex` INTEGER NOT NULL, `negativeActionIndex` INTEGER NOT NULL, `notificationFlags` INTEGER NOT NULL, `eventFlags` INTEGER NOT NULL, `extraFlags` INTEGER NOT NULL, `category` TEXT, `priority` INTEGER NOT NULL, `numEvents` INTEGER NOT NULL, `isProgressUpdate` INTEGER NOT NULL, `hasLargeIcon` INTEGER NOT NULL, `conversationId` TEXT, `isSuppressed` INTEGER NOT NULL, `actions` TEXT, `images` TEXT, PRIMARY KEY(`cacheKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A single fixed row with id 42. INSERT OR REPLACE keeps it single if this runs again; its
        // hash must equal the identity hash given to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dabca79f53a252c00f0ebf80cf926db1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Used on the destructive path: the table is dropped, each callback's
        // onDestructiveMigration is told, and Room then recreates the tables through
        // createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `notification_info`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Runs only when the database file is newly created, after createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database is stored and the invalidation tracker set up before callbacks run, so a
        // callback that queries or observes tables finds both ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before any migration step.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected schema: 30 columns, matching the initial capacity. Each Column gets name, type,
        // NOT NULL flag, primary key position (0 for none), default value and a creation flag.
        final HashMap<String, TableInfo.Column> _columnsNotificationInfo = new HashMap<String, TableInfo.Column>(30);
        _columnsNotificationInfo.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsNotificationInfo.put("statusTimestamp", new TableInfo.Column("statusTimestamp", "INTEGER", true, 0, null, 1));
        _columnsNotificationInfo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsNotificationInfo.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, 1));
        _columnsNotificationInfo.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsNotificationInfo.put("positiveAction", new TableInfo.Column("positiveAction", "TEXT", false, 0, null, 1));
        _columnsNotificationInfo.put("negativeAction", new TableInfo.Column("negativeAction", "TEXT", false, 0, null, 1));
        _columnsNotificationInfo.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        // Position 1 marks cacheKey as the sole primary key column, as in the CREATE statement.
        _columnsNotificationInfo.put("cacheKey", new TableInfo.Column("cacheKey", "TEXT", true, 1, null, 1));
        _columnsNotificationInfo.put("cacheId", new TableInfo.Column("cacheId", "INTEGER", true, 0, null, 1));
        _columnsNotificationInfo.put("notificationKey", new TableInfo.Column("notificationKey", "TEXT", false, 0, null, 1));
        _columnsNotificationInfo.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, 1));
        _columnsNotificationInfo.put("groupKey", new TableInfo.Column("groupKey", "TEXT", false, 0, null, 1));
        _columnsNotificationInfo.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsNotificationInfo.put("postTime", new TableInfo.Column("postTime", "INTEGER", true, 0, null, 1));
        _columnsNotificationInfo.put("when", new TableInfo.Column("when", "INTEGER", true, 0, null, 1));
        _columnsNotificationInfo.put("positiveActionIndex", new TableInfo.Column("positiveActionIndex", "INTEGER", true, 0, null, 1));
        _columnsNotificationInfo.put("negativeActionIndex", new TableInfo.Column("negativeActionIndex", "INTEGER", true, 0, null, 1));
        _columnsNotificationInfo.put("notificationFlags", new TableInfo.Column("notificationFlags", "INTEGER", true, 0, null, 1));
        _columnsNotificationInfo.put("eventFlags", new TableInfo.Column("eventFlags", "INTEGER", true, 0, null, 1));
        _columnsNotificationInfo.put("extraFlags", new TableInfo.Column("extraFlags", "INTEGER", true, 0, null, 1));
        _columnsNotificationInfo.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsNotificationInfo.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        _columnsNotificationInfo.put("numEvents", new TableInfo.Column("numEvents", "INTEGER", true, 0, null, 1));
        _columnsNotificationInfo.put("isProgressUpdate", new TableInfo.Column("isProgressUpdate", "INTEGER", true, 0, null, 1));
        _columnsNotificationInfo.put("hasLargeIcon", new TableInfo.Column("hasLargeIcon", "INTEGER", true, 0, null, 1));
        _columnsNotificationInfo.put("conversationId", new TableInfo.Column("conversationId", "TEXT", false, 0, null, 1));
        _columnsNotificationInfo.put("isSuppressed", new TableInfo.Column("isSuppressed", "INTEGER", true, 0, null, 1));
        _columnsNotificationInfo.put("actions", new TableInfo.Column("actions", "TEXT", false, 0, null, 1));
        _columnsNotificationInfo.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, 1));
        // Neither foreign keys nor indices are expected on this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationInfo = new TableInfo("notification_info", _columnsNotificationInfo, _foreignKeysNotificationInfo, _indicesNotificationInfo);
        // Reads the real table definition from the open database for comparison.
        final TableInfo _existingNotificationInfo = TableInfo.read(db, "notification_info");
        // Any difference, such as a missing column or one with the wrong type or nullability,
        // returns false with both definitions in the message, and Room then refuses to open the
        // database.
        if (! _infoNotificationInfo.equals(_existingNotificationInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_info(com.garmin.android.gncs.GNCSNotificationInfo).\n"
                  + " Expected:\n" + _infoNotificationInfo + "\n"
                  + " Found:\n" + _existingNotificationInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dabca79f53a252c00f0ebf80cf926db1", "28aa5ec4519187bffb563428f05f1e8d");
    // The file name comes from the configuration, which holds the name given to the builder, and
    // the RoomOpenHelper above receives the open, create and upgrade events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the actual SQLite helper that Room uses for every
    // connection.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow or view tables exist, so change notifications cover only notification_info.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notification_info");
  }

  @Override
  public void clearAllTables() {
    // Room's main-thread check runs before any work, following the builder's main-thread setting.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs in a transaction, so the table is either fully cleared or left unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `notification_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes logged pages back to the main
      // file. VACUUM then shrinks it, but only when no outer transaction is still open, because
      // SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the converters the DAO needs so Room can check at build time that each one has
    // been supplied.
    _typeConvertersMap.put(GNCSNotificationDAO.class, GNCSNotificationDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations: every upgrade path comes from the Migration classes added in init.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  GNCSNotificationDAO notificationDAO() {
    // Double-checked lazy creation: the unlocked check serves calls after the first, and the
    // locked check stops two threads from each building a DAO.
    if (_gNCSNotificationDAO != null) {
      return _gNCSNotificationDAO;
    } else {
      synchronized(this) {
        if(_gNCSNotificationDAO == null) {
          _gNCSNotificationDAO = new GNCSNotificationDAO_Impl(this);
        }
        return _gNCSNotificationDAO;
      }
    }
  }
}
