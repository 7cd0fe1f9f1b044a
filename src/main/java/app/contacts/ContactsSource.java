/*
 * Reads contact details (nicknames, structured names, organizations, phone numbers, postal
 * addresses and thumbnail photos) from the Android contacts provider and turns each row into a
 * small value object. It also relays content-change notifications to registered listeners. Each
 * query method first checks READ_CONTACTS and returns an empty list (or null for a photo) when it
 * is missing. Otherwise it queries with a mimetype selection, maps columns by name and closes the
 * cursor whether or not mapping throws. The class is itself the ContentObserver: registerObserver
 * attaches it to the Data URI when permission is held, unregisterObserver detaches it once no
 * listeners remain, and onChange fans out to each listener. The listener set and the registered
 * flag are only touched inside blocks synchronized on this instance.
 */
package app.contacts;

import kotlin.Unit;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ContactsSource extends ContentObserver implements ContactsRepository {
    private final Context context;
    private final ContentResolver resolver;
    /**
     * Listeners notified by onChange; being a HashSet, adding the same listener twice stores it
     * once, and a single unregisterObserver call removes it.
     */
    private final HashSet listeners;
    /**
     * True while this object is registered with the resolver as a content observer; it is flipped
     * only under the instance lock, so registration and unregistration each happen once per
     * transition.
     */
    private boolean registered;

    public static final Companion companion = new Companion(null);
    public static final int batchSize;
    /**
     * Column lists per data kind; data1 to data9 are the Data table's shared generic columns whose
     * meaning depends on the row's mimetype, so data1 is the nickname on nickname rows but the
     * number on phone rows.
     */
    private static final List nameProjection;
    private static final List organizationProjection;
    private static final List nicknameProjection;
    private static final List phoneProjection;
    private static final List postalProjection;
    /**
     * One-element lists used as selection arguments for "mimetype = ?"; getPhones and getAddresses
     * append the contact id as a second argument for their extra placeholder.
     */
    private static final List nameMimeTypes;
    private static final List organizationMimeTypes;
    private static final List nicknameMimeTypes;
    private static final List postalMimeTypes;
    private static final List phoneMimeTypes;

    static {
        batchSize = 8;
        // Columns read by getNames; because each column is looked up by name, the order here does
        // not have to match the constructor argument order used there.
        nameProjection = CollectionsKt.listOf(new String[]{"_id", "contact_id", "data2", "data7", "data5", "data8", "data3", "data9", "data4", "data6"});
        nicknameProjection = CollectionsKt.listOf(new String[]{"_id", "contact_id", "data1"});
        organizationProjection = CollectionsKt.listOf(new String[]{"_id", "contact_id", "data1"});
        postalProjection = CollectionsKt.listOf(new String[]{"_id", "contact_id", "data1", "data3", "data2"});
        phoneProjection = CollectionsKt.listOf(new String[]{"_id", "contact_id", "data1", "data2", "data3"});
        nameMimeTypes = CollectionsKt.listOf("vnd.android.cursor.item/name");
        nicknameMimeTypes = CollectionsKt.listOf("vnd.android.cursor.item/nickname");
        organizationMimeTypes = CollectionsKt.listOf("vnd.android.cursor.item/organization");
        postalMimeTypes = CollectionsKt.listOf("vnd.android.cursor.item/postal-address_v2");
        phoneMimeTypes = CollectionsKt.listOf("vnd.android.cursor.item/phone_v2");
    }

    /**
     * Checked on every call rather than cached, so a permission granted or revoked at runtime
     * takes effect on the next query or registration.
     */
    private boolean hasReadContactsPermission() {
        return this.context.checkSelfPermission("android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * super(null) gives ContentObserver no Handler, so onChange is not posted to any particular
     * looper; the Application is held as context and supplies the resolver used by most queries.
     */
    public ContactsSource(Application application) {
        super(null);
        Intrinsics.checkNotNullParameter(application, "aApplication");
        context = application;
        resolver = this.context.getContentResolver();
        this.listeners = new HashSet();
    }

    @Override
    public void unregisterObserver(ContactListener listener) {
        Intrinsics.checkNotNullParameter(listener, "aListener");
        synchronized (this) {
            this.listeners.remove(listener);
            // Detaches from the resolver only when the last listener has left and a registration
            // is active; removing a listener that was never added changes nothing else.
            if (this.listeners.isEmpty() && this.registered) {
                this.registered = false;
                resolver.unregisterContentObserver(this);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public List getNicknames() {
        // Collects one ContactNickname per nickname row across all contacts, ordered by contact
        // id, so a contact with several nicknames appears several times; without permission or on
        // a null cursor the list stays empty.
        ArrayList list = new ArrayList();
        if (!hasReadContactsPermission()) {
            return list;
        }
        String[] projection = (String[]) nicknameProjection.toArray(new String[0]);
        Cursor cursor = resolver.query(
                ContactsContract.Data.CONTENT_URI,
                projection,
                "mimetype = ?",
                (String[]) nicknameMimeTypes.toArray(new String[0]),
                "contact_id"
        );
        if (cursor != null) {
            try {
                int contactIdIndex = cursor.getColumnIndex("contact_id");
                int idIndex = cursor.getColumnIndex("_id");
                int nicknameIndex = cursor.getColumnIndex("data1");

                while (cursor.moveToNext()) {
                    // getColumnIndex returns -1 for a missing column, in which case the Data row's
                    // own _id column is read instead of contact_id.
                    int contactId = cursor.getInt(contactIdIndex != -1 ? contactIdIndex : idIndex);
                    String nickname = cursor.getString(nicknameIndex);
                    // Null column values become empty strings so each value object gets non-null
                    // text; the same rule is applied to every string column in the other query
                    // methods.
                    if (nickname == null) {
                        nickname = "";
                    } else {
                        Intrinsics.checkNotNull(nickname);
                    }
                    list.add(new ContactNickname(contactId, nickname));
                }

                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(cursor, e);
                }
            }
            CloseableKt.closeFinally(cursor, null);
        }
        return list;
    }

    @Override
    public List getPhones(String aID) {
        Intrinsics.checkNotNullParameter(aID, "aID");
        // Returns the phone rows of one contact; aID is bound as text against contact_id, and the
        // selection arguments follow the placeholder order, mimetype first, then id.
        ArrayList list = new ArrayList();
        if (!hasReadContactsPermission()) {
            return list;
        }
        String[] projection = (String[]) phoneProjection.toArray(new String[0]);
        String[] mimeTypes = (String[]) phoneMimeTypes.toArray(new String[0]);
        // ArraysKt.plus builds a new array; for aID "42" it yields the phone mimetype followed by
        // "42", leaving the shared static list untouched.
        String[] args = ArraysKt.plus(mimeTypes, aID);
        ContentResolver contentResolver = context.getContentResolver();
        // Queries the phone-specific content URI through a freshly fetched resolver, with the same
        // mimetype-and-contact selection used against the Data table in getAddresses.
        Cursor cursor = contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                "mimetype = ? AND contact_id = ?",
                args,
                "contact_id"
        );

        if (cursor != null) {
            try {
                int idIndex = cursor.getColumnIndex("_id");
                int contactIdIndex = cursor.getColumnIndex("contact_id");
                int numberIndex = cursor.getColumnIndex("data1");
                int typeIndex = cursor.getColumnIndex("data2");
                int labelIndex = cursor.getColumnIndex("data3");

                while (cursor.moveToNext()) {
                    int contactId = cursor.getInt(contactIdIndex != -1 ? contactIdIndex : idIndex);
                    String phoneNumber = cursor.getString(numberIndex);
                    if (phoneNumber == null) {
                        phoneNumber = "";
                    } else {
                        Intrinsics.checkNotNull(phoneNumber);
                    }
                    int type = cursor.getInt(typeIndex);
                    String customLabel = cursor.getString(labelIndex);
                    // Phone.getTypeLabel turns the numeric type into a localized display label
                    // such as "Mobile", using customLabel for the custom type; if it yields null,
                    // label stays "".
                    CharSequence labelCharSequence = ContactsContract.CommonDataKinds.Phone.getTypeLabel(
                            context.getResources(), type, customLabel
                    );
                    String label = "";
                    if (labelCharSequence != null) {
                        Intrinsics.checkNotNull(labelCharSequence);
                        label = labelCharSequence.toString();
                    }
                    list.add(new ContactPhone(contactId, phoneNumber, label));
                }
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(cursor, e);
                }
            }
            CloseableKt.closeFinally(cursor, null);
        }
        return list;
    }

    @Override
    public List getAddresses(String aID) {
        Intrinsics.checkNotNullParameter(aID, "aID");
        // Same flow as getPhones for postal rows, but queried against the Data table via the
        // cached resolver; data1 is the formatted address, data2 the numeric type and data3 the
        // custom label.
        ArrayList list = new ArrayList();
        if (!hasReadContactsPermission()) {
            return list;
        }
        String[] projection = (String[]) postalProjection.toArray(new String[0]);
        String[] selectionArgs = ArraysKt.plus(
                (String[]) postalMimeTypes.toArray(new String[0]),
                aID
        );
        Cursor cursor = resolver.query(
                ContactsContract.Data.CONTENT_URI,
                projection,
                "mimetype = ? AND contact_id = ?",
                selectionArgs,
                "contact_id"
        );

        if (cursor != null) {
            try {
                int contactIdIndex = cursor.getColumnIndex("contact_id");
                int idIndex = cursor.getColumnIndex("_id");
                int formattedAddressIndex = cursor.getColumnIndex("data1");
                int labelIndex = cursor.getColumnIndex("data3");
                int typeIndex = cursor.getColumnIndex("data2");

                while (cursor.moveToNext()) {
                    int id = cursor.getInt(contactIdIndex != -1 ? contactIdIndex : idIndex);
                    String formattedAddress = cursor.getString(formattedAddressIndex);
                    if (formattedAddress == null) {
                        formattedAddress = "";
                    } else {
                        Intrinsics.checkNotNull(formattedAddress);
                    }
                    String label = cursor.getString(labelIndex);
                    int type = cursor.getInt(typeIndex);
                    // StructuredPostal.getTypeLabel maps the numeric type, such as home or work,
                    // to a display label, falling back on label for the custom type.
                    CharSequence typeLabel = ContactsContract.CommonDataKinds.StructuredPostal.getTypeLabel(
                            context.getResources(), type, label
                    );
                    String typeLabelString = "";
                    if (typeLabel != null) {
                        Intrinsics.checkNotNull(typeLabel);
                        typeLabelString = typeLabel.toString();
                    }
                    // The third argument is the resolved display label, not the raw data3 text
                    // read above.
                    list.add(new ContactStructuredAddress(id, formattedAddress, typeLabelString));
                }
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(cursor, e);
                }
            }
            CloseableKt.closeFinally(cursor, null);
        }
        return list;
    }

    @Override
    public List getNames() {
        // Reads every structured-name row across all contacts, ordered by contact id; data2 is the
        // given name, data5 middle, data3 family, data7 prefix, data8, data9 and data4 the
        // phonetic given, middle and family names, and data6 the suffix.
        ArrayList list = new ArrayList();
        if (!hasReadContactsPermission()) {
            return list;
        }
        String[] projection = (String[]) nameProjection.toArray(new String[0]);
        Cursor cursor = resolver.query(
                ContactsContract.Data.CONTENT_URI,
                projection,
                "mimetype = ?",
                (String[]) nameMimeTypes.toArray(new String[0]),
                "contact_id"
        );
        if (cursor != null) {
            try {
                int contactIdIndex = cursor.getColumnIndex("contact_id");
                int idIndex = cursor.getColumnIndex("_id");
                int givenNameIndex = cursor.getColumnIndex("data2");
                int prefixIndex = cursor.getColumnIndex("data7");
                int middleNameIndex = cursor.getColumnIndex("data5");
                int phoneticGivenNameIndex = cursor.getColumnIndex("data8");
                int familyNameIndex = cursor.getColumnIndex("data3");
                int phoneticMiddleNameIndex = cursor.getColumnIndex("data9");
                int phoneticFamilyNameIndex = cursor.getColumnIndex("data4");
                int suffixIndex = cursor.getColumnIndex("data6");

                while (cursor.moveToNext()) {
                    int contactId = cursor.getInt(contactIdIndex != -1 ? contactIdIndex : idIndex);
                    String givenName = cursor.getString(givenNameIndex);
                    if (givenName == null) {
                        givenName = "";
                    } else {
                        Intrinsics.checkNotNull(givenName);
                    }
                    String middleName = cursor.getString(middleNameIndex);
                    if (middleName == null) {
                        middleName = "";
                    } else {
                        Intrinsics.checkNotNull(middleName);
                    }
                    String familyName = cursor.getString(familyNameIndex);
                    if (familyName == null) {
                        familyName = "";
                    } else {
                        Intrinsics.checkNotNull(familyName);
                    }
                    String prefix = cursor.getString(prefixIndex);
                    if (prefix == null) {
                        prefix = "";
                    } else {
                        Intrinsics.checkNotNull(prefix);
                    }
                    String phoneticGivenName = cursor.getString(phoneticGivenNameIndex);
                    if (phoneticGivenName == null) {
                        phoneticGivenName = "";
                    } else {
                        Intrinsics.checkNotNull(phoneticGivenName);
                    }
                    String phoneticMiddleName = cursor.getString(phoneticMiddleNameIndex);
                    if (phoneticMiddleName == null) {
                        phoneticMiddleName = "";
                    } else {
                        Intrinsics.checkNotNull(phoneticMiddleName);
                    }
                    String phoneticFamilyName = cursor.getString(phoneticFamilyNameIndex);
                    if (phoneticFamilyName == null) {
                        phoneticFamilyName = "";
                    } else {
                        Intrinsics.checkNotNull(phoneticFamilyName);
                    }
                    String suffix = cursor.getString(suffixIndex);
                    if (suffix == null) {
                        suffix = "";
                    } else {
                        Intrinsics.checkNotNull(suffix);
                    }
                    // Argument order is given, middle, family, prefix, the three phonetic parts,
                    // then suffix, which differs from the projection order.
                    list.add(new ContactStructuredName(
                            contactId, givenName, middleName, familyName, prefix,
                            phoneticGivenName, phoneticMiddleName, phoneticFamilyName, suffix
                    ));
                }
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(cursor, e);
                }
            }
            CloseableKt.closeFinally(cursor, null);
        }
        return list;
    }

    @Override
    public void registerObserver(ContactListener listener) {
        Intrinsics.checkNotNullParameter(listener, "aListener");
        synchronized (this) {
            // Registers with the resolver only while not yet registered and permission is held;
            // without permission the listener is still stored, and a later registerObserver call
            // after a grant performs the registration. With notifyForDescendants false, only
            // notifications for the exact Data URI reach onChange.
            if (!this.registered && hasReadContactsPermission()) {
                this.registered = true;
                resolver.registerContentObserver(ContactsContract.Data.CONTENT_URI, false, this);
            }
            // Added after the registration check; adding a listener that is already present has no
            // effect.
            this.listeners.add(listener);
        }
    }

    @Override
    public InputStream openThumbnailStream(long aID) {
        // Builds the photo sub-path of the contact, for example contacts/42/photo; aID here is a
        // contact id, not a Data row id.
        Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, aID);
        Intrinsics.checkNotNullExpressionValue(uri, "withAppendedId(...)");
        Uri photoUri = Uri.withAppendedPath(uri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
        Intrinsics.checkNotNullExpressionValue(photoUri, "withAppendedPath(...)");
        // Without READ_CONTACTS this method returns null instead of querying.
        if (!hasReadContactsPermission()) {
            return null;
        }
        // data15 is the column holding the photo bytes in the photo row; only the first row is
        // read, and an empty cursor gives null.
        Cursor photoCursor = context.getContentResolver().query(photoUri, new String[]{"data15"}, null, null, null);
        if (photoCursor == null) {
            return null;
        }
        try {
            if (!photoCursor.moveToFirst()) {
                return null;
            }
            // The blob is copied into memory and the cursor is closed before the stream is
            // returned, so the stream stays readable after close. A null blob also yields null.
            byte[] byteArray = photoCursor.getBlob(0);
            if (byteArray == null) {
                return null;
            }
            return new ByteArrayInputStream(byteArray);
        } finally {
            photoCursor.close();
        }
    }

    @Override
    public List getOrganizations() {
        // Mirrors getNicknames for organization rows, where data1 holds the company name; rows
        // span all contacts, ordered by contact id.
        ArrayList list = new ArrayList();
        if (!hasReadContactsPermission()) {
            return list;
        }
        String[] projection = (String[]) organizationProjection.toArray(new String[0]);
        Cursor cursor = resolver.query(
                ContactsContract.Data.CONTENT_URI,
                projection,
                "mimetype = ?",
                (String[]) organizationMimeTypes.toArray(new String[0]),
                "contact_id"
        );
        if (cursor != null) {
            try {
                int contactIdIndex = cursor.getColumnIndex("contact_id");
                int idIndex = cursor.getColumnIndex("_id");
                int organizationIndex = cursor.getColumnIndex("data1");

                while (cursor.moveToNext()) {
                    int contactId = cursor.getInt(contactIdIndex != -1 ? contactIdIndex : idIndex);
                    String organization = cursor.getString(organizationIndex);
                    if (organization == null) {
                        organization = "";
                    } else {
                        Intrinsics.checkNotNull(organization);
                    }
                    list.add(new ContactOrganization(contactId, organization));
                }
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(cursor, e);
                }
            }
            CloseableKt.closeFinally(cursor, null);
        }
        return list;
    }

    @Override
    public void onChange(boolean selfChange) {
        // Callbacks run while holding the lock, so a listener that calls registerObserver or
        // unregisterObserver from onChanged on the same thread re-enters the lock. The loop runs
        // over a copy of the set, so such a call does not disturb the iteration.
        synchronized (this) {
            // selfChange is ignored; each listener receives the same no-argument callback for any
            // change notified on the Data URI.
            ArrayList queue = new ArrayList(this.listeners);
            for (Object listener : queue) {
                ((ContactListener) listener).onContactsChanged();
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Holds no members; the public constructor ignores its DefaultConstructorMarker and delegates
     * to the private one, and the only instance is the static companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
