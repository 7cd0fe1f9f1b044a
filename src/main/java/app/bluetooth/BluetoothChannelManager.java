/*
 * Manages a two-socket Bluetooth link to one device, and counts it as connected only when both an
 * accepting socket and an outgoing socket are up. Connecting starts the acceptor thread. When the
 * acceptor reports that accepting works, a status handler creates the outgoing connector, so the
 * two threads start in that order. Each thread reports to its own StatusHandler, which updates the
 * shared runningRoles and connectedRoles sets and the failNotified flag here, then calls back into
 * the fire methods. Incoming channels are routed to one of two socket runners by protocol name in
 * startChannel.
 */
package app.bluetooth;

import kotlin.collections.SetsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.garmin.android.lib.base.system.AppLogger;
import com.garmin.android.lib.bluetooth.AbstractBluetoothDevice;
import com.garmin.android.lib.bluetooth.BluetoothAcceptThread;
import com.garmin.android.lib.bluetooth.BluetoothConnectThread;
import com.garmin.android.lib.bluetooth.BluetoothProtocols;
import com.garmin.android.lib.bluetooth.ChannelIntf;
import com.garmin.android.lib.bluetooth.ChannelSocketRunner;
import com.garmin.android.lib.bluetooth.ConnectionState;
import com.garmin.android.lib.bluetooth.RfcommConnection;
import com.garmin.android.lib.streams.AsyncStreamFactory;

import java.io.Closeable;
import java.util.EnumSet;
import java.util.HashSet;

