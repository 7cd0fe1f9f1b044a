/*
 * Sends one protobuf payload to a device as a byte array.
 */
package com.garmin.android.lib.gfdi;

import androidx.annotation.Keep;

@Keep
public abstract class GfdiProtobufSenderIntf {
    public abstract void sendMessage(byte[] aDeviceMessage);
}
