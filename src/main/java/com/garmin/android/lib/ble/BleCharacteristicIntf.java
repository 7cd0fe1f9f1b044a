/*
 * Abstract characteristic with an id and a byte-array value, plus typed getters and setters
 * declared alongside them. Each setter returns a boolean. The typed getters return boxed types, so
 * null is a possible result.
 */
package com.garmin.android.lib.ble;

import androidx.annotation.Keep;

@Keep
public abstract class BleCharacteristicIntf {
    // Main Djinni methods
    public abstract String getId();
    public abstract byte[] getValue();
    public abstract boolean setValue(byte[] value);
    // Convenience Methods
    public abstract Boolean getBool();
    public abstract boolean setBoolValue(boolean data);
    public abstract Byte getByte();
    public abstract boolean setByteValue(byte data);
    public abstract Short getShort();
    public abstract boolean setShortValue(short data);
    public abstract String getString();
    public abstract boolean setStringValue(String data);
    public abstract Integer getInt();
    public abstract boolean setIntValue(int data);
}