public final class BluetoothChannelManager extends AbstractBluetoothDevice
        implements Closeable {
    static final String TAG = BluetoothChannelManager.class.getSimpleName();
    private static final BluetoothProtocols.BluetoothProtocol clientService = BluetoothProtocols.BluetoothProtocol.SplClient;
    private static final BluetoothProtocols.BluetoothProtocol serverService = BluetoothProtocols.BluetoothProtocol.SplServer;
    /**
     * Both protocol names, passed to the base constructor as the set of services this device
     * handles.
     */
    public static final HashSet serviceUuids = SetsKt.hashSetOf(clientService.getName(), serverService.getName());
    private final BluetoothAdapter bluetoothAdapter;
    private final ChannelSocketRunner clientHandler;
    private final ChannelSocketRunner serverHandler;
    /**
     * Roles whose thread has been created and has not yet reported SHUTDOWN; StatusHandler removes
     * entries and clears the thread references once the set is empty.
     */
    final EnumSet runningRoles;
    /**
     * Roles whose socket is connected; with two roles, size 2 means both sockets are up.
     */
    final EnumSet connectedRoles;

    BluetoothConnectThread acceptor;
    BluetoothConnectThread connector;
    /**
     * Set by the first OPEN_SOCKET_FAILED so the failure callback fires once per attempt; cleared
     * only after both threads have shut down.
     */
    boolean failNotified;

    private final String channelName;

    public BluetoothChannelManager(
            final BluetoothAdapter mBluetoothAdapter,
            final AsyncStreamFactory aAsyncStreamFactory,
            BluetoothDevice aBluetoothDevice) {
        super(serviceUuids, aBluetoothDevice);
        Intrinsics.checkNotNullParameter(mBluetoothAdapter, "mBluetoothAdapter");
        Intrinsics.checkNotNullParameter(aAsyncStreamFactory, "aAsyncStreamFactory");
        Intrinsics.checkNotNullParameter(aBluetoothDevice, "aBluetoothDevice");
        this.bluetoothAdapter = mBluetoothAdapter;
        // device is the base-class field set by the super call above.
        this.channelName = TAG + "-" + this.device.getAddress();
        this.clientHandler = new ChannelSocketRunner(clientService.getName(), aAsyncStreamFactory);
        this.serverHandler = new ChannelSocketRunner(serverService.getName(), aAsyncStreamFactory);
        this.runningRoles = EnumSet.noneOf(Companion.Role.class);
        this.connectedRoles = EnumSet.noneOf(Companion.Role.class);

    }

    /**
     * Adds the ACCEPTOR role before building the thread, so connectionState already reads
     * CONNECTING; the acceptor serves the client protocol through clientHandler.
     */
    private final void createAcceptor() {
        AppLogger.debug(TAG, "createAcceptor");
        this.runningRoles.add(Companion.Role.ACCEPTOR);
        this.acceptor = new BluetoothAcceptThread(
                this.bluetoothAdapter,
                clientService,
                this.clientHandler,
                this.device,
                createStatusListener(Companion.Role.ACCEPTOR));
    }

    /**
     * Called from StatusHandler on ACCEPT_WORKING, not from doConnect; the connector pairs the
     * server protocol with serverHandler, the opposite pairing from the acceptor.
     */
    final void createConnector() {
        AppLogger.debug(TAG, "createConnector");
        this.runningRoles.add(Companion.Role.CONNECTOR);
        this.connector = new RfcommConnection(
            this.bluetoothAdapter,
            serverService,
            this.serverHandler,
            this.device,
            createStatusListener(Companion.Role.CONNECTOR));
    }

    @Override
    protected void doConnect() {
        // Only the acceptor is started here; connectionState reports CONNECTING from this point
        // on.
        createAcceptor();
    }

    @Override
    public void close() {
        // The base close runs first; either thread reference may be null, for example before
        // ACCEPT_WORKING has created the connector, or after StatusHandler cleared both on final
        // shutdown.
        super.close();
        BluetoothConnectThread thread;
        if ((thread = this.acceptor) != null) {
            thread.shutdown();
        }
        if ((thread = this.connector) != null) {
            thread.shutdown();
        }
    }

    // Connected only once both the acceptor and the connector sockets are up.
    @Override
    public ConnectionState connectionState() {
        if (this.connectedRoles.size() == 2) {
            return ConnectionState.CONNECTED;
        } else {
            // CONNECTING while either thread is running; with none running, the state is
            // DISCONNECTED.
            return !this.runningRoles.isEmpty() ? ConnectionState.CONNECTING : ConnectionState.DISCONNECTED;
        }
    }

    /**
     * Each thread gets its own handler bound to its role, so its status events change only that
     * role's entries.
     */
    private Function1 createStatusListener(Companion.Role role) {
        return new StatusHandler(role, this);
    }

    // Let StatusHandler reach the protected callbacks of the base class.
    void fireConnected() {
        notifyConnected();
    }

    void fireDisconnected() {
        notifyDisconnected();
    }

    void fireConnectEnded() {
        notifyConnectEnded();
    }

    void fireConnectionFailed() {
        notifyConnectionFailed();
    }

    void resetConnecting() {
        clearConnecting();
    }

    @Override
    protected void startChannel(String aProtocol, ChannelIntf aChannel) throws InterruptedException {
        Intrinsics.checkNotNullParameter(aProtocol, "aProtocol");
        Intrinsics.checkNotNullParameter(aChannel, "aChannel");
        AppLogger.debug(TAG, "startChannel " + aProtocol);
        ChannelSocketRunner channelHandler;

        // The client name goes to clientHandler and the server name to serverHandler; any other
        // name throws IllegalArgumentException before either runner is touched.
        if (Intrinsics.areEqual(aProtocol, clientService.getName())) {
            channelHandler = clientHandler;
        } else {
            if (!Intrinsics.areEqual(aProtocol, serverService.getName())) {
                throw new IllegalArgumentException("This device does not support " + aProtocol);
            }

            channelHandler = serverHandler;
        }

        channelHandler.startChannel(aChannel);
    }

    /**
     * Holds only the Role enum; the private constructor keeps it from being instantiated.
     */
    public static final class Companion {
        private Companion() {
        }

        enum Role {
            ACCEPTOR,
            CONNECTOR
        }
    }
}
