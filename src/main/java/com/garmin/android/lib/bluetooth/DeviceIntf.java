/*
 * Abstract device contract: it exposes identity, connection state and supported protocol names,
 * and channels looked up by id that are opened with a read strategy and closed all together.
 */
package com.garmin.android.lib.bluetooth;

import androidx.annotation.Keep;

import java.util.HashSet;

@Keep
public abstract class DeviceIntf {
    public abstract String id();

    public abstract String name();

    public abstract String modelNumber();

    public abstract ConnectionState connectionState();

    public abstract HashSet<String> protocols();

    public abstract ChannelIntf channel(String id);

    public abstract void openChannel(String channelId, ReadStrategyIntf readStrategy);

    public abstract void closeChannels();
}
