/*
 * Keeps one outgoing Bluetooth connection at a time, either to a bonded device that yields a
 * LexProtocol ("komodo") or, through the optional Speak manager, to a speaker. Broadcast events,
 * lifecycle resume and the connector interface all update the ACL status of the tracked komodos in
 * a shared set. They then call connectKomodo only when nothing is connecting (mIdle) and attempts
 * are allowed. That call picks a komodo, builds a KomodoConnection through the factory and
 * connects. Status callbacks from that connection report success or failure to any pending
 * listener. After a disconnect they schedule a retry, so all state changes run through the Main
 * dispatcher.
 */
package app.bluetooth.komodo

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.garmin.android.lib.base.system.AppLogger
import com.garmin.android.lib.bluetooth.BluetoothLogIntf
import com.garmin.android.lib.bluetooth.BluetoothExtensionsKt
import com.garmin.android.lib.bluetooth.BluetoothProtocols.LexProtocol
import com.garmin.android.lib.bluetooth.BroadcastReceiverHelper
import com.garmin.android.lib.bluetooth.DeviceAclStatus
import com.garmin.android.lib.bluetooth.DeviceAclStatusHolder
import com.garmin.android.lib.bluetooth.DeviceConnectionListener
import com.garmin.android.lib.bluetooth.UuidDeviceBonder
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as a coroutine scope, a protocol connector and a process-lifecycle observer, so events from
 * several sources all reach the same mutable state.
 */
