/*
 * Immutable pair of a phone number and a message body, with a toString that prints both fields.
 */
package com.garmin.android.lib.platform;

import androidx.annotation.Keep;

@Keep
public final class SmsMessage {
    final String mBody;
    final String mPhoneNumber;

    public SmsMessage(String aPhoneNumber, String aBody) {
        this.mPhoneNumber = aPhoneNumber;
        this.mBody = aBody;
    }

    public String getBody() {
        return this.mBody;
    }

    public String getPhoneNumber() {
        return this.mPhoneNumber;
    }

    /**
     * The output includes the full body and number.
     */
    public String toString() {
        return "SmsMessage{mPhoneNumber=" + this.mPhoneNumber + ",mBody=" + this.mBody + "}";
    }
}
