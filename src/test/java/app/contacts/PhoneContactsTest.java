/*
 * Checks that ContactProvider, built on a ContactsSource over the application context, reads
 * contact records, thumbnails and phone numbers from a stub contacts content provider. It returns
 * nothing while READ_CONTACTS is not granted, and it tells every registered observer when the
 * contacts Data URI changes. setUp fills the stub with two contacts. Contact 7 has every name
 * part, a nickname, an organization, a photo and two phones; contact 9 has only a first and last
 * name and one phone. Each test grants the permission itself before reading.
 */
package app.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.provider.ContactsContract;

import com.garmin.android.apps.app.asr.ContactProviderObserverIntf;
import com.garmin.android.apps.app.asr.ContactRecord;
import com.garmin.android.apps.app.asr.PhoneRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import stubs.notify.PhoneContactsProvider;

/** Job: the contact records the device asks for are read from the phone's contacts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneContactsTest {
    private Application app;
    private PhoneContactsProvider phoneContacts;
    private ContactProvider provider;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registering the stub under ContactsContract.AUTHORITY makes queries through the app's
        // content resolver reach it, so the provider reads these rows as the phone's contacts.
        phoneContacts = Robolectric.setupContentProvider(PhoneContactsProvider.class, ContactsContract.AUTHORITY);
        // After the contact id come prefix, first, middle, last and suffix, then the phonetic
        // first, middle and last name, as the first test reads them back.
        phoneContacts.addName(7, "Dr.", "Ada", "M", "Lovelace", "PhD", "A-da", "Em", "Love-lace");
        phoneContacts.addNickname(7, "Countess");
        phoneContacts.addOrganization(7, "Analytical Engines");
        phoneContacts.addPhoto(7, new byte[]{1, 2, 3});
        // The last argument is a custom label: the first phone has a standard type and no label,
        // and the second has a custom type labelled by that string.
        phoneContacts.addPhone(7, "+44 20 7946 0018", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, null);
        phoneContacts.addPhone(7, "+44 20 7946 0019", ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM, "Lab");
        // Nulls leave the other name parts unset, and the first test expects them to read back as
        // empty strings.
        phoneContacts.addName(9, null, "Bob", null, "Smith", null, null, null, null);
        phoneContacts.addPhone(9, "555 0100", ContactsContract.CommonDataKinds.Phone.TYPE_HOME, null);
        // The provider is built once the stub rows are in place; each test grants or withholds the
        // permission through the application shadow.
        provider = new ContactProvider(new ContactsSource(app));
    }

    @After
    public void tearDown() {
        // A new stub is registered in every setUp, so each one is shut down after its test.
        phoneContacts.shutdown();
    }

    /**
     * Finds a contact by numeric id, so the assertions do not depend on the order of
     * getAllContacts; a missing id fails the test and shows the whole list.
     */
    private static ContactRecord byId(List<ContactRecord> contacts, long id) {
        for (ContactRecord contact : contacts) {
            if (contact.getId() == id) {
                return contact;
            }
        }
        throw new AssertionError("no contact " + id + " in " + contacts);
    }

    @Test
    public void contactRecordsAreReadFromThePhonesContacts() throws Exception {
        // Without this grant the provider returns empty lists, as the permission test shows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);

        List<ContactRecord> contacts = provider.getAllContacts();
        assertEquals(2, contacts.size());
        ContactRecord ada = byId(contacts, 7);
        // The identifier is the contact id as a string, the same form that getThumbnailImage and
        // getPhoneNumbers take.
        assertEquals("7", ada.getIdentifier());
        assertEquals("Ada", ada.getFirstName());
        assertEquals("M", ada.getMiddleName());
        assertEquals("Lovelace", ada.getLastName());
        assertEquals("Dr.", ada.getPrefix());
        assertEquals("PhD", ada.getSuffix());
        assertEquals("A-da", ada.getFirstNamePhonetic());
        assertEquals("Em", ada.getMiddleNamePhonetic());
        assertEquals("Love-lace", ada.getLastNamePhonetic());
        assertEquals("Countess", ada.getNickname());
        assertEquals("Analytical Engines", ada.getOrganization());
        assertTrue(ada.getHasThumbnail());
        // The thumbnail comes back as the three bytes given to addPhoto.
        assertEquals(3, provider.getThumbnailImage("7").length);

        ContactRecord bob = byId(contacts, 9);
        assertEquals("Bob", bob.getFirstName());
        // Unset fields read as empty strings, not null.
        assertEquals("", bob.getMiddleName());
        assertEquals("", bob.getNickname());
        assertEquals("", bob.getOrganization());
        assertFalse(bob.getHasThumbnail());

        List<PhoneRecord> phones = provider.getPhoneNumbers("7");
        assertEquals(2, phones.size());
        // Phones keep the order they were added in: the mobile number first, then the custom one.
        assertEquals("+44 20 7946 0018", phones.get(0).getNumber());
        // A standard type without a label reads as its type name, while the custom type shows its
        // own label.
        assertEquals("Mobile", phones.get(0).getLabel());
        assertEquals("Lab", phones.get(1).getLabel());
        assertEquals(1, provider.getPhoneNumbers("9").size());
    }

    @Test
    public void aPhotoRowWithoutAnImageReadsAsNoThumbnail() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Gives contact 9 a photo row that has no image data.
        phoneContacts.addPhoto(9, null);

        // The empty photo row neither drops contact 9 nor adds a third record, and contact 9's
        // thumbnail still reads as null.
        assertEquals(2, provider.getAllContacts().size());
        assertNull(provider.getThumbnailImage("9"));
    }

    @Test
    public void withoutContactsPermissionNothingIsRead() {
        // No permission was granted here, so both reads come back empty instead of failing.
        assertTrue(provider.getAllContacts().isEmpty());
        assertTrue(provider.getPhoneNumbers("7").isEmpty());
    }

    @Test
    public void aChangeOfThePhonesContactsReachesEveryObserver() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        List<String> calls = new ArrayList<>();
        provider.addObserver(new ContactProviderObserverIntf() {
            @Override
            public void contactsChanged() {
                calls.add("first");
            }
        });
        provider.addObserver(new ContactProviderObserverIntf() {
            @Override
            public void contactsChanged() {
                calls.add("second");
            }
        });
        // A change notified on the contacts Data URI reaches the provider's content observer, and
        // idling the main looper delivers it.
        app.getContentResolver().notifyChange(ContactsContract.Data.CONTENT_URI, null);
        ShadowLooper.idleMainLooper();
        // Each observer is called exactly once; the order is not checked.
        assertEquals(2, calls.size());
        assertTrue(calls.contains("first") && calls.contains("second"));
    }
}
