/*
 * Represents one Bluetooth device reached over a single named protocol. doConnect starts an
 * RfcommConnection whose status reports come back through a StatusListener into onStatus, which
 * keeps the connection state and fires the base class notifications. Channels for the protocol are
 * handed to a ChannelSocketRunner. close asks the running connection to shut down, after which the
 * SHUTDOWN status clears the connection and resets failure reporting.
 */
package com.garmin.android.lib.bluetooth;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.garmin.android.lib.base.system.AppLogger;
import com.garmin.android.lib.streams.AsyncStreamFactory;

import java.io.Closeable;

public class BluetoothChannel extends AbstractBluetoothDevice implements Closeable {


    /**
     * Empty companion holder that carries no state or behaviour.
     */
    public static final Companion Companion = new Companion(null);
    private final BluetoothAdapter adapter;
    private BluetoothConnectThread connection;
    private final ChannelSocketRunner channelHandler;
    private final String logTag;
    private boolean openFailureReported;
    private final BluetoothProtocols.BluetoothProtocol protocol;
    private ConnectionState state;


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public BluetoothChannel(BluetoothAdapter mBluetoothAdapter, AsyncStreamFactory aAsyncStreamFactory, BluetoothDevice aBluetoothDevice, BluetoothProtocols.BluetoothProtocol mProtocol) {
        super(SetsKt.hashSetOf(new String[]{mProtocol.getName()}), aBluetoothDevice);

        this.adapter = mBluetoothAdapter;
        this.protocol = mProtocol;
        // Builds a per-instance log tag of the form "BluetoothChannel-<protocol>-<address>" from
        // the simple class name, protocol name and device address. The device field is already set
        // by the super constructor.
        this.logTag = Reflection.getOrCreateKotlinClass(BluetoothChannel.class).getSimpleName() + "-" + mProtocol.getName() + "-" + this.device.getAddress();
        this.channelHandler = new ChannelSocketRunner(mProtocol.getName(), aAsyncStreamFactory);
        this.state = ConnectionState.DISCONNECTED;
    }

    /**
     * Static bridge that lets StatusListener reach the private onStatus.
     */
    public static final void access$onStatus(BluetoothChannel channel, BluetoothConnectThread.ConnectionStatus aStatus) {
        channel.onStatus(aStatus);
    }

    /**
     * State moves to CONNECTED on SOCKET_CONNECTED and back to DISCONNECTED on a socket drop or
     * SHUTDOWN. CONNECTING is set by doConnect, not here, and a failed open leaves the state
     * untouched.
     */
    private final void onStatus(BluetoothConnectThread.ConnectionStatus aStatus) {
        switch (aStatus) {
            case CONNECTING:
                notifyConnectStarted();
                break;
            case SOCKET_CONNECTED:
                this.state = ConnectionState.CONNECTED;
                notifyConnected();
                break;
            case OPEN_SOCKET_FAILED:
                // Only the first failure after a shutdown is reported
                if (!this.openFailureReported) {
                    this.openFailureReported = true;
                    notifyConnectionFailed();
                }
                break;
            case SOCKET_DISCONNECTED:
                this.state = ConnectionState.DISCONNECTED;
                notifyDisconnected();
                break;
            case SHUTDOWN:
                this.state = ConnectionState.DISCONNECTED;
                // Clearing the connection lets close() skip shutdown once the thread has ended.
                // Resetting the flag lets the next session report its first open failure again.
                this.connection = null;
                this.openFailureReported = false;
                closeChannels();
                notifyConnectEnded();

                break;
            default:
                break;
        }

    }

    @Override // com.garmin.android.lib.bluetooth.AbstractBluetoothDevice
    protected void doConnect() {
        this.state = ConnectionState.CONNECTING;
        // The StatusListener routes every status of the new connection back into onStatus.
        this.connection = new RfcommConnection(this.adapter, this.protocol, this.channelHandler, this.device, new StatusListener(this));
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        // The base class is closed first. Then the connection, if one is running, shuts down, and
        // its SHUTDOWN status finishes the cleanup in onStatus.
        super.close();
        BluetoothConnectThread bluetoothConnectThread = this.connection;
        if (bluetoothConnectThread != null) {
            bluetoothConnectThread.shutdown();
        }
    }

    @Override // com.garmin.android.lib.bluetooth.DeviceIntf
    public ConnectionState connectionState() {
        return this.state;
    }

    @Override // com.garmin.android.lib.bluetooth.AbstractBluetoothDevice
    protected void startChannel(String aProtocol, ChannelIntf aChannel) throws InterruptedException {
        // A request for any protocol other than this channel's own is logged and closes the whole
        // device, rather than just refusing that channel.
        if (!Intrinsics.areEqual(aProtocol, this.protocol.getName())) {
            AppLogger.error(this.logTag, "This device does not support " + aProtocol);
            close();
            return;
        }
        this.channelHandler.startChannel(aChannel);
    }
}
