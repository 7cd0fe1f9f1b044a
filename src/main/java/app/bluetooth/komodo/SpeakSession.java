/*
 * Pairs two Bluetooth sockets, one for requests and responses and one for notifications, and
 * connects their streams to three registered clients for the length of one session.
 * onRequestResponseConnected parks its socket in a shared field and blocks.
 * onNotificationConnected waits for that socket, takes the streams of both sockets and calls
 * runSession, then clears the field to release the other thread, so the two callbacks must run on
 * separate threads. runSession waits until all three clients are set, connects them, runs the
 * stream tasks and disconnects the clients at the end. socketLock guards the handoff, clientLock
 * guards the clients, and a no-op sentinel stands in for each unset client.
 */
package app.bluetooth.komodo;

import android.bluetooth.BluetoothSocket;

import com.garmin.android.apps.app.spk.GeckoInputClientIntf;
import com.garmin.android.apps.app.spk.GeckoInputOutputClientIntf;
import com.garmin.android.apps.app.spk.GeckoIntf;
import com.garmin.android.apps.app.spk.GeckoOutputClientIntf;
import com.garmin.android.lib.base.system.AppLogger;
import com.garmin.android.lib.streams.AsyncInputOutputStream;
import com.garmin.android.lib.streams.AsyncInputOutputStreamIntf;
import com.garmin.android.lib.streams.AsyncInputStream;
import com.garmin.android.lib.streams.AsyncInputStreamIntf;
import com.garmin.android.lib.streams.AsyncOutputStream;
import com.garmin.android.lib.streams.AsyncOutputStreamIntf;
import com.garmin.android.lib.streams.ShutdownableTask;
import com.garmin.android.lib.streams.TaskRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Gecko implementation that pairs a request/response Bluetooth socket with a notification
 * Bluetooth socket and connects their streams to the registered clients.
 */

public final class SpeakSession extends GeckoIntf
{
    private static final String LOG_TAG = SpeakSession.class.getSimpleName()+"Class";

    /**
     * Guards the three client fields. clientChanged is signalled on each successful set or clear,
     * and waitForClients and GeckoWaitTask wait on it.
     */
    private final Lock clientLock = new ReentrantLock();
    private final Condition clientChanged = clientLock.newCondition();

    /**
     * Client fields start as the shared no-op sentinels instead of null, so an unset client is
     * found by identity and calls made on it do nothing. These initializers read static fields
     * declared further down, which works because the private constructor is only reached through
     * getInstance, after class initialization has finished.
     */
    private GeckoInputOutputClientIntf requestResponseClient = noOpInputOutputClient;
    private GeckoInputClientIntf notificationReceiverClient = noOpInputClient;
    private GeckoOutputClientIntf notificationSenderClient = noOpOutputClient;

    /**
     * Non-null while a request/response socket waits for its notification partner or serves a
     * running session. It is written only under socketLock and reset to null when the session ends
     * or the request side stops waiting.
     */
    private BluetoothSocket requestResponseSocket;

    /**
     * socketChanged carries the handoff both ways: the request side signals when it stores a
     * socket, and the notification side signals when it clears it.
     */
    private final Lock socketLock = new ReentrantLock();
    private final Condition socketChanged = socketLock.newCondition();
    private static SpeakSession instance = null;

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized SpeakSession getInstance() {
        if (instance == null) {
            instance = new SpeakSession();
        }
        return instance;
    }

    private SpeakSession() {
        AppLogger.debug(LOG_TAG, "Gecko constructor");
    }

    private boolean allClientsSet() {
        return requestResponseClient != noOpInputOutputClient
                && notificationReceiverClient != noOpInputClient
                && notificationSenderClient != noOpOutputClient;
    }

    /**
     * Blocks until all three clients are set, holding clientLock only while it checks and waits.
     * lockInterruptibly and await throw InterruptedException on interrupt, and the check after the
     * loop turns an interrupt flag seen there into the same exception, so runSession connects no
     * client after such an interrupt.
     */
    private void waitForClients() throws InterruptedException {
        clientLock.lockInterruptibly();
        try {
            Thread currentThread = Thread.currentThread();
            if (!allClientsSet()) {
                AppLogger.debug(LOG_TAG, "Waiting for gecko clients");
                while (!allClientsSet() && !currentThread.isInterrupted()) {
                    clientChanged.await();
                }
            }
            if (currentThread.isInterrupted()) {
                throw new InterruptedException();
            }
        } finally {
            clientLock.unlock();
        }
    }

