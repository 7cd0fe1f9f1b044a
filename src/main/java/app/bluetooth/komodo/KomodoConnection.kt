/*
 * Keeps one Bluetooth link to a device, made of two RFCOMM channels: an acceptor that listens on
 * the protocol's server side and hands its socket to the session's request/response handler, and a
 * connector that dials the client side and hands its socket to the notification handler. connect()
 * reports CONNECTING and, inside a main-thread coroutine scope, may wait before it creates the
 * acceptor. The connector is created only after the acceptor reports ACCEPT_WORKING. Both channels
 * feed one status listener, which tracks pending and connected channels and derives the public
 * state. close() shuts both channels down, and the state returns to DISCONNECTED once every
 * started channel has shut down.
 */
package app.bluetooth.komodo

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import com.garmin.android.lib.base.system.AppLogger
import com.garmin.android.lib.bluetooth.BluetoothAcceptThread
import com.garmin.android.lib.bluetooth.BluetoothConnectThread
import com.garmin.android.lib.bluetooth.BluetoothConnectThread.ConnectionStatus.ACCEPT_WORKING
import com.garmin.android.lib.bluetooth.BluetoothConnectThread.ConnectionStatus.SHUTDOWN
import com.garmin.android.lib.bluetooth.BluetoothConnectThread.ConnectionStatus.SOCKET_CONNECTED
import com.garmin.android.lib.bluetooth.BluetoothConnectThread.ConnectionStatus.SOCKET_DISCONNECTED
import com.garmin.android.lib.bluetooth.BluetoothLogIntf
import com.garmin.android.lib.bluetooth.BluetoothProtocols.LexProtocol
import com.garmin.android.lib.bluetooth.RfcommConnection
import java.io.Closeable
import java.util.EnumSet
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class KomodoConnection(
    private val mBluetoothAdapter: BluetoothAdapter,
    private val mBluetoothDevice: BluetoothDevice,
    private val mForegroundServiceHelper: BluetoothLogIntf,
    private val mGecko: SpeakSession,
    private val mStatusCallback: (ConnectionState) -> Unit,
    private val mLexProtocol: LexProtocol
) : Closeable {

    companion object {
        private var connectionNamePrefix = "KomodoConnection"
        /**
         * Shared by all instances; nextConnectionId() hands out 0, 1, 2 and so on under a lock, so
         * concurrent constructions never get the same number.
         */
        private var nextChannelId = 0
        private val connectDelayMillis = 1.seconds
        private val geckoRequestResponseHandler = SpeakSession::onRequestResponseConnected
        private val geckoNotificationHandler = SpeakSession::onNotificationConnected

        /**
         * Always 2, one per channel type, so allChannelsConnected() requires both the acceptor and
         * the connector.
         */
        private val channelTypeCount = ChannelType.values().size

        // Each connection instance gets its own sequential number in its log tag.
        @Synchronized
        private fun nextConnectionId(): Int = nextChannelId++

        private enum class ChannelType {
            ACCEPTOR,
            CONNECTOR
        }
    }

    enum class ConnectionState {
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
        DISCONNECTING
    }

    var state = ConnectionState.DISCONNECTED
        private set

    /**
     * The first instance is named "KomodoConnection_0". The key adds the device address and is
     * passed to every foreground-service log call.
     */
    private val connectionName = "${connectionNamePrefix}_${nextConnectionId()}"
    private val connectionKey = "$connectionName-${mBluetoothDevice.address}"

    private var acceptorChannel: BluetoothConnectThread? = null
    private var connectorChannel: BluetoothConnectThread? = null
    /**
     * Holds channels that have been created and have not yet reported SHUTDOWN.
     */
    private val pendingChannels = EnumSet.noneOf(ChannelType::class.java)
    /**
     * Holds channels whose socket is currently connected.
     */
    private val connectedChannels = EnumSet.noneOf(ChannelType::class.java)
    private val scope = MainScope()

    private fun createStatusListener(channel: ChannelType): (BluetoothConnectThread.ConnectionStatus) -> Unit =
        { aStatus ->
            when (aStatus) {
                // Starting the connector here means it is only created after the acceptor reports
                // this status.
                ACCEPT_WORKING -> {
                    AppLogger.debug(connectionName, "$channel status=$aStatus")
                    createConnector()
                }

                SOCKET_CONNECTED -> {
                    connectedChannels.add(channel)
                    AppLogger.debug(connectionName, "$channel status=$aStatus  connected channels $connectedChannels")
                    // With only the acceptor connected the set has size 1, not 2, so the state
                    // stays CONNECTING.
                    if (allChannelsConnected()) {
                        mForegroundServiceHelper.logWarning(connectionKey)
                        updateState(ConnectionState.CONNECTED)
                    }
                }

                SOCKET_DISCONNECTED -> {
                    // Read before the removal, so DISCONNECTING is reported only for the first
                    // drop from fully connected. The second channel's drop sees size 1 and reports
                    // nothing.
                    val connected = allChannelsConnected()
                    connectedChannels.remove(channel)
                    AppLogger.debug(connectionName, "$channel status=$aStatus  connected channels $connectedChannels")
                    if (connected) {
                        mForegroundServiceHelper.logError(connectionKey)
                        updateState(ConnectionState.DISCONNECTING)
                    }
                }

                SHUTDOWN -> {
                    pendingChannels.remove(channel)
                    AppLogger.debug(connectionName, "$channel status=$aStatus  running channels $pendingChannels")
                    // The last channel to shut down clears both references and reports
                    // DISCONNECTED. If one is still running, close() shuts it down, so losing
                    // either channel tears down the whole link.
                    if (pendingChannels.isEmpty()) {
                        acceptorChannel = null
                        connectorChannel = null
                        mForegroundServiceHelper.logDebug(connectionKey)
                        updateState(ConnectionState.DISCONNECTED)
                    } else {
                        close()
                    }
                }

                else -> AppLogger.debug(connectionName, "$channel status=$aStatus")
            }
        }

    private fun updateState(newState: ConnectionState) {
        AppLogger.debug(connectionName, "${mBluetoothDevice.address} ${mLexProtocol.name} $newState")
        // The state is set before the callback runs, so the callback reads the new value.
        state = newState
        mStatusCallback(newState)
    }

    private fun allChannelsConnected(): Boolean =
        connectedChannels.size == channelTypeCount

    private fun createAcceptor() {
        AppLogger.debug(connectionName, "createAcceptor")
        val channel = ChannelType.ACCEPTOR
        pendingChannels.add(channel)

        // Listens as server on the protocol's server record and passes each accepted socket, with
        // the session, to the request/response handler.
        acceptorChannel = BluetoothAcceptThread(
            mBluetoothAdapter,
            mLexProtocol.server,
            { aBluetoothSocket ->
                geckoRequestResponseHandler(mGecko, aBluetoothSocket) },
            mBluetoothDevice,
            createStatusListener(channel)
        )
    }

    private fun createConnector() {
        AppLogger.debug(connectionName, "createConnector")
        val channel = ChannelType.CONNECTOR
        pendingChannels.add(channel)

        // Dials the protocol's client record; the delivered socket is cast to BluetoothSocket
        // before it reaches the notification handler.
        connectorChannel = RfcommConnection(
            mBluetoothAdapter,
            mLexProtocol.client,
            { aBluetoothSocket ->
                geckoNotificationHandler(mGecko, aBluetoothSocket as BluetoothSocket) },
            mBluetoothDevice,
            createStatusListener(channel)
        )
    }

    override fun close() {
        // Cancelling children stops a delayed start that is still pending; channels that were
        // never created are skipped by the safe calls.
        scope.coroutineContext.cancelChildren()
        acceptorChannel?.shutdown()
        connectorChannel?.shutdown()
    }

    fun connect() {
        // Only allowed from DISCONNECTED, so a second call while CONNECTING or CONNECTED throws.
        if (state != ConnectionState.DISCONNECTED) throw IllegalStateException("Trying to connect when not disconnected")

        updateState(ConnectionState.CONNECTING)
        mForegroundServiceHelper.logInfo(connectionKey)
        scope.launch {
            try {
                // For Gecko devices the acceptor is created after a one-second delay; other
                // protocols create it at once.
                if (mLexProtocol == LexProtocol.Gecko) {
                    AppLogger.debug(connectionName, "Dezl App delaying $connectDelayMillis before connecting to gecko protocol device")
                    delay(connectDelayMillis)
                }
                createAcceptor()
            } catch (e: CancellationException) {
                AppLogger.debug(connectionName, "CancellationException")
                mForegroundServiceHelper.logDebug(connectionKey)
                updateState(ConnectionState.DISCONNECTED)
            }
        }
    }
}
