/*
 * Coordinates two threads: one delivers a connected BluetoothSocket through invoke, and the other
 * calls startChannel with the channel to serve. One lock and one condition guard a state that
 * leaves SHUTDOWN for SOCKET_CONNECTED when the socket arrives first, or for START_CALLED when
 * start arrives first. The socket thread then wires async streams into the channel, sets RUNNING
 * and pumps data. When pumping ends or fails, the state returns to SHUTDOWN. startChannel blocks
 * until RUNNING is reached or the attempt fails, and the socket thread blocks for the whole life
 * of the connection.
 */
package com.garmin.android.lib.bluetooth;

import android.bluetooth.BluetoothSocket;

import com.garmin.android.lib.base.system.AppLogger;
import com.garmin.android.lib.streams.AsyncInputStream;
import com.garmin.android.lib.streams.AsyncOutputStream;
import com.garmin.android.lib.streams.AsyncStreamFactory;
import com.garmin.android.lib.streams.StreamPump;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelSocketRunner implements Function1<BluetoothSocket, Unit> {

    private final AsyncStreamFactory asyncStreamFactory;
    private final String channelName;
    private final ReentrantLock lock;
    /**
     * Every state change is followed by a signal on this condition, so the other side's await loop
     * wakes and rechecks the state.
     */
    private final Condition stateChanged;
    private ChannelIntf channel;
    /**
     * Starts as SHUTDOWN, which both entry points accept.
     */
    private ChannelState2 state;

    public static final Companion Companion = new Companion(null);
    private static final String TAG = ChannelSocketRunner.class.getSimpleName();

    public ChannelSocketRunner(String mChannelName, AsyncStreamFactory mAsyncStreamFactory) {
        Intrinsics.checkNotNullParameter(mChannelName, "mChannelName");
        Intrinsics.checkNotNullParameter(mAsyncStreamFactory, "mAsyncStreamFactory");
        this.channelName = mChannelName;
        this.asyncStreamFactory = mAsyncStreamFactory;
        this.lock = new ReentrantLock();
        this.stateChanged = lock.newCondition();
        this.state = ChannelState2.SHUTDOWN;
    }

    private void runChannel(BluetoothSocket socket, ChannelIntf channel) {
        try {
            // The nested try blocks close output and then input even on failure, keeping the first
            // failure as the thrown one and adding close errors to it as suppressed.
            InputStream aInput = socket.getInputStream();
            Throwable inputFailure = null;
            try {
                OutputStream aOutput = socket.getOutputStream();
                Throwable outputFailure = null;
                try {
                    AsyncInputStream input = this.asyncStreamFactory.createInputStream(aInput, this.channelName);
                    AsyncOutputStream output = this.asyncStreamFactory.createOutputStream(aOutput, this.channelName);
                    // The streams are attached before the state becomes RUNNING, so when
                    // startChannel returns the channel already has them.
                    channel.setInputStream(input);
                    channel.setOutputStream(output);
                    this.lock.lockInterruptibly();
                    try {
                        // If the waiting startChannel failed and reset the state to SHUTDOWN, this
                        // throws, and the socket streams are closed on the way out.
                        if (this.state != ChannelState2.START_CALLED) {
                            throw new IllegalStateException("Cannot run " + this.channelName + " while " + this.state + ", should be " + ChannelState2.START_CALLED);
                        }
                        this.state = ChannelState2.RUNNING;
                        this.stateChanged.signal();
                    } finally {
                        this.lock.unlock();
                    }
                    try {
                        // Blocks for as long as the connection carries data.
                        StreamPump.pump(this.channelName, input.getSource(), output.getSink());
                    } finally {
                        // Cleared in finally so the channel never keeps streams of a socket that
                        // is being closed.
                        channel.setInputStream(null);
                        channel.setOutputStream(null);
                    }
                } catch (Throwable t) {
                    outputFailure = t;
                    throw t;
                } finally {
                    CloseableKt.closeFinally(aOutput, outputFailure);
                }
            } catch (Throwable t) {
                inputFailure = t;
                throw t;
            } finally {
                CloseableKt.closeFinally(aInput, inputFailure);
            }
        } catch (Throwable t) {
            // Rethrows checked exceptions such as IOException or InterruptedException unchanged
            // through invoke, which cannot declare them.
            throw sneakyThrow(t);
        }
    }

    private void awaitStart() {
        try {
            AppLogger.verbose(TAG, "waitUntilStartChannelCalled " + this.channelName);
            this.lock.lockInterruptibly();
            try {
                ChannelState2 current = this.state;
                // A second socket that arrives while one is waiting or running is rejected.
                if (current == ChannelState2.RUNNING || current == ChannelState2.SOCKET_CONNECTED) {
                    throw new IllegalStateException("Cannot wait for " + this.channelName + " while " + this.state + ", should be " + ChannelState2.SHUTDOWN);
                } else if (current == ChannelState2.START_CALLED) {
                    AppLogger.debug(TAG, "Don't need to wait because startChannel has already been called");
                } else if (current == ChannelState2.SHUTDOWN) {
                    // Marks the socket as ready and then waits; the loop absorbs spurious wakeups
                    // and leaves only when startChannel has moved the state on.
                    this.state = ChannelState2.SOCKET_CONNECTED;
                    this.stateChanged.signal();
                    AppLogger.verbose(TAG, "waiting for startChannel " + this.channelName + " " + this.state);
                    do {
                        this.stateChanged.await();
                    } while (this.state == ChannelState2.SOCKET_CONNECTED);
                    // Leaving the wait in any state other than START_CALLED means the starter gave
                    // up, for example after being interrupted and resetting to SHUTDOWN.
                    if (this.state != ChannelState2.START_CALLED) {
                        throw new IllegalStateException(this.channelName + " signalled but is " + this.state + ", should be " + ChannelState2.START_CALLED);
                    }
                }
            } finally {
                this.lock.unlock();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void onSocketConnected(BluetoothSocket aBluetoothSocket) {
        Intrinsics.checkNotNullParameter(aBluetoothSocket, "aBluetoothSocket");
        try {
            awaitStart();
            ChannelIntf channel = this.channel;
            // startChannel stores the channel before it sets START_CALLED, so after a successful
            // awaitStart this holds only if that ordering is broken.
            if (channel == null) {
                throw new IllegalStateException("mChannel has not been set");
            }
            runChannel(aBluetoothSocket, channel);
        } finally {
            // Uses lock rather than lockInterruptibly so the reset to SHUTDOWN happens even on an
            // interrupted thread; whatever the outcome, the runner is ready for the next socket
            // and start.
            this.lock.lock();
            try {
                this.state = ChannelState2.SHUTDOWN;
                this.stateChanged.signal();
            } finally {
                this.lock.unlock();
            }
        }
    }

    public final void startChannel(ChannelIntf aChannel) throws InterruptedException {
        Intrinsics.checkNotNullParameter(aChannel, "aChannel");
        AppLogger.debug(TAG, "startChannel " + this.channelName);
        this.lock.lockInterruptibly();
        try {
            ChannelState2 current = this.state;
            // Only one start may be pending or running at a time.
            if (current == ChannelState2.START_CALLED || current == ChannelState2.RUNNING) {
                throw new IllegalStateException("Cannot start " + this.channelName + " while " + this.state + ", should be " + ChannelState2.SHUTDOWN + " or " + ChannelState2.SOCKET_CONNECTED);
            } else if (current == ChannelState2.SHUTDOWN || current == ChannelState2.SOCKET_CONNECTED) {
                // The channel is stored before the signal, so the socket thread reads it after
                // waking from awaitStart.
                this.channel = aChannel;
                this.state = ChannelState2.START_CALLED;
                this.stateChanged.signal();
                // Waits until the socket thread moves the state on. Reaching RUNNING means
                // success; falling back to SHUTDOWN means the socket side failed, and the check
                // below throws.
                do {
                    this.stateChanged.await();
                } while (this.state == ChannelState2.START_CALLED);
                if (this.state != ChannelState2.RUNNING) {
                    throw new IllegalStateException("Cannot start " + this.channelName + " while " + this.state + ", should be " + ChannelState2.RUNNING);
                }
            }
        } catch (Exception e) {
            // Any failure after the lock is taken, including an interrupted await, resets the
            // state and wakes the socket thread, whose own state check then fails.
            this.state = ChannelState2.SHUTDOWN;
            this.stateChanged.signal();
            throw e;
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public Unit invoke(BluetoothSocket socket) {
        onSocketConnected(socket);
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private enum ChannelState2 {
        SHUTDOWN,
        SOCKET_CONNECTED,
        START_CALLED,
        RUNNING;

        private static final EnumEntries<ChannelState2> ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