    /** @see GeckoIntf#clearGeckoClient */
    @Override
    public void clearGeckoClient(GeckoInputOutputClientIntf aClient) {
        clientLock.lock();
        try {
            if (aClient == null) {
                AppLogger.warn(LOG_TAG, "ignored clearGeckoClient call with null client");
                return;
            }
            if (aClient != requestResponseClient) {
                // error case, client has a clear request that is different than
                // gecko's set reader. Ignore clear request
                AppLogger.warn(LOG_TAG,
                        "ignored clearGeckoClient call with different client");
                return;
            }
            AppLogger.debug(LOG_TAG, "clearRequestResponseClient ");
            // Resetting to the sentinel and signalling wakes GeckoWaitTask, whose loop ends once
            // any client is unset. A later waitForClients then blocks until a replacement is set;
            // the other clear methods below work the same way.
            requestResponseClient = noOpInputOutputClient;
            clientChanged.signalAll();
        } finally {
            clientLock.unlock();
        }
    }

    /** @see GeckoIntf#clearNotificationReceiver */
    @Override
    public void clearNotificationReceiver(GeckoInputClientIntf aClient) {
        clientLock.lock();
        try {
            if (aClient == null) {
                AppLogger.warn(LOG_TAG, "ignored clearNotificationReceiver call with null client");
                return;
            }
            if (aClient != notificationReceiverClient) {
                // error case, client has a clear request that is different than
                // gecko's set notification monitor. Ignore clear request
                AppLogger.warn(LOG_TAG,
                        "ignored clearNotificationReceiver call with different client");
                return;
            }
            AppLogger.debug(LOG_TAG, "clearNotificationReceiverClient");
            notificationReceiverClient = noOpInputClient;
            clientChanged.signalAll();
        } finally {
            clientLock.unlock();
        }
    }

    /** @see GeckoIntf#clearNotificationSender */
    @Override
    public void clearNotificationSender(GeckoOutputClientIntf aClient) {
        clientLock.lock();
        try {
            if (aClient == null) {
                AppLogger.warn(LOG_TAG, "ignored clearNotificationSender call with null client");
                return;
            }
            if (aClient != notificationSenderClient) {
                // error case, client has a clear request that is different than
                // gecko's set notificationSender. Ignore clear request
                AppLogger.warn(LOG_TAG,
                        "ignored clearNotificationSender call with different client");
                return;
            }
            AppLogger.debug(LOG_TAG, "clearNotificationSenderClient");
            notificationSenderClient = noOpOutputClient;
            clientChanged.signalAll();

        } finally {
            clientLock.unlock();
        }
    }

    /**
     * Wraps the given streams, waits for all clients to be set, connects the clients to the
     * wrapped streams and runs the stream tasks. The clients are disconnected afterwards, also
     * when running fails.
     *
     * @param requestStreamIn request response input stream
     * @param requestStreamOut request response output stream
     * @param notificationIn notification input stream
     * @param notificationOut notification output stream
     * @param remoteAddress remote bluetooth address
     */
    public void runSession(
            InputStream requestStreamIn, OutputStream requestStreamOut,
            InputStream notificationIn, OutputStream notificationOut,
            String remoteAddress) throws InterruptedException {
        AppLogger.debug(LOG_TAG, "onGeckoConnected");

        // The stream wrappers are built before the wait, so they exist even if the wait is
        // interrupted and no client ever receives them.
        AsyncInputStream geckoNotificationIn = new AsyncInputStream(
                notificationIn, "NotificationFromGecko");
        AsyncOutputStream geckoNotificationOut = new AsyncOutputStream(
                notificationOut, "NotificationToGecko");
        AsyncInputOutputStream geckoRequestResponse = new AsyncInputOutputStream(
                requestStreamIn, "ResponseFromGecko", requestStreamOut, "RequestToGecko");

        // Called outside the try, so an interrupt during the wait throws straight out of
        // runSession without any onConnect or onDisconnect call.
        waitForClients();
        try {
            // Clients are connected in the order sender, request/response, receiver, and only the
            // receiver gets the remote address. The finally block disconnects them in the reverse
            // order.
            notificationSenderClient.onConnect(geckoNotificationOut);
            requestResponseClient.onConnect(geckoRequestResponse);
            notificationReceiverClient.onConnect(geckoNotificationIn, remoteAddress);
            // Runs the four stream read and write tasks together with a GeckoWaitTask, which
            // returns once any client is cleared and is interrupted by its shutdown method.
            TaskRunner.run(LOG_TAG,
                    geckoNotificationIn.getReadTask(), geckoNotificationOut.getWriteTask(),
                    geckoRequestResponse.getReadTask(), geckoRequestResponse.getWriteTask(),
                    new GeckoWaitTask());
        }
        finally {
            AppLogger.debug(LOG_TAG, "calling clients onDisconnect");
            // One try covers all three onDisconnect calls, so if one throws, the calls after it
            // are skipped and the exception is only logged. The calls go to whichever clients are
            // set at this point, which may be sentinels.
            try {
                notificationReceiverClient.onDisconnect();
                requestResponseClient.onDisconnect();
                notificationSenderClient.onDisconnect();
            }
            catch (Exception ex) {
                AppLogger.logException(LOG_TAG, "exception calling clients onDisconnect", ex);
            }
        }
        AppLogger.debug(LOG_TAG, "onGeckoConnected exiting");
    }

