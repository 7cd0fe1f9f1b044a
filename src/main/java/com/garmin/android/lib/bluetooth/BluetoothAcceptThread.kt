package com.garmin.android.lib.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothServerSocket
import android.bluetooth.BluetoothSocket

import com.garmin.android.lib.base.system.AppLogger
import com.garmin.android.lib.bluetooth.BluetoothConnectThread.ConnectionStatus
import com.garmin.android.lib.bluetooth.BluetoothProtocols.BluetoothProtocol

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.threeten.bp.Duration

/**
 * Connect thread that listens on a server socket and waits for the expected device to connect to it.
 *
 * BluetoothServerSocket.accept is a blocking call, so the server socket that we get in [listen]
 * is closed when the device does not connect within [maxAcceptTime].
 */
class BluetoothAcceptThread(aBluetoothAdapter: BluetoothAdapter,
                            aProtocol: BluetoothProtocol,
                            aSocketConnectedHandler: (BluetoothSocket) -> Unit,
                            aDevice: BluetoothDevice,
                            aCallback: (ConnectionStatus) -> Unit)
    : BluetoothConnectThread(aBluetoothAdapter, aProtocol, aSocketConnectedHandler, aDevice, aCallback) {

    /**
     * Timing for the listen/accept cycle. Listen failures retry after listenRetryDelay, accept
     * failures after acceptRetryDelay, and an accept that waits longer than maxAcceptTime is cut
     * off.
     */
    companion object {
        /** The time to wait before listen() */
        private val delayBeforeListen = Duration.ofMillis(200)

        /** The time to wait after we listen(), before accept() */
        private val delayBetweenListenAndAccept = Duration.ofMillis(200)

        private val listenRetryDelay = Duration.ofSeconds(1)
        private val acceptRetryDelay = Duration.ofSeconds(15)
        /** delay before sending ACCEPT_WORKING */
        private val sendAcceptingDelay = Duration.ofMillis(500)

        private val maxAcceptTime = Duration.ofSeconds(15)
    }

    /** Server socket that accept() blocks on.  */
    private var serverSocket: BluetoothServerSocket? = null
    /** failures so far */
    private var failureCount = 0
    /** set to true if the delayed ACCEPT_WORKING status job was not cancelled */
    private var jobStillActive = false
    /** whether the next listen uses a secure socket **/
    private var secure = true

    init {
        start()
    }

    /**
     * Closes the server socket and rethrows interruption and cancellation. Otherwise it reports
     * the status, rethrows on the third failure or when the delayed ACCEPT_WORKING status was
     * already sent, and if not it sleeps and flips between secure and insecure for the next
     * attempt.
     */
    private fun handleFailure(e: Exception, status: ConnectionStatus, retry: Duration) {
        serverSocket?.let { BluetoothExtensionsKt.closeQuietly(it) }

        when (e) {
            is InterruptedException -> throw e
        }

        throwIfCancelled()

        sendStatus(status)

        AppLogger.errorWithThrowable(tag, "$status. $protocolName Secure = $secure discovering = ${BluetoothExtensionsKt.isDiscoveringSafe(adapter)}", e)
        // With a count of 3, the attempts run secure, insecure, secure, and the third failure ends
        // connect().
        if (++failureCount >= 3 || jobStillActive) {
            throw e
        }

        AppLogger.error(tag, "Waiting ${retry.seconds} seconds.")
        BluetoothExtensionsKt.sleepFor(retry)
        // The next listen uses the other socket kind.
        secure = !secure
    }

    /**
     * Opens the server socket, secure or insecure depending on the current attempt
     */
    private fun listen() = try {

        BluetoothExtensionsKt.sleepFor(delayBeforeListen)

        serverSocket = if (secure) {
            if (isLoggingEnabled) {
                AppLogger.debug(tag, "Calling listenUsingRfcommWithServiceRecord $protocolName ($uuid)")
            }
            adapter.listenUsingRfcommWithServiceRecord(protocolName, uuid)
        } else {
            if (isLoggingEnabled) {
                AppLogger.debug(tag, "Calling listenUsingInsecureRfcommWithServiceRecord $protocolName ($uuid)")
            }
            adapter.listenUsingInsecureRfcommWithServiceRecord(protocolName, uuid)
        }

        if (isLoggingEnabled) {
            AppLogger.debug(tag, "mBluetoothServerSocket=$serverSocket ${System.identityHashCode(serverSocket)} $protocolName ($uuid)")
        }

        sendStatus(ConnectionStatus.LISTENING)

        BluetoothExtensionsKt.sleepFor(delayBetweenListenAndAccept)

        true
    } catch (e: SecurityException) {
        AppLogger.error(tag, "Failed to create bluetooth socket to $protocolName ($uuid) on ${BluetoothExtensionsKt.describeDevice(device)}Exception message: ${e.message}")
        sendStatus(ConnectionStatus.LISTEN_FAILED)
        throw e
    } catch (e: Exception) {
        if (isLoggingEnabled) {
            AppLogger.debug(tag, "listen threw exception $e on $protocolName ($uuid)")
        }
        handleFailure(e, ConnectionStatus.LISTEN_FAILED, listenRetryDelay)
        false
    }

    /**
     * Attempts to accept a connection from the given device within 15 second time frame
     *
     * @return **true** if a connection was established,
     * **false** otherwise
     */
    private fun acceptConnection(): Boolean {
        // The delayed ACCEPT_WORKING status is cancelled if accept fails before it fires.
        val jobNotCancelled = sendStatus(ConnectionStatus.ACCEPT_WORKING, sendAcceptingDelay)

        // Closing the server socket after maxAcceptTime makes the blocking accept() throw, so the
        // failure path runs.
        val timeoutJob = launch {
            delay(maxAcceptTime.toMillis())

            AppLogger.error(tag, "device ${device.address} did not connect in time to $protocolName ($uuid)")
            serverSocket?.let { BluetoothExtensionsKt.closeQuietly(it) }  // get off the accept()
        }

        try {
            while (true) {
                try {
                    throwIfCancelled()

                    sendStatus(ConnectionStatus.CALLING_ACCEPT)

                    if (isLoggingEnabled) {
                        AppLogger.debug(tag, "Waiting for ${device.address} to connect to $protocolName ($uuid)")
                    }
                    socket = serverSocket!!.accept() // Blocking call on server sockets
                    val tmpSocket = socket!! // assign it to a nonnull var so we don't have to keep using ?

                    val remoteDevice = tmpSocket.remoteDevice
                    if (isLoggingEnabled) {
                        AppLogger.debug(tag, "${remoteDevice.address} connected to $protocolName ($uuid)")
                    }

                    // A connection from any other device is closed and accept() is called again on
                    // the same server socket. This stays within the same timeout.
                    if (remoteDevice != device) {
                        sendStatus(ConnectionStatus.UNEXPECTED_DEVICE)
                        AppLogger.error(tag, "unexpected device ${BluetoothExtensionsKt.getNameOrEmpty(remoteDevice)} ${remoteDevice.address} on $protocolName")
                        socket?.let { BluetoothExtensionsKt.closeQuietly(it) }
                        socket = null
                        continue
                    }

                    if (isLoggingEnabled) {
                        AppLogger.debug(tag, "Accepted connection from ${device.address} on: $protocolName")
                    }
                    return true   // Success
                } catch (e: Exception) {
                    if (isLoggingEnabled) {
                        AppLogger.debugWithThrowable(tag, "BluetoothServerSocket.accept threw exception $e on $protocolName ($uuid)", e)
                    }
                    jobNotCancelled.cancel()
                    // If cancelling did not take effect, the status was already sent, and
                    // handleFailure then rethrows instead of retrying.
                    jobStillActive = !jobNotCancelled.isCancelled
                    handleFailure(e, ConnectionStatus.ACCEPT_FAILED, acceptRetryDelay)
                    return false
                }
            }
        } finally {
            // Stops the timeout and closes the server socket whatever the outcome. A new socket is
            // opened by the next listen().
            timeoutJob.cancel()
            serverSocket?.let { BluetoothExtensionsKt.closeQuietly(it) }
        }
    }

    /**
     * Listens and accepts until the expected device has connected
     */
    override fun connect() {
        if (isLoggingEnabled) {
            AppLogger.debug(tag, "openSocket, $protocolName")
        }

        // Repeats listen and accept until a socket is accepted. The loop ends by an exception from
        // handleFailure or from cancellation.
        while (true) {
            throwIfCancelled()

            if (!listen()) continue
            if (!acceptConnection()) continue

            return   // Success
        }
    }

    override fun shutdown() {
        // Closing the server socket makes a pending accept() return
        super.shutdown()
        // Closing the socket after super.shutdown unblocks a pending accept() so the thread can
        // finish.
        serverSocket?.let { BluetoothExtensionsKt.closeQuietly(it) }
    }
}
