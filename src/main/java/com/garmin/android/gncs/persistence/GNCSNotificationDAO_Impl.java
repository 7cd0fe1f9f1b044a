/*
 * Stores notification records in a SQLite table called notification_info, reached through Room,
 * and reads them back as GNCSNotificationInfo objects. Writes go through an insert-or-replace
 * adapter that binds all thirty columns, a delete adapter keyed on cacheKey, and three reusable
 * DELETE statements. Each write runs in its own transaction. Reads take a pooled query, bind at
 * most one argument, walk the cursor and copy every column into a new object. One GNCSConverters
 * instance is shared by all of these paths. It turns status, type, hasLargeIcon, isSuppressed,
 * actions and images into their stored text or int form and back, so each write converter must
 * stay paired with its read converter.
 */
package com.garmin.android.gncs.persistence;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.garmin.android.gncs.GNCSNotificationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements the GNCSNotificationDAO contract against the single RoomDatabase given to the
 * constructor. Every method blocks and does its database work on the calling thread. Before any
 * SQL runs, each method calls assertNotSuspendingTransaction. All fields are final and set during
 * construction, so an instance never changes which database, statements or converter it uses.
 */
public final class GNCSNotificationDAO_Impl implements GNCSNotificationDAO {
    /**
     * Database that owns the connection and the transactions. Every adapter and shared statement
     * below is created against this same instance, which is why a transaction begun on it here
     * also covers the writes those helpers execute.
     */
    private final RoomDatabase __db;

    /**
     * Writes whole entities with INSERT OR REPLACE. It is created once in the constructor and
     * reused by every saveNotification call, which only supplies the object to bind.
     */
    private final EntityInsertionAdapter<GNCSNotificationInfo> __insertionAdapterOfGNCSNotificationInfo;

    /**
     * The one converter instance used both when binding values for writes and when decoding cursor
     * columns for reads. As a field initializer it runs before the constructor body, so it already
     * exists when the anonymous adapters created there need it inside bind.
     */
    private final GNCSConverters __gNCSConverters = new GNCSConverters();

    /**
     * Deletes a stored row that matches a passed entity. Only that entity's cacheKey decides which
     * row is removed; every other field of the object is ignored.
     */
    private final EntityDeletionOrUpdateAdapter<GNCSNotificationInfo> __deletionAdapterOfGNCSNotificationInfo;

    /**
     * Reusable compiled DELETE for aged rows whose status is REMOVED or DNS. Only
     * removeStaleNotifications uses it, acquiring and releasing it around each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfRemoveStaleNotifications;

    /**
     * Reusable compiled DELETE that drops every row of one type. Only removeNotifications uses it.
     */
    private final SharedSQLiteStatement __preparedStmtOfRemoveNotifications;

