/*
 * Wraps one platform GATT characteristic and converts its locally held value to and from bool,
 * byte, signed little-endian 16- and 32-bit integers, strings and raw bytes. Numeric and boolean
 * getters return null when the value is absent or too short, while getValue returns an empty array
 * instead of null. Setters only change the characteristic's local value and return the platform's
 * success flag. Strings are written as UTF-8 with one trailing zero byte, and reading stops at the
 * first zero byte. DEBUG only adds logging.
 */
package com.garmin.android.lib.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import bytes.ByteArrayBuilder;

import com.garmin.android.lib.base.system.AppLogger;

import java.nio.charset.StandardCharsets;

public class GattCharacteristicImpl extends BleCharacteristicIntf {
    private static boolean DEBUG;
    private BluetoothGattCharacteristic characteristic;
    private static String TAG;

    static {
        DEBUG = false;
        TAG = "b";
    }

    public BluetoothGattCharacteristic getCharacteristic() {
        return this.characteristic;
    }

    public GattCharacteristicImpl(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
    }

    @Override
    public Boolean getBool() {
        if (DEBUG) {
            AppLogger.verbose(TAG, "getBool() Id: " + this.getId() + " size: " + this.characteristic.getValue().length + " value: " + BluetoothUtils.toBitString(this.characteristic.getValue()));
        }

        byte[] value = this.characteristic.getValue();
        if (value != null && value.length > 0) {
            // Any non-zero first byte counts as true, so 0x02 gives TRUE; bytes after the first
            // are ignored.
            return value[0] == 0 ? Boolean.FALSE : Boolean.TRUE;
        } else {
            if (DEBUG) {
                AppLogger.error(TAG, "getBool fail");
            }
            return null;
        }
    }

    @Override
    public Byte getByte() {
        if (DEBUG) {
            AppLogger.verbose(TAG, "getByte() Id: " + this.getId() + " size: " + this.characteristic.getValue().length + " value: " + BluetoothUtils.toBitString(this.characteristic.getValue()));
        }

        byte[] value = this.characteristic.getValue();
        if (value != null && value.length > 0) {
            return value[0];
        } else {
            if (DEBUG) {
                AppLogger.error(TAG, "getByte fail");
            }
            return null;
        }
    }

    @Override
    public String getId() {
        // UUID.toString yields lowercase hex, so ids are upper-cased into one consistent form.
        return this.characteristic.getUuid().toString().toUpperCase();
    }

