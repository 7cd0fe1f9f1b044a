/*
 * Runs one Bluetooth connection attempt to a bonded device on its own Java thread, and subclasses
 * supply connect() to open the socket. start() posts STARTING and starts the thread. run() then
 * cancels discovery, checks the bond, and calls connectAndServe, which calls connect and hands the
 * socket to the handler until the handler returns. Each stage is posted as a ConnectionStatus
 * through coroutines on the main dispatcher, so the callback never runs on the connecting thread.
 * shutdown() interrupts the thread and closes the socket, and delivering the final SHUTDOWN status
 * cancels the scope.
 */
package com.garmin.android.lib.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import com.garmin.android.lib.base.system.AppLogger
import java.io.IOException
import java.net.ConnectException
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import kotlinx.coroutines.cancel
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

abstract class BluetoothConnectThread(
    mBluetoothAdapter: BluetoothAdapter,
    aProtocol: BluetoothProtocols.BluetoothProtocol,
    mSocketConnectedHandler: (BluetoothSocket) -> Unit,
    mDevice: BluetoothDevice,
    mCallback: (ConnectionStatus) -> Unit
) : CoroutineScope {

    /**
     * The connected/connecting socket. Subclasses should set it while connecting.
     */
    protected var socket: BluetoothSocket? = null

    protected val adapter: BluetoothAdapter = mBluetoothAdapter

    private val socketConnectedHandler: (BluetoothSocket) -> Unit = mSocketConnectedHandler

    /**
     * Gets the device this thread is attempting to connect to.
     *
     * @return the remote device
     */
    protected val device: BluetoothDevice = mDevice

    private val callback: (ConnectionStatus) -> Unit = mCallback

    /**
     * Gets the tag used for logging by this thread.
     *
     * @return the tag.
     */
    protected val tag: String = javaClass.simpleName + "_" + nextId()

    /**
     * Gets the name of the protocol that this thread handles.  Primarily used for logging.
     */
    protected val protocolName: String = aProtocol.name

    /**
     * Gets the uuid this thread uses to connect.
     *
     * @return the uuid
     */
    protected val uuid: UUID = aProtocol.uuid

    /**
     * The thread is created unstarted, so nothing runs until start(). A Java thread can be started
     * only once, so each instance makes a single attempt.
     */
    private val thread: Thread =
        kotlin.concurrent.thread(start = false, name = "$protocolName-thread", block = this::run)

    /**
     * With a SupervisorJob, a failed status coroutine does not cancel the others. The job is
     * cancelled only after SHUTDOWN has been delivered.
     */
    private val coroutineJob = SupervisorJob()

    @Throws(Exception::class)
    protected abstract fun connect()

    /**
     * Runs on the thread: connects, hands the socket to the handler and finally reports SHUTDOWN.
     */
    private fun run() {
        sendStatus(ConnectionStatus.THREAD_RUNNING)
        try {
            // Discovery is cancelled before the bond check, so it happens even when the device
            // turns out not to be bonded.
            BluetoothExtensionsKt.cancelDiscoverySafe(adapter)
            if (device.bondState != BluetoothDevice.BOND_BONDED) {
                throw IllegalStateException("Tried to connect to a device that is not Bonded")
            }
            connectAndServe()
        } catch (e: SecurityException) {
            // Permission failures are always logged as errors. The interrupt and connect-failure
            // branches below log only when isLoggingEnabled is true.
            AppLogger.errorWithThrowable(
                tag,
                "$protocolName needed bluetooth permissions not granted: ",
                e
            )
        } catch (e: InterruptedException) {
            if (Companion.isLoggingEnabled) {
                AppLogger.debugWithThrowable(tag, "$protocolName interrupted: ", e)
            }
        } catch (e: ConnectException) {
            if (Companion.isLoggingEnabled) {
                AppLogger.debugWithThrowable(tag, "$protocolName Connection Failed: ", e)
            }
        } catch (e: Exception) {
            // Failures while the adapter is off are not logged as errors here. The finally block
            // reports that case as a debug message instead.
            if (adapter.isEnabled) {
                AppLogger.errorWithThrowable(tag, "$protocolName Shutdown Unexpectedly: ", e)
            }
        } finally {
            // The socket is closed on every exit path, including a normal return from the handler
            // and a failure inside connect().
            socket?.let { BluetoothExtensionsKt.closeQuietly(it) }
            if (!adapter.isEnabled) {
                if (Companion.isLoggingEnabled) {
                    AppLogger.debug(tag, "$protocolName Shutdown because bluetooth was turned off")
                }
            }
            // SHUTDOWN is the last status posted. When its coroutine completes, the whole scope is
            // cancelled, so any status still waiting in a non-zero delay is dropped, and later
            // sendStatus calls deliver nothing.
            sendStatus(ConnectionStatus.SHUTDOWN)
                .invokeOnCompletion { coroutineContext.cancel() }
        }
    }

    /**
     * Every launch from sendStatus uses this context, so callbacks run on the main thread under
     * coroutineJob.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + coroutineJob

    /**
     * Posts a status update
     *
     * @param aStatus the status to post
     * @param aDelayDuration the time to delay before posting the status update
     */
    protected fun sendStatus(
        aStatus: ConnectionStatus,
        aDelayDuration: Duration = Duration.ZERO
    ): Job {
        if (isLoggingEnabled) {
            AppLogger.debug(tag, "sendStatus: $aStatus $protocolName delay=$aDelayDuration")
        }
        return launch {
            // With the default Duration.ZERO, delay(0) returns at once. Because the delay is
            // outside the try, cancelling the scope ends the coroutine before the callback is
            // called.
            delay(aDelayDuration.toMillis())
            try {
                // Exceptions from the callback are logged and swallowed, so one failing status
                // does not affect later ones.
                callback(aStatus)
            } catch (e: Exception) {
                AppLogger.errorWithThrowable(tag, "$protocolName exception in callback", e)
            }
        }
    }

    /**
     * Starts the thread and launches the runner.
     */
    protected fun start() {
        // STARTING is posted before the thread starts, and THREAD_RUNNING follows from run().
        sendStatus(ConnectionStatus.STARTING)
        thread.start()
    }

    open fun shutdown() {
        if (Companion.isLoggingEnabled) {
            AppLogger.debug(
                tag,
                "shutdown requested for thread " + thread.name + " on device " + BluetoothExtensionsKt.describeDevice(
                    device
                )
            )
        }

        // The interrupt is seen only where code checks it, such as throwIfCancelled. Closing the
        // socket also ends a connection in progress from outside the thread.
        thread.interrupt()
        socket?.let { BluetoothExtensionsKt.closeQuietly(it) }
    }

    /**
     * For subclasses to call between connect steps. It checks the owned thread's interrupt flag
     * without clearing it, then checks that the adapter is still on.
     */
    protected fun throwIfCancelled() {
        Thread.yield()
        if (thread.isInterrupted) {
            throw InterruptedException()
        }
        if (!adapter.isEnabled) {
            throw IOException("Bluetooth off")
        }
    }

    @Throws(Exception::class)
    private fun connectAndServe() {
        sendStatus(ConnectionStatus.OPENING_SOCKET)
        try {
            connect()
        } catch (e: Exception) {
            // The status is posted before rethrowing, so run() still chooses how to log the
            // failure and always posts SHUTDOWN.
            sendStatus(ConnectionStatus.OPEN_SOCKET_FAILED)
            throw e
        }
        if (Companion.isLoggingEnabled) {
            AppLogger.debug(tag, "$protocolName socket connected - " + BluetoothExtensionsKt.describeDevice(device))
        }
        sendStatus(ConnectionStatus.SOCKET_CONNECTED)
        try {
            // connect() must have assigned socket. If it did not, SOCKET_CONNECTED has already
            // been posted, and the finally block still posts SOCKET_DISCONNECTED.
            if (socket == null) {
                throw IllegalStateException("mBluetoothSocket has not been set")
            }
            // The handler runs on the connection thread, and its return ends the connection.
            socketConnectedHandler(socket!!)
        } finally {
            sendStatus(ConnectionStatus.SOCKET_DISCONNECTED)
        }
    }

    /**
     * Status values reported to the callback.
     */
    enum class ConnectionStatus {
        STARTING,
        THREAD_RUNNING,
        OPENING_SOCKET,
        LISTENING,
        LISTEN_FAILED,
        CALLING_ACCEPT,
        ACCEPT_WORKING,
        ACCEPT_FAILED,
        UNEXPECTED_DEVICE,
        CONNECTING,
        CONNECT_FAILED,
        OPEN_SOCKET_FAILED,
        SOCKET_CONNECTED,
        SOCKET_DISCONNECTED,
        SHUTDOWN
    }

    companion object {
        private var idCounter = 0
        /**
         * The value is fixed at false, so every debug log guarded by it is skipped.
         */
        val isLoggingEnabled = false

        /**
         * Returns the next id in sequence, used in the logging tag.
         */
        @Synchronized
        private fun nextId(): Int {
            // The post-increment gives the first instance 0, so its tag is the subclass's simple
            // name followed by "_0". The lock keeps ids unique when instances are created
            // concurrently.
            return idCounter++
        }
    }
}
