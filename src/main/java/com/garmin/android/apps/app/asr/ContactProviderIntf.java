/*
 * Abstract contact source that native code queries. It lists contacts as ContactRecord values,
 * then passes each record's identifier back to fetch that contact's phone numbers, addresses and
 * thumbnail. Observers added through addObserver hear about changes until they are passed to
 * removeObserver.
 */
package com.garmin.android.apps.app.asr;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * Gives the native side access to the phone's contacts; implemented on the platform side.
 */
@Keep
public abstract class ContactProviderIntf {

    /**
     * All contacts, one record per structured name
     */
    public abstract ArrayList<ContactRecord> getAllContacts();

    /**
     * Phone numbers of one contact
     *
     * @param aContactIdentifier Identifier of the contact, as in ContactRecord
     */
    public abstract ArrayList<PhoneRecord> getPhoneNumbers(String aContactIdentifier);

    /**
     * Postal addresses of one contact
     *
     * @param aContactIdentifier Identifier of the contact, as in ContactRecord
     */
    public abstract ArrayList<AddressRecord> getAddresses(String aContactIdentifier);

    /**
     * Thumbnail image bytes of one contact, or null when it has none
     */
    public abstract byte[] getThumbnailImage(String aContactIdentifier);

    /**
     * Registers an observer told when the contacts change
     */
    public abstract void addObserver(ContactProviderObserverIntf aContactProviderObserver);

    /**
     * Counterpart of addObserver; pass the same observer instance that was registered.
     */
    public abstract void removeObserver(ContactProviderObserverIntf aContactProviderObserver);
}