class GeckoConnectionManager(

    private val mBluetoothAdapter: BluetoothAdapter,
    private val speakConnection: SpeakBluetoothManager?,
    private val mForegroundServiceHelper: BluetoothLogIntf,
    private val mKomodoConnectionFactory: KomodoConnectionFactory,
    private val mGetLexProtocol: (BluetoothDevice) -> LexProtocol?,
    private val mIsDeviceAllowedForCurrentApp: (BluetoothDevice) -> Boolean,
    aBroadcastReceiverHelper: BroadcastReceiverHelper,
    aProcessLifecycle: Lifecycle
) : CoroutineScope, UuidDeviceBonder.ProtocolConnector, DefaultLifecycleObserver {
    companion object {
        private val RETRY_DELAY = 1.seconds

        private const val TAG = "GeckoBluetoothConnectionManager"
    }

    // tracks known bonded komodos.
    // aclStatus can be Unknown, Connected or Disconnected;
    // only Unknown or Connected are connectable.
    private val mKomodos = mutableSetOf<Komodo>()

    // the komodo we are connecting or connected to, or null
    private var mCurrentKomodo: Komodo? = null

    // the current komodo's KomodoConnection or null;
    // set to null once the connection is disconnected.
    private var mKomodoConnection: KomodoConnection? = null
    /**
     * Listener waiting for the result of the current attempt; setCurrentKomodo requires it to be
     * null, so it is only ever assigned after a komodo has been chosen.
     */
    private var mConnectResultListener: DeviceConnectionListener? = null

    // true while the Speak connection is stopped
    private var mSpeakIdle = true

    // when true then a connection attempt is allowed.
    private var mConnectionAllowed = true

    // true while not all komodos are ACL disconnected
    private var mForegroundActive = false

    /**
     * Coroutines from launch run on the main thread, and the SupervisorJob keeps one failing child
     * from cancelling the retry or Speak coroutines that run beside it.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    /**
     * Idle means no komodo connection object exists and the Speak connection is stopped; both a
     * komodo and a speaker connection block new attempts.
     */
    private val mIdle: Boolean
        get() {
            return mKomodoConnection == null && mSpeakIdle
        }

    /**
     * Registration happens in the constructor, so Bluetooth events, Speak state changes and
     * onResume can arrive as soon as the object exists.
     */
    init {
        aBroadcastReceiverHelper.addListener(BluetoothEventListener())
        speakConnection?.addConnectionStateListener {
            onSpeakConnectionStateChange(it)
        }
        aProcessLifecycle.addObserver(this)
    }

    /**
     * Handles a bonded device whose ACL link came up: a komodo is tracked as Connected and may
     * start a connection, while a speaker may start the Speak connection.
     */
    private fun onBondedDeviceAclConnected(aDevice: BluetoothDevice) {
        require(BluetoothExtensionsKt.isBonded(aDevice)) { "aDevice must be bonded" }

        // Gecko on a speaker resolves to null here, so such a device goes to the Speak branch
        // below and is not tracked as a komodo.
        val protocol = resolveLexProtocol(aDevice)

        if (protocol != null && mIsDeviceAllowedForCurrentApp(aDevice)) {
            AppLogger.debug(TAG, "onBondedDeviceAclConnected Komodo ${aDevice.address} Connection protocol:${protocol.connectionProtocol()}")

            // Lookup is by device, not by Komodo equality, so a known device is updated in place
            // rather than added a second time.
            val komodo = mKomodos.firstOrNull { it.bluetoothDevice == aDevice }

            if (komodo != null) {
                setAclStatus(komodo, DeviceAclStatus.AclStatus.Connected.INSTANCE)
            } else {
                // The new Komodo gets its status before it is added to the set, so the foreground
                // check run by setAclStatus does not yet count it.
                Komodo(aDevice, protocol).apply {
                    setAclStatus(this, DeviceAclStatus.AclStatus.Connected.INSTANCE)
                    mKomodos.add(this)
                }
            }

            // Passing null lets pickKomodoToConnect choose, and it prefers ACL-connected komodos,
            // so this device is not always the one picked.
            if (mIdle && mConnectionAllowed) {
                // idle - start connecting
                connectKomodo(null)
            }
        } else if (BluetoothDeviceUtilsKt.isSpeakerDevice(aDevice)) {
            // The Speak connection is started only while idle; when busy, a later
            // onSpeakConnectionStateChange or retry gets another chance.
            speakConnection?.let { speakConnection ->
                AppLogger.debug(TAG, "onBondedDeviceAclConnected Speak ${aDevice.address}")
                if (mIdle) {
                    speakConnection.start()
                }
            } ?: AppLogger.error(
                TAG,
                "This app does not support Speak devices - onBondedDeviceAclConnected${aDevice.address} "
            )
        }
    }

    /**
     * Called by the KomodoConnection for the current komodo, so mCurrentKomodo is expected to be
     * set for as long as that connection exists.
     */
    private fun onKomodoConnectionStatusCallback(status: KomodoConnection.ConnectionState) {
        val currentKomodo = checkNotNull(mCurrentKomodo) { "mCurrentKomodo must not be null" }

        AppLogger.debug(TAG, "onKomodoConnectionStatusCallback $status $currentKomodo")
        when (status) {
            KomodoConnection.ConnectionState.CONNECTED -> {
                // The helper's onConnected is forwarded on CONNECTED, and onDisconnected on
                // DISCONNECTED below.
                currentKomodo.startConnecting()

                // notify the pending connect listener, if any
                val success = mConnectResultListener
                // The listener is cleared before it is called, so a listener that calls connect
                // again passes the null check in connect.
                if (success != null) {
                    mConnectResultListener = null
                    success.onConnectionSucceeded(currentKomodo.bluetoothDevice)
                }
            }

            KomodoConnection.ConnectionState.DISCONNECTED -> {
                // Updating the foreground state here keeps it in step even when no ACL event
                // follows the disconnect.
                currentKomodo.stopConnecting()
                updateForegroundService()

                // The listener must be cleared before setCurrentKomodo(null), which checks that
                // none is pending; the failure callback then runs after the state has been reset.
                val failure = mConnectResultListener
                if (failure != null) {
                    mConnectResultListener = null
                    setCurrentKomodo(null)
                    failure.onConnectionFailed(currentKomodo.bluetoothDevice)
                } else {
                    setCurrentKomodo(null)
                }

                // delay before retrying connection
                launch {
                    // The one-second retry runs in a coroutine, so this callback returns at once
                    // with the manager already idle.
                    AppLogger.debug(TAG, "delaying $RETRY_DELAY before retrying connection")
                    delay(RETRY_DELAY)
                    // Both conditions are checked again after the delay, because connect, Speak or
                    // stop may have changed them while it waited.
                    if (mIdle && mConnectionAllowed) {
                        connectKomodo(null)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Any Speak state change may free the manager; for example, Speak stopping with no komodo
     * connection makes mIdle true and starts a komodo attempt.
     */
    private fun onSpeakConnectionStateChange(state: SpeakBluetoothManager.ConnectionState) {
        launch {
            AppLogger.debug(TAG, "onSpeakConnectionStateChange $state")
            // mSpeakIdle is only ever set false here, and this listener is only registered when
            // speakConnection is non-null.
            mSpeakIdle = state.isStopped()

            if (mIdle && mConnectionAllowed) {
                connectKomodo(null)
            }
        }
    }

    /**
     * Swaps the current komodo and its connection as a pair: null clears both, while a komodo gets
     * a fresh connection from the factory.
     */
    private fun setCurrentKomodo(komodo: Komodo?) {
        // A komodo outside mKomodos is rejected, so callers add new komodos to the set before
        // connecting them.
        require(komodo == null || mKomodos.contains(komodo))

        // Replacing a connection is only allowed once the old one has reached DISCONNECTED, so two
        // connections never run at once.
        check(mKomodoConnection == null ||
            mKomodoConnection!!.state == KomodoConnection.ConnectionState.DISCONNECTED) {
            "mKomodoConnection must be null or disconnected"
        }

        check(mConnectResultListener == null) { "mConnectResultListener must be null" }

        mCurrentKomodo = komodo
        // The factory callback routes every state change of the new connection into
        // onKomodoConnectionStatusCallback.
        mKomodoConnection = komodo?.let {
            mKomodoConnectionFactory.create(it.bluetoothDevice, it.mLexProtocol) { connectionState ->
                onKomodoConnectionStatusCallback(connectionState)
            }
        }
    }

    /**
     * Every ACL status change goes through here, so the foreground state is checked again after
     * each one.
     */
    private fun setAclStatus(holder: DeviceAclStatusHolder, status: DeviceAclStatus.AclStatus) {
        AppLogger.debug(TAG, "Device ${holder.bluetoothDevice.address} ACL status: $status ")

        holder.setAclStatus(status)

        updateForegroundService()
    }

    /**
     * Calls logInfo once when moving to at least one komodo not disconnected, and logDebug once on
     * the way back; mForegroundActive stops repeat calls.
     */
    private fun updateForegroundService() {
        // all() on an empty set is true, so with no komodos tracked the state counts as all
        // disconnected.
        val allDisconnected = mKomodos.all {
            it.aclStatus == DeviceAclStatus.AclStatus.Disconnected.INSTANCE
        }

        if (allDisconnected && mForegroundActive) {
            mForegroundServiceHelper.logDebug(TAG)
            mForegroundActive = false
        }

        if (!allDisconnected && !mForegroundActive) {
            mForegroundServiceHelper.logInfo(TAG)
            mForegroundActive = true
        }
    }

    /**
     * Adds bonded devices that are not yet tracked, are allowed for this app and resolve to a
     * LexProtocol; new entries keep the helper's default ACL status.
     */
    private fun addBondedKomodos() {
        // The Or-empty variant gives an empty list when the adapter yields none, so the pipeline
        // below still runs and adds nothing.
        val bondedDevices = BluetoothExtensionsKt.getBondedDevicesOrEmpty(mBluetoothAdapter)

        bondedDevices.forEach {
            println(" before filter $it")
        }

        // Devices already tracked are filtered by device address object before any protocol
        // lookup, so existing komodos keep their ACL status.
        val filtered = bondedDevices.asSequence()
            // filter out existing komodos
            .filter { device -> mKomodos.none { it.bluetoothDevice == device } }
            .filter { device -> mIsDeviceAllowedForCurrentApp(device) }
            .toList()

        filtered.forEach { println(" after filter $it") }

        // Devices whose protocol resolves to null, including Gecko on speakers, are dropped here.
        val newKomodos = filtered.mapNotNull { device ->
            resolveLexProtocol(device)?.let { protocolInfo ->
                Komodo(device, protocolInfo)
            }
        }

        AppLogger.debug(TAG, "mKomodos.size:${mKomodos.size}")

        if (newKomodos.isNotEmpty()) {
            AppLogger.debug(TAG, "Adding ${newKomodos.size} Komodos to mKomodos")
            mKomodos.addAll(newKomodos)

            AppLogger.debug(TAG, "mKomodos.size:${mKomodos.size}")
        }
    }

    /**
     * Turning Disconnected into Unknown makes those komodos eligible for pickKomodoToConnect
     * again.
     */
    private fun markDisconnectedAsUnknown() {
        // done when the bluetooth adapter is turned on, when the app comes to foreground
        // and when connection attempts are started, so that disconnected komodos can be reconnected to.
        val disconnectedKomodos = mKomodos.filter { it.aclStatus == DeviceAclStatus.AclStatus.Disconnected.INSTANCE }

        // Each change goes through setAclStatus, so the foreground state may switch on here.
        disconnectedKomodos.forEach { setAclStatus(it, DeviceAclStatus.AclStatus.Unknown.INSTANCE) }

        AppLogger.debug(
            TAG,
            "Changed ${disconnectedKomodos.size} Komodos ACL status from Disconnected to Unknown. Current Connection ${describeConnectionState()}"
        )

        // Each caller reaches this point, so one guarded attempt follows every reset.
        if (mIdle && mConnectionAllowed) {
            // if we are at a point where we were idle and all komodos are disconnected
            // then lets try and connect
            connectKomodo(null)
        }
    }

    // call with a komodo from mKomodos to start connecting to that komodo
    // call with a null komodo to start connecting to the best candidate in mKomodos
    private fun connectKomodo(komodo: Komodo?) {
        // Callers must check mIdle and mConnectionAllowed first; these checks throw
        // IllegalStateException otherwise.
        check(mIdle) { "must be idle" }
        check(mConnectionAllowed) { "must allow connection" }

        // With no eligible komodo, pickKomodoToConnect returns null, so setCurrentKomodo(null)
        // leaves no connection and the call below does nothing, keeping the manager idle.
        setCurrentKomodo(komodo ?: pickKomodoToConnect())
        mKomodoConnection?.connect()
    }

    /**
     * Sorts by ACL rank and then by protocolInfo, which reads aclStatusTime. For example, A
     * Unknown at time 5 and B Connected at time 9 gives keys (1,5) and (0,9), so B wins; two
     * Connected komodos go to the smaller time.
     */
    private fun pickKomodoToConnect(): Komodo? {
        // prefer ACL connected komodos, then order by the ACL status time
        return mKomodos.asSequence()
            .filter { it.aclStatus != DeviceAclStatus.AclStatus.Disconnected.INSTANCE }
            .filter { mIsDeviceAllowedForCurrentApp(it.bluetoothDevice) }
            .minWithOrNull(
                compareBy(
                    { p ->
                        when (p.aclStatus) {
                            // Rank 0 for Connected puts it before Unknown at rank 1, whatever
                            // their times.
                            DeviceAclStatus.AclStatus.Connected.INSTANCE -> 0
                            DeviceAclStatus.AclStatus.Unknown.INSTANCE -> 1

                            else ->
                                error("impossible because disconnected is filtered above")
                        }
                    },
                    { it.protocolInfo }
                )
            )
    }

    // filters out the Gecko protocol for garmin speakers
    private fun resolveLexProtocol(device: BluetoothDevice): LexProtocol? {
        // Wraps the injected protocol lookup so every caller applies the same speaker filter.
        return mGetLexProtocol(device).let {
            // Only Gecko is filtered, and only for speakers; a speaker with another protocol is
            // still treated as a komodo.
            if (it == LexProtocol.Gecko && BluetoothDeviceUtilsKt.isSpeakerDevice(device)) {
                // filter out gecko for speakers
                null
            } else {
                it
            }
        }
    }

    /**
     * A null connection means no komodo is being connected, which is one half of mIdle.
     */
    private fun noKomodoConnection() = mKomodoConnection == null

    /**
     * Text for logs. A komodo connection takes precedence over Speak, because both may be
     * non-idle.
     */
    private fun describeConnectionState(): String {
        return when {
            !noKomodoConnection() -> {
                val komodo = mCurrentKomodo?.bluetoothDevice
                val komodoConnection = mKomodoConnection?.state
                "Komodo $komodo $komodoConnection"
            }

            // The !! holds because mSpeakIdle only becomes false through the Speak listener, which
            // exists only when speakConnection is non-null.
            !mSpeakIdle -> {
                "SpeakConnection ${speakConnection!!.state}"
            }

            else -> {
                "Idle"
            }
        }
    }

    /**
     * Only blocks new attempts, including the delayed retry; an existing connection is left
     * running.
     */
    override fun stop() {
        AppLogger.debug(TAG, "stopConnectionAttempts")
        mConnectionAllowed = false
    }

    /**
     * Re-enabling attempts also resets Disconnected komodos, which may start a connection at once.
     */
    override fun start() {
        AppLogger.debug(TAG, "startConnectionAttempts")
        mConnectionAllowed = true
        markDisconnectedAsUnknown()
    }

    // called when removing callbacks to deviceConnector
    override fun removeCallback(listener: DeviceConnectionListener?) {
        // cancel any connection callbacks without calling the failed callback
        mConnectResultListener = null
    }

    /**
     * Requests a connection to one device and reports the result through the listener. The result
     * comes at once when it is already known, or later through onKomodoConnectionStatusCallback
     * when this device is being connected.
     */
    override fun connect(
        aBluetoothDevice: BluetoothDevice,
        listener: DeviceConnectionListener?
    ) {
        // Only one pending request is allowed; a second call before the first result throws
        // IllegalStateException.
        check(mConnectResultListener == null) { "mConnectResultListener must be null" }

        // The protocol is resolved first, so a Gecko speaker or a device not allowed for this app
        // fails at the bottom without being tracked.
        val protocolInfo = resolveLexProtocol(aBluetoothDevice)

        if (protocolInfo != null && mIsDeviceAllowedForCurrentApp(aBluetoothDevice)) {
            // A listener, when given, is failed at once rather than stored, so nothing is left
            // pending while attempts are stopped.
            if (!mConnectionAllowed) {
                AppLogger.error(TAG, "connectDevice called when connection are not allowed")
                listener?.onConnectionFailed(aBluetoothDevice)
                return
            }

            AppLogger.debug(TAG, "connectDevice $aBluetoothDevice")

            // Lookup by device, as elsewhere, keeps at most one Komodo per device in the set.
            val komodo = mKomodos.firstOrNull { it.bluetoothDevice == aBluetoothDevice }

            if (komodo != null) {
                AppLogger.debug(TAG, "found $aBluetoothDevice in mKomodos")
                // When idle, the requested komodo is connected directly rather than through
                // pickKomodoToConnect, so its ACL rank does not matter.
                if (mIdle) {
                    when (komodo.aclStatus) {
                        DeviceAclStatus.AclStatus.Disconnected.INSTANCE -> {
                            // there may be a timing issue with ACL connected event not getting to the app
                            AppLogger.debug(
                                TAG,
                                "Device $aBluetoothDevice has aclStatus disconnected - try to connect just in case"
                            )
                            // Resetting to Unknown keeps the status in step with an active attempt
                            // and turns the foreground state back on through setAclStatus.
                            setAclStatus(komodo, DeviceAclStatus.AclStatus.Unknown.INSTANCE)
                            connectKomodo(komodo)
                            // The listener is stored only after connectKomodo, because
                            // setCurrentKomodo inside it requires mConnectResultListener to be
                            // null.
                            mConnectResultListener = listener
                        }

                        DeviceAclStatus.AclStatus.Connected.INSTANCE,
                        DeviceAclStatus.AclStatus.Unknown.INSTANCE -> {
                            // idle, for example during the retry delay - connect to this komodo now
                            connectKomodo(komodo)
                            // The same order applies here: choose and connect first, then store
                            // the listener.
                            mConnectResultListener = listener
                        }
                    }
                } else {
                    // not idle: connecting or connected to some device
                    if (mCurrentKomodo === komodo) {
                        // A non-null mCurrentKomodo always has a connection, because
                        // setCurrentKomodo sets both together, so null here only guards the type.
                        val status: KomodoConnection.ConnectionState? =
                            mKomodoConnection?.state
                        AppLogger.debug(TAG, "Komodo $aBluetoothDevice is $status")

                        // The caller gets an answer now when the outcome is known; only CONNECTING
                        // defers it to the status callback.
                        when (status) {
                            KomodoConnection.ConnectionState.CONNECTED -> {
                                listener?.onConnectionSucceeded(aBluetoothDevice)
                            }

                            KomodoConnection.ConnectionState.CONNECTING -> {
                                // we are actively connecting to this device. we should call
                                // the listener if the connection completes successfully.
                                mConnectResultListener = listener
                            }

                            // A connection that is shutting down is reported as failed; no
                            // listener is stored for it.
                            KomodoConnection.ConnectionState.DISCONNECTING -> {
                                listener?.onConnectionFailed(aBluetoothDevice)
                            }

                            // This branch throws IllegalStateException through error().
                            KomodoConnection.ConnectionState.DISCONNECTED -> {
                                error("impossible - mKomodoConnection is set to null when a komodo is disconnected")
                            }

                            null -> AppLogger.error(TAG, "unsupported status")
                        }
                    } else {
                        // we don't know why - but we have a CurrentKomodo.
                        // it could even be a speaker.
                        val state = describeConnectionState()
                        // Busy with another komodo or a speaker, so the request fails instead of
                        // replacing the current connection.
                        AppLogger.warn(TAG, "can't connect to $aBluetoothDevice because $state")
                        listener?.onConnectionFailed(aBluetoothDevice)
                    }
                }
            } else {
                AppLogger.debug(TAG, "Adding $aBluetoothDevice to mKomodos")

                // The device passed the protocol and permission checks above, so it is tracked
                // from now on even if the attempt below fails.
                val newKomodo = Komodo(aBluetoothDevice, protocolInfo)
                // it may not be for a previously disconnected device because this app could have
                // started up again
                setAclStatus(newKomodo, DeviceAclStatus.AclStatus.Unknown.INSTANCE)
                mKomodos.add(newKomodo)

                // This device was untracked, so it cannot be the current komodo; when busy it
                // simply fails.
                if (mIdle) {
                    connectKomodo(newKomodo)
                    // Set after connectKomodo so that the null check in setCurrentKomodo still
                    // holds.
                    mConnectResultListener = listener
                } else {
                    // we don't know why - but we have a CurrentKomodo.
                    // it might not even be for a komodo.
                    val state = describeConnectionState()
                    AppLogger.error(TAG, "can't connect to $aBluetoothDevice because $state")
                    listener?.onConnectionFailed(aBluetoothDevice)
                }
            }
        } else {
            AppLogger.error(TAG, "aBluetoothDevice does not support a LexProtocol or is not allowed for current app- $aBluetoothDevice")
            listener?.onConnectionFailed(aBluetoothDevice)
        }
    }

    /**
     * Runs on each process foreground: it picks up bonds made while away and gives Disconnected
     * komodos another chance.
     */
    override fun onResume(owner: LifecycleOwner) {
        AppLogger.debug(TAG, "onResume (App Foregrounded)")
        addBondedKomodos()
        markDisconnectedAsUnknown()
    }

    /**
     * Public form of the onResume steps, for callers outside the lifecycle.
     */
    fun trackBondedKomodos() {
        addBondedKomodos()
        markDisconnectedAsUnknown()
    }

    /**
     * Binds a device to its resolved protocol and keeps the ACL status in a DeviceAclStatus
     * helper.
     */
    private class Komodo(private val mBluetoothDevice: BluetoothDevice, val mLexProtocol: LexProtocol) :
        DeviceAclStatusHolder {
        /**
         * All ACL state and timing live in this helper; the Komodo only forwards to it.
         */
        private val connectionHelper = DeviceAclStatus(mBluetoothDevice)

        override fun getBluetoothDevice(): BluetoothDevice = mBluetoothDevice

        val aclStatus: DeviceAclStatus.AclStatus
            get() = connectionHelper.aclStatus

        override fun setAclStatus(value: DeviceAclStatus.AclStatus) {
            connectionHelper.aclStatus = value
        }

        /**
         * The name says protocol, but the value is the helper's aclStatusTime, used as the second
         * sort key in pickKomodoToConnect.
         */
        val protocolInfo
            get() = connectionHelper.aclStatusTime

        /**
         * Called by the manager on CONNECTED from the KomodoConnection and forwarded as
         * onConnected.
         */
        fun startConnecting() {
            connectionHelper.onConnected()
        }

        fun stopConnecting() {
            connectionHelper.onDisconnected()
        }

        /**
         * Equality uses device and protocol; the manager still looks komodos up by device only.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Komodo) return false

            if (mBluetoothDevice != other.mBluetoothDevice) return false
            if (mLexProtocol != other.mLexProtocol) return false

            return true
        }

        /**
         * Uses the same two fields as equals, so equal komodos hash alike in mKomodos.
         */
        override fun hashCode(): Int {
            var result = mBluetoothDevice.hashCode()
            result = 31 * result + mLexProtocol.hashCode()
            return result
        }

        override fun toString(): String {
            return "Komodo(mBluetoothDevice=$mBluetoothDevice, mLexProtocol=$mLexProtocol)"
        }
    }

    /**
     * Inner class, so each broadcast handler below works directly on the manager's set and
     * connection state.
     */
    private inner class BluetoothEventListener : BroadcastReceiverHelper.Listener() {

        /**
         * Only BONDED and NONE are handled; other bond states, such as bonding in progress, are
         * ignored.
         */
        override fun onBondStateChanged(device: BluetoothDevice) {
            when (device.bondState) {
                BluetoothDevice.BOND_BONDED -> onDeviceBonded(device)
                BluetoothDevice.BOND_NONE -> onDeviceUnBonded(device)
            }
        }

        /**
         * Forwards the raw adapter state int to onAdapterStateChanged.
         */
        override fun onBluetoothStateChanged(mAdapterState: Int) = onAdapterStateChanged(mAdapterState)

        /**
         * Unbonded devices are ignored here, which meets the isBonded requirement of
         * onBondedDeviceAclConnected.
         */
        override fun onAclConnected(aDevice: BluetoothDevice) {
            if (BluetoothExtensionsKt.isBonded(aDevice)) {
                onBondedDeviceAclConnected(aDevice)
            }
        }

        /**
         * A fresh bond is handled as an ACL connection of a bonded device, so pairing a komodo can
         * start a connection.
         */
        fun onDeviceBonded(aDevice: BluetoothDevice) {
            if (BluetoothExtensionsKt.isBonded(aDevice)) {
                onBondedDeviceAclConnected(aDevice)
            }
        }

        /**
         * Only STATE_ON and STATE_TURNING_OFF act; the other adapter states pass through
         * unchanged.
         */
        fun onAdapterStateChanged(state: Int) {
            // On turn-on, every Disconnected komodo becomes Unknown and a connection may start at
            // once.
            if (state == BluetoothAdapter.STATE_ON) {
                markDisconnectedAsUnknown()
            } else if (state == BluetoothAdapter.STATE_TURNING_OFF) {
                // Work starts while the adapter is still turning off, before it reaches the off
                // state.
                AppLogger.debug(TAG, "Bluetooth turned off - shutdown Gecko Connections")

                // when bluetooth is turned off, always assume all devices are disconnected
                mKomodos.forEach {
                    setAclStatus(it, DeviceAclStatus.AclStatus.Disconnected.INSTANCE)
                }
                // Closes the komodo connection and shuts down Speak, in that order, after every
                // tracked komodo has been marked Disconnected.
                mKomodoConnection?.close()
                speakConnection?.shutdown()
            }
        }

        /**
         * Untracked devices are ignored; a tracked one becomes Disconnected and is skipped by
         * pickKomodoToConnect until reset to Unknown.
         */
        override fun onAclDisconnected(aDevice: BluetoothDevice) {
            val komodo = mKomodos.firstOrNull { it.bluetoothDevice == aDevice }
            if (komodo != null) {
                AppLogger.debug(TAG, "deviceAclDisconnected Komodo $komodo")
                setAclStatus(komodo, DeviceAclStatus.AclStatus.Disconnected.INSTANCE)

                // ACL failed or was disconnected - close the current komodo's connection.
                if (komodo === mCurrentKomodo) {
                    // Only the current komodo's connection is closed; losing ACL on any other
                    // komodo changes its status alone.
                    mKomodoConnection?.close()
                }
            }
        }

        /**
         * Removing a komodo stops tracking it but does not touch mCurrentKomodo or an open
         * connection.
         */
        fun onDeviceUnBonded(aDevice: BluetoothDevice) {
            val komodo = mKomodos.firstOrNull { it.bluetoothDevice == aDevice }
            if (komodo != null) {
                AppLogger.debug(TAG, "deviceUnBonded Komodo ${aDevice.address}")
                // Removal uses the found instance, so Komodo equals, on device and protocol,
                // matches it.
                mKomodos.remove(komodo)
            }
        }
    }
}
