/*
 * Holds one named analytics value in string, float and integer slots; the Firebase client reads
 * only the first non-null slot, checked in that order.
 */
package com.garmin.android.lib.analytics;

import androidx.annotation.Keep;

@Keep
public final class Attribute {
    final String mKey;
    final String mStringValue;
    final Float mFloatValue;
    final Integer mIntValue;

    public Attribute(String key, String stringValue, Float floatValue, Integer intValue) {
        this.mKey = key;
        this.mStringValue = stringValue;
        this.mFloatValue = floatValue;
        this.mIntValue = intValue;
    }

    public Float getFloatValue() {
        return this.mFloatValue;
    }

    public Integer getIntValue() {
        return this.mIntValue;
    }

    public String getKey() {
        return this.mKey;
    }

    public String getStringValue() {
        return this.mStringValue;
    }

    public String toString() {
        return "Attribute{mKey=" + this.mKey + ",mStringValue=" + this.mStringValue + ",mFloatValue=" + this.mFloatValue + ",mIntValue=" + this.mIntValue + "}";
    }
}
