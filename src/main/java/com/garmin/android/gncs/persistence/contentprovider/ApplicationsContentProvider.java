/*
 * Exposes the applications table of GNCSApplicationsDatabase through a content URI built from the
 * hosting package name. Every call goes straight to the writable SQLite database. Each insert,
 * delete or update that changes rows notifies observers of the URI. onCreate has to run before any
 * of these calls, since it initialises the database singleton that database() reads.
 */
package com.garmin.android.gncs.persistence.contentprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;

import com.garmin.android.gncs.persistence.GNCSApplicationsDatabase;

/**
 * Serves the per-application settings (table applications: packageName, enabled) to the apps
 * that share them (see AppManager). A delete without a selection takes the package name as its
 * only argument.
 */
public class ApplicationsContentProvider extends ContentProvider {

    private static final String TABLE_NAME = "applications";

    public static Uri getContentProviderUri(Context context) {
        return Uri.parse("content://" + getAuthority(context) + "/" + TABLE_NAME);
    }

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".gncs.applications";
    }

    @Override
    public boolean onCreate() {
        GNCSApplicationsDatabase.init(getContext());
        return true;
    }

    /**
     * getInstance throws if onCreate hasn't initialised the database yet.
     */
    private SupportSQLiteDatabase database() {
        return GNCSApplicationsDatabase.getInstance().getOpenHelper().getWritableDatabase();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Projection, selection, arguments and sort order are passed to the query unchanged; a
        // null projection selects every column.
        return database().query(SupportSQLiteQueryBuilder.builder(TABLE_NAME)
                .columns(projection)
                .selection(selection, selectionArgs)
                .orderBy(sortOrder)
                .create());
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/" + getAuthority(getContext()) + "." + TABLE_NAME;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // CONFLICT_REPLACE overwrites the existing row for the same packageName instead of
        // failing.
        long rowId = database().insert(TABLE_NAME, SQLiteDatabase.CONFLICT_REPLACE, values);
        // A negative row id means nothing was written, so no change is announced.
        if (rowId < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        // The returned URI ends in the package name rather than a row id, for example
        // .../applications/a.b.
        return Uri.withAppendedPath(uri, values.getAsString("packageName"));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (TextUtils.isEmpty(selection)) {
            // With no selection, exactly one argument is required. For example, delete(uri, null,
            // {"a.b"}) removes that package's row, while passing no arguments deletes nothing and
            // returns 0.
            if (selectionArgs == null || selectionArgs.length != 1) {
                return 0;
            }
            selection = "packageName = ?";
        }
        int count = database().delete(TABLE_NAME, selection, selectionArgs);
        // Observers are notified only when rows were actually deleted.
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = database().update(TABLE_NAME, SQLiteDatabase.CONFLICT_REPLACE, values, selection, selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }
}