    public void onNotificationConnected(BluetoothSocket socket) {
        try {
            AppLogger.debug(LOG_TAG, "onGeckoNotificationConnected");
            // Waits until onRequestResponseConnected has stored its socket. The lock is released
            // before the session starts, so it is not held while the session runs.
            socketLock.lock();
            try {
                while (requestResponseSocket == null) {
                    socketChanged.await();
                }
            }
            finally {
                socketLock.unlock();
            }
            // try-with-resources closes the four streams in reverse order once runSession returns
            // or throws; only then does the finally block hand control back to the request side.
            try (
                InputStream notificationIn = socket.getInputStream();
                OutputStream notificationOut = socket.getOutputStream();
                InputStream requestIn = requestResponseSocket.getInputStream();
                OutputStream requestOut = requestResponseSocket.getOutputStream();
            ){
                runSession(requestIn, requestOut, notificationIn, notificationOut, socket.getRemoteDevice().getAddress());
            } finally {
                socketLock.lock();
                try {
                    // Clearing the field and signalling lets the wait loop in
                    // onRequestResponseConnected end. This runs whether the session ended normally
                    // or with an exception.
                    requestResponseSocket = null;
                    socketChanged.signal();
                } finally {
                    socketLock.unlock();
                }
                AppLogger.debug(LOG_TAG, "onGeckoNotificationConnected exiting");
            }
        } catch (Throwable ex) {
            // Any Throwable, including InterruptedException and the IOException that getting a
            // socket stream can throw, is rethrown unchanged through sneakyThrow, so the method
            // declares no checked exceptions.
            throw sneakyThrow(ex);
        }
    }

