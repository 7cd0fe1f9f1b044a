/*
 * Opens an RFCOMM Bluetooth socket to a device for one protocol UUID, calling the inherited
 * start() as soon as the object is constructed. connect() works in two phases. First it creates
 * the socket from the service record UUID, stores it and reports CONNECTING. Then it calls the
 * blocking socket connect. A failure in either phase reports CONNECT_FAILED. A SecurityException
 * is rethrown unchanged; any other exception first goes through the cancellation check and is then
 * wrapped in a ConnectException.
 */
package com.garmin.android.lib.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.garmin.android.lib.base.system.AppLogger;

import java.net.ConnectException;

import kotlin.jvm.functions.Function1;

public final class RfcommConnection extends BluetoothConnectThread {
    public RfcommConnection(BluetoothAdapter aBluetoothAdapter, BluetoothProtocols.BluetoothProtocol aProtocol, Function1 aSocketConnectedHandler, BluetoothDevice aDevice, Function1 aCallback) {
        super(aBluetoothAdapter, aProtocol, aSocketConnectedHandler, aDevice, aCallback);
        if (BluetoothConnectThread.Companion.isLoggingEnabled()) {
            AppLogger.debug(this.getTag(), "init on " + BluetoothExtensionsKt.describeDevice(this.getDevice()));
        }

        // start() is the last constructor step, after the base fields and the init log are in
        // place, so callers make no separate call after creating the object.
        this.start();
    }

    @Override
    protected void connect() {
        if (BluetoothConnectThread.Companion.isLoggingEnabled()) {
            AppLogger.debug(this.getTag(), "openSocket, channel name: " + this.getProtocolName() + ", uuid: " + this.getUuid() + " on " + BluetoothExtensionsKt.describeDevice(this.getDevice()));
        }

        try {
            // The socket is stored through setSocket before any status is sent, and the second
            // phase reads it back with getSocket.
            BluetoothSocket newSocket = this.getDevice().createRfcommSocketToServiceRecord(this.getUuid());
            this.setSocket(newSocket);
            sendStatus(BluetoothConnectThread.ConnectionStatus.CONNECTING, org.threeten.bp.Duration.ZERO);
            if (BluetoothConnectThread.Companion.isLoggingEnabled()) {
                AppLogger.debug(this.getTag(), "Connecting to " + this.getProtocolName() + " (" + this.getUuid() + ") on " + BluetoothExtensionsKt.describeDevice(this.getDevice()));
            }

        } catch (SecurityException securityException) {
            AppLogger.error(this.getTag(), "Failed to create bluetooth socket to " + this.getProtocolName() + " (" + this.getUuid() + ") on " + BluetoothExtensionsKt.describeDevice(this.getDevice()) + "Exception message: " + securityException.getMessage());
            sendStatus(BluetoothConnectThread.ConnectionStatus.CONNECT_FAILED, org.threeten.bp.Duration.ZERO);
            // Permission errors are reported and rethrown unchanged, without wrapping and without
            // the cancellation check.
            throw securityException;
        } catch (Exception exception) {
            // Runs before logging and status, so if it throws, neither the error line nor
            // CONNECT_FAILED is produced.
            this.throwIfCancelled();
            AppLogger.error(this.getTag(), "Failed to create bluetooth socket to " + this.getProtocolName() + " (" + this.getUuid() + ") on " + BluetoothExtensionsKt.describeDevice(this.getDevice()) + "Exception message: " + exception.getMessage());
            sendStatus(BluetoothConnectThread.ConnectionStatus.CONNECT_FAILED, org.threeten.bp.Duration.ZERO);
            // The original exception becomes the cause, so the trace keeps the underlying socket
            // error under a ConnectException message.
            Throwable connectException = (new ConnectException("Failed to create bluetooth socket to " + this.getProtocolName() + " (" + this.getUuid() + ") on " + BluetoothExtensionsKt.describeDevice(this.getDevice()))).initCause((Throwable)exception);
            throw sneakyThrow(connectException);
        }

        try {
            BluetoothSocket socket = this.getSocket();
            // Blocking connect on the stored socket. A failure here takes the same report-and-wrap
            // path as socket creation.
            socket.connect();
            if (BluetoothConnectThread.Companion.isLoggingEnabled()) {
                AppLogger.debug(this.getTag(), "Connected to " + this.getProtocolName() + " (" + this.getUuid() + ") on " + BluetoothExtensionsKt.describeDevice(this.getDevice()));
            }
        } catch (SecurityException securityException) {
            AppLogger.error(this.getTag(), "Failed to create bluetooth socket to " + this.getProtocolName() + " (" + this.getUuid() + ") on " + BluetoothExtensionsKt.describeDevice(this.getDevice()) + "Exception message: " + securityException.getMessage());
            sendStatus(BluetoothConnectThread.ConnectionStatus.CONNECT_FAILED, org.threeten.bp.Duration.ZERO);
            throw securityException;
        } catch (Exception exception) {
            this.throwIfCancelled();
            AppLogger.error(this.getTag(), "Failed connecting to " + this.getProtocolName() + " (" + this.getUuid() + ") on " + BluetoothExtensionsKt.describeDevice(this.getDevice()) + ", Exception message: " + exception.getMessage());
            sendStatus(BluetoothConnectThread.ConnectionStatus.CONNECT_FAILED, org.threeten.bp.Duration.ZERO);
            Throwable connectException = (new ConnectException("Failed connecting to " + this.getProtocolName() + " (" + this.getUuid() + ") on " + BluetoothExtensionsKt.describeDevice(this.getDevice()))).initCause((Throwable)exception);
            throw sneakyThrow(connectException);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable passes through as thrown. The
        // RuntimeException return type only lets callers write throw in front of the call, which
        // never returns.
        throw (T) thrown;
    }
}