    /**
     * Reusable compiled DELETE that drops every row of one package. Only deleteNotifsByPackageName
     * uses it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteNotifsByPackageName;

    /**
     * Creates the write helpers for the given database: one insertion adapter, one deletion
     * adapter and three shared statements. The constructor only builds these holders and runs none
     * of their SQL, so every query is first executed when a DAO method is called.
     */
    public GNCSNotificationDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Anonymous adapter whose createQuery supplies the INSERT text and whose bind fills it
        // from one entity. saveNotification calls its insert method, which applies bind and then
        // executes the statement.
        this.__insertionAdapterOfGNCSNotificationInfo = new EntityInsertionAdapter<GNCSNotificationInfo>(__db) {
            @Override
            public String createQuery() {
                // Names thirty columns in a fixed order, and bind below fills placeholders 1 to 30
                // in that same order. Adding, removing or reordering a column therefore means
                // changing this list and bind together. With OR REPLACE, SQLite deletes any
                // existing row that conflicts on a unique or primary key before inserting. Saving
                // an object whose key is already stored overwrites the old row instead of failing.
                return "INSERT OR REPLACE INTO `notification_info` (`status`,`statusTimestamp`,`title`,`subTitle`,`message`,`positiveAction`,`negativeAction`,`phoneNumber`,`cacheKey`,`cacheId`,`notificationKey`,`packageName`,`groupKey`,`type`,`postTime`,`when`,`positiveActionIndex`,`negativeActionIndex`,`notificationFlags`,`eventFlags`,`extraFlags`,`category`,`priority`,`numEvents`,`isProgressUpdate`,`hasLargeIcon`,`conversationId`,`isSuppressed`,`actions`,`images`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Copies one entity into the insert statement. Text fields that are null bind SQL
            // NULL. Primitive fields always bind a number. Example: a notification with title null
            // and cacheId 7 binds NULL at index 3 and 7 at index 10, while index 2 always receives
            // statusTimestamp.
            @Override
            public void bind(SupportSQLiteStatement stmt, GNCSNotificationInfo value) {
                // Status is stored as the text the converter gives for it. If the converter
                // returns null, the column gets NULL, and such a row then matches none of the
                // status filters in the queries below, because NULL IN (...) is never true.
                final String _tmp = __gNCSConverters.toNotificationStatus(value.status);
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                // statusTimestamp is the value that removeStaleNotifications compares with its
                // cutoff. It must be written in the same unit that callers later pass as that
                // cutoff, or the age test compares unrelated numbers.
                stmt.bindLong(2, value.statusTimestamp);
                // Title through conversationId follow one pattern: a null field binds NULL, and
                // any other value binds as text at its fixed index. The read mappers below undo
                // this with an isNull check before getString.
                if (value.title == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.title);
                }
                if (value.subTitle == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.subTitle);
                }
                if (value.message == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.message);
                }
                if (value.positiveAction == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.positiveAction);
                }
                if (value.negativeAction == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.negativeAction);
                }
                if (value.phoneNumber == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.phoneNumber);
                }
                if (value.cacheKey == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.cacheKey);
                }
                // cacheId is a primitive, so it is always written. getNotification(long) looks
                // rows up by this column, and getMaxCacheId takes its maximum.
                stmt.bindLong(10, value.cacheId);
                if (value.notificationKey == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.notificationKey);
                }
                if (value.packageName == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.packageName);
                }
                if (value.groupKey == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.groupKey);
                }
                // Type is converted by toNotificationType, the same method the type-filtered reads
                // and deletes use to convert their argument. A stored row and a lookup for the
                // same type therefore produce the same text, and the equality test matches.
                final String _tmp_1 = __gNCSConverters.toNotificationType(value.type);
                if (_tmp_1 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_1);
                }
                // postTime and when are stored as plain longs. getAllNotifications sorts its
                // result on the when column.
                stmt.bindLong(15, value.postTime);
                stmt.bindLong(16, value.when);
                stmt.bindLong(17, value.positiveActionIndex);
                stmt.bindLong(18, value.negativeActionIndex);
                // The three flag fields are bound with bindLong here and read back with getInt. A
                // value therefore survives a save and load only while it fits in an int.
                stmt.bindLong(19, value.notificationFlags);
                stmt.bindLong(20, value.eventFlags);
                stmt.bindLong(21, value.extraFlags);
                // A null category stores NULL. getActiveNotificationsOfCategory can never find
                // such a row, because its category = ? test fails for NULL.
                if (value.category == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.category);
                }
                // numEvents is the value getNumberOfEvents adds up across all rows of one type.
                stmt.bindLong(23, value.priority);
                stmt.bindLong(24, value.numEvents);
                // isProgressUpdate is bound directly as a number. hasLargeIcon and isSuppressed,
                // by contrast, pass through a converter before binding.
                stmt.bindLong(25, value.isProgressUpdate);
                // hasLargeIcon becomes an int through the converter and is decoded with
                // intToHasLargeIcon on read. The two methods must stay inverses, or the flag
                // changes on a save-and-load round trip.
                final int _tmp_2 = __gNCSConverters.hasLargeIconToInt(value.hasLargeIcon);
                stmt.bindLong(26, _tmp_2);
                if (value.conversationId == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.conversationId);
                }
                // isSuppressed goes through hasLargeIconToInt as well, so it shares hasLargeIcon's
                // int encoding. Every read mapper decodes it with intToHasLargeIcon.
                final int _tmp_3 = __gNCSConverters.hasLargeIconToInt(value.isSuppressed);
                stmt.bindLong(28, _tmp_3);
                // actions are flattened into one text column by actionsToString. A null result
                // stores NULL, and stringToActions then receives null on the way back.
                final String _tmp_4 = __gNCSConverters.actionsToString(value.actions);
                if (_tmp_4 == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, _tmp_4);
                }
                // images are stored like actions: imagesToString writes them and stringToImages
                // restores them. A null result is kept as NULL.
                final String _tmp_5 = __gNCSConverters.imagesToString(value.images);
                if (_tmp_5 == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, _tmp_5);
                }
            }
        };
        // Delete adapter used by removeNotification. Its handle method binds the entity and
        // executes the DELETE below once.
        this.__deletionAdapterOfGNCSNotificationInfo = new EntityDeletionOrUpdateAdapter<GNCSNotificationInfo>(__db) {
            @Override
            public String createQuery() {
                // Only cacheKey identifies the row. Two objects with the same cacheKey delete the
                // same record even if all their other fields differ.
                return "DELETE FROM `notification_info` WHERE `cacheKey` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GNCSNotificationInfo value) {
                // A null cacheKey binds NULL. Since cacheKey = NULL is never true in SQL, such a
                // call deletes nothing.
                if (value.cacheKey == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.cacheKey);
                }
            }
        };
        // The query text is fixed. Only the cutoff is bound, once per call, after the statement
        // has been acquired.
        this.__preparedStmtOfRemoveStaleNotifications = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes rows whose status text is exactly REMOVED or DNS and whose
                // statusTimestamp is strictly below the bound cutoff. Example: with cutoff 1000, a
                // REMOVED row stamped 999 is deleted and one stamped 1000 is kept. Rows in any
                // other status, or with NULL status, are never touched, however old they are.
                final String _query = "DELETE FROM notification_info WHERE status IN ('REMOVED', 'DNS') AND statusTimestamp < ?";
                return _query;
            }
        };
        this.__preparedStmtOfRemoveNotifications = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches rows on the stored type text. The argument must be produced by the same
                // converter used on write, which removeNotifications does.
                final String _query = "DELETE FROM notification_info WHERE type = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteNotifsByPackageName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches packageName by plain equality, so only rows whose stored package text
                // equals the argument are removed. A NULL argument matches no row.
                final String _query = "DELETE FROM notification_info WHERE packageName = ?";
                return _query;
            }
        };
    }

    /**
     * Inserts or overwrites one row inside its own transaction. If the insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back, so a failed save leaves
     * the table as it was.
     */
    @Override
    public void saveNotification(final GNCSNotificationInfo notif) {
        // Room check that fails if this blocking call is made inside a suspending transaction. It
        // runs before beginTransaction, so a failure here leaves no transaction open.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insert acquires the adapter's compiled statement, calls bind with this entity,
            // executes the INSERT OR REPLACE once and releases the statement.
            __insertionAdapterOfGNCSNotificationInfo.insert(notif);
            // Marks the transaction for commit. It has to come after the insert and before
            // endTransaction. Without it, endTransaction would discard the write.
            __db.setTransactionSuccessful();
        } finally {
            // Placed in finally so the transaction is closed on both success and failure. On
            // failure, the missing commit mark makes it roll back.
            __db.endTransaction();
        }
    }

    /**
     * Deletes the stored row whose cacheKey equals notif.cacheKey, inside its own transaction. The
     * number of deleted rows that handle returns is dropped, so a caller cannot tell whether a row
     * existed.
     */
    @Override
    public void removeNotification(final GNCSNotificationInfo notif) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity's cacheKey into the DELETE and executes it once.
            __deletionAdapterOfGNCSNotificationInfo.handle(notif);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes old REMOVED and DNS rows in one statement and one transaction. The argument is
     * compared directly with the stored statusTimestamp values, with no unit conversion in
     * between.
     */
    @Override
    public void removeStaleNotifications(final long timestamp) {
        __db.assertNotSuspendingTransaction();
        // Borrows the shared compiled statement. It must be handed back with release, which the
        // finally block does even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveStaleNotifications.acquire();
        int _argIndex = 1;
        // Index 1 is the only placeholder in the DELETE. The value is bound before the transaction
        // starts.
        _stmt.bindLong(_argIndex, timestamp);
        // The transaction makes the multi-row delete commit as one unit. A row set is either
        // removed entirely or, if the delete throws, left in place.
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of affected rows. That count is not used
            // here, so this method returns nothing about how many rows were deleted.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Returns the statement to its holder so the next call can reuse it. It runs in
            // finally, after endTransaction, so it happens on every path.
            __preparedStmtOfRemoveStaleNotifications.release(_stmt);
        }
    }

    /**
     * Deletes all rows of the given type in every status, using the shared statement and its own
     * transaction in the same order as removeStaleNotifications.
     */
    @Override
    public void removeNotifications(final GNCSNotificationInfo.NotificationType type) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveNotifications.acquire();
        int _argIndex = 1;
        // Converts the enum to the same text saveNotification stores. If the converter yields
        // null, NULL is bound and no row matches, because type = NULL is never true.
        final String _tmp = __gNCSConverters.toNotificationType(type);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfRemoveNotifications.release(_stmt);
        }
    }

    /**
     * Deletes every row stored for one package, whatever its status or type, inside its own
     * transaction.
     */
    @Override
    public void deleteNotifsByPackageName(final String packageName) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotifsByPackageName.acquire();
        int _argIndex = 1;
        // A null packageName binds NULL. That matches no row, so the call deletes nothing.
        if (packageName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, packageName);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteNotifsByPackageName.release(_stmt);
        }
    }

    /**
     * Loads one notification whose cacheKey equals the argument and returns null when there is
     * none. The parameter is compared with the cacheKey column, not the notificationKey column, so
     * callers must pass the cache key value.
     */
    @Override
    public GNCSNotificationInfo getNotification(final String notificationKey) {
        // SELECT * returns every column. The mapping below finds each column by name, so the order
        // of columns in the table does not affect it.
        final String _sql = "SELECT * FROM notification_info WHERE cacheKey = ?";
        // Takes a pooled query object sized for one argument. The release call in finally gives it
        // back to the pool once the cursor is done.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null key binds NULL. That matches no row, so the method returns null.
        if (notificationKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, notificationKey);
        }
        // The suspension check comes after binding, which does not touch the database, and before
        // the query runs, so it still guards all database access.
        __db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal. The cursor
        // stays open until the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each lookup throws if its column is absent from the result. A table missing any of
            // these thirty columns therefore fails here, before any row is mapped.
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTimestamp");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfPositiveAction = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveAction");
            final int _cursorIndexOfNegativeAction = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeAction");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheKey");
            final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheId");
            final int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationKey");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupKey");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
            final int _cursorIndexOfWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "when");
            final int _cursorIndexOfPositiveActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveActionIndex");
            final int _cursorIndexOfNegativeActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeActionIndex");
            final int _cursorIndexOfNotificationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationFlags");
            final int _cursorIndexOfEventFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFlags");
            final int _cursorIndexOfExtraFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFlags");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfNumEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "numEvents");
            final int _cursorIndexOfIsProgressUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isProgressUpdate");
            final int _cursorIndexOfHasLargeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLargeIcon");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfIsSuppressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuppressed");
            final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            // Declared final with no value so that each branch below must assign it exactly once:
            // a mapped object, or null.
            final GNCSNotificationInfo _result;
            // Only the first row is mapped. If several rows had the key, the rest would be
            // skipped. An empty result takes the else branch.
            if (_cursor.moveToFirst()) {
                _result = new GNCSNotificationInfo();
                final String _tmp;
                // Text columns are checked with isNull first, so a stored NULL reaches the field
                // or converter as an explicit Java null.
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfStatus);
                }
                // The status text is decoded with fromNotificationStatusValue, the read-side
                // partner of the toNotificationStatus call used when saving.
                _result.status = __gNCSConverters.fromNotificationStatusValue(_tmp);
                _result.statusTimestamp = _cursor.getLong(_cursorIndexOfStatusTimestamp);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _result.title = null;
                } else {
                    _result.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                    _result.subTitle = null;
                } else {
                    _result.subTitle = _cursor.getString(_cursorIndexOfSubTitle);
                }
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _result.message = null;
                } else {
                    _result.message = _cursor.getString(_cursorIndexOfMessage);
                }
                if (_cursor.isNull(_cursorIndexOfPositiveAction)) {
                    _result.positiveAction = null;
                } else {
                    _result.positiveAction = _cursor.getString(_cursorIndexOfPositiveAction);
                }
                if (_cursor.isNull(_cursorIndexOfNegativeAction)) {
                    _result.negativeAction = null;
                } else {
                    _result.negativeAction = _cursor.getString(_cursorIndexOfNegativeAction);
                }
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _result.phoneNumber = null;
                } else {
                    _result.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                }
                if (_cursor.isNull(_cursorIndexOfCacheKey)) {
                    _result.cacheKey = null;
                } else {
                    _result.cacheKey = _cursor.getString(_cursorIndexOfCacheKey);
                }
                // cacheId is read as a long with no null check, matching the primitive that bind
                // always writes.
                _result.cacheId = _cursor.getLong(_cursorIndexOfCacheId);
                if (_cursor.isNull(_cursorIndexOfNotificationKey)) {
                    _result.notificationKey = null;
                } else {
                    _result.notificationKey = _cursor.getString(_cursorIndexOfNotificationKey);
                }
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _result.packageName = null;
                } else {
                    _result.packageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                if (_cursor.isNull(_cursorIndexOfGroupKey)) {
                    _result.groupKey = null;
                } else {
                    _result.groupKey = _cursor.getString(_cursorIndexOfGroupKey);
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfType);
                }
                // The type text is decoded with fromNotificationTypeValue, pairing with
                // toNotificationType on write.
                _result.type = __gNCSConverters.fromNotificationTypeValue(_tmp_1);
                _result.postTime = _cursor.getLong(_cursorIndexOfPostTime);
                _result.when = _cursor.getLong(_cursorIndexOfWhen);
                // These int columns are read with getInt and no null check. saveNotification
                // always binds a number for them, so rows it wrote carry a value here.
                _result.positiveActionIndex = _cursor.getInt(_cursorIndexOfPositiveActionIndex);
                _result.negativeActionIndex = _cursor.getInt(_cursorIndexOfNegativeActionIndex);
                _result.notificationFlags = _cursor.getInt(_cursorIndexOfNotificationFlags);
                _result.eventFlags = _cursor.getInt(_cursorIndexOfEventFlags);
                _result.extraFlags = _cursor.getInt(_cursorIndexOfExtraFlags);
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _result.category = null;
                } else {
                    _result.category = _cursor.getString(_cursorIndexOfCategory);
                }
                _result.priority = _cursor.getInt(_cursorIndexOfPriority);
                _result.numEvents = _cursor.getInt(_cursorIndexOfNumEvents);
                _result.isProgressUpdate = _cursor.getInt(_cursorIndexOfIsProgressUpdate);
                final int _tmp_2;
                // hasLargeIcon is read as an int and decoded by intToHasLargeIcon. No isNull check
                // is made, because the write side always binds a number.
                _tmp_2 = _cursor.getInt(_cursorIndexOfHasLargeIcon);
                _result.hasLargeIcon = __gNCSConverters.intToHasLargeIcon(_tmp_2);
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _result.conversationId = null;
                } else {
                    _result.conversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSuppressed);
                // isSuppressed is decoded with intToHasLargeIcon, matching the hasLargeIconToInt
                // call used for it on write.
                _result.isSuppressed = __gNCSConverters.intToHasLargeIcon(_tmp_3);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfActions)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfActions);
                }
                // actions and images are rebuilt from their text columns. A NULL column reaches
                // each converter as null.
                _result.actions = __gNCSConverters.stringToActions(_tmp_4);
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfImages)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfImages);
                }
                _result.images = __gNCSConverters.stringToImages(_tmp_5);
            } else {
                // With no matching row, the method returns null rather than an empty object.
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query both happen in finally, so they
            // run even if a mapping step or a converter throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads one notification by numeric cacheId. It returns null when no row matches and maps only
     * the first row when several do. The column-to-field mapping is identical to the cacheKey
     * lookup.
     */
    @Override
    public GNCSNotificationInfo getNotification(final long cacheId) {
        // Filters on the cacheId column, which bind fills at index 10 from the entity's cacheId.
        final String _sql = "SELECT * FROM notification_info WHERE cacheId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A long bind has no null case, so every call performs a real lookup.
        _statement.bindLong(_argIndex, cacheId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTimestamp");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfPositiveAction = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveAction");
            final int _cursorIndexOfNegativeAction = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeAction");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheKey");
            final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheId");
            final int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationKey");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupKey");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
            final int _cursorIndexOfWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "when");
            final int _cursorIndexOfPositiveActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveActionIndex");
            final int _cursorIndexOfNegativeActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeActionIndex");
            final int _cursorIndexOfNotificationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationFlags");
            final int _cursorIndexOfEventFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFlags");
            final int _cursorIndexOfExtraFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFlags");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfNumEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "numEvents");
            final int _cursorIndexOfIsProgressUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isProgressUpdate");
            final int _cursorIndexOfHasLargeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLargeIcon");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfIsSuppressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuppressed");
            final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            final GNCSNotificationInfo _result;
            // Same first-row-only rule as the cacheKey lookup. No ORDER BY is given, so which of
            // several matching rows comes first is up to SQLite.
            if (_cursor.moveToFirst()) {
                _result = new GNCSNotificationInfo();
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfStatus);
                }
                _result.status = __gNCSConverters.fromNotificationStatusValue(_tmp);
                _result.statusTimestamp = _cursor.getLong(_cursorIndexOfStatusTimestamp);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _result.title = null;
                } else {
                    _result.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                    _result.subTitle = null;
                } else {
                    _result.subTitle = _cursor.getString(_cursorIndexOfSubTitle);
                }
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _result.message = null;
                } else {
                    _result.message = _cursor.getString(_cursorIndexOfMessage);
                }
                if (_cursor.isNull(_cursorIndexOfPositiveAction)) {
                    _result.positiveAction = null;
                } else {
                    _result.positiveAction = _cursor.getString(_cursorIndexOfPositiveAction);
                }
                if (_cursor.isNull(_cursorIndexOfNegativeAction)) {
                    _result.negativeAction = null;
                } else {
                    _result.negativeAction = _cursor.getString(_cursorIndexOfNegativeAction);
                }
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _result.phoneNumber = null;
                } else {
                    _result.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                }
                if (_cursor.isNull(_cursorIndexOfCacheKey)) {
                    _result.cacheKey = null;
                } else {
                    _result.cacheKey = _cursor.getString(_cursorIndexOfCacheKey);
                }
                _result.cacheId = _cursor.getLong(_cursorIndexOfCacheId);
                if (_cursor.isNull(_cursorIndexOfNotificationKey)) {
                    _result.notificationKey = null;
                } else {
                    _result.notificationKey = _cursor.getString(_cursorIndexOfNotificationKey);
                }
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _result.packageName = null;
                } else {
                    _result.packageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                if (_cursor.isNull(_cursorIndexOfGroupKey)) {
                    _result.groupKey = null;
                } else {
                    _result.groupKey = _cursor.getString(_cursorIndexOfGroupKey);
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfType);
                }
                _result.type = __gNCSConverters.fromNotificationTypeValue(_tmp_1);
                _result.postTime = _cursor.getLong(_cursorIndexOfPostTime);
                _result.when = _cursor.getLong(_cursorIndexOfWhen);
                _result.positiveActionIndex = _cursor.getInt(_cursorIndexOfPositiveActionIndex);
                _result.negativeActionIndex = _cursor.getInt(_cursorIndexOfNegativeActionIndex);
                _result.notificationFlags = _cursor.getInt(_cursorIndexOfNotificationFlags);
                _result.eventFlags = _cursor.getInt(_cursorIndexOfEventFlags);
                _result.extraFlags = _cursor.getInt(_cursorIndexOfExtraFlags);
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _result.category = null;
                } else {
                    _result.category = _cursor.getString(_cursorIndexOfCategory);
                }
                _result.priority = _cursor.getInt(_cursorIndexOfPriority);
                _result.numEvents = _cursor.getInt(_cursorIndexOfNumEvents);
                _result.isProgressUpdate = _cursor.getInt(_cursorIndexOfIsProgressUpdate);
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfHasLargeIcon);
                _result.hasLargeIcon = __gNCSConverters.intToHasLargeIcon(_tmp_2);
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _result.conversationId = null;
                } else {
                    _result.conversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSuppressed);
                _result.isSuppressed = __gNCSConverters.intToHasLargeIcon(_tmp_3);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfActions)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfActions);
                }
                _result.actions = __gNCSConverters.stringToActions(_tmp_4);
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfImages)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfImages);
                }
                _result.images = __gNCSConverters.stringToImages(_tmp_5);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row whose status text is exactly REMOVED, in whatever order SQLite yields. The
     * result is a list that may be empty but is never null.
     */
    @Override
    public List<GNCSNotificationInfo> getRemovedNotifications() {
        // The status filter is a literal in the SQL. It must equal the exact text
        // toNotificationStatus writes for that state, or nothing is found.
        final String _sql = "SELECT * FROM notification_info WHERE status = 'REMOVED'";
        // No bind arguments are needed, because the filter is written into the SQL text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTimestamp");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfPositiveAction = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveAction");
            final int _cursorIndexOfNegativeAction = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeAction");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheKey");
            final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheId");
            final int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationKey");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupKey");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
            final int _cursorIndexOfWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "when");
            final int _cursorIndexOfPositiveActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveActionIndex");
            final int _cursorIndexOfNegativeActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeActionIndex");
            final int _cursorIndexOfNotificationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationFlags");
            final int _cursorIndexOfEventFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFlags");
            final int _cursorIndexOfExtraFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFlags");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfNumEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "numEvents");
            final int _cursorIndexOfIsProgressUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isProgressUpdate");
            final int _cursorIndexOfHasLargeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLargeIcon");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfIsSuppressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuppressed");
            final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            // The list is presized to the cursor's row count, so adding the mapped rows does not
            // make it grow.
            final List<GNCSNotificationInfo> _result = new ArrayList<GNCSNotificationInfo>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once. With no
            // rows the loop never runs and the empty list is returned.
            while (_cursor.moveToNext()) {
                final GNCSNotificationInfo _item;
                // A new object is created for each row, so no two list entries share state.
                _item = new GNCSNotificationInfo();
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfStatus);
                }
                _item.status = __gNCSConverters.fromNotificationStatusValue(_tmp);
                _item.statusTimestamp = _cursor.getLong(_cursorIndexOfStatusTimestamp);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                    _item.subTitle = null;
                } else {
                    _item.subTitle = _cursor.getString(_cursorIndexOfSubTitle);
                }
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _item.message = null;
                } else {
                    _item.message = _cursor.getString(_cursorIndexOfMessage);
                }
                if (_cursor.isNull(_cursorIndexOfPositiveAction)) {
                    _item.positiveAction = null;
                } else {
                    _item.positiveAction = _cursor.getString(_cursorIndexOfPositiveAction);
                }
                if (_cursor.isNull(_cursorIndexOfNegativeAction)) {
                    _item.negativeAction = null;
                } else {
                    _item.negativeAction = _cursor.getString(_cursorIndexOfNegativeAction);
                }
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _item.phoneNumber = null;
                } else {
                    _item.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                }
                if (_cursor.isNull(_cursorIndexOfCacheKey)) {
                    _item.cacheKey = null;
                } else {
                    _item.cacheKey = _cursor.getString(_cursorIndexOfCacheKey);
                }
                _item.cacheId = _cursor.getLong(_cursorIndexOfCacheId);
                if (_cursor.isNull(_cursorIndexOfNotificationKey)) {
                    _item.notificationKey = null;
                } else {
                    _item.notificationKey = _cursor.getString(_cursorIndexOfNotificationKey);
                }
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _item.packageName = null;
                } else {
                    _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                if (_cursor.isNull(_cursorIndexOfGroupKey)) {
                    _item.groupKey = null;
                } else {
                    _item.groupKey = _cursor.getString(_cursorIndexOfGroupKey);
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfType);
                }
                _item.type = __gNCSConverters.fromNotificationTypeValue(_tmp_1);
                _item.postTime = _cursor.getLong(_cursorIndexOfPostTime);
                _item.when = _cursor.getLong(_cursorIndexOfWhen);
                _item.positiveActionIndex = _cursor.getInt(_cursorIndexOfPositiveActionIndex);
                _item.negativeActionIndex = _cursor.getInt(_cursorIndexOfNegativeActionIndex);
                _item.notificationFlags = _cursor.getInt(_cursorIndexOfNotificationFlags);
                _item.eventFlags = _cursor.getInt(_cursorIndexOfEventFlags);
                _item.extraFlags = _cursor.getInt(_cursorIndexOfExtraFlags);
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _item.category = null;
                } else {
                    _item.category = _cursor.getString(_cursorIndexOfCategory);
                }
                _item.priority = _cursor.getInt(_cursorIndexOfPriority);
                _item.numEvents = _cursor.getInt(_cursorIndexOfNumEvents);
                _item.isProgressUpdate = _cursor.getInt(_cursorIndexOfIsProgressUpdate);
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfHasLargeIcon);
                _item.hasLargeIcon = __gNCSConverters.intToHasLargeIcon(_tmp_2);
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _item.conversationId = null;
                } else {
                    _item.conversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSuppressed);
                _item.isSuppressed = __gNCSConverters.intToHasLargeIcon(_tmp_3);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfActions)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfActions);
                }
                _item.actions = __gNCSConverters.stringToActions(_tmp_4);
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfImages)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfImages);
                }
                _item.images = __gNCSConverters.stringToImages(_tmp_5);
                // Rows are appended in the order the cursor delivers them.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row for one package, in any status and of any type. A null package yields an
     * empty list, because packageName = NULL matches nothing.
     */
    @Override
    public List<GNCSNotificationInfo> getNotificationsByPackage(final String packageName) {
        // Plain equality on packageName is the same test deleteNotifsByPackageName uses, so this
        // read returns exactly the rows that delete would remove.
        final String _sql = "SELECT * FROM notification_info WHERE packageName = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (packageName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, packageName);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTimestamp");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfPositiveAction = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveAction");
            final int _cursorIndexOfNegativeAction = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeAction");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheKey");
            final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheId");
            final int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationKey");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupKey");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
            final int _cursorIndexOfWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "when");
            final int _cursorIndexOfPositiveActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveActionIndex");
            final int _cursorIndexOfNegativeActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeActionIndex");
            final int _cursorIndexOfNotificationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationFlags");
            final int _cursorIndexOfEventFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFlags");
            final int _cursorIndexOfExtraFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFlags");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfNumEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "numEvents");
            final int _cursorIndexOfIsProgressUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isProgressUpdate");
            final int _cursorIndexOfHasLargeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLargeIcon");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfIsSuppressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuppressed");
            final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            final List<GNCSNotificationInfo> _result = new ArrayList<GNCSNotificationInfo>(_cursor.getCount());
            // Each row is mapped the same way as in getRemovedNotifications. Only the SQL filter
            // and the bound argument differ between these list methods.
            while (_cursor.moveToNext()) {
                final GNCSNotificationInfo _item;
                _item = new GNCSNotificationInfo();
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfStatus);
                }
                _item.status = __gNCSConverters.fromNotificationStatusValue(_tmp);
                _item.statusTimestamp = _cursor.getLong(_cursorIndexOfStatusTimestamp);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                    _item.subTitle = null;
                } else {
                    _item.subTitle = _cursor.getString(_cursorIndexOfSubTitle);
                }
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _item.message = null;
                } else {
                    _item.message = _cursor.getString(_cursorIndexOfMessage);
                }
                if (_cursor.isNull(_cursorIndexOfPositiveAction)) {
                    _item.positiveAction = null;
                } else {
                    _item.positiveAction = _cursor.getString(_cursorIndexOfPositiveAction);
                }
                if (_cursor.isNull(_cursorIndexOfNegativeAction)) {
                    _item.negativeAction = null;
                } else {
                    _item.negativeAction = _cursor.getString(_cursorIndexOfNegativeAction);
                }
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _item.phoneNumber = null;
                } else {
                    _item.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                }
                if (_cursor.isNull(_cursorIndexOfCacheKey)) {
                    _item.cacheKey = null;
                } else {
                    _item.cacheKey = _cursor.getString(_cursorIndexOfCacheKey);
                }
                _item.cacheId = _cursor.getLong(_cursorIndexOfCacheId);
                if (_cursor.isNull(_cursorIndexOfNotificationKey)) {
                    _item.notificationKey = null;
                } else {
                    _item.notificationKey = _cursor.getString(_cursorIndexOfNotificationKey);
                }
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _item.packageName = null;
                } else {
                    _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                if (_cursor.isNull(_cursorIndexOfGroupKey)) {
                    _item.groupKey = null;
                } else {
                    _item.groupKey = _cursor.getString(_cursorIndexOfGroupKey);
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfType);
                }
                _item.type = __gNCSConverters.fromNotificationTypeValue(_tmp_1);
                _item.postTime = _cursor.getLong(_cursorIndexOfPostTime);
                _item.when = _cursor.getLong(_cursorIndexOfWhen);
                _item.positiveActionIndex = _cursor.getInt(_cursorIndexOfPositiveActionIndex);
                _item.negativeActionIndex = _cursor.getInt(_cursorIndexOfNegativeActionIndex);
                _item.notificationFlags = _cursor.getInt(_cursorIndexOfNotificationFlags);
                _item.eventFlags = _cursor.getInt(_cursorIndexOfEventFlags);
                _item.extraFlags = _cursor.getInt(_cursorIndexOfExtraFlags);
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _item.category = null;
                } else {
                    _item.category = _cursor.getString(_cursorIndexOfCategory);
                }
                _item.priority = _cursor.getInt(_cursorIndexOfPriority);
                _item.numEvents = _cursor.getInt(_cursorIndexOfNumEvents);
                _item.isProgressUpdate = _cursor.getInt(_cursorIndexOfIsProgressUpdate);
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfHasLargeIcon);
                _item.hasLargeIcon = __gNCSConverters.intToHasLargeIcon(_tmp_2);
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _item.conversationId = null;
                } else {
                    _item.conversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSuppressed);
                _item.isSuppressed = __gNCSConverters.intToHasLargeIcon(_tmp_3);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfActions)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfActions);
                }
                _item.actions = __gNCSConverters.stringToActions(_tmp_4);
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfImages)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfImages);
                }
                _item.images = __gNCSConverters.stringToImages(_tmp_5);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row sharing one groupKey, in unspecified order. A null key binds NULL and
     * yields an empty list.
     */
    @Override
    public List<GNCSNotificationInfo> getNotificationsByGroup(final String groupKey) {
        // Uses the same filter as getNotificationCountByGroup, so the size of this list equals
        // that count for the same key.
        final String _sql = "SELECT * FROM notification_info WHERE groupKey = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (groupKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupKey);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTimestamp");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfPositiveAction = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveAction");
            final int _cursorIndexOfNegativeAction = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeAction");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheKey");
            final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheId");
            final int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationKey");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupKey");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
            final int _cursorIndexOfWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "when");
            final int _cursorIndexOfPositiveActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveActionIndex");
            final int _cursorIndexOfNegativeActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeActionIndex");
            final int _cursorIndexOfNotificationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationFlags");
            final int _cursorIndexOfEventFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFlags");
            final int _cursorIndexOfExtraFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFlags");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfNumEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "numEvents");
            final int _cursorIndexOfIsProgressUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isProgressUpdate");
            final int _cursorIndexOfHasLargeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLargeIcon");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfIsSuppressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuppressed");
            final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            final List<GNCSNotificationInfo> _result = new ArrayList<GNCSNotificationInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GNCSNotificationInfo _item;
                _item = new GNCSNotificationInfo();
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfStatus);
                }
                _item.status = __gNCSConverters.fromNotificationStatusValue(_tmp);
                _item.statusTimestamp = _cursor.getLong(_cursorIndexOfStatusTimestamp);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                    _item.subTitle = null;
                } else {
                    _item.subTitle = _cursor.getString(_cursorIndexOfSubTitle);
                }
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _item.message = null;
                } else {
                    _item.message = _cursor.getString(_cursorIndexOfMessage);
                }
                if (_cursor.isNull(_cursorIndexOfPositiveAction)) {
                    _item.positiveAction = null;
                } else {
                    _item.positiveAction = _cursor.getString(_cursorIndexOfPositiveAction);
                }
                if (_cursor.isNull(_cursorIndexOfNegativeAction)) {
                    _item.negativeAction = null;
                } else {
                    _item.negativeAction = _cursor.getString(_cursorIndexOfNegativeAction);
                }
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _item.phoneNumber = null;
                } else {
                    _item.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                }
                if (_cursor.isNull(_cursorIndexOfCacheKey)) {
                    _item.cacheKey = null;
                } else {
                    _item.cacheKey = _cursor.getString(_cursorIndexOfCacheKey);
                }
                _item.cacheId = _cursor.getLong(_cursorIndexOfCacheId);
                if (_cursor.isNull(_cursorIndexOfNotificationKey)) {
                    _item.notificationKey = null;
                } else {
                    _item.notificationKey = _cursor.getString(_cursorIndexOfNotificationKey);
                }
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _item.packageName = null;
                } else {
                    _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                if (_cursor.isNull(_cursorIndexOfGroupKey)) {
                    _item.groupKey = null;
                } else {
                    _item.groupKey = _cursor.getString(_cursorIndexOfGroupKey);
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfType);
                }
                _item.type = __gNCSConverters.fromNotificationTypeValue(_tmp_1);
                _item.postTime = _cursor.getLong(_cursorIndexOfPostTime);
                _item.when = _cursor.getLong(_cursorIndexOfWhen);
                _item.positiveActionIndex = _cursor.getInt(_cursorIndexOfPositiveActionIndex);
                _item.negativeActionIndex = _cursor.getInt(_cursorIndexOfNegativeActionIndex);
                _item.notificationFlags = _cursor.getInt(_cursorIndexOfNotificationFlags);
                _item.eventFlags = _cursor.getInt(_cursorIndexOfEventFlags);
                _item.extraFlags = _cursor.getInt(_cursorIndexOfExtraFlags);
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _item.category = null;
                } else {
                    _item.category = _cursor.getString(_cursorIndexOfCategory);
                }
                _item.priority = _cursor.getInt(_cursorIndexOfPriority);
                _item.numEvents = _cursor.getInt(_cursorIndexOfNumEvents);
                _item.isProgressUpdate = _cursor.getInt(_cursorIndexOfIsProgressUpdate);
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfHasLargeIcon);
                _item.hasLargeIcon = __gNCSConverters.intToHasLargeIcon(_tmp_2);
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _item.conversationId = null;
                } else {
                    _item.conversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSuppressed);
                _item.isSuppressed = __gNCSConverters.intToHasLargeIcon(_tmp_3);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfActions)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfActions);
                }
                _item.actions = __gNCSConverters.stringToActions(_tmp_4);
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfImages)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfImages);
                }
                _item.images = __gNCSConverters.stringToImages(_tmp_5);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts the rows that have the given groupKey. A null key counts 0, because groupKey = NULL
     * matches nothing.
     */
    @Override
    public int getNotificationCountByGroup(final String groupKey) {
        // COUNT(*) without GROUP BY always returns exactly one row, even when no row matches.
        // moveToFirst therefore succeeds, and column 0 holds the count. Example: three rows in the
        // group give 3.
        final String _sql = "SELECT COUNT(*) FROM notification_info WHERE groupKey = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (groupKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupKey);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // Column 0 is the only column the aggregate query returns, so the count is read by
                // position rather than by name.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row of the given type regardless of status. The argument text comes from
     * toNotificationType, just as on write.
     */
    @Override
    public List<GNCSNotificationInfo> getNotifications(final GNCSNotificationInfo.NotificationType type) {
        final String _sql = "SELECT * FROM notification_info WHERE type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null from the converter binds NULL and gives an empty list, because type = NULL never
        // holds.
        final String _tmp = __gNCSConverters.toNotificationType(type);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTimestamp");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfPositiveAction = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveAction");
            final int _cursorIndexOfNegativeAction = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeAction");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheKey");
            final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheId");
            final int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationKey");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupKey");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
            final int _cursorIndexOfWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "when");
            final int _cursorIndexOfPositiveActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveActionIndex");
            final int _cursorIndexOfNegativeActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeActionIndex");
            final int _cursorIndexOfNotificationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationFlags");
            final int _cursorIndexOfEventFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFlags");
            final int _cursorIndexOfExtraFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFlags");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfNumEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "numEvents");
            final int _cursorIndexOfIsProgressUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isProgressUpdate");
            final int _cursorIndexOfHasLargeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLargeIcon");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfIsSuppressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuppressed");
            final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            final List<GNCSNotificationInfo> _result = new ArrayList<GNCSNotificationInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GNCSNotificationInfo _item;
                _item = new GNCSNotificationInfo();
                // _tmp already holds the bound type text, so the per-row temporaries here begin at
                // _tmp_1. Each is declared anew inside the loop body.
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                }
                _item.status = __gNCSConverters.fromNotificationStatusValue(_tmp_1);
                _item.statusTimestamp = _cursor.getLong(_cursorIndexOfStatusTimestamp);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                    _item.subTitle = null;
                } else {
                    _item.subTitle = _cursor.getString(_cursorIndexOfSubTitle);
                }
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _item.message = null;
                } else {
                    _item.message = _cursor.getString(_cursorIndexOfMessage);
                }
                if (_cursor.isNull(_cursorIndexOfPositiveAction)) {
                    _item.positiveAction = null;
                } else {
                    _item.positiveAction = _cursor.getString(_cursorIndexOfPositiveAction);
                }
                if (_cursor.isNull(_cursorIndexOfNegativeAction)) {
                    _item.negativeAction = null;
                } else {
                    _item.negativeAction = _cursor.getString(_cursorIndexOfNegativeAction);
                }
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _item.phoneNumber = null;
                } else {
                    _item.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                }
                if (_cursor.isNull(_cursorIndexOfCacheKey)) {
                    _item.cacheKey = null;
                } else {
                    _item.cacheKey = _cursor.getString(_cursorIndexOfCacheKey);
                }
                _item.cacheId = _cursor.getLong(_cursorIndexOfCacheId);
                if (_cursor.isNull(_cursorIndexOfNotificationKey)) {
                    _item.notificationKey = null;
                } else {
                    _item.notificationKey = _cursor.getString(_cursorIndexOfNotificationKey);
                }
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _item.packageName = null;
                } else {
                    _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                if (_cursor.isNull(_cursorIndexOfGroupKey)) {
                    _item.groupKey = null;
                } else {
                    _item.groupKey = _cursor.getString(_cursorIndexOfGroupKey);
                }
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfType);
                }
                _item.type = __gNCSConverters.fromNotificationTypeValue(_tmp_2);
                _item.postTime = _cursor.getLong(_cursorIndexOfPostTime);
                _item.when = _cursor.getLong(_cursorIndexOfWhen);
                _item.positiveActionIndex = _cursor.getInt(_cursorIndexOfPositiveActionIndex);
                _item.negativeActionIndex = _cursor.getInt(_cursorIndexOfNegativeActionIndex);
                _item.notificationFlags = _cursor.getInt(_cursorIndexOfNotificationFlags);
                _item.eventFlags = _cursor.getInt(_cursorIndexOfEventFlags);
                _item.extraFlags = _cursor.getInt(_cursorIndexOfExtraFlags);
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _item.category = null;
                } else {
                    _item.category = _cursor.getString(_cursorIndexOfCategory);
                }
                _item.priority = _cursor.getInt(_cursorIndexOfPriority);
                _item.numEvents = _cursor.getInt(_cursorIndexOfNumEvents);
                _item.isProgressUpdate = _cursor.getInt(_cursorIndexOfIsProgressUpdate);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfHasLargeIcon);
                _item.hasLargeIcon = __gNCSConverters.intToHasLargeIcon(_tmp_3);
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _item.conversationId = null;
                } else {
                    _item.conversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsSuppressed);
                _item.isSuppressed = __gNCSConverters.intToHasLargeIcon(_tmp_4);
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfActions)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfActions);
                }
                _item.actions = __gNCSConverters.stringToActions(_tmp_5);
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfImages)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfImages);
                }
                _item.images = __gNCSConverters.stringToImages(_tmp_6);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns rows of the given type whose status is NEW, NEW_SILENT or UPDATED. Both conditions
     * must hold.
     */
    @Override
    public List<GNCSNotificationInfo> getActiveNotifications(final GNCSNotificationInfo.NotificationType type) {
        // The three status literals must equal the exact text toNotificationStatus writes for
        // those states, or rows in them are missed. A row with NULL status never matches. Example:
        // a row whose status text is REMOVED is left out even if its type matches.
        final String _sql = "SELECT * FROM notification_info WHERE type = ? AND status IN ('NEW', 'NEW_SILENT', 'UPDATED')";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The type argument is converted exactly as in getNotifications, so the two methods differ
        // only in the added status filter.
        final String _tmp = __gNCSConverters.toNotificationType(type);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTimestamp");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfPositiveAction = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveAction");
            final int _cursorIndexOfNegativeAction = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeAction");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheKey");
            final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheId");
            final int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationKey");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupKey");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
            final int _cursorIndexOfWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "when");
            final int _cursorIndexOfPositiveActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveActionIndex");
            final int _cursorIndexOfNegativeActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeActionIndex");
            final int _cursorIndexOfNotificationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationFlags");
            final int _cursorIndexOfEventFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFlags");
            final int _cursorIndexOfExtraFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFlags");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfNumEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "numEvents");
            final int _cursorIndexOfIsProgressUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isProgressUpdate");
            final int _cursorIndexOfHasLargeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLargeIcon");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfIsSuppressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuppressed");
            final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            final List<GNCSNotificationInfo> _result = new ArrayList<GNCSNotificationInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GNCSNotificationInfo _item;
                _item = new GNCSNotificationInfo();
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                }
                _item.status = __gNCSConverters.fromNotificationStatusValue(_tmp_1);
                _item.statusTimestamp = _cursor.getLong(_cursorIndexOfStatusTimestamp);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                    _item.subTitle = null;
                } else {
                    _item.subTitle = _cursor.getString(_cursorIndexOfSubTitle);
                }
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _item.message = null;
                } else {
                    _item.message = _cursor.getString(_cursorIndexOfMessage);
                }
                if (_cursor.isNull(_cursorIndexOfPositiveAction)) {
                    _item.positiveAction = null;
                } else {
                    _item.positiveAction = _cursor.getString(_cursorIndexOfPositiveAction);
                }
                if (_cursor.isNull(_cursorIndexOfNegativeAction)) {
                    _item.negativeAction = null;
                } else {
                    _item.negativeAction = _cursor.getString(_cursorIndexOfNegativeAction);
                }
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _item.phoneNumber = null;
                } else {
                    _item.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                }
                if (_cursor.isNull(_cursorIndexOfCacheKey)) {
                    _item.cacheKey = null;
                } else {
                    _item.cacheKey = _cursor.getString(_cursorIndexOfCacheKey);
                }
                _item.cacheId = _cursor.getLong(_cursorIndexOfCacheId);
                if (_cursor.isNull(_cursorIndexOfNotificationKey)) {
                    _item.notificationKey = null;
                } else {
                    _item.notificationKey = _cursor.getString(_cursorIndexOfNotificationKey);
                }
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _item.packageName = null;
                } else {
                    _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                if (_cursor.isNull(_cursorIndexOfGroupKey)) {
                    _item.groupKey = null;
                } else {
                    _item.groupKey = _cursor.getString(_cursorIndexOfGroupKey);
                }
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfType);
                }
                _item.type = __gNCSConverters.fromNotificationTypeValue(_tmp_2);
                _item.postTime = _cursor.getLong(_cursorIndexOfPostTime);
                _item.when = _cursor.getLong(_cursorIndexOfWhen);
                _item.positiveActionIndex = _cursor.getInt(_cursorIndexOfPositiveActionIndex);
                _item.negativeActionIndex = _cursor.getInt(_cursorIndexOfNegativeActionIndex);
                _item.notificationFlags = _cursor.getInt(_cursorIndexOfNotificationFlags);
                _item.eventFlags = _cursor.getInt(_cursorIndexOfEventFlags);
                _item.extraFlags = _cursor.getInt(_cursorIndexOfExtraFlags);
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _item.category = null;
                } else {
                    _item.category = _cursor.getString(_cursorIndexOfCategory);
                }
                _item.priority = _cursor.getInt(_cursorIndexOfPriority);
                _item.numEvents = _cursor.getInt(_cursorIndexOfNumEvents);
                _item.isProgressUpdate = _cursor.getInt(_cursorIndexOfIsProgressUpdate);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfHasLargeIcon);
                _item.hasLargeIcon = __gNCSConverters.intToHasLargeIcon(_tmp_3);
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _item.conversationId = null;
                } else {
                    _item.conversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsSuppressed);
                _item.isSuppressed = __gNCSConverters.intToHasLargeIcon(_tmp_4);
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfActions)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfActions);
                }
                _item.actions = __gNCSConverters.stringToActions(_tmp_5);
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfImages)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfImages);
                }
                _item.images = __gNCSConverters.stringToImages(_tmp_6);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every stored row sorted by the when column in ascending order. Rows with equal when
     * values come back in no guaranteed order.
     */
    @Override
    public List<GNCSNotificationInfo> getAllNotifications() {
        // when is quoted with backticks because WHEN is an SQL keyword and would not parse as a
        // bare column name.
        final String _sql = "SELECT * FROM notification_info ORDER BY `when`";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTimestamp");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfPositiveAction = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveAction");
            final int _cursorIndexOfNegativeAction = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeAction");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheKey");
            final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheId");
            final int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationKey");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupKey");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
            final int _cursorIndexOfWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "when");
            final int _cursorIndexOfPositiveActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveActionIndex");
            final int _cursorIndexOfNegativeActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeActionIndex");
            final int _cursorIndexOfNotificationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationFlags");
            final int _cursorIndexOfEventFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFlags");
            final int _cursorIndexOfExtraFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFlags");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfNumEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "numEvents");
            final int _cursorIndexOfIsProgressUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isProgressUpdate");
            final int _cursorIndexOfHasLargeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLargeIcon");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfIsSuppressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuppressed");
            final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            // With no rows, the presized list is simply returned empty.
            final List<GNCSNotificationInfo> _result = new ArrayList<GNCSNotificationInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GNCSNotificationInfo _item;
                _item = new GNCSNotificationInfo();
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfStatus);
                }
                _item.status = __gNCSConverters.fromNotificationStatusValue(_tmp);
                _item.statusTimestamp = _cursor.getLong(_cursorIndexOfStatusTimestamp);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                    _item.subTitle = null;
                } else {
                    _item.subTitle = _cursor.getString(_cursorIndexOfSubTitle);
                }
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _item.message = null;
                } else {
                    _item.message = _cursor.getString(_cursorIndexOfMessage);
                }
                if (_cursor.isNull(_cursorIndexOfPositiveAction)) {
                    _item.positiveAction = null;
                } else {
                    _item.positiveAction = _cursor.getString(_cursorIndexOfPositiveAction);
                }
                if (_cursor.isNull(_cursorIndexOfNegativeAction)) {
                    _item.negativeAction = null;
                } else {
                    _item.negativeAction = _cursor.getString(_cursorIndexOfNegativeAction);
                }
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _item.phoneNumber = null;
                } else {
                    _item.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                }
                if (_cursor.isNull(_cursorIndexOfCacheKey)) {
                    _item.cacheKey = null;
                } else {
                    _item.cacheKey = _cursor.getString(_cursorIndexOfCacheKey);
                }
                _item.cacheId = _cursor.getLong(_cursorIndexOfCacheId);
                if (_cursor.isNull(_cursorIndexOfNotificationKey)) {
                    _item.notificationKey = null;
                } else {
                    _item.notificationKey = _cursor.getString(_cursorIndexOfNotificationKey);
                }
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _item.packageName = null;
                } else {
                    _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                if (_cursor.isNull(_cursorIndexOfGroupKey)) {
                    _item.groupKey = null;
                } else {
                    _item.groupKey = _cursor.getString(_cursorIndexOfGroupKey);
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfType);
                }
                _item.type = __gNCSConverters.fromNotificationTypeValue(_tmp_1);
                _item.postTime = _cursor.getLong(_cursorIndexOfPostTime);
                _item.when = _cursor.getLong(_cursorIndexOfWhen);
                _item.positiveActionIndex = _cursor.getInt(_cursorIndexOfPositiveActionIndex);
                _item.negativeActionIndex = _cursor.getInt(_cursorIndexOfNegativeActionIndex);
                _item.notificationFlags = _cursor.getInt(_cursorIndexOfNotificationFlags);
                _item.eventFlags = _cursor.getInt(_cursorIndexOfEventFlags);
                _item.extraFlags = _cursor.getInt(_cursorIndexOfExtraFlags);
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _item.category = null;
                } else {
                    _item.category = _cursor.getString(_cursorIndexOfCategory);
                }
                _item.priority = _cursor.getInt(_cursorIndexOfPriority);
                _item.numEvents = _cursor.getInt(_cursorIndexOfNumEvents);
                _item.isProgressUpdate = _cursor.getInt(_cursorIndexOfIsProgressUpdate);
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfHasLargeIcon);
                _item.hasLargeIcon = __gNCSConverters.intToHasLargeIcon(_tmp_2);
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _item.conversationId = null;
                } else {
                    _item.conversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSuppressed);
                _item.isSuppressed = __gNCSConverters.intToHasLargeIcon(_tmp_3);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfActions)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfActions);
                }
                _item.actions = __gNCSConverters.stringToActions(_tmp_4);
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfImages)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfImages);
                }
                _item.images = __gNCSConverters.stringToImages(_tmp_5);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Adds up numEvents over all rows of one type, whatever their status. A null type from the
     * converter matches no row.
     */
    @Override
    public int getNumberOfEvents(final GNCSNotificationInfo.NotificationType type) {
        // SUM over no rows yields SQL NULL, not 0. With no rows of the type, the single result row
        // therefore holds NULL. Example: two rows with numEvents 3 and 4 give 7.
        final String _sql = "SELECT SUM(numEvents) FROM notification_info WHERE type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final String _tmp = __gNCSConverters.toNotificationType(type);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // What getInt returns for a NULL value is implementation-defined under the Cursor
                // contract, so the result for a type with no rows depends on the cursor in use.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the highest cacheId stored, read from the single row that the aggregate query
     * returns.
     */
    @Override
    public int getMaxCacheId() {
        // MAX over an empty table still returns one row, holding NULL. The empty-table result
        // therefore comes from getInt on a NULL value, as in getNumberOfEvents.
        final String _sql = "SELECT MAX(cacheId) FROM notification_info";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns rows of every type whose status is NEW, NEW_SILENT or UPDATED. It is the overload
     * without a type filter, using the same status literals.
     */
    @Override
    public List<GNCSNotificationInfo> getActiveNotifications() {
        // The status filter is literal SQL, so no bind argument is needed and the pooled query is
        // acquired with zero arguments.
        final String _sql = "SELECT * FROM notification_info WHERE status IN ('NEW', 'NEW_SILENT', 'UPDATED')";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTimestamp");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfPositiveAction = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveAction");
            final int _cursorIndexOfNegativeAction = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeAction");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheKey");
            final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheId");
            final int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationKey");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupKey");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
            final int _cursorIndexOfWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "when");
            final int _cursorIndexOfPositiveActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveActionIndex");
            final int _cursorIndexOfNegativeActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeActionIndex");
            final int _cursorIndexOfNotificationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationFlags");
            final int _cursorIndexOfEventFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFlags");
            final int _cursorIndexOfExtraFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFlags");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfNumEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "numEvents");
            final int _cursorIndexOfIsProgressUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isProgressUpdate");
            final int _cursorIndexOfHasLargeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLargeIcon");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfIsSuppressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuppressed");
            final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            final List<GNCSNotificationInfo> _result = new ArrayList<GNCSNotificationInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GNCSNotificationInfo _item;
                _item = new GNCSNotificationInfo();
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfStatus);
                }
                _item.status = __gNCSConverters.fromNotificationStatusValue(_tmp);
                _item.statusTimestamp = _cursor.getLong(_cursorIndexOfStatusTimestamp);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                    _item.subTitle = null;
                } else {
                    _item.subTitle = _cursor.getString(_cursorIndexOfSubTitle);
                }
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _item.message = null;
                } else {
                    _item.message = _cursor.getString(_cursorIndexOfMessage);
                }
                if (_cursor.isNull(_cursorIndexOfPositiveAction)) {
                    _item.positiveAction = null;
                } else {
                    _item.positiveAction = _cursor.getString(_cursorIndexOfPositiveAction);
                }
                if (_cursor.isNull(_cursorIndexOfNegativeAction)) {
                    _item.negativeAction = null;
                } else {
                    _item.negativeAction = _cursor.getString(_cursorIndexOfNegativeAction);
                }
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _item.phoneNumber = null;
                } else {
                    _item.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                }
                if (_cursor.isNull(_cursorIndexOfCacheKey)) {
                    _item.cacheKey = null;
                } else {
                    _item.cacheKey = _cursor.getString(_cursorIndexOfCacheKey);
                }
                _item.cacheId = _cursor.getLong(_cursorIndexOfCacheId);
                if (_cursor.isNull(_cursorIndexOfNotificationKey)) {
                    _item.notificationKey = null;
                } else {
                    _item.notificationKey = _cursor.getString(_cursorIndexOfNotificationKey);
                }
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _item.packageName = null;
                } else {
                    _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                if (_cursor.isNull(_cursorIndexOfGroupKey)) {
                    _item.groupKey = null;
                } else {
                    _item.groupKey = _cursor.getString(_cursorIndexOfGroupKey);
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfType);
                }
                _item.type = __gNCSConverters.fromNotificationTypeValue(_tmp_1);
                _item.postTime = _cursor.getLong(_cursorIndexOfPostTime);
                _item.when = _cursor.getLong(_cursorIndexOfWhen);
                _item.positiveActionIndex = _cursor.getInt(_cursorIndexOfPositiveActionIndex);
                _item.negativeActionIndex = _cursor.getInt(_cursorIndexOfNegativeActionIndex);
                _item.notificationFlags = _cursor.getInt(_cursorIndexOfNotificationFlags);
                _item.eventFlags = _cursor.getInt(_cursorIndexOfEventFlags);
                _item.extraFlags = _cursor.getInt(_cursorIndexOfExtraFlags);
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _item.category = null;
                } else {
                    _item.category = _cursor.getString(_cursorIndexOfCategory);
                }
                _item.priority = _cursor.getInt(_cursorIndexOfPriority);
                _item.numEvents = _cursor.getInt(_cursorIndexOfNumEvents);
                _item.isProgressUpdate = _cursor.getInt(_cursorIndexOfIsProgressUpdate);
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfHasLargeIcon);
                _item.hasLargeIcon = __gNCSConverters.intToHasLargeIcon(_tmp_2);
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _item.conversationId = null;
                } else {
                    _item.conversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSuppressed);
                _item.isSuppressed = __gNCSConverters.intToHasLargeIcon(_tmp_3);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfActions)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfActions);
                }
                _item.actions = __gNCSConverters.stringToActions(_tmp_4);
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfImages)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfImages);
                }
                _item.images = __gNCSConverters.stringToImages(_tmp_5);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns rows in one category whose status is NEW, NEW_SILENT or UPDATED. Both conditions
     * must hold for a row to be included.
     */
    @Override
    public List<GNCSNotificationInfo> getActiveNotificationsOfCategory(final String category) {
        final String _sql = "SELECT * FROM notification_info WHERE category = ? AND status IN ('NEW', 'NEW_SILENT', 'UPDATED')";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null category binds NULL. Because = NULL never matches, the result is empty even when
        // some rows have a NULL category.
        if (category == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTimestamp");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfPositiveAction = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveAction");
            final int _cursorIndexOfNegativeAction = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeAction");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheKey");
            final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheId");
            final int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationKey");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupKey");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
            final int _cursorIndexOfWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "when");
            final int _cursorIndexOfPositiveActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveActionIndex");
            final int _cursorIndexOfNegativeActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeActionIndex");
            final int _cursorIndexOfNotificationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationFlags");
            final int _cursorIndexOfEventFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFlags");
            final int _cursorIndexOfExtraFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFlags");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfNumEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "numEvents");
            final int _cursorIndexOfIsProgressUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isProgressUpdate");
            final int _cursorIndexOfHasLargeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLargeIcon");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfIsSuppressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuppressed");
            final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            final List<GNCSNotificationInfo> _result = new ArrayList<GNCSNotificationInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GNCSNotificationInfo _item;
                _item = new GNCSNotificationInfo();
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfStatus);
                }
                _item.status = __gNCSConverters.fromNotificationStatusValue(_tmp);
                _item.statusTimestamp = _cursor.getLong(_cursorIndexOfStatusTimestamp);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                    _item.subTitle = null;
                } else {
                    _item.subTitle = _cursor.getString(_cursorIndexOfSubTitle);
                }
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _item.message = null;
                } else {
                    _item.message = _cursor.getString(_cursorIndexOfMessage);
                }
                if (_cursor.isNull(_cursorIndexOfPositiveAction)) {
                    _item.positiveAction = null;
                } else {
                    _item.positiveAction = _cursor.getString(_cursorIndexOfPositiveAction);
                }
                if (_cursor.isNull(_cursorIndexOfNegativeAction)) {
                    _item.negativeAction = null;
                } else {
                    _item.negativeAction = _cursor.getString(_cursorIndexOfNegativeAction);
                }
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _item.phoneNumber = null;
                } else {
                    _item.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                }
                if (_cursor.isNull(_cursorIndexOfCacheKey)) {
                    _item.cacheKey = null;
                } else {
                    _item.cacheKey = _cursor.getString(_cursorIndexOfCacheKey);
                }
                _item.cacheId = _cursor.getLong(_cursorIndexOfCacheId);
                if (_cursor.isNull(_cursorIndexOfNotificationKey)) {
                    _item.notificationKey = null;
                } else {
                    _item.notificationKey = _cursor.getString(_cursorIndexOfNotificationKey);
                }
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _item.packageName = null;
                } else {
                    _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                if (_cursor.isNull(_cursorIndexOfGroupKey)) {
                    _item.groupKey = null;
                } else {
                    _item.groupKey = _cursor.getString(_cursorIndexOfGroupKey);
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfType);
                }
                _item.type = __gNCSConverters.fromNotificationTypeValue(_tmp_1);
                _item.postTime = _cursor.getLong(_cursorIndexOfPostTime);
                _item.when = _cursor.getLong(_cursorIndexOfWhen);
                _item.positiveActionIndex = _cursor.getInt(_cursorIndexOfPositiveActionIndex);
                _item.negativeActionIndex = _cursor.getInt(_cursorIndexOfNegativeActionIndex);
                _item.notificationFlags = _cursor.getInt(_cursorIndexOfNotificationFlags);
                _item.eventFlags = _cursor.getInt(_cursorIndexOfEventFlags);
                _item.extraFlags = _cursor.getInt(_cursorIndexOfExtraFlags);
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _item.category = null;
                } else {
                    _item.category = _cursor.getString(_cursorIndexOfCategory);
                }
                _item.priority = _cursor.getInt(_cursorIndexOfPriority);
                _item.numEvents = _cursor.getInt(_cursorIndexOfNumEvents);
                _item.isProgressUpdate = _cursor.getInt(_cursorIndexOfIsProgressUpdate);
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfHasLargeIcon);
                _item.hasLargeIcon = __gNCSConverters.intToHasLargeIcon(_tmp_2);
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _item.conversationId = null;
                } else {
                    _item.conversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSuppressed);
                _item.isSuppressed = __gNCSConverters.intToHasLargeIcon(_tmp_3);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfActions)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfActions);
                }
                _item.actions = __gNCSConverters.stringToActions(_tmp_4);
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfImages)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfImages);
                }
                _item.images = __gNCSConverters.stringToImages(_tmp_5);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports that no converters need to be supplied from outside. The GNCSConverters instance
     * this class uses is created directly in its field initializer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
