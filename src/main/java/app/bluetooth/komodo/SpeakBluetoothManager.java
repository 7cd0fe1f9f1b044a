/*
 * Runs a background thread that advertises an RFCOMM service, waits for a remote device to connect
 * to it, then opens a second RFCOMM connection back to that same device and hands both stream
 * pairs to the shared SpeakSession until it returns. Every step is published as a ConnectionState
 * through setConnectionState, which checks start and shutdown transitions under a lock and arms a
 * 15-second main-looper timeout while waiting for a device; that timeout calls shutdown.
 * initialize must run once before getInstance. start launches the thread only from a stopped
 * state; shutdown interrupts it and closes the sockets and streams it shares with that thread. The
 * thread's finally block leaves the state at eShutdown or eBluetoothDisabled.
 */
package app.bluetooth.komodo;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.system.AppLogger;
import com.garmin.android.lib.base.system.LoggerUtils;
import com.garmin.android.lib.bluetooth.BluetoothLogIntf;
import com.garmin.android.lib.bluetooth.BluetoothProtocols;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class SpeakBluetoothManager {

    private static final String TAG = "s";
    private final BluetoothLogIntf activityTracker;
    /**
     * Kept as one Runnable instance so removeCallbacks cancels exactly the task that postDelayed
     * queued earlier.
     */
    private final Runnable waitTimeoutTask = this::onSpeakWaitTimeout;
    /**
     * Bound to the main looper, so the timeout and the shutdown it triggers run on the main thread
     * while the connection thread may still be blocked in accept, connect or the session.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final BluetoothAdapter adapter;
    private final SpeakSession session;

    /**
     * Guards the transition checks and the arming of the timeout; listeners are notified after it
     * is released.
     */
    private final Lock stateLock;
    private Thread thread;
    private ConnectionState state;
    /**
     * A copy-on-write set lets listeners be added while setConnectionState iterates, and adding
     * the same listener twice keeps one entry.
     */
    private final Set<ConnectionStateListener> listeners = new CopyOnWriteArraySet<>();

    // Sockets and Streams
    private BluetoothServerSocket serverSocket;
    /**
     * Written by the connection thread and closed by shutdown from another thread; closing them is
     * what unblocks a pending accept, connect or stream read.
     */
    private BluetoothSocket acceptedSocket;
    private BluetoothSocket clientSocket;
    private InputStream acceptedInputStream;
    private OutputStream acceptedOutputStream;
    private InputStream clientInputStream;
    private OutputStream clientOutputStream;

    /**
     * Flipped after every accept failure, so listening alternates between secure and insecure
     * RFCOMM until an accept succeeds.
     */
    private boolean secure = true;

    /**
     * Limits the LoggerUtils error report to the first accept failure that happens in insecure
     * mode.
     */
    private boolean acceptFailureLogged = false;

    private static final java.time.Duration SPEAK_WAIT_TIMEOUT = java.time.Duration.ofSeconds(15L);

    public enum ConnectionState {
        eUninitialized,
        eBluetoothDisabled,
        eStarting,
        eWaitingForSpeakToConnect,
        eServerSocketAcceptFailed,
        eConnectingToSpeak,
        eFailedToConnectToSpeak,
        eOpeningStreams,
        eFailedToOpenStreams,
        eConnectedToSpeak,
        eDisconnectedFromSpeak,
        eShuttingDown,
        eShutdown;

        /**
         * True for active states other than eStarting and eShuttingDown; for example
         * eWaitingForSpeakToConnect returns true, while eShutdown and eShuttingDown return false,
         * so a second shutdown is rejected.
         */
        public boolean canShutdown() {
            return !isStopped() && this != eStarting && this != eShuttingDown;
        }

        /**
         * The only states from which start is accepted.
         */
        public boolean isStopped() {
            return this == eUninitialized || this == eBluetoothDisabled || this == eShutdown;
        }

    }

    private SpeakBluetoothManager(BluetoothLogIntf activityTracker) {
        AppLogger.debug(TAG, "ctor");
        this.activityTracker = activityTracker;
        session = SpeakSession.getInstance();
        BluetoothManager bluetoothManager = (BluetoothManager) ApplicationContext.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = bluetoothManager.getAdapter();
        stateLock = new ReentrantLock();
        // A null or disabled adapter starts in eBluetoothDisabled, otherwise eShutdown; both count
        // as stopped, so start is allowed from either.
        state = (adapter != null && adapter.isEnabled()) ? ConnectionState.eShutdown : ConnectionState.eBluetoothDisabled;
    }

    /**
     * Synchronized on the class together with getInstance; a second call throws instead of
     * replacing the instance.
     */
    public static synchronized void initialize(BluetoothLogIntf activityTracker) {
        if (instance != null) {
            throw new IllegalStateException("can only call initialize once");
        }
        instance = new SpeakBluetoothManager(activityTracker);
    }

    private static SpeakBluetoothManager instance = null;

    public static synchronized SpeakBluetoothManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("can't call getInstance before calling initialize");
        }
        return instance;
    }

    public void addConnectionStateListener(ConnectionStateListener listener) {
        listeners.add(listener);
        // The new listener immediately receives the current state on the caller's thread, before
        // any later change.
        listener.onConnectionStateChanged(this.state);
    }

    public ConnectionState getState() {
        return state;
    }

    /**
     * Runs on the main looper after 15 seconds in eWaitingForSpeakToConnect with no connection.
     */
    private void onSpeakWaitTimeout() {
        AppLogger.debug(TAG, "Waiting for speak to connect timed out. Calling shutdown()");
        shutdown();
    }

    private void setConnectionState(ConnectionState state) {
        AppLogger.debug(TAG, "updateConnectionState new state = " + state);

        stateLock.lock();
        try {
            // A start request while waiting restarts the 15-second timeout; the check below still
            // throws for it, so start logs an error and no second thread is created.
            if (state == ConnectionState.eStarting && this.state == ConnectionState.eWaitingForSpeakToConnect) {
                AppLogger.debug(TAG, "start requested when already waiting for speak to connect, reset timeout");
                handler.removeCallbacks(waitTimeoutTask);
                handler.postDelayed(waitTimeoutTask, SPEAK_WAIT_TIMEOUT.toMillis());
            }

            if (state == ConnectionState.eStarting && !this.state.isStopped()) {
                throw new IllegalStateException("Start called when state = " + this.state);
            }

            if (state == ConnectionState.eShuttingDown && !this.state.canShutdown()) {
                throw new IllegalStateException("Shutdown called when state = " + this.state);
            }

            // Leaving the waiting state by any transition cancels the pending timeout, so it can
            // only fire while still waiting.
            if (this.state == ConnectionState.eWaitingForSpeakToConnect) {
                handler.removeCallbacks(waitTimeoutTask);
            }

            this.state = state;

            // Each loop iteration re-enters this state, so the timeout is re-armed for every new
            // wait.
            if (state == ConnectionState.eWaitingForSpeakToConnect) {
                handler.postDelayed(waitTimeoutTask, SPEAK_WAIT_TIMEOUT.toMillis());
            }

        } finally {
            stateLock.unlock();
        }

        AppLogger.debug(TAG, "Connection State = " + state);

        // Notifies with the requested state, not a re-read of the field; an exception from one
        // listener is logged so the rest are still called.
        for (ConnectionStateListener listener : listeners) {
            try {
                listener.onConnectionStateChanged(state);

            } catch (Exception e) {
                AppLogger.errorWithThrowable(TAG, "Exception in Bluetooth Connection Listener", e);
            }
        }
    }

    /**
     * A rejected start is logged and swallowed; the thread field is replaced only after the
     * transition to eStarting succeeds.
     */
    void start() {
        AppLogger.debug(TAG, "start");

        try {
            setConnectionState(ConnectionState.eStarting);

        } catch (IllegalStateException e) {
            AppLogger.errorWithThrowable(TAG, "Could not start", e);
            return;
        }

        thread = new SpeakConnectionThread();
        thread.start();
    }

    /**
     * Rejected shutdowns, such as one from an already stopped state, are logged at debug level and
     * return without touching the thread.
     */
    void shutdown() {
        try {
            setConnectionState(ConnectionState.eShuttingDown);

        } catch (IllegalStateException e) {
            AppLogger.debugWithThrowable(TAG, "Could not shutdown", e);
            return;
        }

        // Interrupting before closing makes the IOExceptions caused by the closes below look like
        // interruption to the thread's catch blocks, so it leaves its loop instead of retrying.
        thread.interrupt();
        closeStreamsAndPause();
        IOUtils.closeQuietly(serverSocket);
        IOUtils.closeQuietly(acceptedSocket);
        IOUtils.closeQuietly(clientSocket);
    }

    /**
     * Each instance runs one connection loop; it ends on interrupt, when Bluetooth turns off, or
     * on an unexpected exception, and always finishes with the cleanup in its finally block.
     */
    private final class SpeakConnectionThread extends Thread {

        @Override
        public void run() {
            Thread.currentThread().setName(TAG + "-Thread");
            AppLogger.debug(TAG, "Speak Bluetooth Thread Running");
            activityTracker.logInfo(TAG);

            // The protocol supplies two name and UUID pairs: the server pair is advertised for the
            // remote device, and the client pair is the service connected back to on it.
            BluetoothProtocols.LexProtocol protocol = BluetoothProtocols.LexProtocol.Gecko;
            String advertisedServiceName = protocol.getServer().getName();
            UUID advertisedUUID = protocol.getServer().getUuid();

            String destinationService = protocol.getClient().getName();
            UUID destinationUUID = protocol.getClient().getUuid();

            try {
                // Loops once per remote connection; after a session ends it returns to waiting for
                // the next device.
                while (!this.isInterrupted() && adapter.isEnabled()) {
                    AppLogger.debug(TAG, "Waiting for a Speak to connect to: " + advertisedServiceName + " " + advertisedUUID);
                    setConnectionState(ConnectionState.eWaitingForSpeakToConnect);

                    try {
                        // An interrupt during either 200 ms sleep throws InterruptedException,
                        // which leaves the loop through the outer catch.
                        Thread.sleep(200);
                        if (secure) {
                            serverSocket = adapter.listenUsingRfcommWithServiceRecord(advertisedServiceName, advertisedUUID);

                        } else {
                            serverSocket = adapter.listenUsingInsecureRfcommWithServiceRecord(advertisedServiceName, advertisedUUID);
                        }
                        Thread.sleep(200);
                        // Blocks until a device connects or the server socket is closed by
                        // shutdown.
                        acceptedSocket = serverSocket.accept();

                    } catch (IOException e) {
                        // A failure caused by shutdown or by Bluetooth being turned off ends the
                        // loop quietly instead of being reported.
                        if (this.isInterrupted() || !adapter.isEnabled()) {
                            break;
                        }

                        AppLogger.errorWithThrowable(TAG, "ServerSocket accept failed. Secure = " + secure + " discovering = " + adapter.isDiscovering() + " (Waiting 15 seconds.)", e);
                        setConnectionState(ConnectionState.eServerSocketAcceptFailed);
                        if (!acceptFailureLogged && !secure) {
                            acceptFailureLogged = true;
                            LoggerUtils.e(TAG, "ServerSocket accept failed", e);
                        }
                        // For example, a secure accept failure makes the next attempt insecure
                        // after the 15-second pause, and a further failure switches back to
                        // secure.
                        secure = !secure;
                        IOUtils.closeQuietly(serverSocket);
                        Thread.sleep(TimeUnit.SECONDS.toMillis(15));
                        continue;

                    } finally {
                        // Runs on success too, so only one device is accepted per iteration and no
                        // other can connect during the session.
                        IOUtils.closeQuietly(serverSocket);
                    }

                    AppLogger.debug(TAG, "BluetoothServerSocket.accept succeeded. Secure = " + secure);

                    BluetoothDevice speakDevice = acceptedSocket.getRemoteDevice();

                    setConnectionState(ConnectionState.eConnectingToSpeak);

                    try {
                        // The outgoing connection targets the device that connected in, using the
                        // client UUID.
                        BluetoothDevice destinationDevice = speakDevice;
                        AppLogger.debug(TAG, "Attempting to connect to " + destinationDevice.getName() + " " + destinationDevice.getAddress() + " " + destinationService + " " + destinationUUID);
                        try {
                            clientSocket = destinationDevice.createRfcommSocketToServiceRecord(destinationUUID);
                            clientSocket.connect();

                        } catch (IOException e) {
                            if (this.isInterrupted() || !adapter.isEnabled()) {
                                // This break leaves the while loop; the enclosing finally still
                                // closes the accepted socket first.
                                break;
                            }

                            AppLogger.errorWithThrowable(TAG, "App connecting to Speak Failed. (Waiting 5 seconds.)", e);
                            setConnectionState(ConnectionState.eFailedToConnectToSpeak);
                            // Waits 5 seconds and returns to waiting; the finally below closes the
                            // accepted socket before the next listen.
                            Thread.sleep(TimeUnit.SECONDS.toMillis(5));
                            continue;
                        }

                        try {
                            activityTracker.logWarning(TAG);
                            // Blocks for the whole session; the client socket is closed when it
                            // returns or throws.
                            runSession(speakDevice.getName(), acceptedSocket, clientSocket);

                        } finally {
                            activityTracker.logError(TAG);
                            IOUtils.closeQuietly(clientSocket);
                        }

                    } finally {
                        IOUtils.closeQuietly(acceptedSocket);
                    }
                }

            } catch (InterruptedException e) {
                AppLogger.debugWithThrowable(TAG, "Speak Bluetooth Thread Shutdown: ", e);

            } catch (Exception e) {
                // Errors while Bluetooth is off are expected side effects of the adapter shutting
                // down, so only errors with it still enabled are reported.
                if (adapter.isEnabled()) {
                    AppLogger.errorWithThrowable(TAG, "Speak Bluetooth Thread Shutdown Unexpectedly: ", e);
                    LoggerUtils.e(TAG, "Speak Bluetooth Thread Shutdown Unexpectedly: ", e);
                }

            } finally {
                // Repeats shutdown's cleanup; closeQuietly ignores null and already closed
                // resources, so closing twice is harmless.
                closeStreamsAndPause();
                IOUtils.closeQuietly(serverSocket);
                IOUtils.closeQuietly(acceptedSocket);
                IOUtils.closeQuietly(clientSocket);

                AppLogger.debug(TAG, "Shutdown Complete");

                // Picks the final stopped state, which lets a later start succeed.
                if (!adapter.isEnabled()) {
                    AppLogger.debug(TAG, "Speak Bluetooth Thread Shutdown because bluetooth was turned off");
                    setConnectionState(ConnectionState.eBluetoothDisabled);
                } else {
                    setConnectionState(ConnectionState.eShutdown);
                }
                activityTracker.logDebug(TAG);
            }
        }
    }

    /**
     * Opens both stream pairs, runs the session until it returns, then closes the streams; a
     * stream failure is reported and delays 5 seconds before the caller loops.
     */
    private void runSession(String speakName, BluetoothSocket socketFromSpeak, BluetoothSocket socketToDestination) throws InterruptedException {
        AppLogger.debug(TAG, "Opening streams.");

        setConnectionState(ConnectionState.eOpeningStreams);

        try {
            // Get the Speak input and output streams
            acceptedInputStream = socketFromSpeak.getInputStream();
            acceptedOutputStream = socketFromSpeak.getOutputStream();

            // Get the client socket's input and output streams.
            clientInputStream = socketToDestination.getInputStream();
            clientOutputStream = socketToDestination.getOutputStream();

            AppLogger.debug(TAG, "Speak Connected: " + speakName);

            setConnectionState(ConnectionState.eConnectedToSpeak);

            try {
                // eDisconnectedFromSpeak is published after the session whether it returns
                // normally or throws.
                session.runSession(acceptedInputStream, acceptedOutputStream, clientInputStream, clientOutputStream, socketFromSpeak.getRemoteDevice().getAddress());
            } finally {
                setConnectionState(ConnectionState.eDisconnectedFromSpeak);
                AppLogger.debug(TAG, "Speak Disconnected: " + speakName);
            }

        } catch (IOException e) {
            // Uses the manager's thread field to tell a shutdown-driven failure from a real one;
            // in that case it returns without the 5-second delay.
            if (thread.isInterrupted() || !adapter.isEnabled()) {
                return;
            }

            AppLogger.errorWithThrowable(TAG, "Error opening streams. (Waiting 5 seconds.)", e);
            setConnectionState(ConnectionState.eFailedToOpenStreams);
            // An interrupt during this delay propagates to the connection thread and ends its
            // loop.
            Thread.sleep(TimeUnit.SECONDS.toMillis(5));

        } finally {
            closeStreamsAndPause();
        }
    }

    /**
     * Called both by shutdown on the caller's thread and by the connection thread; closing the
     * streams unblocks a session read or write.
     */
    private void closeStreamsAndPause() {
        IOUtils.closeQuietly(acceptedInputStream);
        IOUtils.closeQuietly(acceptedOutputStream);
        IOUtils.closeQuietly(clientInputStream);
        IOUtils.closeQuietly(clientOutputStream);

        try {
            // Short pause after closing the streams.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            // Restores the interrupt flag cleared by the exception so the connection loop's
            // isInterrupted checks still see the shutdown.
            Thread.currentThread().interrupt();
        }
    }
}
