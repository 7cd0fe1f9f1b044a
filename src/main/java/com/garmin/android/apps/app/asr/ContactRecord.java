/*
 * Immutable description of one contact, handed from the platform contact provider to native code.
 * The string identifier is the key passed back to ContactProviderIntf to fetch phone numbers,
 * addresses and the thumbnail, while the numeric id travels alongside it. Each name part has a
 * phonetic counterpart, and hasThumbnail tells whether calling getThumbnailImage is worthwhile.
 */
package com.garmin.android.apps.app.asr;

import androidx.annotation.Keep;

/**
 * One contact: its names, nickname, organization and whether it has a thumbnail image
 */
@Keep
public final class ContactRecord {

    /**
     * Every argument is stored as given, so null or empty name parts reach consumers unchanged.
     * With thirteen positional parameters, many of them String, swapping two arguments still
     * compiles, so keep call sites in exactly this order.
     */
    public ContactRecord(
            String identifier,
            long id,
            String firstName,
            String firstNamePhonetic,
            String middleName,
            String middleNamePhonetic,
            String lastName,
            String lastNamePhonetic,
            String nickname,
            String prefix,
            String suffix,
            String organization,
            boolean hasThumbnail) {
        this.mIdentifier = identifier;
        this.mId = id;
        this.mFirstName = firstName;
        this.mFirstNamePhonetic = firstNamePhonetic;
        this.mMiddleName = middleName;
        this.mMiddleNamePhonetic = middleNamePhonetic;
        this.mLastName = lastName;
        this.mLastNamePhonetic = lastNamePhonetic;
        this.mNickname = nickname;
        this.mPrefix = prefix;
        this.mSuffix = suffix;
        this.mOrganization = organization;
        this.mHasThumbnail = hasThumbnail;
    }

    /**
     * The key that getPhoneNumbers, getAddresses and getThumbnailImage expect.
     */
    public String getIdentifier() {
        return mIdentifier;
    }

    /**
     * Numeric id kept next to the string identifier; nothing in this class ties the two together.
     */
    public long getId() {
        return mId;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getFirstNamePhonetic() {
        return mFirstNamePhonetic;
    }

    public String getMiddleName() {
        return mMiddleName;
    }

    public String getMiddleNamePhonetic() {
        return mMiddleNamePhonetic;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getLastNamePhonetic() {
        return mLastNamePhonetic;
    }

    public String getNickname() {
        return mNickname;
    }

    public String getPrefix() {
        return mPrefix;
    }

    public String getSuffix() {
        return mSuffix;
    }

    public String getOrganization() {
        return mOrganization;
    }

    /**
     * True means a thumbnail exists; the bytes themselves come from getThumbnailImage.
     */
    public boolean getHasThumbnail() {
        return mHasThumbnail;
    }

    /**
     * Prints every field in declaration order, including all name parts.
     */
    @Override
    public String toString() {
        return "ContactRecord{" +
                "mIdentifier=" + mIdentifier + "," +
                "mId=" + mId + "," +
                "mFirstName=" + mFirstName + "," +
                "mFirstNamePhonetic=" + mFirstNamePhonetic + "," +
                "mMiddleName=" + mMiddleName + "," +
                "mMiddleNamePhonetic=" + mMiddleNamePhonetic + "," +
                "mLastName=" + mLastName + "," +
                "mLastNamePhonetic=" + mLastNamePhonetic + "," +
                "mNickname=" + mNickname + "," +
                "mPrefix=" + mPrefix + "," +
                "mSuffix=" + mSuffix + "," +
                "mOrganization=" + mOrganization + "," +
                "mHasThumbnail=" + mHasThumbnail +
                "}";
    }

    final String mIdentifier;
    final long mId;
    final String mFirstName;
    final String mFirstNamePhonetic;
    final String mMiddleName;
    final String mMiddleNamePhonetic;
    final String mLastName;
    final String mLastNamePhonetic;
    final String mNickname;
    final String mPrefix;
    final String mSuffix;
    final String mOrganization;
    final boolean mHasThumbnail;
}
