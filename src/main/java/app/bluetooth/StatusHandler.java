/*
 * Receives status events from one connection thread and turns them into state changes on the
 * shared BluetoothChannelManager. Both handlers, one per role, write the same sets and flag on the
 * manager, so the connected, disconnected and failed callbacks fire from set sizes rather than
 * from any single event. A working acceptor triggers creation of the connector, and shutdown of
 * the last running thread resets the manager for a new attempt.
 */
package app.bluetooth;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.garmin.android.lib.base.system.AppLogger;
import com.garmin.android.lib.bluetooth.BluetoothConnectThread;

final class StatusHandler extends Lambda implements Function1 {
    final BluetoothChannelManager.Companion.Role role;

    final BluetoothChannelManager manager;

    StatusHandler(
            BluetoothChannelManager.Companion.Role role,
            BluetoothChannelManager manager) {
        // Arity 1 for the Kotlin Lambda base, matching the single status argument of invoke.
        super(1);
        this.role = role;
        this.manager = manager;
    }
    public final void onStatusChanged(BluetoothConnectThread.ConnectionStatus aStatus) {
        Intrinsics.checkNotNullParameter(aStatus, "aStatus");
        switch (aStatus) {
        case OPEN_SOCKET_FAILED:
            AppLogger.debug(BluetoothChannelManager.TAG,
                    this.role + " status=" + aStatus + "  mFailNotified=" + manager.failNotified);
            // Only the first socket-open failure is reported; later failures in the same
            // attempt are only logged.
            if (!manager.failNotified) {
                manager.failNotified = true;
                manager.fireConnectionFailed();
            }
            break;
        case ACCEPT_WORKING:
            AppLogger.debug(BluetoothChannelManager.TAG, this.role + " status=" + aStatus);
            manager.createConnector();
            break;
        case SOCKET_CONNECTED:
            // EnumSet ignores a repeated add, so a role counts once. For example, ACCEPTOR
            // connecting gives size 1 and nothing fires; CONNECTOR connecting next gives size 2
            // and fireConnected runs.
            manager.connectedRoles.add(this.role);
            AppLogger.debug(BluetoothChannelManager.TAG, this.role + " status=" + aStatus + "  connected channels " + manager.connectedRoles);
            if (manager.connectedRoles.size() == 2) {
                this.manager.fireConnected();
            }
            break;
        case SOCKET_DISCONNECTED:
            manager.connectedRoles.remove(this.role);
            AppLogger.debug(BluetoothChannelManager.TAG, this.role + " status=" + aStatus + "  connected channels " + manager.connectedRoles);
            // The first socket to drop fires disconnected; the second drop, leaving size 0, fires
            // nothing.
            if (manager.connectedRoles.size() == 1) {
                manager.fireDisconnected();
            }
            break;
        case SHUTDOWN:
            manager.runningRoles.remove(this.role);
            AppLogger.debug(BluetoothChannelManager.TAG, this.role + " status=" + aStatus + "  running channels " + manager.runningRoles);
            // With the last thread gone, the thread references and failNotified are cleared so the
            // next connect starts fresh, and then the end of the attempt is reported.
            if (manager.runningRoles.size() == 0) {
                manager.acceptor = null;
                manager.connector = null;
                manager.failNotified = false;
                manager.resetConnecting();
                manager.fireConnectEnded();
            } else {
                // One thread has shut down while the other still runs, so the manager is closed,
                // which calls shutdown on both thread references.
                manager.close();
            }
            break;
        default:
            AppLogger.debug(BluetoothChannelManager.TAG, this.role + " status=" + aStatus);
            break;
        }
    }

    @Override
    public Object invoke(Object status) {
        // Entry point used through Function1; the argument is cast, so a value that is not a
        // ConnectionStatus throws ClassCastException, and Unit is returned as Kotlin expects.
        this.onStatusChanged((BluetoothConnectThread.ConnectionStatus) status);
        return Unit.INSTANCE;
    }
}
