/*
 * Abstract entry point for attaching and detaching clients: an input/output client, a notification
 * sender of the output client type and a notification receiver of the input client type each have
 * a set and a clear call, and the device's major protocol version arrives through
 * notifyDeviceProtocolVersion.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public abstract class GeckoIntf {

    @Keep
    public static final int HIGHEST_SUPPORTED_APP_PROTOCOL_VERSION = 1;

    public abstract void notifyDeviceProtocolVersion(int major_version);

    public abstract void setGeckoClient(
            GeckoInputOutputClientIntf client);

    public abstract void clearGeckoClient(
            GeckoInputOutputClientIntf client);

    public abstract void setNotificationSender(
            GeckoOutputClientIntf client);

    public abstract void clearNotificationSender(
            GeckoOutputClientIntf client);

    public abstract void setNotificationReceiver(
            GeckoInputClientIntf client);

    public abstract void clearNotificationReceiver(
            GeckoInputClientIntf client);
}
