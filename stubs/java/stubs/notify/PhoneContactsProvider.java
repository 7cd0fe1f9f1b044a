// Test-side stand-in for the phone's contacts provider (authority com.android.contacts), which
// Robolectric does not have. It keeps ContactsContract's data table (_id, contact_id, mimetype,
// data1..data15) in an in-memory SQLite database and answers the data, phone, e-mail and contact
// photo URIs from it, a contact's row as the contact picker leaves it (contacts/<id>: _id,
// display_name, has_phone_number) and the phone lookup of a number. Register it with
// Robolectric.setupContentProvider(PhoneContactsProvider.class, ContactsContract.AUTHORITY) and
// fill it through the add* methods.
package stubs.notify;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.List;

public class PhoneContactsProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        StringBuilder columns = new StringBuilder("_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER, mimetype TEXT");
        for (int i = 1; i <= 14; i++) {
            columns.append(", data").append(i).append(" TEXT");
        }
        columns.append(", data15 BLOB");
        db.execSQL("CREATE TABLE data (" + columns + ")");
        return true;
    }

    private void add(long contactId, String mimeType, Object... dataColumnsAndValues) {
        ContentValues values = new ContentValues();
        values.put("contact_id", contactId);
        values.put("mimetype", mimeType);
        for (int i = 0; i < dataColumnsAndValues.length; i += 2) {
            Object value = dataColumnsAndValues[i + 1];
            if (value instanceof byte[]) {
                values.put((String) dataColumnsAndValues[i], (byte[]) value);
            } else if (value != null) {
                values.put((String) dataColumnsAndValues[i], value.toString());
            }
        }
        db.insert("data", null, values);
    }

    public void addName(long contactId, String prefix, String given, String middle, String family, String suffix,
                        String phoneticGiven, String phoneticMiddle, String phoneticFamily) {
        add(contactId, "vnd.android.cursor.item/name", "data1", (given + " " + family).trim(), "data2", given,
                "data3", family, "data4", prefix, "data5", middle, "data6", suffix,
                "data7", phoneticGiven, "data8", phoneticMiddle, "data9", phoneticFamily);
    }

    public void addPhone(long contactId, String number, int type, String label) {
        add(contactId, "vnd.android.cursor.item/phone_v2", "data1", number, "data2", type, "data3", label);
    }

    public void addEmail(long contactId, String address, int type) {
        add(contactId, "vnd.android.cursor.item/email_v2", "data1", address, "data2", type);
    }

    public void addNickname(long contactId, String nickname) {
        add(contactId, "vnd.android.cursor.item/nickname", "data1", nickname);
    }

    public void addOrganization(long contactId, String company) {
        add(contactId, "vnd.android.cursor.item/organization", "data1", company);
    }

    public void addPhoto(long contactId, byte[] photo) {
        add(contactId, "vnd.android.cursor.item/photo", "data15", photo);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        if (path.size() == 3 && "contacts".equals(path.get(0)) && "photo".equals(path.get(2))) {
            return db.query("data", projection, "contact_id = ? AND mimetype = ?",
                    new String[]{path.get(1), "vnd.android.cursor.item/photo"}, null, null, null);
        }
        if (path.size() == 2 && "contacts".equals(path.get(0))) {
            // A null name (no name row) is a row that lacks a field.
            return db.rawQuery("SELECT contact_id AS _id, MAX(CASE WHEN mimetype = ? THEN data1 END) AS display_name,"
                    + " MAX(mimetype = ?) AS has_phone_number FROM data WHERE contact_id = ? GROUP BY contact_id",
                    new String[]{"vnd.android.cursor.item/name", "vnd.android.cursor.item/phone_v2", path.get(1)});
        }
        if (path.size() == 2 && "phone_lookup".equals(path.get(0))) {
            return db.rawQuery("SELECT n.data1 AS display_name FROM data n JOIN data p ON p.contact_id = n.contact_id"
                    + " WHERE n.mimetype = ? AND p.mimetype = ? AND p.data1 = ?",
                    new String[]{"vnd.android.cursor.item/name", "vnd.android.cursor.item/phone_v2", path.get(1)});
        }
        if (!path.isEmpty() && "data".equals(path.get(0))) {
            String where = selection;
            String[] args = selectionArgs;
            if (path.size() > 1) {
                // data/phones and data/emails hold the rows of their kind only.
                where = "mimetype = ?" + (selection == null ? "" : " AND (" + selection + ")");
                args = new String[(selectionArgs == null ? 0 : selectionArgs.length) + 1];
                args[0] = "phones".equals(path.get(1)) ? "vnd.android.cursor.item/phone_v2" : "vnd.android.cursor.item/email_v2";
                if (selectionArgs != null) {
                    System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
                }
            }
            return db.query("data", projection, where, args, null, null, sortOrder);
        }
        return null;
    }

    @Override
    public void shutdown() {
        db.close();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }
}
