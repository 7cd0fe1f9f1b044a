/*
 * Callback that receives the reply bytes for a protobuf response.
 */
package com.garmin.android.lib.gfdi;

import androidx.annotation.Keep;

@Keep
public abstract class GfdiProtobufResponseObserverIntf {
    public abstract void onResponse(byte[] aData);
}