    public void onRequestResponseConnected(BluetoothSocket socket) {
        try {
            AppLogger.debug(LOG_TAG, "onGeckoRequestResponseConnected");
            socketLock.lock();
            try {
                // Stores the socket and signals the notification thread waiting for it, then
                // blocks until that thread clears the field at the end of its session. This call
                // does not return before then.
                requestResponseSocket = socket;
                socketChanged.signal();
                while (requestResponseSocket != null) {
                    socketChanged.await();
                }
            }
            finally {
                // Also reset in finally, so if this wait is interrupted a later notification
                // connection does not pick up the abandoned socket. await reacquires the lock
                // before throwing, so the unlock below stays valid.
                requestResponseSocket = null;
                socketLock.unlock();
                AppLogger.debug(LOG_TAG, "onGeckoRequestResponseConnected exiting");
            }
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /** @see GeckoIntf#notifyDeviceProtocolVersion */
    @Override
    public void notifyDeviceProtocolVersion(int aHighestSupportedVersion) {
        AppLogger.debug(
                LOG_TAG, "notifyDeviceProtocolVersion aHighestSupportedVersion = " +
                        aHighestSupportedVersion);
        // Forwarded to whichever sender is set at call time; with none set, the no-op sender drops
        // the version.
        notificationSenderClient.setProtocolVersion(aHighestSupportedVersion);
    }

    /** @see GeckoIntf#setGeckoClient */
    @Override
    public void setGeckoClient(GeckoInputOutputClientIntf aClient) {
        clientLock.lock();
        try {
            if (aClient == null) {
                AppLogger.warn(LOG_TAG, "Ignored setGeckoClient called with null client");
                return;
            }
            if (requestResponseClient != noOpInputOutputClient) {
                // error case, client already has a reader delegate, only one is supported at a time
                // ignore this client
                AppLogger.warn(LOG_TAG,
                        "ignored setGeckoClient call because there is already a client");
                return;
            }
            AppLogger.debug(LOG_TAG, "setRequestResponseClient");
            requestResponseClient = aClient;
            // Signalling wakes a runSession thread blocked in waitForClients, which moves on only
            // once the other two clients are set as well.
            clientChanged.signalAll();
        } finally {
            clientLock.unlock();
        }
    }

    /** @see GeckoIntf#setNotificationReceiver */
    @Override
    public void setNotificationReceiver(GeckoInputClientIntf aClient) {
        clientLock.lock();
        try {
            if (aClient == null) {
                AppLogger.warn(LOG_TAG, "Ignored setNotificationReceiver called with null client");
                return;
            }
            if (notificationReceiverClient != noOpInputClient) {
                // error case, client already has a notification monitor delegate, only one is
                // supported at a time, ignore this client.
                AppLogger.warn(LOG_TAG,
                        "ignored setNotificationReceiver call because there is already a client");
                return;
            }
            AppLogger.debug(LOG_TAG, "SetNotificationReceiverClient");
            notificationReceiverClient = aClient;
            clientChanged.signalAll();
        } finally {
            clientLock.unlock();
        }
    }

    /** @see GeckoIntf#setNotificationSender */
    @Override
    public void setNotificationSender(GeckoOutputClientIntf aClient) {
        clientLock.lock();
        try {
            if (aClient == null) {
                AppLogger.warn(LOG_TAG, "Ignored setNotificationSender called with null client");
                return;
            }
            if (notificationSenderClient != noOpOutputClient) {
                // error case, client already has a notification sender delegate, only one is
                // supported at a time
                // Ignore this request.
                AppLogger.warn(LOG_TAG,
                        "ignored setNotificationSender call because there is already a client");
                return;
            }
            AppLogger.debug(LOG_TAG, "setNotificationSenderClient");
            notificationSenderClient = aClient;
            clientChanged.signalAll();

        } finally {
            clientLock.unlock();
        }
    }

    /** Rethrows any throwable, checked or not, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so no ClassCastException occurs and the
        // original throwable propagates. T is inferred as RuntimeException at the call sites, and
        // the RuntimeException return type lets callers write throw sneakyThrow(ex).
        throw (T) thrown;
    }

    /**
     * Blocks while all three clients stay set and returns null once any one is cleared. shutdown
     * interrupts the thread that entered call, and calling shutdown before call has started throws
     * IllegalStateException because no thread is recorded yet.
     */
    private class GeckoWaitTask implements ShutdownableTask {
        private Thread waitingThread;

        @Override
        public Void call() throws InterruptedException {
            waitingThread = Thread.currentThread();
            waitingThread.setName(GeckoWaitTask.class.getSimpleName());

            clientLock.lockInterruptibly();
            try {
                // wait until a client is cleared or the task is shut down
                while (isConnected(SpeakSession.this) && !waitingThread.isInterrupted()) {
                    clientChanged.await();
                }
                // An interrupt, such as the one shutdown sends, surfaces as InterruptedException,
                // while a cleared client ends the task with a null result.
                if (waitingThread.isInterrupted()) {
                    throw new InterruptedException();
                }
                return null;
            } finally {
                clientLock.unlock();
            }
        }

        @Override
        public void shutdown() {
            if (waitingThread == null) {
                throw new IllegalStateException("shutting down when not started");
            }
            waitingThread.interrupt();
        }
    }

    /**
     * allClientsSet and the set methods compare against these objects, and the clear methods
     * restore them; each of their methods does nothing.
     */
    private static final GeckoInputOutputClientIntf noOpInputOutputClient =
            new NoOpInputOutputClient();
    private static final GeckoInputClientIntf noOpInputClient =
            new NoOpInputClient();
    private static final GeckoOutputClientIntf noOpOutputClient =
            new NoOpOutputClient();

    private static final class NoOpInputOutputClient extends GeckoInputOutputClientIntf {

        @Override
        public void onConnect(AsyncInputOutputStreamIntf aAsyncStream) {
        }

        @Override
        public void onDisconnect() {
        }
    }

    private static final class NoOpOutputClient
            extends GeckoOutputClientIntf {
        /** @see GeckoOutputClientIntf#onConnect */
        @Override
        public void onConnect(AsyncOutputStreamIntf aAsyncStream) {
        }

        /** @see GeckoOutputClientIntf#onDisconnect */
        @Override
        public void onDisconnect() {
        }

        /** @see GeckoOutputClientIntf#setProtocolVersion */
        @Override
        public void setProtocolVersion(int aProtocolVersion) {
        }
    }

    private static final class NoOpInputClient extends GeckoInputClientIntf {

        /** @see GeckoInputClientIntf#onConnect */
        @Override
        public void onConnect(
                AsyncInputStreamIntf aAsyncStream, String deviceAddress) {
        }

        /** @see GeckoInputClientIntf#onDisconnect */
        @Override
        public void onDisconnect() {
        }
    }

    /**
     * Static helper used by the inner GeckoWaitTask; it gives the same answer as allClientsSet on
     * the given instance.
     */
    private static boolean isConnected(SpeakSession instance) {
        return instance.allClientsSet();
    }
}
