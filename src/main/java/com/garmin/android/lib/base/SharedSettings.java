/*
 * Stores string values under unique keys in one SQLite table and exposes that table as a
 * ContentProvider. Static getString and setString helpers reach the provider through the content
 * resolver of the context stored in ApplicationContext, so ApplicationContext.setContext must run
 * before either helper. getString turns any failure into the default value, while setString lets
 * exceptions through. The provider opens its writable database in onCreate and keeps it in db for
 * every later query, insert, update and delete. Insert, update and delete notify observers of the
 * affected uri.
 */
package com.garmin.android.lib.base;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.garmin.android.lib.base.system.AppLogger;

@Keep
public class SharedSettings extends ContentProvider {
    static final String PROVIDER_NAME = "com.garmin.android.apps.gecko.SharedSettings";
    static final String URL = "content://com.garmin.android.apps.gecko.SharedSettings/strings_table";
    static final Uri CONTENT_URI = Uri.parse(URL);

    static final String _ID = "_id";
    static final String REPOKEY = "repokey";
    static final String STRINGS = "strings";

    static final int STRINGS_ID = 1;

    static final UriMatcher uriMatcher;
    static{
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(PROVIDER_NAME, "strings/#", STRINGS_ID);
    }

    private SQLiteDatabase db;
    static final String DATABASE_NAME = "SharedDatabase";
    static final String STRINGS_TABLE_NAME = "strings_table";
    static final int DATABASE_VERSION = 1;
    /**
     * repokey is UNIQUE, so a second row with the same key conflicts. insert relies on this,
     * through replace, to keep one value per key.
     */
    static final String CREATE_DB_TABLE =
            " CREATE TABLE " + STRINGS_TABLE_NAME +
                    " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + " repokey TEXT UNIQUE NOT NULL, "
                    + "strings TEXT NOT NULL "
                    + ");";

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context){
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_DB_TABLE);
        }

        /**
         * Any version change drops the table and recreates it empty, so stored strings are lost.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion) {

            db.execSQL("DROP TABLE IF EXISTS " + STRINGS_TABLE_NAME);
            onCreate(db);
        }
    }

    public SharedSettings() {
    }

    /**
     * Queries for rows whose repokey equals key, sorted by the value column. If several rows
     * match, the loop keeps the last row's value. A null cursor, zero rows, a null value or any
     * exception, including a context that was never set, all yield defaultString.
     */
    public static String getString(String key, String defaultString){
        String result = defaultString;
        try {
            Uri uri = CONTENT_URI;

            String[] projection = {STRINGS};
            String selection = "repokey=?";
            String[] selectionArgs = {key};

            Cursor c = ApplicationContext.getContext().getContentResolver().query(uri, projection, selection, selectionArgs, STRINGS);
            try {
                if (c != null && c.getCount() != 0){
                    int stringsColumn = c.getColumnIndex(STRINGS);
                    while(c.moveToNext()){
                        result = c.getString(stringsColumn);
                    }
                    if(result == null){
                        AppLogger.error("SharedSettings", "getString failed result is null");
                        result = defaultString;
                    }
                } else {
                    AppLogger.error("SharedSettings", "Query Results failed cursor is null or no results");
                    result = defaultString;
                }

            } finally {
                if (c != null) {
                    c.close();
                }
            }

        } catch (Exception e) {
            AppLogger.errorWithThrowable("SharedSettings", "getString exception", e);
            result = defaultString;
        }

        return result;
    }

    /**
     * Inserting a key that already exists replaces its row instead of adding a second one, through
     * the provider's insert.
     */
    public static void setString(String key, String strings){
            ContentValues values = new ContentValues();
            values.put(REPOKEY, key);
            values.put(STRINGS, strings);

            Uri uri = ApplicationContext.getContext().getContentResolver().insert(
                    CONTENT_URI, values);

            AppLogger.debug("SharedSettings", "Devices inserted " + uri.toString());
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The uri must carry the row id as its second path segment, for example the strings_table
        // uri with /5 appended, as insert returns. CONTENT_URI alone has one segment, so get(1)
        // would throw IndexOutOfBoundsException.
        String id = uri.getPathSegments().get(1);
        // Any caller selection is ANDed after the id test, and withIdArg puts the id first so that
        // the first ? binds to it.
        long rowID = db.delete(STRINGS_TABLE_NAME, _ID + " = ?" + (!TextUtils.isEmpty(selection) ? " AND (" +
                selection + ')' : ""), withIdArg(id, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return (int)rowID;

    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.item/vnd.sharedsettings.strings_table";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // replace runs SQLite INSERT OR REPLACE: on a duplicate repokey the old row is deleted and
        // the new row gets a new _id. replace returns -1 on failure, which fails the rowID > 0
        // test and leads to the SQLException.
        long rowID = db.replace(STRINGS_TABLE_NAME, "", values);

        if (rowID > 0) {
            Uri _uri = ContentUris.withAppendedId(CONTENT_URI, rowID);
            getContext().getContentResolver().notifyChange(_uri, null);
            return _uri;
        }
        throw new SQLException("Failed to add a record into " + uri);
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        DatabaseHelper dbHelper = new DatabaseHelper(context);

        // The database is opened once here and reused for the provider's lifetime.
        db = dbHelper.getWritableDatabase();
        return db != null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(STRINGS_TABLE_NAME);

        // A null or empty sort order falls back to ordering by the value column, the same order
        // getString requests.
        if (sortOrder == null || sortOrder.isEmpty()){
            sortOrder = STRINGS;
        }

        Cursor c = qb.query(
                db,	projection,	selection,
                selectionArgs,null, null, sortOrder);

        // Registers the cursor for change notifications on uri, so its observers see later
        // notifyChange calls.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        int count;

        String id = uri.getPathSegments().get(1);
        count = db.update(STRINGS_TABLE_NAME, values,
                _ID + " = ?" + (!TextUtils.isEmpty(selection) ? " AND (" +
                        selection + ')' : ""), withIdArg(id, selectionArgs));

        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * Builds the bind arguments with id first. For example, id "5" with selectionArgs {"a"} gives
     * {"5", "a"}, and null selectionArgs give {"5"}.
     */
    private static String[] withIdArg(String id, String[] selectionArgs) {
        if (selectionArgs == null) {
            return new String[]{id};
        }
        String[] args = new String[selectionArgs.length + 1];
        args[0] = id;
        System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
        return args;
    }
}
