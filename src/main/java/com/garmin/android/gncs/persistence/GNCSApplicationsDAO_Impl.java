/*
 * Runs the applications-table queries declared in GNCSApplicationsDAO against a RoomDatabase.
 * Writes go through an insertion adapter or a shared prepared statement, inside a transaction that
 * commits only once setTransactionSuccessful has been reached. Reads take a pooled RoomSQLiteQuery
 * and bind its arguments, then walk the cursor. A finally block then closes the cursor and returns
 * the query to the pool. Rows map to GNCSApplicationInfo, with enabled stored as 1 or 0.
 */
package com.garmin.android.gncs.persistence;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garmin.android.gncs.GNCSApplicationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GNCSApplicationsDAO_Impl implements GNCSApplicationsDAO {
    private final RoomDatabase __db;

    /**
     * Compiles the INSERT OR REPLACE statement once and binds each GNCSApplicationInfo into it.
     */
    private final EntityInsertionAdapter<GNCSApplicationInfo> __insertionAdapterOfGNCSApplicationInfo;

    /**
     * A reusable compiled DELETE. Each acquire must be followed by a release so that the next call
     * can take it again.
     */
    private final SharedSQLiteStatement __preparedStmtOfRemoveApplication;

    public GNCSApplicationsDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGNCSApplicationInfo = new EntityInsertionAdapter<GNCSApplicationInfo>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `applications` (`packageName`,`enabled`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GNCSApplicationInfo value) {
                if (value.packageName == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.packageName);
                }
                // SQLite has no boolean type, so true is stored as 1 and false as 0, which is what
                // the enabled != 1 test in disabledPackages relies on.
                stmt.bindLong(2, value.enabled ? 1 : 0);
            }
        };
        this.__preparedStmtOfRemoveApplication = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM applications WHERE packageName = ?";
            }
        };
    }

    @Override
    public void saveApplication(final GNCSApplicationInfo appInfo) {
        // Room's check that this blocking call isn't made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfGNCSApplicationInfo.insert(appInfo);
            // Without this mark, endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void saveApplications(final List<GNCSApplicationInfo> appInfos) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list goes in under one transaction, so either every row is saved or none
            // is.
            __insertionAdapterOfGNCSApplicationInfo.insert(appInfos);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void removeApplication(final String packageName) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveApplication.acquire();
        // Argument positions start at 1, matching the single ? in the DELETE.
        if (packageName == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, packageName);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released in the finally block so the shared statement is returned even when the
            // delete throws.
            __preparedStmtOfRemoveApplication.release(_stmt);
        }
    }

    @Override
    public GNCSApplicationInfo getApplicationInfo(final String packageName) {
        final String _sql = "SELECT * FROM applications WHERE packageName = ?";
        // The second argument is the number of ? placeholders to bind, here 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (packageName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, packageName);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name because SELECT * gives no fixed order; a missing
            // column throws.
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
            final GNCSApplicationInfo _result;
            if (_cursor.moveToFirst()) {
                final String _tmpPackageName = _cursor.isNull(_cursorIndexOfPackageName) ? null : _cursor.getString(_cursorIndexOfPackageName);
                // Any nonzero stored value reads as enabled: 1 gives true and 0 gives false.
                final boolean _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
                _result = new GNCSApplicationInfo(_tmpPackageName, _tmpEnabled);
            } else {
                // A package with no row yields null, not an error.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<String> disabledPackages() {
        final String _sql = "SELECT packageName FROM applications WHERE enabled != 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Sized to the row count so the list doesn't have to grow while it fills.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Index 0 is enough because the query selects only packageName.
                _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getApplicationCount() {
        final String _sql = "SELECT COUNT(*) FROM applications";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) returns one row even for an empty table (that row holds 0), so the else
            // branch only covers a cursor with no row at all.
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
     * The DAO uses no type converters, so the database is given an empty list for it.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
