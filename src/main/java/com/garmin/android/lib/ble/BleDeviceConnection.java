/*
 * Runs one BLE device's connection as a small state machine. connect() stores the timeout mode and
 * MTU, then schedules connectDispatch on the main looper after a back-off measured from the last
 * close. The disconnected path registers the pairing receiver and ACL listener, ensures a bond
 * through bondManager, and then opens or reuses the GATT with high priority, arming an 18000 ms
 * timeout when needed. GATT events come back through internalObserver into
 * onConnectionStateChanged, which updates the state, retries or closes, and forwards the event to
 * the external observer. In SYSTEM mode, a per-device auto-connect flag kept in Settings flips
 * after each failure, so attempts alternate between direct and auto connect.
 */
package com.garmin.android.lib.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.garmin.android.lib.base.AsyncTaskHelper;
import com.garmin.android.lib.base.Settings;
import com.garmin.android.lib.base.system.AppLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BleDeviceConnection implements BleDeviceConnectionApi, AclReceiver.AclListener {
    private static final String TAG = "w";
    /**
     * Set by connect() before any attempt. SYSTEM reads and toggles the stored auto-connect flag
     * and arms a timeout only for auto-connect attempts. NONE makes isAutoConnect return true and
     * never arms a timeout. Any other mode yields a direct connect with no timeout.
     */
    private ConnectionTimeout connectionTimeoutMode
            = ConnectionTimeout.SYSTEM;
    /**
     * Holds only the pending scheduled connect; scheduleConnect and disconnect both clear it
     * before doing anything else.
     */
    private Handler connectHandler;
    private BluetoothDevice device;
    /**
     * Stays null until ensureGattCreated runs and is set back to null by close(); while non-null,
     * later attempts call connect() on it instead of creating a new one.
     */
    private BluetoothGatt gatt;
    private GattCallback gattCallback;
    private PairingRequestReceiver pairingReceiver;
    /**
     * Its listener is registered on the disconnected path and unregistered on every connection
     * event; its callback is onAclConnected.
     */
    private final AclReceiver pairingManager;
    /**
     * If the context has been collected, GATT creation and receiver registration are skipped
     * without error.
     */
    private final WeakReference<Context> contextRef;
    private final BondController bondManager;
    /**
     * May be null; every forward to it checks for null first.
     */
    private BleGattConnectionObserverIntf connectionObserver;

    /**
     * Static, so it is shared by every instance: a close on one device delays the next connect on
     * any device. It is null until the first close, so the first connect has no delay.
     */
    private static Long lastDisconnectTime;
    private final Handler timeoutHandler;
    private final Runnable connectionTimeoutRunnable;
    /**
     * True only between startConnectionTimeout posting the runnable and clearConnectionTimeout
     * removing it; onConnectionStateChanged retries only while it is true.
     */
    private boolean timeoutPending = false;

    private ConnectionState connectionState
            = ConnectionState.DISCONNECTED;

    public BleDeviceConnection(BondController manager, BluetoothDevice device, Context context) {
        // Both handlers use the main looper, and bond results are also posted to the UI thread, so
        // the state fields are only touched from that thread.
        this.connectHandler = new Handler(Looper.getMainLooper());
        this.timeoutHandler = new Handler(Looper.getMainLooper());
        this.connectionTimeoutRunnable = new Runnable() {
            public void run() {
                AppLogger.debug(BleDeviceConnection.TAG, "[" + device.getName() + ", " + device.getAddress() + "] Connection timeout handler executed again");
                // Runs 18000 ms after startConnectionTimeout unless cleared first. If still not
                // connected, it disconnects, marks the state DISCONNECTED, and treats the attempt
                // as failed, which toggles the flag and closes the GATT. Only then does it report
                // TIMEDOUT. When a GATT existed, close() has already sent DEVICEDISCONNECTED, so
                // the observer sees both events.
                if (connectionState != ConnectionState.CONNECTED) {
                    AppLogger.debug(BleDeviceConnection.TAG, "[" + device.getName() + ", " + device.getAddress() + "] Connection took too long ( 18 seconds ), timed out");
                    final Status status = Status.TIMEDOUT;
                    final State newState = State.DISCONNECTED;
                    BleDeviceConnection.this.disconnect();
                    BleDeviceConnection.this.onDisconnected();
                    BleDeviceConnection.this.onFailedConnection(status);
                    if (connectionObserver != null) {
                        connectionObserver.connectionStateChanged(status, newState);
                    } else {
                        AppLogger.debug(TAG, "[" + device.getName() + ", " + device.getAddress() + "] onConnectionStateChanged - No connection observer: ");
                    }
                } else {
                    AppLogger.warn(BleDeviceConnection.TAG, "[" + device.getName() + ", " + device.getAddress() + "] Connection took took long but already connected");
                }
            }
        };
        // Set on gattCallback just before connectGatt, so GATT connection events reach
        // onConnectionStateChanged, which does the state handling before the external observer is
        // told.
        this.internalObserver = new BleGattConnectionObserverIntf() {
            @Override
            public void connectionStateChanged(Status status, State newState) {
                BleDeviceConnection.this.onConnectionStateChanged(status, newState);
            }
        };
        this.bondManager = manager;
        this.device = device;
        this.contextRef = new WeakReference<>(context);
        // Created once per connection object and kept across GATT instances, so observers, the
        // service filter and the MTU set on it survive close().
        this.gattCallback = new GattCallback(device);
        this.pairingReceiver = new PairingRequestReceiver(device);
        this.pairingManager = new AclReceiver(device, context);
    }

    private void connectDispatch() {
        AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] connectDispatch mConnectionState: " + connectionState);
        // DISCONNECTED starts the bond-then-connect path. BONDING means an earlier bond attempt is
        // still recorded, so the real bond state is rechecked. CONNECTED is re-validated against
        // the discovered services.
        switch (connectionState) {
            case DISCONNECTED:
                performDisconnectedState();
                break;
            case BONDING:
                AppLogger.areaWarn("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] connectDispatch unexpected bond state");
                switch (bondManager.getBondState()) {
                    // No bond exists, so the state is reset and bonding is started again.
                    case NONE:
                        AppLogger.areaWarn("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "]"
                                + "  connectDispatch bonding state mismatch, try to bond again - mBondingStrategy.bondState(): " + bondManager.getBondState());
                        setConnectionState(ConnectionState.DISCONNECTED);
                        performDisconnectedState();
                        break;
                    case BONDED:
                    // Treated as already connected: CONNECTED is reported without opening a GATT.
                    case UNKNOWN:
                        AppLogger.areaWarn("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "]"
                                + "  connectDispatch bonding state mismatch, try to connect again - mBondingStrategy.bondState(): " + bondManager.getBondState());
                        performConnectedState();
                        return;
                    default:
                        break;
                }
                break;
            case CONNECTED:
                // A CONNECTED state with no GATT or no discovered services is treated as stale and
                // restarts the full path; ensureBonded then moves the state to BONDING or
                // CONNECTING.
                if (this.gatt == null || gatt.getServices().isEmpty()) {
                    AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] connectDispatch services are not yet discovered");
                    performDisconnectedState();
                    return;
                }
                performConnectedState();
                return;
            case CONNECTING:
            // A connect request during an attempt in progress is only logged and changes nothing.
            case CLOSING:
                AppLogger.areaWarn("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] connectDispatch unexpected state: " + connectionState);
                break;
        }
    }

    private void scheduleConnect() {
        AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] connectImpl mConnectionState: " + connectionState);
        // removeCallbacksAndMessages(null) on a Handler drops all of its pending callbacks, so only the
        // newest scheduled connect runs.
        this.connectHandler.removeCallbacksAndMessages(null);
        // The delay comes from getBackOffTime; for example, it is 0 if no close has happened yet.
        this.connectHandler.postDelayed(new Runnable() {
            public void run() {
                AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] mConnectionBackOffHandler() mConnectionState: " + connectionState);
                BleDeviceConnection.this.connectDispatch();
            }
        }, this.getBackOffTime());
    }

    private void connectInternal() {
        // ensureBonded sets CONNECTING just before its success callback. If disconnect or a
        // failure changed the state before the posted runnable ran, nothing is started.
        if (connectionState != ConnectionState.CONNECTING)
            return;
        AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] connectInternal Already bonded.  Starting to connectDispatch to device. Auto Connect Flag = " + isAutoConnect());
        ensureGattCreated();
        if (gatt != null) {
            // Only runs when a GATT exists; it stays null if the context is gone.
            gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
        } else {
            AppLogger.debug(TAG, "[" + device.getName() + ", " + device.getAddress() + "] connectGatt returned null");
        }
        // Clearing first keeps at most one timeout runnable pending; otherwise a repeated connect
        // could make the timeout fire twice.
        clearConnectionTimeout();
        startConnectionTimeout();
    }

    private void ensureGattCreated() {
        final Context context = this.contextRef.get();
        if (context == null)
            return;
        // An existing GATT is reused with connect() and keeps the autoConnect mode it was created
        // with.
        if (gatt != null) {
            AppLogger.warn(TAG, "[" + device.getName() + ", " + device.getAddress() + "] ensureGattCreated Gatt already created, calling connect()");
            gatt.connect();
            return;
        }
        // The mode is read fresh, so a flag toggled by the last failure takes effect here.
        final boolean autoConnect = this.isAutoConnect();
        this.gattCallback.setConnectionObserver(this.internalObserver);
        AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] ensureGattCreated mDevice.connectGatt");
        gatt = device.connectGatt(context, autoConnect, gattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    private String autoConnectKey() {
        if (device != null) {
            // The key is per device; for example, each address gets its own stored flag.
            return "AUTO_CONNECT" + device.getAddress();
        }

        AppLogger.warn(TAG, "Wrong setting key!");
        return "AUTO_CONNECT";
    }

    private boolean isRetryableStatus(Status status) {
        // Only these three security statuses can trigger a retry in onConnectionStateChanged;
        // every other disconnect status shuts the attempt down.
        switch (status) {
            case INSUFFICIENTENCRYPTION:
            case INSUFFICIENTAUTHENTICATION:
            case INSUFFICIENTAUTHORIZATION:
                return true;
            default:
                return false;
        }
    }


    private void onConnected() {
        clearConnectionTimeout();
        AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] onConnected");
        this.setConnectionState(ConnectionState.CONNECTED);
    }

    private void onConnectionStateChanged(Status status, State newState) {
        AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] onConnectionStateChanged new state: " + newState);
        // The receivers were registered in performDisconnectedState for one attempt, so any event
        // ends their use; an unregistered receiver is tolerated.
        this.unregisterPairingReceiver();
        this.pairingManager.unregisterListener();
        switch (newState) {
            case CONNECTED:
                switch (connectionTimeoutMode) {
                    // A successful connect resets the stored flag to false, so the next attempt
                    // for this device starts as a direct connect.
                    case SYSTEM:
                        this.setAutoConnect(false);
                        break;
                }
                this.onConnected();
                break;
            case DISCONNECTED:
                // A retry needs a pending timeout, which only exists for a SYSTEM-mode
                // auto-connect attempt within its 18000 ms. For example, INSUFFICIENTENCRYPTION at
                // 5 s flips the flag to false and re-dispatches as a direct connect, and
                // connectInternal clears the old timeout. This path returns early, so the external
                // observer is not told.
                if (timeoutPending && isRetryableStatus(status)) {
                    AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] onConnectionStateChanged disconnected but not yet timed-out, retrying connection");
                    switch (connectionTimeoutMode) {
                        case SYSTEM:
                            this.setAutoConnect(!isAutoConnect());
                            break;
                    }
                    this.setConnectionState(ConnectionState.DISCONNECTED);
                    this.connectDispatch();
                    return;
                }
                AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] onConnectionStateChanged disconnected, shutting down");
                // A failure is counted only while an attempt was in progress; onFailedConnection
                // then closes the GATT.
                if (connectionState == ConnectionState.CONNECTING) {
                    this.onFailedConnection(status);
                }
                this.onDisconnected();
                break;
        }

        if (connectionObserver != null) {
            connectionObserver.connectionStateChanged(status, newState);
        } else {
            AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] onConnectionStateChanged - No connection observer: ");
        }
    }

    private void onDisconnected() {
        AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] onDisconnected");
        clearConnectionTimeout();
        this.setConnectionState(ConnectionState.DISCONNECTED);
    }

    private void onFailedConnection(Status status) {
        AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] onFailedConnection status: " + status);
        // Flipping the flag makes the next SYSTEM attempt use the other connect mode.
        switch (this.connectionTimeoutMode) {
            case SYSTEM:
                this.setAutoConnect(!this.isAutoConnect());
                break;
            default:
                break;
        }

        // close() releases the GATT, notifies the observer and stamps lastDisconnectTime, so the
        // next connect waits out the back-off.
        this.close();
    }

    private void performConnectedState() {
        AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] performConnectedState");
        setConnectionState(ConnectionState.CONNECTED);
        // Reuses the GATT connected handling with OK: the timeout is cleared, the SYSTEM flag is
        // reset and the observer is told.
        onConnectionStateChanged(Status.OK, State.CONNECTED);
    }

    private void performDisconnectedState() {
        AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] performDisconnectedState");
        // Registered here and unregistered by the next onConnectionStateChanged, so they stay
        // active only during one attempt.
        this.registerPairingReceiver();
        this.pairingManager.registerListener(this);
        ensureBonded(new BondCallback() {
            @Override
            public void onSuccess() {
                // Posted to the UI thread so that connectInternal runs on the same thread as the
                // handlers.
                AsyncTaskHelper.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] BondCompleteCallback onSuccess()");
                        BleDeviceConnection.this.connectInternal();
                    }
                });
            }

            @Override
            public void onFail() {
                AsyncTaskHelper.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] BondCompleteCallback onFail()");
                        // A bond failure is reported as INSUFFICIENTAUTHENTICATION. Because that
                        // status is retryable, it loops back into a retry only if a timeout is
                        // still pending.
                        BleDeviceConnection.this.onConnectionStateChanged(Status.INSUFFICIENTAUTHENTICATION, State.DISCONNECTED);
                    }
                });
            }
        });
    }

    private void registerPairingReceiver() {
        AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] registerPairingAdapter");
        final Context context = this.contextRef.get();
        if (context != null) {
            context.registerReceiver(this.pairingReceiver, new IntentFilter("android.bluetooth.device.action.PAIRING_REQUEST"));
        }
    }

    private void setAutoConnect(boolean enable) {
        AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] setAutoConnect: " + enable);
        // Saved through Settings under the per-device key, so it outlives this object and is read
        // back by isAutoConnect.
        Settings.setSettingsValue(autoConnectKey(), enable);
    }

    private void setConnectionState(ConnectionState newState) {
        AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] setConnectionState Previous Connection State: " + connectionState + ", New Connection State: " + newState);
        if (newState != connectionState) {
            connectionState = newState;
        }
    }

    private boolean isAutoConnect() {
        switch (this.connectionTimeoutMode) {
            case SYSTEM:
                // The default is false, so the first attempt for a device that has never been
                // stored is a direct connect.
                return Settings.getSettingsValue(autoConnectKey(), false);
            case NONE:
                return true;
        }
        return false;
    }

    private void startConnectionTimeout() {
        AppLogger.debug(TAG, "[" + device.getName() + ", " + device.getAddress() + "] startConnectionTimeoutRunnable mConnectionTimeout: " + connectionTimeoutMode);
        // Only SYSTEM mode with auto-connect arms the 18000 ms timeout. Direct attempts and every
        // other mode rely on the system alone.
        switch (this.connectionTimeoutMode) {
            case SYSTEM:
                if (this.isAutoConnect()) {
                    AppLogger.debug(TAG, "[" + device.getName() + ", " + device.getAddress() + "] startConnectionTimeoutRunnable Connection timeout handler added");
                    this.timeoutHandler.postDelayed(this.connectionTimeoutRunnable, 18000L);
                    timeoutPending = true;
                    break;
                } else {
                    AppLogger.debug(TAG, "[" + device.getName() + ", " + device.getAddress() + "] startConnectionTimeoutRunnable no connection timeout needed due to direct connect attempt");
                    break;
                }
        }

    }

    private void unregisterPairingReceiver() {
        AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] unregisterPairingAdapter");
        final Context context = this.contextRef.get();
        if (context != null) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. That happens here because unregistering runs on every connection event.
            try {
                context.unregisterReceiver(this.pairingReceiver);
            } catch (IllegalArgumentException e) {
                // pairing receiver may not be registered
            }
        }
    }


    // Waits up to 3 seconds after the last close before connecting again
    private long getBackOffTime() {
        long backOffTime = 0L;
        if (BleDeviceConnection.lastDisconnectTime != null) {
            final long now = System.currentTimeMillis();
            // Example: a close 1200 ms ago gives 3000 - 1200 = 1800 ms. A close 5000 ms ago gives
            // a negative value clamped to 0. A clock moved backwards gives a value capped at 3000.
            backOffTime = Math.max(0L, Math.min(3000L, 3000L - (now - BleDeviceConnection.lastDisconnectTime)));
        }
        AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] BackOffTime: " + backOffTime);
        return backOffTime;
    }

    private void ensureBonded(final BondCallback callback) {
        AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] Ensuring we are bonded");
        // When no bond exists, a one-shot observer waits for BONDED or NONE, removes itself, sets
        // the state and calls exactly one callback. BONDING updates are only logged.
        if (!bondManager.isBonded()) {
            AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] is not yet bonded");
            bondManager.addObserver(new BondingObserverIntf() {
                @Override
                public void BondStateChanged(BondState newState) {
                    switch (newState) {
                        case BONDED:
                            AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] Bonded to  " + device.getAddress());
                            bondManager.removeObserver(this);
                            setConnectionState(ConnectionState.CONNECTING);
                            callback.onSuccess();
                            break;
                        case NONE:
                            AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] Failed to bond to device " + device.getAddress());
                            bondManager.removeObserver(this);
                            setConnectionState(ConnectionState.DISCONNECTED);
                            callback.onFail();
                            break;
                        case BONDING:
                            AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] Bonding to  " + device.getAddress());
                            break;
                    }
                }
            });
            // The observer is added before ensureBond so no bond state change is missed, and
            // BONDING lets a re-dispatch recheck the real bond state.
            setConnectionState(ConnectionState.BONDING);
            bondManager.ensureBond();
        } else {
            AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] Already bonded");
            setConnectionState(ConnectionState.CONNECTING);
            callback.onSuccess();
        }
    }

    private void clearConnectionTimeout() {
        AppLogger.debug(TAG, "[" + device.getName() + ", " + device.getAddress() + "] clearConnectionTimeoutRunnable Connection timeout handler removed");
        this.timeoutHandler.removeCallbacks(this.connectionTimeoutRunnable);
        timeoutPending = false;
    }

    @Override
    public void disconnect() {
        // With a GATT, the DISCONNECTED result arrives later through gattCallback; without one,
        // the state is set to DISCONNECTED at once. The GATT is not closed here.
        if (gatt != null) {
            AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] disconnect Disconnecting from device");
            gatt.disconnect();
        } else {
            AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] disconnect, no gatt, setting state to disconnected");
            onDisconnected();
        }
        if (bondManager.isBonding()) {
            bondManager.cancelBond();
        }
        // Drops a scheduled connect so it cannot restart the attempt that was just cancelled.
        this.connectHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public String getName() {
        return device.getName();
    }

    @Override
    public void setConnectionObserver(BleGattConnectionObserverIntf observer) {
        this.connectionObserver = observer;
    }


    @Override
    public void close() {
        // With no GATT, this does nothing: no observer event and no new lastDisconnectTime.
        if (gatt == null)
            return;
        AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] close Calling mGatt.close()");
        gatt.close();
        gatt = null;
        setConnectionState(ConnectionState.DISCONNECTED);
        if (connectionObserver != null) {
            connectionObserver.connectionStateChanged(Status.DEVICEDISCONNECTED, State.DISCONNECTED);
        }
        clearConnectionTimeout();
        lastDisconnectTime = System.currentTimeMillis();
    }

    @Override
    public void setCommunicationObserver(BleGattCommunicationObserverIntf observer) {
        this.gattCallback.setCommunicationObserver(observer);
    }

    @Override
    public void setStatusCallback(GattIntCallback callback) {
        this.gattCallback.setStatusCallback(callback);
    }

    @Override
    public String getAddress() {
        return device.getAddress();
    }


    @Override
    public void onAclConnected() {
        AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] onConnectionFailed");
        // Reported as a disconnect with OK, which is not retryable, so an attempt in CONNECTING
        // fails and closes the GATT.
        onConnectionStateChanged(Status.OK, State.DISCONNECTED);
    }

    @Override
    public BluetoothGatt getGatt() {
        return gatt;
    }

    @Override
    public BleGattCommunicationObserverIntf getCommunicationObserver() {
        return this.gattCallback.getCommunicationObserver();
    }

    @Override
    public void setServiceFilter(ArrayList filter) {
        this.gattCallback.setServiceFilter(filter);
    }

    @Override
    public void connect(ConnectionTimeout connectionTimeout, Integer mtu) {
        AppLogger.areaDebug("log.ble.device.general", TAG, "[" + device.getName() + ", " + device.getAddress() + "] connect aConnectionTimeout: " + connectionTimeout);
        // Every later decision reads this mode, so it must be stored before the connect is
        // scheduled.
        this.connectionTimeoutMode = connectionTimeout;
        this.gattCallback.setRequestedMtu(mtu);
        this.scheduleConnect();
    }

    @Override
    public BleGattConnectionObserverIntf getConnectionObserver() {
        return connectionObserver;
    }

    /**
     * ensureBonded calls at most one of these per call; both implementations re-post their work to
     * the UI thread.
     */
    private interface BondCallback {
        void onSuccess();

        void onFail();
    }

    /**
     * The normal path runs DISCONNECTED, then BONDING if a bond is needed, then CONNECTING, then
     * CONNECTED; connectDispatch branches on it.
     */
    private enum ConnectionState {
        DISCONNECTED,
        BONDING,
        CONNECTING,
        CONNECTED,
        CLOSING;
    }

    private BleGattConnectionObserverIntf internalObserver;
}