    @Override
    public Integer getInt() {
        if (DEBUG) {
            AppLogger.verbose(TAG, "getInt() Id: " + this.getId() + " size: " + this.characteristic.getValue().length + " value: " + BluetoothUtils.toBitString(this.characteristic.getValue()));
        }

        // FORMAT_SINT32 is signed 32-bit little-endian; the platform returns null when fewer than
        // four bytes are present.
        Integer value = this.characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_SINT32, 0);
        // For example, bytes {0x01,0x02,0x00,0x00} give 513, and {0xFF,0xFF,0xFF,0xFF} gives -1.
        if (value != null) {
            return value;
        } else {
            if (DEBUG) {
                AppLogger.error(TAG, "getInt fail");
            }
            return null;
        }
    }

    @Override
    public Short getShort() {
        if (DEBUG) {
            AppLogger.verbose(TAG, "getShort() Id: " + this.getId() + " size: " + this.characteristic.getValue().length + " value: " + BluetoothUtils.toBitString(this.characteristic.getValue()));
        }

        // FORMAT_SINT16 is signed 16-bit little-endian, so the narrowing to short keeps the exact
        // value.
        Integer value = this.characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_SINT16, 0);
        if (value != null) {
            // For example, bytes {0xFE,0xFF} decode to -2; bytes past the first two are ignored.
            return value.shortValue();
        } else {
            if (DEBUG) {
                AppLogger.error(TAG, "getShort fail");
            }
            return null;
        }
    }

    @Override
    public String getString() {
        // A missing value gives null here, while an empty value gives an empty string.
        byte[] dataWithNull = this.characteristic.getValue();
        if (dataWithNull == null) {
            return null;
        }
        // Everything from the first zero byte on is dropped, so {0x48,0x69,0x00,0x41} reads as
        // "Hi". A value with no zero byte is used whole.
        byte[] strippedData = this.stripTerminator(dataWithNull);
        String rv = new String(strippedData, StandardCharsets.UTF_8);
        if (DEBUG) {
            AppLogger.verbose(TAG, "getString() Id: " + this.getId() + " string: " + rv + " value: " + BluetoothUtils.toBitString(strippedData));
        }
        return rv;
    }

    @Override
    public byte[] getValue() {
        if (DEBUG) {
            AppLogger.verbose(
                    TAG,
                    "getValue() Id: " + this.getId() + " size: " + (this.characteristic.getValue() == null ? 0 : this.characteristic.getValue().length) + " value: " + (this.characteristic.getValue() == null ? "null" : BluetoothUtils.toBitString(this.characteristic.getValue()))
            );
        }

        // A missing value is logged as a warning and turned into an empty array, so callers never
        // get null from this getter.
        if (this.characteristic.getValue() == null) {
            AppLogger.warn(TAG, "Returning null");
            return new byte[0];
        } else {
            return this.characteristic.getValue();
        }
    }

    @Override
    public boolean setBoolValue(boolean value) {
        if (DEBUG) {
            AppLogger.verbose(TAG, "setBoolValue() Id: " + this.getId() + " value: " + value);
        }

        // true is written as the single byte 1 and false as 0, replacing the whole previous value.
        return this.characteristic.setValue(new byte[]{(byte) (value ? 1 : 0)});
    }

    @Override
    public boolean setByteValue(byte value) {
        if (DEBUG) {
            AppLogger.verbose(TAG, "setByteValue() Id: " + this.getId() + " value: " + value);
        }

        return this.characteristic.setValue(new byte[]{value});
    }

    @Override
    public boolean setIntValue(int value) {
        if (DEBUG) {
            Log.v(TAG, "setIntValue() Id: " + this.getId() + " value: " + value);
        }

        // Stored as four little-endian bytes starting at offset 0, so 513 becomes
        // {0x01,0x02,0x00,0x00}.
        return this.characteristic.setValue(value, BluetoothGattCharacteristic.FORMAT_SINT32, 0);
    }

    @Override
    public boolean setShortValue(short value) {
        if (DEBUG) {
            AppLogger.verbose(TAG, "setShortValue() Id: " + this.getId() + " value: " + value);
        }

        // The short widens to int and is stored as two little-endian bytes, so -2 becomes
        // {0xFE,0xFF}.
        return this.characteristic.setValue(value, BluetoothGattCharacteristic.FORMAT_SINT16, 0);
    }

    @Override
    public boolean setStringValue(String value) {
        // The trailing zero byte matches what getString strips, so "Hi" is stored as three bytes.
        byte[] data = this.toNullTerminatedBytes(value);
        if (DEBUG) {
            Log.v(TAG, "setStringValue() Id: " + this.getId() + " string: " + value + " value: " + BluetoothUtils.toBitString(data));
        }

        return this.characteristic.setValue(data);
    }

    @Override
    public boolean setValue(byte[] bytes) {
        if (DEBUG) {
            Log.v(TAG, "setValue() Id: " + this.getId() + " value: " + BluetoothUtils.toBitString(bytes));
        }

        return this.characteristic.setValue(bytes);
    }

    private byte[] stripTerminator(byte[] data) {
        ByteArrayBuilder outs = new ByteArrayBuilder();

        // A zero byte inside the value also ends the string, so anything after an embedded zero is
        // lost.
        for (byte aData : data) {
            if (aData == 0) {
                break;
            }
            outs.write(aData);
        }

        return outs.toBytes();
    }

    private byte[] toNullTerminatedBytes(String string) {
        byte[] data = string.getBytes(StandardCharsets.UTF_8);
        // The array holds one extra slot for the terminator; Java zero-fills new arrays, so the
        // explicit store below writes the value that slot already has.
        byte[] rv = new byte[data.length + 1];
        System.arraycopy(data, 0, rv, 0, data.length);
        rv[data.length] = 0;
        return rv;
    }
}
