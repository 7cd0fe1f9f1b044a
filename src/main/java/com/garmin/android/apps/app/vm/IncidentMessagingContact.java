package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * Immutable holder for a contact chosen from the phone. Id, name and both lists must be non-null
 * for equals, hashCode and toString; an empty list is fine.
 */
@Keep
public final class IncidentMessagingContact {

    /**
     * Id
     */
    final String mId;

    /**
     * Name
     */
    final String mName;

    /**
     * Phone numbers
     */
    final ArrayList<IncidentMessagingPhoneNumber> mPhoneNumbers;

    /**
     * Email addresses
     */
    final ArrayList<IncidentMessagingEmailAddress> mEmailAddresses;

    /**
     * Constructor
     * @param id Id
     * @param name Name
     * @param phoneNumbers Phone numbers
     * @param emailAddresses Email addresses
     */
    public IncidentMessagingContact(
            /**
     * Id
     */
String id,
            /**
     * Name
     */
String name,
            /**
     * Phone numbers
     */
ArrayList<IncidentMessagingPhoneNumber> phoneNumbers,
            /**
     * Email addresses
     */
ArrayList<IncidentMessagingEmailAddress> emailAddresses) {
        // Lists are kept by reference, not copied; changing them later alters this contact's
        // equality and hash.
        this.mId = id;
        this.mName = name;
        this.mPhoneNumbers = phoneNumbers;
        this.mEmailAddresses = emailAddresses;
    }

    @Override
    public boolean equals(/**
     * Object to compare
     */
Object obj) {
        // Two contacts are equal only if id, name and both lists match, with list order counting;
        // the same id with a different name is not equal.
        return obj instanceof IncidentMessagingContact
            && mId.equals(((IncidentMessagingContact) obj).mId)
            && mName.equals(((IncidentMessagingContact) obj).mName)
            && mPhoneNumbers.equals(((IncidentMessagingContact) obj).mPhoneNumbers)
            && mEmailAddresses.equals(((IncidentMessagingContact) obj).mEmailAddresses);
    }

    @Override
    public int hashCode() {
        // Hash follows the fields in equals order, keeping equal contacts' hashes equal.
        int result = 17;
        result = result * 31 + mId.hashCode();
        result = result * 31 + mName.hashCode();
        result = result * 31 + mPhoneNumbers.hashCode();
        result = result * 31 + mEmailAddresses.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "IncidentMessagingContact{" +
            "mId=" + mId + "," +
            "mName=" + mName + "," +
            "mPhoneNumbers=" + mPhoneNumbers + "," +
            "mEmailAddresses=" + mEmailAddresses +
            "}";
    }

    /**
     * Get email addresses
     * @return Email addresses
     */
    public ArrayList<IncidentMessagingEmailAddress> getEmailAddresses() { return mEmailAddresses; }

    /**
     * Get id
     * @return Id
     */
    public String getId() { return mId; }

    /**
     * Get name
     * @return Name
     */
    public String getName() { return mName; }

    /**
     * Get phone numbers
     * @return Phone numbers
     */
    public ArrayList<IncidentMessagingPhoneNumber> getPhoneNumbers() { return mPhoneNumbers; }
}
