/*
 * Adapts a ContactsRepository to ContactProviderIntf, turning repository value objects into lists
 * of ContactRecord, PhoneRecord and AddressRecord, and into raw thumbnail bytes. getAllContacts
 * joins names with nicknames and organizations by contact id. getPhoneNumbers, getAddresses and
 * getThumbnailImage take the identifier string that getAllContacts puts in each ContactRecord.
 * Repository change events are relayed to observers: the first observer added registers this
 * provider with the repository, and removing the last one unregisters it. The observer set is
 * guarded by this object's monitor.
 */
package app.contacts;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.garmin.android.apps.app.asr.AddressRecord;
import com.garmin.android.apps.app.asr.ContactProviderIntf;
import com.garmin.android.apps.app.asr.ContactProviderObserverIntf;
import com.garmin.android.apps.app.asr.ContactRecord;
import com.garmin.android.apps.app.asr.PhoneRecord;

import com.garmin.android.lib.base.system.AppLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import org.apache.commons.io.IOUtils;

public final class ContactProvider extends ContactProviderIntf implements ContactListener {
  public static final Companion Companion = new Companion(null);
  private final ContactsRepository repository;
  /**
   * Holds ContactProviderObserverIntf instances; as a HashSet it keeps one entry per observer, so
   * adding the same observer twice still notifies it once.
   */
  private final HashSet observers;
  private static final String TAG = ContactProvider.class.getSimpleName();
  public static final int BATCH_SIZE = 8;

  public ContactProvider(ContactsRepository mContactsRepository) {
    super();
    Intrinsics.checkNotNullParameter(mContactsRepository, "mContactsRepository");
    this.repository = mContactsRepository;
    this.observers = new HashSet();
  }

  @Override
  public void onContactsChanged() {
    // Iterates under the same lock that addObserver and removeObserver take, so the set cannot
    // change mid-iteration; observers are called while the lock is held.
    synchronized (this) {
      Iterator it = this.observers.iterator();
      while (it.hasNext()) {
        ((ContactProviderObserverIntf) it.next()).contactsChanged();
      }
      Unit unit = Unit.INSTANCE;
    }
  }

  @Override
  public void addObserver(ContactProviderObserverIntf aContactProviderObserver) {
    // Null observers are ignored without any error.
    if (aContactProviderObserver != null) {
      synchronized (this) {
        // Registration happens only when the set goes from empty to one entry, so the repository
        // sees this provider once however many observers join.
        if (this.observers.isEmpty()) {
          this.repository.registerObserver(this);
        }
        this.observers.add(aContactProviderObserver);
      }
    }
  }

  @Override
  public ArrayList getAddresses(String aContactIdentifier) {
    Intrinsics.checkNotNullParameter(aContactIdentifier, "aContactIdentifier");
    ArrayList list = new ArrayList();
    List<ContactStructuredAddress> addresses = this.repository.getAddresses(aContactIdentifier);

    for (ContactStructuredAddress address : addresses) {
      list.add(new AddressRecord(address.getLabel(), address.getAddress()));
    }
    return list;
  }

  @Override
  public ArrayList getAllContacts() {
    ArrayList contacts = new ArrayList();

    // Nicknames and organizations are fetched once, before the loop, then searched linearly for
    // each name; a contact with several entries gets the first one in list order.
    List<ContactNickname> nicknames = this.repository.getNicknames();
    List<ContactOrganization> organizationsList = this.repository.getOrganizations();

    for (ContactStructuredName name : (List<ContactStructuredName>) this.repository.getNames()) {
      // Opened only to test whether a thumbnail exists; the stream is never read and is closed at once.
      InputStream thumbnailStream = this.repository.openThumbnailStream(name.getId());
      IOUtils.closeQuietly(thumbnailStream);

      String nickNameVar;
      ContactNickname nicknameByID = null;
      boolean matchedNick = false;
      for (ContactNickname sNicknameItem : nicknames) {
        if (name.getId() == sNicknameItem.getId()) {
          nicknameByID = sNicknameItem;
          matchedNick = true;
          break;
        }
      }
      if (matchedNick) {
        nickNameVar = nicknameByID.getNickname();
      } else {
        nickNameVar = null;
      }

      String orgNameVar;
      ContactOrganization organizationByID = null;
      boolean matchedOrg = false;
      for (ContactOrganization nextOrg : organizationsList) {
        if (name.getId() == nextOrg.getId()) {
          organizationByID = nextOrg;
          matchedOrg = true;
          break;
        }
      }
      if (matchedOrg) {
        orgNameVar = organizationByID.getCompany();
      } else {
        orgNameVar = null;
      }

      // A contact with no nickname or organization gets an empty string rather than null.
      if (nickNameVar == null) {
        nickNameVar = "";
      }

      if (orgNameVar == null) {
        orgNameVar = "";
      }
      // The identifier is the decimal id; for example id 42 becomes "42", which getThumbnailImage
      // parses back to 42L. The last argument flags whether a thumbnail stream was available.
      ContactRecord contact = new ContactRecord(String.valueOf(name.getId()), name.getId(), name.getFirstName(), name.getFirstNamePhonetic(), name.getMiddleName(), name.getMiddleNamePhonetic(), name.getLastName(), name.getLastNamePhonetic(), nickNameVar, name.getPrefix(), name.getSuffix(), orgNameVar, thumbnailStream != null);
      contacts.add(contact);
    }
    return contacts;
  }

  @Override
  public ArrayList getPhoneNumbers(String aContactIdentifier) {
    Intrinsics.checkNotNullParameter(aContactIdentifier, "aContactIdentifier");
    ArrayList list = new ArrayList();
    List<ContactPhone> phones = this.repository.getPhones(aContactIdentifier);

    for (ContactPhone phone : phones) {
      list.add(new PhoneRecord(phone.getTypeLabel(), phone.getPhoneNumber()));
    }
    return list;
  }

  @Override
  public byte[] getThumbnailImage(String aContactIdentifier) {
    Intrinsics.checkNotNullParameter(aContactIdentifier, "aContactIdentifier");
    // toLongOrNull gives null for a non-numeric identifier, and the method then returns null
    // without touching the repository.
    Number createdId = StringsKt.toLongOrNull(aContactIdentifier);
    if (createdId != null) {
      long id = createdId.longValue();

      InputStream iStream = this.repository.openThumbnailStream(id);
      // A null stream means no thumbnail. Read failures are caught, logged and end in the null
      // return, and the finally block closes the stream in every case.
      if (iStream != null) {
        try {
          // Reads the whole stream into memory; the stream is closed afterwards.
          return IOUtils.toByteArray(iStream);
        } catch (NullPointerException ex) {
          AppLogger.error(TAG, "getThumbnailImage NPE: " + ex);
        } catch (IOException ex) {
          AppLogger.error(TAG, "getThumbnailImage IOE: " + ex);
        } finally {
          IOUtils.closeQuietly(iStream);
        }
      }
    }
    return null;
  }

  @Override
  public void removeObserver(ContactProviderObserverIntf aContactProviderObserver) {
    if (aContactProviderObserver != null) {
      synchronized (this) {
        this.observers.remove(aContactProviderObserver);
        // Once the set is empty after a removal, the repository stops notifying this provider.
        if (this.observers.isEmpty()) {
          this.repository.unregisterObserver(this);
        }
        Unit unit = Unit.INSTANCE;
      }
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

}
