// Test-side stand-in for the phone's contacts provider (authority com.android.contacts), which
// Robolectric does not have, as the system's contact picker leaves it for the app: a picked
// contact's row (content://com.android.contacts/contacts/<id>: _id, display_name,
// has_phone_number) and its phone and e-mail rows (data/phones, data/emails, selected by
// contact_id). Register it with Robolectric.setupContentProvider(PickedContactsProvider.class,
// ContactsContract.AUTHORITY) and fill it through add().
package stubs.onboarding;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PickedContactsProvider extends ContentProvider {
    private final Map<String, Object[]> contacts = new LinkedHashMap<>();
    private final List<Object[]> phones = new ArrayList<>();
    private final List<Object[]> emails = new ArrayList<>();

    /**
     * A contact; hasPhoneNumber null leaves that column empty. Numbers and e-mails are
     * "value:type" pairs (ContactsContract's type constants).
     */
    public Uri add(String id, String name, Integer hasPhoneNumber, String[] numbers, String[] emailAddresses) {
        contacts.put(id, new Object[]{id, name, hasPhoneNumber});
        for (String number : numbers) {
            phones.add(new Object[]{id, number.substring(0, number.lastIndexOf(':')), Integer.parseInt(number.substring(number.lastIndexOf(':') + 1))});
        }
        for (String email : emailAddresses) {
            emails.add(new Object[]{id, email.substring(0, email.lastIndexOf(':')), Integer.parseInt(email.substring(email.lastIndexOf(':') + 1))});
        }
        return Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, id);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        if (path.size() == 2 && "contacts".equals(path.get(0))) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            Object[] contact = contacts.get(path.get(1));
            if (contact != null) {
                cursor.addRow(contact);
            }
            return cursor;
        }
        if (path.size() == 2 && "data".equals(path.get(0))) {
            boolean phone = "phones".equals(path.get(1));
            MatrixCursor cursor = new MatrixCursor(phone
                    ? new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE}
                    : new String[]{ContactsContract.CommonDataKinds.Email.ADDRESS, ContactsContract.CommonDataKinds.Email.TYPE});
            for (Object[] row : phone ? phones : emails) {
                if (selectionArgs == null || row[0].equals(selectionArgs[0])) {
                    cursor.addRow(new Object[]{row[1], row[2]});
                }
            }
            return cursor;
        }
        return null;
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
