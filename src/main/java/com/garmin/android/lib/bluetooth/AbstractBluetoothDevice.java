/*
 * Keeps one open channel per supported protocol for a Bluetooth device and reports connection
 * progress to a single listener. connect admits one attempt through an atomic flag and passes
 * control to the subclass's doConnect. The subclass later calls clearConnecting to allow another
 * attempt, and calls the notify methods to forward events. openChannel checks that the protocol is
 * supported and not already open, builds a channel from the read strategy and has the subclass
 * start it. The channel is recorded only after that start succeeds. closeChannels closes every
 * recorded channel and then empties the map through close.
 */
package com.garmin.android.lib.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.garmin.android.lib.base.system.AppLogger;

import java.io.Closeable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractBluetoothDevice extends DeviceIntf implements Closeable {

    private static final String TAG = "l";
    protected final BluetoothDevice device;
    /**
     * Keyed by protocol string; an entry exists only once startChannel has returned without
     * throwing, so a key here means the channel was started.
     */
    private final HashMap<String, ChannelIntf> channels = new HashMap<>();
    protected final HashSet<String> protocols;
    /**
     * Set by the first accepted connect and cleared only when a subclass calls clearConnecting;
     * nothing else in this class resets it.
     */
    private final AtomicBoolean connecting = new AtomicBoolean(false);
    private DeviceConnectionListenerAdapter connectionListener;

    private static void closeChannel(ChannelIntf channel) {
        channel.close();
    }

    @Override
    public ChannelIntf channel(String aProtocol) {
        return channels.get(aProtocol);
    }

    @Override
    public void close() {
        AppLogger.debug(TAG, "close");
        // Only forgets the channels without closing them; closeChannels closes each one first and
        // then calls this.
        channels.clear();
    }

    @Override
    public void closeChannels() {
        // Channels must be closed before the map is cleared, because clearing drops the only
        // references this class keeps to them.
        channels.values().forEach(AbstractBluetoothDevice::closeChannel);
        close();
    }

    protected AbstractBluetoothDevice(HashSet<String> protocols, BluetoothDevice device) {
        this.device = device;
        this.protocols = protocols;
        AppLogger.debug(TAG, "ctor: device=" + device.getAddress() + " protocols=" + TextUtils.join(",", protocols));
    }

    void connect(DeviceConnectionListenerAdapter deviceConnectionListener) {
        AppLogger.debug(TAG, "connect, connection state: " + connectionState());
        // Only the caller that flips false to true proceeds; a second call made while the flag is
        // set is just logged, and its listener is discarded, so the first listener stays in place.
        if (connecting.compareAndSet(false, true)) {
            this.connectionListener = deviceConnectionListener;
            doConnect();
        } else {
            AppLogger.error(TAG, "Device is already connecting/connected");
        }
    }

    protected abstract void doConnect();

    protected void clearConnecting() {
        connecting.set(false);
    }

    protected void notifyConnected() {
        // The field is copied to a local, so the null check and the call use the same listener
        // even if a later connect replaces the field in between.
        DeviceConnectionListenerAdapter deviceConnectionListener = this.connectionListener;
        if (deviceConnectionListener != null) {
            deviceConnectionListener.onConnectionSucceeded(this.device);
        }
    }

    /**
     * A disconnect reaches the listener as onDeviceFailed; the listener's onDeviceDisconnected is
     * sent by notifyConnectEnded instead.
     */
    protected void notifyDisconnected() {
        DeviceConnectionListenerAdapter deviceConnectionListener = this.connectionListener;
        if (deviceConnectionListener != null) {
            deviceConnectionListener.onDeviceFailed(this.device);
        }
    }

    protected void notifyConnectionFailed() {
        DeviceConnectionListenerAdapter deviceConnectionListener = this.connectionListener;
        if (deviceConnectionListener != null) {
            deviceConnectionListener.onConnectionFailed(this.device);
        }
    }

    @Override
    public String id() {
        return BluetoothProtocols.getDeviceId(this.device);
    }

    @Override
    public String modelNumber() {
        // Reuses the Bluetooth name, so this is empty whenever name() cannot read one.
        return this.name();
    }

    @Override
    public void openChannel(String protocol, ReadStrategyIntf streamRunner) {
        AppLogger.debug(TAG, "openChannel: " + protocol);
        // Every rejection below only logs and returns, so callers get no signal that no channel
        // was opened.
        if (!protocols.contains(protocol)) {
            AppLogger.error(TAG, "openChannel: this device does not support " + protocol);
            return;
        }
        if (channels.containsKey(protocol)) {
            AppLogger.error(TAG, "openChannel: channel is already open for " + protocol);
            return;
        }
        ChannelIntf mChannel = ChannelIntf.createChannel(streamRunner);
        if (mChannel == null) {
            AppLogger.error(TAG, "openChannel: could not create channel " + protocol);
            return;
        }
        // If startChannel throws, including InterruptedException, nothing is put in the map, so a
        // later openChannel for the same protocol passes the duplicate check and tries again.
        try {
            startChannel(protocol, mChannel);
        } catch (Exception e) {
            AppLogger.errorWithThrowable(TAG, "Could not start channel", e);
            return;
        }
        channels.put(protocol, mChannel);
        AppLogger.debug(TAG, "openChannel: opened " + protocol);
    }

    protected abstract void startChannel(String aProtocol, ChannelIntf aChannel) throws InterruptedException;

    @Override
    @SuppressWarnings("unchecked")
    public HashSet<String> protocols() {
        // Returns a copy so callers cannot change the set of protocols this device supports.
        return (HashSet<String>) this.protocols.clone();
    }

    protected void notifyConnectStarted() {
        DeviceConnectionListenerAdapter deviceConnectionListener = this.connectionListener;
        if (deviceConnectionListener != null) {
            deviceConnectionListener.onDeviceConnecting(this.device);
        }
    }

    protected void notifyConnectEnded() {
        DeviceConnectionListenerAdapter deviceConnectionListener = this.connectionListener;
        if (deviceConnectionListener != null) {
            deviceConnectionListener.onDeviceDisconnected(this.device);
        }
    }

    @Override
    public String name() {
        // getName can throw SecurityException when the Bluetooth permission is missing, or return
        // null; both cases end up as an empty string.
        String deviceName = "";

        try {
            deviceName = device.getName();
        } catch (SecurityException e) {
            AppLogger.errorWithThrowable(TAG, "need bluetooth permission not granted", e);
        }
        if (deviceName == null) {
            deviceName = "";
        }

        return deviceName;
    }
}
