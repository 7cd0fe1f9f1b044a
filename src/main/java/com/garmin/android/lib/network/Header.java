/*
 * Immutable pair of one HTTP header name and value; the fields are package-visible, so code in the
 * same package can read them without the getters.
 */
package com.garmin.android.lib.network;

import androidx.annotation.Keep;

/**
 * One HTTP header: its name and a single value.
 */
@Keep
public final class Header {

    /*package*/ final String mKey;
    /*package*/ final String mValue;

    public Header(String key, String value) {
        mKey = key;
        mValue = value;
    }

    public String getKey() {
        return mKey;
    }

    public String getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        // Both parts are printed as they are, so a null key or value shows as the text null.
        return "Header{" + "mKey=" + mKey + "," + "mValue=" + mValue + "}";
    }
}
