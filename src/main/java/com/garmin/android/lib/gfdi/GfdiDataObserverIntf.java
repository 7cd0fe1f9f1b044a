/*
 * Receives raw GFDI byte chunks; @Keep protects it from being removed or renamed by code
 * shrinking.
 */
package com.garmin.android.lib.gfdi;

import androidx.annotation.Keep;

@Keep
public abstract class GfdiDataObserverIntf {
    public abstract void onDataReceived(byte[] aData);
}
